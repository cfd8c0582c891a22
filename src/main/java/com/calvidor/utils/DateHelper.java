/*
 * Counts calendar days between today and a date. Both are first moved to local midnight, and
 * negative results are clamped to zero.
 */
package com.calvidor.utils;

import java.util.Calendar;
import java.util.Date;

public class DateHelper {
	/**
	 * Three-letter month names with index 0 for January, matching Calendar.MONTH.
	 */
	public static final String[] MONTH = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
			"Sep", "Oct", "Nov", "Dec" };

	private static final long DAY = 24L * 60 * 60 * 1000;

	private static long startOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * Whole days from today until the date; 0 when it is today or past.
	 */
	public static long getDaysBefore(Date date) {
		// Rounding instead of truncating keeps a day with a daylight-saving shift at one: a
		// 23-hour gap gives 0.958, which rounds to 1.
		return Math.max(0, Math.round((startOfDay(date) - startOfDay(new Date())) / (double) DAY));
	}

	/**
	 * Whole days from the date until today; 0 when it is today or later.
	 */
	public static long getDaysAfter(Date date) {
		return Math.max(0, Math.round((startOfDay(new Date()) - startOfDay(date)) / (double) DAY));
	}
}
