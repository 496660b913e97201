/*
 * Thin wrappers over android.util.Log: d uses the shared LOG_TAG, e tags by the class's simple
 * name, and null messages print as "null".
 */
package com.melrotra.erp.utils;

import android.util.Log;

import com.melrotra.erp.constant.Constants;

/**
 * 日志输出
 */
public class MyLog {

	public static void d(String msg) {
		Log.d(Constants.LOG_TAG, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void e(Class<?> clazz, String msg) {
		Log.e(clazz.getSimpleName(), String.valueOf(msg));
	}
}
