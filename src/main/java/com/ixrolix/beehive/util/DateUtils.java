/*
 * Formats and parses dates and durations as Chinese text. Each call builds a new SimpleDateFormat
 * or Calendar with Locale.CHINA in the default time zone, so no formatter is shared between calls.
 */
package com.ixrolix.beehive.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Millisecond units used by getBetween and formatBeforeDate.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatDateCustom(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "周日" … "周六". */
    public static String date2Week(Date date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one indexes weekDays
        // from 周日.
        return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Millis in the given pattern; "" for null. */
    public static String formatDate(Long time, String pattern) {
        return time == null ? "" : formatDateCustom(new Date(time), pattern);
    }

    /** Millis as yyyy-MM-dd. */
    public static String formatDate(long time) {
        return formatDateCustom(new Date(time), "yyyy-MM-dd");
    }

    /** Millis as HH:mm. */
    public static String formatDataTime(long time) {
        return formatDateCustom(new Date(time), "HH:mm");
    }

    /** Duration from start to end, e.g. "1天2小时5分钟", "2小时5分钟", "5分钟". */
    public static String getBetween(long start, long end) {
        // An end before start counts as a zero span, which gives "0分钟".
        long span = Math.max(0, end - start);
        long days = span / DAY;
        // Hours are what is left after whole days, and minutes what is left after whole hours;
        // seconds are dropped. For example, 26h 5m 30s gives 1天2小时5分钟.
        long hours = span % DAY / HOUR;
        long minutes = span % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are written whenever days are, even at zero, as in "1天0小时5分钟".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(minutes).append("分钟").toString();
    }

    /** Days left from current until expire, e.g. "3天后到期"; "已到期" when none are left. */
    public static String formatBeforeDate(long expire, long current) {
        long span = expire - current;
        if (span <= 0) {
            return "已到期";
        }
        // Rounds up to whole days: 1 ms left gives 1天, and 24 h plus 1 ms gives 2天.
        return ((span + DAY - 1) / DAY) + "天后到期";
    }

    /**
     * Throws ParseException when the start of text does not match pattern.
     */
    public static Date string2Date(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }
}
