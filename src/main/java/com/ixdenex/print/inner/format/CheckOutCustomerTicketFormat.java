/*
 * Builds the text lines of the customer copy of a checkout receipt from the stored template for
 * the paper width and the event's order. The flow follows the merchant copy: member card data is
 * read from the payments into two fields, and a first pass over enabled fields sets three layout
 * flags. A second pass formats each enabled field, merging comma-joined fields into one line
 * through formatCombinationFields. This copy prints the payment section only when payments exist,
 * prints the electronic invoice code for QR-print orders and overrides formatCreateTime to print
 * the payment time.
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
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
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
 * description 顾客联结帐单
 */
public class CheckOutCustomerTicketFormat extends BaseFormat {

    /**
     * Holder idiom: the instance is created when TickFormatHelper is first loaded, on the first
     * call here.
     */
    public static CheckOutCustomerTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * Returns null for a missing template, an empty field list, a missing order or the scan-order
     * case. Otherwise it returns the receipt lines with the app version appended last. An app
     * value of 80 picks the 80 template; any other value picks the 58 one.
     */
    public List<String> queryCheckOutFormatList(CheckOutCustomerPrintEvent event, int app) {

        String receiptTypeUuid = app == 80 ? ReceiptTypeEnum.CUSTOM_CHECK_RECEIPT_80.getUuid() : ReceiptTypeEnum.CUSTOM_CHECK_RECEIPT_58.getUuid();
        ReceiptTemplateEty receiptTemplate = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(receiptTypeUuid);
        if (receiptTemplate == null) {
            return null;
        }
        List<ReceiptField> receiptList = receiptTemplate.getReceiptFields();
        if (DataUtil.isEmpty(receiptList)) {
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
        // Runs before both loops because the balance and member-account branches print what it
        // stores.
        getMemberPayInfo(order.getPayDetails());
        boolean isSortCategory = false;
        boolean isSortCategoryName = false;
        boolean isMergeTablePrint = false;
        // Gathers the flags first so the item table gets them no matter where the flag fields
        // appear. Only is_default exactly 1 sets a flag here, whereas the next loop formats any
        // field whose is_default is not 0.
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

            // split drops trailing empty strings, so "a,b" is treated as a combined field while
            // "a," still counts as one field.
            if (filedName.split(",").length > 1) {
                formatCombinationFields(receiptList, orderPrintStr, order, isSortCategory, isSortCategoryName, isMergeTablePrint, receiptField);
            } else {

                formatNonCombinationFields(orderPrintStr, order, isSortCategory, isSortCategoryName, isMergeTablePrint, receiptField, filedName);
            }
        }
        formatAppVersion(orderPrintStr);
        // Clears the card data so it cannot leak into the next order's receipt; the account
        // becomes "" rather than null.
        this.memberAccount = "";
        this.memberBalance = null;
        return orderPrintStr;
    }

