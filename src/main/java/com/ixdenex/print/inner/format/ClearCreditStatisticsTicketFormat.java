/*
 * Builds the printable text lines of a clear-credit statistics receipt from a receipt template and
 * the event's data. queryClearCreditStatisticsFormatList loads the template, walks its fields in
 * order, skips the hidden ones and hands each to setNameValue. setNameValue appends one or more
 * lines to a shared output list, chosen by the field's name. The two table fields go through
 * setItemList and setPayTypeList, which build every cell with getColumnValue's layout markup. The
 * list always ends with the app version line, and one shared instance is kept in a nested holder
 * class.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.print.inner.event.impl.ClearCreditStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.print.inner.util.TemplateUtil;
import com.ixdenex.printapi.bean.ClearCreditStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 清账统计
 */
public class ClearCreditStatisticsTicketFormat extends BaseFormat {
    /**
     * The JVM creates INSTANCE once, when TickFormatHelper is first initialized, so every call
     * returns the same object.
     */
    public static ClearCreditStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * Returns null, not an empty list, when there is no template or the template has no fields, so
     * callers must check for null. Output lines follow the order of the template's fields.
     */
    public List<String> queryClearCreditStatisticsFormatList(ClearCreditStatisticsPrintEvent event, int pageSize) {
        ReceiptTemplateEty ticketTemplate = TemplateUtil.createClearCreditStatisticsTicket();
        if (ticketTemplate == null) {
            return null;
        }
        List<ReceiptField> fieldList = ticketTemplate.getReceiptFields();
        if (DataUtil.isEmpty(ticketTemplate.getReceiptFields())) {
            return null;
        }
        List<String> list = new ArrayList<>();
        //数据
        ClearCreditStatisticsPrintEty printEty = event.getData();

        for (ReceiptField field : fieldList) {
            // Only a value of 0 hides a field. Any other value prints it.
            if (field.getIs_default() == 0) {//是否显示，0不显示
                continue;
            }
            setNameValue(list, field, printEty);
        }
        formatAppVersion(list);
        return list;
    }

