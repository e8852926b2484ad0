/*
 * Masks and validates personal data for display. getCardIdPrint hides part of an identifier, using
 * a rule chosen by MatcherUtil.isMobile and then by length. checkPhone matches PHONE_REGEX, and
 * blurPhone masks the middle four digits only of a value that passes checkPhone.
 * nameDesensitization keeps a name's first and last characters. Every method is static and no
 * state is kept between calls.
 */
package com.ixdenex.base.common.utils;

import android.text.TextUtils;

/**
 * 手机号工具类
 *
 */

public class PhoneUtil {

    /**
     * Matches exactly 11 digits: a leading 1, a second digit from 2 to 9, then nine more digits,
     * e.g. 13812345678.
     */
    public final static String PHONE_REGEX = "^1" +
            "(2[0-9]|3[0-9]|4[0-9]|5[0-9]|6[0-9]|7[0-9]|8[0-9]|9[0-9])" +
            "\\d{8}$";

    /**
     * Captures the first three and last four digits so the replacement keeps them and writes ****
     * over the four between: 13812345678 becomes 138****5678.
     */
    public final static String PHONE_BLUR_REGEX = "(\\d{3})\\d{4}(\\d{4})";
    public final static String PHONE_BLUR_REPLACE_REGEX = "$1****$2";

    public static String getCardIdPrint(String cardId) {
        String printCardId = "";
        // Null or empty input returns an empty string. The branches below are exclusive and tried
        // in order, so a value isMobile accepts is never masked by the length rules.
        if (TextUtils.isEmpty(cardId)) {
            return printCardId;
        }
        int cardLength = cardId.length();
        //手机号
        if (MatcherUtil.isMobile(cardId)) {
            // Mobile branch masks indices 3 to 6, keeping the first three characters and
            // everything from index 7 on.
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < cardLength; i++) {
                char c = cardId.charAt(i);
                if ((i >= 3) && (i <= 6)) {
                    result.append('*');
                } else {
                    result.append(c);
                }
            }
            printCardId = result.toString();
        } else if ((cardLength >= 3) && (cardLength <= 6)) {
            // Lengths 3 to 6 keep only the last two characters: "12345" masks indices 0 to 2 and
            // gives "***45".
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < cardLength; i++) {
                char c = cardId.charAt(i);
                if ((i >= 0) && (i <= cardLength - 3)) {
                    result.append('*');
                } else {
                    result.append(c);
                }
            }
            printCardId = result.toString();
        } else if (cardLength >= 7) {
            // Seven or more characters keep only the last four: a 10-character value masks indices
            // 0 to 5.
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < cardLength; i++) {
                char c = cardId.charAt(i);
                if ((i >= 0) && (i <= cardLength - 5)) {
                    result.append('*');
                } else {
                    result.append(c);
                }
            }
            printCardId = result.toString();

        } else if (cardLength <= 2) {
            // One or two characters mask only the first, so "AB" becomes "*B" and "A" becomes "*".
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < cardLength; i++) {
                char c = cardId.charAt(i);
                if (i == 0) {
                    result.append('*');
                } else {
                    result.append(c);
                }
            }
            printCardId = result.toString();
        }
        return printCardId;
    }

    /**
     * 校验手机号
     *
     * @param phone 手机号
     * @return {@code true} 如果是手机号, {@code false}
     */
    public static final boolean checkPhone(String phone) {
        // Blank input, as StringUtils.isBlank judges it, fails before the regex is tried.
        if (StringUtils.isBlank(phone)) {
            return false;
        } else {
            return phone.matches(PHONE_REGEX);
        }
    }

    /**
     * 模糊化手机号码
     *
     * @param phone 手机号
     */
    public static final String blurPhone(String phone) {
        // Values failing checkPhone are returned unmasked.
        if (!checkPhone(phone)) {
            return "" + phone;
        } else {
            return phone.replaceAll(PHONE_BLUR_REGEX, PHONE_BLUR_REPLACE_REGEX);
        }
    }


    /**
     * 对姓名进行脱敏处理
     *
     * @param name 姓名
     */
    public static String nameDesensitization(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        char[] nameChar = name.toCharArray();

        String desensitization = null;
        // A single character is returned unchanged.
        if (nameChar.length == 1) {
            desensitization = name;
        }
        if (nameChar.length == 2) {
            desensitization = nameChar[0] + "*";

        }
        if (nameChar.length > 2) {
            // The middle collapses to one asterisk whatever its length: "ABCD" becomes "A*D".
            desensitization = nameChar[0] + "*" + nameChar[nameChar.length - 1];
        }
        return desensitization;
    }
}
