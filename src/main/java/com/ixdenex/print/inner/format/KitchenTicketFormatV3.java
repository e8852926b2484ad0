/*
 * Builds a kitchen or pass ticket for an order as a list of print-command strings.
 * getKitchenTicketFormat picks a receipt template by print style and paper width.
 * createPrintFormat then walks the template's fields in order and sends each one by name to a
 * formatter that appends lines to one shared list. Combination fields reuse the single-field
 * formatter, then take its last appended line back out so several values share one line. Item
 * fields print either flat or grouped by category, and the item counts gathered along the way feed
 * the closing total line.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.koubei.util.OrderSourceHelper;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 厨房打印
 */

public class KitchenTicketFormatV3 extends BaseFormat {

    /**
     * Private so that the holder's instance is the only one; callers go through getInstance.
     */
    private KitchenTicketFormatV3() {

    }

    /**
     * The holder class is loaded only on the first call, so the single instance is created lazily,
     * and the JVM's class initialisation makes that creation thread-safe.
     */
    public static KitchenTicketFormatV3 getInstance() {
        return KitchenTicketFormatV3Holder.instance;
    }

    private static class KitchenTicketFormatV3Holder {
        private static KitchenTicketFormatV3 instance = new KitchenTicketFormatV3();
    }

    /**
     * 获取打印信息明细
     *
     * @param order
     * @param items
     * @param printStyle      0：厨房打印 1：传菜打印
     * @param machine_pix
     * @param isTransfer
     * @param takeNo
     * @param peopleCount
     * @param printConnection
     */
    public List<String> getKitchenTicketFormat(Order order, List<Item> items, int printStyle, int machine_pix,
                                               boolean isTransfer,
                                               int takeNo, int peopleCount,
                                               BoxPrintPrinter printConnection) {
        // Returns null rather than an empty list when there is no order or no matching template,
        // so callers must handle null separately from an empty ticket.
        if (order == null) {
            return null;
        }

        // Style 0 with width 80 selects the 80 kitchen template, and any other width selects the
        // 58 one. Style 1 does the same with the pass templates. Any other style keeps the initial
        // empty uuid. Example: printStyle 1 with machine_pix 76 gives PASS_RECEIPT_58.
        String kitchenReceiptType = "";
        if (printStyle == 0) {
            if (80 == machine_pix) {
                kitchenReceiptType = ReceiptTypeEnum.KITCHEN_RECEIPT_80.getUuid();
            } else {
                kitchenReceiptType = ReceiptTypeEnum.KITCHEN_RECEIPT_58.getUuid();
            }
        } else if (printStyle == 1) {
            if (80 == machine_pix) {
                kitchenReceiptType = ReceiptTypeEnum.PASS_RECEIPT_80.getUuid();
            } else {
                kitchenReceiptType = ReceiptTypeEnum.PASS_RECEIPT_58.getUuid();
            }
        }

        // The template is looked up by uuid through the service factory; when no template is found
        // for that uuid the method returns null.
        ReceiptTemplateEty receiptTemplate = IManager.ManagerFactory
                .getService(ReceiptTemplateEtyBiz.class)
                .findReceiptTemplateEtyByUuid(kitchenReceiptType);
        if (receiptTemplate == null) {
            return null;
        }
        List<String> list = createPrintFormat(receiptTemplate, order, items, isTransfer, takeNo,
                peopleCount, printConnection);
        return list;
    }

