/*
 * Enums whose strings are the markers written in a receipt line's "^{...}" prefix. They cover font
 * size, bold, alignment and special print kinds, and each getter returns the exact marker text.
 */
package com.norlarix.print.format;

/**
 * 小票行属性标记 (写在行首 "^{...}" 中)：字号、加粗、对齐与特殊打印类型
 */
public class PrintStyle {

    /** 字号：1X 普通，2X 倍高，3X 倍宽，4X 倍宽倍高 */
    public enum FONT_SIZE {
        FONT_SIZE_1X("1X"), FONT_SIZE_2X("2X"), FONT_SIZE_3X("3X"), FONT_SIZE_4X("4X");

        private final String fontSize;

        FONT_SIZE(String fontSize) {
            this.fontSize = fontSize;
        }

        public String getFontSize() {
            return fontSize;
        }
    }

    /** 加粗标记 "#B" */
    public enum FONT_BOLD {
        /**
         * FONT_NO_BOLD returns an empty string, so appending it adds nothing to the marker.
         */
        FONT_NO_BOLD(""), FONT_BOLD("#B");

        private final String fontBold;

        FONT_BOLD(String fontBold) {
            this.fontBold = fontBold;
        }

        public String getFontBold() {
            return fontBold;
        }
    }

    /** 对齐标记："_L" 左，"_C" 中，"_R" 右 */
    public enum ALIGN_STYLE {
        /**
         * Each alignment marker starts with "_", while bold starts with "#".
         */
        ALIGN_LEFT("_L"), ALIGN_CENTER("_C"), ALIGN_RIGHT("_R");

        private final String alignType;

        ALIGN_STYLE(String alignType) {
            this.alignType = alignType;
        }

        public String getAlignType() {
            return alignType;
        }
    }

    /** 特殊打印类型标记 */
    public enum PRINT_TYPE {
        /** 整行填充 */
        PRINT_FULL_LINE("^FL"),
        /** 按对齐方式以指定符号补齐 */
        PRINT_REPLACE_PATHC("^REP"),
        /** 条形码 */
        PRINT_BAR_CODE("^BC"),
        /** 图片 */
        PRINT_IMAGE("^I"),
        /** 切纸 */
        PRINT_CUT_PAPER("^CUT"),
        /** 蜂鸣 */
        PRINT_BEEP("^BEEP"),
        /** 二维码 */
        PRINT_QRCODE("^QRC");

        /**
         * All special-type markers start with "^".
         */
        private final String printType;

        PRINT_TYPE(String printType) {
            this.printType = printType;
        }

        public String getPrintType() {
            return printType;
        }
    }
}
