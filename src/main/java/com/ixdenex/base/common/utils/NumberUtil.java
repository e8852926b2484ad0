/*
 * Turns text into numbers without ever throwing. Every parser trims the input first. The integer
 * parsers fall back to parsing as a double and truncating, so decimal text still gives a whole
 * number. The two formatting helpers turn doubles into plain decimal text or percent text.
 */
package com.ixdenex.base.common.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * 文字转数字：空值或不能解析的文字得 0 (或 false)，不抛异常
 */
public class NumberUtil {

    private static boolean blank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static int parseInt(String str) {
        if (blank(str)) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                // Fallback for text that is not a plain integer. "12.9" gives 12 and "-3.7" gives
                // -3, because the cast truncates toward zero; "1e3" gives 1000. Values outside the
                // int range saturate at Integer.MAX_VALUE or MIN_VALUE, and "NaN" gives 0.
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static long parseLong(String str) {
        if (blank(str)) return 0L;
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            try {
                // Same fallback for long: decimal or exponent text is truncated, and out-of-range
                // values saturate at the Long limits.
                return (long) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static double parseDouble(String str) {
        if (blank(str)) return 0d;
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static float parseFloat(String str) {
        if (blank(str)) return 0f;
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** "true" (不分大小写) 为 true，其余为 false */
    public static boolean parseBoolean(String str) {
        // The blank check runs first so that trim is never called on null.
        return !blank(str) && Boolean.parseBoolean(str.trim());
    }

    /** 不用科学计数法的数字文字 */
    public static String getBigDouble(double d) {
        // Going through Double.toString keeps the double's short decimal form rather than its
        // exact binary expansion. 1.0E10 becomes "10000000000" and 1.0E-5 becomes "0.000010". NaN
        // or an infinity makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(Double.toString(d)).toPlainString();
    }

    /** 小数转百分比文字：0.06 -> "6%" */
    public static String double2percent(double d) {
        NumberFormat format = NumberFormat.getPercentInstance();
        // Up to two fraction digits, rounded half-even by NumberFormat's default, so 0.123456
        // gives "12.35%". The symbol and grouping follow the default locale.
        format.setMaximumFractionDigits(2);
        return format.format(d);
    }
}
