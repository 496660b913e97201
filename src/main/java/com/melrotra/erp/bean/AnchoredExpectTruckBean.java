/*
 * Adds affiliation fees, rates, term, brand, model, category, trip count and a remark to
 * ExpectTruckBean through plain get/set pairs. Amounts are doubles that can be used in arithmetic
 * directly, while rates and several descriptive values stay as strings. Names and their matching
 * ids are stored as separate fields that nothing here keeps consistent.
 */
package com.melrotra.erp.bean;

/**
 * 挂靠车辆相关的，车辆bean 包括车队车辆
 */
public class AnchoredExpectTruckBean extends ExpectTruckBean {
    /**
     * Each fee is a primitive double. An amount that was never set reads 0.0 and cannot be told
     * apart from a real zero. Binary floating point also cannot hold most decimal fractions such
     * as 0.1 exactly, so sums may need rounding before display.
     */
    private double h_car_affiliated_fee;// 挂靠费
    private double h_car_safety_bail;// 安全保证金
    private double h_car_renew_bail;//续保费用
    private double h_car_audit;//审验费
    private double h_car_audit_license;//运营证费用
    private double h_car_tow_maintain_fee;//拖车维修费
    private double h_car_other_fee;//车辆司机其他相关费用
    private double h_car_rent;//挂靠租金

    /**
     * The rates are strings even though the amounts above are doubles, so they need parsing before
     * any calculation.
     */
    private String h_car_teamwork_odds;//分车利率
    private String h_car_affiliated_odds;//挂靠管理费利率
    private String h_car_affiliated_inferior;//挂靠业务员
    /**
     * A primitive int; if it is never set, the term reads as 0 years.
     */
    private int h_car_affiliated_limit;//挂靠年限
    /**
     * The brand name and h_car_band_id are set independently; changing one never updates the
     * other, and the same holds for the type and category pairs below.
     */
    private String h_car_band;//品牌
    private int h_car_band_id;
    private String h_car_type_name;//车型名称
    /**
     * An id that was never assigned reads as 0, the int default.
     */
    private int h_car_type_id;
    private int h_car_category_id;
    private String h_car_category_name;//类别名称
    /**
     * The daily trip count is stored as a string, so it is not checked to be a number.
     */
    private String h_car_quantity;//每天车次
    private String h_car_remark;//车辆备注

    public double getH_car_rent() {
        return h_car_rent;
    }

    public void setH_car_rent(double h_car_rent) {
        this.h_car_rent = h_car_rent;
    }

    public double getH_car_affiliated_fee() {
        return h_car_affiliated_fee;
    }

    public void setH_car_affiliated_fee(double h_car_affiliated_fee) {
        this.h_car_affiliated_fee = h_car_affiliated_fee;
    }

    public double getH_car_safety_bail() {
        return h_car_safety_bail;
    }

    public void setH_car_safety_bail(double h_car_safety_bail) {
        this.h_car_safety_bail = h_car_safety_bail;
    }

    public double getH_car_renew_bail() {
        return h_car_renew_bail;
    }

    public void setH_car_renew_bail(double h_car_renew_bail) {
        this.h_car_renew_bail = h_car_renew_bail;
    }

    public double getH_car_audit() {
        return h_car_audit;
    }

    public void setH_car_audit(double h_car_audit) {
        this.h_car_audit = h_car_audit;
    }

    public double getH_car_audit_license() {
        return h_car_audit_license;
    }

    public void setH_car_audit_license(double h_car_audit_license) {
        this.h_car_audit_license = h_car_audit_license;
    }

    public double getH_car_tow_maintain_fee() {
        return h_car_tow_maintain_fee;
    }

    public void setH_car_tow_maintain_fee(double h_car_tow_maintain_fee) {
        this.h_car_tow_maintain_fee = h_car_tow_maintain_fee;
    }

    public double getH_car_other_fee() {
        return h_car_other_fee;
    }

    public void setH_car_other_fee(double h_car_other_fee) {
        this.h_car_other_fee = h_car_other_fee;
    }

    public String getH_car_teamwork_odds() {
        return h_car_teamwork_odds;
    }

    public void setH_car_teamwork_odds(String h_car_teamwork_odds) {
        this.h_car_teamwork_odds = h_car_teamwork_odds;
    }

    public String getH_car_affiliated_odds() {
        return h_car_affiliated_odds;
    }

    public void setH_car_affiliated_odds(String h_car_affiliated_odds) {
        this.h_car_affiliated_odds = h_car_affiliated_odds;
    }

    public String getH_car_affiliated_inferior() {
        return h_car_affiliated_inferior;
    }

    public void setH_car_affiliated_inferior(String h_car_affiliated_inferior) {
        this.h_car_affiliated_inferior = h_car_affiliated_inferior;
    }

    public int getH_car_affiliated_limit() {
        return h_car_affiliated_limit;
    }

    public void setH_car_affiliated_limit(int h_car_affiliated_limit) {
        this.h_car_affiliated_limit = h_car_affiliated_limit;
    }

    public String getH_car_band() {
        return h_car_band;
    }

    public void setH_car_band(String h_car_band) {
        this.h_car_band = h_car_band;
    }

    public String getH_car_type_name() {
        return h_car_type_name;
    }

    public void setH_car_type_name(String h_car_type_name) {
        this.h_car_type_name = h_car_type_name;
    }

    public String getH_car_category_name() {
        return h_car_category_name;
    }

    public void setH_car_category_name(String h_car_category_name) {
        this.h_car_category_name = h_car_category_name;
    }

    public String getH_car_quantity() {
        return h_car_quantity;
    }

    public void setH_car_quantity(String h_car_quantity) {
        this.h_car_quantity = h_car_quantity;
    }

    public String getH_car_remark() {
        return h_car_remark;
    }

    public void setH_car_remark(String h_car_remark) {
        this.h_car_remark = h_car_remark;
    }

    public int getH_car_type_id() {
        return h_car_type_id;
    }

    public void setH_car_type_id(int h_car_type_id) {
        this.h_car_type_id = h_car_type_id;
    }

    public int getH_car_category_id() {
        return h_car_category_id;
    }

    public void setH_car_category_id(int h_car_category_id) {
        this.h_car_category_id = h_car_category_id;
    }

    public int getH_car_band_id() {
        return h_car_band_id;
    }

    public void setH_car_band_id(int h_car_band_id) {
        this.h_car_band_id = h_car_band_id;
    }
}
