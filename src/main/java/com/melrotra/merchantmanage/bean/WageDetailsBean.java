/*
 * An immutable wage component made of a name, a share and an amount, set once in the constructor.
 */
package com.melrotra.merchantmanage.bean;

/**
 * 工资组成的一项：名称、占比（百分数）、金额
 */
public class WageDetailsBean {
	private String name;
	/**
	 * This is stored as a percentage number as given, e.g. 25 for a quarter.
	 */
	private float percent;
	private float wage;

	public WageDetailsBean(String name, float percent, float wage) {
		this.name = name;
		this.percent = percent;
		this.wage = wage;
	}

	public String getName() {
		return name;
	}

	public float getPercent() {
		return percent;
	}

	public float getWage() {
		return wage;
	}
}
