/*
 * Holds repayment terms as strings: money, interest rate, periods, interest, return way, first
 * return date and term. Values arrive as text such as "12" or "0.5" and are never parsed. Nothing
 * here derives interest from money, rate and periods, so the stored interest is whatever the
 * caller sets, and an unset field reads as null.
 */
package com.melrotra.erp.bean.shortlend;

public class ReturnInfo {
    private String money;
    private String interest_rate;
    private String periods;
    private String interest;
    private String return_way;
    private String first_return_date;
    private String term;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(String interest_rate) {
        this.interest_rate = interest_rate;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getReturn_way() {
        return return_way;
    }

    public void setReturn_way(String return_way) {
        this.return_way = return_way;
    }

    public String getFirst_return_date() {
        return first_return_date;
    }

    public void setFirst_return_date(String first_return_date) {
        this.first_return_date = first_return_date;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
