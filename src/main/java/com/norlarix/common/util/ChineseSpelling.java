/*
 * Converts text to pinyin one character at a time. Han characters go through a lazily created ICU
 * Han-Latin then Latin-ASCII transliterator, and all other characters are copied unchanged.
 * Callers must call setResource and then getSpelling on the shared singleton. The resource is one
 * instance field, so getSpelling reads whatever was set last.
 */
package com.norlarix.common.util;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音（全拼，小写，无分隔）。用法：setResource 后 getSpelling。
 */
public class ChineseSpelling {

    private static final ChineseSpelling INSTANCE = new ChineseSpelling();
    /**
     * Shared by all callers. It is created on first use inside the synchronized pinyinOf.
     */
    private static Transliterator transliterator;

    private String resource;

    public static ChineseSpelling getInstance() {
        return INSTANCE;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSpelling() {
        return toPinyin(resource);
    }

    /**
     * Each character is transliterated alone, so the spelling never depends on neighbouring
     * characters. The result is trimmed and lowercased, with Latin-ASCII removing the tone marks.
     */
    static synchronized String pinyinOf(char c) {
        if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        return transliterator.transliterate(String.valueOf(c)).trim().toLowerCase(Locale.ROOT);
    }

    static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    private static String toPinyin(String text) {
        // A null resource yields an empty string, not an exception.
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Non-Han characters keep their case. For "A" followed by a Han character, the result
            // is "A" plus that character's lowercase pinyin.
            sb.append(isChinese(c) ? pinyinOf(c) : String.valueOf(c));
        }
        return sb.toString();
    }
}
