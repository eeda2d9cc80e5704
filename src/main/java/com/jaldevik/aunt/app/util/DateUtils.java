/*
 * Every formatter goes through format, which turns seconds into milliseconds and builds a new
 * SimpleDateFormat on each call. normalizeDate goes the other way, so
 * formatDate(normalizeDate("2016年3月7日")) gives "2016-03-07" in the same time zone.
 */
package com.jaldevik.aunt.app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server sends times as epoch seconds in text; each method here formats such a text in the
 * device time zone. Null or empty gives "".
 */
public final class DateUtils {

	private static String format(String seconds, String pattern) {
		// Only null and empty become ""; text that is not a whole number makes parseLong throw
		// NumberFormatException.
		if (TextUtils.isEmpty(seconds)) {
			return "";
		}
		// Example: "1457308800" becomes 1457308800000 ms, midnight UTC on 2016-03-07, which
		// formatDateTime shows as 2016-03-07 08:00 in UTC+8.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long
				.parseLong(seconds) * 1000));
	}

	/** 如 2016-03-07，也是接口的日期参数格式 */
	public static String formatDate(String seconds) {
		return format(seconds, "yyyy-MM-dd");
	}

	/** 如 2016-03-07 14:30 */
	public static String formatDateTime(String seconds) {
		return format(seconds, "yyyy-MM-dd HH:mm");
	}

	/** 如 03-07 14:30 */
	public static String formatTime(String seconds) {
		return format(seconds, "MM-dd HH:mm");
	}

	/** 如 03月07日 */
	public static String formatDay(String seconds) {
		return format(seconds, "MM月dd日");
	}

	/** 如 03.07 */
	public static String formatShortDate(String seconds) {
		return format(seconds, "MM.dd");
	}

	/** 结单日期，如 03-07 */
	public static String formatCloseTime(String seconds) {
		return format(seconds, "MM-dd");
	}

	/**
	 * Turns a date such as "2016年3月7日" into epoch seconds in text; text that does not parse
	 * gives "".
	 */
	public static String normalizeDate(String date) {
		try {
			// Parsing gives local midnight of that day, and dividing by 1000 drops the
			// milliseconds. M and d also accept two digits, so "2016年03月07日" parses the same.
			return String.valueOf(new SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
					.parse(date).getTime() / 1000);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
	}

}
