/*
 * Collects static checks used across the app: emptiness of text, collections and maps, number,
 * phone and plate formats, lenient text-to-double and JSON-to-object conversion, and network
 * state. Phone and plate checks delegate to StringUtil. Text emptiness trims first, so
 * whitespace-only text counts as empty.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.ui.MelrotraApplication;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 常用判断工具：判空、数字/手机号/中文校验、网络状态等
 */
public class HyUtil {
	/**
	 * Whole integers with an optional leading minus, matched after trimming: " -12 " matches,
	 * "1.5" and "+3" do not.
	 */
	private static final Pattern NUMBER = Pattern.compile("^-?\\d+$");
	/**
	 * One character in the common CJK range; isChinese uses find, so "abc中" is true.
	 */
	private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

	public static boolean isEmpty(CharSequence text) {
		return text == null || TextUtils.isEmpty(text.toString().trim());
	}

	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * 对象为null，或是空字符串/空集合/空Map时为true
	 */
	public static boolean isEmpty(Object obj) {
		// Overloads are picked at compile time; this one runs for a static type of Object, then
		// checks the runtime type, so any other object, such as Integer 0, counts as non-empty.
		if (obj == null) {
			return true;
		}
		if (obj instanceof CharSequence) {
			return isEmpty((CharSequence) obj);
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		return false;
	}

	public static boolean isNoEmpty(CharSequence text) {
		return !isEmpty(text);
	}

	public static boolean isNoEmpty(Collection<?> list) {
		return !isEmpty(list);
	}

	public static boolean isNoEmpty(Map<?, ?> map) {
		return map != null && !map.isEmpty();
	}

	public static boolean isNoEmpty(Object obj) {
		return !isEmpty(obj);
	}

	public static int size(List<?> list) {
		return list == null ? 0 : list.size();
	}

	/**
	 * 整数校验
	 */
	public static boolean isNumber(String text) {
		return text != null && NUMBER.matcher(text.trim()).matches();
	}

	public static boolean isPhone(String text) {
		return StringUtil.isMobileNO(text);
	}

	/**
	 * 含有汉字时为true
	 */
	public static boolean isChinese(String text) {
		return text != null && CHINESE.matcher(text).find();
	}

	public static boolean isCarNumber(String text) {
		return StringUtil.isCarLicense(text);
	}

	/**
	 * 转成数字，空或非数字按0计
	 */
	public static double stringtoDouble(String text) {
		// Blank input and parse failures both yield 0; " 2.5 " yields 2.5 after trimming.
		if (isEmpty(text)) {
			return 0;
		}
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * JSON转对象，解析失败返回null
	 */
	public static <T> T getObj(String json, Class<T> clazz) {
		try {
			// Any parse error is logged and turned into null, so callers must check for null.
			return JSON.parseObject(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static PackageInfo getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 是否有可用网络
	 */
	public static boolean isNetConect(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and no active network both read as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 当前是否连着WiFi
	 */
	public static boolean isWifiConnected() {
		// Uses the application instance, so callers need no Context; a mobile-data connection
		// returns false.
		ConnectivityManager cm = (ConnectivityManager) MelrotraApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
