/*
 * One pie slice, with a name and value given at construction. The public degree and color fields
 * have no setters and stay zero until assigned directly.
 */
package com.melrotra.merchantmanage.bean;

/**
 * 饼图的一块：名称和数值；角度与颜色由 PieChart.setPieItems 计算填入
 */
public class PieItemBean {
	public String itemType;
	public float itemValue;
	public float degree;
	public int color;

	public PieItemBean(String itemType, float itemValue) {
		this.itemType = itemType;
		this.itemValue = itemValue;
	}

	public String getItemType() {
		return itemType;
	}

	public float getItemValue() {
		return itemValue;
	}

	public int getColor() {
		return color;
	}
}
