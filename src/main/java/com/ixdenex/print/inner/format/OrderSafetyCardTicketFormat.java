/*
 * Builds the printable lines for an order safety card listing the staff who handled an order.
 * queryOrderSafetyCardFormatList picks the 58 or 80 secure-card template and skips fields with
 * is_default 0. It passes each remaining field with the event's SafetyCardEty to setNameValue. For
 * the chef, packer and delivery fields, setNameValue prints a label and then one line per employee
 * through setEmployeeList. formatAppVersion is applied last, and null is returned when the
 * template or its fields are missing.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.OrderSafetyCardPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;

import calsavel.bean.Employee;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;
import calsavel.bean.SafetyCardEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单安心卡
 */
public class OrderSafetyCardTicketFormat extends BaseFormat {

    /**
     * Nested holder so the singleton is created lazily on first getInstance call.
     */
    public static class TickFormatHelper {
        private static final OrderSafetyCardTicketFormat INSTANCE = new OrderSafetyCardTicketFormat();
    }

    public static OrderSafetyCardTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }


    /**
     * A width of 80 selects the 80 template. Any other value uses the 58 template.
     */
    public List<String> queryOrderSafetyCardFormatList(OrderSafetyCardPrintEvent printEvent, int deviceTicketWidth) {
        String safetyCardSubjectCode = ReceiptTypeEnum.SECURE_CARD_58.getUuid();
        if(deviceTicketWidth == 80) {
            safetyCardSubjectCode = ReceiptTypeEnum.SECURE_CARD_80.getUuid();
        }

        ReceiptTemplateEty etyReceiptTemplateList = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(safetyCardSubjectCode);
        if(etyReceiptTemplateList == null){
            return null;
        }
        List<ReceiptField> receiptFieldList = etyReceiptTemplateList.getReceiptFields();
        if(DataUtil.isEmpty(etyReceiptTemplateList.getReceiptFields())){
            return null;
        }
        List<String> printDateList = new ArrayList<>();

        //超找数据列表
        SafetyCardEty safetyCardEty = printEvent.getData();
        for(ReceiptField etyReceiptField : receiptFieldList){
            // Fields with is_default 0 are skipped, leaving only enabled fields in template order.
            if(etyReceiptField.getIs_default() == 0){
                continue;
            }
            setNameValue(printDateList,etyReceiptField,safetyCardEty);
        }
        formatAppVersion(printDateList);
        return printDateList;
    }

    /**
     * Dispatches on the field name. Unknown names add nothing.
     */
    private void setNameValue(List<String> printDataList, ReceiptField etyReceiptField, SafetyCardEty safetyCardEty) {
        switch (etyReceiptField.getName()) {
            case "Nick":
                formatShopperName(printDataList,etyReceiptField);
                break;
            case "Title":
                formatTitle(printDataList,etyReceiptField);
                break;
            case "PrintTime":
                // PrintTime prints the current clock time in yyyy-MM-dd HH:mm:ss.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
                break;
            case "Chef":
                // The role label is printed only when its staff list is non-empty, so an empty
                // role leaves no trace on the card. Packer and delivery follow the same rule.
                if(!DataUtil.isEmpty(safetyCardEty.getCookList())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc());
                    setEmployeeList(printDataList,etyReceiptField,safetyCardEty.getCookList());
                }
                break;
            case "Packer":
                if(!DataUtil.isEmpty(safetyCardEty.getPackList())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc());
                    setEmployeeList(printDataList,etyReceiptField,safetyCardEty.getPackList());
                }
                break;
            case "DeliveryPerson":
                if(!DataUtil.isEmpty(safetyCardEty.getCourierList())) {
                    printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc());
                    setEmployeeList(printDataList,etyReceiptField,safetyCardEty.getCourierList());
                }
                break;
            case "Separator":
                printDataList.add(getFullLine());
                break;
            case "FieldImage":
                formatImg(printDataList,etyReceiptField);
                break;
            case "DefaultString":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getContent());
                break;
        }
    }

    /**
     * Appends one line per employee, in list order, without the field's getConfig prefix.
     */
    private void setEmployeeList(List<String> printDataList, ReceiptField etyReceiptField, List<Employee> employeeList) {
        for(Employee employee : employeeList){
            String resultStr = employee.getTemperature();
            // A null or empty temperature is printed as 0. For example, a name with no reading
            // gives the name followed by (今日体温：0℃).
            if(TextUtils.isEmpty(resultStr)){
                resultStr = "0";
            }
            printDataList.add(employee.getName() + "(今日体温：" + resultStr + "℃)");
        }
    }

}
