/*
 * Adds car loan details to an existing truck record by overriding each of the parent's car loan
 * getters and setters with versions backed by fields declared here. Values set through these
 * overrides are kept only in this subclass's private fields. Each accessor is a plain read or
 * write with no checks.
 */
package com.melrotra.erp.bean;

public class CarLoanExistTruckBean extends ExistingTruckBean{
	@Override
	public String getCar_loan_odds() {
		return car_loan_odds;
	}

	@Override
	public void setCar_loan_odds(String car_loan_odds) {
		this.car_loan_odds = car_loan_odds;
	}

	@Override
	public String getCar_loan_inferior() {
		return car_loan_inferior;
	}

	@Override
	public void setCar_loan_inferior(String car_loan_inferior) {
		this.car_loan_inferior = car_loan_inferior;
	}

	@Override
	public double getCar_loan_rate() {
		return car_loan_rate;
	}

	@Override
	public void setCar_loan_rate(double car_loan_rate) {
		this.car_loan_rate = car_loan_rate;
	}

	@Override
	public double getCar_down_payment() {
		return car_down_payment;
	}

	@Override
	public void setCar_down_payment(double car_down_payment) {
		this.car_down_payment = car_down_payment;
	}

	@Override
	public double getMonth_repayment() {
		return month_repayment;
	}

	@Override
	public void setMonth_repayment(double month_repayment) {
		this.month_repayment = month_repayment;
	}

	@Override
	public int getCar_loan_limit() {
		return car_loan_limit;
	}

	@Override
	public void setCar_loan_limit(int car_loan_limit) {
		this.car_loan_limit = car_loan_limit;
	}

	/**
	 * Declared after the accessors that use them, which Java allows; amounts and the rate are
	 * doubles here, unlike the float fields of CarLoanBank.
	 */
	private String car_loan_odds;// 是否车贷
	private String car_loan_inferior;// 贷款银行
	private double car_loan_rate;// 贷款利率
	private double car_down_payment;// 首付金额
	private double month_repayment;// 按月还款
	/**
	 * An int that is 0 until set.
	 */
	private int car_loan_limit;// 贷款期限
	
	

}
