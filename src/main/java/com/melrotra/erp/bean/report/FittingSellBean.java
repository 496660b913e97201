/*
 * Holds one sales line keyed by sortName, with costs, units sold, accountAmount, paidAmount and
 * grossProfit. Values come in through the six-argument constructor or the setters and are stored
 * as given. grossProfit is not worked out from costs or amounts here, so the caller must supply a
 * figure that agrees with them.
 */
package com.melrotra.erp.bean.report;

import java.io.Serializable;

public class FittingSellBean implements Serializable {

	String sortName ;
	double costs ;
	int salesNum ;
	double accountAmount ;
	double paidAmount ;
	double grossProfit ;
	public String getSortName() {
		return sortName;
	}

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	public double getCosts() {
		return costs;
	}

	public void setCosts(double costs) {
		this.costs = costs;
	}

	public int getSalesNum() {
		return salesNum;
	}

	public void setSalesNum(int salesNum) {
		this.salesNum = salesNum;
	}

	public double getAccountAmount() {
		return accountAmount;
	}

	public void setAccountAmount(double accountAmount) {
		this.accountAmount = accountAmount;
	}

	public double getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}

	public double getGrossProfit() {
		return grossProfit;
	}

	public void setGrossProfit(double grossProfit) {
		this.grossProfit = grossProfit;
	}
	
	
	
	/**
	 * Copies each argument into the field of the same name.
	 */
	public FittingSellBean(String sortName, double costs, int salesNum,
			double accountAmount, double paidAmount, double grossProfit) {
		super();
		this.sortName = sortName;
		this.costs = costs;
		this.salesNum = salesNum;
		this.accountAmount = accountAmount;
		this.paidAmount = paidAmount;
		this.grossProfit = grossProfit;
	}
	
	public FittingSellBean() {
		super();
	} 


}
