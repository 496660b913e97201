/*
 * Serializable record of one customer's detail: contact data, insurance fields and fees, incident
 * facts and a fee list, all held as strings except the list. Besides plain accessors it adds two
 * kinds of read-only helpers over the same fields. Five boolean checks report whether an insurance
 * field holds exactly "1", and four methods turn is_people_hurt, duty, three_hurt or is_police
 * into one of two labels. The helpers read the stored strings on each call and cache nothing, so a
 * setter call shows in the next helper call at once.
 */
package com.melrotra.erp.bean.prospect;

import android.text.TextUtils;

import com.melrotra.erp.bean.budget.FeeInfo;

import java.io.Serializable;
import java.util.List;

public class ProspectCustomerDetail implements Serializable {

    /**
     * Held as a String here, while ProspectCustomerFront stores customer_id as an int, so code
     * that moves ids between the two must convert.
     */
    private String customer_id;
    private String customer_name;
    private String link_man;
    private String nation;
    private String phone1;
    private String phone2;
    private String jqx_insurance_run_time;
    private String maturity_time;//商业险到期时间
    private String effective_time;//商业险生效时间
    /**
     * Fees are kept as the strings received; this class does no parsing, summing or number
     * formatting on them.
     */
    private String jqx_fee;
    private String ccs_fee;
    private String nocount_fee;
    private String jqx_insurance_fail_time;
    /**
     * No helper checks this field or the next two, nor be_4 and bx_6; callers read their raw
     * strings through the getters.
     */
    private String dszzr_insurance;
    private String csryzrx_ride_insurance;
    private String csryzrx_driver_insurance;
    private String bjmp_insurance;
    private String car_loss_insurance;
    private String be_4;
    private String bx_6;
    private String zrssx_insurance;
    private String dqx_insurance;
    private String blddpsx_insurance;
    private String scene_link_man;
    private String scene_link_phone;
    private String accident_time;
    private String is_people_hurt;
    private String duty;
    private String three_hurt;
    private String is_police;
    private String complex_describe;
    /**
     * Capitalised field name, reached through getFeeList and setFeeList and stored by reference.
     * Java serialization of an instance also writes this list, so the runtime list and each
     * FeeInfo in it must be serializable, or writeObject throws NotSerializableException.
     */
    private List<FeeInfo> FeeList;

    /**
     * Each of the five checks compares its field with the literal "1" through TextUtils.equals,
     * which accepts null. A null, empty, "0" or " 1" value gives false, and only an exact "1"
     * gives true. In order, the numbers refer to bjmp_insurance, car_loss_insurance,
     * zrssx_insurance, dqx_insurance and blddpsx_insurance.
     */
    public boolean isBusinessInsure1(){
        return TextUtils.equals(bjmp_insurance,"1");
    }
    public boolean isBusinessInsure2(){
        return TextUtils.equals(car_loss_insurance,"1");
    }
    public boolean isBusinessInsure3(){
        return TextUtils.equals(zrssx_insurance,"1");
    }
    public boolean isBusinessInsure4(){
        return TextUtils.equals(dqx_insurance,"1");
    }
    public boolean isBusinessInsure5(){
        return TextUtils.equals(blddpsx_insurance,"1");
    }

    /**
     * Returns a String label, not a boolean, despite the is prefix. A field equal to exactly "1"
     * selects the first literal, which ends in a space; any other value, null included, selects
     * the second. For example, is_people_hurt "1" yields the first label, while "2" and an unset
     * field both yield the second, so an unset field reads the same as an explicit negative.
     */
    public String isDangerHurt(){
        return TextUtils.equals(is_people_hurt,"1")?"有 ":"无";
    }
    /**
     * Applies the same rule to duty: "1" picks the first literal, with its trailing space, and
     * every other value, null included, picks the second.
     */
    public String getDangerDuty(){
        return TextUtils.equals(duty,"1")?"我方 ": "他方";
    }
    /**
     * Reads three_hurt with the same exact-"1" rule, so an unset field gives the second label.
     */
    public String isDangerThreeLoss(){
        return TextUtils.equals(three_hurt,"1")?"有 ": "无";
    }
    /**
     * Reads is_police with the same rule but returns its own pair of literals, again with a
     * trailing space only on the "1" label.
     */
    public String isDangerCallPolice(){
        return TextUtils.equals(is_police,"1")?"是 ": "否";
    }



    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getJqx_insurance_run_time() {
        return jqx_insurance_run_time;
    }

