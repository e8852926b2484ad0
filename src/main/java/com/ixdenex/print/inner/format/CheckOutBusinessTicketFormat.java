/*
 * Turns a stored receipt template and an order into the list of text lines for the merchant copy
 * of a checkout receipt. queryCheckOutFormatList loads the template for the paper width and reads
 * member card data from the order's payments into two fields. It then scans the enabled fields
 * once for three layout flags and formats each enabled field in template order. Single fields go
 * to formatNonCombinationFields, which sends items, payments and member data to the helpers here
 * and everything else to BaseFormat. Comma-joined fields go to formatCombinationFields, which
 * reuses that path and folds the results into one line; getInstance hands out one shared instance,
 * so the member fields carry over between calls until reset.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.bean.Session;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PhoneUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.CheckOutBusinessPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * description 商家联结帐单
 */
public class CheckOutBusinessTicketFormat extends BaseFormat {

    /**
     * Holder idiom: INSTANCE is built when TickFormatHelper is first loaded, which happens on the
     * first call here.
     */
    public static CheckOutBusinessTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * Returns null when the template or its fields are missing, the event has no order, or the
     * scan-order case below applies. Otherwise it returns the lines in template order with the app
     * version last. An app value of 80 selects the 80 template and every other value selects the
     * 58 one.
     */
    public List<String> queryCheckOutFormatList(CheckOutBusinessPrintEvent event, int app) {

        String receiptTypeUuid = app == 80 ? ReceiptTypeEnum.SHOP_CHECK_RECEIPT_80.getUuid() : ReceiptTypeEnum.SHOP_CHECK_RECEIPT_58.getUuid();
        ReceiptTemplateEty receiptTemplate = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(receiptTypeUuid);
        if (receiptTemplate == null) {
            return null;
        }
        List<ReceiptField> receiptList = receiptTemplate.getReceiptFields();
        if (DataUtil.isEmpty(receiptTemplate.getReceiptFields())) {
            return null;
        }
        //小票的每一行内容
        List<String> orderPrintStr = new ArrayList<>();
        Order order = event.getOrder();
        if (order == null) {
            return null;
        }
        //若是外卖支持的订单，并且设置了扫码枪扫码下单不打印预打印单，那么则打印结帐单的时候也不打印
        if (order.getOuterSupportId() == 5 && BaseApp.getInstance().getShopperDetail().getCTR_PRINT_SWEEP_ORDER() == 1) {
            return null;
        }
        // Must run before the field loops, because the balance and member-account fields read the
        // values it stores.
        getMemberPayInfo(order.getPayDetails());
        boolean isSortCategory = false;
        boolean isSortCategoryName = false;
        boolean isMergeTablePrint = false;
        // Flags are gathered in a pass of their own so the item section sees them wherever the
        // flag fields sit in the template. Here a field counts only when is_default is exactly 1,
        // while the formatting pass below accepts any non-zero value.
        for (ReceiptField receiptField : receiptList) {
            if (receiptField.getIs_default() != 1) {
                continue;
            }
            String filedName = receiptField.getName();
            if (ReceiptFieldNameEnum.IS_SORT_BY_CATEGORY.getName().equals(filedName)) {
                isSortCategory = true;
                continue;
            }

            if (ReceiptFieldNameEnum.IS_SHOW_CATEGORY_NAME.getName().equals(filedName)) {
                isSortCategoryName = true;
                continue;
            }
            if (ReceiptFieldNameEnum.IS_PRINT_MERGE_TABLE.getName().equals(filedName)) {
                isMergeTablePrint = true;
                continue;
            }

        }
        //配置小票格式
        for (ReceiptField receiptField : receiptList) {
            if (receiptField.getIs_default() == 0) {
                continue;
            }
            String filedName = receiptField.getName();

            // A name such as "a,b" splits into two parts and is merged. "a," splits into one part,
            // because split drops trailing empty strings, so it is handled as a single field.
            if (filedName.split(",").length > 1) {
                formatCombinationFields(receiptList, orderPrintStr, order, isSortCategory, isSortCategoryName, isMergeTablePrint, receiptField);
            } else {

                formatNonCombinationFields(orderPrintStr, order, isSortCategory, isSortCategoryName, isMergeTablePrint, receiptField, filedName);

            }
        }
        formatAppVersion(orderPrintStr);
        // Reset so the next order does not print this order's card number or balance; the account
        // goes back to an empty string rather than null.
        this.memberAccount = "";
        this.memberBalance = null;
        return orderPrintStr;
    }

