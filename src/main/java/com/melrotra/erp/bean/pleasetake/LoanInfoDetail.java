/*
 * Holds one customer's loan and overdue figures, adding them to whatever BaseBean supplies: last
 * repayment date, overdue count and amount, penalty, borrower, principal, balance, a type name and
 * y_y_y. Each field is a String with a direct getter and setter and starts null, and no value is
 * parsed or validated.
 */
package com.melrotra.erp.bean.pleasetake;

import com.melrotra.erp.bean.BaseBean;

/**
 * 贷款基础信息
 */
public class LoanInfoDetail extends BaseBean {

	private String customer_name;
	private String recent_return_date;  //上次还款时间
	/**
	 * The overdue count here is text, while PleasetakeBean keeps overdue_number as an int, so
	 * moving a value between them needs a parse plus a null or blank check.
	 */
	private String overdue_number;//逾期期数
    private String overdue_money;//逾期金额
    private String penalty;//罚息
    private String loan_person_name;//贷款主体
    /**
     * Principal and balance are separate text values; nothing here checks that the balance is not
     * above the principal.
     */
    private String loan_principal;//贷款金额
    private String loan_balance;//贷款余额
    private String type_name;
    /**
     * Renaming this field or its accessors changes the property name that bean-style tools derive
     * from getY_y_y and setY_y_y.
     */
    private String y_y_y;
	public String getCustomer_name() {
		return customer_name;
	}
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
	public String getRecent_return_date() {
		return recent_return_date;
	}
	public void setRecent_return_date(String recent_return_date) {
		this.recent_return_date = recent_return_date;
	}
	public String getOverdue_number() {
		return overdue_number;
	}
	public void setOverdue_number(String overdue_number) {
		this.overdue_number = overdue_number;
	}
	public String getOverdue_money() {
		return overdue_money;
	}
	public void setOverdue_money(String overdue_money) {
		this.overdue_money = overdue_money;
	}
	public String getPenalty() {
		return penalty;
	}
	public void setPenalty(String penalty) {
		this.penalty = penalty;
	}
	public String getLoan_person_name() {
		return loan_person_name;
	}
	public void setLoan_person_name(String loan_person_name) {
		this.loan_person_name = loan_person_name;
	}
	public String getLoan_principal() {
		return loan_principal;
	}
	public void setLoan_principal(String loan_principal) {
		this.loan_principal = loan_principal;
	}
	public String getLoan_balance() {
		return loan_balance;
	}
	public void setLoan_balance(String loan_balance) {
		this.loan_balance = loan_balance;
	}
	public String getType_name() {
		return type_name;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	public String getY_y_y() {
		return y_y_y;
	}
	public void setY_y_y(String y_y_y) {
		this.y_y_y = y_y_y;
	}
    
   
}
