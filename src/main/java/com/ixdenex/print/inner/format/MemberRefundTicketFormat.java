/*
 * Builds the printable lines for a member refund receipt. queryMemberRefundFormatList loads the
 * MEMBER_REFUND template for 58 or 80 paper. It then feeds every field of that template, in
 * template order, to setNameValue with the event's MemberPrintEty. setNameValue appends one line
 * per recognised field name. The inherited formatAppVersion runs on the finished list. Null is
 * returned when the template is missing or has no fields, so callers must check for null as well
 * as for content.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.MemberRefundPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.MemberPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员退款单
 */
public class MemberRefundTicketFormat extends BaseFormat {

    /**
     * Lazy singleton holder: the instance is created the first time getInstance reads this nested
     * class.
     */
    public static class TickFormatHelper {
        private static final MemberRefundTicketFormat INSTANCE = new MemberRefundTicketFormat();
    }

    public static MemberRefundTicketFormat getInstance() {
        return MemberRefundTicketFormat.TickFormatHelper.INSTANCE;
    }

    /**
     * A width of 80 picks the 80 template and every other width falls back to 58.
     */
    public List<String> queryMemberRefundFormatList(MemberRefundPrintEvent printEvent, int deviceTicketWidth) {
        String queryMemberRefundSubjectCode = ReceiptTypeEnum.MEMBER_REFUND_58.getUuid();
        if(deviceTicketWidth == 80) {
            queryMemberRefundSubjectCode = ReceiptTypeEnum.MEMBER_REFUND_80.getUuid();
        }

        ReceiptTemplateEty etyReceiptTemplateList = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(queryMemberRefundSubjectCode);
        if(etyReceiptTemplateList == null){
            return null;
        }
        List<ReceiptField> receiptFieldList = etyReceiptTemplateList.getReceiptFields();
        if(DataUtil.isEmpty(etyReceiptTemplateList.getReceiptFields())){
            return null;
        }
        List<String> printDateList = new ArrayList<>();

        MemberPrintEty memberPrintEty = printEvent.getMemberPrint();
        //超找数据列表
        for(ReceiptField etyReceiptField : receiptFieldList){
            setNameValue(printDateList,etyReceiptField, memberPrintEty);
        }
        formatAppVersion(printDateList);
        return printDateList;
    }

    /**
     * Each case prints getConfig, then the field's desc, then the mapped value. Names not matched
     * produce no line.
     */
    private void setNameValue(List<String> printDataList, ReceiptField etyReceiptField, MemberPrintEty memberPrintEty) {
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
            case "SerialNum":
                // Serial number, account, physical card and recharge method are optional. When the
                // value is null or empty the whole line, label included, is left out.
                if(!TextUtils.isEmpty(memberPrintEty.getSerialNumber())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getSerialNumber());
                }
                break;
            case "MemberAccount":
                if(!TextUtils.isEmpty(memberPrintEty.getUserName())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getUserName());
                }
                break;
            case "PhysicalCard":
                if(!TextUtils.isEmpty(memberPrintEty.getCardNum())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getCardNum());
                }
                break;
            case "DiscountRate":
                // Discount rate, amounts, balance and both times print without an emptiness check.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getDiscount());
                break;
            case "RechargeAmount":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getTopUpAmount());
                break;
            case "Credit":
                // The Credit field prints the given amount from getGivenAmount.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getGivenAmount());
                break;
            case "RefundAmount":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getRefundAmount());
                break;
            case "AccountBalance":
                // The account balance comes from the same getCcountBalance value used on the
                // recharge receipt.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getCcountBalance());
                break;
            case "RechargeMethod":
                if(!TextUtils.isEmpty(memberPrintEty.getPayType())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getPayType());
                }
                break;
            case "RechargeTime":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getTopUpDate());
                break;
            case "RefundTime":
                // The refund time uses getRefundDate, separate from the recharge time's
                // getTopUpDate.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getRefundDate());
                break;
            case "SignConfirm":
                // Signature confirmation prints only the label, with no value appended.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc());
                break;
            case "FieldImage":
                formatImg(printDataList,etyReceiptField);
                break;
            case "DefaultString":
                // DefaultString prints the template's fixed content text.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getContent());
                break;
        }
    }

}
