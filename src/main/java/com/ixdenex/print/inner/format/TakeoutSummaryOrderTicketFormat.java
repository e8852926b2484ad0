/*
 * Builds printer-markup lines for a takeout summary ticket that lists each item's name and
 * quantity. The template comes from TemplateUtil.createTakeoutSummaryOrderTicket rather than from
 * a stored lookup. queryTakeoutSummaryOrderFormatList passes every template field to setNameValue
 * and then appends the app version line. setNameValue fills each field from the Order; the item
 * table goes through setItemList, and getColumnValue supplies its cells.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.print.inner.event.impl.TakeoutSummaryOrderPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.print.inner.util.TemplateUtil;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class TakeoutSummaryOrderTicketFormat extends BaseFormat {
    public static TakeoutSummaryOrderTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * 查询外卖汇总单格式数据
     */
    public List<String> queryTakeoutSummaryOrderFormatList(TakeoutSummaryOrderPrintEvent takeoutSummaryOrderPrintEvent, int paperType) {
        // Returns null when the generated template is null or has no fields.
        List<String> dataList = null;
        ReceiptTemplateEty receiptTemplateEty = TemplateUtil.createTakeoutSummaryOrderTicket();
        if (receiptTemplateEty == null) {
            return dataList;
        }
        List<ReceiptField> printFormatItems = receiptTemplateEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            return dataList;
        }
        dataList = new ArrayList<>();
        Order order = takeoutSummaryOrderPrintEvent.getOrder();
        //打印单
        for (ReceiptField printFormatItem : printFormatItems) {
            // No is_default filter is applied here, so every field of the generated template is
            // rendered, in order.
            setNameValue(dataList, printFormatItem, order);
        }
        //添加应用版本标识
        formatAppVersion(dataList);
        return dataList;
    }

    private void setNameValue(List<String> dataList, ReceiptField printFormatItem, Order order) {
        switch (printFormatItem.getName()) {
            case "Title":
                //标题
                formatTitle(dataList, printFormatItem);
                break;
            case "CurrentTime":
                //下单时间
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + DateUtils.formatDate(order.getOrderDate().longValue(), "yyyy-MM-dd HH:mm:ss"));
                break;
            case "PrintTime":
                //打印时间
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;
            case "FieldImage":
                //图片打印
                formatImg(dataList, printFormatItem);
                break;
            case "Logo":
                //图片打印
                printFormatItem.setTemplate(getLogoUrl());
                formatImg(dataList, printFormatItem);
                break;
            case "NmcItems":
                //详细内容
                setItemList(dataList, printFormatItem, order.getItems());
                break;
            case "Nick":
                //店铺名称
                formatShopperName(dataList, printFormatItem);
                break;
            case "Slogan":
                // The slogan text replaces the label and value; getDesc is not used.
                dataList.add(getConfig(printFormatItem) + getSloganText());
                break;
            case "Separator":
                //不可删除分隔符
                dataList.add(getFullLine());
                break;
            case "DefaultString":
                //只是普通字符串拼接
                dataList.add(getConfig(printFormatItem) + printFormatItem.getContent());
                break;
        }
    }

    /**
     * Adds a heading row of the visible columns, then one row per item. Each item row holds only
     * the name and quantity cells whose codes are visible.
     */
    private void setItemList(List<String> dataList, ReceiptField printFormatItem, List<Item> dataList2) {
        List<ReceiptGoodsColumn> columnEtys = printFormatItem.getColumn_list();
        List<String> columnCodes = new ArrayList<>();
        //1体现标题栏
        StringBuffer titleBuffer = new StringBuffer();
        for (ReceiptGoodsColumn receiptGoodsColumn : columnEtys) {
            //数据显示
            if (receiptGoodsColumn.getIs_hide() == 0) {
                titleBuffer.append(getColumnValue(receiptGoodsColumn.getColumn_code(), receiptGoodsColumn.getColumn_name()));
                columnCodes.add(receiptGoodsColumn.getColumn_code());
            }
        }
        dataList.add(titleBuffer.toString());
        if (DataUtil.isEmpty(columnCodes)) {
            return;
        }
        //2具体统计数据体现
        StringBuffer dataBuffer;
        for (Item data : dataList2) {
            dataBuffer = new StringBuffer();
            // Cells are appended name first, then quantity, whatever order the template lists its
            // columns in.
            if (columnCodes.contains("NameColumn")) {
                //名字
                dataBuffer.append(getColumnValue("NameColumn", data.getGoodsName()));
            }
            if (columnCodes.contains("NumColumn")) {
                //数量
                dataBuffer.append(getColumnValue("NumColumn", data.getBuyConut()));
            }
            dataList.add(dataBuffer.toString());
        }

    }

    /**
     * Every cell uses the fixed font code 1 with no bold, written as ^{_L1X[width]} value ^|.
     * Names get width 70 and quantities width 30; for example, a quantity of 2 gives
     * ^{_L1X[30]}2^|. Any other code returns an empty string.
     */
    private String getColumnValue(String columnCode, Object value) {
        StringBuilder headerBuilder = new StringBuilder();
        //当前行字体大小
        headerBuilder.append("1");
        String header = headerBuilder.toString();
        StringBuffer buffer = new StringBuffer();
        switch (columnCode) {
            case "NumColumn":
                buffer.append("^{_L" + header + "X[30]}" + value + "^|");
                break;
            case "NameColumn":
                buffer.append("^{_L" + header + "X[70]}" + value + "^|");
                break;
        }
        return buffer.toString();
    }

    /**
     * The class loader initializes this holder once, on first access, which creates the single
     * formatter lazily.
     */
    public static class TickFormatHelper {
        private static final TakeoutSummaryOrderTicketFormat INSTANCE = new TakeoutSummaryOrderTicketFormat();
    }
}
