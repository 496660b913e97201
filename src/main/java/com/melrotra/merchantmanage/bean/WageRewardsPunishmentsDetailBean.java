/*
 * An immutable reward or penalty entry holding a reason, an amount and a date kept as a plain
 * string, all fixed in the constructor.
 */
package com.melrotra.merchantmanage.bean;

/**
 * 奖惩明细：事由、金额、日期
 */
public class WageRewardsPunishmentsDetailBean {
	private String reason;
	private float money;
	private String date;

	public WageRewardsPunishmentsDetailBean(String reason, float money, String date) {
		this.reason = reason;
		this.money = money;
		this.date = date;
	}

	public String getReason() {
		return reason;
	}

	public float getMoney() {
		return money;
	}

	public String getDate() {
		return date;
	}
}
