/*
 * Builds the printable lines for a member write-off receipt. queryMemberWriteOffFormatList looks
 * up a template by paper width. It then walks the template's fields, skipping those with
 * is_default 0, and lets setNameValue append one line per recognised field from the event's
 * MemberPrintEty. formatAppVersion is applied at the end. A missing template or empty field list
 * makes the method return null.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.MemberWriteOffPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.MemberPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员核销单
 */
public class MemberWriteOffTicketFormat extends BaseFormat {

    /**
     * Nested holder class, so the singleton is constructed on first access through getInstance.
     */
    public static class TickFormatHelper {
        private static final MemberWriteOffTicketFormat INSTANCE = new MemberWriteOffTicketFormat();
    }
    public static MemberWriteOffTicketFormat getInstance() {
        return MemberWriteOffTicketFormat.TickFormatHelper.INSTANCE;
    }

    /**
     * The template is looked up by the MEMBER_REFUND_RECEIPT UUIDs, using the 80 variant only when
     * the width is exactly 80.
     */
    public List<String> queryMemberWriteOffFormatList(MemberWriteOffPrintEvent printEvent, int deviceTicketWidth) {
        String queryOpenCashBoxSubjectCode = ReceiptTypeEnum.MEMBER_REFUND_RECEIPT_58.getUuid();
        if(deviceTicketWidth == 80) {
            queryOpenCashBoxSubjectCode = ReceiptTypeEnum.MEMBER_REFUND_RECEIPT_80.getUuid();
        }

        ReceiptTemplateEty etyReceiptTemplateList = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(queryOpenCashBoxSubjectCode);
        if(etyReceiptTemplateList == null){
            return null;
        }
        List<ReceiptField> receiptFieldList = etyReceiptTemplateList.getReceiptFields();
        if(DataUtil.isEmpty(etyReceiptTemplateList.getReceiptFields())){
            return null;
        }
        List<String> printDateList = new ArrayList<>();
        MemberPrintEty writeOffPrint = printEvent.getMemberPrint();
        for(ReceiptField etyReceiptField : receiptFieldList){
            // Fields with is_default 0 are skipped, so only enabled template fields reach the
            // receipt.
            if(etyReceiptField.getIs_default() == 0){
                continue;
            }
            setNameValue(printDateList,etyReceiptField,writeOffPrint);
        }
        formatAppVersion(printDateList);
        return printDateList;
    }

    /**
     * Maps field names to MemberPrintEty values. Unmatched names add no line.
     */
    private void setNameValue(List<String> printDataList, ReceiptField etyReceiptField, MemberPrintEty writeOffPrint) {
        switch (etyReceiptField.getName()) {
            case "Nick":
                formatShopperName(printDataList,etyReceiptField);
                break;
            case "Title":
                formatTitle(printDataList,etyReceiptField);
                break;
            case "Separator":
                printDataList.add(getFullLine());
                break;
            case "TradeNo":
                // Trade number, account and card number lines are dropped completely when their
                // value is null or empty.
                if(!TextUtils.isEmpty(writeOffPrint.getSerialNumber())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + writeOffPrint.getSerialNumber());
                }
                break;
            case "MemberAcount":
                if(!TextUtils.isEmpty(writeOffPrint.getUserName())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + writeOffPrint.getUserName());
                }
                break;
            case "CardNum":
                if(!TextUtils.isEmpty(writeOffPrint.getCardNum())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + writeOffPrint.getCardNum());
                }
                break;
            case "Discount":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + writeOffPrint.getDiscount());
                break;
            case "AcountAmount":
                // On this receipt AcountAmount prints getTopUpAmount. NeedRefundAmount prints the
                // balance and RefundTime prints getTopUpDate.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + writeOffPrint.getTopUpAmount());
                break;
            case "TotalGiftAmount":
                // The total gift amount comes from getGivenAmount.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + writeOffPrint.getGivenAmount());
                break;
            case "NeedRefundAmount":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + writeOffPrint.getCcountBalance());
                break;
            case "RefundTime":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + writeOffPrint.getTopUpDate());
                break;
            case "SignConfirm":
                // Signature confirmation writes only the label.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc());
                break;
            case "FieldImage":
                formatImg(printDataList,etyReceiptField);
                break;
            case "DefaultString":
                // DefaultString prints the template's fixed content.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getContent());
                break;
        }
    }
}
