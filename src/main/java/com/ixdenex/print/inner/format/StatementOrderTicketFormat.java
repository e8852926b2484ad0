/*
 * Builds printer lines for a settlement order receipt from the stored template that matches the
 * paper width. A first pass over the template fields reads two switch fields, which decide
 * category sorting and category-name display. A second pass formats each enabled field in template
 * order. A field is formatted alone through the inherited receiptField2PrintStrForOrder. When its
 * name lists several comma-separated names, each named part is formatted and the results are
 * merged onto one line. Item fields go through formatItem, which splits the order's items into
 * normal, added and refunded groups and closes with a totals row. An app-version line ends every
 * non-null result.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.StatementOrderPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class StatementOrderTicketFormat extends BaseFormat {

    public static StatementOrderTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper {
        private static final StatementOrderTicketFormat INSTANCE = new StatementOrderTicketFormat();
    }

    public List<String> queryStatementOrderFormatList(StatementOrderPrintEvent printEvent, int feed) {
        // Only a feed of exactly 80 selects the 80 template; any other value selects the 58 one.
        ReceiptTypeEnum printTypeEnum = feed == 80 ? ReceiptTypeEnum.STATEMENT_ORDER_80 :ReceiptTypeEnum.STATEMENT_ORDER_58;
        String receiptUuid = printTypeEnum.getUuid();
        ReceiptTemplateEty receiptTemplateEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(receiptUuid);
        if (null == receiptTemplateEty) {
            return null;
        }

        List<ReceiptField> receiptFields = receiptTemplateEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            return null;
        }

        List<String> formatList = new ArrayList<>();
        Order order = printEvent.getOrder();
        boolean isSortByCategory = false;
        boolean isShowCategoryName = false;
        // 判断是否按分类排序勾选,是否显示分类名称
        for (ReceiptField receiptField : receiptFields) {
            // Here only is_default exactly 1 sets a flag, while the loop below treats every
            // nonzero value as enabled.
            if (receiptField.getIs_default() != 1) {
                continue;
            }

            String name = receiptField.getName();
            if (ReceiptFieldNameEnum.IS_SORT_BY_CATEGORY.getName().equals(name)) {
                isSortByCategory = true;
            } else if (ReceiptFieldNameEnum.IS_SHOW_CATEGORY_NAME.getName().equals(name)) {
                isShowCategoryName = true;
            }
        }

        for (ReceiptField receiptField : receiptFields) {
            if (receiptField.getIs_default() == 0) {
                continue;
            }

            String name = receiptField.getName();
            // A name such as A,B splits into 2 parts and is handled as a combination. Java's split
            // drops trailing empty strings, so a name like A, gives 1 part and is formatted as a
            // single field.
            if (name.split(",").length > 1) {
                formatCombinationFields(receiptFields, formatList, order, isSortByCategory, isShowCategoryName, receiptField);
            } else {
                formatNonCombinationFields(formatList, order, isSortByCategory, isShowCategoryName, receiptField, name);
            }
        }

        formatAppVersion(formatList);
        return formatList;
    }

    /**
     * 组合类型格式化
     * @param receiptFields 所有字段
     * @param formatList 需要返回的格式数据
     * @param order 结算小票数据
     * @param isSortByCategory 是否按菜品分类排序
     * @param isShowCategoryName 是否显示分类名称
     * @param receiptField 当前字段
     */
    private void formatCombinationFields(List<ReceiptField> receiptFields,
                                         List<String> formatList,
                                         Order order, boolean isSortByCategory,
                                         boolean isShowCategoryName,
                                         ReceiptField receiptField) {
        // The part fields for this combined name come from getCombinationReceiptFields; when it
        // returns nothing, the combined field prints nothing.
        List<ReceiptField> combinationReceiptFields = getCombinationReceiptFields(receiptField, receiptFields);
        if (!DataUtil.isEmpty(combinationReceiptFields)) {
            String oneLineStr = "";
            for (ReceiptField combReceiptField : combinationReceiptFields) {
                // Each part is formatted as if it stood alone, which appends its line to
                // formatList; a false result means nothing is taken back for this part.
                boolean isSuccess = formatNonCombinationFields(formatList, order, isSortByCategory, isShowCategoryName, combReceiptField, combReceiptField.getName());
                if (!isSuccess) {
                    continue;
                }

                // Takes back the line the part just appended, so it is merged into one line
                // instead of being printed separately; this relies on a successful part having
                // added exactly one line.
                String obj = formatList.get(formatList.size() - 1);
                formatList.remove(formatList.size() - 1);
                if (!TextUtils.isEmpty(obj)) {
                    // Removes the part's own config prefix and joins the parts with spaces. For
                    // example, parts yielding Table 5 and Seat 3 become Table 5 Seat 3 with a
                    // trailing space.
                    oneLineStr += obj.replace(getConfig(combReceiptField), "") + " ";
                }
            }

            if (!TextUtils.isEmpty(oneLineStr)) {
                // The merged line takes the combined field's config prefix. If every part failed
                // or was empty, no line is added.
                formatList.add(getConfig(receiptField) + oneLineStr);
            }
        }
    }

    /**
     *
     * @param formatList 需要生成的列表
     * @param order 结账数据
     * @param isSortByCategory 是否按分类排序
     * @param isShowCategoryName 是否显示分类名称
     * @param receiptField 字段数据
     * @param fieldName 字段名称
     * @return 是否格式化成功
     */
    private boolean formatNonCombinationFields(List<String> formatList, Order order,
                                               boolean isSortByCategory,
                                               boolean isShowCategoryName,
                                               ReceiptField receiptField,
                                               String fieldName) {
        // 非组合字段的格式化
        if (ReceiptFieldNameEnum.NC_ITEMS.getName().equals(fieldName)
                || ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(fieldName)) {
            // 菜品信息
            formatItem(formatList, receiptField, order, isSortByCategory, isShowCategoryName);
            // Returns false even though formatItem has added lines, so a combination field never
            // pulls item lines into its merged line.
            return false;
        } else {
            return receiptField2PrintStrForOrder(formatList, receiptField, order);
        }
    }

    @Override
    protected boolean formatOrderSeq(List<String> formatList, ReceiptField field, Order order) {
        // Concatenating with an empty string turns the numeric sequence into text before the
        // shared content formatter prints it.
        return formatCommonContent(formatList, field, "" + order.getOrderSeq());
    }

    /**
     * 打印菜品
     * @param formatList 打印格式列表
     * @param receiptField 菜品配置项
     * @param order 结算数据
     * @param isSortByCategory 是否按分类排序
     * @param isShowCategoryName 是否显示分类名称
     */
    private void formatItem(List<String> formatList, ReceiptField receiptField,
                            Order order, boolean isSortByCategory, boolean isShowCategoryName) {
        // The column header is added before the items are checked, so it still prints when the
        // order has no items.
        formatList.add(formatItemMoreRow(receiptField, null, true, false));

        List<Item> mOriginalItems = order.getItems();
        // Only normal-model orders are re-sorted; other order models keep the item order they
        // already have.
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
            mOriginalItems = ItemSortHelper.orderItemSort(mOriginalItems, true);
        }

        // Any pay status other than 0, 2 or 3 counts as true, e.g. status 1. When true, added
        // dishes are not split out and print among the normal items.
        boolean isHasVipOrder = order.getPayStatus() != 3
                && (0 != order.getPayStatus()) && (2 != order.getPayStatus());
        if (DataUtil.isEmpty(mOriginalItems)) {
            return;
        }

        List<Item> mNormalItemList = new ArrayList<>();
        List<Item> mRefundItemList = new ArrayList<>();
        List<Item> mPriceAdjustmentItemList = new ArrayList<>();

        List<GoodsPrintBean> goodsPrintBeanList = new ArrayList<>();
        for (Item item : mOriginalItems) {
            // Items with isFrontPrint 3 are left out of every group and so also out of the total
            // count.
            if (item.getIsFrontPrint() == 3) {
                continue;
            }

            // Refunds are found by the localized refund marker in propdesc. This check comes
            // first, so an added dish that was refunded is counted as a refund.
            if (!TextUtils.isEmpty(item.getPropdesc()) && item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
                //退菜
                mRefundItemList.add(item);
            } else if (!isHasVipOrder && (!TextUtils.isEmpty(item.getGoodsDesc()) && item.getGoodsDesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))
                    || item.getIsAdd() == 1)) {
                //加菜
                mPriceAdjustmentItemList.add(item);
            } else {
                mNormalItemList.add(item);
            }
        }

        // When all items were filtered out, the method returns before the separator and totals
        // row, leaving only the header.
        if (mNormalItemList.size() == 0 && mPriceAdjustmentItemList.size() == 0 && mRefundItemList.size() == 0) {
            return;
        }

        // Each call appends the lines for its group and returns that group's beans; the group
        // codes are 0 for normal, 1 for added and -1 for refunded items, printed in that order.
        List<GoodsPrintBean> mNormalListBeen = formatItems(formatList, mNormalItemList, 0, receiptField, order.getOuterSupportId(),
                isHasVipOrder, false, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus, isSortByCategory, isShowCategoryName, false);
        List<GoodsPrintBean> mLockGoodsBeanList = formatItems(formatList, mPriceAdjustmentItemList, 1, receiptField, order.getOuterSupportId(),
                isHasVipOrder, false, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus, isSortByCategory, isShowCategoryName, false);
        List<GoodsPrintBean> mUnlockGoodsBeanList = formatItems(formatList, mRefundItemList, -1, receiptField, order.getOuterSupportId(),
                isHasVipOrder, false, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus, isSortByCategory, isShowCategoryName, false);

        if (!DataUtil.isEmpty(mNormalItemList)) {
            goodsPrintBeanList.addAll(mNormalListBeen);
        }

        if (!DataUtil.isEmpty(mLockGoodsBeanList)) {
            goodsPrintBeanList.addAll(mLockGoodsBeanList);
        }

        if (!DataUtil.isEmpty(mUnlockGoodsBeanList)) {
            goodsPrintBeanList.addAll(mUnlockGoodsBeanList);
        }

        // Sums the counts of all returned beans, passing each partial sum through
        // DoubleUtil.maybe; for example, counts 2 and 1.5 give 3.5.
        double totalCount = 0;
        for (GoodsPrintBean goodsBean : goodsPrintBeanList) {
            totalCount = DoubleUtil.maybe(totalCount + goodsBean.getCount());
        }

        GoodsPrintBean goodsPrintBean = new GoodsPrintBean();
        goodsPrintBean.setName("合计");
        goodsPrintBean.setCount(totalCount);
        // The totals row shows the order's original total price, not a sum of the printed item
        // prices.
        goodsPrintBean.setPrice(order.getOriginalTotalPrice());
        goodsPrintBean.setPackageItem(true);

        // The separator and totals row come after all three groups, so the total covers normal,
        // added and refunded items together.
        formatList.add(getFullLine()); // 分割线
        formatList.add(formatItemMoreRow(receiptField, goodsPrintBean, false, false));
    }

}
