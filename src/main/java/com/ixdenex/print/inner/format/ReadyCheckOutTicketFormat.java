/*
 * Builds the print lines for an order's pre-checkout bill from the 80 or 58 receipt template. The
 * query first scans the enabled fields for two switches, sort by category and show category names.
 * This makes their values known before any item list prints, wherever the switches sit in the
 * template. A second pass prints each enabled field. A plain name goes through
 * formatNonCombinationFields, which sends item list fields to formatItem and all other fields to
 * BaseFormat's order field printer. A comma-joined name is a combination: its parts are printed,
 * taken back off the list and joined into one line. Last come an optional payment QR image and the
 * app version.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.ReadyCheckOutPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class ReadyCheckOutTicketFormat extends BaseFormat {
    public static ReadyCheckOutTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * 预结账打印
     *
     * @return
     */
    public List<String> queryReadyCheckOutFormatList(ReadyCheckOutPrintEvent event, int printSize) {
        ReceiptTypeEnum receiptTypeEnum;
        if (printSize == 80) {
            receiptTypeEnum = ReceiptTypeEnum.PREVIEW_CHECK_RECEIPT_80;
        } else {
            receiptTypeEnum = ReceiptTypeEnum.PREVIEW_CHECK_RECEIPT_58;
        }
        String uuid = receiptTypeEnum.getUuid();
        ReceiptTemplateEty receiptEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        // Returns null, not an empty list, when the template is missing or has no fields.
        if (receiptEty == null) {
            return null;
        }
        List<ReceiptField> receiptFields = receiptEty.getReceiptFields();
        if (DataUtil.isEmpty(receiptEty.getReceiptFields())) {
            return null;
        }
        List<String> printStrList = new ArrayList<>();
        //查找一级开关,保证先计算开关的值
        boolean isSortByCategory = false;
        boolean isShowCategoryName = false;
        Order order = event.getOrder();
        for (ReceiptField field : receiptFields) {
            // Here only an is_default of exactly 1 counts as enabled, while the second pass skips
            // only 0. So a value such as 2 prints its field but does not turn a switch on.
            if (field.getIs_default() != 1) {
                continue;
            }
            String name = field.getName();
            // A switch is on simply because its field is present and enabled; its content is not
            // read.
            if (ReceiptFieldNameEnum.IS_SORT_BY_CATEGORY.getName().equals(name)) {
                isSortByCategory = true;
            } else if (ReceiptFieldNameEnum.IS_SHOW_CATEGORY_NAME.getName().equals(name)) {
                isShowCategoryName = true;
            }
        }
        for (ReceiptField field : receiptFields) {
            //没有勾选的过略掉
            if (field.getIs_default() == 0) {
                continue;
            }
            String name = field.getName();
            // A name with a comma, such as "A,B", lists several field names to print together on
            // one line.
            if (name.split(",").length > 1) {
                formatCombinationFields(receiptFields, printStrList, order, isSortByCategory, isShowCategoryName, field);
            } else {
                formatNonCombinationFields(printStrList, order, isSortByCategory, isShowCategoryName, field, name);
            }
        }
        // The QR image is added only when the boolean preference under the key fkewm is true.
        if (SpUtil.getBoolean("fkewm")) {
            printQrCodeImg(printStrList);
        }
        //软件版本
        formatAppVersion(printStrList);
        return printStrList;
    }

    private void formatCombinationFields(List<ReceiptField> receiptFields, List<String> printStrList, Order order, boolean isSortByCategory, boolean isShowCategoryName, ReceiptField field) {
        // Resolves the comma-joined name into the template fields it refers to.
        List<ReceiptField> combinationReceiptFields = getCombinationReceiptFields(field, receiptFields);
        if (!DataUtil.isEmpty(combinationReceiptFields)) {
            String tmp = "";
            for (ReceiptField combinationReceiptField : combinationReceiptFields) {
                // Each part prints through the normal path. A true result means it added one line
                // at the end of the list; that line is removed, and the part's own config prefix
                // is stripped from it. Parts printing prefixA+"X" and prefixB+"Y" give one line:
                // the combination field's prefix + "X Y ".
                boolean isReInit = formatNonCombinationFields(printStrList, order, isSortByCategory, isShowCategoryName, combinationReceiptField, combinationReceiptField.getName());
                if (isReInit) {
                    String result = printStrList.get(printStrList.size() - 1);
                    printStrList.remove(printStrList.size() - 1);
                    if (!TextUtils.isEmpty(result)) {
                        result = result.replace(getConfig(combinationReceiptField), "");
                        tmp += result + " ";
                    }
                }
            }
            // If no part produced text, nothing is added for the combination.
            if (!TextUtils.isEmpty(tmp)) {
                printStrList.add(getConfig(field) +  tmp);
            }
        }
    }

    /**
     * 非组合字段打印
     *
     * @param printStrList
     * @param order
     * @param isSortByCategory
     * @param isShowCategoryName
     * @param field
     * @param name
     */
    private boolean formatNonCombinationFields(List<String> printStrList, Order order, boolean isSortByCategory, boolean isShowCategoryName, ReceiptField field, String name) {
        // Item list fields return false even though they add lines, so a combination never pulls
        // item lines back off the list.
        if (ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(name) || ReceiptFieldNameEnum.NC_ITEMS.getName().equals(name)) {
            formatItem(printStrList, field, order, isSortByCategory, isShowCategoryName);
        } else {
            // The combination logic reads a true result as "exactly one line was appended".
            return receiptField2PrintStrForOrder(printStrList, field, order);
        }
        return false;
    }

    /**
     * Prints the current time as yyyy-MM-dd HH:mm:ss in place of anything stored on the order.
     */
    @Override
    protected boolean formatCreateTime(List<String> printStrList, ReceiptField field, Order order) {
        return formatCommonContent(printStrList, field, DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 餐饮商品数据打印
     *
     * @param printStrList
     * @param field
     * @param entity
     */
    private void formatItem(List<String> printStrList, ReceiptField field, Order entity, boolean isSortByCategory, boolean isShowCategoryName) {
        // The header row is added even when the order has no items.
        printStrList.add(formatItemMoreRow(field, null, true, false)); // 商品名称 数量 单价 金额

        List<Item> entityItems = entity.getItems();
        // Only normal orders have their items re-sorted by ItemSortHelper; other orders keep their
        // stored item order.
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == entity.getOuterSupportId()) {
            entityItems = ItemSortHelper.orderItemSort(entityItems, true);
        }
        if (!DataUtil.isEmpty(entityItems)) {
            List<Item> itemPrintList = new ArrayList<>();
            List<Item> itemAddList = new ArrayList<>();
            List<Item> itemRefundList = new ArrayList<>();
            List<GoodsPrintBean> allMultiList = new ArrayList<>();// 汇总所有打印商品
            for (Item item : entityItems) {
                // Items with isFrontPrint 3 are left off the bill and are not counted in the
                // summed quantity.
                if (item.getIsFrontPrint() == 3) {
                    continue;
                }
                // Each item goes into exactly one group, checked in this order: refund text in the
                // property description wins over added-dish text or the isAdd flag. Anything else
                // is a regular item.
                if (!TextUtils.isEmpty(item.getPropdesc()) && item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {// 退款
                    itemRefundList.add(item);
                } else if ((!TextUtils.isEmpty(item.getGoodsDesc())
                        && item.getGoodsDesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish)))//加菜
                        || (1 == item.getIsAdd())) {
                    itemAddList.add(item);
                } else {
                    itemPrintList.add(item);
                }
            }
            // If every item was skipped, only the header row prints: no groups and no total.
            if (itemPrintList.size() == 0 && itemAddList.size() == 0 && itemRefundList.size() == 0) {
                return;
            }

            // The three groups print in the fixed order regular, added, refund, tagged 0, 1 and
            // -1. Each call appends its lines and returns the GoodsPrintBean list that feeds the
            // total.
            List<GoodsPrintBean> trades = formatItems(printStrList, itemPrintList, 0, field, entity.getOuterSupportId(), false, false, entity.getOrderNum(), entity.getDbStatus() == OrderUtil.dbStatus, isSortByCategory, isShowCategoryName, false);
            List<GoodsPrintBean> addTrades = formatItems(printStrList, itemAddList, 1, field, entity.getOuterSupportId(), false, false, entity.getOrderNum(), entity.getDbStatus() == OrderUtil.dbStatus, isSortByCategory, isShowCategoryName, false); // 加菜
            List<GoodsPrintBean> rechargeAndRefundTrades = formatItems(printStrList, itemRefundList, -1, field, entity.getOuterSupportId(), false, false, entity.getOrderNum(), entity.getDbStatus() == OrderUtil.dbStatus, isSortByCategory, isShowCategoryName, false);
            // 处理打印列表
            if (!DataUtil.isEmpty(itemPrintList)) {
                allMultiList.addAll(trades);
            }
            if (!DataUtil.isEmpty(addTrades)) {
                allMultiList.addAll(addTrades);
            }
            if (!DataUtil.isEmpty(rechargeAndRefundTrades)) {
                allMultiList.addAll(rechargeAndRefundTrades);
            }
            //合计
            if (field.getIs_hide_total() == 0) {
                double countZ = 0;
                for (GoodsPrintBean trade : allMultiList) {
                    countZ = DoubleUtil.maybe(countZ + trade.getCount());
                }
                double totalPrice = entity.getOriginalTotalPrice();
                GoodsPrintBean zeroTrade = new GoodsPrintBean();
                zeroTrade.setName("合计");
                zeroTrade.setCount(countZ);
                zeroTrade.setPrice(totalPrice);
                zeroTrade.setPackageItem(true);
                printStrList.add(getFullLine());
                printStrList.add(formatItemMoreRow(field, zeroTrade, false, false));
            }
        }

    }

    /**
     * Centres the payment QR image at scale 0.5 and adds an empty line above and below it.
     */
    private void printQrCodeImg(List<String> array) {
        //居中设置
        ReceiptField fieldToCenter = new ReceiptField();
        fieldToCenter.setImage_scale(0.5);
        fieldToCenter.setText_align(2);
        //拼接打印图片命令到字符串
        array.add(getEmptyLine());
        array.add(formatImg(fieldToCenter) + "mnt/sdcard/winboxcyb/img_fkewm.png");
        array.add(getEmptyLine());
    }


    /**
     * 静态内部类持有返回单例
     */
    public static class TickFormatHelper {
        /**
         * Created when the holder class first loads, which is on the first getInstance call.
         */
        private final static ReadyCheckOutTicketFormat INSTANCE = new ReadyCheckOutTicketFormat();
    }
}
