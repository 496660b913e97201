/*
 * Static reads and writes over one private preferences file named "config", always opened through
 * the application context, so any Context reaches the same store. The getters read through
 * getAll() and convert whatever type is stored, so a value saved with one setter can be read by
 * another getter.
 */
package com.melrotra.erp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置(SharedPreferences)读写：登录信息、记住的账号、缓存数据等
 */
public class ConfigManager {
	private static final String NAME = "config";

	private static SharedPreferences getSp(Context context) {
		return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 取字符串，没有时返回null
	 */
	public static String getStringValue(Context context, String key) {
		Object value = getSp(context).getAll().get(key);
		// Values that are not strings become text; for example, a stored int 5 comes back as "5".
		return value == null ? null : String.valueOf(value);
	}

	/**
	 * 存字符串，value为null时删除该项
	 */
	public static void setStringValue(Context context, String key, String value) {
		SharedPreferences.Editor editor = getSp(context).edit();
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		// commit writes synchronously, so the value is on disk when the method returns.
		editor.commit();
	}

	/**
	 * 取整数；按字符串存的数字(如userId)也能取出，没有或不是数字时返回0
	 */
	public static int getIntValue(Context context, String key) {
		Object value = getSp(context).getAll().get(key);
		if (value instanceof Integer) {
			return (Integer) value;
		}
		if (value != null) {
			try {
				// "12 " gives 12 and "abc" gives 0, so a result of 0 can also mean the value is
				// missing or invalid.
				return Integer.parseInt(value.toString().trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}

	public static void setIntValue(Context context, String key, int value) {
		getSp(context).edit().putInt(key, value).commit();
	}

	public static boolean getBooleanValue(Context context, String key, boolean defValue) {
		Object value = getSp(context).getAll().get(key);
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		// A stored string counts as true only when it equals "true", ignoring case.
		return value == null ? defValue : Boolean.parseBoolean(value.toString());
	}

	public static void setBooleanValue(Context context, String key, boolean value) {
		getSp(context).edit().putBoolean(key, value).commit();
	}
}
