/*
 * Carries one piece of text to print together with how it should look. Font size, boldness and
 * alignment start at 1x size, not bold and left-aligned, so a caller sets only what differs. The
 * width ratio is this piece's percentage of the line when several pieces share one row.
 */
package com.norlarix.print.format;

/**
 * 一段待打印的文字及其格式
 */
public class TextPrintFormat {

    private String content;
    /**
     * The setters store whatever they are given, null included, and replace these defaults.
     */
    private PrintStyle.FONT_SIZE fontSize = PrintStyle.FONT_SIZE.FONT_SIZE_1X;
    private PrintStyle.FONT_BOLD isBold = PrintStyle.FONT_BOLD.FONT_NO_BOLD;
    private PrintStyle.ALIGN_STYLE alignStyle = PrintStyle.ALIGN_STYLE.ALIGN_LEFT;
    /** 多列打印时该列所占宽度的百分比，0 为未指定 */
    private int widthRatio;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PrintStyle.FONT_SIZE getFontSize() {
        return fontSize;
    }

    public void setFontSize(PrintStyle.FONT_SIZE fontSize) {
        this.fontSize = fontSize;
    }

    public PrintStyle.FONT_BOLD getIsBold() {
        return isBold;
    }

    public void setIsBold(PrintStyle.FONT_BOLD isBold) {
        this.isBold = isBold;
    }

    public PrintStyle.ALIGN_STYLE getAlignStyle() {
        return alignStyle;
    }

    public void setAlignStyle(PrintStyle.ALIGN_STYLE alignStyle) {
        this.alignStyle = alignStyle;
    }

    public int getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }
}
