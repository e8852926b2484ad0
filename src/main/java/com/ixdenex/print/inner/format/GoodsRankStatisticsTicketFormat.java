/*
 * Builds the printable lines for a goods ranking receipt. queryGoodsRankStatisticsFormatList picks
 * the 80 or 58 width template by UUID and walks its enabled fields in template order through
 * setNameValue. The product table field goes to setProductTable, which writes a header line and
 * one line per ranked item. Both kinds of line are built from cells that getColumnValue formats.
 * Each call builds and returns a fresh list.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.GoodsRankStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.GoodsRankStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class GoodsRankStatisticsTicketFormat extends BaseFormat
{
    /**
     * Returns the one instance held by TickFormatHelper, created when that holder class is first
     * initialized on the first call here.
     */
    public static GoodsRankStatisticsTicketFormat getInstance()
    {
        return GoodsRankStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper
    {
        private static final GoodsRankStatisticsTicketFormat INSTANCE = new GoodsRankStatisticsTicketFormat();
    }

    /**
     * Returns null instead of an empty list when no template exists for the UUID or it has no
     * fields.
     */
    public List<String> queryGoodsRankStatisticsFormatList(GoodsRankStatisticsPrintEvent event, int paperWidth){

        // Only paperWidth 80 selects the 80 template; 58 and all other values fall to the 58 one.
        String uuid = paperWidth == 80? ReceiptTypeEnum.PRODUCT_STATISTICS_RECEIPT_80.getUuid():ReceiptTypeEnum.PRODUCT_STATISTICS_RECEIPT_58.getUuid();
        ReceiptTemplateEty ety = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        if (ety == null){
            return null;
        }

        List<ReceiptField> fieldList = ety.getReceiptFields();
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }

        List<String> formatList = new ArrayList<>();

        GoodsRankStatisticsPrintEty data = event.getData();

        // The template's field order fixes the receipt's line order, and fields with is_default 0
        // are omitted.
        for (ReceiptField field : fieldList) {
            if (field.getIs_default() == 0) {
                continue;
            }
            setNameValue(formatList, field, data);
        }

        // Runs after all fields, so whatever it adds comes last.
        formatAppVersion(formatList);

        return formatList;
    }

    private void setNameValue(List<String> list, ReceiptField field, GoodsRankStatisticsPrintEty data) {
        // A name with no matching case adds nothing; a null name would throw.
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
                // The time is read from the clock when formatting, not taken from the print data.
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

            case "ProductTable": {
                // Rows come from data.getGoodsRankList(), which must be non-null for the loop in
                // setProductTable.
                setProductTable(list, field, data.getGoodsRankList());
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
     * Writes a header line of visible column names, then one line per item in the order the list
     * already has; no sorting happens here. Header cells follow template order, while row cells
     * are always appended as name, spec, count, money.
     */
    private void setProductTable(List<String> list ,ReceiptField field ,List<ItemStatisticsDetail> dataList){

        List<ReceiptGoodsColumn> columnList = field.getColumn_list();

        List<String> columnList2 = new ArrayList<>();
        StringBuffer strBuffer = new StringBuffer();
        for (ReceiptGoodsColumn col : columnList) {
            // Any non-zero is_hide removes the column from the header and the rows.
            if (col.getIs_hide() != 0) {
                continue;
            }
            strBuffer.append(getColumnValue(field, col.getColumn_code(), col.getColumn_name()));
            columnList2.add(col.getColumn_code());
        }
        // Added even when every column is hidden; it is then an empty string and no rows are
        // written.
        list.add(strBuffer.toString());

        if (DataUtil.isEmpty(columnList2)){
            return;
        }

        for (ItemStatisticsDetail bean: dataList) {
            StringBuffer sbuf  = new StringBuffer();
            // Only membership is tested, so a column code listed twice gives two header cells but
            // one row cell.
            if (columnList2.contains("NameColumn")) {
                sbuf.append(getColumnValue(field, "NameColumn", bean.getGoods_name()));
            }
            if (columnList2.contains("SpecColumn")) {
                sbuf.append(getColumnValue(field, "SpecColumn", bean.getSize_type()));
            }
            if (columnList2.contains("CountColumn")) {
                sbuf.append(getColumnValue(field, "CountColumn", bean.getBuy_count()));
            }
            if (columnList2.contains("MoneyColumn")) {
                sbuf.append(getColumnValue(field, "MoneyColumn", bean.getBuy_price()));
            }
            list.add(sbuf.toString());
        }
    }

    /**
     * Formats a cell as "^{_L" + style + "[width]}" + value + "^|", with style from formatFontSize
     * plus "#B" when is_bold is 1. NameColumn gets 40 and the other three get 20, so a full row
     * totals 40+20+20+20 = 100. An unknown code returns an empty string.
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
                format = "^{_L" + fontStyle + "[40]}" + value + "^|";
                break;

            case "SpecColumn":
            case "CountColumn":
            case "MoneyColumn":
                format = "^{_L" + fontStyle + "[20]}" + value + "^|";
                break;
        }
        return format;
    }

}
