/*
 * Lets Html.fromHtml style one custom tag name with a text colour and a pixel font size. Each
 * opening tag records its start offset and raw attribute values on a stack. The matching closing
 * tag pops the newest record and spans the text written since then. Attributes are read from the
 * parser's internal element by reflection, and a failure there or in parsing a value drops only
 * that style.
 */
package com.ixdenex.dish.inner.widget;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html.fromHtml 的自定义标签：&lt;tagName color='#rrggbb' size='32px'&gt;文字&lt;/tagName&gt;，
 * 给标签内的文字设置颜色与像素字号 (系统的 font 标签不支持像素字号)。
 */
public class MyHtmlTagHandler implements Html.TagHandler {

    private final String tagName;
    /**
     * Stack of open tags, so nested tags of the same name close innermost first: in <t
     * color='#ff0000'>a<t size='20px'>b</t></t> the inner mark starts at 1 and spans only b, the
     * outer one spans ab.
     */
    private final Deque<Mark> marks = new ArrayDeque<>();

    public MyHtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are matched case-insensitively; every other tag is left to Html's own
        // handling.
        if (!tagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            Attributes attributes = getAttributes(xmlReader);
            String color = attributes == null ? null : attributes.getValue("color");
            String size = attributes == null ? null : attributes.getValue("size");
            marks.push(new Mark(output.length(), color, size));
        } else if (!marks.isEmpty()) {
            Mark mark = marks.pop();
            int end = output.length();
            // Nothing was written inside the tag, for example an empty element, so no zero-length
            // span is set.
            if (mark.start >= end) {
                return;
            }
            if (mark.color != null) {
                try {
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(mark.color)), mark.start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                    // 颜色写法不对时不设颜色
                }
            }
            if (mark.size != null) {
                // Only the number is kept: " 32PX " becomes "32" and gives a 32-pixel span, while
                // "2.5px" fails parseInt and leaves the size unset.
                String px = mark.size.trim().toLowerCase().replace("px", "");
                try {
                    output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(px)), mark.start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException ignored) {
                    // 字号写法不对时不设字号
                }
            }
        }
    }

    /**
     * TagHandler 拿不到属性，从解析器 (TagSoup) 当前元素里读取
     */
    private static Attributes getAttributes(XMLReader xmlReader) {
        try {
            // Reads the element the parser is currently building through its private field names;
            // any reflection error returns null, so the tag still gets a mark but with no styles.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return (Attributes) attsField.get(element);
        } catch (Exception e) {
            return null;
        }
    }

    private static class Mark {
        final int start;
        final String color;
        final String size;

        Mark(int start, String color, String size) {
            this.start = start;
            this.color = color;
            this.size = size;
        }
    }
}
