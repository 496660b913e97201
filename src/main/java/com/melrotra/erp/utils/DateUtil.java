/*
 * Converts between Date, millisecond and string forms of time. Most string input goes through
 * parse, which tries the known patterns in turn; a failure becomes null, 0, false or the unchanged
 * text, depending on the method.
 */
package com.melrotra.erp.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {
	/**
	 * 不带格式的解析依次尝试这些格式
	 */
	private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

	public static String DateToString(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		// Creates a new SimpleDateFormat on each call, so no formatter instance is shared between
		// calls.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static String DateToString(long time, String pattern) {
		return DateToString(new Date(time), pattern);
	}

	/**
	 * 按指定格式解析，失败返回null
	 */
	public static Date StringToDate(String text, String pattern) {
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		try {
			// Text after a match is ignored; for example, the "yyyy-MM-dd HH:mm" pattern reads a
			// string that has seconds and drops them.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 按常用格式(带秒、到分、只有日期)依次解析，失败返回null
	 */
	private static Date parse(String text) {
		// Order matters: a shorter pattern would parse only the leading part of a longer string
		// and lose the time, so the most detailed pattern is tried first. A string that stops at
		// minutes fails the first pattern and matches the second.
		for (String pattern : PATTERNS) {
			Date date = StringToDate(text, pattern);
			if (date != null) {
				return date;
			}
		}
		return null;
	}

	private static long toLong(Date date) {
		// 0 stands for a failed parse as well as for the epoch itself.
		return date == null ? 0 : date.getTime();
	}

	/**
	 * 时间字符串转毫秒，格式自动识别，失败返回0
	 */
	public static long StringTolong(String text) {
		return toLong(parse(text));
	}

	public static long StringTolong(String text, String pattern) {
		return toLong(StringToDate(text, pattern));
	}

	/**
	 * "yyyy-MM-dd HH:mm" 转毫秒
	 */
	public static long StringTolongMinte(String text) {
		long time = StringTolong(text, "yyyy-MM-dd HH:mm");
		// Falls back to the automatic patterns when the minute pattern fails, as it does for a
		// date-only string.
		return time != 0 ? time : StringTolong(text);
	}

	/**
	 * "yyyy-MM-dd" 转毫秒(当天0点)
	 */
	public static long StringTolongT(String text) {
		Date date = parse(text);
		if (date == null) {
			return 0;
		}
		// Formatting to the date alone and parsing it back moves the time to midnight in the
		// default time zone.
		return toLong(StringToDate(DateToString(date, "yyyy-MM-dd"), "yyyy-MM-dd"));
	}

	/**
	 * end 晚于 time 时返回true
	 */
	public static boolean compareDate(long time, String end) {
		Date date = parse(end);
		// Equal times, or an end that cannot be parsed, give false.
		return date != null && date.getTime() > time;
	}

	/**
	 * end 晚于 start 时返回true
	 */
	public static boolean compareDate(String start, String end) {
		Date s = parse(start);
		Date e = parse(end);
		return s != null && e != null && e.getTime() > s.getTime();
	}

	/**
	 * 把时间字符串转成指定格式，无法解析时原样返回
	 */
	public static String formatDate(String text, String pattern) {
		Date date = parse(text);
		return date == null ? text : DateToString(date, pattern);
	}

	/**
	 * 毫秒时长转成 "x天x小时x分钟" 的形式
	 */
	public static String formatDuring(long mss) {
		if (mss < 0) {
			// Negative input is clamped, so the result reads as "0分钟".
			mss = 0;
		}
		// For example, 90061000 ms is 1 day, 1 hour, 1 minute and 1 second and prints as
		// "1天1小时1分钟"; seconds are dropped, and hours always show when days do.
		long days = mss / (1000 * 60 * 60 * 24);
		long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
		StringBuilder sb = new StringBuilder();
		if (days > 0) {
			sb.append(days).append("天");
		}
		if (days > 0 || hours > 0) {
			sb.append(hours).append("小时");
		}
		sb.append(minutes).append("分钟");
		return sb.toString();
	}
}
