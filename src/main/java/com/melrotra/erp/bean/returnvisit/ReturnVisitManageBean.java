/*
 * One shape shared by customer, plan and record data of return visits, so a given use fills only
 * some fields and the rest stay null or 0. Ids are ints except user_id, and all times are Strings
 * that are not parsed here. name is noted as the customer name while customer_name sits beside it,
 * and the class does not link the two; total carries the list count on each row.
 */
package com.melrotra.erp.bean.returnvisit;

import java.io.Serializable;

/**
 * 回访管理：客户、回访计划和回访记录共用的实体
 */
public class ReturnVisitManageBean implements Serializable {

	/** 客户/记录ID */
	private int id;
	/**
	 * Separate from id, which the notes give as the customer or record id, and from
	 * sell_customer_id.
	 */
	private int customer_id;
	/** 行销客户ID */
	private int sell_customer_id;
	/**
	 * Integer, unlike the other ids, so null stays distinct from 0.
	 */
	private Integer user_id;
	/** 列表总条数 */
	private int total;
	/** 客户名称 */
	private String name;
	private String customer_name;
	/**
	 * business_name sits next to business_type; each is set on its own and neither is derived from
	 * the other.
	 */
	private String business_name;
	/** 业务类型 */
	private String business_type;
	/** 联系人 */
	private String linkman;
	/**
	 * Two independent phone slots, each null until set.
	 */
	private String phone1;
	private String phone2;
	/** 操作时间 */
	private String operate_time;
	/** 预计回访时间 */
	private String predict_return_time;
	/** 回访内容 */
	private String return_content;
	/** 回访事项 */
	private String return_matters;
	/** 回访员 */
	private String return_person_name;
	/** 回访时间 */
	private String return_time;
	/** 回访方式 */
	private String return_way;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}

	public int getSell_customer_id() {
		return sell_customer_id;
	}

	public void setSell_customer_id(int sell_customer_id) {
		this.sell_customer_id = sell_customer_id;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	/**
	 * Reads 0 until set, which cannot be told apart from a real count of zero.
	 */
	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getBusiness_name() {
		return business_name;
	}

	public void setBusiness_name(String business_name) {
		this.business_name = business_name;
	}

	public String getBusiness_type() {
		return business_type;
	}

	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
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

	public String getOperate_time() {
		return operate_time;
	}

	public void setOperate_time(String operate_time) {
		this.operate_time = operate_time;
	}

	/**
	 * Planned time as text; compare it with return_time only after parsing both.
	 */
	public String getPredict_return_time() {
		return predict_return_time;
	}

	public void setPredict_return_time(String predict_return_time) {
		this.predict_return_time = predict_return_time;
	}

	public String getReturn_content() {
		return return_content;
	}

	public void setReturn_content(String return_content) {
		this.return_content = return_content;
	}

	public String getReturn_matters() {
		return return_matters;
	}

	public void setReturn_matters(String return_matters) {
		this.return_matters = return_matters;
	}

	public String getReturn_person_name() {
		return return_person_name;
	}

	public void setReturn_person_name(String return_person_name) {
		this.return_person_name = return_person_name;
	}

	public String getReturn_time() {
		return return_time;
	}

	public void setReturn_time(String return_time) {
		this.return_time = return_time;
	}

	/**
	 * Free text; no set of allowed values is checked here.
	 */
	public String getReturn_way() {
		return return_way;
	}

	public void setReturn_way(String return_way) {
		this.return_way = return_way;
	}
}
