package com.melrotra.erp.view.chart;

/**
 * 饼图（PieChart）的一块：名称、数值和颜色。
 */
public class TitleValueColorEntity {
	private String title;
	private float value;
	private int color;

	public TitleValueColorEntity(String title, float value, int color) {
		this.title = title;
		this.value = value;
		this.color = color;
	}

	public String getTitle() {
		return title;
	}

	public float getValue() {
		return value;
	}

	public int getColor() {
		return color;
	}
}
