/*
 * Builds print-line tags for receipts laid out in the older field and line formats, keeping size
 * and alignment rules separate from BaseBasicsFormat.getConfig. One overload reads a ReceiptField
 * and sizes images by font size. The other reads a ReceiptLineBean, whose type and name select a
 * barcode, image or text tag. setInvoiceCode puts the line-bean tag in front of the invoice image
 * path when that file exists.
 */
package com.ixdenex.print.inner.format.base;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptLineBean;

import java.io.File;
import java.util.List;

/**
 * @Description : 用于继承老小票所做的兼容
 */

public class BaseOldFormat extends BaseBasicsFormat {

    /**
     * 获取排版的配置信息. 这个已改造为自己实现. 没有使用公共代码 {@link BaseBasicsFormat#getConfig(ReceiptField)}
     *
     * @param field receipt
     * @return string
     */
    protected String getOldConfig(ReceiptField field) {
        StringBuilder builder = new StringBuilder();
        if ("FieldImage".equals(field.getName())) {
            builder.append("^I");
            builder.append("[");
            // For a field named "FieldImage", font size sets the image box: 16 or more gives
            // 260,260, exactly 14 gives 230,230, and any other size, 15 included, gives 200,200.
            if (16 <= field.getFont_size()) {
                builder.append("260,260");
            } else if (14 == field.getFont_size()) {
                builder.append("230,230");
            } else {
                builder.append("200,200");
            }
            builder.append("]");
        } else {
            int font_size = field.getFont_size();
            if (font_size <= 10) {
                builder.append("1x");
            } else if (font_size <= 14) {
                builder.append("2X");
            } else {
                builder.append("4X");
            }
        }
        // Only 2 and 3 add alignment, so other values leave no suffix, unlike the "_L" default in
        // getConfig.
        if (2 == field.getText_align()) {
            builder.append("_C");
        } else if (3 == field.getText_align()) {
            builder.append("_R");
        }
        if (1 == field.getIs_bold()) {
            builder.append("#B");
        }
        if (builder.length() > 0) {
            return "^{" + builder.toString() + "}";
        }
        return "";
    }

    /**
     * 获取 打印内容的配置信息
     *
     * @param lineBean 字段配置
     * @return String
     */
    protected String getOldConfig(ReceiptLineBean lineBean) {
        StringBuilder builder = new StringBuilder();
        // 就餐码条形码
        if ("img".equals(lineBean.getType()) && "eatingcode".equals(lineBean.getName())) {
            // Barcode height follows font size: 16 gives 120, 14 gives 100 and anything else gives
            // 80. Size 14, unaligned and not bold, yields "^{^BC[100]}".
            builder.append("^BC");
            builder.append("[");
            if (16 == lineBean.getFontsize()) {
                builder.append("120");
            } else if (14 == lineBean.getFontsize()) {
                builder.append("100");
            } else {
                builder.append("80");
            }
            builder.append("]");
        } else if ("img".equals(lineBean.getType())) {
            // 其他的图片
            builder.append("^I");
            builder.append("[");
            if (16 == lineBean.getFontsize()) {
                builder.append("260,260");
            } else if (14 == lineBean.getFontsize()) {
                builder.append("230,230");
            } else {
                builder.append("200,200");
            }
            builder.append("]");
        } else if (16 == lineBean.getFontsize()) {
            builder.append("4X");
        } else if (14 == lineBean.getFontsize()) {
            builder.append("2X");
        }
        // Alignment codes here are 1 for centre and 2 for right, one lower than the ReceiptField
        // codes.
        if (1 == lineBean.getAlignstyle()) {
            builder.append("_C");
        } else if (2 == lineBean.getAlignstyle()) {
            builder.append("_R");
        }
        if (lineBean.isIsbold()) {
            builder.append("#B");
        }
        // Text at size 12, left-aligned and not bold leaves the builder empty, so an empty string
        // comes back and the line gets no tag prefix.
        if (builder.length() > 0) {
            return "^{" + builder.toString() + "}";
        }
        return "";
    }

    /**
     * 填充 电子发票的二维码
     *
     * @param strings 打印内容的填充
     * @param bean    实体类的填充
     */
    protected void setInvoiceCode(List<String> strings, ReceiptLineBean bean) {
        File file = new File("mnt/sdcard/winboxcyb/invoice_img.png");
        // The image line and a blank line are added only when the file exists. The tag comes from
        // bean, so the bean's font size and alignment set the image box.
        if (file.exists()) {
            strings.add(getOldConfig(bean) + "mnt/sdcard/winboxcyb/invoice_img.png");
            strings.add(getEmptyLine());
        }
    }
}
