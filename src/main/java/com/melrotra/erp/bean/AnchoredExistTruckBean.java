/*
 * Adds rent, affiliation fees, deposits, rates and the responsible salesperson to
 * ExistingTruckBean as plain get/set pairs, with no validation or derived values. Money amounts
 * and rates are held as strings, unlike the double fields of AnchoredExpectTruckBean. Any
 * arithmetic must therefore parse them first, and any field that is never set stays null.
 */
package com.melrotra.erp.bean;

/**
 * 挂靠车辆相关的，车辆bean
 */
public class AnchoredExistTruckBean extends ExistingTruckBean {
    /**
     * Unlike BaseBean.KEY, which comes from the class name, this key is a fixed literal, so
     * renaming or moving the class leaves it unchanged.
     */
    public static final String KEY = "anchoredExistTruckBean";
    /**
     * Held as text, so a value such as "1500.00" keeps whatever formatting the source sent. It
     * stays null until set.
     */
    private String car_rent;//月租金
    /**
     * A primitive int, so a bean that never received this value reads 0 years instead of null.
     */
    private int car_aff_year;// 	挂靠年数
    /**
     * Only 1 and 0 are described, but the setter accepts any int. An unset flag reads as 0.
     */
    private int car_aff_is_fixed;// 是否固定挂靠车 1 是 0 不是
    private String car_drive;// ,驾驶员姓名
    private String car_power;// 	坐车人
    /**
     * This and the fee fields below are strings, so an absent amount is null rather than zero.
     * Callers that sum them must handle both null and values that do not parse.
     */
    private String car_affiliated_fee;// 挂靠费
    private String car_safety_bail;// 安全保证金
    private String car_renew_bail;//续保费用
    private String car_audit;//审验费
    private String car_audit_license;//运营证费用
    private String car_tow_maintain_fee;//拖车维修费
    private String car_other_fee;//车辆司机其他相关费用
    /**
     * Both rates are kept as strings, so whether they mean a percentage or a fraction is up to the
     * code that reads them.
     */
    private String car_teamwork_odds;//分车利率
    private String car_affiliated_odds;//挂靠管理费利率
    private String car_affiliated_inferior;//挂靠业务员

    public String getCar_rent() {
        return car_rent;
    }

    public void setCar_rent(String car_rent) {
        this.car_rent = car_rent;
    }

    public int getCar_aff_year() {
        return car_aff_year;
    }

    public void setCar_aff_year(int car_aff_year) {
        this.car_aff_year = car_aff_year;
    }

    public int getCar_aff_is_fixed() {
        return car_aff_is_fixed;
    }

    public void setCar_aff_is_fixed(int car_aff_is_fixed) {
        this.car_aff_is_fixed = car_aff_is_fixed;
    }

    public String getCar_drive() {
        return car_drive;
    }

    public void setCar_drive(String car_drive) {
        this.car_drive = car_drive;
    }

    public String getCar_power() {
        return car_power;
    }

    public void setCar_power(String car_power) {
        this.car_power = car_power;
    }

    public String getCar_affiliated_fee() {
        return car_affiliated_fee;
    }

    public void setCar_affiliated_fee(String car_affiliated_fee) {
        this.car_affiliated_fee = car_affiliated_fee;
    }

    public String getCar_safety_bail() {
        return car_safety_bail;
    }

    public void setCar_safety_bail(String car_safety_bail) {
        this.car_safety_bail = car_safety_bail;
    }

    public String getCar_renew_bail() {
        return car_renew_bail;
    }

    public void setCar_renew_bail(String car_renew_bail) {
        this.car_renew_bail = car_renew_bail;
    }

    public String getCar_audit() {
        return car_audit;
    }

    public void setCar_audit(String car_audit) {
        this.car_audit = car_audit;
    }

    public String getCar_audit_license() {
        return car_audit_license;
    }

    public void setCar_audit_license(String car_audit_license) {
        this.car_audit_license = car_audit_license;
    }

    public String getCar_tow_maintain_fee() {
        return car_tow_maintain_fee;
    }

    public void setCar_tow_maintain_fee(String car_tow_maintain_fee) {
        this.car_tow_maintain_fee = car_tow_maintain_fee;
    }

    public String getCar_other_fee() {
        return car_other_fee;
    }

    public void setCar_other_fee(String car_other_fee) {
        this.car_other_fee = car_other_fee;
    }

    public String getCar_teamwork_odds() {
        return car_teamwork_odds;
    }

    public void setCar_teamwork_odds(String car_teamwork_odds) {
        this.car_teamwork_odds = car_teamwork_odds;
    }

    public String getCar_affiliated_odds() {
        return car_affiliated_odds;
    }

    public void setCar_affiliated_odds(String car_affiliated_odds) {
        this.car_affiliated_odds = car_affiliated_odds;
    }

    public String getCar_affiliated_inferior() {
        return car_affiliated_inferior;
    }

    public void setCar_affiliated_inferior(String car_affiliated_inferior) {
        this.car_affiliated_inferior = car_affiliated_inferior;
    }
}
