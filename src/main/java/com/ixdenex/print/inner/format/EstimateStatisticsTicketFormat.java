/*
 * Builds the printable lines for a stock warning receipt. queryEstimateStatisticsFormatList takes
 * its template from TemplateUtil rather than a stored UUID lookup, then walks the enabled fields
 * in order through setNameValue. The goods table field is expanded by setEstimateStatistics into a
 * header line and one line per goods entry. Every cell, header or row, is formatted by
 * getColumnValue. Each call builds and returns a fresh list.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.print.inner.event.impl.EstimateStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.print.inner.util.TemplateUtil;
import com.ixdenex.printapi.bean.EstimateStatisticsPrintEty;

import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存预警打印格式
 */
public class EstimateStatisticsTicketFormat extends BaseFormat
{


    /**
     * Returns the one instance held by TickFormatHelper, created when that holder class is first
     * initialized on the first call here.
     */
    public static EstimateStatisticsTicketFormat getInstance()
    {
        return EstimateStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper
    {
        private static final EstimateStatisticsTicketFormat INSTANCE = new EstimateStatisticsTicketFormat();
    }

    /**
     * Returns null rather than an empty list when TemplateUtil yields no template or the template
     * has no fields.
     */
    public List<String> queryEstimateStatisticsFormatList(EstimateStatisticsPrintEvent event, int paperWidth){

        ReceiptTemplateEty ety = TemplateUtil.createEstimateStatisticsTicket();
        if (ety == null){
            return null;
        }

        List<ReceiptField> fieldList = ety.getReceiptFields();
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }

        List<String> formatList = new ArrayList<>();

        EstimateStatisticsPrintEty data = event.getData();

        // Line order on the receipt is the template's field order, and fields with is_default 0
        // are skipped entirely.
        for (ReceiptField field : fieldList) {
            if (field.getIs_default() == 0) {
                continue;
            }
            setNameValue(formatList, field, data);
        }

        // Called after every field has been handled, so whatever it adds follows the template
        // content.
        formatAppVersion(formatList);

        return formatList;
    }

    private void setNameValue(List<String> list, ReceiptField field, EstimateStatisticsPrintEty data) {
        // A name that matches no case adds nothing, and a null name would throw.
        switch (field.getName()) {
            case "FieldImage":
                formatImg(list, field);
                break;
            case "Nick":
                formatShopperName(list, field);
                break;
            case "Title":
                formatTitle(list, field);
                break;

            case "PrintTime": {
                StringBuilder payTimeBuilder = new StringBuilder();
                // The time printed is the current clock when the list is built, not one from the
                // print data.
                payTimeBuilder.append(getConfig(field))
                        .append(field.getDesc())
                        .append(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                list.add(payTimeBuilder.toString());
                break;
            }

            case "SignConfirm": {
                // 签字确认
                StringBuilder signBuilder = new StringBuilder();
                signBuilder.append(getConfig(field)).append(field.getDesc());
                list.add(signBuilder.toString());
                break;
            }

            case "NmcItems": {
                // setEstimateStatistics iterates this list directly, so data.getDataList() must
                // not be null.
                setEstimateStatistics(list, field, data.getDataList());
                break;
            }

            case "StartTime": {
                list.add(getConfig(field)+ field.getDesc()+data.getStartDate());
                break;
            }

            case "EndTime": {
                list.add(getConfig(field)+ field.getDesc()+data.getEndDate());
                break;
            }

            case "machineId": {
                // Prints the machine name from the print data behind the field's own description.
                list.add(getConfig(field)+ field.getDesc()+data.getMachineName());
                break;
            }

            case "DefaultString": {
                list.add(getConfig(field) + field.getContent());
                break;
            }

            case "Separator": {
                String mounterTal = getFullLine();
                list.add(mounterTal);
                break;
            }
        }
    }

    /**
     * Every entry in the template's column list becomes a header cell and is eligible for rows
     * here, since no column is skipped. Header cells follow template order, while row cells are
     * always appended in the fixed order name, sold, warning, surplus, start, end.
     */
    private void setEstimateStatistics(List<String> list ,ReceiptField field ,List<GoodsEstimateEty> dataList){

        List<ReceiptGoodsColumn> columnList = field.getColumn_list();

        List<String> columnList2 = new ArrayList<>();
        StringBuffer strBuffer = new StringBuffer();
        for (ReceiptGoodsColumn col : columnList) {
            strBuffer.append(getColumnValue(field, col.getColumn_code(), col.getColumn_name()));
            columnList2.add(col.getColumn_code());
        }
        // Added even when the column list is empty; the header is then an empty string and no rows
        // follow.
        list.add(strBuffer.toString());

        if (DataUtil.isEmpty(columnList2)){
            return;
        }

        for (GoodsEstimateEty bean: dataList) {
            StringBuffer sbuf  = new StringBuffer();
            // Membership checks only, so a code repeated in the template gives two header cells
            // but one cell per row.
            if (columnList2.contains("NameColumn")) {
                sbuf.append(getColumnValue(field, "NameColumn", bean.getGoodsName()));
            }
            if (columnList2.contains("SellNum")) {
                sbuf.append(getColumnValue(field, "SellNum", bean.getSellNum()));
            }
            if (columnList2.contains("WarnNum")) {
                sbuf.append(getColumnValue(field, "WarnNum", bean.getWarnNum()));
            }
            if (columnList2.contains("SurplusNum")) {
                sbuf.append(getColumnValue(field, "SurplusNum", bean.getSurplusNum()));
            }
            if (columnList2.contains("StartTime")) {
                // The pattern keeps only month, day and hour, dropping the year and the minutes.
                sbuf.append(getColumnValue(field, "StartTime",DateUtils.formatDate(bean.getStartTime(),"MM-dd HH")));
            }
            if (columnList2.contains("EndTime")) {
                // This cell formats getEndTime in the same shortened form as the start column.
                sbuf.append(getColumnValue(field, "EndTime",DateUtils.formatDate(bean.getEndTime(),"MM-dd HH")));
            }
            list.add(sbuf.toString());
        }

    }

    /**
     * Wraps a value as "^{_L" + style + "[width]}" + value + "^|", with style taken from
     * formatFontSize plus "#B" when is_bold is 1. Widths are NameColumn 20, the three counts 10
     * each and the two times 25 each, so a full row totals 20+30+50 = 100. An unmatched code
     * returns an empty string, so that column shows nothing.
     */
    private String getColumnValue(ReceiptField field ,String columnCode ,Object value){

        StringBuilder fontStyle = new StringBuilder();
        fontStyle.append(formatFontSize(field.getFont_size()));
        if (field.getIs_bold() == 1){
            fontStyle.append("#B");
        }

        String format = "";
        switch (columnCode) {
            case "NameColumn":
                format = "^{_L" + fontStyle + "[20]}" + value + "^|";
                break;

            case "SellNum":
            case "WarnNum":
            case "SurplusNum":
                format = "^{_L" + fontStyle + "[10]}" + value + "^|";
                break;

            case "StartTime":
            case "EndTime":
                format = "^{_L" + fontStyle + "[25]}" + value + "^|";
                break;
        }
        return format;
    }


}