    private void setNameValue(List<String> list, ReceiptField field, ClearCreditStatisticsPrintEty printEty) {
        // A switch on a String throws NullPointerException if the field name is null.
        switch (field.getName()) {
            /** 商店名称  Nick **/
            case "Nick":
                formatShopperName(list, field);
                break;
            /** 标题 **/
            case "Title":
                formatTitle(list, field);
                break;
            /** 打印日期 **/
            case "PrintTime":
                // The print time is the clock at formatting time, not a value taken from the event
                // data.
                list.add(getConfig(field) + field.getDesc() + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;
            /* 起止时间 */
            case "StartTime":
                list.add(getConfig(field) + field.getDesc() + printEty.getStartDate());
                break;
            /* 起止时间 */
            case "EndTime":
                list.add(getConfig(field) + field.getDesc() + printEty.getEndDate());
                break;

            /** 分割符 **/
            case "Separator":
                list.add(getFullLine());
                break;

            /** 收款类型明细 **/
            case "NmcItems":
                // The item table can show three columns (batchNo, payType, price). The pay-type
                // table below can show only payType and price.
                setItemList(list, field, printEty.getDataList());
                break;
            /** 收款类型 **/
            case "NmcPayTypes":
                setPayTypeList(list, field, printEty.getPayTypeList());
                break;
            /** 签字确认**/
            case "SignConfirm":
                list.add(getConfig(field) + field.getDesc());
                break;
                /** 底部图片 **/
            case "FieldImage":
                formatImg(list, field);
                break;
            /** 默认输出文字段 **/
            case "DefaultString":
                list.add(getConfig(field) + field.getContent());
                break;

            /** None的不处理 **/
            default:
                // Unknown names add no line, so such template fields are silently dropped.
                break;
        }
    }

    /** 设置项内容 */
    private void setItemList(List<String> list, ReceiptField field, List<ClearCreditBean.DataBean> stringList) {
        // A header line is built first from the visible column names, in template order. Then one
        // line is added per data bean, with cells in the fixed order batchNo, payType, price.
        List<ReceiptGoodsColumn> column_list = field.getColumn_list();
        //遍历字段 获取可以显示的字段
        List<String> fieldNames = new ArrayList<>();
        StringBuffer columnValue = new StringBuffer();
        for (ReceiptGoodsColumn column : column_list) {//是否显示 0显示
            if (column.getIs_hide() == 0) {
                columnValue.append(getColumnValue(field, column.getColumn_code(), column.getColumn_name()));
                fieldNames.add(column.getColumn_code());
            }
        }
        // The header is added even when no column is visible, in which case it is an empty line.
        list.add(columnValue.toString());
        //没有可显示的字段
        if (DataUtil.isEmpty(fieldNames)) {
            return;
        }
        //遍历数据 添加行
        for (ClearCreditBean.DataBean dataBean : stringList) {
            StringBuffer value = new StringBuffer();
            if (fieldNames.contains("batchNo")) {
                value.append(getColumnValue(field, "batchNo", dataBean.getBatch_num()));
            }
            if (fieldNames.contains("payType")) {
                value.append(getColumnValue(field, "payType", MyUtil.GETPAYMODEL(dataBean.getPay_model())));
            }
            if (fieldNames.contains("price")) {
                value.append(getColumnValue(field, "price", dataBean.getSquare_total_pay()));
            }
            list.add(value.toString());
        }
    }

    /**
     * Works like setItemList but reads only payType and price. For example, with both columns
     * visible, each row becomes a payType cell followed by a price cell, each 20 wide.
     */
    private void setPayTypeList(List<String> list, ReceiptField field, List<ClearCreditBean.DataBean> stringList) {
        List<ReceiptGoodsColumn> column_list = field.getColumn_list();
        //遍历字段 获取可以显示的字段
        List<String> fieldNames = new ArrayList<>();
        StringBuffer columnValue = new StringBuffer();
        for (ReceiptGoodsColumn column : column_list) {//是否显示 0显示
            if (column.getIs_hide() == 0) {
                columnValue.append(getColumnValue(field, column.getColumn_code(), column.getColumn_name()));
                fieldNames.add(column.getColumn_code());
            }
        }
        list.add(columnValue.toString());
        //没有可显示的字段
        if (DataUtil.isEmpty(fieldNames)) {
            return;
        }
        //遍历数据 添加行
        for (ClearCreditBean.DataBean dataBean : stringList) {
            StringBuffer value = new StringBuffer();
            if (fieldNames.contains("payType")) {
                value.append(getColumnValue(field, "payType", MyUtil.GETPAYMODEL(dataBean.getPay_model())));
            }
            if (fieldNames.contains("price")) {
                value.append(getColumnValue(field, "price", dataBean.getSquare_total_pay()));
            }
            list.add(value.toString());
        }
    }

    /**
     * Prefixes the font-size markup from formatFontSize, then "#B" when is_bold is 1, then a width
     * tag. For example, a bold price gives "^{_L" + size + "#B[20]}" + value + "^|".
     */
    private String getColumnValue(ReceiptField field, String columnCode, Object value) {
        StringBuilder formatStr = new StringBuilder();
        formatStr.append(formatFontSize(field.getFont_size()));
        if (field.getIs_bold() == 1) {
            formatStr.append("#B");
        }
        String format = formatStr.toString();
        String result = "";
        //按列编码决定列宽
        switch (columnCode) {
            case "batchNo":
                result = "^{_L" + format + "[60]}" + value + "^|";
                break;
            case "payType":
            case "price":
                result = "^{_L" + format + "[20]}" + value + "^|";
                break;
            // Any other column code yields an empty string, so that column disappears from both
            // the header and the rows.
            default:
        }
        return result;
    }

    /**
     * Holder for the shared instance, used by getInstance.
     */
    public static class TickFormatHelper {
        private static final ClearCreditStatisticsTicketFormat INSTANCE = new ClearCreditStatisticsTicketFormat();
    }
}
