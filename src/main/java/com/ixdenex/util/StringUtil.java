/*
 * Formats a float as text with exactly two decimal places, so 2f becomes "2.00".
 */
package com.ixdenex.util;

import java.text.DecimalFormat;

public class StringUtil {
    public static String formatFloatString(float f){
        DecimalFormat decimalFormat= new DecimalFormat("0.00");
        //format 返回的是字符串
        return decimalFormat.format(f);
    }

}
