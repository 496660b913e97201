/*
 * Holds one repayment record for display. All eleven fields are Strings and the class has only the
 * implicit no-arg constructor. It carries the same kinds of amounts as RecoveryRecordBean, but as
 * text rather than float, so values keep whatever formatting they arrived with.
 */
package com.melrotra.erp.bean.recovery;

/**
 * 回款记录详情
 */
public class RecoverRecord {

    /**
     * Time kept as text; no date format is checked.
     */
    private String scene_img_create_time;  //回款时间
    private String clear_person;          //结清人
    /**
     * Stored as given; nothing converts these amount strings to numbers.
     */
    private String late_fee;            //滞纳金
    private String interest;            //利息
    private String appointments;        //约定协议
    /**
     * Name and plate of the retained vehicle are set separately, and one may be null while the
     * other is filled.
     */
    private String deductions_name;       //扣留car名称
    private String deductions_num;        //扣留car车牌号
    private String valuations;             //车辆评估份
    /**
     * Stored directly and not computed from principal, interest, late_fee and execution_cost, so
     * nothing ensures it equals their sum.
     */
    private String total_money;     //总收款金额
    private String execution_cost; //执行费用
    /**
     * Text like the other amounts, so code adding principal to interest must parse both first.
     */
    private String principal;   //本金

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getExecution_cost() {
        return execution_cost;
    }

    public void setExecution_cost(String execution_cost) {
        this.execution_cost = execution_cost;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getValuations() {
        return valuations;
    }

    public void setValuations(String valuations) {
        this.valuations = valuations;
    }

    public String getDeductions_num() {
        return deductions_num;
    }

    public void setDeductions_num(String deductions_num) {
        this.deductions_num = deductions_num;
    }

    public String getDeductions_name() {
        return deductions_name;
    }

    public void setDeductions_name(String deductions_name) {
        this.deductions_name = deductions_name;
    }

    public String getAppointments() {
        return appointments;
    }

    public void setAppointments(String appointments) {
        this.appointments = appointments;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getLate_fee() {
        return late_fee;
    }

    public void setLate_fee(String late_fee) {
        this.late_fee = late_fee;
    }

    public String getClear_person() {
        return clear_person;
    }

    public void setClear_person(String clear_person) {
        this.clear_person = clear_person;
    }

    public String getScene_img_create_time() {
        return scene_img_create_time;
    }

    public void setScene_img_create_time(String scene_img_create_time) {
        this.scene_img_create_time = scene_img_create_time;
    }
}
