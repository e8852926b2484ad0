/*
 * Builds the print lines for a sales statistics receipt from a stored receipt template. The public
 * query picks the 80 or 58 template by paper width, loads it, and walks its fields in template
 * order. Each enabled field is turned, by a switch on its name, into zero or more strings added to
 * one shared list. BaseFormat helpers supply the config prefixes, images, titles, separators and
 * shop name. A field named PropList becomes a table: a header row of visible column names, then
 * one row per statistics entry. After the fields the app version line is appended, and the single
 * instance lives in a nested holder class.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.PropertyStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.PropertyStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class PropertyStatisticsTicketFormat extends BaseFormat {
    /**
     * The holder class is initialised on the first call, so the one instance is created then; the
     * JVM's class-initialisation rules make that happen once.
     */
    public static PropertyStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * 按商品销售统计打印
     *
     * @return
     */
    public List<String> queryPropertyStatisticsFormatList(PropertyStatisticsPrintEvent printEvent, int printSize) {
        ReceiptTypeEnum receiptTypeEnum;
        // Any width other than exactly 80, such as 58 or 76, gets the 58 template.
        if (printSize == 80) {
            receiptTypeEnum = ReceiptTypeEnum.PROP_SALE_STATISTICS_RECEIPT_80;
        } else {
            receiptTypeEnum = ReceiptTypeEnum.PROP_SALE_STATISTICS_RECEIPT_58;
        }
        String uuid = receiptTypeEnum.getUuid();
        ReceiptTemplateEty receiptEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        // Returns null, not an empty list, when the template is missing or has no fields, so
        // callers must check for null.
        if (receiptEty == null) {
            return null;
        }

        List<ReceiptField> receiptFieldList = receiptEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptEty.getReceiptFields())) {
            return null;
        }

        List<String> printStrList = new ArrayList<>();
        // 开始解析打印字段
        PropertyStatisticsPrintEty data = printEvent.getData();

        for (ReceiptField field : receiptFieldList) {
            // A field with is_default 0 is switched off and prints nothing; any other value
            // prints.
            if (field.getIs_default() == 0) {
                continue;
            }
            setNameValue(printStrList, field, data);
        }
        //版本号
        formatAppVersion(printStrList);

        return printStrList;
    }

    private void setNameValue(List<String> printStrList, ReceiptField field, PropertyStatisticsPrintEty data) {
        // Names not listed here add nothing. Each text case joins the field's config prefix, its
        // description label and the value: TotalCount with the label "Total:" and 12 items gives
        // prefix + "Total:12".
        switch (field.getName()) {
            case "FieldImage":
                formatImg(printStrList, field);
                break;
            case "StartTime":
                printStrList.add(getConfig(field) + field.getDesc() + data.getStartDate());
                break;
            case "EndTime":
                printStrList.add(getConfig(field) + field.getDesc() + data.getEndDate());
                break;
            case "TotalCount":
                printStrList.add(getConfig(field) + field.getDesc() + data.getTotalNum());
                break;
            case "TotalAmount":
                printStrList.add(getConfig(field) + field.getDesc() + data.getTotalPrice());
                break;
            case "PrintTime":
                // Uses the clock at print time, not a time taken from the statistics data.
                printStrList.add(getConfig(field)
                        + field.getDesc()
                        + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;
            case "SignConfirm":
                printStrList.add(getConfig(field) + field.getDesc());
                break;
            case "Separator":
                printStrList.add(getFullLine());
                break;
            case "PropList":
                setPropTable(printStrList, field, data.getDataList());
                break;
            case "Nick":
                formatShopperName(printStrList, field);
                break;
            case "Title":
                formatTitle(printStrList, field);
                break;
            case "DefaultString":
                printStrList.add(getConfig(field) + field.getContent());
                break;
        }
    }

    private void setPropTable(List<String> printStrList, ReceiptField field, List<PropStatistics.DatasBean> dataList) {
        List<ReceiptGoodsColumn> columns = field.getColumn_list();
        // With no columns, neither a header nor any rows are printed.
        if (DataUtil.isEmpty(columns)) {
            return;
        }
        List<String> printCodeList = new ArrayList<>();
        StringBuffer titleBuffer = new StringBuffer();
        for (ReceiptGoodsColumn column : columns) {
            // Only columns with is_hide 0 get a header cell. Their codes are kept so the data rows
            // print the same columns.
            if (column.getIs_hide() == 0) {
                titleBuffer.append(getColumnValue(field, column.getColumn_code(), column.getColumn_name()));
                printCodeList.add(column.getColumn_code());
            }
        }
        printStrList.add(titleBuffer.toString());
        if (DataUtil.isEmpty(printCodeList)) {
            return;
        }
        // Row cells are added in the fixed order Name, Count, Money, whatever order the template
        // lists its columns in. A visible code other than these three gets a header cell but no
        // row cell.
        for (PropStatistics.DatasBean bean : dataList) {
            StringBuffer beanStrBuffer = new StringBuffer();
            if (printCodeList.contains("NameColumn")) {
                beanStrBuffer.append(getColumnValue(field, "NameColumn", bean.getProp_name()));
            }
            if (printCodeList.contains("CountColumn")) {
                beanStrBuffer.append(getColumnValue(field, "CountColumn", bean.getSum_item()));
            }
            if (printCodeList.contains("MoneyColumn")) {
                beanStrBuffer.append(getColumnValue(field, "MoneyColumn", bean.priceOfType()));
            }
            printStrList.add(beanStrBuffer.toString());
        }
    }

    /**
     * Builds one cell. The format text is the field's font size code, plus "#B" when the field is
     * bold. The cell is "^{_L" + format + "[N]}" + value + "^|", where N is 40 for the name column
     * and 30 for count and money. Any other code returns an empty string, so that cell adds
     * nothing.
     */
    private String getColumnValue(ReceiptField field, String column_code, Object str) {
        //组装字体  变成英文读取的格式  ^或者#加上B代表加粗
        StringBuilder title_format = new StringBuilder();
        title_format.append(formatFontSize(field.getFont_size()));
        if (field.getIs_bold() == 1) {
            title_format.append("#B");
        }
        String value = "";
        switch (column_code) {
            case "NameColumn":
                value = "^{_L" + title_format.toString() + "[40]}" + str + "^|";
                break;
            case "CountColumn":
            case "MoneyColumn":
                value = "^{_L" + title_format.toString() + "[30]}" + str + "^|";
                break;
        }
        return value;
    }

    /**
     * Holder for the singleton: loading this class creates the one instance.
     */
    public static class TickFormatHelper {
        private final static PropertyStatisticsTicketFormat INSTANCE = new PropertyStatisticsTicketFormat();
    }
}