    private List<String> createPrintFormat(ReceiptTemplateEty ety,
                                           Order order,
                                           List<Item> items,
                                           boolean isTransfer,
                                           int takeNo,
                                           int peopleCount, BoxPrintPrinter printConnection) {
        // Unlike the public entry point, this returns an empty list, not null, when the template
        // has no fields or the order is null.
        List<String> actionlist = new ArrayList<>();
        // 先查询所有打印字段
        List<ReceiptField> receiptFields = ety.getReceiptFields();
        if (DataUtil.isEmpty(receiptFields) || order == null) {
            return actionlist;
        }
        // Becomes true as soon as any non-null item has isAdd equal to 1, and stays false for a
        // null list. formatTitle later uses it to choose the title text.
        boolean isContainAddItem = false;
        if (items != null) {
            for (Item item : items) {
                if (item == null) {
                    continue;
                }
                if (1 == item.getIsAdd()) {
                    isContainAddItem = true;
                    break;
                }
            }
        }
        //是否按菜品分类，是否显示分类名称
        boolean isSortByCategory = false;
        boolean isShowCategoryName = false;
        for (ReceiptField receiptField : receiptFields) {
            if (receiptField.getIs_default() != 1) {
                continue;
            }
            String fieldName = receiptField.getName();
            if (ReceiptFieldNameEnum.IS_SORT_BY_CATEGORY.getName().equals(fieldName)) {
                isSortByCategory = true;
            } else if (ReceiptFieldNameEnum.IS_SHOW_CATEGORY_NAME.getName().equals(fieldName)) {
                isShowCategoryName = true;
            }
        }
        // The second pass skips fields whose is_default is not 1, except NC_ITEMS, which is
        // formatted whatever its flag. NMC_ITEMS gets no such exception.
        for (ReceiptField receiptField : receiptFields) {
            String fieldName = receiptField.getName();
            // 该字段为不显示，跳过处理
            if (receiptField.getIs_default() != 1
                    && !ReceiptFieldNameEnum.NC_ITEMS.getName().equals(fieldName)) {
                continue;
            }
            // 判断是否为多个有效字段组合
            if (fieldName.split(",").length > 1) {
                formatCombinationFields(order,
                        items,
                        isTransfer,
                        takeNo,
                        peopleCount,
                        printConnection,
                        actionlist,
                        receiptFields,
                        isContainAddItem,
                        isSortByCategory,
                        isShowCategoryName,
                        receiptField);
            } else {
                formatNonCombinationFields(order,
                        items,
                        isTransfer,
                        takeNo,
                        peopleCount,
                        printConnection,
                        actionlist,
                        isContainAddItem,
                        isSortByCategory,
                        isShowCategoryName,
                        receiptField,
                        fieldName);
            }
        }//end for
        // 版本号
        formatAppVersion(actionlist);
        return actionlist;
    }

    /***
     * 对组合字段进行处理
     * @param order
     * @param items
     * @param isTransfer
     * @param takeNo
     * @param peopleCount
     * @param printConnection
     * @param actionlist         处理后已排版的数据
     * @param receiptFields      模板字段
     * @param isContainAddItem   菜单是否有加菜
     * @param isSortByCategory   是否按分类排序
     * @param isShowCategoryName 是否显示菜品分类
     * @param receiptField       打印字段
     */
    private void formatCombinationFields(Order order,
                                         List<Item> items,
                                         boolean isTransfer,
                                         int takeNo, int peopleCount,
                                         BoxPrintPrinter printConnection,
                                         List<String> actionlist,
                                         List<ReceiptField> receiptFields,
                                         boolean isContainAddItem, boolean isSortByCategory, boolean isShowCategoryName, ReceiptField receiptField) {
        String fieldName;
        // The member fields come from the base class; if none are found, the combination adds
        // nothing.
        List<ReceiptField> combinationReceiptFields = getCombinationReceiptFields(receiptField, receiptFields);
        if (DataUtil.isEmpty(combinationReceiptFields)) {
            return;
        }
        String formatStr = "";
        for (ReceiptField field : combinationReceiptFields) {
            fieldName = field.getName();
            // Each member is formatted through the normal single-field path, which appends
            // straight to actionlist. Only when that path reports true is the newest line pulled
            // back out. Barcode, QR code, item and title members report false, so their lines stay
            // where they were written as separate lines.
            boolean addOne = formatNonCombinationFields(order,
                    items,
                    isTransfer,
                    takeNo,
                    peopleCount,
                    printConnection,
                    actionlist,
                    isContainAddItem,
                    isSortByCategory,
                    isShowCategoryName,
                    field,
                    fieldName);
            if (addOne) {
                // Example: members A and B append getConfig(A)+"x" and getConfig(B)+"y". Both
                // lines are removed, stripped of their own config prefix and joined as "x y ",
                // then added once as getConfig(combo)+"x y ". An empty popped line is removed but
                // adds no text.
                int lastIndex = actionlist.size() - 1;
                String lastValue = actionlist.get(lastIndex);
                actionlist.remove(lastIndex);
                if (!TextUtils.isEmpty(lastValue)) {
                    formatStr += lastValue.replace(getConfig(field), "") + " ";
                }
            }
        }
        // If no member produced text, no combined line is written at all.
        if (!TextUtils.isEmpty(formatStr)) {
            formatStr = getConfig(receiptField) + formatStr;
            actionlist.add(formatStr);
        }
    }

