/*
 * Plain holder for one performance record; customer, date, premium and commission are all kept as
 * strings, unparsed, exactly as set.
 */
package com.melrotra.erp.ui.wage;

/**
 * 绩效明细：客户、日期、保费、提成
 */
public class Performance {

	private String vip;// 客户
	private String date;// 日期
	private String premium;// 保费
	private String money;// 提成

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
