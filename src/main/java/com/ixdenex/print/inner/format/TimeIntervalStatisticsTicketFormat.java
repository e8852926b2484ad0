/*
 * Turns a time-interval statistics event into a list of printer markup lines. The template comes
 * from TemplateUtil.createTimeIntervalStatisticsTicket rather than a stored lookup. Its fields are
 * walked in order, and each enabled one is handed to setNameValue, which appends zero or more
 * lines by field name. Per-slot figures are read from the first timeInfo entry, while the turnover
 * comes from the event data itself. setItemList and setPayTypeList build a header row plus one row
 * per ClearCreditBean.DataBean through getColumnValue; formatAppVersion runs last, and one shared
 * instance is reached through getInstance.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.print.inner.event.impl.TimeIntervalStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.print.inner.util.TemplateUtil;
import com.ixdenex.printapi.bean.TimeIntervalStatisticsPrintEty;
import com.ixdenex.tablet.bean.SlotStatistics;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 时段统计
 *
 */
public class TimeIntervalStatisticsTicketFormat extends BaseFormat {

    public static TimeIntervalStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    public List<String> queryTimeIntervalStatisticsFormatList(TimeIntervalStatisticsPrintEvent event, int paperType) {
        ReceiptTemplateEty receiptTemplateEty = TemplateUtil.createTimeIntervalStatisticsTicket();
        // A null template and a template with no fields both yield null, not an empty list.
        if (receiptTemplateEty == null) {
            return null;
        }

        List<ReceiptField> receiptFieldList = receiptTemplateEty.getReceiptFields();
        if (!DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            List<String> printFormatList = new ArrayList<>();
            TimeIntervalStatisticsPrintEty printEty = event.getData();
            for (ReceiptField receiptField : receiptFieldList) {
                // Fields with is_default 0 are skipped; any other value is printed.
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
    private void setNameValue(List<String> printFormatList, ReceiptField receiptField, TimeIntervalStatisticsPrintEty printEty) {
        String fieldName = receiptField.getName();
        // Names match exactly and case-sensitively, so lowercase "price", "guestPrice" and
        // "totalPrice" must appear in that form in the template. Unknown names add nothing, and a
        // null name throws NullPointerException.
        switch (fieldName) {
            case "Nick":
                formatShopperName(printFormatList, receiptField);
                break;
            case "Title":
                formatTitle(printFormatList, receiptField);
                break;
            case "PrintTime":
                // Print time is taken from the device clock when the list is built, not from the
                // event.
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
            case "TimeInterval":
                if (!DataUtil.isEmpty(printEty.getTimeInfo())) {
                    // Slot figures come only from the first entry of the time info list; later
                    // entries are ignored. The field prints nothing when the list is empty.
                    String totalNum = getConfig(receiptField) + receiptField.getDesc() + printEty.getTimeInfo().get(0).getSlot();
                    printFormatList.add(totalNum);
                }

                break;
            // TotalNum, SingleNum, price and guestPrice follow the same first-entry rule, printing
            // respectively the count, order count, total money and guest price of timeInfo entry
            // 0.
            case "TotalNum":
                if (!DataUtil.isEmpty(printEty.getTimeInfo())) {
                    String totalNum = getConfig(receiptField) + receiptField.getDesc() + printEty.getTimeInfo().get(0).getCount();
                    printFormatList.add(totalNum);
                }
                break;
            case "SingleNum":
                if (!DataUtil.isEmpty(printEty.getTimeInfo())) {
                    String singleNum = getConfig(receiptField) + receiptField.getDesc() + printEty.getTimeInfo().get(0).getOrderCount();
                    printFormatList.add(singleNum);
                }
                break;
            case "price":
                if (!DataUtil.isEmpty(printEty.getTimeInfo())) {
                    String singleNum = getConfig(receiptField) + receiptField.getDesc() + printEty.getTimeInfo().get(0).getTotalMoney();
                    printFormatList.add(singleNum);
                }
                break;
            case "guestPrice":
                if (!DataUtil.isEmpty(printEty.getTimeInfo())) {
                    String singleNum = getConfig(receiptField) + receiptField.getDesc() + printEty.getTimeInfo().get(0).getGuestPrice();
                    printFormatList.add(singleNum);
                }
                break;
            case "totalPrice":
                // Turnover is read from the event itself, so this line prints even when timeInfo
                // is empty.
                String totalPrice = getConfig(receiptField) + receiptField.getDesc() + printEty.getTurnover();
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
     * 处理列表
     *
     * @param printFormatList
     * @param receiptField
     * @param orderBeanList
     */
    private void setItemList(List<String> printFormatList, ReceiptField receiptField, List<ClearCreditBean.DataBean> orderBeanList) {
        List<ReceiptGoodsColumn> columnList = receiptField.getColumn_list();
        List<String> printFieldList = new ArrayList<>();
        // Header cells come from visible columns in template order. The header line is added even
        // when every column is hidden, as an empty string, and then no item rows follow.
        StringBuffer fieldSt = new StringBuffer();
        for (ReceiptGoodsColumn column : columnList) {
            if (column.getIs_hide() == 0) {
                fieldSt.append(getColumnValue(receiptField, column.getColumn_code(), column.getColumn_name()));
                printFieldList.add(column.getColumn_code());
            }

        }
        printFormatList.add(fieldSt.toString());

        if (DataUtil.isEmpty(printFieldList)) {
            return;
        }

        // Item cells are appended in the fixed order batchNo, payType, price, each only if that
        // code is among the visible columns. The pay model is turned into display text through
        // MyUtil.GETPAYMODEL. With all three visible, the widths add up to 60 + 20 + 20 = 100.
        for (ClearCreditBean.DataBean item : orderBeanList) {
            StringBuffer valueSt = new StringBuffer();
            if (printFieldList.contains("batchNo")) {
                valueSt.append(getColumnValue(receiptField, "batchNo", item.getBatch_num()));
            }

            if (printFieldList.contains("payType")) {
                valueSt.append(getColumnValue(receiptField, "payType", MyUtil.GETPAYMODEL(item.getPay_model())));
            }

            if (printFieldList.contains("price")) {
                valueSt.append(getColumnValue(receiptField, "price", item.getSquare_total_pay()));
            }

            printFormatList.add(valueSt.toString());
        }
    }

    /**
     * 处理 支付方式
     *
     * @param printFormatList
     * @param receiptField
     * @param orderBeanList
     */
    private void setPayTypeList(List<String> printFormatList, ReceiptField receiptField, List<ClearCreditBean.DataBean> orderBeanList) {
        // The header is built exactly as in setItemList, from the visible columns in template
        // order.
        List<ReceiptGoodsColumn> columnList = receiptField.getColumn_list();
        List<String> printFieldList = new ArrayList<>();
        StringBuffer fieldSt = new StringBuffer();
        for (ReceiptGoodsColumn column : columnList) {
            if (column.getIs_hide() == 0) {
                fieldSt.append(getColumnValue(receiptField, column.getColumn_code(), column.getColumn_name()));
                printFieldList.add(column.getColumn_code());
            }

        }
        printFormatList.add(fieldSt.toString());

        if (DataUtil.isEmpty(printFieldList)) {
            return;
        }

        // Each row gets only payType and price cells, in that order; a visible batchNo column
        // affects the header line alone.
        for (ClearCreditBean.DataBean item : orderBeanList) {
            StringBuffer valueSt = new StringBuffer();
            if (printFieldList.contains("payType")) {
                valueSt.append(getColumnValue(receiptField, "payType", MyUtil.GETPAYMODEL(item.getPay_model())));
            }

            if (printFieldList.contains("price")) {
                valueSt.append(getColumnValue(receiptField, "price", item.getSquare_total_pay()));
            }

            printFormatList.add(valueSt.toString());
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
        // Cells are left-aligned and made of the font-size prefix, "#B" when is_bold is exactly 1,
        // a bracketed width, the value and the "^|" separator. batchNo gets width 60, and price or
        // payType gets 20. Other codes return an empty string and so vanish from both header and
        // rows.
        StringBuilder builder = new StringBuilder();
        String fontSize = formatFontSize(field.getFont_size());
        builder.append(fontSize);
        if (field.getIs_bold() == 1) {
            builder.append("#B");
        }
        String fontSt = builder.toString();

        String result = "";
        switch (columnCode) {
            case "batchNo":
                result = "^{_L" + fontSt + "[60]}" + value + "^|";
                break;
            case "price":
            case "payType":
                result = "^{_L" + fontSt + "[20]}" + value + "^|";
                break;

        }
        return result;
    }


    /**
     * Holder idiom: INSTANCE is created once, on the first getInstance call, which initializes
     * this nested class.
     */
    public static class TickFormatHelper {
        private static final TimeIntervalStatisticsTicketFormat INSTANCE = new TimeIntervalStatisticsTicketFormat();
    }
}
