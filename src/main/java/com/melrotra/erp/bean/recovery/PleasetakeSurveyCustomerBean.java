/*
 * Holds one row of a survey or collection list: contact data, a choose flag, overdue figures and
 * several related ids. It extends BaseBean, has only the implicit no-arg constructor, and no
 * setter validates or links fields. Overdue count, money and penalty are Strings, while the
 * status, source and ids are ints that default to 0.
 */
package com.melrotra.erp.bean.recovery;

import com.melrotra.erp.bean.BaseBean;

public class PleasetakeSurveyCustomerBean extends BaseBean {
	/**
	 * Fixed name string bound to this class; nothing in the class reads it, so it serves as a
	 * shared key for code outside.
	 */
	public final static String KEY = "mPleasetakeSurveyCustomerBean";
	/**
	 * Separate from customer_id below; the two are set independently and never compared.
	 */
	private int id;
	private String name;
	private String linkman;
	private String nation;
	private String phone1;
	private String phone2;
	/**
	 * Read through isChoose and defaults to false.
	 */
	private boolean choose;
	
	/**
	 * These three overdue figures are text, so a caller summing them must parse each one first.
	 */
	private String overdue_number;       //逾期期数
	private String overdue_money;        //逾期金额
	private String penalty;             //罚金
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLinkman() {
		return linkman;
	}
	public void setLinkman(String linkman) {
		this.linkman = linkman;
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
	public boolean isChoose() {
		return choose;
	}
	public void setChoose(boolean choose) {
		this.choose = choose;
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
	
	/**
	 * Declared mid-class, which has no effect on behaviour; it defaults to 0 like the other ints.
	 */
	private int customer_id;

	public int getCustomer_id() {
		return customer_id;
	}
	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}
	
	/**
	 * Int status with no range check; its values are not defined here.
	 */
	private int clear_status;  //结清状态
	private int order_source; //订单来源

	public int getClear_status() {
		return clear_status;
	}
	public void setClear_status(int clear_status) {
		this.clear_status = clear_status;
	}
	public int getOrder_source() {
		return order_source;
	}
	public void setOrder_source(int order_source) {
		this.order_source = order_source;
	}
	
	/**
	 * The order, clear-order and waiting ids below are independent ints; setting one never updates
	 * another.
	 */
	private int order_id; //预算单id

	public int getOrder_id() {
		return order_id;
	}
	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}
	
	private int clear_order_id; //结清单id
	
	public int getClear_order_id() {
		return clear_order_id;
	}
	public void setClear_order_id(int clear_order_id) {
		this.clear_order_id = clear_order_id;
	}
	private int wait_id;//待收id 

	public int getWait_id() {
		return wait_id;
	}
	public void setWait_id(int wait_id) {
		this.wait_id = wait_id;
	}
	
	/**
	 * Independent of name above; nothing keeps the two in sync, so a caller may set one and find
	 * the other null.
	 */
	private String customer_name;//客户名字

	public String getCustomer_name() {
		return customer_name;
	}
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
	
}
