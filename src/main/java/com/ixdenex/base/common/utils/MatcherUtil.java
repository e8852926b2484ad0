/*
 * Regex checks for phone numbers, e-mail, digits and Chinese text, plus an InputFilter that strips
 * emoji-like characters while typing. The checks give false for null and match the whole string,
 * except isContainChinese, which looks for any one match. emojiVerify adds its filter to the
 * existing ones, while exceptEmojiVerify replaces them all.
 */
package com.ixdenex.base.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 文字格式校验与输入过滤
 */
public class MatcherUtil {

    /**
     * A 1, then a digit from 3 to 9, then nine digits: "13800138000" matches, "12800138000" does
     * not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE = Pattern.compile("^(1[3-9]\\d{9})|(0\\d{2,3}-?\\d{7,8})|(\\d{7,8})$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** 11 位手机号 */
    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    /** 手机号或固定电话 */
    public static boolean isPhoneNum(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /** 全部是数字 */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /** 输入框过滤 emoji（保留已有的其它过滤器） */
    public static void emojiVerify(EditText editText) {
        if (editText == null) return;
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = EMOJI_FILTER;
        editText.setFilters(filters);
    }

    /** 输入框过滤 emoji，并限制最多 maxLength 个字符 */
    public static void exceptEmojiVerify(EditText editText, int maxLength) {
        if (editText == null) return;
        // Existing filters are replaced, so a maxLength set in the layout is dropped in favour of
        // maxLength.
        editText.setFilters(new InputFilter[]{EMOJI_FILTER, new InputFilter.LengthFilter(maxLength)});
    }

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // sb stays null while nothing is removed, and returning null lets the EditText keep
            // source unchanged. Once an emoji is found, sb starts with the characters before it
            // and then collects only the non-emoji ones, so "a😀b" becomes "ab".
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmojiChar(c)) {
                    if (sb == null) sb = new StringBuilder(source.subSequence(start, i));
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            return sb == null ? null : sb.toString();
        }
    };

    /**
     * Works per char, so any surrogate is removed, which strips every character outside the Basic
     * Multilingual Plane, not only emoji. It also removes the listed symbol and arrow ranges, the
     * zero-width joiner U+200D and the variation selector U+FE0F.
     */
    private static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0x200D || c == 0xFE0F
                || (c >= 0x2190 && c <= 0x21FF);
    }
}
