/*
 * Converts between date strings, Date, Calendar and millisecond values, and derives day offsets,
 * day bounds, weekdays and differences. Every parse goes through strToDate, which returns null for
 * blank or unparseable text. Each caller turns that null into "", 0, the current time or the input
 * string. Formatting and parsing use the device default locale and time zone.
 */
package com.ixdenex.base.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE = "yyyy-MM-dd";

    private static SimpleDateFormat format(String pattern) {
        // A new formatter is made for each call because SimpleDateFormat is not thread-safe, and a
        // shared instance could corrupt results across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String formatDate(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    public static String formatDate(Long time, String pattern) {
        // A null Long gives "" instead of throwing on unboxing.
        return time == null ? "" : formatDate(time.longValue(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : format(pattern).format(date);
    }

    /** 字符串转日期，不能解析时返回 null */
    public static Date strToDate(String str, String pattern) {
        if (str == null || str.trim().isEmpty()) return null;
        try {
            // parse reads from the start and ignores trailing text, so a date-time string also
            // parses with DATE and keeps only the date. The default lenient mode rolls
            // out-of-range fields over instead of rejecting them.
            return format(pattern).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** 字符串按格式转毫秒，不能解析时返回 0 */
    public static long strDateToLong(String str, String pattern) {
        Date date = strToDate(str, pattern);
        // 0 is also the epoch instant, so a failed parse cannot be told apart from it.
        return date == null ? 0 : date.getTime();
    }

    public static Date getDateFromFormatString(String str, String pattern) {
        return strToDate(str, pattern);
    }

    /** 用一种格式解析，再用另一种格式输出；不能解析时原样返回 */
    public static String strToStringDate(String str, String fromPattern, String toPattern) {
        Date date = strToDate(str, fromPattern);
        // Null, blank or unparseable input is returned exactly as given.
        return date == null ? str : formatDate(date, toPattern);
    }

    /** 字符串按格式转日历，不能解析时为当前时间 */
    public static Calendar getStrCalendar(String str, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = strToDate(str, pattern);
        if (date != null) calendar.setTime(date);
        return calendar;
    }

    /** "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳字符串 */
    public static String dateToStamp(String str) {
        Date date = strToDate(str, DATE_TIME);
        return date == null ? "" : String.valueOf(date.getTime());
    }

    /** 毫秒时间戳字符串转 "yyyy-MM-dd HH:mm:ss" */
    public static String stampToDate(String stamp) {
        try {
            // A null, blank or non-numeric stamp throws inside this block, and the catch turns it
            // into "".
            return formatDate(Long.parseLong(stamp.trim()), DATE_TIME);
        } catch (Exception e) {
            return "";
        }
    }

    /** 毫秒时间戳字符串转 "yyyy-MM-dd" */
    public static String stampToDateBirthday(String stamp) {
        try {
            return formatDate(Long.parseLong(stamp.trim()), DATE);
        } catch (Exception e) {
            return "";
        }
    }

    /** 昨天 yyyy-MM-dd */
    public static String getYesterday() {
        return formatDate(addDay(new Date(), -1), DATE);
    }

    /** 7 天前（含今天共 7 天）的日期 yyyy-MM-dd */
    public static String get7Day() {
        // The offset is -6, not -7, because today plus the six days before it make seven.
        return formatDate(addDay(new Date(), -6), DATE);
    }

    /** 7 天前那天的零点 */
    public static Date get7DayBefore(Date date) {
        return getStartDate(addDay(date, -6));
    }

    public static Date addDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries across month and year ends; for example, the first day of a month
        // minus one day is the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** date 之前 space 天的日期（space 为负时在之后） */
    public static Date findDatesBySpace(Date date, int space) {
        return addDay(date, -space);
    }

    /** 与 date 相隔 space 天的日期，按格式输出 */
    public static String getDataFromSpec(Date date, int space, String pattern) {
        return formatDate(addDay(date, space), pattern);
    }

    /** 当天 00:00:00.000 */
    public static Date getStartDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** 当天 23:59:59.999 */
    public static Date getEndDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartDate(date));
        // The start of the next day minus 1 ms, which stays correct across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) return false;
        // Compares calendar dates in the default time zone, so two instants minutes apart on
        // either side of midnight count as different days.
        return formatDate(date1, DATE).equals(formatDate(date2, DATE));
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    /** date 晚于当前时间 */
    public static boolean isOverNow(Date date) {
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    /** 两个 "yyyy-MM-dd HH:mm:ss" 时间之间按毫秒算相差的整天数（后减前） */
    public static int differentDaysByMillisecond(String start, String end) {
        Date d1 = strToDate(start, DATE_TIME);
        Date d2 = strToDate(end, DATE_TIME);
        // Each side separately falls back to a date-only parse, so a full date-time string and a
        // bare date can be mixed.
        if (d1 == null) d1 = strToDate(start, DATE);
        if (d2 == null) d2 = strToDate(end, DATE);
        if (d1 == null || d2 == null) return 0;
        // Integer division truncates toward zero: 36 hours apart gives 129600000 / 86400000 = 1,
        // and -36 hours gives -1.
        return (int) ((d2.getTime() - d1.getTime()) / (1000L * 3600 * 24));
    }

    /** 时间 time 距今的天数（time 在将来时为负） */
    public static int getDayByDate(long time) {
        // Truncates toward zero, so a time 47 hours ago counts as 1 day and one 23 hours ahead
        // counts as 0.
        return (int) ((System.currentTimeMillis() - time) / (1000L * 60 * 60 * 24));
    }

    /** end 与 start 之间相差的分钟数 */
    public static int getMinuteByDate(long end, long start) {
        // Truncates toward zero; for example, a 90-second span gives 1.
        return (int) ((end - start) / (1000L * 60));
    }

    /** "yyyy-MM-dd..." 是星期几："1"(周一) ~ "7"(周日) */
    public static String week(String str) {
        Date date = strToDate(str, DATE);
        // Unparseable input falls back to today's weekday instead of failing.
        return getWeekOfDate(date == null ? new Date() : date);
    }

    /** date 是星期几："1"(周一) ~ "7"(周日) */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 1 makes Monday 1 and
        // Sunday 0, and Sunday is then mapped to 7.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return String.valueOf(day == 0 ? 7 : day);
    }

    /** date 加上 hours 小时后的 "yyyy-MM-dd HH:mm:ss"；date 为 null 时为 "" */
    public static String findDatesHourBySpace(Date date, int hours) {
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding hours carries into the date, so 23:00 plus 2 hours gives 01:00 on the next day.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return formatDate(calendar.getTime(), DATE_TIME);
    }
}
