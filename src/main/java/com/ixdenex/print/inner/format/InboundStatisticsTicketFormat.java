/*
 * Turns an inbound statistics print event into printer command strings by walking the fields of
 * the inbound statistics template. queryInboundStatisticsFormatList creates the template, skips
 * fields whose is_default is 0 and dispatches each remaining field by name through setNameValue,
 * which appends lines to the shared list. The goods table case goes to setInboundList, which
 * builds header and row cells through getColumnValue. The app version is appended last, and one
 * shared instance comes from the holder class.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.print.inner.event.impl.InboundStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.print.inner.util.TemplateUtil;
import com.ixdenex.printapi.bean.InboundStatisticsPrintEty;
import com.ixdenex.report.inbound.InboundBean;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class InboundStatisticsTicketFormat extends BaseFormat {


    public static InboundStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * Returns null, not an empty list, when the template cannot be created or has no fields, so
     * callers must check for null; lines come out in the template's field order.
     */
    public List<String> queryInboundStatisticsFormatList(InboundStatisticsPrintEvent event, int printSize) {
        ReceiptTemplateEty inboundStatisticsTicket = TemplateUtil.createInboundStatisticsTicket();
        if(inboundStatisticsTicket == null){
            return null;
        }
        List<ReceiptField> fieldList = inboundStatisticsTicket.getReceiptFields();
        if(DataUtil.isEmpty(inboundStatisticsTicket.getReceiptFields())){
            return null;
        }
        List<String> formatList = new ArrayList<>();
        //填充模版内容
        InboundStatisticsPrintEty data = event.getData();
        for (ReceiptField item : fieldList) {
            // Fields with is_default 0 produce no line at all.
            if(item.getIs_default() == 0){
                continue;
            }
            setNameValue(formatList, item,data);

        }
        //拼装App版本号，结束换行
        formatAppVersion(formatList);
        return formatList;
    }

    private void setNameValue(List<String> formatList, ReceiptField item, InboundStatisticsPrintEty data) {
        // item.getName() must not be null, since a switch on a null String throws
        // NullPointerException; names not listed fall to default and add nothing.
        switch (item.getName()) {
            case "Nick":
                formatShopperName(formatList, item);
                break;
            case "Title":
                formatTitle(formatList, item);
                break;
            case "PrintTime":
                // The print time is the device clock at formatting time, not a value from the
                // event data.
                String currentTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                String printTime = getConfig(item) + item.getDesc() + currentTime;
                formatList.add(printTime);
                break;
            case "StartTime":
                formatList.add(getConfig(item) + item.getDesc() + data.getStartDate());
                break;
            case "EndTime":
                formatList.add(getConfig(item) + item.getDesc() + data.getEndDate());
                break;
            case "NmcItems":
                setInboundList(formatList, item, data.getPropertiesInfo());
                break;
            case "Separator":
                formatList.add(getFullLine());
                break;
            case "SignConfirm":
                formatList.add(getConfig(item) + item.getDesc());
                break;
            case "FieldImage":
                formatImg(formatList, item);
                break;
            case "DefaultString":
                formatList.add(getConfig(item) + item.getContent());
                break;
            default:
                break;
        }
    }

    //商品列表
    private void setInboundList(List<String> formatList, ReceiptField item, List<InboundBean> propertiesInfos) {
        List<ReceiptGoodsColumn> column_list = item.getColumn_list();
        List<String> columnCodeList = new ArrayList<>();
        StringBuffer headBuffer = new StringBuffer();
        // Only columns with is_hide 0 add a header cell, and their codes are recorded so the rows
        // print the same set of columns.
        for (ReceiptGoodsColumn column : column_list) {
            if (column.getIs_hide() == 0) {
                headBuffer.append(getColumnValue(item, column.getColumn_code(), column.getColumn_name()));
                columnCodeList.add(column.getColumn_code());
            }
        }
        //填充标题，最后拼接换行
        formatList.add(headBuffer.toString());
        if (DataUtil.isEmpty(columnCodeList)) {
            return;
        }
        // Each bean becomes one line; cells are appended in the fixed order Name, Rk, Ky, Total,
        // whatever order the template lists its columns in.
        for (InboundBean materialBean : propertiesInfos) {
            StringBuffer itemBuffer = new StringBuffer();
            if (columnCodeList.contains("NameColumn")) {
                itemBuffer.append(getColumnValue(item, "NameColumn", materialBean.getGoodsName()));
            }
            if (columnCodeList.contains("RkColumn")) {
                itemBuffer.append(getColumnValue(item, "RkColumn", materialBean.getRkCount()));
            }
            if (columnCodeList.contains("KyColumn")) {
                itemBuffer.append(getColumnValue(item, "KyColumn", materialBean.getKyCount()));
            }
            if (columnCodeList.contains("TotalColumn")) {
                itemBuffer.append(getColumnValue(item, "TotalColumn", materialBean.getAll()));
            }
            formatList.add(itemBuffer.toString());
        }
    }

    //获取列的编辑器转换值
    private String getColumnValue(ReceiptField item, String columnCode, Object columnValue) {
        // The style prefix is the font size code from formatFontSize, plus #B when is_bold is 1.
        StringBuilder value = new StringBuilder();
        value.append(formatFontSize(item.getFont_size()));
        if (item.getIs_bold() == 1) {
            //粗体处理
            value.append("#B");
        }
        String codeParams = value.toString();
        String codeValue = "";
        // For example a bold field and the value Tea in the name column give ^{_L + size code +
        // #B[40]}Tea^|; count columns use [20] instead, and any other code yields an empty string.
        // A null value prints as the text null through string concatenation.
        switch (columnCode) {
            case "NameColumn":
                codeValue = "^{_L" + codeParams + "[40]}" + columnValue + "^|";
                break;
            case "RkColumn":
            case "KyColumn":
            case "TotalColumn":
                codeValue = "^{_L" + codeParams + "[20]}" + columnValue + "^|";
                break;
            default:
                break;
        }
        return codeValue;
    }

    public static class TickFormatHelper {
        private final static InboundStatisticsTicketFormat INSTANCE = new InboundStatisticsTicketFormat();
    }
}
