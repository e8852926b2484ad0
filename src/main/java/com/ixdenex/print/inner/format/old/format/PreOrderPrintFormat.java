/*
 * Builds the ordered list of PrintFormat lines for a pre-order receipt from the event's order and
 * printer. It prints a title, then header details such as the type and sequence, take code, table,
 * order number, machine, guest count and times, then a column header. The goods follow in normal,
 * added and refunded groups, and the receipt ends with totals and an optional note.
 * getPrintFormats drives the layout and hands each item group to formatItems, which may merge
 * items, group them by category and expand package contents through findPackageGoods or the
 * group-package service. Flags in the "infos" SharedPreferences steer the take-code lines, merging
 * and category headers.
 */
package com.ixdenex.print.inner.format.old.format;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.print.inner.format.IPrintFormat;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.print.inner.format.old.event.PreOrderPrintEvent;
import com.ixdenex.print.inner.util.PrintFormatUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.PackageGoods;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Formatter for a PreOrderPrintEvent; getPrintFormats reads the order and printer from the event
 * field inherited from IPrintFormat.
 */
public class PreOrderPrintFormat extends IPrintFormat<PreOrderPrintEvent> {

    public PreOrderPrintFormat(PreOrderPrintEvent printEvent) {
        super(printEvent);
    }

    @Override
    public List<PrintFormat> getPrintFormats() {
        List<PrintFormat> printFormats = new ArrayList<>();
        Order order = event.getOrder();
        BoxPrintPrinter printer = event.getPrinter();
        // These are the app-private "infos" preferences; formatItems opens the same file again for
        // the category flag.
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences("infos", Context.MODE_PRIVATE);
        String preformText = StringXmlUtil.getInstance().getString(R.string.text_preform);
        printFormats.add(new PrintFormat(34, 1, " ", true, preformText));
        addDashLine(printFormats);
        String reachTime = "";

        // When a reach time is present, outer support id 4 keeps the raw string, while other
        // orders treat it as epoch milliseconds formatted with MyUtil.formatter; text that does
        // not parse as a long is kept as it is.
        if (!TextUtils.isEmpty(order.getReachTime())) {
            if (4 == order.getOuterSupportId()) {
                reachTime = order.getReachTime();
            } else {
                try {
                    Long txhtime = Long.parseLong(order.getReachTime());
                    Date date = new Date(txhtime);
                    reachTime = MyUtil.formatter.format(date);
                } catch (NumberFormatException e) {
                    reachTime = order.getReachTime();
                }
            }
        }

        // The order sequence number is rendered through MyUtil's sequence format and appended to
        // the type label below.
        String seq = MyUtil.getOrderSeqType().format(order.getOrderSeq());
        String outerSupportType = "";
        // Ids 5 and 2 use the PayOrderUtil label. Id 4 uses the same label and adds the pre suffix
        // only when reachTime came out non-empty. Any other id falls back to MyUtil.isOut_value of
        // the order's isOut flag.
        if (order.getOuterSupportId() == 5 || order.getOuterSupportId() == 2) {
            outerSupportType = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
        } else if (order.getOuterSupportId() == 4) {
            outerSupportType = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
            if (!TextUtils.isEmpty(reachTime)) {
                outerSupportType += StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_pre);
            }
        } else {
            outerSupportType = MyUtil.isOut_value(order.getIsOut());
        }

