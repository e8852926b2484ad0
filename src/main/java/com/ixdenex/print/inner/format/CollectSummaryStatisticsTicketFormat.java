/*
 * Builds the text lines of a cashier summary statistics receipt from a stored receipt template and
 * the statistics carried by a print event. queryCollectSummaryStatisticsFormatList picks the 80 or
 * 58 template by print width and walks its enabled fields in template order. Each field goes to
 * setNameValue, which dispatches on the field name either to a single line or to one of the table
 * builders. Every table builder writes a header row from the template's visible columns, then body
 * rows whose cells come from getColumnValue1 or getColumnValue2. The class declares no fields of
 * its own and is reached through one shared instance from getInstance.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.CollectSummaryStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.CollectSummaryStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银机汇总结算单据
 */
public class CollectSummaryStatisticsTicketFormat extends BaseFormat {
    /**
     * Holder for the shared instance: the JVM creates INSTANCE only when this nested class is
     * first used, so the first getInstance call triggers construction without explicit locking.
     */
    public static class TickFormatHelper {
        private static final CollectSummaryStatisticsTicketFormat INSTANCE = new CollectSummaryStatisticsTicketFormat();
    }

    /**
     * Always returns the same instance, so callers must not expect separate formatter objects per
     * print job.
     */
    public static CollectSummaryStatisticsTicketFormat getInstance() {
        return CollectSummaryStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    /**
     * Returns one string per receipt line, in the order the template lists its fields, or null
     * when no template or no fields exist. Callers must handle that null separately from an empty
     * list.
     */
    public List<String> queryCollectSummaryStatisticsFormatList(CollectSummaryStatisticsPrintEvent event, int devicePrintMode) {

        // Only the exact value 80 selects the 80 template; any other mode, including 0 or 76,
        // falls back to the 58 template.
        ReceiptTypeEnum receiptTypeEnum = devicePrintMode == 80 ? ReceiptTypeEnum.CASHIER_STATISTICS_RECEIPT_80 : ReceiptTypeEnum.CASHIER_STATISTICS_RECEIPT_58;
        //查询对应的小票模板对象
        ReceiptTemplateEty receiptTemplateEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(receiptTypeEnum.getUuid());
        // A missing template yields null rather than an empty list, so nothing (not even the
        // version line added later) is produced.
        if (receiptTemplateEty == null) {
            return null;
        }
        List<ReceiptField> receiptFieldList = receiptTemplateEty.getReceiptFields();
        // A template with no fields also returns null before the event data is read.
        if (DataUtil.isEmpty(receiptFieldList)) {
            return null;
        }
        List<String> dataList = new ArrayList<>();
        CollectSummaryStatisticsPrintEty ety = event.getData();

        for (ReceiptField receiptField : receiptFieldList) {
            // Fields with is_default 0 are switched off in the template and produce no output at
            // all.
            int is_default = receiptField.getIs_default();
            if (is_default == 0)
                continue;
            setNameValue(dataList, receiptField, ety);
        }

        // Runs after every field has been handled, so whatever formatAppVersion adds lands after
        // all template lines.
        formatAppVersion(dataList);

        return dataList;
    }

    /**
     * Appends zero, one or several lines for a single template field. Plain value lines are built
     * as getConfig(field) + field desc + value. Table fields delegate to the set*Total builders.
     * Most data-backed cases first check that ety.getData() and the needed sub-object are non-null
     * and otherwise add nothing.
     */
    private void setNameValue(List<String> dataList, ReceiptField receiptField, CollectSummaryStatisticsPrintEty ety) {
        String name = receiptField.getName();
        // Switching on a String throws NullPointerException when the field name is null; names not
        // listed below fall through and add no line.
        switch (name) {
            case "Title":
                formatTitle(dataList, receiptField);
                break;
            case "Nick":
                formatShopperName(dataList, receiptField);
                break;
            case "DefaultString":
                // Unlike the other single lines, this one prints the field's content rather than
                // its desc.
                dataList.add(getConfig(receiptField) + receiptField.getContent());
                break;
            case "TotalAmountPayTypes"://交易方式下的统计信息
                if (ety.getData() != null) {
                    // Same order list as PayTypes, but rendered with getColumnValue1 widths and
                    // without a proportion column.
                    setPayTypeTurnoverTotal(dataList, receiptField, ety.getData().getOrderStatisticsList());
                }
                break;
            case "PayTypes": //支付方式
                if (ety.getData() != null) {
                    // Uses getColumnValue2 widths and adds the optional ProportionColumn share.
                    setPayTypeTotal(dataList, receiptField, ety.getData().getOrderStatisticsList());
                }
                break;
            case "MemberChargesList": //会员充值
                if (ety.getData() != null && ety.getData().getMemberPrepayRecordList() != null) {
                    // Only the resultList inside the prepay record list is passed on; the wrapper
                    // is checked for null, the inner list is not.
                    setMemberRechargeTotal(dataList, receiptField, ety.getData().getMemberPrepayRecordList().getResultList());
                }
                break;
            case "PrometionTypes"://活动优惠款
                if (ety.getData() != null && ety.getData().getPromotionStatistics() != null) {
                    setPromotionTypeTotal(dataList, receiptField, ety.getData().getPromotionStatistics());
                }
                break;
            case "Refunds"://退款情况
                if (ety.getData() != null && ety.getData().getRefundStatistics() != null) {
                    setRefundTotal(dataList, receiptField, ety.getData().getRefundStatistics());
                }
                break;
            case "WaiMaiList": //外卖抽成统计
                if (ety.getData() != null && ety.getData().getWaiMaiDeliveryFeeList() != null) {
                    setWaiMaiCutTotal(dataList, receiptField, ety.getData().getWaiMaiDeliveryFeeList());
                }
                break;
            case "TotalOrignalAmount"://总原价
                if (ety.getData() != null && ety.getData().getTotalOrderStatistic() != null) {
                    dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getData().getTotalOrderStatistic().getOriginal_price());
                }
                break;
            case "TotalOrders"://总单数
                if (ety.getData() != null && ety.getData().getConsumOrderStatistic() != null) {
                    dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getData().getConsumOrderStatistic().getTotal_count());
                }

                break;
            case "PersonNum"://人数
                if (ety.getData() != null && ety.getData().getConsumOrderStatistic() != null) {
                    dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getData().getConsumOrderStatistic().getPeople_num());
                }

