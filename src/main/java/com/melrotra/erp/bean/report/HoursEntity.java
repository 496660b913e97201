/*
 * Groups a list of HoursBean rows and derives three sums from it: total, fee and threebag. Each
 * getter clears its field and adds up every row's value on each call.
 */
package com.melrotra.erp.bean.report;

import java.util.List;

public class HoursEntity {

	private List<HoursBean> beans;// 费用明细集合
	private double total;// 总和
	private double feeTotal;
	private double threebagTotal;

	public List<HoursBean> getBeans() {
		return beans;
	}

	public void setBeans(List<HoursBean> beans) {
		this.beans = beans;
	}

	public double getTotal() {
		// A null list gives 0, and a value stored through setTotal is replaced here before it is
		// returned.
		total = 0;
		if (beans != null) {
			for (HoursBean bean : beans) {
				total = total + bean.getTotal();
			}
		}
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getFeeTotal() {
		feeTotal = 0;
		if (beans != null) {
			for (HoursBean bean : beans) {
				feeTotal = feeTotal + bean.getFee();
			}
		}
		return feeTotal;
	}

	public void setFeeTotal(double feeTotal) {
		this.feeTotal = feeTotal;
	}

	public double getThreebagTotal() {
		threebagTotal = 0;
		if (beans != null) {
			for (HoursBean bean : beans) {
				threebagTotal = threebagTotal + bean.getThreebag();
			}
		}
		return threebagTotal;
	}

	public void setThreebagTotal(double threebagTotal) {
		this.threebagTotal = threebagTotal;
	}

}
