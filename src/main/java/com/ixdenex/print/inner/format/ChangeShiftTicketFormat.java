/*
 * Builds the printable lines of a shift handover ticket from a ChangeShiftPrintEty.
 * queryChangeShiftFormatList loads the stored template for the requested width by its uuid and
 * skips fields flagged not to print. It then maps each remaining field name to a value from the
 * shift data. The pay-mode table fields are expanded by setPayTypeList, which relies on
 * getColumnValue to wrap each cell in its column markup. The app version output is added after all
 * fields.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.Selfaudit;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.ChangeShiftsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.ChangeShiftPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 交班信息分格式类
 */
public class ChangeShiftTicketFormat extends BaseFormat {

    /**
     * Returns the one shared instance, created when TickFormatHelper is first initialized.
     */
    public static ChangeShiftTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * Returns null when the template is absent or has no fields. A width of 80 selects the 80
     * template; any other value, such as 58 or 76, falls back to the 58 template.
     */
    public List<String> queryChangeShiftFormatList(ChangeShiftsPrintEvent event, int width) {
        ReceiptTypeEnum receiptTypeEnum = ReceiptTypeEnum.FORM_SHIFTS_RECEIPT_58;
        if (width == 80) {
            receiptTypeEnum = ReceiptTypeEnum.FORM_SHIFTS_RECEIPT_80;
        }
        String uuid = receiptTypeEnum.getUuid();
        ReceiptTemplateEty ety = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        if (ety == null) {
            return null;
        }
        List<ReceiptField> receiptFieldList = ety.getReceiptFields();
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }
        List<String> allList = new ArrayList<>();
        ChangeShiftPrintEty data = event.getData();
        String name;
        for (ReceiptField receiptField : receiptFieldList) {
            // An is_default of 0 drops the field; any other value prints it.
            if (receiptField.getIs_default() == 0) {//是否需要打印
                continue;
            }
            name = receiptField.getName();
            if (ReceiptFieldNameEnum.SHOPPER.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getCashierName());
            } else if (ReceiptFieldNameEnum.PRINT_TIME.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getPrintDate());
            } else if (ReceiptFieldNameEnum.PAY_TYPE_LIST.getName().equals(name)) {
                // This field and the cash info field below both print the same pay-mode table.
                setPayTypeList(allList, receiptField, data);
            } else if (ReceiptFieldNameEnum.CASH_INFO_LIST.getName().equals(name)) {
                setPayTypeList(allList, receiptField, data);
            } else if (ReceiptFieldNameEnum.SUM_TOTAL_AMOUNT.getName().equals(name)) {
                // Numeric values are turned into text by string concatenation before they are
                // formatted.
                formatCommonContent(allList, receiptField, data.getOriginalPrice() + "");
            } else if (ReceiptFieldNameEnum.SUM_TOTAL_PRICE.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getTotalPrice() + "");
            } else if (ReceiptFieldNameEnum.SUM_CASH_PAY.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getTotalCashPrice() + "");
            } else if (ReceiptFieldNameEnum.SUM_DISCOUNT_AMOUNT.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getDiscountPrice() + "");
            } else if (ReceiptFieldNameEnum.SUM_PROMOTION_PRICE.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getDiscountPrice() + "");
            } else if (ReceiptFieldNameEnum.SUM_TOTAL_NUM.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getCheckOutNum() + "");
            } else if (ReceiptFieldNameEnum.SUM_NO_CHECKOUT_NUM.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getNotCheckOutNum() + "");
            } else if (ReceiptFieldNameEnum.PERSON_NUM.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getConsumersPeopleNum() + "");
            } else if (ReceiptFieldNameEnum.PCT.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getAverageConsumers() + "");
            } else if (ReceiptFieldNameEnum.SUM_RECHARGE_NUM.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getMemberRechargeNum() + "");
            } else if (ReceiptFieldNameEnum.SUM_RECHARGE_AMOUNT.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getMemberRechargePrice() + "");
            } else if (ReceiptFieldNameEnum.START_TIME.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getStartDate());
            } else if (ReceiptFieldNameEnum.END_TIME.getName().equals(name)) {
                formatCommonContent(allList, receiptField, data.getEndDate());
            } else {
                // Fields not matched above go to the inherited generic formatter without shift
                // data.
                receiptField2PrintStrCommon(allList, receiptField);
            }
        }
        formatAppVersion(allList);
        return allList;
    }

    /**
     * Writes a header row of the visible column names in template order, then one row per pay
     * mode, then the full line. Each row adds its cells in the fixed order name, count, money,
     * limited to the visible codes, whatever their order in the template. If no column is visible,
     * the header row is still added as an empty string, and the method returns before any rows or
     * the closing line.
     */
    private void setPayTypeList(List<String> allList, ReceiptField receiptField, ChangeShiftPrintEty data) {
        List<ReceiptGoodsColumn> columnList = receiptField.getColumn_list();
        List<String> cloumnCodes = new ArrayList<>();
        StringBuffer columnSB;//支付明细的表头与每一行
        columnSB = new StringBuffer();
        for (ReceiptGoodsColumn column : columnList) {
            // An is_hide of 0 means the column is shown.
            if (column.getIs_hide() == 0) {//是否需要打印
                columnSB.append(getColumnValue(column.getColumn_code(), column.getColumn_name()));
                cloumnCodes.add(column.getColumn_code());
            }
        }
        allList.add(columnSB.toString());
        if (DataUtil.isEmpty(cloumnCodes)) {
            return;
        }
        // The pay-mode list is iterated directly, so it must not be null.
        List<Selfaudit> orderCheckoutModeList = data.getPayModeList();//付款方式
        for (Selfaudit selfaudit : orderCheckoutModeList) {
            columnSB = new StringBuffer();
            if (cloumnCodes.contains("NameColumn")) {
                columnSB.append(getColumnValue("NameColumn", selfaudit.getModelName()));
            }
            if (cloumnCodes.contains("CountColumn")) {
                columnSB.append(getColumnValue("CountColumn", selfaudit.getOrderCount()));
            }
            if (cloumnCodes.contains("MoneyColumn")) {
                columnSB.append(getColumnValue("MoneyColumn", selfaudit.getTotalMoney()));
            }
            allList.add(columnSB.toString());
        }
        allList.add(getFullLine());
    }

    /**
     * Wraps a value in the markup for its column: NameColumn uses 40 in the bracket, while
     * CountColumn and MoneyColumn use 30. For example, ("CountColumn", 3) gives "^{_L1X[30]}3^|".
     * Any other code returns an empty string, so it adds nothing to the row.
     */
    private String getColumnValue(String column_code, Object columnValue) {
        String value = "";
        switch (column_code) {
            case "NameColumn":
                value = "^{_L1X[40]}" + columnValue + "^|";
                break;
            case "CountColumn":
                value = "^{_L1X[30]}" + columnValue + "^|";
                break;
            case "MoneyColumn":
                value = "^{_L1X[30]}" + columnValue + "^|";
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Holder whose static field creates the instance only when getInstance first reads it.
     */
    public static class TickFormatHelper {
        private static final ChangeShiftTicketFormat INSTANCE = new ChangeShiftTicketFormat();
    }

}
