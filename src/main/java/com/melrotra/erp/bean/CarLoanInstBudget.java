package com.melrotra.erp.bean;

import java.io.Serializable;

/**
 * Fields are private with no accessors, so only reflection, such as Java serialization, reads or
 * writes them.
 */
public class CarLoanInstBudget implements Serializable{
	private int customer_periods;//客户默认期数
	private int bank_periods;//银行默认期数
	private float customer_rate;//客户利率
	private float bank_rate;//银行利率
	private float total_money;//总金额
	private float first_pay_money;//首付
	private float month_pay_money;//月还款额
	private float principal;//本金余额
	private float interest_total_money;//利息总额
	private String start_pay_date;//起始日期
	private String end_pay_date;//结束日期

}
