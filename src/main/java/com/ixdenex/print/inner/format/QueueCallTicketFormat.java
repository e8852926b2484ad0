/*
 * Builds the print lines for a queue number ticket from the 80 or 58 receipt template, chosen by
 * paper width. Each template field is dispatched by name, filling in the event's people count,
 * table number and wait time. BaseFormat helpers render the images, titles, separators and shop
 * name. After the fields come a centred QR code image, read from a fixed storage path, and then
 * the app version line. Fields are not filtered by their is_default flag here, so every field with
 * a known name prints. A further helper lays out a promotion list as a table with its own fixed
 * column widths.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.QueueCallPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class QueueCallTicketFormat extends BaseFormat {
    public static QueueCallTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * 排队打印
     *
     * @return
     */
    public List<String> queryQueueCallFormatList(QueueCallPrintEvent printEvent, int printSize) {
        ReceiptTypeEnum receiptTypeEnum;
        // Only a width of exactly 80 selects the 80 template; every other value uses 58.
        if (printSize == 80) {
            receiptTypeEnum = ReceiptTypeEnum.NUMBER_RECEIPT_80;
        } else {
            receiptTypeEnum = ReceiptTypeEnum.NUMBER_RECEIPT_58;
        }
        String uuid = receiptTypeEnum.getUuid();
        ReceiptTemplateEty receiptEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        // A missing template or an empty field list returns null rather than an empty list.
        if (receiptEty == null) {
            return null;
        }

        List<ReceiptField> receiptFieldList = receiptEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptEty.getReceiptFields())) {
            return null;
        }

        List<String> printStrList = new ArrayList<>();
        // 开始解析打印字段
        int peopleNum = printEvent.getPeopleNum();
        String tableNum = printEvent.getTableNum();
        int waitInfo = printEvent.getWaitInfo();
        int waitTime = printEvent.getWaitTime();

        for (ReceiptField field : receiptFieldList) {
            // Every field is passed on, including fields whose is_default is 0.
            setNameValue(printStrList, field, peopleNum, tableNum, waitInfo, waitTime);
        }
        //打印二维码
        printQrCodeImg(printStrList);
        //版本号
        formatAppVersion(printStrList);

        return printStrList;
    }

    private void setNameValue(List<String> printStrList, ReceiptField field, int peopleNum, String tableNum, int waitInfo, int waitTime) {
        // Unknown names fall through and add nothing to the list.
        switch (field.getName()) {
            case "FieldImage":
                formatImg(printStrList, field);
                break;
            case "PeopleNumber":
                printStrList.add(getConfig(field) + field.getDesc() + peopleNum);
                break;
            case "TableNum":
                printStrList.add(getConfig(field) + field.getDesc() + tableNum);
                break;
            case "EwtWaitTime":
                // Prints the raw integer wait time after its label; no unit is added here.
                printStrList.add(getConfig(field) + field.getDesc() + waitTime);
                break;
            case "PrintTime":
                // The time printed is the moment the ticket is built.
                printStrList.add(getConfig(field)
                        + field.getDesc()
                        + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;
            case "Separator":
                printStrList.add(getFullLine());
                break;
            case "Nick":
                formatShopperName(printStrList, field);
                break;
            case "Title":
                formatTitle(printStrList, field);
                break;
            case "DefaultString":
                printStrList.add(getConfig(field) + field.getContent());
                break;
        }
    }

    /**
     * Lays out promotions as a table: a header of the columns with is_hide 0, then one row per
     * promotion in the fixed order Name, Count, Money, UnitPrice, Time. Count is always the text
     * "1". Money and UnitPrice both show the promotion's price. Time is the current time as MM-dd
     * HH:mm, the same for every row.
     */
    private void setLockGoodsList(List<String> printStrList, ReceiptField field, List<CurrentPromotion> promotionList) {
        List<ReceiptGoodsColumn> columns = field.getColumn_list();
        List<String> printCodeList = new ArrayList<>();
        StringBuffer titleBuffer = new StringBuffer();
        for (ReceiptGoodsColumn column : columns) {
            if (column.getIs_hide() == 0) {
                titleBuffer.append(getColumnValue(column.getColumn_code(), column.getColumn_name()));
                printCodeList.add(column.getColumn_code());
            }
        }
        printStrList.add(titleBuffer.toString());
        if (DataUtil.isEmpty(printCodeList)) {
            return;
        }
        for (CurrentPromotion promotion : promotionList) {
            StringBuffer beanStrBuffer = new StringBuffer();
            if (printCodeList.contains("NameColumn")) {
                beanStrBuffer.append(getColumnValue("NameColumn", promotion.getName()));
            }
            if (printCodeList.contains("CountColumn")) {
                beanStrBuffer.append(getColumnValue("CountColumn", "1"));
            }
            if (printCodeList.contains("MoneyColumn")) {
                beanStrBuffer.append(getColumnValue("MoneyColumn", promotion.getPrice()));
            }
            if (printCodeList.contains("UnitPriceColumn")) {
                beanStrBuffer.append(getColumnValue("UnitPriceColumn", promotion.getPrice()));
            }
            if (printCodeList.contains("TimeColumn")) {
                beanStrBuffer.append(getColumnValue("TimeColumn", DateUtils.formatDate(System.currentTimeMillis(), "MM-dd HH:mm")));
            }
            printStrList.add(beanStrBuffer.toString());
        }
    }

    /**
     * Widths are fixed here and not taken from the field: 25 for names, 15 for unit price, count
     * and money, and 30 for time. Every cell uses the same "1X" format text. Any other code gives
     * an empty string.
     */
    private String getColumnValue(String column_code, Object str) {
        String value = "";
        switch (column_code) {
            case "NameColumn":
                value = "^{_L1X[" + 25 + "]}" + str + "^|";
                break;
            case "UnitPriceColumn":
            case "CountColumn":
            case "MoneyColumn":
                value = "^{_L1X[" + 15 + "]}" + str + "^|";
                break;
            case "TimeColumn":
                value = "^{_L1X[" + 30 + "]}" + str + "^|";
                break;
        }
        return value;
    }

    /**
     * Builds a throwaway field with scale 0.5 and text_align 2 only so that formatImg returns the
     * image command prefix; the file path is then appended to that prefix.
     */
    private void printQrCodeImg(List<String> array) {
        //居中设置
        ReceiptField fieldToCenter = new ReceiptField();
        fieldToCenter.setImage_scale(0.5);
        fieldToCenter.setText_align(2);
        //拼接打印命令到字符串
        array.add(formatImg(fieldToCenter) + "mnt/sdcard/winboxcyb/queue_qr_code.png");
    }

    /**
     * Holder for the singleton, created when this class first loads.
     */
    public static class TickFormatHelper {
        private final static QueueCallTicketFormat INSTANCE = new QueueCallTicketFormat();
    }
}
