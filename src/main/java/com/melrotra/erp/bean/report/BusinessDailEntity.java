/*
 * Groups a list of BusinessDailyBean rows and derives four report sums from it: total, fee,
 * threeBag and preferential. Each sum getter starts from zero and adds up the matching value of
 * every row on each call, so the result always follows the list as it is now.
 */
package com.melrotra.erp.bean.report;

import java.io.Serializable;
import java.util.List;

/**
 * 业务日报明细Entity
 * 
 */
public class BusinessDailEntity implements Serializable {

	private List<BusinessDailyBean> dailyBeans;
	private double total;
	private double feeTotal;
	private double threeBagTotal;
	private double preferentialTotal;

	public List<BusinessDailyBean> getDailyBeans() {
		return dailyBeans;
	}

	public void setDailyBeans(List<BusinessDailyBean> dailyBeans) {
		this.dailyBeans = dailyBeans;
	}

	public double getTotal() {
		// Reset before summing, so a value passed to setTotal is replaced on the next read. A null
		// list gives 0, and rows of 10.5 and 4.5 give 15.0.
		total = 0;
		if (dailyBeans != null) {
			for (BusinessDailyBean bean : dailyBeans) {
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
		if (dailyBeans != null) {
			for (BusinessDailyBean bean : dailyBeans) {
				feeTotal = feeTotal + bean.getFee();
			}
		}
		return feeTotal;
	}

	public void setFeeTotal(double feeTotal) {
		this.feeTotal = feeTotal;
	}

	public double getThreeBagTotal() {
		threeBagTotal = 0;
		if (dailyBeans != null) {
			for (BusinessDailyBean bean : dailyBeans) {
				threeBagTotal = threeBagTotal + bean.getThreeBag();
			}
		}
		return threeBagTotal;
	}

	public void setThreeBagTotal(double threeBagTotal) {
		this.threeBagTotal = threeBagTotal;
	}

	public double getPreferentialTotal() {
		preferentialTotal = 0;
		if (dailyBeans != null) {
			for (BusinessDailyBean bean : dailyBeans) {
				preferentialTotal = preferentialTotal + bean.getPreferential();
			}
		}
		return preferentialTotal;
	}

	public void setPreferentialTotal(double preferentialTotal) {
		this.preferentialTotal = preferentialTotal;
	}

}
