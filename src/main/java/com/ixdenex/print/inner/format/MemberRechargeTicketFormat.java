/*
 * Builds the printable lines for a member top-up receipt. queryMemberRechargeFormatList chooses
 * the 58 or 80 template by paper width and loads it by UUID. It then passes every template field,
 * together with the event's MemberPrintEty, to setNameValue, which appends the matching line. The
 * inherited formatAppVersion is called on the list last. A missing template or empty field list
 * returns null instead of a list.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.MemberRechargePrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.MemberPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员充值单
 */
public class MemberRechargeTicketFormat extends BaseFormat {

    /**
     * Nested holder so the singleton is built on first getInstance call.
     */
    public static class TickFormatHelper {
        private static final MemberRechargeTicketFormat INSTANCE = new MemberRechargeTicketFormat();
    }

    public static MemberRechargeTicketFormat getInstance() {
        return MemberRechargeTicketFormat.TickFormatHelper.INSTANCE;
    }

    /**
     * A width of exactly 80 selects the 80 template. Any other value, including 0, uses the 58
     * template.
     */
    public List<String> queryMemberRechargeFormatList(MemberRechargePrintEvent printEvent, int deviceTicketWidth) {
        String queryOpenCashBoxSubjectCode = ReceiptTypeEnum.MEMBER_RECHARGE_RECEIPT_58.getUuid();
        if(deviceTicketWidth == 80) {
            queryOpenCashBoxSubjectCode = ReceiptTypeEnum.MEMBER_RECHARGE_RECEIPT_80.getUuid();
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
        MemberPrintEty memberPrintEty = printEvent.getMemberPrint();
        // Unlike some other receipt formats, fields are not filtered by is_default, so every
        // template field is offered to setNameValue.
        for(ReceiptField etyReceiptField : receiptFieldList){
            setNameValue(printDateList,etyReceiptField,memberPrintEty);
        }
        formatAppVersion(printDateList);
        return printDateList;
    }

    /**
     * Maps each template field name to one member value. Unknown names add nothing. Most lines are
     * getConfig prefix, then the field's desc label, then the value.
     */
    private void setNameValue(List<String> printDataList, ReceiptField etyReceiptField, MemberPrintEty memberPrintEty) {
        switch (etyReceiptField.getName()){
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
                // The serial number is printed without an emptiness check, unlike the account and
                // card lines below.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getSerialNumber());
                break;
            case "MemberAcount":
                // TextUtils.isEmpty is true for null or an empty string, so the account line is
                // omitted entirely in that case.
                if(!TextUtils.isEmpty(memberPrintEty.getUserName())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getUserName());
                }
                break;
            case "CardNum":
                if(!TextUtils.isEmpty(memberPrintEty.getCardNum())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getCardNum());
                }
                break;
            case "Discount":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + memberPrintEty.getDiscount());
                break;
            case "RechargeAmount":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getTopUpAmount());
                break;
            case "GiveAmount":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getGivenAmount());
                break;
            case "AcountAmount":
                // The account amount line prints the member's balance from getCcountBalance.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getCcountBalance());
                break;
            case "RechargeType":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getPayType());
                break;
            case "RechargeTime":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() +  memberPrintEty.getTopUpDate());
                break;
            case "FieldImage":
                formatImg(printDataList,etyReceiptField);
                break;
            // DefaultString prints the template's fixed content instead of a label plus value.
            case "DefaultString":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getContent());
                break;
        }
    }

}