    /**
     * Formats every sub-field returned by getCombinationReceiptFields. When one reports a
     * mergeable line, that line is removed from the end, its getConfig text is cut out, and the
     * rest is appended to headInfo followed by a space. Lines "No:12" and "Seats:3" with getConfig
     * texts "No:" and "Seats:" yield headInfo "12 3 ", printed after the combined field's
     * getConfig text.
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
                    // Assumes a true result means the sub-field's own line is currently the last
                    // one in the list.
                    String fieldStr = orderPrintStr.get(orderPrintStr.size() - 1);
                    orderPrintStr.remove(orderPrintStr.size() - 1);
                    if (!TextUtils.isEmpty(fieldStr)) {
                        String fieldNameStr = getConfig(field);
                        headInfo += fieldStr.replace(fieldNameStr, "") + " ";
                    }

                }
            }
            // If every sub-field came back empty, the combined field prints nothing at all.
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
            // Items, payments and the QR invoice code end at the final return false, so they never
            // merge into a combined line.
            formatItem(orderPrintStr, receiptField, order, isSortCategory, isSortCategoryName, isMergeTablePrint);
            //支付详情
        } else if (ReceiptFieldNameEnum.PAY_DETAIL.getName().equals(filedName)) {

            // Unlike the merchant copy, the label is also skipped when the order has no payments.
            if (!DataUtil.isEmpty(order.getPayDetails())) {
                formatCommonContent(orderPrintStr, receiptField);
                setPayDetails(receiptField, orderPrintStr, order.getPayDetails());
            }


            //余额
        } else if (ReceiptFieldNameEnum.BLANCE.getName().equals(filedName)) {

            // Prints whatever getMemberPayInfo found, which is null when there was no member
            // payment or no balance in the session.
            return formatCommonContent(orderPrintStr, receiptField, memberBalance);
            //会员卡号
        } else if (ReceiptFieldNameEnum.MEMBER_ACCOUNT.getName().equals(filedName)) {

            // The account is null on this instance's first call without a member payment and ""
            // after any earlier call, because of the reset in queryCheckOutFormatList.
            return formatCommonContent(orderPrintStr, receiptField, PhoneUtil.getCardIdPrint(memberAccount));
        } else if (ReceiptFieldNameEnum.ELECTRONIC_INVOICE_CODE.getName().equals(filedName)) {
            // For orders flagged for QR printing, getElectronicInvoiceCode writes the code and the
            // method returns false. Otherwise the field is handled as an ordinary order field, and
            // its result decides whether it can merge.
            if (order.isQrcodePrint()) {
                getElectronicInvoiceCode(orderPrintStr, receiptField);
            } else {
                return receiptField2PrintStrForOrder(orderPrintStr, receiptField, order);
            }

        } else {
            return receiptField2PrintStrForOrder(orderPrintStr, receiptField, order);
        }
        return false;
    }

    /**
     * Replaces the inherited creation-time output with the order's pay time. It returns true
     * unconditionally, and formatCombinationFields then treats the last line in the list as this
     * field's line.
     */
    @Override
    protected boolean formatCreateTime(List<String> orderPrintStr, ReceiptField receiptField, Order order) {
        formatOrderPayTime(orderPrintStr,receiptField,order);
        return true;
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
        // Only normal orders are sorted; other order types print in stored order. The title row
        // was already added, so it appears even with no items.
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

            // Drops items with isFrontPrint 3 and sends items whose propdesc contains the
            // localized refund text to the refund section. All other items go to the normal
            // section, and the second-order list stays as created.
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


            // Taken when all items were dropped, which leaves the title row alone.
            if (printItemsCategory.size() == 0 && printItemsSecond.size() == 0 && printItemsRefund.size() == 0) {
                return;
            }

            boolean isBillToday = printData.getDbStatus() == OrderUtil.dbStatus;
            // Each formatItems call writes its section's lines straight into formatImpl and
            // returns beans for the total. Section codes are 0 normal, 1 second order and -1
            // refund, which fixes the print order.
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
                // Sums every returned count, refund beans included as formatItems built them, and
                // reapplies DoubleUtil.maybe after each step; counts 3, 0.5 and 2 give 5.5.
                for (GoodsPrintBean item : allPrintItems) {
                    sumAllItemCount += item.getCount();
                    sumAllItemCount = DoubleUtil.maybe(sumAllItemCount);
                }
                //打印总数
                GoodsPrintBean sumItem = new GoodsPrintBean();
                sumItem.setName("合计");
                sumItem.setCount(sumAllItemCount);
                // The total row shows the order's original total price, not the sum of the item
                // rows.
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

        // Writes one line per payment in list order: the getConfig text, two spaces, and
        // name:amount.
        for (OrderPayDetailEty payDetail : payDetails) {

            formatImpl.add(getConfig(receiptField) + "  " + payDetail.getPay_name() + ":" + payDetail.getTotal_pay());

        }


    }

    /**
     * Shared between getMemberPayInfo and the field branches within one queryCheckOutFormatList
     * call.
     */
    private String memberAccount;
    private String memberBalance;

    /**
     * Stops at the first payment whose pay_model is 20 or 30 and takes its card number and the
     * session balance stored under its trade number. Both session entries for that trade number
     * are removed right after the read. The merchant-copy formatter reads and removes the same
     * keys.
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
        private final static CheckOutCustomerTicketFormat INSTANCE = new CheckOutCustomerTicketFormat();
    }


}
