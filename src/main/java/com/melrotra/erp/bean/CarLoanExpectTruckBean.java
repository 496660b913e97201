/*
 * Adds the requested car and loan terms for an expected truck, every h_ value kept in this
 * subclass's own private fields. All twelve fields have a getter and setter pair, and each pair
 * overrides one in ExpectTruckBean, so calls made through a parent reference reach these fields.
 * No accessor checks or converts its value. The rate is a String while the down payment and
 * monthly repayment are doubles, so callers parse the rate before computing with it.
 */
package com.melrotra.erp.bean;

public class CarLoanExpectTruckBean extends ExpectTruckBean{
	


	
	/**
	 * Ids are ints that stay 0 until set, next to separate String names that nothing here keeps in
	 * step with them.
	 */
	private int h_car_type_id; //车辆类型Id
	private int h_car_category_id;// 车辆品类id
	private String h_car_band;// 品牌
	private String h_car_type_name;// 车辆类型
	private String h_car_category_name;// 车辆品类名称
	private String h_car_loan_odds;// 是否车贷
	private String h_car_loan_inferior;//要求贷款银行
	/**
	 * A String, unlike car_loan_rate in CarLoanExistTruckBean, which is a double; moving a rate
	 * between the two needs parsing or formatting.
	 */
	private String h_car_loan_rate;// 要求贷款利率
	private double h_car_down_payment;// 要求首付
	private double h_month_repayment;// 要求月还款
	/**
	 * An int that is 0 until set, the same as an explicit zero term.
	 */
	private int h_car_loan_limit;// 贷款期限
	/**
	 * Free text with no length or content check.
	 */
	private String h_car_remark;

	@Override
	public String getH_car_band() {
		return h_car_band;
	}

	@Override
	public void setH_car_band(String h_car_band) {
		this.h_car_band = h_car_band;
	}

	@Override
	public String getH_car_type_name() {
		return h_car_type_name;
	}

	@Override
	public void setH_car_type_name(String h_car_type_name) {
		this.h_car_type_name = h_car_type_name;
	}

	@Override
	public String getH_car_category_name() {
		return h_car_category_name;
	}

	@Override
	public void setH_car_category_name(String h_car_category_name) {
		this.h_car_category_name = h_car_category_name;
	}

	@Override
	public String getH_car_loan_odds() {
		return h_car_loan_odds;
	}

	@Override
	public void setH_car_loan_odds(String h_car_loan_odds) {
		this.h_car_loan_odds = h_car_loan_odds;
	}

	@Override
	public String getH_car_loan_inferior() {
		return h_car_loan_inferior;
	}

	@Override
	public void setH_car_loan_inferior(String h_car_loan_inferior) {
		this.h_car_loan_inferior = h_car_loan_inferior;
	}

	@Override
	public String getH_car_loan_rate() {
		return h_car_loan_rate;
	}

	@Override
	public void setH_car_loan_rate(String h_car_loan_rate) {
		this.h_car_loan_rate = h_car_loan_rate;
	}

	@Override
	public double getH_car_down_payment() {
		return h_car_down_payment;
	}

	@Override
	public void setH_car_down_payment(double h_car_down_payment) {
		this.h_car_down_payment = h_car_down_payment;
	}

	@Override
	public double getH_month_repayment() {
		return h_month_repayment;
	}

	@Override
	public void setH_month_repayment(double h_month_repayment) {
		this.h_month_repayment = h_month_repayment;
	}

	@Override
	public int getH_car_loan_limit() {
		return h_car_loan_limit;
	}

	@Override
	public void setH_car_loan_limit(int h_car_loan_limit) {
		this.h_car_loan_limit = h_car_loan_limit;
	}

	@Override
	public String getH_car_remark() {
		return h_car_remark;
	}

	@Override
	public void setH_car_remark(String h_car_remark) {
		this.h_car_remark = h_car_remark;
	}

	/**
	 * The id accessors sit at the end of the class, yet like the others they override
	 * ExpectTruckBean's versions and read this class's fields.
	 */
	@Override
	public int getH_car_type_id() {
		return h_car_type_id;
	}

	@Override
	public void setH_car_type_id(int h_car_type_id) {
		this.h_car_type_id = h_car_type_id;
	}

	@Override
	public int getH_car_category_id() {
		return h_car_category_id;
	}

	@Override
	public void setH_car_category_id(int h_car_category_id) {
		this.h_car_category_id = h_car_category_id;
	}

	
	
}
