/*
 * Does money and quantity arithmetic by turning each double into a BigDecimal through its decimal
 * string, computing there and converting back. Rounding helpers set a fixed scale with HALF_UP or
 * DOWN, and formatting helpers build text from the rounded value.
 */
package com.ixdenex.base.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额/数量计算：用 BigDecimal 做加减乘除，避免 double 的精度误差
 */
public class DoubleUtil {

    /** Kotlin 风格的调用 (DoubleUtil.INSTANCE.maybe(...)) 用 */
    public static final DoubleUtil INSTANCE = new DoubleUtil();

    /** 除法默认精度 */
    private static final int DEF_DIV_SCALE = 10;

    private static BigDecimal big(double v) {
        // Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1, and add(0.1,
        // 0.2) returns 0.3 rather than 0.30000000000000004.
        return new BigDecimal(Double.toString(v));
    }

    private static double round(double v, int scale, RoundingMode mode) {
        // NaN and infinities are returned unchanged, because their string forms cannot become a
        // BigDecimal.
        if (Double.isNaN(v) || Double.isInfinite(v)) return v;
        return big(v).setScale(scale, mode).doubleValue();
    }

    public static double add(double v1, double v2) {
        return big(v1).add(big(v2)).doubleValue();
    }

    public static double add(double v1, double v2, double v3) {
        return big(v1).add(big(v2)).add(big(v3)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return big(v1).subtract(big(v2)).doubleValue();
    }

    /** 连减：第一个数依次减去其后的各数 */
    public static double subExtend(double... values) {
        // A null or empty argument list gives 0, and a single value is returned as is.
        if (values == null || values.length == 0) return 0;
        BigDecimal result = big(values[0]);
        for (int i = 1; i < values.length; i++) result = result.subtract(big(values[i]));
        return result.doubleValue();
    }

    /** 减法后保留两位小数 */
    public static double subMybe(double v1, double v2) {
        return maybe(sub(v1, v2));
    }

    public static double mul(double v1, double v2) {
        return big(v1).multiply(big(v2)).doubleValue();
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /** 除法，结果按 scale 位小数四舍五入；除数为 0 时为 0 */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) throw new IllegalArgumentException("The scale must be a positive integer or zero");
        // Division by zero returns 0 instead of throwing ArithmeticException. At the default scale
        // of 10, div(1, 3) gives 0.3333333333.
        if (v2 == 0) return 0;
        return big(v1).divide(big(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 加法后保留两位小数 */
    public static double roundAdd(double v1, double v2) {
        return maybe(add(v1, v2));
    }

    /** 减法后保留两位小数 */
    public static double roundSub(double v1, double v2) {
        return maybe(sub(v1, v2));
    }

    /** 四舍五入保留两位小数 */
    public static double maybe(double v) {
        // HALF_UP is applied to the decimal string: 2.345 gives 2.35, and -2.345 gives -2.35
        // because halves round away from zero.
        return round(v, 2, RoundingMode.HALF_UP);
    }

    public static double maybe(Double v) {
        return v == null ? 0 : maybe(v.doubleValue());
    }

    /** 四舍五入保留三位小数 */
    public static double maybe3(double v) {
        return round(v, 3, RoundingMode.HALF_UP);
    }

    /**
     * 称重商品数量按设置取整：0 不取整（两位小数），1 四舍五入取整，2 去尾取整，3 （已乘 10 后）四舍五入取整
     */
    public static double maybeByConfig(double v, int config) {
        switch (config) {
            case 1:
            case 3:
                // Configs 1 and 3 round the same way here, so 2.5 gives 3. Config 2 drops the
                // fraction, so 2.9 gives 2. Any other value keeps two decimals.
                return round(v, 0, RoundingMode.HALF_UP);
            case 2:
                return round(v, 0, RoundingMode.DOWN);
            default:
                return maybe(v);
        }
    }

    /** 向上取整 */
    public static int ceilInt(double v) {
        // Math.ceil rounds toward positive infinity: 2.01 gives 3, and -2.5 gives -2.
        return (int) Math.ceil(v);
    }

    /** 抹分：去掉分位，保留一位小数 */
    public static double retainDecimal(double v) {
        // DOWN truncates toward zero: 12.38 gives 12.3, and -12.38 gives -12.3.
        return round(v, 1, RoundingMode.DOWN);
    }

    /** 四舍五入到角 */
    public static double formatToOneDecimal(double v) {
        return round(v, 1, RoundingMode.HALF_UP);
    }

    /** 四舍五入到元 */
    public static double formatToInteger(double v) {
        return round(v, 0, RoundingMode.HALF_UP);
    }

    /** 两个金额是否相等（比较到分） */
    public static boolean equals(double v1, double v2) {
        // Both sides are rounded to cents first, so 1.004 equals 1.0 while 1.005 (rounded to 1.01)
        // does not. compareTo ignores differences in scale.
        return big(maybe(v1)).compareTo(big(maybe(v2))) == 0;
    }

    /** 金额文字：两位小数 */
    public static String numConvert(double v) {
        // The pattern pads to two places, so 3 gives "3.00", and the separator follows the default
        // locale.
        return new DecimalFormat("0.00").format(big(maybe(v)));
    }

    public static String numConvert(Double v) {
        return numConvert(v == null ? 0 : v.doubleValue());
    }

    /** 数字文字转两位小数的金额文字；不是数字时原样返回 */
    public static String numConvert(String v) {
        if (v == null || v.trim().isEmpty()) return v;
        try {
            return numConvert(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return v;
        }
    }

    /** 价格文字：去掉多余的 0，最多两位小数（12.50 -> 12.5，3.00 -> 3） */
    public static String priceCovert(double v) {
        // toPlainString keeps whole numbers out of exponent form: 100 strips to 1E+2 but prints as
        // "100".
        return big(maybe(v)).stripTrailingZeros().toPlainString();
    }

    public static String priceCovert(Double v) {
        return priceCovert(v == null ? 0 : v.doubleValue());
    }

    /** 价格文字：去掉多余的 0，最多两位小数 */
    public static String formatDouble(double v) {
        return priceCovert(v);
    }

    public static String formatDouble(Double v) {
        return priceCovert(v);
    }

    /** 一位小数的文字 */
    public static String formatOneDouble(double v) {
        // Rounds HALF_UP to one place before formatting, so 2.25 gives "2.3" and 2 gives "2.0".
        return new DecimalFormat("0.0").format(big(round(v, 1, RoundingMode.HALF_UP)));
    }
}
