/*
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" and parses text back to milliseconds. Both
 * directions use the default locale and time zone. Parsing tries three date patterns from longest
 * to shortest, then a plain long, and returns 0 when nothing matches.
 */
package com.norlarix.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式："yyyy-MM-dd HH:mm:ss"
 */
public class TimeFormatUtil {

    private static final String COMM_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PARSE_FORMATS = {COMM_FORMAT, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** 毫秒时间转 "yyyy-MM-dd HH:mm:ss" */
    public static String commFormat(long time) {
        // A new SimpleDateFormat is created on each call because that class is not thread-safe.
        return new SimpleDateFormat(COMM_FORMAT, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 时间文字转毫秒：可为 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm"、"yyyy-MM-dd" 或毫秒数；不能解析时为 0
     */
    public static long String2Long(String time) {
        if (time == null) return 0;
        // Trimming lets input with surrounding spaces still parse.
        String text = time.trim();
        for (String pattern : PARSE_FORMATS) {
            try {
                // Input with minutes only fails the first pattern, because ":ss" is missing, and
                // matches the second. Input with a date only fails the first two, because the
                // space is missing.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        try {
            // A digit-only string such as "1700000000000" fails every date pattern, because the
            // expected "-" is missing, and is read here as milliseconds.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
