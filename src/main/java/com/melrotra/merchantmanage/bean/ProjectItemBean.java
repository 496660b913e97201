/*
 * An immutable project line holding a name, unit price, unit label, quantity and total, all set in
 * the constructor and read through getters.
 */
package com.melrotra.merchantmanage.bean;

/**
 * 岗位奖金所属项目：名称、单价、单位、数量、小计
 */
public class ProjectItemBean {
	private String name;
	private float unit_price;
	private String unit;
	private int num;
	/**
	 * total is stored as passed, and nothing here checks it against unit_price times num.
	 */
	private float total;

	public ProjectItemBean(String name, float unit_price, String unit, int num, float total) {
		this.name = name;
		this.unit_price = unit_price;
		this.unit = unit;
		this.num = num;
		this.total = total;
	}

	public String getName() {
		return name;
	}

	public float getUnit_price() {
		return unit_price;
	}

	public String getUnit() {
		return unit;
	}

	public int getNum() {
		return num;
	}

	public float getTotal() {
		return total;
	}
}