        // Id 4 with order type 2 always prints label plus sequence. Otherwise, when both take-code
        // preferences equal 1 and the order has no table uid, the sequence goes behind the
        // take-code label and the type label gets its own line.
        if (order.getOuterSupportId() == 4 && order.getOrderType() == 2) {
            printFormats.add(new PrintFormat(34, 0, " ", false, outerSupportType + seq));
        } else {
            int take_code_open_status = sp.getInt("take_code_open_status", 0);
            int take_code_eatin = sp.getInt("take_code_eatin", 0);
            if (1 == take_code_open_status && 1 == take_code_eatin && TextUtils.isEmpty(order.getTableUid())) {
                printFormats.add(new PrintFormat(34, 0, " ", false, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_take_code) + seq));
                printFormats.add(new PrintFormat(34, 0, " ", false, outerSupportType));
            } else {
                printFormats.add(new PrintFormat(34, 0, " ", false, outerSupportType + seq));
            }
        }

        // Only the id 4, order type 2 path prints the identifying code, and it does so in addition
        // to the sequence line above.
        if (order.getOuterSupportId() == 4 && order.getOrderType() == 2 && !TextUtils.isEmpty(order.getIdentifyingCode())) {
            printFormats.add(new PrintFormat(34, 0, " ", false, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_take_code) + order.getIdentifyingCode()));
        }

        // A table line appears when either the table number or the location card is set;
        // MyUtil.getShowTableNum decides the text.
        if (!TextUtils.isEmpty(order.getTableNum()) || !TextUtils.isEmpty(order.getLocation_card())) {
            printFormats.add(new PrintFormat(34, 0, " ", false, MyUtil.getShowTableNum(order)));
        }

        if (!TextUtils.isEmpty(order.getOrderNum())) {
            String orderNum = "NO：" + order.getOrderNum();
            printFormats.add(new PrintFormat(17, 0, " ", false, orderNum));
        }

        String machineId = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.machine_id) + BaseApp.getInstance().getMachineDetail().getMachineName();
        printFormats.add(new PrintFormat(17, 0, " ", false, machineId));

        // The guest-count line is skipped when the count is zero.
        if (order.getPeopleNumber() != 0) {
            String jyrs = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_jcrs) + order.getPeopleNumber();
            printFormats.add(new PrintFormat(17, 0, " ", false, jyrs));
        }
        String orderTime = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.takeout_order_time) + DateUtils.formatDate(order.getOrderDate(), "yyyy.MM.dd HH:mm:ss");
        printFormats.add(new PrintFormat(17, 0, " ", false, orderTime));
        String printTimestring = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_print_time) + MyUtil.formatter.format(new Date());
        printFormats.add(new PrintFormat(17, 0, " ", false, printTimestring));

        addDashLine(printFormats);

        // The row size is 17, or 18 when a printer is given and its font size is 1; a null printer
        // keeps 17. The column header and every row in formatItems use this size.
        int printSize = 17;
        if (printer != null && 1 == printer.getFontSize()) {  // 大号字体
            printSize = 18;
        }
        // Four header texts for the type 8 row layout, which the item rows at formatItems reuse
        // with four values each.
        printFormats.add(new PrintFormat(printSize, 8, " ", false, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_goods_name3), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_single_price), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_num), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_xj_88623)));
        addDashLine(printFormats);

        List<Item> orderAllItems = order.getItems();
        // Only normal orders are re-sorted by ItemSortHelper; other outer support ids print in the
        // order getItems returns.
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
            orderAllItems = ItemSortHelper.orderItemSort(orderAllItems, true);
        }
        List<Item> mExpireItems = new ArrayList<>();
        boolean item_auto_merge = sp.getBoolean("item_auto_merge", false);
        if (orderAllItems != null && orderAllItems.size() > 0) {
            List<Item> normalItems = new ArrayList<>();
            List<Item> addItems = new ArrayList<>();
            List<Item> refundItems = new ArrayList<>();
            // Each item lands in exactly one group. A propdesc containing the refund marker wins
            // first. Otherwise, when merging is off, a goodsDesc containing the add-dish marker or
            // isAdd equal to 1 sends it to the add group. Everything else is normal, so with
            // merging on there is never an add group.
            for (Item i : orderAllItems) {
                mExpireItems.add(i);
                if (!TextUtils.isEmpty(i.getPropdesc()) && i.getPropdesc().contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_refund))) {
                    refundItems.add(i);
                } else if (item_auto_merge == false && (!TextUtils.isEmpty(i.getGoodsDesc()) && i.getGoodsDesc().contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_add_dish)) || 1 == i.getIsAdd())) {
                    addItems.add(i);
                } else {
                    normalItems.add(i);
                }
            }
            if (normalItems.size() == 0 && addItems.size() == 0 && refundItems.size() == 0) {
                return null;
            }
            // Groups print in the order normal, added, refunded, with flags 0, 1 and -1. The last
            // argument is true when the order's dbStatus equals OrderUtil.dbStatus, and
            // formatItems passes it on to the group-package lookup.
            formatItems(printFormats, normalItems, 0, printSize, order.getOuterSupportId(), item_auto_merge, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            formatItems(printFormats, addItems, 1, printSize, order.getOuterSupportId(), item_auto_merge, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            formatItems(printFormats, refundItems, -1, printSize, order.getOuterSupportId(), item_auto_merge, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
        }

        addDashLine(printFormats);

        // Totals are the original price, the discount computed as original price minus totalPay,
        // and totalPay. Each goes through DoubleUtil.maybe and is right-aligned by
        // rightValueAddSpace.
        String ddzje = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_ddzj) + rightValueAddSpace(DoubleUtil.maybe(order.getOriginalPrice()));
        printFormats.add(new PrintFormat(17, 2, " ", true, ddzje));
        double sjyhje = DoubleUtil.maybe(DoubleUtil.sub(order.getOriginalPrice(), order.getTotalPay()));
        String sjyh = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_sjyh) + rightValueAddSpace(sjyhje);
        printFormats.add(new PrintFormat(17, 2, " ", true, sjyh));
        String ysje = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_prtint_ysje) + rightValueAddSpace(DoubleUtil.maybe(order.getTotalPay()));
        printFormats.add(new PrintFormat(17, 2, " ", true, ysje));
        // The note section, with its own dash line, appears only when the order has a note.
        if (!TextUtils.isEmpty(order.getNote())) {
            addDashLine(printFormats);
            printFormats.add(new PrintFormat(18, 0, " ", false, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_remark2) + order.getNote()));
        }
        return printFormats;
    }

    /**
     * Appends the rows for one item group; itemFlag 1 marks added items, -1 refunded and 0 normal.
     * It selects the section heading and which classification markers are stripped from the text.
     * orderType is the order's outer support id. A null or empty list adds nothing, not even the
     * heading.
     */
    private void formatItems(List<PrintFormat> printFormats, List<Item> items, int itemFlag, int printSize, long orderType, boolean item_auto_merge, String orderNum, boolean isYHPOS) {
        if (items == null || items.size() <= 0)
            return;
        List<Item> mItems;
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences("infos", Context.MODE_PRIVATE);
        // With merging on, PrintFormatUtil.mergeItems builds the list to print; the caller's list
        // is otherwise used as given.
        if (item_auto_merge) {
            mItems = PrintFormatUtil.mergeItems(items, orderType);
        } else {
            mItems = items;
        }

        if (1 == itemFlag) { // 加菜
            printFormats.add(new PrintFormat(printSize, 1, "-", false, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.add_goods)));
        } else if (-1 == itemFlag) { // 退菜
            printFormats.add(new PrintFormat(printSize, 1, "-", false, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_retire)));
        }

        // PrintFormatUtil.printWithCategory keys the items by category. When client_print_category
        // is on, each key gets a "------ name ------" line before its items. Keys print in the
        // map's keySet order.
        boolean isShowCategory = sp.getBoolean("client_print_category", false);
        Map<String, List<Item>> map = PrintFormatUtil.printWithCategory(mItems, isShowCategory, orderType);
        for (String category : map.keySet()) {
            if (isShowCategory) {
                printFormats.add(new PrintFormat(printSize, 1, " ", true, ("------ " + category + " ------")));
            }

            List<Item> itemList = map.get(category);
            for (Item item : itemList) {
                // The literal substrings "cjf" and "dbh" are removed from the goods description
                // before it is shown.
                String goodsDesc = item.getGoodsDesc();
                if (!TextUtils.isEmpty(goodsDesc)) {
                    goodsDesc = goodsDesc.replace("cjf", "").replace("dbh", "");
                }
                String propdesc = item.getPropdesc();
                // The markers that placed an item in the add or refund group are removed, so the
                // row does not repeat them. Added items lose the add-dish text; refunded items
                // lose the refund text from propdesc and the add-dish text from goodsDesc.
                if (1 == itemFlag) { // 加菜
                    if (!TextUtils.isEmpty(goodsDesc) && goodsDesc.contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_add_dish))) {
                        goodsDesc = goodsDesc.replace(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_add_dish), "");
                    }
                } else if (-1 == itemFlag) { // 退菜
                    if (!TextUtils.isEmpty(propdesc) && propdesc.contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_refund))) {
                        propdesc = propdesc.replace(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_refund), "");
                    }
                    if (!TextUtils.isEmpty(goodsDesc) && goodsDesc.contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_add_dish))) {
                        goodsDesc = goodsDesc.replace(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_add_dish), "");
                    }
                }

                // For order type 72 the priced property text is appended straight to the name, and
                // the properties get their own rows further down. Other types append, after a
                // space, the description PrintFormatUtil builds from the standBy flag, both
                // descriptions and the remark, when it is non-empty.
                String goodsName = item.getGoodsNameAndSpec().trim();
                if (72L == orderType) { // 属性价格描述拼接到商品名后
                    String goodsPropsDesc = ItemHelper.getItemPricePropDesc2(item);
                    goodsName = goodsName + goodsPropsDesc;
                } else {
                    String desc = PrintFormatUtil.getDescription(item.getStandBy() == 1, goodsDesc, propdesc, item.getGoodsRemark());
                    if (!TextUtils.isEmpty(desc)) {
                        goodsName = goodsName + " " + desc;
                    }
                }

                double buyCount = item.getBuyConut();
                double singlePrice = PriceHelper.getSinglePriceNoPropPrice(item);
                double buyCountPrice = item.getOriginalPrice();
                printFormats.add(new PrintFormat(printSize, 8, " ", false, goodsName, String.valueOf(buyCountPrice), formatCount(buyCount), String.valueOf(singlePrice)));

                // For package types 1 and 3, sub-items come from findPackageGoods; any exception
                // there is logged and the sub-rows are left out. Each sub quantity is the sub
                // count times the parent count, e.g. 2 per package times 3 packages gives "x6".
                // When the parent count exceeds 1, the first sub-row carries the total label
                // instead of the four-space indent.
                if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) { //套餐
                    List<Item> packageItemList = null;
                    try {
                        packageItemList = findPackageGoods(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (packageItemList != null) {
                        int i = 0;
                        for (Item packageItem : packageItemList) {
                            String pgoodsName = packageItem.getGoodsName();
                            double pgoodsNum = DoubleUtil.maybe(DoubleUtil.mul(packageItem.getBuyConut(), item.getBuyConut()));
                            String showName = "    " + pgoodsName;
                            if (item.getBuyConut() > 1 && i == 0) {
                                showName = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_total) + pgoodsName;
                            }
                            printFormats.add(new PrintFormat(printSize, 4, " ", false, showName, formatCount(pgoodsNum), ""));
                            i++;
                        }

                    }
                } else if (2 == item.getIsPackageGoods()) { // 组合套餐
                    // Type 2 sub-items are loaded by item id, guid, order number and the isYHPOS
                    // flag. They follow the same quantity and first-row rules, and any property
                    // names get an extra bracketed line under each sub-row.
                    List<GroupPackageItem> packageItemList = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), orderNum, isYHPOS);
                    if (packageItemList != null && packageItemList.size() > 0) {
                        int i = 0;
                        for (GroupPackageItem packageItem : packageItemList) {
                            String pgoodsName = packageItem.getGoodsName();
                            double pgoodsNum = DoubleUtil.mul(packageItem.getBuyConut(), item.getBuyConut());
                            pgoodsNum = DoubleUtil.maybe(pgoodsNum);
                            String showName = "    " + pgoodsName;
                            if (item.getBuyConut() > 1 && i == 0) {
                                showName = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_total) + pgoodsName;
                            }
                            printFormats.add(new PrintFormat(printSize, 4, " ", false, showName, formatCount(pgoodsNum), ""));
                            String propNames = packageItem.getPropNames();
                            if (!TextUtils.isEmpty(propNames)) {
                                printFormats.add(new PrintFormat(17, 0, " ", true, "    [" + propNames + "]"));
                            }
                            i++;
                        }
                    }
                }

                // For order type 72 the property price is computed first, through PriceHelper only
                // when items were not merged. PrintUtil.printformatPropDesc then returns name and
                // price pairs, using mode 2 for merged items and 1 otherwise. Each pair becomes
                // its own type 3 row.
                if (72L == orderType) { // 逐行打印属性及其价格
                    if (item_auto_merge) {
                        item.getPropPrice();
                    } else {
                        PriceHelper.getItemPropPrice(item, item.getItemProps());
                    }
                    List<String[]> list = PrintUtil.printformatPropDesc(item, item_auto_merge ? 2 : 1);
                    if (list != null && list.size() > 0) {
                        for (String[] strings : list) {
                            String p_name = strings[0];
                            String p_price = strings[1];
                            printFormats.add(new PrintFormat(17, 3, " ", false, p_name, "", p_price));
                        }
                    }
                }

                // The per-item remark always gets its own line when present, for every order type.
                if (!TextUtils.isEmpty(item.getGoodsRemark())) {
                    printFormats.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_single_remark2) + item.getGoodsRemark()));
                }
            }
        }
    }

    /**
     * Resolves the display lines of a package by the parent's goods id and returns null when the
     * service returns no list. For each package entry it reads gid from the SizePromotion table by
     * size_id, then the name from the CurrentPromotion table by that gid. The result is an Item
     * holding the entry's count, with "*" as its name when no name row exists. Entries without a
     * size row are skipped. Both cursors are closed in finally on every pass, and the whole lookup
     * runs while holding this instance's lock.
     */
    private List<Item> findPackageGoods(Item parentItem) {
        synchronized (this) {
            List<PackageGoods> packageGoods = IManager.ManagerFactory.getService(PackageGoodsBiz.class).findPackageGoodsByGoodsId(parentItem.getGoodsId());
            if (packageGoods == null) {
                return null;
            }
            List<Item> items = new ArrayList<>();
            for (PackageGoods good : packageGoods) {
                Cursor cursor = null;
                Cursor nameCursor = null;
                try {
                    String sql = "select gid from com_ixdenex_tablet_bean_SizePromotion where id = " + good.getSize_id();
                    cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        Item item = new Item();
                        item.setBuyConut(good.getNum());
                        long gid = cursor.getLong(cursor.getColumnIndex("gid"));
                        String nameSql = "select name from com_ixdenex_tablet_bean_CurrentPromotion where id = " + gid;
                        nameCursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(nameSql, null);
                        if (nameCursor != null && nameCursor.moveToFirst()) {
                            item.setGoodsName(nameCursor.getString(nameCursor.getColumnIndex("name")));
                        } else {
                            item.setGoodsName("*");
                        }
                        items.add(item);
                    }
                } finally {
                    if (cursor != null) cursor.close();
                    if (nameCursor != null) nameCursor.close();
                }
            }
            return items;
        }
    }

    /**
     * Whole counts drop the decimal part: 2.0 gives "x2", while 1.5 stays "x1.5".
     */
    private String formatCount(double buyCount) {
        int count = (int) buyCount;
        if (buyCount == count) {
            return "x" + count;
        } else {
            return "x" + buyCount;
        }
    }

    /**
     * Left-pads the value to a width of 8 bytes measured in GBK, e.g. "12.5" is 4 bytes and gets 4
     * spaces, giving "    12.5". Values of 8 bytes or more are returned unchanged, and if GBK is
     * unsupported the unpadded value is returned.
     */
    private String rightValueAddSpace(String value) {
        try {
            StringBuilder builder = new StringBuilder();
            int len = value.getBytes("gbk").length;
            if (len < 8) {
                for (int i = 0; i < (8 - len); i++) {
                    builder.append(" ");
                }
            }
            return builder.append(value).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Uses String.valueOf, so 4.0 becomes "4.0", which is 3 bytes and gets 5 leading spaces.
     */
    private String rightValueAddSpace(double value) {
        return rightValueAddSpace(String.valueOf(value));
    }

    /**
     * 添加一行空行
     */
    private void addFreeLine(List<PrintFormat> printFormats) {
        printFormats.add(new PrintFormat(17, 0, " ", false, " "));
    }

    /**
     * 添加一行虚线
     */
    private void addDashLine(List<PrintFormat> printFormats) {
        printFormats.add(new PrintFormat(17, 5, "-", false, ""));
    }
}
