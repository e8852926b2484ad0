/*
 * Renders an old-style template's fields into printer markup lines without filling in any order
 * data. Table-like fields become a single header row of column names, Separator becomes a
 * full-width line, and FieldImage becomes its template text between blank lines. Other enabled
 * fields become their row content from PrintUtil. A centered powered-by line with the app version
 * name is appended last when the version name is non-empty.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.print.inner.format.base.BaseOldFormat;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 对老版本模板的解析
 *
 */
public class TestFormatUtil2 extends BaseOldFormat {

    public List getPrintString(List<ReceiptField> receiptFields) {
        List<String> list = new ArrayList<>();

        for (ReceiptField receiptField : receiptFields) {
            String receiptName = receiptField.getName();
            switch (receiptName) {
                case "OrderTable":
                case "ClassTable":
                case "ProductTable":
                case "WaiMaiList":
                case "FreeGoodsList":
                case "Refunds":
                case "PayTypes":
                case "PrometionTypes":
                case "TotalAmountPayTypes":
                case "TempGoodsList":
                case "TrunGoodsList":
                case "ReportList":
                case "NcItems":
                case "NmcItems":
                case "GoodsSpecList":
                case "RefundGoodsList":
                case "CashInfoList":
                case "PayTypeList":
                case "ContentInfo":
                case "CashCouponList":
                    // Table fields print their header row regardless of is_default, unlike the
                    // image and default branches.
                    getColumnList(list, receiptField);
                    break;
                case "Separator":
                    list.add(getFullLine());
                    break;
                case "FieldImage":
                    // Images need both is_default 1 and a non-empty template; otherwise the field
                    // adds no lines.
                    if (receiptField.getIs_default() == 1) {
                        if (!TextUtils.isEmpty(receiptField.getTemplate())) {
                            list.add(getEmptyLine());
                            list.add(getOldConfig(receiptField) + receiptField.getTemplate());
                            list.add(getEmptyLine());
                        }
                    }

                    break;
                default:
                    if (receiptField.getIs_default() == 1) {
                        list.add(getOldConfig(receiptField) + PrintUtil.getRowContent(receiptField));
                    }
                    break;
            }
        }

        String versionName = VersionUtil.getVersionName(BaseApp.getInstance());
        if (!TextUtils.isEmpty(versionName)) {
            // The powered-by text is the string resource followed directly by the version name,
            // with no separator added here.
            String poweredByText = StringXmlUtil.getInstance().getString(R.string.string_print_norlarix) + versionName;
            list.add("^{_C}" + poweredByText);
        }

        return list;
    }

    /**
     * 获取列表，可以供 字段为多列时使用
     *
     * @param list         最终生成的list
     * @param receiptField 从哪个字段提取列表
     */
    private void getColumnList(List<String> list, ReceiptField receiptField) {
        // A null or empty column list adds no line, and neither does a list whose columns are all
        // hidden.
        if (receiptField.getColumn_list() == null || receiptField.getColumn_list().size() == 0) {
            return;
        }

        List<ReceiptGoodsColumn> columnList = new ArrayList<>();
        for (ReceiptGoodsColumn column : receiptField.getColumn_list()) {
            if (column.getIs_hide() == 0) {
                columnList.add(column);
            }
        }

        int columNumber = columnList.size();
        if (columNumber == 0) {
            return;
        }

        // Integer division leaves a remainder, which goes to the first column. With 3 visible
        // columns, singleWidth is 33 and lastWidth is 100 - 66 = 34, giving widths 34, 33, 33.
        // With one column, both values are 100.
        int singleWidth = 100 / columNumber;
        int lastWidth = 100 - singleWidth * (columNumber - 1);
        StringBuilder column = new StringBuilder();
        for (int i = 0; i < columnList.size(); i++) {
            ReceiptGoodsColumn orderColumn = columnList.get(i);
            if (orderColumn.getIs_hide() == 0) {
                // The first column is left-aligned, the last right-aligned and the middle ones
                // centered. Every cell after the first starts with "^|", so separators sit only
                // between cells. Only the font size is applied, never bold.
                if (i == 0) {
                    column.append("^{_L" + formatFontSize(receiptField.getFont_size()) + "[" + lastWidth + "]}"
                            + orderColumn.getColumn_name());
                } else if (i == columnList.size() - 1) {
                    column.append("^|^{_R" + formatFontSize(receiptField.getFont_size()) + "[" + singleWidth + "]}"
                            + orderColumn.getColumn_name());
                } else {
                    column.append("^|^{_C" + formatFontSize(receiptField.getFont_size()) + "[" + singleWidth + "]}"
                            + orderColumn.getColumn_name());
                }
            }
        }

        list.add(column.toString());
    }

}
