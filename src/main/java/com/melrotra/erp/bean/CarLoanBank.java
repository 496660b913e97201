/*
 * Holds one car loan's bank-stage record as plain mutable state, each private field read and
 * written only through its matching getter and setter with no validation or cross-field rules.
 * Fields left unset keep Java defaults, 0 for numbers and null for Strings. Types are mixed:
 * loanMoney and every time are Strings, loanRate and shoukuan_money are floats, and person ids are
 * ints except diaochaAaccompanyPersonId, which is a String. It implements Serializable without a
 * serialVersionUID, so the runtime derives one from the class shape and adding, removing or
 * retyping a field stops earlier serialized copies from being read back.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class CarLoanBank implements Serializable {
    /**
     * Defaults to 0 until set, so this class alone cannot tell an unset id from an id of 0.
     */
    private int carLoanId;
    private String orgDiaochaPersonName;
    private String diaochaAaccompanyPersonId;
    private String diaochaAaccompanyPersonName;
    /**
     * Kept as an int rather than a boolean, with no range check, so which values count as passed
     * is decided only by callers.
     */
    private int diaochaIsPass;
    private String orgDiaochaTime;
    private String rejectReason;
    /**
     * Stored as text while loanRate and shoukuan_money are floats, so callers must parse it before
     * arithmetic, and a null or non-numeric value is accepted as given.
     */
    private String loanMoney;
    private int loanPeriods;
    /**
     * A float keeps about seven significant digits, so rates can round slightly; for example 0.1f
     * is held as roughly 0.100000001.
     */
    private float loanRate;
    private int loanApprovePersonId;
    private String loanApprovePersonName;
    private String loanApproveTime;

    private int contractCheckPersonId;//合同复核人ID
    private String contractCheckTime;  //复核时间
    private String contractCheckPersonName; //合同复核名字
    
    /**
     * These accessors come before their fields at 41 and 42, which Java allows because fields are
     * in scope across the whole class body.
     */
    public String getStart_payment_date() {
		return start_payment_date;
	}

	public void setStart_payment_date(String start_payment_date) {
		this.start_payment_date = start_payment_date;
	}

	public String getEnd_payment_date() {
		return end_payment_date;
	}

	public void setEnd_payment_date(String end_payment_date) {
		this.end_payment_date = end_payment_date;
	}

	private String start_payment_date;//起始日期
	private String end_payment_date;//结束日期
	/**
	 * Stays 0.0f until set, the same value as an explicit zero.
	 */
	private float shoukuan_money;//首付款

	public float getShoukuan_money() {
		return shoukuan_money;
	}

	public void setShoukuan_money(float shoukuan_money) {
		this.shoukuan_money = shoukuan_money;
	}

	public int getCarLoanId() {
		return carLoanId;
	}

	public void setCarLoanId(int carLoanId) {
		this.carLoanId = carLoanId;
	}

	public String getOrgDiaochaPersonName() {
		return orgDiaochaPersonName;
	}

	public void setOrgDiaochaPersonName(String orgDiaochaPersonName) {
		this.orgDiaochaPersonName = orgDiaochaPersonName;
	}

	public String getDiaochaAaccompanyPersonId() {
		return diaochaAaccompanyPersonId;
	}

	public void setDiaochaAaccompanyPersonId(String diaochaAaccompanyPersonId) {
		this.diaochaAaccompanyPersonId = diaochaAaccompanyPersonId;
	}

	public String getDiaochaAaccompanyPersonName() {
		return diaochaAaccompanyPersonName;
	}

	public void setDiaochaAaccompanyPersonName(String diaochaAaccompanyPersonName) {
		this.diaochaAaccompanyPersonName = diaochaAaccompanyPersonName;
	}

	public int getDiaochaIsPass() {
		return diaochaIsPass;
	}

	public void setDiaochaIsPass(int diaochaIsPass) {
		this.diaochaIsPass = diaochaIsPass;
	}

	public String getOrgDiaochaTime() {
		return orgDiaochaTime;
	}

	public void setOrgDiaochaTime(String orgDiaochaTime) {
		this.orgDiaochaTime = orgDiaochaTime;
	}

	public String getLoanMoney() {
		return loanMoney;
	}

	public void setLoanMoney(String loanMoney) {
		this.loanMoney = loanMoney;
	}

	public int getLoanPeriods() {
		return loanPeriods;
	}

	public void setLoanPeriods(int loanPeriods) {
		this.loanPeriods = loanPeriods;
	}

	public float getLoanRate() {
		return loanRate;
	}

	public void setLoanRate(float loanRate) {
		this.loanRate = loanRate;
	}

	public int getLoanApprovePersonId() {
		return loanApprovePersonId;
	}

	public void setLoanApprovePersonId(int loanApprovePersonId) {
		this.loanApprovePersonId = loanApprovePersonId;
	}

	public String getLoanApprovePersonName() {
		return loanApprovePersonName;
	}

	public void setLoanApprovePersonName(String loanApprovePersonName) {
		this.loanApprovePersonName = loanApprovePersonName;
	}

	public String getLoanApproveTime() {
		return loanApproveTime;
	}

	public void setLoanApproveTime(String loanApproveTime) {
		this.loanApproveTime = loanApproveTime;
	}

	public int getContractCheckPersonId() {
		return contractCheckPersonId;
	}

	public void setContractCheckPersonId(int contractCheckPersonId) {
		this.contractCheckPersonId = contractCheckPersonId;
	}

	public String getContractCheckPersonName() {
		return contractCheckPersonName;
	}

	public void setContractCheckPersonName(String contractCheckPersonName) {
		this.contractCheckPersonName = contractCheckPersonName;
	}

	public String getContractCheckTime() {
		return contractCheckTime;
	}

	public void setContractCheckTime(String contractCheckTime) {
		this.contractCheckTime = contractCheckTime;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

    
}
