/*
 * Holds one line-chart point; the value, colour and axis title are fixed at construction, and x is
 * the only field that can change, through setX.
 */
package com.melrotra.merchantmanage.bean;

/**
 * 折线图上的一个点：数值、颜色、横轴标题，以及绘制时算出的横坐标
 */
public class BarLineItem {
	private float value;
	private int color;
	private String title;
	private int x;

	/**
	 * The int value is widened to float for storage.
	 */
	public BarLineItem(int value, int color, String title) {
		this.value = value;
		this.color = color;
		this.title = title;
	}

	public float getValue() {
		return value;
	}

	public int getColor() {
		return color;
	}

	public String getTitle() {
		return title;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}
}