    /**
     * Each sub-field from getCombinationReceiptFields is formatted into the list as usual. When
     * that reports a mergeable line, the line is taken back off the end, stripped of the
     * sub-field's getConfig text and appended to headInfo with a trailing space. If getConfig gave
     * "Table:" and "Guests:" and the lines were "Table:A1" and "Guests:4", headInfo becomes "A1 4
     * " and one line is added: the combined field's getConfig text plus "A1 4 ".
     */
    private void formatCombinationFields(List<ReceiptField> receiptList, List<String> orderPrintStr, Order order, boolean isSortCategory, boolean isSortCategoryName, boolean isMergeTablePrint, ReceiptField receiptField) {
        List<ReceiptField> receiptFieldList = getCombinationReceiptFields(receiptField, receiptList);
        if (!DataUtil.isEmpty(receiptFieldList)) {
            //req合并写入小票的头信息
            String headInfo = "";
            for (ReceiptField field : receiptFieldList) {
                String f = field.getName();
                boolean result = formatNonCombinationFields(orderPrintStr, order, isSortCategory, isSortCategoryName, isMergeTablePrint, field, f);
                if (result) {
                    // Relies on a true result meaning that the sub-field's line is the last entry
                    // in the list.
                    String fieldStr = orderPrintStr.get(orderPrintStr.size() - 1);
                    orderPrintStr.remove(orderPrintStr.size() - 1);
                    if (!TextUtils.isEmpty(fieldStr)) {
                        String fieldNameStr = getConfig(field);
                        headInfo += fieldStr.replace(fieldNameStr, "") + " ";
                    }

                }
            }
            // When no sub-field produced text, nothing is printed, not even the combined field's
            // label.
            if (!TextUtils.isEmpty(headInfo)) {
                orderPrintStr.add(getConfig(receiptField) + headInfo);
            }
        }
    }

    /**
     * 非组合字段打印格式设置
     *
     * @return 是否写入了可合并的一行
     */
    private boolean formatNonCombinationFields(List<String> orderPrintStr, Order order, boolean isSortCategory, boolean isSortCategoryName, boolean isMergeTablePrint, ReceiptField receiptField, String filedName) {
        //商品信息
        if (ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(filedName)
                || ReceiptFieldNameEnum.NC_ITEMS.getName().equals(filedName)) {
            // The item and payment branches fall through to return false, so their lines are never
            // pulled into a combined line. Only the last three branches pass on their helper's
            // result.
            formatItem(orderPrintStr, receiptField, order, isSortCategory, isSortCategoryName, isMergeTablePrint);
            //支付详情
        } else if (ReceiptFieldNameEnum.PAY_DETAIL.getName().equals(filedName)) {

            formatCommonContent(orderPrintStr, receiptField);
            // The label prints even with no pay details; a null list adds no lines.
            if (order.getPayDetails() != null) {
                setPayDetails(receiptField, orderPrintStr, order.getPayDetails());
            }
            //余额
        } else if (ReceiptFieldNameEnum.BLANCE.getName().equals(filedName)) {

            // memberBalance is null when no member payment was found or the session held no
            // balance for its trade number.
            return formatCommonContent(orderPrintStr, receiptField, memberBalance);
            //会员卡号
        } else if (ReceiptFieldNameEnum.MEMBER_ACCOUNT.getName().equals(filedName)) {

            // memberAccount is null on the instance's first call when there is no member payment.
            // After any earlier call it is an empty string, since queryCheckOutFormatList resets
            // it to "".
            return formatCommonContent(orderPrintStr, receiptField, PhoneUtil.getCardIdPrint(memberAccount));

        } else {
            return receiptField2PrintStrForOrder(orderPrintStr, receiptField, order);
        }
        return false;
    }

