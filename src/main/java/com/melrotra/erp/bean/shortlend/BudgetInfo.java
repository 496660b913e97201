/*
 * Carries a customer's budget summary: identity and contact, the car and its price, fee totals, an
 * operator name and time, and money totals. Every value, amounts included, is a String, so callers
 * must parse numbers themselves. An unset field reads as null rather than zero. Implementing
 * Serializable lets the whole object pass through Java serialization.
 */
package com.melrotra.erp.bean.shortlend;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * read with InvalidClassException.
 */
public class BudgetInfo implements Serializable{
	private String customer_name;
	private String customer_phone;
	private String address;
	private String nation;
	private String car_brand;
	private String car_type;
	private String car_category;
	/**
	 * The price and every total below are kept as typed text, for example "12.5". No total is
	 * checked against the others or summed here, so inconsistent figures are stored as given.
	 */
	private String car_price;

	private String total_survey_fee;
	private String total_formalities_fee;
	private String first_pay_total;
	private String maori_total_fee;
	/**
	 * The operator name and time belong together, but each has its own setter, so setting one
	 * leaves the other unchanged.
	 */
	private String operate_person_name_1;
	private String operate_time_1;
	private String money;
	private String cost_total_money;
	private String maori_total_money;

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getCar_brand() {
		return car_brand;
	}

	public void setCar_brand(String car_brand) {
		this.car_brand = car_brand;
	}

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public String getCar_category() {
		return car_category;
	}

	public void setCar_category(String car_category) {
		this.car_category = car_category;
	}

	public String getCar_price() {
		return car_price;
	}

	public void setCar_price(String car_price) {
		this.car_price = car_price;
	}

	public String getTotal_survey_fee() {
		return total_survey_fee;
	}

	public void setTotal_survey_fee(String total_survey_fee) {
		this.total_survey_fee = total_survey_fee;
	}

	public String getTotal_formalities_fee() {
		return total_formalities_fee;
	}

	public void setTotal_formalities_fee(String total_formalities_fee) {
		this.total_formalities_fee = total_formalities_fee;
	}

	public String getFirst_pay_total() {
		return first_pay_total;
	}

	public void setFirst_pay_total(String first_pay_total) {
		this.first_pay_total = first_pay_total;
	}

	public String getMaori_total_fee() {
		return maori_total_fee;
	}

	public void setMaori_total_fee(String maori_total_fee) {
		this.maori_total_fee = maori_total_fee;
	}

	public String getOperate_person_name_1() {
		return operate_person_name_1;
	}

	public void setOperate_person_name_1(String operate_person_name_1) {
		this.operate_person_name_1 = operate_person_name_1;
	}

	public String getOperate_time_1() {
		return operate_time_1;
	}

	public void setOperate_time_1(String operate_time_1) {
		this.operate_time_1 = operate_time_1;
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
