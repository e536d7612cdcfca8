package com.evlavik.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers. Each call makes its own SimpleDateFormat, which is not thread-safe.
 */
public class DateUtil {

	/** Database-comparable time, also used for firstQueryTime and in tokens and logs. */
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	public static Date getCurrentDate() {
		return new Date();
	}

	public static String getNowPlusTime() {
		return format(new Date(), DATE_TIME);
	}

	public static String getCurrDateTime() {
		return format(new Date(), DATE_TIME);
	}

	/** firstQueryTime of the paged lists, compared with createdate in SQL. */
	public static String getPlusTime(Date date) {
		return format(date, DATE_TIME);
	}

	/** Banner date shown to the user. */
	public static String getPlusTime2(Date date) {
		return format(date, "yyyy-MM-dd");
	}

	/** Notice time shown to the user. */
	public static String getPlusTime3(Date date) {
		return format(date, "yyyy-MM-dd HH:mm");
	}

	/** Sign-up, use and registration time shown to the user. */
	public static String getDateLong(Date date) {
		return format(date, DATE_TIME);
	}

	/**
	 * Whole minutes from one date to the other (the SMS code is valid for 3 minutes).
	 */
	public static long twoDaysBetween(Date from, Date to) {
		return (to.getTime() - from.getTime()) / (60 * 1000L);
	}

	private static String format(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}
}