    /**
     * 格式化商品数据
     *
     * @param formatImpl 格式化对象
     * @param printData  打印数据
     */
    private void formatItem(List<String> formatImpl, ReceiptField receiptField, Order printData, boolean isSortCategory, boolean isSortCategoryName, boolean isMergeTablePrint) {
        //商品标题
        formatImpl.add(formatItemMoreRow(receiptField, null, true, false));
        // Only normal orders are re-sorted; other order types keep the stored item order. The
        // title row above is added first, so it prints even when there are no items.
        List<Item> items = printData.getItems();
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == printData.getOuterSupportId()) {
            items = ItemSortHelper.orderItemSort(items, true);
        }
        if (!DataUtil.isEmpty(items)) {
            //分类正常单
            List<Item> printItemsCategory = new ArrayList<>();
            //第二单
            List<Item> printItemsSecond = new ArrayList<>();
            //退单
            List<Item> printItemsRefund = new ArrayList<>();
            //所有商品
            List<GoodsPrintBean> allPrintItems = new ArrayList<>();

            // Items with isFrontPrint 3 are dropped. An item whose propdesc contains the localized
            // refund string goes to the refund section, and every other item goes to the normal
            // section; this loop does not fill the second-order list.
            for (Item item : items) {
                //增点项目，不需要打印
                if (item.getIsFrontPrint() == 3) {
                    continue;
                }

                //如果是退单商品，则做单独显示
                if (!TextUtils.isEmpty(item.getPropdesc()) && item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
                    printItemsRefund.add(item);
                } else {
                    printItemsCategory.add(item);
                }

            }


            // Reached when every item was skipped, which leaves only the title row.
            if (printItemsCategory.size() == 0 && printItemsSecond.size() == 0 && printItemsRefund.size() == 0) {
                return;
            }

            boolean isBillToday = printData.getDbStatus() == OrderUtil.dbStatus;
            // Each call appends its section's lines to formatImpl and returns the beans used for
            // the total. The third argument marks the section (0 normal, 1 second order, -1
            // refund), so normal lines print before refund lines.
            List<GoodsPrintBean> printItemsCategoryData = formatItems(formatImpl, printItemsCategory, 0, receiptField, printData.getOuterSupportId(), true, false, printData.getOrderNum(), isBillToday, isSortCategory, isSortCategoryName, isMergeTablePrint);
            List<GoodsPrintBean> printItemsSecondData = formatItems(formatImpl, printItemsSecond, 1, receiptField, printData.getOuterSupportId(), true, false, printData.getOrderNum(), isBillToday, isSortCategory, isSortCategoryName, isMergeTablePrint);
            //退货单
            List<GoodsPrintBean> printItemsRefundData = formatItems(formatImpl, printItemsRefund, -1, receiptField, printData.getOuterSupportId(), true, false, printData.getOrderNum(), isBillToday, isSortCategory, isSortCategoryName, isMergeTablePrint);

            if (!DataUtil.isEmpty(printItemsCategory)) {
                allPrintItems.addAll(printItemsCategoryData);
            }
            if (!DataUtil.isEmpty(printItemsSecondData)) {
                allPrintItems.addAll(printItemsSecondData);
            }
            if (!DataUtil.isEmpty(printItemsRefundData)) {
                allPrintItems.addAll(printItemsRefundData);
            }

            //是否显示总金额
            if (receiptField.getIs_hide_total() == 0) {
                //计算所有商品的总和
                double sumAllItemCount = 0;
                // Counts from all sections, refunds included, are added as formatItems returned
                // them, and DoubleUtil.maybe is reapplied to the running sum after each addition;
                // counts 2, 1.5 and 1 give 4.5.
                for (GoodsPrintBean item : allPrintItems) {
                    sumAllItemCount += item.getCount();
                    sumAllItemCount = DoubleUtil.maybe(sumAllItemCount);
                }
                //打印总数
                GoodsPrintBean sumItem = new GoodsPrintBean();
                sumItem.setName("合计");
                sumItem.setCount(sumAllItemCount);
                // The price column shows the order's original total, not a sum of the printed item
                // prices.
                sumItem.setPrice(printData.getOriginalTotalPrice());
                sumItem.setPackageItem(true);
                formatImpl.add(getFullLine());
                formatImpl.add(formatItemMoreRow(receiptField, sumItem, false, false));
            }


        }
    }

    /**
     * 获得支付方式
     */
    private void setPayDetails(ReceiptField receiptField, List<String> formatImpl, List<OrderPayDetailEty> payDetails) {

        // Writes one line per payment: the field's getConfig text, two spaces, then name:amount,
        // for example "  Cash:20.0" after the prefix.
        for (OrderPayDetailEty payDetail : payDetails) {

            formatImpl.add(getConfig(receiptField) + "  " + payDetail.getPay_name() + ":" + payDetail.getTotal_pay());

        }


    }

    /**
     * Set by getMemberPayInfo and read by the balance and member-account fields during the same
     * queryCheckOutFormatList call.
     */
    private String memberAccount;
    private String memberBalance;

    /**
     * The first payment with pay_model 20 or 30 supplies the card number and balance, and the loop
     * stops there. Both session entries for that trade number are removed right after the read.
     * The customer-copy formatter reads and removes the same keys.
     */
    private void getMemberPayInfo(List<OrderPayDetailEty> payDetails) {
        if (payDetails == null) {
            return;
        }

        for (OrderPayDetailEty payDetail : payDetails) {

            if (payDetail.getPay_model() == 20 || payDetail.getPay_model() == 30) {

                //会员卡id
                memberAccount = payDetail.getCustom_name();
                memberBalance = (String) Session.getSession().get("CustomBalance" + payDetail.getTrade_no());
                Session.getSession().remove("CardId" + payDetail.getTrade_no());
                Session.getSession().remove("CustomBalance" + payDetail.getTrade_no());

                break;

            }

        }


    }


    /**
     * Holds the single instance returned by getInstance.
     */
    public static class TickFormatHelper {
        private final static CheckOutBusinessTicketFormat INSTANCE = new CheckOutBusinessTicketFormat();
    }


}
