/*
 * Adds receipt content drawn from shop details, the order and image files on external storage, on
 * top of the tag helpers of BaseBasicsFormat. Most methods append tagged lines to a list of
 * strings the caller passes in, each line a tag from getConfig or formatImg followed by localized
 * text or an image path. The other methods return values for the caller to place. Image lines
 * appear only when the matching PNG file exists at the moment of the call, and isOldReceipt tells
 * whether a field list contains the statistics-detail field.
 */
package com.ixdenex.print.inner.format.base;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.ReceiptField;

import java.io.File;
import java.util.List;

/**
 * @Description : 兼容老版本的 字段切换.
 */

public abstract class BaseCompatFormat extends BaseBasicsFormat {


    /**
     * 获取广告词
     *
     * @return string
     */
    protected String getSloganText() {
        // Gives an empty string when no shopper detail is loaded. Otherwise the shopper words are
        // returned as stored.
        if (null == BaseApp.getInstance().getShopperDetail()) {
            return "";
        }
        return BaseApp.getInstance().getShopperDetail().getShopperWords();
    }

    /**
     * 获取餐厅logo
     *
     * @return string
     */
    protected String getLogoUrl() {
        if (null == BaseApp.getInstance().getShopperDetail()) {
            return "";
        }
        String minLogo = BaseApp.getInstance().getShopperDetail().getMinLogo();
        if (!TextUtils.isEmpty(minLogo)) {
            // Keeps only the text after the last slash, so ".../logo/min_a.png" becomes
            // "min_a.png", and formats it into Constants.LOGO_FILE_PATH. A value with no slash is
            // used whole, because lastIndexOf returns -1.
            String logoName = minLogo.substring(minLogo.lastIndexOf("/") + 1, minLogo.length());
            return String.format(Constants.LOGO_FILE_PATH, logoName);
        } else {
            return "";
        }
    }

    /**
     * 获取开台时间
     *
     * @param order 订单
     * @return string
     */
    protected String getTableOpener(Order order) {
        if (null == order) {
            return "";
        }
        return order.getTableOpener();
    }

    /**
     * 获取电子发票二维码
     *
     * @param strings strings
     * @param field   field
     */
    protected void getElectronicInvoiceCode(List<String> strings, ReceiptField field) {
        File file = new File("mnt/sdcard/winboxcyb/invoice_img.png");
        // The three lines are written only if the invoice image exists when this runs.
        if (file.exists()) {
            // A synthetic field (scale 0.5, centred, font 10) drives both tags. It puts
            // "^{^I[230,230]_C}" before the image path and "^{1x_C}" before the tip text.
            ReceiptField invoice = new ReceiptField();
            invoice.setImage_scale(0.5);
            invoice.setText_align(2);
            invoice.setFont_size(10);
            strings.add(formatImg(invoice) + "mnt/sdcard/winboxcyb/invoice_img.png");
            strings.add(getEmptyLine());
            strings.add(getConfig(invoice) + StringXmlUtil.getInstance().getString(R.string.string_print_kdzfpm_tips));
        }
    }

    /**
     * 获取金额合计.这里是应收金额
     *
     * @param order 当前点单
     * @return 金额合计. 应收现金
     */
    protected double getAmountReceivable(Order order) {
        // order must be non-null. The total fee is returned as is, with no rounding.
        return order.getTotalFee();
    }


    /**
     * 获取当前的配送费用
     *
     * @return deliver_fee
     */
    protected double getDeliverFee(OrderOuter orderOuter) {
        // orderOuter must be non-null here, unlike in getInvoiceInfo, which allows null.
        return orderOuter.getDeliveryPay();
    }

    /**
     * 该订单的发票抬头和纳税人识别号
     */
    protected void getInvoiceInfo(List<String> strings, ReceiptField field, OrderOuter orderOuter) {
        // A null orderOuter adds nothing. Title and taxpayer id each add their own line only when
        // non-empty, both styled by the same field.
        if (null != orderOuter) {
            String invoice_title = orderOuter.getInvoice();
            String taxpayer_id = orderOuter.getTaxpayerId();
            if (!TextUtils.isEmpty(invoice_title)) {
                strings.add(getConfig(field) + StringXmlUtil.getInstance().getString(R.string.string_print_fptt)
                        + invoice_title);
            }
            if (!TextUtils.isEmpty(taxpayer_id)) {
                strings.add(getConfig(field) + StringXmlUtil.getInstance().getString(R.string.string_print_fpsh)
                        + taxpayer_id);
            }
        }
    }


    /**
     * 获取 扫码点餐时, 需要增加的两个字段, 以及存在时的二维码图片
     *
     * @param strings 字段结果内容
     * @param field   配置信息
     */
    private void getScanInfo(List<String> strings, ReceiptField field) {
        // The two localized text lines are always added. The QR image, with a blank line above and
        // below, is added only when its file exists, and formatImg sizes and aligns it from the
        // same field.
        strings.add(getConfig(field) + StringXmlUtil.getInstance().getString(R.string.string_print_sys));
        strings.add(getConfig(field) + StringXmlUtil.getInstance().getString(R.string.string_print_zczfb));
        File qrCodeFile = new File("/mnt/sdcard/winboxcyb/queue_qr_code.png");
        if (qrCodeFile.exists()) {
            strings.add(getEmptyLine());
            strings.add(formatImg(field) + "/mnt/sdcard/winboxcyb/queue_qr_code.png");
            strings.add(getEmptyLine());
        }
    }

    /**
     * 重复打印的标识
     *
     * @param strings 内容
     * @param field   配置信息
     * @param order   订单
     */
    protected void getRepeatPrint(List<String> strings, ReceiptField field, Order order) {
        // Only an IsTransFerPrint value of 3 adds the reprint marker, and order must be non-null.
        if (3 == order.getIsTransFerPrint()) {
            strings.add(getConfig(field) + StringXmlUtil.getInstance().getString(R.string.main_print_again));
        }
    }

    protected boolean isOldReceipt(List<ReceiptField> fields) {
        // Returns true as soon as any field's name equals the STATISTICS_DETAIL_INFO name. An
        // empty list gives false.
        for (ReceiptField field : fields) {
            if (ReceiptFieldNameEnum.STATISTICS_DETAIL_INFO.getName().equals(field.getName())) {
                return true;
            }
        }
        return false;
    }
}
