/*
 * Formats floats to at most two decimals, using half-up rounding.
 */
package com.melrotra.erp.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化
 */
public class DataFormatUtil {

	/**
	 * 最多两位小数，去掉末尾的0，例如 8.5 → "8.5"，12.345 → "12.35"
	 */
	public static String floatFormat(float value) {
		return format("0.##", value);
	}

	/**
	 * 四舍五入到两位小数，例如 8.765 → 8.77
	 */
	public static float floatFormatTwo(float value) {
		return Float.parseFloat(format("0.00", value));
	}

	private static String format(String pattern, float value) {
		// US symbols keep '.' as the decimal point, which Float.parseFloat in floatFormatTwo
		// depends on.
		DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
		df.setRoundingMode(RoundingMode.HALF_UP);
		// Going through Float.toString formats the float's short decimal form rather than the
		// extra binary digits of its widened double.
		return df.format(Double.parseDouble(Float.toString(value)));
	}
}
