/*
 * Holds profit figures split into a fee side and a threeBag side, each with a total, a cost and a
 * gross profit. The constructor or the setters fill the six parts. getTotal and getTotalMaoli
 * derive the combined total and the combined gross profit from them on every call, and nothing is
 * computed from the costs.
 */
package com.melrotra.erp.bean.report;

import java.io.Serializable;

public class ProfitBean implements Serializable {

	private double feeTotal;
	private double threeTotal;
	private double feeCosts ;
	private double threeCosts ;
	private double feeMaoli ; //费用毛利
	private double threeMaoli ; //三包毛利
	/**
	 * Derived on read; setTotal and setTotalMaoli only hold until the matching getter runs next.
	 */
	private double total;
	private double totalMaoli;

	public double getFeeTotal() {
		return feeTotal;
	}

	public void setFeeTotal(double feeTotal) {
		this.feeTotal = feeTotal;
	}

	public double getThreeTotal() {
		return threeTotal;
	}

	public void setThreeTotal(double threeTotal) {
		this.threeTotal = threeTotal;
	}

	public double getFeeCosts() {
		return feeCosts;
	}

	public void setFeeCosts(double feeCosts) {
		this.feeCosts = feeCosts;
	}

	public double getThreeCosts() {
		return threeCosts;
	}

	public void setThreeCosts(double threeCosts) {
		this.threeCosts = threeCosts;
	}

	public double getFeeMaoli() {
		return feeMaoli;
	}

	public void setFeeMaoli(double feeMaoli) {
		this.feeMaoli = feeMaoli;
	}

	public double getThreeMaoli() {
		return threeMaoli;
	}

	public void setThreeMaoli(double threeMaoli) {
		this.threeMaoli = threeMaoli;
	}

	public double getTotal() {
		// Adds the two sides: a fee total of 800 and a threeTotal of 200 give 1000.
		total = feeTotal + threeTotal;
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getTotalMaoli() {
		// Adds the two gross profits: 300 and 50 give 350.
		totalMaoli = feeMaoli + threeMaoli ;
		return totalMaoli;
	}

	public void setTotalMaoli(double totalMaoli) {
		this.totalMaoli = totalMaoli;
	}

	public ProfitBean() {
		super();
	}

	public ProfitBean(double feeTotal, double threeTotal, double feeCosts,
			double threeCosts, double feeMaoli, double threeMaoli) {
		super();
		this.feeTotal = feeTotal;
		this.threeTotal = threeTotal;
		this.feeCosts = feeCosts;
		this.threeCosts = threeCosts;
		this.feeMaoli = feeMaoli;
		this.threeMaoli = threeMaoli;
	}
	
}
