/*
 * Builds the lines of an image receipt as a list of strings: an image line set up through
 * setInvoiceCode, a centered tip text line and two empty lines. One shared instance lives in the
 * holder class and is reached through getInstance.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.format.base.BaseOldFormat;

import calsavel.bean.ReceiptLineBean;

import java.util.ArrayList;
import java.util.List;

public class ImageTicketFormat extends BaseOldFormat {


    /**
     * Private so the holder's instance is the only one.
     */
    private ImageTicketFormat() {

    }

    public static ImageTicketFormat getInstance() {
        return ImageTicketFormatHolder.instance;
    }


    public List<String> getImageFormat() {
        List<String> formatList = new ArrayList<>();
        //拼装单号
        ReceiptLineBean imageLineBean = new ReceiptLineBean();
        imageLineBean.setType("img");
        imageLineBean.setFontsize(16);
        imageLineBean.setAlignstyle(1);
        setInvoiceCode(formatList, imageLineBean);

        ReceiptLineBean textLineBean = new ReceiptLineBean();
        textLineBean.setType("text");
        textLineBean.setName("kdzfpm_tips");
        textLineBean.setFontsize(12);
        textLineBean.setAlignstyle(1);
        textLineBean.setIsshow(true);
        textLineBean.setModel(3);
        // The tip line is the style prefix that getOldConfig derives from the text bean, followed
        // by the localized tip string.
        String kdzfmpTip = getOldConfig(textLineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_kdzfpm_tips);
        formatList.add(kdzfmpTip);

        // Two empty lines close the ticket.
        formatList.add(getEmptyLine());
        formatList.add(getEmptyLine());
        return formatList;
    }


    private static class ImageTicketFormatHolder {
        private static ImageTicketFormat instance = new ImageTicketFormat();
    }
}
