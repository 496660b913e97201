/*
 * Holds the loan section of a quote: an int id plus loan amount, car price, down payment, a row of
 * fees, repayment terms and totals, all as strings. Besides plain accessors it has two
 * constructors: a public empty one for building the object and filling it through setters, and a
 * protected one that fills every field from an android.os.Parcel in one fixed sequence.
 */
package com.melrotra.erp.bean.budget;

import android.os.Parcel;

import java.io.Serializable;

/**
 * The Parcel constructor is protected, so only code in this package or a subclass can call it.
 */
public class LoanInfo implements Serializable {

    /**
     * Rates, ratios and periods are text like the amounts; their units and scale are whatever the
     * setter supplies.
     */
    private String money;
    //车辆回收权费用
    private String renewal_free;
    //保证金配比金额
    private String ensure_money;
    //首付
    private String first_pay_money;
    //按揭费
    private String rask_fee;
    //登记费
    private String record_fee;
    //公正费用
    private String notary_fee;
    //查询费
    private String survey_fee;
    //手续费
    private String formalities_fee;
    //gps安装费
    private String gps_fee;
    //月供
    private String monthly;
    //月费率
    private String month_rate;
    //总利息
    private String total_interest;
    //还款期数
    private String return_periods;
    //首付比例
    private String first_pay_ratio;
    //贷款首期免息期数：0为免，其它为非免
    private String loan_first_free;
    //其它费用
    private String other_fee;

    /**
     * id is the only primitive field, so an unset id reads as 0 and the parcel supplies it through
     * readInt.
     */
    private int id;//'自增ID',
    private String car_price;//'车款',

    private String in_total_money;//'利息合计',
    private String cost_total_money;//'成本合计',
    private String maori_total_money;//'毛利合计',


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIn_total_money() {
        return in_total_money;
    }

    public void setIn_total_money(String in_total_money) {
        this.in_total_money = in_total_money;
    }

    public String getCost_total_money() {
        return cost_total_money;
    }

    public void setCost_total_money(String cost_total_money) {
        this.cost_total_money = cost_total_money;
    }

    public String getMaori_total_money() {
        return maori_total_money;
    }

    public void setMaori_total_money(String maori_total_money) {
        this.maori_total_money = maori_total_money;
    }

    public String getRenewal_free() {
        return renewal_free;
    }

    public void setRenewal_free(String renewal_free) {
        this.renewal_free = renewal_free;
    }

    public String getEnsure_money() {
        return ensure_money;
    }

    public void setEnsure_money(String ensure_money) {
        this.ensure_money = ensure_money;
    }

    public String getFirst_pay_money() {
        return first_pay_money;
    }

    public void setFirst_pay_money(String first_pay_money) {
        this.first_pay_money = first_pay_money;
    }

    public String getRask_fee() {
        return rask_fee;
    }

    public void setRask_fee(String rask_fee) {
        this.rask_fee = rask_fee;
    }

    public String getRecord_fee() {
        return record_fee;
    }

    public void setRecord_fee(String record_fee) {
        this.record_fee = record_fee;
    }

    public String getNotary_fee() {
        return notary_fee;
    }

    public void setNotary_fee(String notary_fee) {
        this.notary_fee = notary_fee;
    }

    public String getSurvey_fee() {
        return survey_fee;
    }

    public void setSurvey_fee(String survey_fee) {
        this.survey_fee = survey_fee;
    }

    public String getFormalities_fee() {
        return formalities_fee;
    }

    public void setFormalities_fee(String formalities_fee) {
        this.formalities_fee = formalities_fee;
    }

    public String getGps_fee() {
        return gps_fee;
    }

    public void setGps_fee(String gps_fee) {
        this.gps_fee = gps_fee;
    }

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getMonth_rate() {
        return month_rate;
    }

    public void setMonth_rate(String month_rate) {
        this.month_rate = month_rate;
    }

    public String getTotal_interest() {
        return total_interest;
    }

    public void setTotal_interest(String total_interest) {
        this.total_interest = total_interest;
    }

    public String getReturn_periods() {
        return return_periods;
    }

    public void setReturn_periods(String return_periods) {
        this.return_periods = return_periods;
    }

    public String getFirst_pay_ratio() {
        return first_pay_ratio;
    }

    public void setFirst_pay_ratio(String first_pay_ratio) {
        this.first_pay_ratio = first_pay_ratio;
    }

    /**
     * The free-period flag is a string, so the 0 test described on the field has to compare text
     * or parse it first; null means it was never set.
     */
    public String getLoan_first_free() {
        return loan_first_free;
    }

    public void setLoan_first_free(String loan_first_free) {
        this.loan_first_free = loan_first_free;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCar_price() {
        return car_price;
    }

    public void setCar_price(String car_price) {
        this.car_price = car_price;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default one, so this empty
     * constructor is what keeps new LoanInfo() and no-argument reflective creation working.
     */
    public LoanInfo() {}

    /**
     * Parcel values are read strictly in sequence, so this order is a contract with whatever wrote
     * the parcel: sixteen strings from renewal_free to other_fee, then one int for id, then five
     * strings from car_price to maori_total_money, 22 values in all. money is declared first but
     * read nineteenth, so the writer must follow this order, not the field order; one slip shifts
     * every later value into the wrong field.
     */
    protected LoanInfo(Parcel in) {
        renewal_free = in.readString();
        ensure_money = in.readString();
        first_pay_money = in.readString();
        rask_fee = in.readString();
        record_fee = in.readString();
        notary_fee = in.readString();
        survey_fee = in.readString();
        formalities_fee = in.readString();
        gps_fee = in.readString();
        monthly = in.readString();
        month_rate = in.readString();
        total_interest = in.readString();
        return_periods = in.readString();
        first_pay_ratio = in.readString();
        loan_first_free = in.readString();
        other_fee = in.readString();
        // The writer must put an int at exactly this position; a string here would misread id and
        // every field after it.
        id = in.readInt();
        car_price = in.readString();
        money = in.readString();
        in_total_money = in.readString();
        cost_total_money = in.readString();
        maori_total_money = in.readString();
    }
}