    /**
     * Sends a field to its formatter by name. The result matters only for the generic order-field
     * branch, whose return value formatCombinationFields uses to decide whether to pop the last
     * line. The specialised branches return false even when they appended lines.
     */
    private boolean formatNonCombinationFields(Order order, List<Item> items, boolean isTransfer, int takeNo,
                                               int peopleCount, BoxPrintPrinter printConnection,
                                               List<String> actionlist, boolean isContainAddItem,
                                               boolean isSortByCategory, boolean isShowCategoryName,
                                               ReceiptField field, String fieldName) {
        // 条形码
        if (ReceiptFieldNameEnum.KITCHEN_BAR_CODE.getName().equals(fieldName)) {
            formatBarCode(actionlist, field, order, printConnection);
        } else if (ReceiptFieldNameEnum.KITCHEN_QR_CODE.getName().equals(fieldName)) {// 二维码
            formatQrCode(actionlist, field, order, printConnection);
        } else if (ReceiptFieldNameEnum.NC_ITEMS.getName().equals(fieldName)
                || ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(fieldName)) {// 点单项目
            formatItem(actionlist,
                    field,
                    order,
                    items,
                    isTransfer,
                    takeNo,
                    peopleCount,
                    isSortByCategory, isShowCategoryName);
        } else if (ReceiptFieldNameEnum.TITLE.getName().equals(fieldName)) {// 标题
            formatTitle(actionlist, field, isContainAddItem, printConnection);
        } else {
            return receiptField2PrintStrForOrder(actionlist, field, order);
        }
        return false;
    }

    // ---------------------------------操作打印字段信息--------------------------------------
    // 厨房打印的标题
    private void formatTitle(List<String> actionlist,
                             ReceiptField receiptField,
                             boolean isContainAddItem,
                             BoxPrintPrinter printConnection) {
        // 1.小票类型为 3
        if (printConnection != null
                && TextUtils.equals("3", printConnection.getReceiptType())) {
            String printField = getConfig(receiptField)
                    // 打印字段格式
                    + PrintUtil.getFormatHeader(receiptField)
                    // 标题
                    + StringXmlUtil.getInstance().getString(R.string.string_print_wmxp);
            actionlist.add(printField);
        } else if (isContainAddItem) { // 2.含加菜
            // 打印字段数据
            String printField = getConfig(receiptField)
                    // 打印字段格式
                    + PrintUtil.getFormatHeader(receiptField)
                    // 设置打印字段数据
                    + StringXmlUtil.getInstance().getString(R.string.string_print_jctzd);
            actionlist.add(printField);
        } else { // 3.是自定义小票
            // 自定义receipt_name名称
            String receipt_name = receiptField.getReceipt_name();
            String printField = getConfig(receiptField)
                    // 打印字段格式
                    + PrintUtil.getFormatHeader(receiptField) + receipt_name;
            actionlist.add(printField);
        }
    }

