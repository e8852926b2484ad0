/*
 * Turns text into a keypad digit string, used to search items by number keys.
 */
package com.ixdenex.dish.inner.utils;

import java.util.Locale;

/**
 * 把字母串转成九宫格 (T9) 数字串，用于按数字键搜索商品：
 * abc→2 def→3 ghi→4 jkl→5 mno→6 pqrs→7 tuv→8 wxyz→9，数字原样保留，其它字符去掉。
 */
public class T9Util {

    private T9Util() {
    }

    /**
     * Null gives "". For example, "Ab1!" is lowered to "ab1!"; a and b become 2, 1 stays, and ! is
     * dropped, giving "221". Letters outside a–z, such as Chinese characters, are dropped too.
     * Locale.ROOT keeps the lowering the same whatever the device language is.
     */
    public static String formatStringToT9(String str) {
        if (str == null) {
            return "";
        }
        String lower = str.toLowerCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if (c >= 'a' && c <= 'z') {
                sb.append(letterToDigit(c));
            }
        }
        return sb.toString();
    }

    private static char letterToDigit(char c) {
        // Only called with a–z. Each branch tests the last letter of a key group, so w–z fall
        // through to 9.
        if (c <= 'c') {
            return '2';
        } else if (c <= 'f') {
            return '3';
        } else if (c <= 'i') {
            return '4';
        } else if (c <= 'l') {
            return '5';
        } else if (c <= 'o') {
            return '6';
        } else if (c <= 's') {
            return '7';
        } else if (c <= 'v') {
            return '8';
        }
        return '9';
    }
}
