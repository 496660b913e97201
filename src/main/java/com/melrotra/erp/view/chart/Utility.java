package com.melrotra.erp.view.chart;

import java.text.DecimalFormat;

/**
 * 图表用的数值工具
 */
public class Utility {

	/**
	 * 最多保留一位小数，如 20.0 为 "20"，33.333 为 "33.3"
	 */
	public static String formatFloat(float value) {
		return new DecimalFormat("0.#").format(value);
	}

	/**
	 * 数量级：value = a × 10^n（1 ≤ a < 10）中的 n，如 4500 为 3、0.05 为 -2；0 及负数为 0
	 */
	public static int getScale(float value) {
		if (value <= 0) {
			return 0;
		}
		int scale = 0;
		while (value >= 10) {
			value /= 10;
			scale++;
		}
		while (value < 1) {
			value *= 10;
			scale--;
		}
		return scale;
	}
}
