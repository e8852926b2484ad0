/*
 * Builds the printable lines for a free goods (gift) statistics receipt.
 * queryGiveGoodsStatisticsFormatList picks the 80 or 58 width template by UUID and passes each
 * enabled field, in template order, to setNameValue. setNameValue adds header, time range, totals
 * and text lines, and hands the goods table field to setGiveGoodsList. setGiveGoodsList formats a
 * header line and one line per gift item through getColumnValue. Each call builds and returns a
 * fresh list.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.statistics.GiveItemDatasBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.GiveItemStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.GiveGoodsStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class GiveItemStatisticsTicketFormat extends BaseFormat
{

    /**
     * Returns the one instance held by TickFormatHelper, which is created when that holder class
     * is first initialized, on the first call here.
     */
    public static GiveItemStatisticsTicketFormat getInstance()
    {
        return GiveItemStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper
    {
        private static final GiveItemStatisticsTicketFormat INSTANCE = new GiveItemStatisticsTicketFormat();
    }

    /**
     * Returns null, not an empty list, when no template is stored for the UUID or it has no
     * fields; callers must tell these apart from an empty receipt.
     */
    public List<String> queryGiveGoodsStatisticsFormatList(GiveItemStatisticsPrintEvent event, int paperWidth){

        // Only a paperWidth of exactly 80 picks the 80 template; every other value, 58 included,
        // picks the 58 one.
        String uuid = paperWidth == 80? ReceiptTypeEnum.FREE_GOODS_RECEIPT_80.getUuid():ReceiptTypeEnum.FREE_GOODS_RECEIPT_58.getUuid();
        ReceiptTemplateEty ety = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        if (ety == null){
            return null;
        }

        List<ReceiptField> fieldList = ety.getReceiptFields();
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }

        List<String> formatList = new ArrayList<>();

        GiveGoodsStatisticsPrintEty data = event.getData();

        // The template's field order becomes the line order, and any field with is_default 0
        // produces no line.
        for (ReceiptField field : fieldList) {
            if (field.getIs_default() == 0) {
                continue;
            }
            setNameValue(formatList, field, data);
        }

        // Runs after the loop, so whatever it adds ends up after all template fields.
        formatAppVersion(formatList);

        return formatList;
    }

    private void setNameValue(List<String> list, ReceiptField field, GiveGoodsStatisticsPrintEty data) {
        // Names with no matching case add nothing; a null name would throw from the string switch.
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
                // Uses the current clock at formatting time rather than any time from the print
                // data.
                payTimeBuilder.append(getConfig(field))
                        .append(field.getDesc())
                        .append(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                list.add(payTimeBuilder.toString());
                break;
            }
            case "FreeGoodsList": {
                // data.getGoodsList() feeds the per-item rows and must be non-null for the loop
                // there.
                setGiveGoodsList(list, field, data.getGoodsList());
                break;
            }
            case "StartTime": {
                list.add(getConfig(field)+field.getDesc()+data.getStartDate());
                break;
            }
            case "EndTime": {
                list.add(getConfig(field)+field.getDesc()+data.getEndDate());
                break;
            }
            case "TotalCount": {
                // Total count and total amount are printed as the data holds them, not summed from
                // the goods list.
                list.add(getConfig(field)+field.getDesc()+data.getTotalNum());
                break;
            }
            case "TotalAmount": {
                list.add(getConfig(field)+field.getDesc()+data.getTotalPrice());
                break;
            }
            case "Separator": {
                String mounterTal = getFullLine();
                list.add(mounterTal);
                break;
            }
            case "SignConfirm": {
                // 签字确认
                StringBuilder signBuilder = new StringBuilder();
                signBuilder.append(getConfig(field)).append(field.getDesc());
                list.add(signBuilder.toString());
                break;
            }
            case "DefaultString": {
                list.add(getConfig(field) + field.getContent());
                break;
            }
        }
    }

    /**
     * Emits one header line from the visible column names and then one line per gift item. The
     * header follows the template's column order, but each row appends its cells in the fixed
     * order name, count, money, reason. The two only match when the template uses that order.
     */
    private void setGiveGoodsList(List<String> list ,ReceiptField field ,List<GiveItemDatasBean> dataList){

        List<ReceiptGoodsColumn> columnList = field.getColumn_list();

        List<String> columnList2 = new ArrayList<>();
        StringBuffer strBuffer = new StringBuffer();
        for (ReceiptGoodsColumn col : columnList) {
            // A non-zero is_hide removes the column from the header and from every row.
            if (col.getIs_hide() != 0) {
                continue;
            }
            strBuffer.append(getColumnValue(field, col.getColumn_code(), col.getColumn_name()));
            columnList2.add(col.getColumn_code());
        }
        // Added even when all columns are hidden; it is then empty and the method returns before
        // the rows.
        list.add(strBuffer.toString());

        if (DataUtil.isEmpty(columnList2)){
            return;
        }

        for (GiveItemDatasBean bean: dataList) {
            StringBuffer sbuf  = new StringBuffer();
            // contains() tests membership only, so a repeated column code gives two header cells
            // but one row cell.
            if (columnList2.contains("NameColumn")) {
                sbuf.append(getColumnValue(field, "NameColumn", bean.getGoodsName()));
            }
            if (columnList2.contains("CountColumn")) {
                sbuf.append(getColumnValue(field, "CountColumn", bean.getBuyConut()));
            }
            if (columnList2.contains("MoneyColumn")) {
                sbuf.append(getColumnValue(field, "MoneyColumn", bean.getOriginalPrice()));
            }
            if (columnList2.contains("Reason")) {
                // The Reason cell is a fixed literal on every row, not a value read from the item.
                sbuf.append(getColumnValue(field, "Reason","未知"));
            }
            list.add(sbuf.toString());
        }
    }

    /**
     * Produces "^{_L" + style + "[width]}" + value + "^|", where style is formatFontSize's output
     * plus "#B" when is_bold is exactly 1. Name and Reason get 30 and count and money get 20, so a
     * row with all four totals 30+30+20+20 = 100. Any other code yields an empty string.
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
            case "Reason":
                format = "^{_L" + fontStyle + "[30]}" + value + "^|";
                break;

            case "CountColumn":
            case "MoneyColumn":
                format = "^{_L" + fontStyle + "[20]}" + value + "^|";
                break;
        }
        return format;
    }
}
