/*
 * Carries the money figures and research details of one bank contract linked to a car loan. Every
 * field passes straight through its getter and setter with no checks. Nothing here derives
 * paymonth, totalInterest or totalCost from the other fields, so callers must keep them consistent
 * themselves. serialVersionUID is fixed at 1L, so serialized copies stay readable after compatible
 * field changes unless that value is changed.
 */
package com.melrotra.erp.bean;

import java.io.Serializable;

public class CarLoanBankContractBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private int id;
	/**
	 * The int link to the owning bank record; it is 0 when never set.
	 */
	private int carBankId;
	private float loancost;
	/**
	 * An int, while CarLoanBank.loanRate is a float, so copying a fractional rate here needs a
	 * cast that truncates; for example (int) 4.9f gives 4.
	 */
	private int loanrate;
	private float paymonth;
	private float totalInterest;
	/**
	 * Set independently of loancost and totalInterest; no code here adds them together.
	 */
	private float totalCost;
	private float firstPayment;
	private String outfitResearch;//配货调研人
	private String researchDate;//调研时间

	private String researchAccompany;//调研陪同人

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCarBankId() {
		return carBankId;
	}

	public void setCarBankId(int carBankId) {
		this.carBankId = carBankId;
	}

	public float getLoancost() {
		return loancost;
	}

	public void setLoancost(float loancost) {
		this.loancost = loancost;
	}

	public int getLoanrate() {
		return loanrate;
	}

	public void setLoanrate(int loanrate) {
		this.loanrate = loanrate;
	}

	public float getPaymonth() {
		return paymonth;
	}

	public void setPaymonth(float paymonth) {
		this.paymonth = paymonth;
	}

	public float getTotalInterest() {
		return totalInterest;
	}

	public void setTotalInterest(float totalInterest) {
		this.totalInterest = totalInterest;
	}

	public float getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(float totalCost) {
		this.totalCost = totalCost;
	}

	public float getFirstPayment() {
		return firstPayment;
	}

	public void setFirstPayment(float firstPayment) {
		this.firstPayment = firstPayment;
	}

	public String getOutfitResearch() {
		return outfitResearch;
	}

	public void setOutfitResearch(String outfitResearch) {
		this.outfitResearch = outfitResearch;
	}

	public String getResearchDate() {
		return researchDate;
	}

	public void setResearchDate(String researchDate) {
		this.researchDate = researchDate;
	}

	public String getResearchAccompany() {
		return researchAccompany;
	}

	public void setResearchAccompany(String researchAccompany) {
		this.researchAccompany = researchAccompany;
	}
	
	
}
