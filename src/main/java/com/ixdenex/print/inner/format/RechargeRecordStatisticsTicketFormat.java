/*
 * Turns a stored receipt template into the printable lines of a recharge-record statistics ticket.
 * queryRechargeRecordStatisticsFormatList chooses a template by paper width and loads its fields.
 * It skips fields whose is_default is 0 and hands each remaining field to setNameValue, which
 * appends lines built from BaseFormat helpers and the event's statistics data. The app version
 * lines go at the end. getColumnValue builds the column cell markup that setLockGoodsList uses for
 * a header row and one row per promotion. One shared instance comes from a lazy holder class.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.RechargeRecordStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.RechargeRecordStatisticsPrintEty;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordStatisticsTicketFormat extends BaseFormat {


    /**
     * Returns the single instance held by TickFormatHelper. The JVM creates it when the holder
     * class is first initialized, so the first call builds it and later calls reuse it.
     */
    public static RechargeRecordStatisticsTicketFormat getInstance() {
        return RechargeRecordStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper {
        private static final RechargeRecordStatisticsTicketFormat INSTANCE = new RechargeRecordStatisticsTicketFormat();
    }


    /**
     * A width of 80 selects the RECHARGE_RECORD_STATISTICS_80 template, and any other value, such
     * as 58 or 76, selects the _58 one. Returns null rather than an empty list when no template
     * exists for the uuid or DataUtil reports its field list empty, so callers must check for
     * null.
     */
    public List<String> queryRechargeRecordStatisticsFormatList(RechargeRecordStatisticsPrintEvent event, int paperWidth) {

        String uuid;
        if (paperWidth == 80) {
            uuid = ReceiptTypeEnum.RECHARGE_RECORD_STATISTICS_80.getUuid();
        } else {
            uuid = ReceiptTypeEnum.RECHARGE_RECORD_STATISTICS_58.getUuid();
        }
        ReceiptTemplateEty ety = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        if (ety == null) {
            return null;
        }
        List<ReceiptField> fields = ety.getReceiptFields();
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }
        //result
        List<String> resultList = new ArrayList<>();

        //data
        RechargeRecordStatisticsPrintEty data = event.getData();

        // Fields are handled in the template's own order, so the printed line order follows the
        // template.
        for (ReceiptField field : fields) {

            // Only an is_default of exactly 0 hides a field; any other value, such as 1 or 2, lets
            // it print.
            if (field.getIs_default() == 0) {
                //不显示
                continue;
            }

            setNameValue(resultList, field, data);

        }

        //追加app版本
        formatAppVersion(resultList);

        return resultList;
    }


    /**
     * Maps a template field name to its output. Most cases print the field's getConfig markup,
     * then its desc label, then a value. Names not listed add nothing, and a null name makes the
     * string switch throw NullPointerException.
     */
    private void setNameValue(List<String> list, ReceiptField field, RechargeRecordStatisticsPrintEty data) {

        switch (field.getName()) {
            case "Nick":
                formatShopperName(list, field);
                break;

            case "Title":
                formatTitle(list, field);
                break;

            case "PrintTime":
                // Takes the device clock at formatting time, not a value from the statistics data.
                list.add(getConfig(field) + field.getDesc() + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;

            case "BeginTime":
                // Start and end dates are appended as the data object holds them, with no
                // formatting here.
                list.add(getConfig(field) + field.getDesc() + data.getStartDate());
                break;

            case "EndTime":
                list.add(getConfig(field) + field.getDesc() + data.getEndDate());
                break;

            case "MachineId":
                list.add(getConfig(field) + field.getDesc() + data.getMachineName());
                break;
            case "Separator":
                // A separator ignores the field's config and desc and adds one full-width line.
                list.add(getFullLine());
                break;
            //报表使用：数量
            case "ReportNum":
                list.add(getConfig(field) + field.getDesc() + data.getTotalNum());
                break;
            //报表使用：金额
            case "ReportTotle":
                list.add(getConfig(field) + field.getDesc() + data.getTotalPrice());
                break;

            case "SignConfirm":
                // Only the label is printed; no value follows it.
                list.add(getConfig(field) + field.getDesc());
                break;

            case "FieldImage":
                formatImg(list, field);
                break;

            case "DefaultString":
                //标签栏
                list.add(getConfig(field) + field.getContent());
                break;
            //其余的全部不处理
            default:
                break;
        }
    }


    /**
     * 锁货商品：先打印标题行，再按显示的列逐行打印
     */
    private void setLockGoodsList(List<String> list, ReceiptField field, List<CurrentPromotion> promotionList) {

        //先打印标题行
        List<ReceiptGoodsColumn> columns = field.getColumn_list();

        //显示的列
        List<String> column_code = new ArrayList<>();

        StringBuffer sb = new StringBuffer();

        // The header lists only columns with is_hide 0, in template order, and records their codes
        // so the data rows can check which cells to print.
        for (ReceiptGoodsColumn columnCode : columns) {

            if (columnCode.getIs_hide() == 0) {
                sb.append(getColumnValue(field, columnCode.getColumn_code(), columnCode.getColumn_name()));
                column_code.add(columnCode.getColumn_code());
            }

        }

        // The header is added even when no column is visible, which gives an empty line, and the
        // method then returns before any data row.
        list.add(sb.toString());


        if (DataUtil.isEmpty(column_code)) {
            return;
        }

        // Cells always follow the fixed order name, count, money, unit price, time, whatever the
        // template's column order. Header and rows line up only when the template uses that order.
        // Count is always "1", money and unit price both show the promotion price, and time is the
        // current clock as MM-dd HH:mm.
        for (CurrentPromotion promotion : promotionList) {


            StringBuffer current = new StringBuffer();

            if (column_code.contains("NameColumn")) {
                current.append(getColumnValue(field, "NameColumn", promotion.getName()));
            }
            if (column_code.contains("CountColumn")) {
                current.append(getColumnValue(field, "CountColumn", "1"));
            }
            if (column_code.contains("MoneyColumn")) {
                current.append(getColumnValue(field, "MoneyColumn", promotion.getPrice()));
            }
            if (column_code.contains("UnitPriceColumn")) {
                current.append(getColumnValue(field, "UnitPriceColumn", promotion.getPrice()));
            }
            if (column_code.contains("TimeColumn")) {
                current.append(getColumnValue(field, "TimeColumn", DateUtils.formatDate(System.currentTimeMillis(), "MM-dd HH:mm")));
            }

            list.add(current.toString());
        }

    }


    /**
     * 传入的columnCode与数据库保持一致
     */
    private String getColumnValue(ReceiptField field, String columnCode, Object value) {

        StringBuilder sbTitle = new StringBuilder();

        // The prefix holds the field's font size markup plus #B when is_bold is 1. Every column of
        // the field shares it.
        sbTitle.append(formatFontSize(field.getFont_size()));

        if (field.getIs_bold() == 1) {
            sbTitle.append("#B");
        }
        String columnFormat = sbTitle.toString();

        String returnStr = "";

        int columnType;

        // Maps the code to a width: name 25, time 30, and count, money or unit price 15. An
        // unknown code leaves returnStr empty, so it adds nothing to the row. For example,
        // NameColumn with value Cola in a bold field gives ^{_L, the size markup, #B[25]}, Cola,
        // then ^|.
        switch (columnCode) {

            case "TimeColumn":
                columnType = 1;
                break;
            case "CountColumn":
                columnType = 2;
                break;
            case "MoneyColumn":
                columnType = 3;
                break;
            case "UnitPriceColumn":
                columnType = 4;
                break;
            case "NameColumn":
                columnType = 0;
                break;
            default:
                columnType = -1;
                break;

        }
        switch (columnType) {
            case 0:
                returnStr = "^{_L" + columnFormat + "[25]}" + value + "^|";
                break;
            case 1:
                returnStr = "^{_L" + columnFormat + "[30]}" + value + "^|";
                break;
            case 2:
            case 3:
            case 4:
                returnStr = "^{_L" + columnFormat + "[15]}" + value + "^|";
                break;
            default:
                break;
        }

        return returnStr;
    }

}
