/*
 * Builds the lines of a refund-goods statistics ticket from a stored receipt template chosen by
 * paper width. Template fields are visited in order, setNameValue turns each enabled one into
 * lines according to its name, and the app version line closes the list. The goods-list field
 * becomes a table whose header and rows are both assembled cell by cell through getColumnValue,
 * using only the columns the template leaves visible.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.RetreatItemStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.RetreatItemStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 退菜统计打印小票格式包装类
 */

public class RetreatItemStatisticsTicketFormat extends BaseFormat {


    /**
     * Returns the one instance held by TickFormatHelper, created when that class is first
     * initialized.
     */
    public static RetreatItemStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper {
        private static final RetreatItemStatisticsTicketFormat INSTANCE = new RetreatItemStatisticsTicketFormat();
    }

    /**
     * 获取退菜统计小票数据
     * @param event 打印事件对象
     * @param paperWidth 小票宽度
     * @return 格式化数据列表
     */
    public List<String> queryRetreatItemStatisticsFormatList(RetreatItemStatisticsPrintEvent event, int paperWidth) {
        // Width 80 picks the 80 template, and every other width picks the 58 template.
        String uuid = paperWidth == 80 ? ReceiptTypeEnum.GOODS_REFUND_RECEIPT_80.getUuid() :
                ReceiptTypeEnum.GOODS_REFUND_RECEIPT_58.getUuid();
        ReceiptTemplateEty ety =  ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        // A missing template, or one whose field list is empty, yields null instead of a list.
        if(ety == null){
            return null;
        }
        List<ReceiptField> fields = ety.getReceiptFields();
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }
        List<String> formatList = new ArrayList<>();
        RetreatItemStatisticsPrintEty data = event.getData();
        for (ReceiptField field : fields) {
            // Only is_default 0 is skipped, so any nonzero value prints.
            if (field.getIs_default() == 0) {
                continue;
            }

            setNameValue(formatList, field, data);
        }
        formatAppVersion(formatList);

        return formatList;
    }

    /**
     * 按模板设置小票信息
     * @param formatList  格式化信息列表
     * @param field 小票模板字段对象
     * @param data 统计对象
     */
    private void setNameValue(List<String> formatList, ReceiptField field, RetreatItemStatisticsPrintEty data) {
        // Each field name maps to at most one kind of line, and unknown names add nothing. Because
        // this is a switch on a String, a null name throws NullPointerException.
        switch (field.getName()) {
            case "Title": // 标题
                formatTitle(formatList, field);
                break;
            case "Nick": // 店铺
                formatShopperName(formatList, field);
                break;
            case "RefundGoodsList": //退菜明细数据
                setRetreatItemList(formatList, field, data.getGoodsList());
                break;
            case "TotalCount": // 退菜总数量
                // The count, amount and date fields print the field's desc label followed directly
                // by the value's string form, with no separator.
                formatList.add(getConfig(field)+field.getDesc() + data.getTotalNum());
                break;
            case "TotalAmount": // 退菜总金额
                formatList.add(getConfig(field)+field.getDesc()+data.getTotalPrice());
                break;
            case "StartTime": // 开始时间
                formatList.add(getConfig(field)+field.getDesc()+ data.getStartDate());
                break;
            case "EndTime": // 结束时间
                formatList.add(getConfig(field)+field.getDesc()+ data.getEndDate());
                break;
            case "Separator": // 分割符
                formatList.add(getFullLine());
                break;
            case "PrintTime": // 打印时间
                // The print time is read from the current clock, not from the statistics data.
                formatList.add(getConfig(field)+field.getDesc()+
                        DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;
            case "JobName": //操作员
                // The operator line is left out entirely when the cashier name is null or empty.
                if (!TextUtils.isEmpty(data.getCashierName()) ) {
                    formatList.add(getConfig(field)+field.getDesc()+data.getCashierName());
                }
                break;
            case "SignConfirm": // 对账签字确认
                // The sign-off field prints only its label, leaving room to sign on the paper.
                formatList.add(getConfig(field)+field.getDesc());
                break;
            case "DefaultString": // 默认自定义文本
                formatList.add(getConfig(field)+field.getContent());
                break;
            case "FieldImage": // 默认自定义图片
                formatImg(formatList, field);
                break;
            default:
                break;
        }

    }

    /**
     * 退菜数据明细
     * @param formatList 数据列表
     * @param field 模板字段对象
     * @param data 退菜列表数据
     */
    private void setRetreatItemList(List<String> formatList, ReceiptField field, List<GoodsPrintBean> data) {
        //表头字段
        List<ReceiptGoodsColumn> columns = field.getColumn_list();
        List<String> columnCodeList = new ArrayList<>();//用于判断该列数据是否显示
        //表头行
        StringBuffer columnName = new StringBuffer();
        // Visible columns (is_hide 0) form the header row in template order, and their codes are
        // kept so that each data row shows the same columns in the same order.
        for(ReceiptGoodsColumn column : columns){
            if (column.getIs_hide() == 0) {
                columnName.append(getColumnValue(field, column.getColumn_code(),column.getColumn_name()));
                columnCodeList.add(column.getColumn_code());
            }
        }
        // The header is added even when no column is visible, which yields an empty line before
        // the early return.
        formatList.add(columnName.toString());

        if (DataUtil.isEmpty(columnCodeList)) {
            return;
        }
        //拼接数据
        for(GoodsPrintBean goodsPrintBean : data ){
            StringBuffer value = new StringBuffer();
            // Codes other than the four known ones add nothing to the row, so the data stays
            // aligned with the header.
            for (String code : columnCodeList) {
                if ("NameColumn".equals(code)) {
                    value.append(getColumnValue(field, "NameColumn",
                            goodsPrintBean.getName()));
                } else if ("CountColumn".equals(code)) {
                    value.append(getColumnValue(field, "CountColumn",
                            goodsPrintBean.getCount()));
                } else if ("MoneyColumn".equals(code)) {
                    value.append(getColumnValue(field, "MoneyColumn",
                            goodsPrintBean.getPrice()));
                } else if ("Reason".equals(code)) {
                    value.append(getColumnValue(field, "Reason",
                            goodsPrintBean.getReason()));
                }
            }

            formatList.add(value.toString());
        }
    }

    /**
     * 按列编码生成单列的格式化文本
     */
    private String getColumnValue(ReceiptField field, String code, Object data) {
        // Each cell is the prefix ^{_L, the font-size text from formatFontSize, #B when the field
        // is bold, the tag [30] for name and reason or [20] for count and money, then the value
        // followed by ^|. Example: a bold field with the name Tea gives ^{_L, the font text, then
        // #B[30]}Tea^|. Other codes return an empty string. The value is joined by string
        // concatenation, so null prints as "null" and a count of 2.0 prints as 2.0.
        String value = "";
        StringBuilder sb = new StringBuilder();
        sb.append(formatFontSize(field.getFont_size()));
        int isBold = field.getIs_bold();
        if (isBold == 1) {
            sb.append("#B");
        }
        switch (code) {
            case "Reason":
            case "NameColumn":
                value = "^{_L" + sb.toString() + "[30]}" + data+ "^|";
                break;
            case "MoneyColumn":
            case "CountColumn":
                value = "^{_L" + sb.toString() + "[20]}" + data+ "^|";
                break;
            default:
                break;
        }
        return value;
    }
}
