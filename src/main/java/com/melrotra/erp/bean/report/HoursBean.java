/*
 * One mechanic's hours row with double amounts; unlike BusinessDailyBean it is not Serializable.
 */
package com.melrotra.erp.bean.report;

/**
 * 维修工工时明细（一行：工时费、三包、合计、姓名）
 * 合计 = 工时费 + 三包
 */
public class HoursBean {

	private double fee;// 工时费
	private double threebag;// 三包
	private double total;// 合计
	private String name;// 维修工

	public HoursBean() {
	}

	/**
	 * Argument order is fee, threebag, total, name, and total is not derived, so new
	 * HoursBean(200, 30, 230, name) is what keeps the sum rule.
	 */
	public HoursBean(double fee, double threebag, double total, String name) {
		this.fee = fee;
		this.threebag = threebag;
		this.total = total;
		this.name = name;
	}

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public double getThreebag() {
		return threebag;
	}

	public void setThreebag(double threebag) {
		this.threebag = threebag;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