                break;
            case "Pot"://单均
                if (ety.getData() != null && ety.getData().getConsumOrderStatistic() != null) {
                    dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getData().getConsumOrderStatistic().getAvg_order());
                }

                break;
            case "Pct"://人均
                if (ety.getData() != null && ety.getData().getConsumOrderStatistic() != null) {
                    dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getData().getConsumOrderStatistic().getAvg_people());
                }

                break;
            case "TotalBusinessAmount": //总营业额
                if (ety.getData() != null && ety.getData().getConsumOrderStatistic() != null) {
                    dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getData().getConsumOrderStatistic().getTotal_price());
                    //判断不包含会员充值的总金额是否打开
                    if (SpUtil.getBoolean(Constants.MEMBER_STATICS, false)) {
                        // This extra line reuses the field's prefix but has a fixed label instead
                        // of the template desc, and only appears when the TotalBusinessAmount line
                        // itself is printed.
                        dataList.add(getConfig(receiptField) + "实收合计(元)(不包含会员)：" + ety.getData().getConsumOrderStatistic().getNo_member_total_price());
                    }
                }
                break;
            case "SumPartRefundAmount": //总部分退款金额
                if (ety.getData() != null && ety.getData().getRefundStatistics() != null) {
                    dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getData().getRefundStatistics().getPart_total_pay());
                }
                break;
            case "SumPromotionPrice": //总优惠金额
                if (ety.getData() != null && ety.getData().getPromotionStatistics() != null) {
                    // Combines, with +, the same four promotion figures that setPromotionTypeTotal
                    // prints as separate rows (discount, rid, promotion price, third-party), then
                    // passes the result through DoubleUtil.maybe.
                    dataList.add(getConfig(receiptField) + receiptField.getDesc() + DoubleUtil.maybe(ety.getData().getPromotionStatistics().getDiscount_amount() + ety.getData().getPromotionStatistics().getRid_amount() + ety.getData().getPromotionStatistics().getPromotion_price() + ety.getData().getPromotionStatistics().getThird_promotion_amount()));
                }
                break;
            case "PrintTime": //打印时间
                // The three time fields print the event-level dates directly and need no
                // statistics data, so they appear even when ety.getData() is null.
                dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getPrintDate());
                break;
            case "StartTime"://开始时间
                dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getStartDate());
                break;
            case "EndTime"://结束时间
                dataList.add(getConfig(receiptField) + receiptField.getDesc() + ety.getEndDate());
                break;
            case "Separator":
                // The separator line gets no getConfig prefix and ignores the field's desc.
                dataList.add(getFullLine());
                break;
            case "SignConfirm":
                // Prints only the prefix and the desc, with no value appended.
                dataList.add(getConfig(receiptField) + receiptField.getDesc());
                break;
            case "FieldImage"://自定义字段图片
                // Handled entirely by formatImg; what it adds depends on that method.
                formatImg(dataList, receiptField);
                break;
        }
    }

    //交易方式统计
    private void setPayTypeTurnoverTotal(List<String> list, ReceiptField field, List<TurnoverStatistics.OrderStatisticsListBean> orderStatisticsList) {
        // Header row plus one row per order statistics entry, with cells for name, total count and
        // total price.
        List<ReceiptGoodsColumn> columnList = field.getColumn_list();
        StringBuffer sb;
        List<String> showColumnList = new ArrayList<>();

        sb = new StringBuffer();
        //列表首行
        for (ReceiptGoodsColumn column : columnList) {
            // Only columns with is_hide 0 are shown; the header cells follow the template's column
            // order and record which codes are visible.
            if (column.getIs_hide() == 0) {
                sb.append(getColumnValue1(field, column.getColumn_code(), column.getColumn_name()));
                showColumnList.add(column.getColumn_code());
            }
        }
        // The header line is added even when every column is hidden, giving an empty string line
        // before returning.
        list.add(sb.toString());


        // With no visible columns no body rows are produced, so the data list is never read in
        // that case.
        if (DataUtil.isEmpty(showColumnList))
            return;

        for (TurnoverStatistics.OrderStatisticsListBean ety : orderStatisticsList) {
            sb = new StringBuffer();
            // Body cells are always appended in the fixed order name, count, money, whatever order
            // the visible columns have in the template.
            if (showColumnList.contains("NameColumn"))
                sb.append(getColumnValue1(field, "NameColumn", ety.getDescript()));
            if (showColumnList.contains("CountColumn"))
                sb.append(getColumnValue1(field, "CountColumn", ety.getTotal_count()));
            if (showColumnList.contains("MoneyColumn"))
                sb.append(getColumnValue1(field, "MoneyColumn", ety.getTotal_price()));

            list.add(sb.toString());
        }
    }

    //支付方式
    private void setPayTypeTotal(List<String> list, ReceiptField field, List<TurnoverStatistics.OrderStatisticsListBean> orderStatisticsList) {
        // Same layout as setPayTypeTurnoverTotal but with getColumnValue2 widths and an extra
        // proportion column showing each row's share of the summed price.
        List<ReceiptGoodsColumn> columnList = field.getColumn_list();
        StringBuffer sb;
        List<String> showColumnList = new ArrayList<>();

        sb = new StringBuffer();
        //列表首行
        for (ReceiptGoodsColumn column : columnList) {
            if (column.getIs_hide() == 0) {
                // A ProportionColumn header cell is only produced here; getColumnValue1 has no
                // case for it.
                sb.append(getColumnValue2(field, column.getColumn_code(), column.getColumn_name()));
                showColumnList.add(column.getColumn_code());
            }
        }
        list.add(sb.toString());


        if (DataUtil.isEmpty(showColumnList))
            return;

        // The total must be complete before any row is written, hence a separate first pass over
        // the list before the row loop.
        double totalPrice = 0;
        for (TurnoverStatistics.OrderStatisticsListBean ety : orderStatisticsList)
            totalPrice = DoubleUtil.add(totalPrice, NumberUtil.parseDouble(ety.getTotal_price()));
        // Worked example: prices "30" and "70" sum to 100. For the first row, 30 × 100 = 3000,
        // divided by 100 at scale 2 gives 30, which is formatted and followed by "%".
        for (TurnoverStatistics.OrderStatisticsListBean ety : orderStatisticsList) {
            sb = new StringBuffer();
            if (showColumnList.contains("NameColumn"))
                sb.append(getColumnValue2(field, "NameColumn", ety.getDescript()));
            if (showColumnList.contains("CountColumn"))
                sb.append(getColumnValue2(field, "CountColumn", ety.getTotal_count()));
            if (showColumnList.contains("MoneyColumn"))
                sb.append(getColumnValue2(field, "MoneyColumn", ety.getTotal_price()));
            // The proportion cell is the row's share of the rows' summed total price, 0% when that sum is 0.
            if (showColumnList.contains("ProportionColumn"))
                sb.append(getColumnValue2(field, "ProportionColumn", DoubleUtil.formatDouble(DoubleUtil.div(DoubleUtil.mul(NumberUtil.parseDouble(ety.getTotal_price()), 100), totalPrice, 2)) + "%"));
            list.add(sb.toString());

        }


    }

    //活动优惠款
    private void setPromotionTypeTotal(List<String> list, ReceiptField field, TurnoverStatistics.PromotionStatisticsBean promotionBean) {
        // Writes the header and then four fixed rows whose labels are hard-coded; the counts and
        // amounts are read from promotionBean.
        List<ReceiptGoodsColumn> columnList = field.getColumn_list();
        StringBuffer sb;
        List<String> showColumnList = new ArrayList<>();

        sb = new StringBuffer();
        //列表首行
        for (ReceiptGoodsColumn column : columnList) {
            if (column.getIs_hide() == 0) {
                sb.append(getColumnValue1(field, column.getColumn_code(), column.getColumn_name()));
                showColumnList.add(column.getColumn_code());
            }
        }
        // As in the other builders, the header line is added before the visibility check, so it
        // may be an empty string.
        list.add(sb.toString());


        // The caller only calls this when the promotion statistics object is non-null, so
        // promotionBean is never null here.
        if (DataUtil.isEmpty(showColumnList))
            return;

        //折扣优惠
        sb = new StringBuffer();
        if (showColumnList.contains("NameColumn"))
            sb.append(getColumnValue1(field, "NameColumn", "折扣优惠"));
        if (showColumnList.contains("CountColumn"))
            sb.append(getColumnValue1(field, "CountColumn", promotionBean.getDiscount_total_count()));
        if (showColumnList.contains("MoneyColumn"))
            sb.append(getColumnValue1(field, "MoneyColumn", promotionBean.getDiscount_amount()));
        // Each of the four rows reuses sb after resetting it, so a row holds only its own cells.
        list.add(sb.toString());

        //抹零优惠
        sb = new StringBuffer();
        if (showColumnList.contains("NameColumn"))
            sb.append(getColumnValue1(field, "NameColumn", "抹零优惠"));
        if (showColumnList.contains("CountColumn"))
            sb.append(getColumnValue1(field, "CountColumn", promotionBean.getRid_total_count()));
        if (showColumnList.contains("MoneyColumn"))
            sb.append(getColumnValue1(field, "MoneyColumn", promotionBean.getRid_amount()));
        list.add(sb.toString());

        //第三方平台优惠
        sb = new StringBuffer();
        if (showColumnList.contains("NameColumn"))
            sb.append(getColumnValue1(field, "NameColumn", "第三方平台优惠"));
        if (showColumnList.contains("CountColumn"))
            sb.append(getColumnValue1(field, "CountColumn", promotionBean.getThird_promotion_total_count()));
        if (showColumnList.contains("MoneyColumn"))
            sb.append(getColumnValue1(field, "MoneyColumn", promotionBean.getThird_promotion_amount()));
        list.add(sb.toString());

        //自平台优惠
        sb = new StringBuffer();
        if (showColumnList.contains("NameColumn"))
            sb.append(getColumnValue1(field, "NameColumn", "自平台优惠"));
        if (showColumnList.contains("CountColumn"))
            sb.append(getColumnValue1(field, "CountColumn", promotionBean.getPromotion_total_count()));
        if (showColumnList.contains("MoneyColumn"))
            sb.append(getColumnValue1(field, "MoneyColumn", promotionBean.getPromotion_price()));
        // The row amounts here are the same four values that the SumPromotionPrice single line
        // combines.
        list.add(sb.toString());

    }

    //外卖抽成
    private void setWaiMaiCutTotal(List<String> list, ReceiptField field, List<TurnoverStatistics.WaiMaiDeliveryFeeListBean> waiMaiDeliveryFeeList) {
        // One row per delivery-fee entry: the name column shows the outer support name, the count
        // column shows total_pay and the money column shows total_price.
        List<ReceiptGoodsColumn> columnList = field.getColumn_list();
        StringBuffer sb;
        List<String> showColumnList = new ArrayList<>();

        sb = new StringBuffer();
        //列表首行
        for (ReceiptGoodsColumn column : columnList) {
            if (column.getIs_hide() == 0) {
                sb.append(getColumnValue1(field, column.getColumn_code(), column.getColumn_name()));
                showColumnList.add(column.getColumn_code());
            }
        }
        list.add(sb.toString());

        if (DataUtil.isEmpty(showColumnList))
            return;

        // The caller skips this when the delivery-fee list is absent, so it is non-null here.
        for (TurnoverStatistics.WaiMaiDeliveryFeeListBean ety : waiMaiDeliveryFeeList) {
            sb = new StringBuffer();
            // Cells keep the fixed name, count, money order used by every builder.
            if (showColumnList.contains("NameColumn"))
                sb.append(getColumnValue1(field, "NameColumn", ety.getOuter_support_name()));
            if (showColumnList.contains("CountColumn"))
                sb.append(getColumnValue1(field, "CountColumn", ety.getTotal_pay()));
            if (showColumnList.contains("MoneyColumn"))
                sb.append(getColumnValue1(field, "MoneyColumn", ety.getTotal_price()));

            list.add(sb.toString());
        }


    }

    //退款统计数据
    private void setRefundTotal(List<String> list, ReceiptField field, TurnoverStatistics.RefundStatisticsBean refundBean) {
        // Writes the header and then two fixed rows, partial refunds and full refunds, each with
        // its own count and amount from refundBean.
        List<ReceiptGoodsColumn> columnList = field.getColumn_list();
        StringBuffer sb;
        List<String> showColumnList = new ArrayList<>();

        sb = new StringBuffer();
        //列表首行
        for (ReceiptGoodsColumn column : columnList) {
            if (column.getIs_hide() == 0) {
                sb.append(getColumnValue1(field, column.getColumn_code(), column.getColumn_name()));
                showColumnList.add(column.getColumn_code());
            }
        }
        list.add(sb.toString());


        // The caller skips this when the refund statistics are absent, so refundBean is non-null
        // here.
        if (DataUtil.isEmpty(showColumnList))
            return;

        //部分退款
        sb = new StringBuffer();
        // The partial refund amount shown here is the same value that the SumPartRefundAmount
        // single line prints.
        if (showColumnList.contains("NameColumn"))
            sb.append(getColumnValue1(field, "NameColumn", "部分退款"));
        if (showColumnList.contains("CountColumn"))
            sb.append(getColumnValue1(field, "CountColumn", refundBean.getPart_total_count()));
        if (showColumnList.contains("MoneyColumn"))
            sb.append(getColumnValue1(field, "MoneyColumn", refundBean.getPart_total_pay()));
        list.add(sb.toString());

        //全部退款
        sb = new StringBuffer();
        if (showColumnList.contains("NameColumn"))
            sb.append(getColumnValue1(field, "NameColumn", "全部退款"));
        if (showColumnList.contains("CountColumn"))
            sb.append(getColumnValue1(field, "CountColumn", refundBean.getWhole_total_count()));
        if (showColumnList.contains("MoneyColumn"))
            sb.append(getColumnValue1(field, "MoneyColumn", refundBean.getWhole_total_pay()));
        list.add(sb.toString());
    }

    //会员充值列表统计数据
    private void setMemberRechargeTotal(List<String> list, ReceiptField field, List<TurnoverStatistics.MemberPrepayRecordListBean.ResultListBean> resultList) {
        // One row per recharge result entry: the payment model description as name, the total
        // count, and the real money amount.
        List<ReceiptGoodsColumn> columnList = field.getColumn_list();
        StringBuffer sb;
        List<String> showColumnList = new ArrayList<>();

        sb = new StringBuffer();
        //列表首行
        for (ReceiptGoodsColumn column : columnList) {
            if (column.getIs_hide() == 0) {
                sb.append(getColumnValue1(field, column.getColumn_code(), column.getColumn_name()));
                showColumnList.add(column.getColumn_code());
            }
        }
        list.add(sb.toString());

        if (DataUtil.isEmpty(showColumnList))
            return;

        // The wrapper was null-checked by the caller, but resultList itself is iterated directly.
        for (TurnoverStatistics.MemberPrepayRecordListBean.ResultListBean ety : resultList) {
            sb = new StringBuffer();
            if (showColumnList.contains("NameColumn"))
                sb.append(getColumnValue1(field, "NameColumn", ety.getPayModelDescription()));
            if (showColumnList.contains("CountColumn"))
                sb.append(getColumnValue1(field, "CountColumn", ety.getTotalCount()));
            if (showColumnList.contains("MoneyColumn"))
                sb.append(getColumnValue1(field, "MoneyColumn", ety.getRealMoney()));

            list.add(sb.toString());

        }

    }

    /**
     * Builds one table cell as inline markup: "^{_L", then font size and optional bold attributes,
     * then a bracketed width, then the value, then "^|". Name cells get width 40 and count or
     * money cells width 30, so the three standard columns add up to 100.
     */
    private String getColumnValue1(ReceiptField field, String columnCode, Object value) {

        StringBuilder attr = new StringBuilder();
        attr.append(formatFontSize(field.getFont_size()));
        // Only an is_bold value of exactly 1 adds the bold marker; any other value leaves the text
        // normal.
        if (field.getIs_bold() == 1) {
            attr.append("#B");
        }

        String lStr = "";

        // Any code other than the three handled ones, such as ProportionColumn, yields an empty
        // string, so that column disappears silently from tables that use this method.
        switch (columnCode) {
            case "NameColumn":
                lStr = "^{_L" + attr.toString() + "[40]}" + value + "^|";
                break;
            case "CountColumn":
            case "MoneyColumn":
                lStr = "^{_L" + attr.toString() + "[30]}" + value + "^|";
                break;
        }
        return lStr;
    }

    /**
     * Same markup as getColumnValue1, but count, money and proportion cells get width 20. With all
     * four columns shown, 40 + 20 + 20 + 20 also adds up to 100.
     */
    private String getColumnValue2(ReceiptField field, String columnCode, Object value) {

        StringBuilder attr = new StringBuilder();
        attr.append(formatFontSize(field.getFont_size()));
        if (field.getIs_bold() == 1) {
            attr.append("#B");
        }

        String lStr = "";

        // Unknown column codes return an empty cell here as well.
        switch (columnCode) {
            case "NameColumn":
                lStr = "^{_L" + attr.toString() + "[40]}" + value + "^|";
                break;
            case "CountColumn":
            case "MoneyColumn":
            case "ProportionColumn":
                lStr = "^{_L" + attr.toString() + "[20]}" + value + "^|";
                break;
        }
        return lStr;
    }
}
