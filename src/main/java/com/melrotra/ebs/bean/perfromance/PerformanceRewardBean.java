/*
 * Holds one performance reward row as five plain strings behind getters and setters; nothing is
 * parsed or checked, so the subtotal is stored as given and never computed from price and number.
 */
package com.melrotra.ebs.bean.perfromance;

import java.io.Serializable;

/**
 * 绩效奖励项：项目、单价、单位、数量、小计
 */
public class PerformanceRewardBean implements Serializable {
	/**
	 * A fixed version id ties the serialized form to this value rather than to one computed from
	 * the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String project;// 绩效项目名称
	private String price;// 单价
	private String unit;// 单位
	private String number;// 数量
	private String count;// 小计

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
