/*
 * Defines the integer codes shared by the print format classes: nine style codes, 0 through 8, and
 * four font-size codes. A class that implements this interface, as PrintFormat does, can use them
 * without qualification.
 */
package com.ixdenex.print.inner.format;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PrintFormatConstants {
    /**
     * An empty marker with SOURCE retention, so it is dropped at compile time; neither it nor
     * FontSize is read at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Style {

    }

    /**
     * 正常打印 居左
     */
    int STYLE_NORMAL = 0;
    /**
     * 居中打印
     */
    int STYLE_ALIGN_CENTER = 1;
    /**
     * 居右打印
     */
    int STYLE_ALIGN_RIGHT = 2;
    /**
     * 两列打印
     */
    int STYLE_ALIGN_LEFT_RIGHT = 3;
    /**
     * 三列打印
     */
    int STYLE_ALIGN_LEFT_MIDDLE_RIGHT = 4;
    /**
     * 直接打印替换内容
     */
    int STYLE_FILL_REPLACE_HOLDER = 5;
    /**
     * 打印图片
     */
    int STYLE_PRINT_IMAGE = 6;
    /**
     * 打印走纸换行
     */
    int STYLE_CUT_PAPER = 7;

    /**
     * 四列打印
     */
    int STYLE_ALIGN_FOURTH = 8;

    @Retention(RetentionPolicy.SOURCE)
    @interface FontSize {

    }

    /**
     * 正常字体大小 0x11
     */
    int FONT_SIZE_W1_H1 = 0x11;
    /**
     * 放大一倍字体大小 0x21
     */
    int FONT_SIZE_W2_H1 = 0x21;
    /**
     * 放大一倍字体大小 0x12
     */
    int FONT_SIZE_W1_H2 = 0x12;

    /**
     * 放大一倍字体大小 0x22
     */
    int FONT_SIZE_W2_H2 = 0x22;
}
