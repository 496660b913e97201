/*
 * Pie chart slice whose name, value, color and degree are public fields; unit is private and
 * read-only after construction.
 */
package com.melrotra.erp.bean;

/**
 * 饼图的一块：名称、数值、颜色和单位；角度由饼图按数值占比计算填入
 */
public class PieItemBean {
	public String itemType;
	public float itemValue;
	public int color;
	/**
	 * Starts at 0 and is not set by the constructor.
	 */
	public float degree;
	private String unit;

	public PieItemBean(String itemType, float itemValue, int color, String unit) {
		this.itemType = itemType;
		this.itemValue = itemValue;
		this.color = color;
		this.unit = unit;
	}

	public float getItemValue() {
		return itemValue;
	}

	public String getUnit() {
		return unit;
	}
}
