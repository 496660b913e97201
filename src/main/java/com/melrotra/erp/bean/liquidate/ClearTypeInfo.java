/*
 * Holds the figures for one collection entry: appointment, valuation and deduction details as
 * strings, and execution cost, interest, principal, late fee and total as doubles. It does no
 * calculation, so total_money is never derived from the other amounts and stays whatever was last
 * set.
 */
package com.melrotra.erp.bean.liquidate;

import java.io.Serializable;

public class ClearTypeInfo implements Serializable {
    private String appointments;//预约时间
    private String valuations;//评估价格
    /**
     * deductions_num is a String, so a count has to be parsed before use and may be null or
     * non-numeric.
     */
    private String deductions_num;//抵扣的数量
    /**
     * The money fields are binary doubles, so sums can drift: 0.1 + 0.2 evaluates to
     * 0.30000000000000004, not 0.3. Round when comparing or displaying totals, or convert to
     * BigDecimal for exact arithmetic.
     */
    private double execution_cost;
    private double interest;
    private double principal;
    private double total_money;
    private double late_fee;
    private String deductions_name;//抵扣的名称

    public double getLate_fee() {
        return late_fee;
    }

    public void setLate_fee(double late_fee) {
        this.late_fee = late_fee;
    }

    public double getExecution_cost() {
        return execution_cost;
    }

    public void setExecution_cost(double execution_cost) {
        this.execution_cost = execution_cost;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public String getDeductions_name() {
        return deductions_name;
    }

    public void setDeductions_name(String deductions_name) {
        this.deductions_name = deductions_name;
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

    public String getAppointments() {
        return appointments;
    }

    public void setAppointments(String appointments) {
        this.appointments = appointments;
    }
}