    public void setJqx_insurance_run_time(String jqx_insurance_run_time) {
        this.jqx_insurance_run_time = jqx_insurance_run_time;
    }

    public String getJqx_fee() {
        return jqx_fee;
    }

    public void setJqx_fee(String jqx_fee) {
        this.jqx_fee = jqx_fee;
    }

    public String getCcs_fee() {
        return ccs_fee;
    }

    public void setCcs_fee(String ccs_fee) {
        this.ccs_fee = ccs_fee;
    }

    public String getNocount_fee() {
        return nocount_fee;
    }

    public void setNocount_fee(String nocount_fee) {
        this.nocount_fee = nocount_fee;
    }

    public String getJqx_insurance_fail_time() {
        return jqx_insurance_fail_time;
    }

    public void setJqx_insurance_fail_time(String jqx_insurance_fail_time) {
        this.jqx_insurance_fail_time = jqx_insurance_fail_time;
    }

    public String getDszzr_insurance() {
        return dszzr_insurance;
    }

    public void setDszzr_insurance(String dszzr_insurance) {
        this.dszzr_insurance = dszzr_insurance;
    }

    public String getCsryzrx_ride_insurance() {
        return csryzrx_ride_insurance;
    }

    public void setCsryzrx_ride_insurance(String csryzrx_ride_insurance) {
        this.csryzrx_ride_insurance = csryzrx_ride_insurance;
    }

    public String getCsryzrx_driver_insurance() {
        return csryzrx_driver_insurance;
    }

    public void setCsryzrx_driver_insurance(String csryzrx_driver_insurance) {
        this.csryzrx_driver_insurance = csryzrx_driver_insurance;
    }

    public String getBjmp_insurance() {
        return bjmp_insurance;
    }

    public void setBjmp_insurance(String bjmp_insurance) {
        this.bjmp_insurance = bjmp_insurance;
    }

    public String getCar_loss_insurance() {
        return car_loss_insurance;
    }

    public void setCar_loss_insurance(String car_loss_insurance) {
        this.car_loss_insurance = car_loss_insurance;
    }

    public String getBe_4() {
        return be_4;
    }

    public void setBe_4(String be_4) {
        this.be_4 = be_4;
    }

    public String getBx_6() {
        return bx_6;
    }

    public void setBx_6(String bx_6) {
        this.bx_6 = bx_6;
    }

    public String getZrssx_insurance() {
        return zrssx_insurance;
    }

    public void setZrssx_insurance(String zrssx_insurance) {
        this.zrssx_insurance = zrssx_insurance;
    }

    public String getDqx_insurance() {
        return dqx_insurance;
    }

    public void setDqx_insurance(String dqx_insurance) {
        this.dqx_insurance = dqx_insurance;
    }

    public String getBlddpsx_insurance() {
        return blddpsx_insurance;
    }

    public void setBlddpsx_insurance(String blddpsx_insurance) {
        this.blddpsx_insurance = blddpsx_insurance;
    }

    public String getScene_link_man() {
        return scene_link_man;
    }

    public void setScene_link_man(String scene_link_man) {
        this.scene_link_man = scene_link_man;
    }

    public String getScene_link_phone() {
        return scene_link_phone;
    }

    public void setScene_link_phone(String scene_link_phone) {
        this.scene_link_phone = scene_link_phone;
    }

    public String getAccident_time() {
        return accident_time;
    }

    public void setAccident_time(String accident_time) {
        this.accident_time = accident_time;
    }

    public String getIs_people_hurt() {
        return is_people_hurt;
    }

    public void setIs_people_hurt(String is_people_hurt) {
        this.is_people_hurt = is_people_hurt;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getThree_hurt() {
        return three_hurt;
    }

    public void setThree_hurt(String three_hurt) {
        this.three_hurt = three_hurt;
    }

    public String getIs_police() {
        return is_police;
    }

    public void setIs_police(String is_police) {
        this.is_police = is_police;
    }

    public String getComplex_describe() {
        return complex_describe;
    }

    public void setComplex_describe(String complex_describe) {
        this.complex_describe = complex_describe;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public List<FeeInfo> getFeeList() {
        return FeeList;
    }

    public void setFeeList(List<FeeInfo> feeList) {
        FeeList = feeList;
    }

    public String getMaturity_time() {
        return maturity_time;
    }

    public void setMaturity_time(String maturity_time) {
        this.maturity_time = maturity_time;
    }
}
