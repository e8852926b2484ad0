/*
 * Turns an Order into the list of text lines for a receipt built from the BACK_GOOD_RECEIPT
 * templates, and returns null whenever printing is skipped. getOrderClientFormat applies the gates
 * (a null order, the hung-order settings and the scan-order setting), picks a template by pay
 * status and paper width, and passes the template and order to createOrderFormat. That method
 * walks the template's enabled fields twice: first to read the category flags, then to emit lines.
 * It sends combination fields to formatCombinationFields and all other fields to
 * formatNonCombinationFields, which in turn sends item fields to formatItem. Every step appends to
 * one shared list, and two BaseFormat hooks are overridden for the table number and the order
 * sequence.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 退菜小票
 */
public class BackGoodReceiptFormat extends BaseFormat {
    /**
     * The JVM initializes this holder class only when getInstance first reads it, so the single
     * instance is built lazily and exactly once without explicit locking.
     */
    private static class BackGoodReceiptFormatHolder {
        private static BackGoodReceiptFormat instance = new BackGoodReceiptFormat();
    }

    /**
     * Private, so that the holder's instance is the only one; callers go through getInstance.
     */
    private BackGoodReceiptFormat() {
    }

    /**
     * 单例
     *
     * @return
     */
    public static BackGoodReceiptFormat getInstance() {
        return BackGoodReceiptFormatHolder.instance;
    }


