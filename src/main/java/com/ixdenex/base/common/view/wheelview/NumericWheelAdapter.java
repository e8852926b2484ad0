/*
 * Maps a zero-based index to the number minValue + index × skip and returns it as text.
 */
package com.ixdenex.base.common.view.wheelview;

/**
 * 数字滚轮的数据：从 minValue 到 maxValue，步长 skip
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private int skip = 1;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        int value = minValue + index * skip;
        // With a format such as "%02d", 5 becomes "05"; without a format, the number is written in
        // plain decimal.
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    public int getItemsCount() {
        // Integer division drops a partial last step. For example, 0 to 59 with skip 5 gives 59 /
        // 5 + 1 = 12 items, from 0 to 55.
        return (maxValue - minValue) / skip + 1;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        // Clamped to at least 1 so that getItemsCount never divides by zero.
        this.skip = Math.max(1, skip);
    }
}
