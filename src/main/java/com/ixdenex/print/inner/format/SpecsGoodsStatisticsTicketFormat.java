/*
 * Turns spec-goods sales statistics into printer markup lines, using the stored receipt template
 * that matches the paper width. querySpecsGoodsStatisticsFormatList loads the template, walks the
 * enabled fields in order and passes each to setNameValue. The GoodsSpecList field expands through
 * setSpecsGoodsList into a header row of the visible columns, then, for each spec, a summary row,
 * one row per goods item in that spec and a separator. getColumnValue builds each cell's
 * alignment, font and bold markup. Null is returned when the template or its field list is
 * missing; otherwise an app-version line closes the list.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.SpecificationInfoNew;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.SpecsGoodsStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.SpecsGoodsStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格商品销售统计小票打印小票格式转换
 */
public class SpecsGoodsStatisticsTicketFormat extends BaseFormat {

    public static SpecsGoodsStatisticsTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper {
        private static final SpecsGoodsStatisticsTicketFormat INSTANCE = new SpecsGoodsStatisticsTicketFormat();
    }

    public List<String> querySpecsGoodsStatisticsFormatList(SpecsGoodsStatisticsPrintEvent printEvent, int feed) {
        // Only a feed of exactly 80 selects the 80 template; any other width uses the 58 one.
        ReceiptTypeEnum printTypeEnum = feed == 80 ? ReceiptTypeEnum.GOODS_SPEC_RECEIPT_80 :ReceiptTypeEnum.GOODS_SPEC_RECEIPT_58;
        String receiptUuid = printTypeEnum.getUuid();
        ReceiptTemplateEty receiptTemplateEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(receiptUuid);
        // Both a missing template and an empty field list return null, not an empty list.
        if (null == receiptTemplateEty) {
            return null;
        }

        List<ReceiptField> receiptFields = receiptTemplateEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            return null;
        }

        List<String> formatList = new ArrayList<>();
        SpecsGoodsStatisticsPrintEty data = printEvent.getData();

        for (ReceiptField receiptField : receiptFields) {
            // A disabled field (is_default 0) is skipped entirely; every nonzero value is treated
            // as enabled.
            if (receiptField.getIs_default() == 0) {
                continue;
            }

            setNameValue(formatList, receiptField, data);
        }

        formatAppVersion(formatList);
        return formatList;
    }

    private void setNameValue(List<String> mFormatList, ReceiptField receiptField, SpecsGoodsStatisticsPrintEty data) {
        // Unknown field names fall through every case and add no line; the name must be non-null,
        // because a string switch on null throws.
        switch (receiptField.getName()) {
            case "Title":
                formatTitle(mFormatList, receiptField);
                break;
            case "Nick":
                formatShopperName(mFormatList, receiptField);
                break;
            case "PrintTime"://打印时间
                mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                break;
            case "GoodsSpecList": //规格商品列表
                // A single template field can expand into many lines here, one block per spec.
                setSpecsGoodsList(mFormatList, receiptField, data.getSpecList());
                break;
            case "Separator"://分隔线
                mFormatList.add(getFullLine());
                break;
            case "StartTime":
                mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + data.getStartDate());
                break;
            case "EndTime":
                mFormatList.add(getConfig(receiptField) + receiptField.getDesc() + data.getEndDate());
                break;
            case "SignConfirm":
                mFormatList.add(getConfig(receiptField)  + receiptField.getDesc());
                break;
            case "FieldImage":
                formatImg(mFormatList, receiptField);
                break;
            case "DefaultString":
                mFormatList.add(getConfig(receiptField) + receiptField.getContent());
                break;
        }
    }

    private void setSpecsGoodsList(List<String> mFormatList, ReceiptField receiptField, List<SpecificationInfoNew> specsGoodsList) {
        //用到几列格式化几列
        List<ReceiptGoodsColumn> columnList = receiptField.getColumn_list();
        // Collects the codes of the visible columns so that each data row can later add only the
        // cells whose column is shown.
        List<String> codeList = new ArrayList<>();
        StringBuffer titleSb = new StringBuffer();
        for (ReceiptGoodsColumn column : columnList) {
            // Only is_hide 0 shows a column; any other value hides it from both the header and the
            // rows.
            if (0 == column.getIs_hide()) {
                titleSb.append(getColumnValue(receiptField, column.getColumn_code(), column.getColumn_name()));
                codeList.add(column.getColumn_code());
            }
        }

        // If every column is hidden, the field prints nothing, not even the header row.
        if (DataUtil.isEmpty(codeList)) {
            return;
        }

        mFormatList.add(titleSb.toString());

        // Row cells are appended in the fixed order name, count, amount, whatever order the
        // columns have in the template.
        for (SpecificationInfoNew good : specsGoodsList) {
            //规格统计数据
            StringBuffer sb = new StringBuffer();
            if (codeList.contains("NameColumn")) {
                // The spec type is shown with a fixed prefix, e.g. a spec type L prints as 规格:L in
                // a left-aligned cell.
                sb.append(getColumnValue(receiptField, "NameColumn", "规格:" + good.getSizeType()));
            }

            if (codeList.contains("CountColumn")) {
                sb.append(getColumnValue(receiptField, "CountColumn", good.getTotalCount()));
            }

            if (codeList.contains("AmountColumn")) {
                sb.append(getColumnValue(receiptField, "CountColumn", "未知"));
            }

            mFormatList.add(sb.toString());

            //规格包含商品列表打印
            List<SpecificationInfoNew.GoodInfo> goodBeanList = good.getGoodBeanList();
            if (!DataUtil.isEmpty(goodBeanList)) {
                for (SpecificationInfoNew.GoodInfo goodsBean : goodBeanList) {
                    // Item rows under a spec use a fixed left/right layout that ignores the
                    // field's font size, bold flag and hidden columns.
                    mFormatList.add("^{_L1X[50]}" + goodsBean.getGoods_name() + "^|^{_R1X[50]}" + goodsBean.getSum_buy_count() + "^|");
                }
            }

            // A separator follows every spec block, including the last one.
            mFormatList.add(getFullLine());
        }
    }

    //获取名称跟数值打印格式
    private String getColumnValue(ReceiptField receiptField, String columnCode, Object name) {
        // The markup prefix is the font-size code plus #B when is_bold is exactly 1; it is shared
        // by every cell of this field.
        StringBuilder config = new StringBuilder();
        config.append(formatFontSize(receiptField.getFont_size()));
        if (receiptField.getIs_bold() == 1) {
            config.append("#B");
        }

        String printName = "";
        // NameColumn yields a left-aligned cell, CountColumn and AmountColumn a right-aligned one,
        // e.g. count 4 with no bold gives ^{_R<font>[33]}4^|; any other code returns an empty
        // string, so that cell adds nothing.
        switch (columnCode) {
            case "NameColumn":
                printName = "^{_L" + config +"[33]}"  + name + "^|";
                break;
            case "CountColumn":
            case "AmountColumn":
                printName = "^{_R" + config +"[33]}"  + name + "^|";
                break;
        }

        return printName;
    }

}
