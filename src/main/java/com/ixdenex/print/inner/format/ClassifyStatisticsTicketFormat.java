/*
 * Produces the lines of a category statistics receipt from the template for the paper width and
 * the event's ClassifyStatisticsPrintEty. Each enabled field is formatted in template order. The
 * class table field becomes a header row plus one row per category, and the order count, business
 * amount and date range fields print values from the event. Every other field goes to
 * receiptField2PrintStrCommon, and the app version line comes last; the class declares no fields
 * of its own.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.bean.statistics.CategoryStatistics;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.ClassifyStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.ClassifyStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类统计
 */
public class ClassifyStatisticsTicketFormat extends BaseFormat {


    /**
     * Returns the instance created when the nested holder class is first loaded.
     */
    public static ClassifyStatisticsTicketFormat getInstance() {

        return ClassifyStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    /**
     * Returns null only when the template or its field list is missing. An app value of 80 selects
     * the 80 template and any other value selects the 58 one.
     */
    public List<String> queryClassifyStatisticsFormatList(ClassifyStatisticsPrintEvent event, int app) {


        String receiptTypeUuid = app == 80 ? ReceiptTypeEnum.CLASSIFY_STATISTICS_RECEIPT_80.getUuid() : ReceiptTypeEnum.CLASSIFY_STATISTICS_RECEIPT_58.getUuid();
        ReceiptTemplateEty receiptTemplate = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(receiptTypeUuid);
        if (receiptTemplate == null) {
            return null;
        }
        List<ReceiptField> receiptList = receiptTemplate.getReceiptFields();
        if (DataUtil.isEmpty(receiptTemplate.getReceiptFields())) {
            return null;
        }
        List<String> orderPrintStr = new ArrayList<>();//小票的每一行内容


        ClassifyStatisticsPrintEty printData = event.getData();

        //配置小票格式
        for (ReceiptField receiptField : receiptList) {
            // Any non-zero is_default enables a field.
            if (receiptField.getIs_default() == 0) {
                continue;
            }
            String fieldName = receiptField.getName();
            if (ReceiptFieldNameEnum.CLASS_TABLE.getName().equals(fieldName)) {
                setClassTable(orderPrintStr, receiptField, printData.getClassifyList());
            } else if (ReceiptFieldNameEnum.TOTAL_ORDERS.getName().equals(fieldName)) {
                // Appending "" turns the total into text for formatCommonContent.
                formatCommonContent(orderPrintStr, receiptField, printData.getTotalNum() + "");
            } else if (ReceiptFieldNameEnum.TOTAL_BUSINESS_AMOUNT.getName().equals(fieldName)) {

                formatCommonContent(orderPrintStr, receiptField, printData.getTotalPrice() + "");
            } else if (ReceiptFieldNameEnum.START_TIME.getName().equals(fieldName)) {
                formatCommonContent(orderPrintStr, receiptField, printData.getStartDate());
            } else if (ReceiptFieldNameEnum.END_TIME.getName().equals(fieldName)) {
                formatCommonContent(orderPrintStr, receiptField, printData.getEndDate());
            } else {
                receiptField2PrintStrCommon(orderPrintStr, receiptField);
            }
        }
        formatAppVersion(orderPrintStr);
        return orderPrintStr;
    }

    /**
     * Header cells follow the template's visible columns in template order, and each visible
     * column code is remembered. Row cells are always written in the order Name, Count, Money,
     * CountRate, whatever order the template uses, and only for visible codes. A code outside
     * these four gives an empty header cell and no row cell.
     */
    private void setClassTable(List<String> formatImpl, ReceiptField receiptField, List<CategoryStatistics.DatasBean> categoryList) {
        List<ReceiptGoodsColumn> columns = receiptField.getColumn_list();
        List<String> columnsStr = new ArrayList<>();
        StringBuffer headStr = new StringBuffer();
        for (ReceiptGoodsColumn column : columns) {
            if (column.getIs_hide() == 0) {
                headStr.append(getColumnValue(receiptField, column.getColumn_code(), column.getColumn_name()));
                columnsStr.add(column.getColumn_code());
            }
        }

        // The header line is added even when every column is hidden, as an empty string, before
        // the early return below.
        formatImpl.add(headStr.toString());

        if (DataUtil.isEmpty(columnsStr)) {
            return;
        }
        for (CategoryStatistics.DatasBean item : categoryList) {
            StringBuffer sb = new StringBuffer();

            if (columnsStr.contains("NameColumn")) {

                sb.append(getColumnValue(receiptField, "NameColumn", item.getCategoryName()));

            }

            if (columnsStr.contains("CountColumn")) {
                sb.append(getColumnValue(receiptField, "CountColumn", item.getBuyCount()));
            }

            if (columnsStr.contains("MoneyColumn")) {
                // The amount falls back to getBuy_price when getBuyPrice is null or empty.
                String buyPrice = item.getBuyPrice();
                if (TextUtils.isEmpty(buyPrice)) {

                    buyPrice = item.getBuy_price();

                }
                sb.append(getColumnValue(receiptField, "MoneyColumn", buyPrice));
            }

            if (columnsStr.contains("CountRateColumn")) {

                // This column always prints the literal "0.0%".
                sb.append(getColumnValue(receiptField, "CountRateColumn", "0.0%"));

            }

            formatImpl.add(sb.toString());


        }
    }


    /**
     * Builds the style from formatFontSize of the field's font size, plus "#B" when is_bold is
     * exactly 1. It then wraps the value as "^{_L", style, "[width]}", value, "^|", with width 40
     * for the name column and 20 for the others. If formatFontSize gave S and the field is bold,
     * the category "Tea" becomes "^{_LS#B[40]}Tea^|". Any other code returns an empty string.
     */
    private String getColumnValue(ReceiptField receiptField, String fieldName, Object fieldValue) {
        StringBuilder fontStyle = new StringBuilder();
        fontStyle.append(formatFontSize(receiptField.getFont_size()));
        if (receiptField.getIs_bold() == 1) {
            fontStyle.append("#B");
        }
        String fontStyleStr = fontStyle.toString();
        String value = "";
        switch (fieldName) {
            case "NameColumn":

                value = "^{_L" + fontStyleStr + "[40]}" + fieldValue + "^|";
                break;

            case "CountColumn":

                value = "^{_L" + fontStyleStr + "[20]}" + fieldValue + "^|";
                break;


            case "MoneyColumn":

                value = "^{_L" + fontStyleStr + "[20]}" + fieldValue + "^|";
                break;

            case "CountRateColumn":

                value = "^{_L" + fontStyleStr + "[20]}" + fieldValue + "^|";
                break;
        }
        return value;

    }


    /**
     * Holds the single instance returned by getInstance.
     */
    public static class TickFormatHelper {
        private final static ClassifyStatisticsTicketFormat INSTANCE = new ClassifyStatisticsTicketFormat();
    }

}
