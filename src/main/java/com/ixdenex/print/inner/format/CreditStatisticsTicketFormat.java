/*
 * Builds the printable lines for a credit statistics receipt. queryCreditStatisticsFormatList
 * picks the 80 or 58 width template by UUID and walks its enabled fields in template order.
 * setNameValue turns each field into zero or more lines. The credit table field is expanded by
 * setCreditList, which formats every header and row cell through getColumnValue. Each call builds
 * and returns a fresh list.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.CreditStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.CreditStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class CreditStatisticsTicketFormat extends BaseFormat
{

    /**
     * Returns the one instance held by TickFormatHelper, which is created when that holder class
     * is first initialized, that is, on the first call here.
     */
    public static CreditStatisticsTicketFormat getInstance()
    {
        return CreditStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper
    {
        private static final CreditStatisticsTicketFormat INSTANCE = new CreditStatisticsTicketFormat();
    }

    /**
     * Returns null rather than an empty list when no template is stored for the UUID or the
     * template has no fields, so callers must check for null.
     */
    public List<String> queryCreditStatisticsFormatList(CreditStatisticsPrintEvent event, int paperWidth){

        // Only a paperWidth of exactly 80 selects the 80 template; 58 and any other value select
        // the 58 one.
        String uuid = paperWidth == 80? ReceiptTypeEnum.CREDIT_STATISTICS_RECEIPT_80.getUuid():ReceiptTypeEnum.CREDIT_STATISTICS_RECEIPT_58.getUuid();
        ReceiptTemplateEty ety = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        if (ety == null){
            return null;
        }

        List<ReceiptField> fieldList = ety.getReceiptFields();
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }

        List<String> formatList = new ArrayList<>();

        CreditStatisticsPrintEty data = event.getData();

        // Receipt lines follow the template's field order, and fields whose is_default is 0
        // produce nothing at all.
        for (ReceiptField field : fieldList) {
            if (field.getIs_default() == 0) {
                continue;
            }
            setNameValue(formatList, field, data);
        }

        // Runs after the field loop, so whatever it adds comes after all template content.
        formatAppVersion(formatList);

        return formatList;
    }

    private void setNameValue(List<String> list, ReceiptField field, CreditStatisticsPrintEty data) {
        // A null field name would throw here, and a name matching no case adds no line, so unknown
        // template fields are dropped without notice.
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
                // The printed time is the clock at formatting time, not a time taken from the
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

            case "CreditDetailInfo": {
                // The rows come from data.getDataList(), which the loop in setCreditList needs to
                // be non-null.
                setCreditList(list, field, data.getDataList());
                break;
            }

            case "CreditSearchStartTime": {
                list.add(getConfig(field)+ field.getDesc()+data.getStartDate());
                break;
            }

            case "CreditSearchEndTime": {
                list.add(getConfig(field)+ field.getDesc()+data.getEndDate());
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
     * Adds one header line from the visible columns' names, then one line per CreditBean. Header
     * cells follow the template's column order, but each row appends cells in the fixed order
     * name, contact, amount. The two only line up when the template lists the columns in that
     * order.
     */
    private void setCreditList(List<String> list ,ReceiptField field ,List<CreditBean> dataList){

        List<ReceiptGoodsColumn> columnList = field.getColumn_list();

        List<String> columnList2 = new ArrayList<>();
        StringBuffer strBuffer = new StringBuffer();
        for (ReceiptGoodsColumn col : columnList) {
            // Any non-zero is_hide drops the column from both the header and the rows.
            if (col.getIs_hide() != 0) {
                continue;
            }
            strBuffer.append(getColumnValue(field,col.getColumn_code(),col.getColumn_name()));
            columnList2.add(col.getColumn_code());
        }
        // The header line is added even when every column is hidden; it is then an empty string
        // and the method returns before any row.
        list.add(strBuffer.toString());

        if (DataUtil.isEmpty(columnList2)){
            return;
        }

        for (CreditBean bean: dataList) {
            StringBuffer sbuf  = new StringBuffer();
            // contains() only tests membership, so a code listed twice yields two header cells but
            // one cell per row.
            if (columnList2.contains("NameColumn")) {
                sbuf.append(getColumnValue(field, "NameColumn", bean.getCompany_name()));
            }
            if (columnList2.contains("CountColumn1")) {
                // The column coded CountColumn1 is filled with the contact name.
                sbuf.append(getColumnValue(field, "CountColumn1", bean.getContact_name()));
            }
            if (columnList2.contains("AmountColumn")) {
                sbuf.append(getColumnValue(field, "AmountColumn", bean.getTotal_pay()));
            }
            list.add(sbuf.toString());
        }
    }

    /**
     * Builds one cell as "^{_L" + style + "[width]}" + value + "^|", where style is
     * formatFontSize's output plus "#B" when is_bold is exactly 1. NameColumn gets 40 and the
     * other two get 30, so a row with all three totals 40+30+30 = 100. Any other code returns an
     * empty string.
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

            case "CountColumn1":
            case "AmountColumn":
                format = "^{_L" + fontStyle + "[30]}" + value + "^|";
                break;
        }
        return format;
    }
}
