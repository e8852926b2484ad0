/*
 * Holds the settings for one printed line or block: a font size code, a style code from
 * PrintFormatConstants, a fill string, a bold flag, up to four column texts and an image value.
 * Defaults are the normal font size, the normal style, a single space as fill, not bold, and empty
 * strings for every text. A default-built instance therefore describes plain, left-aligned, empty
 * text. The constructors differ only in how many of these values they set, and any field they
 * leave out keeps its default. Every field has a plain getter and setter, so the object stays
 * mutable after construction.
 */
package com.ixdenex.print.inner.format;

/**
 * Implementing the constants interface lets this class use the style and font-size codes without
 * the interface prefix.
 */
public class PrintFormat implements PrintFormatConstants {

    /**
     * 打印字体大小
     */
    private int fontSize = PrintFormatConstants.FONT_SIZE_W1_H1;
    /**
     * 打印类型  替换打印 右对齐  默认
     */
    private int printStyle = PrintFormatConstants.STYLE_NORMAL;
    /**
     * 填充符号
     */
    private String patchChar = " ";
    /**
     * 加粗
     */
    private boolean bold = false;
    /**
     * 名称 打印内容
     */
    private String content = "";
    /**
     * 中间内容
     */
    private String middleContent = "";
    /**
     * 右边内容
     */
    private String rightContent = "";
    /**
     * 第四列内容
     */
    private String fourth = "";
    /**
     * 打印图片
     */
    private String image = "";

    /**
     * Keeps every default: normal font size, normal style, space fill, not bold, empty texts and
     * empty image.
     */
    public PrintFormat() {
    }

    /**
     * Single-column form: the middle, right, fourth and image values keep their empty defaults.
     */
    public PrintFormat(int fontSize, int printStyle, String patchChar, boolean bold, String content) {
        this.fontSize = fontSize;
        this.printStyle = printStyle;
        this.patchChar = patchChar;
        this.bold = bold;
        this.content = content;
    }

    /**
     * Like the single-column form, but it also stores the image value exactly as given, with no
     * check on it.
     */
    public PrintFormat(int fontSize, int printStyle, String patchChar, boolean bold, String content, String image) {
        this.fontSize = fontSize;
        this.printStyle = printStyle;
        this.patchChar = patchChar;
        this.bold = bold;
        this.content = content;
        this.image = image;
    }

    /**
     * Three-column form: it sets the left, middle and right texts, and the fourth text and the
     * image stay empty.
     */
    public PrintFormat(int fontSize, int printStyle, String patchChar, boolean bold, String content, String middleContent, String rightContent) {
        this.fontSize = fontSize;
        this.printStyle = printStyle;
        this.patchChar = patchChar;
        this.bold = bold;
        this.content = content;
        this.middleContent = middleContent;
        this.rightContent = rightContent;
    }

    /**
     * Four-column form: only the image keeps its default.
     */
    public PrintFormat(int fontSize, int printStyle, String patchChar, boolean bold, String content, String middleContent, String rightContent, String fourth) {
        this.fontSize = fontSize;
        this.printStyle = printStyle;
        this.patchChar = patchChar;
        this.bold = bold;
        this.content = content;
        this.middleContent = middleContent;
        this.rightContent = rightContent;
        this.fourth = fourth;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getPrintStyle() {
        return printStyle;
    }

    public void setPrintStyle(int printStyle) {
        this.printStyle = printStyle;
    }

    public String getPatchChar() {
        return patchChar;
    }

    /**
     * The fill is a String, not a char, so it can hold several characters or null; nothing here
     * checks its length.
     */
    public void setPatchChar(String patchChar) {
        this.patchChar = patchChar;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMiddleContent() {
        return middleContent;
    }

    public void setMiddleContent(String middleContent) {
        this.middleContent = middleContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }
}
