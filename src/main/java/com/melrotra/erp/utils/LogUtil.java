/*
 * Writes info-level logs tagged by a String tag, or else by the tag object's simple class name; a
 * null message prints as "null".
 */
package com.melrotra.erp.utils;

import android.util.Log;

import com.melrotra.erp.constant.Constants;

/**
 * 日志输出
 */
public class LogUtil {

	public static void info(String msg) {
		info(Constants.LOG_TAG, msg);
	}

	public static void info(Object tag, String msg) {
		Log.i(tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), String.valueOf(msg));
	}
}
