package com.melrotra.erp.view.chart;

import java.util.List;

/**
 * 柱状图（ColumnarView）的一组柱子：名称显示在 X 轴下，values 为该组每根柱子的值。
 */
public class BarItem {
	private String name;
	private List<Integer> values;
	private int color;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Integer> getValues() {
		return values;
	}

	public void setValues(List<Integer> values) {
		this.values = values;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
