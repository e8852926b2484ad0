/*
 * Builds printer-markup lines for the takeout statistics ticket. queryTakeOutStatisticsFormatList
 * chooses the 80 mm or 58 mm statistics template. It then passes each visible field, in template
 * order, to setNameValue, which fills the field from the TakeOutStatisticsPrintEty carried by the
 * event. The ContentInfo field becomes a table through setTakeOutList, whose heading cells come
 * from getColumnValue. Unlike the order ticket, this build takes no lock.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.statistics.TakeOutWay;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.TakeOutStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.TakeOutStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class TakeOutStatisticsTicketFormat extends BaseFormat {
    public static TakeOutStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * 查询外卖统计格式数据
     */
    public List<String> queryTakeOutStatisticsFormatList(TakeOutStatisticsPrintEvent takeoutStatisticsPrintEvent, int paperType) {
        // Returns null, not an empty list, when the template or its fields are missing.
        List<String> dataList = null;
        String templateUuid;
        // Only a width of exactly 80 selects the 80 mm template; any other width gets the 58 mm
        // one.
        if (paperType == 80) {
            templateUuid = ReceiptTypeEnum.TAKE_OUT_STATISTICS_RECEIPT_80.getUuid();
        } else {
            templateUuid = ReceiptTypeEnum.TAKE_OUT_STATISTICS_RECEIPT_58.getUuid();
        }
        ReceiptTemplateEty receiptTemplateEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(templateUuid);
        if (receiptTemplateEty == null) {
            return dataList;
        }
        List<ReceiptField> printFormatItems = receiptTemplateEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            return dataList;
        }
        dataList = new ArrayList<>();
        TakeOutStatisticsPrintEty takeOutStatisticsPrintEty = takeoutStatisticsPrintEvent.getData();
        //打印单
        for (ReceiptField printFormatItem : printFormatItems) {
            //判断是否可以隐藏
            if (printFormatItem.getIs_default() == 0) {
                continue;
            }
            setNameValue(dataList, printFormatItem, takeOutStatisticsPrintEty);
        }
        //添加应用版本标识
        formatAppVersion(dataList);
        return dataList;
    }

    private void setNameValue(List<String> dataList, ReceiptField printFormatItem, TakeOutStatisticsPrintEty takeOutStatisticsPrintEty) {
        // A field name with no matching case adds nothing. The print time comes from the device
        // clock at build time, not from the statistics data.
        switch (printFormatItem.getName()) {
            case "Title":
                //标题
                formatTitle(dataList, printFormatItem);
                break;
            case "StartTime":
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + takeOutStatisticsPrintEty.getStartDate());
                break;
            case "EndTime":
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + takeOutStatisticsPrintEty.getEndDate());
                break;
            case "PrintTime":
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;
            case "TotalCount":
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + takeOutStatisticsPrintEty.getTotalNum());
                break;
            case "TotalAmount":
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + takeOutStatisticsPrintEty.getTotalPrice());
                break;
            case "SignConfirm":
                //签字确认
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc());
                break;
            case "FieldImage":
                //图片打印
                formatImg(dataList, printFormatItem);
                break;
            case "ContentInfo":
                //内容区详情
                setTakeOutList(dataList, printFormatItem, takeOutStatisticsPrintEty.getDataList());
                break;
            case "Nick":
                //店铺名称
                formatShopperName(dataList, printFormatItem);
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

    private void setTakeOutList(List<String> dataList, ReceiptField printFormatItem, List<TakeOutWay.DatasBean> dataList2) {
        // Without configured columns the method adds nothing, not even the heading row.
        List<ReceiptGoodsColumn> columnEtys = printFormatItem.getColumn_list();
        if (DataUtil.isEmpty(columnEtys)) {
            return;
        }
        List<String> columnCodes = new ArrayList<>();
        //1体现标题栏
        StringBuffer titleBuffer = new StringBuffer();
        // Only columns with is_hide 0 contribute a heading cell and a column code, and they keep
        // their template order.
        for (ReceiptGoodsColumn receiptGoodsColumn : columnEtys) {
            //数据显示
            if (receiptGoodsColumn.getIs_hide() == 0) {
                titleBuffer.append(getColumnValue(printFormatItem, receiptGoodsColumn.getColumn_code(), receiptGoodsColumn.getColumn_name()));
                columnCodes.add(receiptGoodsColumn.getColumn_code());
            }
        }
        // The heading row is added even when every column is hidden; in that case it is an empty
        // string and the method stops right after adding it.
        dataList.add(titleBuffer.toString());
        if (DataUtil.isEmpty(columnCodes)) {
            return;
        }
        //2具体统计数据体现(每条数据输出一个空行)
        StringBuffer dataBuffer;
        for (TakeOutWay.DatasBean data : dataList2) {
            dataBuffer = new StringBuffer();
            dataList.add(dataBuffer.toString());
        }
        //底部布吉岛
        dataList.add(getFullLine());
        // Closes the table with a full separator and a fixed text line that carries the field's
        // prefix.
        dataList.add(getConfig(printFormatItem) + "布吉岛");
    }

    /**
     * Builds one heading cell. The header is the field's font-size code, plus #B when is_bold is
     * 1, wrapped as ^{_L header [width]} value ^|. Name columns get width 40; money, count and
     * rate columns get 30. For example, if formatFontSize gives 1 for a bold name column named
     * Platform, the cell is ^{_L1#B[40]}Platform^|. Any other column code returns an empty string,
     * so that column disappears from the heading.
     */
    private String getColumnValue(ReceiptField printFormatItem, String columnCode, Object value) {
        StringBuilder headerBuilder = new StringBuilder();
        //当前行字体大小
        headerBuilder.append(formatFontSize(printFormatItem.getFont_size()));
        if (printFormatItem.getIs_bold() == 1) {
            //加粗
            headerBuilder.append("#B");
        }
        String header = headerBuilder.toString();
        StringBuffer buffer = new StringBuffer();
        switch (columnCode) {
            case "NameColumn":
                buffer.append("^{_L" + header + "[" + "40" + "]}" + value + "^|");
                break;
            case "MoneyColumn":
            case "CountColumn":
            case "CountRateColumn":
                buffer.append("^{_L" + header + "[" + "30" + "]}" + value + "^|");
                break;
        }
        return buffer.toString();
    }

    public static class TickFormatHelper {
        private static final TakeOutStatisticsTicketFormat INSTANCE = new TakeOutStatisticsTicketFormat();
    }
}
