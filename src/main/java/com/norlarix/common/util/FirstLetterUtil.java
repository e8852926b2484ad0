/*
 * Builds an uppercase initials string. A Han character contributes the first letter of its pinyin
 * from ChineseSpelling, and every other character is kept as it is before the whole result is
 * uppercased.
 */
package com.norlarix.common.util;

import java.util.Locale;

/**
 * 汉字拼音首字母（大写）；非汉字按原字符（字母转大写）
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (ChineseSpelling.isChinese(c)) {
                String pinyin = ChineseSpelling.pinyinOf(c);
                // A Han character with an empty transliteration is dropped, so the output can be
                // shorter than the input.
                if (!pinyin.isEmpty()) sb.append(pinyin.charAt(0));
            } else {
                sb.append(c);
            }
        }
        // Uppercasing the whole result also uppercases the Latin letters that were copied from the
        // input.
        return sb.toString().toUpperCase(Locale.ROOT);
    }
}
