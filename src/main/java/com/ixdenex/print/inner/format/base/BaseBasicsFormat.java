/*
 * Builds the tag strings that prefix receipt print lines, each wrapped as "^{...}", from a
 * ReceiptField's font size, alignment, bold flag and image scale, plus fixed tags for barcodes, QR
 * codes and separator lines. Callers join a tag with the line's text and add the result to a list
 * of strings, and formatAppVersion writes into such a list itself. Font size maps to one of three
 * size codes through formatFontSize, which getConfig and getConfigOnlyFont share. Other helpers
 * read app-wide state from BaseApp, classify orders by their outer support id, and copy
 * combination fields so the copies can be changed without touching the originals.
 */
package com.ixdenex.print.inner.format.base;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Order;
import calsavel.bean.ReceiptField;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 基础方法类. 本类中方法建议都是 protect修饰符
 */

public abstract class BaseBasicsFormat {

    /**
     * 获取排版的配置信息
     *
     * @param field 排版的字段配置信息
     * @return string
     */
    protected String getConfig(ReceiptField field) {
        StringBuilder builder = new StringBuilder();
        builder.append(formatFontSize(field.getFont_size()));
        // Size code comes first, then alignment, then bold: font 12, align 2, bold 1 gives
        // "^{2X_C#B}". Any alignment other than 2 or 3, including 0, falls back to "_L".
        switch (field.getText_align()) {
            case 2:
                builder.append("_C");
                break;
            case 3:
                builder.append("_R");
                break;
            default:
                builder.append("_L");
                break;
        }
        if (field.getIs_bold() == 1) {
            builder.append("#B");
        }
        if (builder.length() > 0) {
            return "^{" + builder.toString() + "}";
        }
        return "";
    }

    /**
     * 格式化条形码. 始终居中
     *
     * @param field 配置信息
     * @return string
     */
    protected String formatBarCode(ReceiptField field) {
        // The tag is the same whatever the field holds, always "^{^BC_C}" here and "^{^QRC_C}" for
        // the QR code below.
        StringBuilder builder = new StringBuilder();
        builder.append("^BC");
        builder.append("_C");
        return "^{" + builder.toString() + "}";
    }

    /**
     * 格式化二维码. 始终居中
     *
     * @param field 配置信息
     * @return string
     */
    protected String formatQrcode(ReceiptField field) {
        StringBuilder builder = new StringBuilder();
        builder.append("^QRC");
        builder.append("_C");
        return "^{" + builder.toString() + "}";
    }

    /**
     * 格式化图片
     *
     * @param field 配置信息
     * @return string
     */
    protected String formatImg(ReceiptField field) {
        StringBuilder builder = new StringBuilder();
        builder.append("^I");
        builder.append("[");
        double image_scale = field.getImage_scale();
        // Scale picks one of three size pairs: up to 0.33 gives 200,200, below 0.66 gives 230,230,
        // and anything else gives 260,260. For example, 0.5 with align 2 yields
        // "^{^I[230,230]_C}".
        if (image_scale <= 0.33) {
            builder.append("200,200");
        } else if (image_scale < 0.66) {
            builder.append("230,230");
        } else {
            builder.append("260,260");
        }
        builder.append("]");
        int text_align = field.getText_align();
        // Align 2 centres, and 3 and 0 both add "_R". Any other value, such as 1, adds no
        // alignment suffix, unlike getConfig, which defaults to "_L".
        if (2 == text_align) {
            builder.append("_C");
        } else if (3 == text_align || 0 == text_align) {
            builder.append("_R");
        }
        return "^{" + builder.toString() + "}";
    }


    /**
     * 获取排版的配置信息. 只有字体大小和是是否加粗.不设置对齐方式
     *
     * @param field 排版的字段配置信息
     * @return string
     */
    protected String getConfigOnlyFont(ReceiptField field) {
        // Unlike getConfig, the result is not wrapped in "^{ }": font 16 with bold gives "4X#B".
        StringBuilder builder = new StringBuilder();
        builder.append(formatFontSize(field.getFont_size()));
        if (field.getIs_bold() == 1) {
            builder.append("#B");
        }
        return builder.toString();
    }

    /**
     * 获取商家名称(shopName)
     *
     * @return String
     */
    protected String getShopName() {
        // Reads the configured second shop name from the app singleton on every call, with nothing
        // cached here.
        return BaseApp.getInstance().getConfigXml().getSecondShopName();
    }


    /**
     * 查询当前订单是否属于扫码点餐
     *
     * @param order 订单对象
     * @return boolean
     */
    protected boolean isScanOrder(Order order) {
        if (null == order) {
            return false;
        }
        // Ids 4, 5, 101 and 103 count as scan orders, and a null order gives false rather than an
        // error.
        if (4 == order.getOuterSupportId() || 5 == order.getOuterSupportId() ||
                103 == order.getOuterSupportId() || 101 == order.getOuterSupportId()) {
            return true;
        }
        return false;
    }

    /*============================== 公共字段获取方法 ===========================*/


    /**
     * 获取 app 的 versionName 并排版
     */
    protected void formatAppVersion(List<String> strings) {
        String versionName = VersionUtil.getVersionName(BaseApp.getInstance());
        // Nothing is added when the version name is empty. Otherwise one centred line, the
        // localized prefix followed by the version name, is appended.
        if (!TextUtils.isEmpty(versionName)) {
            String contentVersion = StringXmlUtil.getInstance().getString(R.string.string_print_norlarix) +
                    versionName;
            strings.add("^{_C}" + contentVersion);
        }
    }

    /**
     * 获取组合字段的副本, 并将副本设为默认值
     *
     * @param field 字段
     * @return 组合字段的副本, 没有组合字段时为 null
     */
    protected List<ReceiptField> getCombinationReceiptFields(ReceiptField field, List<ReceiptField> list) {
        List<ReceiptField> combinationFields = PrintUtil.getCombinationFields(field, list);
        // Returns null, not an empty list, when no combination fields are found, so callers must
        // check for null.
        if (DataUtil.isEmpty(combinationFields)) {
            return null;
        }
        List<ReceiptField> resultList = new ArrayList<>();
        try {
            for (ReceiptField combinationField : combinationFields) {
                // Each entry is deep-cloned, so setting is_default to 1 leaves the entries in list
                // unchanged. If a clone throws, the loop stops and the copies made so far are
                // returned.
                ReceiptField deepClone = combinationField.deepClone();
                deepClone.setIs_default(1);
                resultList.add(deepClone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /*=========================================  帮助类  ========================================*/

    /**
     * 格式字体大小
     *
     * @param font_size 字体类型
     * @return custom  string.
     */
    protected String formatFontSize(int font_size) {
        // Bounds are inclusive: 10 and below give "1x", 11 to 14 give "2X", and 15 and above give
        // "4X".
        if (font_size <= 10) {
            return "1x";
        } else if (font_size <= 14) {
            return "2X";
        } else {
            return "4X";
        }
    }

    /**
     * 获取分行符
     */
    protected String getEmptyLine() {
        // A single space stands as the blank-line entry in the output list.
        return " ";
    }

    /**
     * 获取直线分割条. 打印的是一行减号 '-'
     *
     * @return string
     */
    protected String getFullLine() {
        return "^{^FL}-";
    }

    /**
     * 判断订单是否属于口碑订单
     *
     * @param outerSupportId 订单类型
     * @return boolean
     */
    protected boolean isKoubeiOrder(long outerSupportId) {
        // Ids 101 and 103 are a subset of the ids isScanOrder accepts.
        return 101 == outerSupportId || 103 == outerSupportId;
    }

}
