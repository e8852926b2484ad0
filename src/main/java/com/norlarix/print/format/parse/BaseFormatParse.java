/*
 * Helpers split a text line into an uppercase attribute tag, its remaining content, a bracketed
 * parameter string and an angle-bracketed QR logo name; subclasses implement format to build a
 * byte array from a list of lines.
 */
package com.norlarix.print.format.parse;

import android.text.TextUtils;

import java.util.List;

public abstract class BaseFormatParse {

    // A line may start with an attribute prefix "^{ATTR}" followed by its content
    protected String getAttribute(String text) {
        int attrStart = text.indexOf("^{");
        // Uses the first "}" anywhere, so "^{b}x" gives "B"; lines without a leading "^{" give "".
        int attrEnd = text.indexOf("}");
        if (attrStart == 0 && attrEnd > attrStart) {
            return text.substring(attrStart + 2, attrEnd).toUpperCase();
        } else {
            return "";
        }
    }

    protected String getContent(String text) {
        int attrStart = text.indexOf("^{");
        int attrEnd = text.indexOf("}");
        if (attrStart == 0 && attrEnd > attrStart) {
            // Drops everything through the first "}", so "^{B}hi" gives "hi".
            return text.substring(attrEnd + 1);
        }
        return text;
    }

    protected String getParams(String text) {
        int start = text.indexOf("[");
        int end = text.indexOf("]");
        // Only the first "[" and first "]" count, so "a[x]b" gives "x".
        if (start >= 0 && end > start) {
            return text.substring(start + 1, end);
        } else {
            return "";
        }
    }

    protected String getQRCodeCenterLogo(String text){
        int start = text.indexOf("<");
        int end = text.indexOf(">");
        if (start >= 0 && end > start) {
            return text.substring(start + 1, end);
        } else {
            return "";
        }
    }

    protected String getQRCodeContent(String text){
        String logo = getQRCodeCenterLogo(text);
        if(!TextUtils.isEmpty(logo)){
            // Removes every "<logo>" occurrence, so "abc<L>" gives "abc".
            return text.replace("<" + logo + ">", "");
        }
        return text;
    }

    public abstract byte[] format(List<String> contentList);
}
