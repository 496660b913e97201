/*
 * Holds loan figures as doubles, plus a count, a type code and the last repayment time as text. No
 * constructor is declared, so instances start at 0 and null and are filled through the setters.
 */
package com.melrotra.erp.bean.recovery;

import com.melrotra.erp.bean.BaseBean;

public class LoanInfoBean extends BaseBean{

	/**
	 * Time kept as a String; no date format is checked.
	 */
	private String lastRepaymentTime;
	/**
	 * 贷款类型
	 */
	private int loanType;
	/**
	 * 贷款利息
	 */
	private double loanInterest;
	/**
	 * 贷款余额
	 */
	private double loanBalance;
	/**
	 * 期望期数
	 */
	private int expectedNumber;
	/**
	 * 期望金额
	 */
	private double expectedMoney;
	/**
	 * 滞纳金
	 */
	private double lateFee;
	
	public String getLastRepaymentTime() {
		return lastRepaymentTime;
	}
	public void setLastRepaymentTime(String lastRepaymentTime) {
		this.lastRepaymentTime = lastRepaymentTime;
	}
	public int getLoanType() {
		return loanType;
	}
	public void setLoanType(int loanType) {
		this.loanType = loanType;
	}
	public double getLoanInterest() {
		return loanInterest;
	}
	public void setLoanInterest(double loanInterest) {
		this.loanInterest = loanInterest;
	}
	public double getLoanBalance() {
		return loanBalance;
	}
	public void setLoanBalance(double loanBalance) {
		this.loanBalance = loanBalance;
	}
	public int getExpectedNumber() {
		return expectedNumber;
	}
	public void setExpectedNumber(int expectedNumber) {
		this.expectedNumber = expectedNumber;
	}
	public double getExpectedMoney() {
		return expectedMoney;
	}
	public void setExpectedMoney(double expectedMoney) {
		this.expectedMoney = expectedMoney;
	}
	public double getLateFee() {
		return lateFee;
	}
	public void setLateFee(double lateFee) {
		this.lateFee = lateFee;
	}

}
