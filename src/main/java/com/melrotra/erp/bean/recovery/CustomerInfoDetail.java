/*
 * Holds a customer's detail view together with loan and guarantor data. The class has neither a
 * base class nor Serializable and relies on the implicit no-arg constructor, so every value is
 * filled through setters. All fields except customer_id are Strings, so amounts and counts go in
 * and out as text without parsing or range checks.
 */
package com.melrotra.erp.bean.recovery;

/**
 * 客户信息
 * 
 */
public class CustomerInfoDetail {
	
    /**
     * The only numeric field; it defaults to 0 until set.
     */
    private int customer_id;	//客户id
	
	private String agency;	//经办人
	
	private String customer_name;	//客户名称
	
	private String link_man;	//联系人
	
	private String nation;	//区域
	
	private String phone1;	//电话一
	
	private String phone2;	//电话二
	
	private String address;	//车辆所在地
	
	/**
	 * Amount kept as text; any arithmetic or formatting must parse it first, for example from
	 * "50000".
	 */
	private String loan_money;	//贷款车款
	
	/**
	 * Also text, so code needing a count has to convert it and deal with values that are empty or
	 * not numeric.
	 */
	private String periods;	//分期期数
	
	/**
	 * The four guarantor fields are independent; setting one never fills or clears the others.
	 */
	private String surety_man;		//担保人
	
	private String 	surety_phone;		//担保人电话
	
	private String 	surety_address;		//担保人地址
	
	private String 	surety_goods;		//担保物品
	
	
	public int getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getLink_man() {
		return link_man;
	}

	public void setLink_man(String link_man) {
		this.link_man = link_man;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLoan_money() {
		return loan_money;
	}

	public void setLoan_money(String loan_money) {
		this.loan_money = loan_money;
	}

	public String getPeriods() {
		return periods;
	}

	public void setPeriods(String periods) {
		this.periods = periods;
	}

	public String getAgency() {
		return agency;
	}

	public void setAgency(String agency) {
		this.agency = agency;
	}

	public String getSurety_man() {
		return surety_man;
	}

	public void setSurety_man(String surety_man) {
		this.surety_man = surety_man;
	}

	public String getSurety_phone() {
		return surety_phone;
	}

	public void setSurety_phone(String surety_phone) {
		this.surety_phone = surety_phone;
	}

	public String getSurety_address() {
		return surety_address;
	}

	public void setSurety_address(String surety_address) {
		this.surety_address = surety_address;
	}

	public String getSurety_goods() {
		return surety_goods;
	}

	public void setSurety_goods(String surety_goods) {
		this.surety_goods = surety_goods;
	}
}
