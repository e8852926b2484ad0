/*
 * Builds the printable line list for a refund-order statistics receipt. The paper width picks
 * which stored receipt template to load. Each enabled template field is then turned into zero or
 * more lines, in template order, by setNameValue. The inherited formatAppVersion appends a final
 * line. Null is returned, not an empty list, when the template is missing or has no fields, so
 * callers must check for null before printing.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.RetreatOrderStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.RetreatOrderStatisticsPrintEty;
import com.ixdenex.printapi.bean.StatisticsPrintEty;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class RetreatOrderStatisticsTicketFormat extends BaseFormat {

    /**
     * Returns the shared instance, which is created when the holder class is first initialized;
     * the JVM runs that initialization once and thread-safely.
     */
    public static RetreatOrderStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper {
        private static final RetreatOrderStatisticsTicketFormat INSTANCE = new RetreatOrderStatisticsTicketFormat();
    }

    public List<String> queryRetreatOrderStatisticsFormatList(RetreatOrderStatisticsPrintEvent printEvent, int feed) {
        // Only a feed of exactly 80 selects the 80 receipt type; every other value, such as 58 or
        // 0, falls back to the 58 type.
        ReceiptTypeEnum printTypeEnum = feed == 80 ? ReceiptTypeEnum.ORDER_REFUND_RECEIPT_80 :ReceiptTypeEnum.ORDER_REFUND_RECEIPT_58;
        String receiptUuid = printTypeEnum.getUuid();
        ReceiptTemplateEty receiptTemplateEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(receiptUuid);
        // A missing template gives null rather than an empty list, so nothing at all is printed
        // for this receipt.
        if (null == receiptTemplateEty) {
            return null;
        }

        List<ReceiptField> receiptFields = receiptTemplateEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            return null;
        }

        List<String> formatList = new ArrayList<>();
        RetreatOrderStatisticsPrintEty data = printEvent.getData();

        for (ReceiptField receiptField : receiptFields) {
            // Fields with is_default 0 are switched off in the template and produce no line; any
            // nonzero value counts as enabled.
            if (receiptField.getIs_default() == 0) {
                continue;
            }

            setNameValue(formatList, receiptField, data);
        }

        // The version line goes after all template fields, so it always ends a non-null result.
        formatAppVersion(formatList);
        return formatList;
    }

    private void setNameValue(List<String> mFormatList, ReceiptField receiptField, StatisticsPrintEty data) {
        // Names not listed here match no case and add nothing, so an unknown template field is
        // silently dropped; a null name would make the string switch throw NullPointerException.
        switch (receiptField.getName()) {
            case "Title":
                formatTitle(mFormatList, receiptField);
                break;
            case "Nick":
                formatShopperName(mFormatList, receiptField);
                break;
            case "PrintTime"://打印时间
                // Uses the device clock at formatting time rather than any time in the print data,
                // formatted as 24-hour date and time.
                mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;
            case "JobName":
                // When no cashier name is set, the whole line, label included, is left out rather
                // than printed with a blank value.
                if (!TextUtils.isEmpty(data.getCashierName())) {//收银人
                    mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + data.getCashierName());
                }

                break;
            case "TotalCount":
                mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + data.getTotalNum());
                break;
            case "TotalAmount":
                mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + data.getTotalPrice());
                break;
            case "Separator"://分隔线
                mFormatList.add(getFullLine());
                break;
            case "StartTime":
                mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + data.getStartDate());
                break;
            case "EndTime":
                mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + data.getEndDate());
                break;
           case "SignConfirm":
                // Prints only the label with no value, leaving the rest of the line for a
                // handwritten signature.
                mFormatList.add(getConfig(receiptField)  + receiptField.getDesc());
                break;
            case "FieldImage":
                formatImg(mFormatList, receiptField);
                break;
            case "DefaultString":
                // Prints the field's fixed content text instead of its desc label plus a data
                // value.
                mFormatList.add(getConfig(receiptField) + receiptField.getContent());
                break;
        }
    }

    private void setLockGoodsList(List<String> mFormatList, ReceiptField receiptField, List<CurrentPromotion> lockGoodsList) {
        for (CurrentPromotion good : lockGoodsList) {
            mFormatList.add(getConfig(receiptField) + good.getName());
        }
    }

}
