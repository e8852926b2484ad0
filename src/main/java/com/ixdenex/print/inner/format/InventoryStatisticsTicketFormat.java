/*
 * Turns an inventory statistics print event into printer command strings using the stored
 * inventory statistics template chosen by type (80, otherwise 58).
 * queryInventoryStatisticsFormatList looks the template up by code, skips fields whose is_default
 * is 0 and hands each other field to setNameValue, which appends lines by field name. The goods
 * table goes through setInventoryList, which prints a header, one row per inventory bean and a
 * separated total row, each cell built by getColumnValue. The app version line is appended last,
 * and one shared instance comes from the holder class.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.InventoryStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.InventoryStatisticsPrintEty;
import com.ixdenex.report.inventory.InventoryBean;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class InventoryStatisticsTicketFormat extends BaseFormat {


    public static InventoryStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    public List<String> queryInventoryStatisticsFormatList(InventoryStatisticsPrintEvent event, int type) {
        // Type 80 selects the 80 template; any other value, e.g. 58 or 76, falls back to the 58
        // template.
        String templateCode = ReceiptTypeEnum.INVENTORY_STATISTIC_RECEIPT_58.getUuid();
        if (type == 80) {
            templateCode = ReceiptTypeEnum.INVENTORY_STATISTIC_RECEIPT_80.getUuid();
        }
        ReceiptTemplateEty receiptTemplateEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(templateCode);
        // Returns null when no template matches the code or it has no fields, so callers must
        // check for null.
        if (receiptTemplateEty == null) {
            return null;
        }
        List<ReceiptField> fieldList = receiptTemplateEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            return null;
        }
        List<String> formatList = new ArrayList<>();
        //填充模版内容
        InventoryStatisticsPrintEty data = event.getData();
        for (ReceiptField item : fieldList) {
            // Fields with is_default 0 are skipped; the rest print in template order.
            if (item.getIs_default() == 0) {
                continue;
            }
            setNameValue(formatList, item, data, type);
        }
        //拼装App版本号，结束换行
        formatAppVersion(formatList);
        return formatList;
    }

    private void setNameValue(List<String> formatList, ReceiptField item, InventoryStatisticsPrintEty data, int type) {
        switch (item.getName()) {
            case "Nick":
                formatShopperName(formatList, item);
                break;
            case "Title":
                formatTitle(formatList, item);
                break;
            case "PrintTime":
                // Print time is the device clock when formatting runs.
                String currentTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                String printTime = getConfig(item) + item.getDesc() + currentTime;
                formatList.add(printTime);
                break;
            case "InventoryList":
                // type is passed on because it controls name truncation in the goods table.
                setInventoryList(formatList, item, data.getDataList(), type);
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
    private void setInventoryList(List<String> formatList, ReceiptField item, List<InventoryBean> dataList, int type) {
        List<ReceiptGoodsColumn> column_list = item.getColumn_list();
        // Works on a copy so appending the total row leaves the event's list unchanged; a null
        // dataList would throw here.
        List<InventoryBean> inventoryList = new ArrayList<>();
        inventoryList.addAll(dataList);
        List<String> columnCodeList = new ArrayList<>();
        StringBuffer headBuffer = new StringBuffer();
        // Only columns with is_hide 0 add a header cell, and their codes decide which cells each
        // row gets.
        for (ReceiptGoodsColumn column : column_list) {
            if (column.getIs_hide() == 0) {
                headBuffer.append(getColumnValue(item, column.getColumn_code(), column.getColumn_name()));
                columnCodeList.add(column.getColumn_code());
            }
        }
        //填充标题，最后拼接换行
        formatList.add(headBuffer.toString());
        // With no visible columns only the possibly empty header line is printed.
        if (DataUtil.isEmpty(columnCodeList)) {
            return;
        }
        //构造合并项
        InventoryBean totalBean = new InventoryBean();
        // The id -1000 marks this bean as the total row so the loop below can put a separator
        // above it.
        totalBean.setId(-1000);
        totalBean.setGoodsName(StringXmlUtil.getInstance().getString(R.string.string_combined));
        for (InventoryBean materialBean : inventoryList) {
            // Each count is kept as a string and re-parsed every step, so the total row holds the
            // running sums of all four counts across the listed beans.
            totalBean.setRkCount(String.valueOf(NumberUtil.parseInt(totalBean.getRkCount()) + NumberUtil.parseInt(materialBean.getRkCount())));
            totalBean.setXsCount(String.valueOf(NumberUtil.parseInt(totalBean.getXsCount()) + NumberUtil.parseInt(materialBean.getXsCount())));
            totalBean.setYkCount(String.valueOf(NumberUtil.parseInt(totalBean.getYkCount()) + NumberUtil.parseInt(materialBean.getYkCount())));
            totalBean.setDqCount(String.valueOf(NumberUtil.parseInt(totalBean.getDqCount()) + NumberUtil.parseInt(materialBean.getDqCount())));
        }
        // Added after summing so it is not counted in itself and prints as the last row.
        inventoryList.add(totalBean);
        for (InventoryBean materialBean : inventoryList) {
            StringBuffer itemBuffer = new StringBuffer();
            if (columnCodeList.contains("NameColumn")) {
                String name = materialBean.getGoodsName();
                // Below type 80, names longer than 6 characters are cut to their first 6, e.g.
                // ABCDEFGH prints as ABCDEF; the total row's name is treated the same.
                if (type < 80) {
                    //58小票做一下处理
                    if (!TextUtils.isEmpty(name) && name.length() > 6) {
                        name = name.substring(0, 6);
                    }
                }
                itemBuffer.append(getColumnValue(item, "NameColumn", name));
            }
            if (columnCodeList.contains("WarehousingColumn")) {
                // An empty or null count prints as 0. Warehousing shows RkCount, Sold XsCount,
                // ProfitAndLoss YkCount and Reserve DqCount.
                String value = materialBean.getRkCount();
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                itemBuffer.append(getColumnValue(item, "WarehousingColumn", value));
            }
            if (columnCodeList.contains("SoldColumn")) {
                String value = materialBean.getXsCount();
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                itemBuffer.append(getColumnValue(item, "SoldColumn", value));
            }
            if (columnCodeList.contains("ProfitAndLossColumn")) {
                String value = materialBean.getYkCount();
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                itemBuffer.append(getColumnValue(item, "ProfitAndLossColumn", value));
            }
            if (columnCodeList.contains("ReserveColumn")) {
                String value = materialBean.getDqCount();
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                itemBuffer.append(getColumnValue(item, "ReserveColumn", value));
            }
            // 合并项上方添加分隔线
            if (materialBean.getId() == -1000) {
                formatList.add(getFullLine());
            }
            formatList.add(itemBuffer.toString());
        }
    }


    //获取列的编辑器转换值
    private String getColumnValue(ReceiptField item, String columnCode, Object columnValue) {
        StringBuilder value = new StringBuilder();
        // Same style prefix as the inbound table: font size code from formatFontSize, then #B when
        // is_bold is 1.
        value.append(formatFontSize(item.getFont_size()));
        if (item.getIs_bold() == 1) {
            //粗体处理
            value.append("#B");
        }
        String codeParams = value.toString();
        String codeValue = "";
        switch (columnCode) {
            case "NameColumn":
                codeValue = "^{_L" + codeParams + "[40]}" + columnValue + "^|";
                break;
            case "WarehousingColumn":
            case "SoldColumn":
            case "ProfitAndLossColumn":
            case "ReserveColumn":
                // The name cell uses [40] and the four count cells [15], e.g. 0 in the sold column
                // renders as ^{_L + size code + [15]}0^|; unknown codes give an empty string.
                codeValue = "^{_L" + codeParams + "[15]}" + columnValue + "^|";
                break;
            default:
                break;
        }
        return codeValue;
    }

    public static class TickFormatHelper {
        private final static InventoryStatisticsTicketFormat INSTANCE = new InventoryStatisticsTicketFormat();
    }
}
