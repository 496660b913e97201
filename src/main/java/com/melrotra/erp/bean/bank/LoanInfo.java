/*
 * Holds loan terms as ten String fields and two lists of String image links, each behind a plain
 * getter and setter. No value is derived here: the amounts, rate, period count and dates are text
 * that the caller sets and reads back unchanged. Every field, the lists included, is null until
 * its setter is called.
 */
package com.melrotra.erp.bean.bank;

import java.util.List;

public class LoanInfo {
    
    /**
     * Text, not a number: callers that compute with it must parse it first and handle empty or
     * non-numeric input themselves.
     */
    private String loan_principal;
    private String agency_check_date;
    private String loan_periods;
    private String loan_interest_rate;
    private String monthly;
    private String interest_total;
    /**
     * Not computed from loan_principal and interest_total; if the principal is set to 10000 and
     * the interest to 500, this stays null until its own setter stores 10500 or any other text.
     */
    private String principal_interest_total;
    private String first_return_date;
    private String agency_link_man;
    private String check_accompany_person;
    /**
     * Both list fields keep the caller's list itself, not a copy, so adding to that list later
     * also changes what the getter returns; an unset list is null, not empty.
     */
    private List<String> check_process_img_urls;
    private List<String> check_voucher_img_urls;
    
    public String getLoan_principal() {
        return loan_principal;
    }
    
    public void setLoan_principal(String loan_principal) {
        this.loan_principal = loan_principal;
    }
    
    public String getAgency_check_date() {
        return agency_check_date;
    }
    
    public void setAgency_check_date(String agency_check_date) {
        this.agency_check_date = agency_check_date;
    }
    
    public String getLoan_periods() {
        return loan_periods;
    }
    
    public void setLoan_periods(String loan_periods) {
        this.loan_periods = loan_periods;
    }
    
    public String getLoan_interest_rate() {
        return loan_interest_rate;
    }
    
    public void setLoan_interest_rate(String loan_interest_rate) {
        this.loan_interest_rate = loan_interest_rate;
    }
    
    public String getMonthly() {
        return monthly;
    }
    
    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }
    
    public String getInterest_total() {
        return interest_total;
    }
    
    public void setInterest_total(String interest_total) {
        this.interest_total = interest_total;
    }
    
    public String getPrincipal_interest_total() {
        return principal_interest_total;
    }
    
    public void setPrincipal_interest_total(String principal_interest_total) {
        this.principal_interest_total = principal_interest_total;
    }
    
    public String getFirst_return_date() {
        return first_return_date;
    }
    
    public void setFirst_return_date(String first_return_date) {
        this.first_return_date = first_return_date;
    }
    
    public String getAgency_link_man() {
        return agency_link_man;
    }
    
    public void setAgency_link_man(String agency_link_man) {
        this.agency_link_man = agency_link_man;
    }
    
    public String getCheck_accompany_person() {
        return check_accompany_person;
    }
    
    public void setCheck_accompany_person(String check_accompany_person) {
        this.check_accompany_person = check_accompany_person;
    }
    
    public List<String> getCheck_process_img_urls() {
        return check_process_img_urls;
    }
    
    public void setCheck_process_img_urls(List<String> check_process_img_urls) {
        this.check_process_img_urls = check_process_img_urls;
    }
    
    public List<String> getCheck_voucher_img_urls() {
        return check_voucher_img_urls;
    }
    
    public void setCheck_voucher_img_urls(List<String> check_voucher_img_urls) {
        this.check_voucher_img_urls = check_voucher_img_urls;
    }
    
}
