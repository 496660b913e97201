/*
 * Holds the amounts, rates, dates and approval fields of one record, plus a MemberBean reference,
 * as a Serializable object with plain getters and setters. All amounts and rates are independent
 * floats and none is derived from another, so interest is whatever the caller sets, not a product
 * of money, interest_rate and timeLimit.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class ShortBorrowBean implements Serializable {
	/**
	 * Serializing this object also writes memberInfo. That succeeds only if memberInfo is null or
	 * its runtime class is itself serializable; otherwise writeObject throws
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * memberInfo is stored and returned as the same reference, so changes made through the
	 * returned object are also seen by this bean.
	 */
	private MemberBean memberInfo;
	/**
	 * money and the fee fields are floats with about seven significant digits. For example,
	 * 12345678.9 is held as 12345679.0, and 0.1 is not represented exactly.
	 */
	private float money;
	private String repaymentWay;
	private String firstRepaymentDate;
	/**
	 * interest_rate and interest are separate values, and setting one does not update the other.
	 */
	private float interest_rate;
	private float interest;
	/**
	 * timeLimit is an int with no unit or range check here.
	 */
	private int timeLimit;
	private float poundage;
	private float surveyFee;
	private float performance;
	private float mediationFee;
	private String createDate;
	private int approvePersonId;
	private String approvePersonName;
	/**
	 * approvaDate is spelled this way in the field, getter, setter and toString, so renaming it
	 * means changing all four together.
	 */
	private String approvaDate;
	private String budgetRejectReasons;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public MemberBean getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(MemberBean memberInfo) {
		this.memberInfo = memberInfo;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public String getRepaymentWay() {
		return repaymentWay;
	}

	public void setRepaymentWay(String repaymentWay) {
		this.repaymentWay = repaymentWay;
	}

	public String getFirstRepaymentDate() {
		return firstRepaymentDate;
	}

	public void setFirstRepaymentDate(String firstRepaymentDate) {
		this.firstRepaymentDate = firstRepaymentDate;
	}

	public float getInterest_rate() {
		return interest_rate;
	}

	public void setInterest_rate(float interest_rate) {
		this.interest_rate = interest_rate;
	}

	public float getInterest() {
		return interest;
	}

	public void setInterest(float interest) {
		this.interest = interest;
	}

	public int getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	public float getPoundage() {
		return poundage;
	}

	public void setPoundage(float poundage) {
		this.poundage = poundage;
	}

	public float getSurveyFee() {
		return surveyFee;
	}

	public void setSurveyFee(float surveyFee) {
		this.surveyFee = surveyFee;
	}

	public float getPerformance() {
		return performance;
	}

	public void setPerformance(float performance) {
		this.performance = performance;
	}

	public float getMediationFee() {
		return mediationFee;
	}

	public void setMediationFee(float mediationFee) {
		this.mediationFee = mediationFee;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getApprovePersonId() {
		return approvePersonId;
	}

	public void setApprovePersonId(int approvePersonId) {
		this.approvePersonId = approvePersonId;
	}

	public String getApprovePersonName() {
		return approvePersonName;
	}

	public void setApprovePersonName(String approvePersonName) {
		this.approvePersonName = approvePersonName;
	}

	public String getApprovaDate() {
		return approvaDate;
	}

	public void setApprovaDate(String approvaDate) {
		this.approvaDate = approvaDate;
	}

	public String getBudgetRejectReasons() {
		return budgetRejectReasons;
	}

	public void setBudgetRejectReasons(String budgetRejectReasons) {
		this.budgetRejectReasons = budgetRejectReasons;
	}

	@Override
	public String toString() {
		// Prints all seventeen fields in declaration order. memberInfo is rendered through its own
		// toString, or as null when unset.
		return "ShortBorrowBean [id=" + id + ", memberInfo=" + memberInfo
				+ ", money=" + money + ", repaymentWay=" + repaymentWay
				+ ", firstRepaymentDate=" + firstRepaymentDate
				+ ", interest_rate=" + interest_rate + ", interest=" + interest
				+ ", timeLimit=" + timeLimit + ", poundage=" + poundage
				+ ", surveyFee=" + surveyFee + ", performance=" + performance
				+ ", mediationFee=" + mediationFee + ", createDate="
				+ createDate + ", approvePersonId=" + approvePersonId
				+ ", approvePersonName=" + approvePersonName + ", approvaDate="
				+ approvaDate + ", budgetRejectReasons="
				+ budgetRejectReasons + "]";
	}

}