    /**
     * 获取订单小票
     *
     * @param order 订单
     * @return 小票打印字符列表，不打印时为null
     */
    public List<String> getOrderClientFormat(Order order, int paperWidth, BoxPrintPrinter printer) {

        // A null order yields null, the same result the other skip paths use to mean nothing is
        // printed.
        if (order == null) {
            return null;
        }

        // The code treats pay status 3 as a hung order. Such an order is skipped when
        // CTR_HUNG_ORDER_PRINT is false (it defaults to true when unset) or when the shop's
        // CTR_ORDER_ADD_GOODS_PRINT setting is 2.
        if (order.getPayStatus() == 3 && (!SpUtil.getBoolean("CTR_HUNG_ORDER_PRINT", true)
                || BaseApp.getInstance().getShopperDetail().getCTR_ORDER_ADD_GOODS_PRINT() == 2)) {//挂单
            // Both setting values are appended to the message with no separator, so a false switch
            // and a setting of 2 appear as false2.
            NorlaRixLogger.getLogger().logService("printClientEvent", "挂单不打印"
                    + SpUtil.getBoolean("CTR_HUNG_ORDER_PRINT", true) + BaseApp.getInstance().getShopperDetail().getCTR_ORDER_ADD_GOODS_PRINT());
            return null;
        }


        //扫码订单按配置不打印
        if (order.getOuterSupportId() == 5L) {
            // Orders whose outer support id is 5 return null only when CTR_PRINT_SWEEP_ORDER is 1;
            // any other value lets them continue.
            if (1 == BaseApp.getInstance().getShopperDetail().getCTR_PRINT_SWEEP_ORDER()) {
                return null;
            }
        }

        // Only pay status 3 gets a back-good template uuid. A paperWidth of 80 picks the 80
        // variant, and any other width, such as 58 or 76, picks the 58 variant; other statuses
        // keep the initial value.
        String uuId = "";
        if (3 == order.getPayStatus()) {
            uuId = 80 == paperWidth ? ReceiptTypeEnum.BACK_GOOD_RECEIPT_80.getUuid() : ReceiptTypeEnum.BACK_GOOD_RECEIPT_58.getUuid();
        }

        ReceiptTemplateEty template = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).findReceiptTemplateEtyByUuid(uuId);
        // Printing needs both a found template and a non-zero isNeedPrint; otherwise the method
        // returns null.
        if (null != template && 0 != template.getIsNeedPrint()) {
            // Items are ordered before createOrderFormat runs, so formatItem starts from this
            // order unless it re-sorts normal orders itself.
            CollectionsUtil.sortAsc(order.getItems());//明细根据时间排序
            List<String> strings = createOrderFormat(template, order, printer);
            return strings;
        } else {
            return null;
        }
    }

    /**
     * 小票拼接
     *
     * @param template
     * @param order
     * @param printer
     * @return
     */
    private List<String> createOrderFormat(ReceiptTemplateEty template, Order order, BoxPrintPrinter printer) {
        // Stays empty when the template has no fields, so in that case the caller gets an empty
        // list rather than null.
        List<String> printStringList = new ArrayList<String>();

        List<ReceiptField> receiptFields = template.getReceiptFields();
        if (!DataUtil.isEmpty(receiptFields) && null != order) {
            //计算是否有按分类排序和显示分类名称
            boolean isSortByCategory = false;//按分类排序
            boolean isShowCategoryName = false;//显示分类名称

            // The first pass only reads the two category flags from enabled fields (is_default 1).
            // Because of this, the flags apply to item fields even when the flag fields come later
            // in the template.
            for (ReceiptField receiptField : receiptFields) {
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

            //循环拼接小票
            for (ReceiptField receiptField : receiptFields) {
                // The second pass emits lines in template order, again only for enabled fields.
                if (receiptField.getIs_default() != 1) {
                    continue;
                }

                String name = receiptField.getName();
                // A comma marks a combination field. A name like a,b splits into two parts and
                // goes to formatCombinationFields, while a name without a comma is formatted on
                // its own.
                String[] names = name.split(",");
                if (names.length > 1) {
                    //组合打印
                    formatCombinationFields(order, printStringList, receiptFields, isSortByCategory, isShowCategoryName, receiptField);
                } else {
                    formatNonCombinationFields(order, printStringList, isSortByCategory, isShowCategoryName, receiptField, name);
                }
            }

            // The version line is appended after all field lines, and only when the template has
            // fields.
            formatAppVersion(printStringList);
        }

        return printStringList;
    }

    /**
     * 组合打印字段的打印
     *
     * @param order                订单
     * @param printStringList      打印字符列表
     * @param receiptFields        小票打印字段列表
     * @param isSortByCategory     是否分类排序
     * @param isShowCategoryName   是否显示分类名称
     * @param combinationReceipKey 组合打印的字段
     */
    private void formatCombinationFields(Order order, List<String> printStringList, List<ReceiptField> receiptFields, boolean isSortByCategory, boolean isShowCategoryName, ReceiptField combinationReceipKey) {
        // Resolves the combination's member fields through BaseFormat; an empty result adds
        // nothing.
        List<ReceiptField> formatReceiptFields = getCombinationReceiptFields(combinationReceipKey, receiptFields);
        if (!DataUtil.isEmpty(formatReceiptFields)) {
            String combination = "";
            for (ReceiptField receiptField : formatReceiptFields) {
                // Each member is formatted as a normal field, which appends its own line to the
                // shared list.
                boolean isSuccess = formatNonCombinationFields(order, printStringList, isSortByCategory, isShowCategoryName, receiptField, receiptField.getName());
                // A true result is taken to mean the member just appended one line, so that last
                // entry is popped and merged. Item fields return false, so their lines stay where
                // they were written.
                if (isSuccess) {
                    //成功
                    String barCode = printStringList.get(printStringList.size() - 1);
                    printStringList.remove(printStringList.size() - 1);
                    if (!TextUtils.isEmpty(barCode)) {
                        // Strips the member's own config prefix so the merged line carries only
                        // the combination field's config. For example, member texts T1 and 12
                        // merge into T1 12 followed by a trailing space.
                        barCode = barCode.replace(getConfig(receiptField), "");
                        combination += barCode + " ";
                    }
                }
            }
            // The merged line is added only if at least one member produced text, and it is
            // prefixed once with the combination field's config.
            if (!TextUtils.isEmpty(combination)) {
                printStringList.add(getConfig(combinationReceipKey) + combination);
            }
        }
    }

    /**
     * 普通打印字段
     *
     * @param order              订单
     * @param printStringList    小票打印字符列表
     * @param isSortByCategory   是否按分类排序
     * @param isShowCategoryName 是否显示分类名称
     * @param receiptField       打印的字段
     * @param name               打印字段
     * @return
     */
    private boolean formatNonCombinationFields(Order order, List<String> printStringList, boolean isSortByCategory, boolean isShowCategoryName, ReceiptField receiptField, String name) {
        // Both item field names go to formatItem and report false, so combination merging never
        // pops item lines. Every other name is delegated to receiptField2PrintStrForOrder, whose
        // result tells whether a line was appended.
        if (ReceiptFieldNameEnum.NC_ITEMS.getName().equals(name) || ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(name)) {
            //打印商品
            formatItem(printStringList, receiptField, order, isSortByCategory, isShowCategoryName);
            return false;
        } else {
            return receiptField2PrintStrForOrder(printStringList, receiptField, order);
        }
    }

    /**
     * 生成商品的小票
     *
     * @param printStringList    小票打印字符列表
     * @param receiptField       打印字段
     * @param order              订单
     * @param isSortByFood       商品是否按分类排序
     * @param isShowCategoryName 商品是否显示分类名称
     */
    private void formatItem(List<String> printStringList, ReceiptField receiptField, Order order, boolean isSortByFood, boolean isShowCategoryName) {
        // The header row for the item table is written first, so it appears even when every item
        // is filtered out below.
        printStringList.add(formatItemMoreRow(receiptField, null, true, false));

        //商品拼接
        List<Item> itemList = order.getItems();//商品列表

        // Only normal orders are re-sorted by ItemSortHelper; other outer support ids keep the
        // order set before formatting.
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
            itemList = ItemSortHelper.orderItemSort(itemList, true);
        }

        if (!DataUtil.isEmpty(itemList)) {
            List<Item> dishItemsList = new ArrayList<Item>();//商品列表
            List<Item> dishAddItemsList = new ArrayList<Item>();//商品加菜列表

            /** 退菜商品*/
            List<Item> dishReFundItemList = new ArrayList<Item>();

            //所有的商品应该按照要加菜的方式设置
            for (Item item : itemList) {
                // Items with isFrontPrint 3 are never printed.
                if (item.getIsFrontPrint() == 3) continue;

                // When the shop setting is 1 and the order has pay status 3, only items whose
                // isFrontPrint is 0 remain.
                if (BaseApp.getInstance().getShopperDetail().getCTR_ORDER_ADD_GOODS_PRINT() == 1
                        && item.getIsFrontPrint() != 0
                        && order.getPayStatus() == 3) continue;
                //添加退菜商品
                if (!TextUtils.isEmpty(item.getPropdesc()) && item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
                    dishReFundItemList.add(item);
                    continue;
                }

                // An item counts as added either through the add-dish text in goodsDesc or through
                // isAdd equal to 1.
                if ((!TextUtils.isEmpty(item.getGoodsDesc()) && item.getGoodsDesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))) || 1 == item.getIsAdd()) {
                    dishAddItemsList.add(item);
                    continue;
                }

                //未加菜的商品列表
                dishItemsList.add(item);
            }

            // With all three groups empty the method stops here, leaving only the header row and
            // no total.
            if (dishItemsList.size() == 0 && dishAddItemsList.size() == 0 && dishReFundItemList.size() == 0)
                return;

            //商品集合
            List<GoodsPrintBean> dishNPrintBeans = formatItems(printStringList, dishItemsList, 0, receiptField, order.getOuterSupportId(), false,
                    false, order.getOrderNum(),
                    order.getDbStatus() == OrderUtil.dbStatus, isSortByFood, isShowCategoryName, false);//未加菜

            //加菜商品集合
            List<GoodsPrintBean> dishAddPrintBeans = formatItems(printStringList, dishAddItemsList, 1, receiptField, order.getOuterSupportId(), false
                    , false, order.getOrderNum(),
                    order.getDbStatus() == OrderUtil.dbStatus, isSortByFood, isShowCategoryName, false);//加菜商品

            // Like the two calls above, which pass markers 0 and 1, this call passes -1 for
            // refunded items. All three receive printStringList and run in the order normal,
            // added, refunded.
            List<GoodsPrintBean> reFundAddPrintBeans = formatItems(printStringList, dishReFundItemList, -1, receiptField, order.getOuterSupportId(), false
                    , false, order.getOrderNum(),
                    order.getDbStatus() == OrderUtil.dbStatus, isSortByFood, isShowCategoryName, false);//退菜商品

            // Collects the three groups' beans only to compute the total count below.
            List<GoodsPrintBean> allPrintBeans = new ArrayList<>();//所有商品的集合

            if (!DataUtil.isEmpty(dishItemsList)) allPrintBeans.addAll(dishNPrintBeans);
            if (!DataUtil.isEmpty(dishAddPrintBeans)) allPrintBeans.addAll(dishAddPrintBeans);
            if (!DataUtil.isEmpty(reFundAddPrintBeans)) allPrintBeans.addAll(reFundAddPrintBeans);

            // The total row appears only when is_hide_total is 0.
            if (receiptField.getIs_hide_total() == 0) {
                //合计
                double count = 0;
                for (GoodsPrintBean bean : allPrintBeans) {
                    // DoubleUtil.maybe is applied after every addition rather than once at the
                    // end; counts 2, 1 and 0.5 give a raw sum of 3.5.
                    count = DoubleUtil.maybe(count + bean.getCount());
                }
                //构建合计的商品对象
                GoodsPrintBean bean = new GoodsPrintBean();
                bean.setName("合计");
                bean.setCount(count);
                // The price shown is the order's original total price, not a sum of the item
                // beans' prices.
                bean.setPrice(order.getOriginalTotalPrice());
                bean.setPackageItem(true);//强制打印

                // A full-width separator line is written before the total row.
                printStringList.add(getFullLine());
                printStringList.add(formatItemMoreRow(receiptField, bean, false, false));
            }
        }
    }

    /**
     * Adds the table line only when a table number exists and returns whether it did, so
     * combination merging leaves out an absent table.
     */
    @Override
    protected boolean formatTableNum(List<String> printStringList, ReceiptField receiptField, Order order) {
        //桌台编号(没有就不打印)
        String tableNum = order.getTableNum();
        if (!TextUtils.isEmpty(tableNum)) {
            printStringList.add(getConfig(receiptField) + PrintUtil.getFormatHeader(receiptField) + tableNum);
            return true;
        }
        return false;
    }

    @Override
    protected boolean formatOrderSeq(List<String> printStringList, ReceiptField receiptField, Order order) {
        // Unlike formatTableNum, this always writes a line and reports true, whatever the sequence
        // value is.
        printStringList.add(getConfig(receiptField) + PrintUtil.getFormatHeader(receiptField) + order.getOrderSeq());
        return true;
    }

}
