/*
 * Static checks for blank text, plate numbers and mobile numbers, plus a helper that takes the
 * file name from a URL.
 */
package com.melrotra.erp.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串校验工具
 */
public class StringUtil {
	/** 车牌：省份简称 + 字母 + 5位字母数字(新能源6位) */
	private static final Pattern CAR_LICENSE = Pattern
			.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]$");
	/**
	 * Eleven digits, starting with 1 and then 3–9, after trimming; a number beginning "12" fails.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isEmpty(CharSequence text) {
		return text == null || TextUtils.isEmpty(text.toString().trim());
	}

	public static boolean isCarLicense(String text) {
		return text != null && CAR_LICENSE.matcher(text.trim()).matches();
	}

	/**
	 * 车牌号校验(字母须大写)
	 */
	public static boolean isCarNumber(String text) {
		return isCarLicense(text);
	}

	/**
	 * 车牌号校验，字母大小写均可
	 */
	public static boolean isCarNumber2(String text) {
		// Uppercasing first lets plates with lowercase letters pass, which isCarLicense alone
		// rejects.
		return text != null && isCarLicense(text.toUpperCase());
	}

	public static boolean isMobileNO(String text) {
		return text != null && MOBILE.matcher(text.trim()).matches();
	}

	/**
	 * 取地址中最后一个"/"之后的文件名(去掉"?"后的参数)
	 */
	public static String getRemoteFileName(String url) {
		if (url == null) {
			return null;
		}
		String name = url;
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		// With no "/" the index is -1, so the whole string is returned; "a/b/c.jpg?x=1" gives
		// "c.jpg".
		return name.substring(name.lastIndexOf('/') + 1);
	}
}
