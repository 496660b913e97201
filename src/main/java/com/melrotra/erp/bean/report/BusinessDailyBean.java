/*
 * One report row of double amounts keyed by a name; the no-argument constructor leaves every
 * amount 0 and name null.
 */
package com.melrotra.erp.bean.report;

import java.io.Serializable;

/**
 * 业务日报明细（一行：名称/日期、产值、工时费、三包、优惠）
 * 产值 = 工时费 + 三包
 */
public class BusinessDailyBean implements Serializable {

	private String name;// 名称（接待员或日期）
	private double total;// 产值
	private double fee;// 工时费
	private double threeBag;// 三包
	private double preferential;// 优惠

	public BusinessDailyBean() {
	}

	/**
	 * Stores total as passed and does not compute it, so the sum rule in the class notes holds
	 * only if the caller keeps it: fee 300 and threeBag 50 need total 350.
	 */
	public BusinessDailyBean(String name, double total, double fee,
			double threeBag, double preferential) {
		this.name = name;
		this.total = total;
		this.fee = fee;
		this.threeBag = threeBag;
		this.preferential = preferential;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public double getThreeBag() {
		return threeBag;
	}

	public void setThreeBag(double threeBag) {
		this.threeBag = threeBag;
	}

	public double getPreferential() {
		return preferential;
	}

	public void setPreferential(double preferential) {
		this.preferential = preferential;
	}
}