    /**
     * 打印取餐码条形码
     *
     * @param actionlist
     * @param receiptField
     * @param order
     * @param printConnection
     */
    private void formatBarCode(List<String> actionlist, ReceiptField receiptField, Order order,
                               BoxPrintPrinter printConnection) {
        // Nothing is printed without a printer connection or when the take code for that printer's
        // take-food position is empty. Otherwise three lines go out in order: a blank line, the
        // barcode command carrying the code, and a caption with the take-code text.
        String takeNo;
        if (printConnection != null) {
            // 获取取餐码
            takeNo = OrderSourceHelper.getInstance().getTakeCode(order, printConnection.getTakeFoodPosition());
            if (!TextUtils.isEmpty(takeNo)) {
                String takeNoStr = OrderSourceHelper.getInstance().getTakeCodeText(order);
                //取餐码前面空行
                actionlist.add(getEmptyLine());
                actionlist.add(formatBarCode(receiptField) + takeNo);
                actionlist.add(getConfig(receiptField) + StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + takeNoStr);
            }
        }
    }

    private void formatQrCode(List<String> actionlist, ReceiptField receiptField, Order order,
                              BoxPrintPrinter printConnection) {
        String qrcode;
        // The gate checks the take code for the printer's position, but the QR content itself is
        // the order's take-meal code, which can differ from it.
        if (printConnection != null) {
            // 获取取餐码
            if (!TextUtils.isEmpty(OrderSourceHelper.getInstance().getTakeCode(order, printConnection.getTakeFoodPosition()))) {
                // 取餐号
                qrcode = order.getTakeMealCode();
                // With the cabinet flag on and a take-meal code of at least 17 characters, the
                // caption uses the order sequence formatted by MyUtil. Otherwise the caption uses
                // the take-code text and needs a non-empty code. Example: flag on and a
                // 12-character code takes the else branch.
                if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE && qrcode != null && qrcode.length() >= 17) {
                    String takeNoStr = MyUtil.getOrderSeqType().format(order.getOrderSeq());
                    actionlist.add(formatQrcode(receiptField) + qrcode);
                    actionlist.add(getConfig(receiptField) + StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + takeNoStr);
                } else {
                    if (!TextUtils.isEmpty(qrcode)) {
                        String takeNoStr = OrderSourceHelper.getInstance().getTakeCodeText(order);
                        actionlist.add(formatQrcode(receiptField) + qrcode);
                        actionlist.add(getConfig(receiptField) + StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + takeNoStr);
                    }
                }
            }
        }
    }

    // 点单项目列表
    private void formatItem(List<String> actionlist,
                            ReceiptField receiptField,
                            Order order,
                            List<Item> items,
                            boolean isSplit,
                            int takeNo, int peopleCount,
                            boolean isSortByCategory, boolean isShowCategoryName) {
        // Only NORMAL_ORDER sources are reordered, and this happens before the empty check, so the
        // sorted list is what decides whether anything prints. An empty list writes no header
        // either.
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
            items = ItemSortHelper.orderItemSort(items, true);
        }
        if (DataUtil.isEmpty(items)) {
            return;
        }
        // 头
        actionlist.add(formatItemMoreRow(receiptField, null, true, true));
        List<GoodsPrintBean> statisticsData = new ArrayList<>();
        // 体
        if (!isSortByCategory && !isShowCategoryName
                // 来源 21、31 的订单不按分类打印
                || order.getOuterSupportId() == 21L
                || order.getOuterSupportId() == 31L) {
            statisticsData = printItemsNormal(actionlist, receiptField, items);
        } else {
            statisticsData.addAll(printItemsWithCategory(actionlist, receiptField, items, isShowCategoryName));
        }

        // In split mode a blank line and a line with takeNo and peopleCount replace the separator
        // and total row, so no total is printed.
        if (isSplit) {
            actionlist.add(getEmptyLine());
            actionlist.add(
                    StringXmlUtil.getInstance().getString(R.string.string_print_fdms,
                            String.valueOf(takeNo), String.valueOf(peopleCount))
            );
        } else {
            // The total adds each main item's count and rounds through DoubleUtil.maybe after
            // every addition to limit floating-point drift. Example: counts 1.5 and 2 give 3.5.
            // For a package the count is its summed detail count, not the number bought.
            double totalCnt = 0;
            for (GoodsPrintBean data : statisticsData) {
                // 处理浮点运算
                totalCnt += data.getCount();
                totalCnt = DoubleUtil.maybe(totalCnt);
            }

            String summaryGoods = "合计";
            GoodsPrintBean summaryData = new GoodsPrintBean();
            summaryData.setName(summaryGoods);
            summaryData.setCount(totalCnt);
            // The summary row uses the same package-item flag as package detail rows when it goes
            // through formatItemMoreRow.
            summaryData.setPackageItem(true);
            actionlist.add(getFullLine());
            actionlist.add(formatItemMoreRow(receiptField, summaryData, false, true));
        }
    }

    private List<GoodsPrintBean> printItemsNormal(List<String> actionlist, ReceiptField receiptField, List<Item> items) {
        List<GoodsPrintBean> statisticsData = new ArrayList<>();
        // Only the font part of the field config is taken, for the centred group header.
        String formatName = getConfigOnlyFont(receiptField);
        // Filtering can leave no items. The header written by formatItem then stands alone, and
        // the total line shows 0.
        items = PrintUtil.filter(items);
        if (items.size() == 0) {
            return statisticsData;
        }
        // One timestamp is taken per call and shared by every row.
        String currTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        double totalpack = 0;
        Item item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            // The check runs per item, so each item with a non-blank group name gets its own
            // header when the list has several groups. A full line separates it from earlier rows
            // except before the first item.
            if (!StringUtils.isBlank(item.getGroupName()) && ItemHelper.isGroupMultiple(items)) {
                if (i != 0) {
                    actionlist.add(getFullLine());
                }
                actionlist.add("^{"
                        + formatName
                        // 居中
                        + "_C"
                        + "}"
                        + "------ "
                        + item.getGroupName()
                        + " ------");
                actionlist.add(getFullLine());
            }
            double tempPrice;
            // A temp_price of -1.0 means no temporary price, so the original price is used
            // instead.
            if ((item.getTemp_price()).doubleValue() == -1.0) {
                tempPrice = item.getOriginalPrice();//原价
            } else {
                tempPrice = item.getTemp_price();//单个价格（数量为1）
            }
            GoodsPrintBean data = new GoodsPrintBean();
            // 菜品名称
            String goodsName = item.getGoodsNameAndSpec().trim();
            data.setName(goodsName);
            // 商品数量
            data.setCount(item.getBuyConut());
            data.setUnitPrice(tempPrice);
            // The row price leaves out property prices, which are printed on the remark row below
            // instead.
            data.setPrice(PriceHelper.getSinglePriceNoPropPrice(item));
            data.setTime(currTime);
            data.setPackageItem(false);
            // The same object is kept in the statistics list, so the later name changes and the
            // package count replacement also reach the total.
            statisticsData.add(data);
            // Example: an item that is urgent (standBy 3) and added (isAdd 1) becomes urgent label
            // + name + add label. A returned item then also gets the return suffix.
            if (1 == item.getIsAdd() || item.getStandBy().intValue() == 3) {
                // 加急、加菜
                String isUrgent = item.getStandBy().intValue() == 3 ? StringXmlUtil.getInstance().getString(R.string.text_urgent4) : "";
                String isAdd = item.getIsAdd() == 1 ? StringXmlUtil.getInstance().getString(R.string.string_print_add) : "";
                String buyName = isUrgent + data.getName() + isAdd;
                data.setName(buyName);
            }
            if (1 == item.getIsBack()) {
                // 退菜
                data.setName(data.getName() + StringXmlUtil.getInstance().getString(R.string.string_print_tui));
            }
            actionlist.add(formatItemMoreRow(receiptField, data, false, true));

            //调料 规格
            String remark = UnificationSeasoning(item.getStandBy().intValue() == 1
                    , item.getGoodsDesc(), item.getPropdesc(), item.getIsBack(), item.getIsAdd());
            if(item.getItemCook() != null){
                remark = ItemHelper.spliceItemCook(item) + remark;
            }
            if (!TextUtils.isEmpty(remark)) {
                GoodsPrintBean data2 = new GoodsPrintBean();
                data2.setName(remark);
                // The remark row carries the item's property price, which was left out of the main
                // row.
                double itemPrice = PriceHelper.getItemPropPrice(item, item.getItemProps());
                data2.setPrice(itemPrice);
                data2.setProp(true);
                actionlist.add(formatItemMoreRow(receiptField, data2, false, true));
            }
            if (!TextUtils.isEmpty(item.getGoodsRemark())) {
                actionlist.add(
                        getConfig(receiptField)
                                // 备注提示
                                + StringXmlUtil.getInstance().getString(R.string.text_single_remark2)
                                // 备注内容
                                + item.getGoodsRemark()
                );
            }
            // Package codes 1, 2 and 3 all expand their details; code 2 prints detail prop names,
            // while the others print the total prop description.
            boolean isPackage = item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 2 || item.getIsPackageGoods() == 3;
            if (isPackage) {
                List<GroupPackageItem> details = item.getItemDetails();
                if (details != null && details.size() > 0) {
                    // Reset for each package so that one package's detail sum does not carry into
                    // the next.
                    totalpack = 0;
                    for (int j = 0; j < details.size(); j++) {
                        GroupPackageItem detailsItem = details.get(j);
                        String packName = detailsItem.getGoodsName();
                        // Each detail count is multiplied by the item count. Example: 2 packages
                        // with details of 1 and 2 give rows of 2 and 4, and totalpack 6.
                        double packBuyConut = DoubleUtil.maybe(DoubleUtil.mul(detailsItem.getBuyConut(), item.getBuyConut()));
                        totalpack += packBuyConut;
                        // The total label goes only on the first detail row, and only when more
                        // than one package was bought (for example 1.5 counts). Every other detail
                        // row is indented by two spaces.
                        if (item.getBuyConut() > 1 && j == 0) {
                            // 合计：
                            String total = StringXmlUtil.getInstance().getString(R.string.string_print_total);
                            packName = total + packName;
                        } else {
                            packName = "  " + packName;
                        }
                        GoodsPrintBean data1 = new GoodsPrintBean();
                        data1.setName(packName);
                        data1.setCount(packBuyConut);
                        data1.setPackageItem(true);
                        actionlist.add(formatItemMoreRow(receiptField, data1, false, true));
                        //套餐属性
                        String packageAttr;
                        if (item.getIsPackageGoods() == 2) {
                            packageAttr = detailsItem.getPropNames();
                        } else {
                            packageAttr = detailsItem.getPropTotalDesc();
                        }
                        if (!TextUtils.isEmpty(packageAttr)) {
                            GoodsPrintBean data2 = new GoodsPrintBean();
                            data2.setName("    [" + packageAttr + "]");
                            double price = DoubleUtil.maybe(detailsItem.getPropTotalPrice());
                            data2.setPrice(price);
                            data2.setProp(true);
                            actionlist.add(formatItemMoreRow(receiptField, data2, false, true));
                        }
                        //套餐备注
                        String packageRemark = detailsItem.getRemark();
                        if (!TextUtils.isEmpty(packageRemark)) {
                            actionlist.add("    " + StringXmlUtil.getInstance().getString(R.string.text_remark2)
                                    + packageRemark);
                        }
                    }
                    // Replaces the package's count after its main row was already printed, so only
                    // the closing total sees the detail sum, 6 in the example above.
                    data.setCount(totalpack);
                }
            }
        }//end for
        return statisticsData;
    }

    private List<GoodsPrintBean> printItemsWithCategory(List<String> actionlist,
                                                        ReceiptField receiptField,
                                                        List<Item> items,
                                                        boolean isShowCategoryName) {
        List<GoodsPrintBean> statisticsData = new ArrayList<>();
        //字体
        String formatName = getConfigOnlyFont(receiptField);
        String currTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        double totalpack = 0;
        Item item;
        // Categories keep the order in which they first appear, and items keep their input order
        // within each category. An empty map returns no rows.
        Map<String, List<Item>> itemCategory = getItemCategory(items);
        if (itemCategory.size() <= 0) {
            return statisticsData;
        }
        Iterator iterator = itemCategory.keySet().iterator();
        while (iterator.hasNext()) {
            String category = (String) iterator.next();
            List<Item> arrItems = itemCategory.get(category);
            // Every category opens with a full line. The centred category name follows only when
            // isShowCategoryName is set.
            actionlist.add(getFullLine());
            if(isShowCategoryName){
                //居中
                actionlist.add("^{"
                        + formatName
                        // 居中
                        + "_C"
                        + "}"
                        + category);
            }
            for (int i = 0; i < arrItems.size(); i++) {
                item = arrItems.get(i);
                double tempPrice;
                if ((item.getTemp_price()).doubleValue() == -1.0) {
                    tempPrice = item.getOriginalPrice();//原价
                } else {
                    tempPrice = item.getTemp_price();//单个价格（数量为1）
                }
                GoodsPrintBean data = new GoodsPrintBean();
                // 菜品名称
                String goodsName = item.getGoodsNameAndSpec().trim();
                data.setName(goodsName);
                // 商品数量
                data.setCount(item.getBuyConut());
                data.setUnitPrice(tempPrice);
                data.setPrice(PriceHelper.getSinglePriceNoPropPrice(item));
                data.setTime(currTime);
                data.setPackageItem(false);
                statisticsData.add(data);

                // The row from formatItemMoreRow is replaced wholesale for added or returned
                // items. If an item is both, the return version overwrites the add one, so only
                // the return suffix shows. Urgent items get no label in this layout.
                actionlist.add(formatItemMoreRow(receiptField, data, false, true));
                if (1 == item.getIsAdd()) {
                    String buyName = "^{" + formatName + "[80]}"
                            // 加菜
                            + data.getName()
                            + StringXmlUtil.getInstance().getString(R.string.string_print_add)
                            + "^|"
                            + "^{" + formatName + "_R[30]}"
                            // 商品数量
                            + data.getCount();
                    actionlist.set(actionlist.size() - 1, buyName);
                }
                if (1 == item.getIsBack()) {
                    String buyName = "^{" + formatName + "[80]}"
                            // 退菜
                            + data.getName() + StringXmlUtil.getInstance().getString(R.string.string_print_tui)
                            + "^|"
                            + "^{" + formatName + "_R[30]}"
                            // 商品数量
                            + data.getCount();
                    actionlist.set(actionlist.size() - 1, buyName);
                }
                // 规格详情
                String remark = UnificationSeasoning(item.getStandBy().intValue() == 1,
                        item.getGoodsDesc(), item.getPropdesc(), item.getIsBack(), item.getIsAdd());
                if (!TextUtils.isEmpty(remark)) {
                    actionlist.add(getConfig(receiptField) + remark);
                }
                if (!TextUtils.isEmpty(item.getGoodsRemark())) {
                    actionlist.add(
                            getConfig(receiptField)
                                    // 备注提示
                                    + StringXmlUtil.getInstance().getString(R.string.text_single_remark2)
                                    // 备注内容
                                    + item.getGoodsRemark()
                    );
                }

                boolean isPackage = item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 2 || item.getIsPackageGoods() == 3;
                if (isPackage) {
                    List<GroupPackageItem> details = item.getItemDetails();
                    if (details != null && details.size() > 0) {
                        totalpack = 0;
                        for (int j = 0; j < details.size(); j++) {
                            GroupPackageItem detailsItem = details.get(j);
                            String packName = detailsItem.getGoodsName();
                            double packBuyConut = DoubleUtil.maybe(DoubleUtil.mul(detailsItem.getBuyConut(), item.getBuyConut()));
                            totalpack += packBuyConut;
                            // Here the running package sum is rounded after each addition.
                            totalpack = DoubleUtil.maybe(totalpack);
                            if (item.getBuyConut() > 1 && j == 0) {
                                // 合计：
                                String total = StringXmlUtil.getInstance().getString(R.string.string_print_total);
                                packName = total + packName;
                            } else {
                                packName = "  " + packName;
                            }
                            GoodsPrintBean data1 = new GoodsPrintBean();
                            data1.setName(packName);
                            data1.setCount(packBuyConut);
                            data1.setPackageItem(true);
                            actionlist.add(formatItemMoreRow(receiptField, data1, false, true));

                            //套餐属性
                            String packageAttr;
                            if (item.getIsPackageGoods() == 2) {
                                packageAttr = detailsItem.getPropNames();
                            } else {
                                packageAttr = detailsItem.getPropTotalDesc();
                            }
                            if (!TextUtils.isEmpty(packageAttr)) {
                                actionlist.add("^{"
                                        + formatName
                                        + "}"
                                        + "    ["
                                        + packageAttr
                                        + "]");
                            }
                            //套餐备注
                            String packageRemark = detailsItem.getRemark();
                            if (!TextUtils.isEmpty(packageRemark)) {
                                // Package remarks are written with the fixed "1X" marker rather
                                // than the field's own font.
                                actionlist.add("^{1X}"
                                        + "    "
                                        + StringXmlUtil.getInstance().getString(R.string.text_remark2)
                                        + packageRemark);
                            }
                        }
                        data.setCount(totalpack);
                    }
                }
            }//end for
        }
        return statisticsData;
    }

    //合理化规格属性，等叫
    private String UnificationSeasoning(boolean isCall, String goodsDesc, String propdesc, int retirement, int billings) {
        // Builds "[call goodsDesc +propdesc]" from whichever parts are present. Example: no call,
        // goodsDesc "A", propdesc "B" gives "[A +B]"; propdesc "B" alone gives "[B]"; nothing
        // gives "", which callers treat as no remark.
        StringBuilder builder = new StringBuilder();

        // The added-dish label is removed from the description only for added items (billings 1),
        // because the item name already carries the add marker.
        if (billings == 1 && goodsDesc != null) {
            goodsDesc = goodsDesc.replace(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish), "");
        }
        // The refund and retire labels are removed from the property text, because returned items
        // get the retire-reason prefix below instead.
        if (!TextUtils.isEmpty(propdesc)) {
            if (propdesc.contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
                propdesc = propdesc.replace(StringXmlUtil.getInstance().getString(R.string.string_print_refund), "");
            }
            if (propdesc.contains(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_retire2))) {
                propdesc = propdesc.replace(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_retire2), "");
            }
        }

        if (isCall) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(StringXmlUtil.getInstance().getString(R.string.text_equal_call));
        }
        if (!TextUtils.isEmpty(goodsDesc)) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(goodsDesc);
        }
        if (!TextUtils.isEmpty(propdesc)) {
            if (builder.length() > 0) {
                builder.append(" +");
            }
            // retirement 1 marks a returned item, so the property text is shown after the
            // retire-reason label.
            if (1 == retirement) {
                builder.append(StringXmlUtil.getInstance().getString(R.string.text_retire_reason2) + propdesc);
            } else {
                builder.append(propdesc);
            }
        }
        // The brackets are added only around non-empty content, so an empty result stays empty and
        // callers skip the row.
        if (builder.length() > 0) {
            builder.insert(0, "[");
            builder.insert(builder.length(), "]");
        }

        return builder.toString();
    }

    private Map<String, List<Item>> getItemCategory(List<Item> items) {
        // A null or empty list gives an empty map.
        Map<String, List<Item>> mapCategoryItems = new LinkedHashMap<>();
        if (items != null && items.size() > 0) {

            for (Item it : items) {
                // Each item's category name is looked up by goods id through the service, once per
                // item.
                String category = IManager.ManagerFactory
                        .getService(SortPromotionBiz.class)
                        .findSortNameByGoodsId(it.getGoodsId());
                // Items whose category name comes back empty are grouped under the "other" label.
                if (TextUtils.isEmpty(category)) {
                    category = StringXmlUtil.getInstance().getString(R.string.guest_devices_other);
                }
                if (!mapCategoryItems.containsKey(category)) {
                    mapCategoryItems.put(category, new ArrayList<Item>());
                }

                List<Item> arrItems = mapCategoryItems.get(category);
                arrItems.add(it);
            }
        }
        return mapCategoryItems;
    }
}
