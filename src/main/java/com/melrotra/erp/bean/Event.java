/*
 * Holds one reward or penalty entry as four strings (time, matter, marking and punishment amount)
 * with getters and setters; because the amount is a String, no numeric parsing happens here.
 */
package com.melrotra.erp.bean;

/**
 * 奖惩事项
 */
public class Event {
	private String time;
	private String matter;
	private String marking;
	private String punishMoney;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMatter() {
		return matter;
	}

	public void setMatter(String matter) {
		this.matter = matter;
	}

	public String getMarking() {
		return marking;
	}

	public void setMarking(String marking) {
		this.marking = marking;
	}

	public String getPunishMoney() {
		return punishMoney;
	}

	public void setPunishMoney(String punishMoney) {
		this.punishMoney = punishMoney;
	}
}
