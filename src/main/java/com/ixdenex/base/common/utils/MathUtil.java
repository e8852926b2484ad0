/*
 * Clamps a float into a closed range by capping it at max and then raising it to min, so
 * constrain(0, 10, 12) gives 10 and constrain(0, 10, -3) gives 0.
 */
package com.ixdenex.base.common.utils;

/**
 * 数学小工具
 */
public class MathUtil {

    /** 把 value 限制在 [min, max] 之间 */
    public static float constrain(float min, float max, float value) {
        return Math.max(min, Math.min(max, value));
    }
}
