/*
 * Holds the base data of one customer under collection: ids, name, overdue periods as text,
 * amounts as doubles and the order source code. getOverMoney is a second read path for
 * overdue_money and has no setter of its own.
 */
package com.melrotra.erp.bean.recovery;

import java.io.Serializable;

/**
 * 清收客户基础信息
 */
public class CustomerBaseDataBean implements Serializable {
	private int customer_id;// 客户ID
	private String customer_name;// 客户姓名
	/**
	 * Text, so a count such as "3" must be parsed before any arithmetic.
	 */
	private String overdue_number;// 逾期期数
	/**
	 * A double, so sums can pick up binary rounding, for example 0.1 + 0.2 gives
	 * 0.30000000000000004; round when showing.
	 */
	private double overdue_money;// 逾期金额
	private double penalty;// 罚息
	private int order_source;// 订单来源 1 接车计划 2 违章还款接车 3司机还款失败接车
	private int order_id;// 订单ID
	private int clear_order_id;// 逾期ID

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

	public String getOverdue_number() {
		return overdue_number;
	}

	public void setOverdue_number(String overdue_number) {
		this.overdue_number = overdue_number;
	}

	public double getOverdue_money() {
		return overdue_money;
	}

	public void setOverdue_money(double overdue_money) {
		this.overdue_money = overdue_money;
	}

	/**
	 * 逾期金额（同 overdue_money）
	 */
	public double getOverMoney() {
		// Reads the same field as getOverdue_money, so after setOverdue_money(500.0) both return
		// 500.0.
		return overdue_money;
	}

	public double getPenalty() {
		return penalty;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public int getOrder_source() {
		return order_source;
	}

	public void setOrder_source(int order_source) {
		this.order_source = order_source;
	}

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public int getClear_order_id() {
		return clear_order_id;
	}

	public void setClear_order_id(int clear_order_id) {
		this.clear_order_id = clear_order_id;
	}
}
