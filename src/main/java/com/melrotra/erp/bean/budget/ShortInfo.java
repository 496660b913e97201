/*
 * Holds the short-term loan section of a quote: an int id, the loan amount, totals, rate and
 * period figures, repayment method and date, and three fee amounts, all but id as strings.
 * Accessors only store and return what they are given, so no rate, period or monthly figure is
 * derived from another here.
 */
package com.melrotra.erp.bean.budget;

import java.io.Serializable;

/**
 * id is a primitive and reads as 0 when never set; every string field stays null until its setter
 * runs.
 */
public class ShortInfo implements Serializable {

    private int id;
    //贷款金额
    private String money;
    //成本合计
    private String cost_total_money;
    //毛利合计
    private String maori_total_money;
    //贷款总费率
    private String interest;
    //还款期数
    private String periods;

    //利率
    private String interest_rate;
    //还款方式 0为一次性还款
    private String return_way;
    //首次还款日
    private String first_return_date;
    //总打款月供
    private String monthly;
    //贷款期限
    private String term;

    //手续费
    private String feeformalities_fee;
    //调查费
    private String survey_free;
    //首付金额
    private String short_first_free;

    public String getShort_first_free() {
        return short_first_free;
    }

    public void setShort_first_free(String short_first_free) {
        this.short_first_free = short_first_free;
    }

    public String getSurvey_free() {
        return survey_free;
    }

    public void setSurvey_free(String survey_free) {
        this.survey_free = survey_free;
    }

    /**
     * Accessor names follow the field names exactly, including feeformalities_fee, survey_free and
     * short_first_free, so the bean property names use those same spellings.
     */
    public String getFeeformalities_fee() {
        return feeformalities_fee;
    }

    public void setFeeformalities_fee(String feeformalities_fee) {
        this.feeformalities_fee = feeformalities_fee;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(String interest_rate) {
        this.interest_rate = interest_rate;
    }

    /**
     * return_way is text, so the 0 for one-time repayment noted on the field is the string 0;
     * other codes are neither listed nor checked here.
     */
    public String getReturn_way() {
        return return_way;
    }

    public void setReturn_way(String return_way) {
        this.return_way = return_way;
    }

    /**
     * first_return_date is a plain string with no date parsing or format check.
     */
    public String getFirst_return_date() {
        return first_return_date;
    }

    public void setFirst_return_date(String first_return_date) {
        this.first_return_date = first_return_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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
}
