/*
 * Turns a temporary-goods statistics event into a list of printer markup lines. The entry method
 * uses the 80 template when paperType is 80 and the 58 template for any other value. It loads that
 * template by uuid and walks its fields in template order, handing each enabled one to
 * setNameValue, which appends zero or more lines according to the field name. The goods-list field
 * expands through setTempGoodsList into a header row plus one row per goods bean, with each cell
 * built by getColumnValue. formatAppVersion runs last on the finished list, and one shared
 * instance is reached through getInstance.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.TemporaryItemStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.TemporaryGoodsStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时项统计
 *
 */
public class TemporaryItemStatisticsTicketFormat extends BaseFormat {

    public static TemporaryItemStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    public List<String> queryTemporaryGoodsStatisticsFormatList(TemporaryItemStatisticsPrintEvent event, int paperType) {
        String tempUuid;
        if (paperType == 80) {
            tempUuid = ReceiptTypeEnum.TEMP_GOODS_RECEIPT_80.getUuid();
        } else {
            tempUuid = ReceiptTypeEnum.TEMP_GOODS_RECEIPT_58.getUuid();
        }
        ReceiptTemplateEty receiptTemplateEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(tempUuid);

        // Null, not an empty list, is returned both when no template is found and when the
        // template has no fields, so callers must handle null.
        if (receiptTemplateEty == null) {
            return null;
        }

        List<ReceiptField> receiptFieldList = receiptTemplateEty.getReceiptFields();
        if (!DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            List<String> printFormatList = new ArrayList<>();
            TemporaryGoodsStatisticsPrintEty printEty = event.getData();
            for (ReceiptField receiptField : receiptFieldList) {
                // Fields with is_default 0 are left off the receipt entirely; any other value
                // prints.
                if (receiptField.getIs_default() == 0) {
                    continue;
                }

                setNameValue(printFormatList, receiptField, printEty);
            }

            formatAppVersion(printFormatList);
            return printFormatList;
        }
        return null;
    }

    /**
     * 按字段名称生成打印行
     *
     * @param printFormatList 格式列表
     * @param receiptField    模板字段
     * @param printEty        数据
     */
    private void setNameValue(List<String> printFormatList, ReceiptField receiptField, TemporaryGoodsStatisticsPrintEty printEty) {
        String fieldName = receiptField.getName();
        // Matching is exact and case-sensitive; a name with no matching case adds nothing, and a
        // null name makes the String switch throw NullPointerException.
        switch (fieldName) {
            case "Nick":
                formatShopperName(printFormatList, receiptField);
                break;
            case "Title":
                formatTitle(printFormatList, receiptField);
                break;
            case "PrintTime":
                // Print time is the device clock at the moment of formatting, not a value from the
                // event, so formatting the same event twice gives different timestamps.
                String txtPrintTime = getConfig(receiptField) + receiptField.getDesc() + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                printFormatList.add(txtPrintTime);
                break;
            case "StartTime":
                String startTimeText = getConfig(receiptField) + receiptField.getDesc() + printEty.getStartDate();
                printFormatList.add(startTimeText);
                break;
            case "EndTime":
                String endTimeText = getConfig(receiptField) + receiptField.getDesc() + printEty.getEndDate();
                printFormatList.add(endTimeText);
                break;
            case "TempGoodsList":
                setTempGoodsList(printFormatList, receiptField, printEty.getGoodsList());
                break;
            case "TotalOrders":
                String totalNum = getConfig(receiptField) + receiptField.getDesc() + printEty.getTotalNum();
                printFormatList.add(totalNum);
                break;
            case "TotalAmount":
                String totalPrice = getConfig(receiptField) + receiptField.getDesc() + printEty.getTotalPrice();
                printFormatList.add(totalPrice);
                break;
            case "Separator":
                printFormatList.add(getFullLine());
                break;
            case "SignConfirm":
                printFormatList.add(getConfig(receiptField) + receiptField.getDesc());
                break;
            case "FieldImage":
                formatImg(printFormatList, receiptField);
                break;
            case "DefaultString":
                String txtDefault = getConfig(receiptField) + receiptField.getContent();
                printFormatList.add(txtDefault);
                break;
        }
    }

    /**
     * 处理临时商品列表
     *
     * @param printFormatList
     * @param receiptField
     * @param orderBeanList
     */
    private void setTempGoodsList(List<String> printFormatList, ReceiptField receiptField, List<GoodsPrintBean> orderBeanList) {
        List<ReceiptGoodsColumn> columnList = receiptField.getColumn_list();
        List<String> printFieldList = new ArrayList<>();
        // The header row is built from visible columns in template order and is added even when
        // every column is hidden; in that case it is an empty string and no goods rows follow.
        StringBuffer goodsFieldSt = new StringBuffer();
        for (ReceiptGoodsColumn column : columnList) {
            if (column.getIs_hide() == 0) {
                goodsFieldSt.append(getColumnValue(receiptField, column.getColumn_code(), column.getColumn_name()));
                printFieldList.add(column.getColumn_code());
            }

        }
        printFormatList.add(goodsFieldSt.toString());

        if (DataUtil.isEmpty(printFieldList)) {
            return;
        }

        // Row cells are appended in the fixed order name, count, money, whatever the template's
        // column order is, and only for codes present among the visible columns.
        for (GoodsPrintBean goodsBean : orderBeanList) {
            StringBuffer goodsValueSt = new StringBuffer();
            if (printFieldList.contains("NameColumn")) {
                goodsValueSt.append(getColumnValue(receiptField, "NameColumn", goodsBean.getName()));
            }

            if (printFieldList.contains("CountColumn")) {
                goodsValueSt.append(getColumnValue(receiptField, "CountColumn", goodsBean.getCount()));
            }

            if (printFieldList.contains("MoneyColumn")) {
                goodsValueSt.append(getColumnValue(receiptField, "MoneyColumn", goodsBean.getPrice()));
            }

            printFormatList.add(goodsValueSt.toString());
        }
    }

    /**
     * 取出列的对应的值
     *
     * @param field      字段
     * @param columnCode 列的code
     * @param value      对应的值
     * @return 字符串
     */
    private String getColumnValue(ReceiptField field, String columnCode, Object value) {
        // Each cell is a left-aligned block made of the formatFontSize prefix, "#B" when is_bold
        // is exactly 1, a bracketed width, the value and the "^|" cell separator. Name cells get
        // width 40, and count or money cells get 30. With a prefix S and bold on, the name "Tea"
        // gives ^{_LS#B[40]}Tea^|. Unknown codes return an empty string and so add nothing.
        StringBuilder builder = new StringBuilder();
        String fontSize = formatFontSize(field.getFont_size());
        builder.append(fontSize);
        if (field.getIs_bold() == 1) {
            builder.append("#B");
        }
        String fontSt = builder.toString();

        String result = "";
        switch (columnCode) {
            case "NameColumn":
                result = "^{_L" + fontSt + "[40]}" + value + "^|";
                break;

            case "CountColumn":
            case "MoneyColumn":
                result = "^{_L" + fontSt + "[30]}" + value + "^|";
                break;
        }
        return result;
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, which happens
     * on the first getInstance call, and JVM class initialization runs that creation once.
     */
    public static class TickFormatHelper {
        private static final TemporaryItemStatisticsTicketFormat INSTANCE = new TemporaryItemStatisticsTicketFormat();
    }
}
