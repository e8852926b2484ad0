/*
 * Turns an order's dishes into kitchen and transfer print tasks. It chooses the printers, decides
 * which printer gets which dish, splits dishes into separate tickets and stores each ticket as a
 * BoxPrintTask row. filterKitchenPrintUnite and the filterKitchenPrint4Koube entry points pass the
 * order and a printer list to relationPrinterAndItem, or to relationPrinterAndItem4Waimai for
 * outer support ids 21 and 31; both return a map from custom printer name to item clones.
 * splitSavePrintTask walks that map and sends sticker printers to savePrintTask4Sticker. Other
 * printers go through the split rules, KitchenOrderPrintEvent formatting and savePrintTask. A -1
 * flag on a routed item means the printer's own split setting is applied later.
 */
package com.ixdenex.print.inner.util;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.net.httpapi.impl.HttpOrder;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.service.print.IKitchenFilter;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;
import com.ixdenex.kds.KDSModelHelper;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.print.inner.PrintContent;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.print.inner.bean.StickerPrintEntity;
import com.ixdenex.print.inner.event.impl.BackGoodReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.KitchenOrderPrintEvent;
import com.ixdenex.print.inner.format.factory.PrintFormatFactoryV2;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.BoxPrintTask;
import calsavel.bean.DiningArea;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.PackageGoods;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class KitchenFilterUtil implements IKitchenFilter {

    /**
     * The one shared instance; every synchronized block and synchronized method below locks on it,
     * so routing and task saving for different orders run one after another.
     */
    private static KitchenFilterUtil instance;

    public static KitchenFilterUtil getInstance() {
        // The null check and the creation both happen under the class lock, so concurrent first
        // calls still build only one instance; the lock is taken on every call, even after
        // creation.
        synchronized (KitchenFilterUtil.class) {
            if (instance == null) {
                instance = new KitchenFilterUtil();
            }
        }
        return instance;
    }

    /***************************************************** 扣头过滤 start **********************************************************/
    /**
     * @param order       订单
     * @param printType   打印类型 0 扣头  1 转单
     * @param kdsFlag     是否是kds请求
     * @param checkPrinter 是否验证打印机是不是kds
     */
    @Override
    public void filterKitchenPrintUnite(Order order, int printType, boolean checkPrinter, boolean kdsFlag) {
        // The whole flow holds this instance's lock; the helpers it calls lock the same monitor
        // again, which Java allows because monitors are reentrant.
        synchronized (this) {
            // An order without dishes produces no tasks and also skips the KDS and data-screen
            // notice at the end.
            if (order.getItems() == null || order.getItems().size() == 0) {
                return;
            }
            // 菜品进行排序
            CollectionsUtil.sortAsc(order.getItems());

            // printType 0 reads the kitchen printers and 1 the transfer printers from PrintServer;
            // with no PrintServer instance the list stays null and no task is made, although the
            // KDS notice below can still be sent.
            PrintServer  instance = PrintServer.getInstance();
            List<BoxPrintPrinter> printServerPrinters = null;
            if (instance != null) {
                printServerPrinters = (printType == 0) ? instance.getKitchenPrinters() : instance.getTransferPrinters();
            }
            List<BoxPrintPrinter> boxPrintPrinters = printServerPrinters;

            // Printer filtering, routing and task creation run only when printers exist; the KDS
            // notice after this block does not depend on it.
            if (boxPrintPrinters != null && boxPrintPrinters.size() > 0) {
                // 转单验证打印机是不是kds
                if (printType == 1 && checkPrinter) {
                    List<BoxPrintPrinter> newBoxPrintPrinters = new ArrayList<>();
                    for (BoxPrintPrinter printer : boxPrintPrinters) {
                        // For a KDS request this keeps printers whose transfer-time setting is not
                        // 0, otherwise those whose setting is not 1; e.g. with kdsFlag false a
                        // printer set to 1 is dropped and printers set to 0 or 2 stay.
                        if (printer.getIfSettingTransFerPrintTime() != (kdsFlag ? 0 : 1)) {
                            newBoxPrintPrinters.add(printer);
                        }
                    }
                    // The filtered list replaces the original, so splitSavePrintTask also looks
                    // printers up only among the kept ones.
                    boxPrintPrinters = newBoxPrintPrinters;
                }

                // 外卖订单走单独的分组逻辑
                Map<String, List<Item>> printMap;
                // Orders with outer support id 21 or 31 are grouped without the area check, the
                // set-meal config step and the special goods id handling.
                if (order.getOuterSupportId() == 21L || order.getOuterSupportId() == 31L) {
                    printMap = relationPrinterAndItem4Waimai(order, boxPrintPrinters, printType);
                } else {
                    printMap = relationPrinterAndItem(order, boxPrintPrinters, printType,kdsFlag);
                }

                // Logs the routing map as JSON before any task is saved, including when the map is
                // empty.
                NorlaRixLogger.getLogger().logService("KitchenFilterUtil$filterKitchenPrintUnite", BaseApp.gson.toJson(printMap));
                if (printMap != null && printMap.size() > 0) {
                    // Source 0 marks tasks made by this path; the Koube path passes 4.
                    splitSavePrintTask(printMap, boxPrintPrinters, order, printType, 0);
                }
            }

            // 订单是未打印或者部分打印状态的时候 回退信息给kds
            if (printType == 0 && (order.getIsPrint() == 0 || 3 == order.getIsPrint())) {
                /** kds 通知退换  */
                KDSModelHelper.sendKdsData(new BackGoodReceiptPrintEvent(order));
                // 同步订单到数据屏
                ServiceHelper.getInstance().sendDataScreen(JSON.toJSONString(order));
            }
        }
    }

    public void filterKitchenPrint4Koube(String orderNum, List<BoxPrintPrinter> printerList, int printType, int orderflag) {
        // Looks in local storage first; a stored order is processed as local, so its print status
        // and items are written back afterwards.
        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
        if (order != null) {
            filterKitchenPrint4Koube(order, printerList, printType, true, orderflag);
        } else {
            // When the order is not stored locally it is fetched over HTTP; this method returns at
            // once and the routing runs later on an io thread.
            HttpOrder networkApi = new HttpOrder();
            networkApi.findOrderByOrderNum(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Order>() {
                            @Override
                            public void onCompleted() {

                            }

                            // A failed fetch ends here with no print task and no further attempt.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Order order) {
                                // A fetched order is passed with islocalOrder false, so no local
                                // order status or item rows are updated for it.
                                filterKitchenPrint4Koube(order, printerList, printType, false, orderflag);
                            }
                        }
                );
        }
    }

    public void filterKitchenPrint4Koube4NoLocalOrder(Order order, List<BoxPrintPrinter> printerList, int printType, int orderflag) {
        // The stored copy, when present, is used instead of the passed order and is the one whose
        // status is later updated.
        Order localOrder = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
        if (localOrder != null) {
            filterKitchenPrint4Koube(localOrder, printerList, printType, true, orderflag);
        } else {
            filterKitchenPrint4Koube(order, printerList, printType, false, orderflag);
        }
    }

    /**
     * 用于单独处理口碑过来的订单
     *
     * @param order       要打印的订单
     * @param printerList 口碑的所有打印机列表
     * @param printType   打印类型 0 扣头  1 转单
     */
    private void filterKitchenPrint4Koube(Order order, List<BoxPrintPrinter> printerList, int printType, boolean islocalOrder, int verifyPrinter) {
        synchronized (this) {
            if (order == null) {
                return;
            }
            // With no dishes, a local order still gets its transfer or kitchen status set to 1,
            // and nothing is printed; a non-local order is left as is.
            if (order.getItems() == null || order.getItems().size() == 0) {
                if (islocalOrder) {
                    if (1 == printType) {
                        // 修改本地订单状态信息
                        IManager.ManagerFactory.getService(OrderBiz.class).updateTransferPrintStatus(order.getOrderNum(), 1);
                    } else {
                        // 修改本地订单状态信息
                        IManager.ManagerFactory.getService(OrderBiz.class).updateKitchenPrintStatus(order.getOrderNum(), 1);
                    }
                }
                return;
            }
            // verifyPrinter 1 sets the flag for the current print type to 3 instead of 1, while
            // the other type's flag becomes 1; e.g. verifyPrinter 1 with printType 0 gives isPrint
            // 3 and isTransFerPrint 1.
            if (1 == verifyPrinter && printType == 0) {
                order.setIsPrint(3);
            } else {
                order.setIsPrint(1);
            }
            if (1 == verifyPrinter && 1 == printType) {
                order.setIsTransFerPrint(3);
            } else {
                order.setIsTransFerPrint(1);
            }
            // Items marked 1 for the current type are reset to 0 so relationPrinterAndItem's
            // already-printed check does not exclude them; items at any other non-zero value, such
            // as 3, stay excluded.
            for (Item tmpItem : order.getItems()) {
                if (1 == printType) {
                    if (tmpItem.getIsTransFerPrint() == 1) {
                        tmpItem.setIsTransFerPrint(0);
                    }
                } else {
                    if (tmpItem.getIsPrint() == 1) {
                        tmpItem.setIsPrint(0);
                    }
                }
            }
            // The Koube printer list is used as given, with no kitchen or transfer choice from
            // PrintServer, and kdsETAFlag false, so set meals check their own config before their
            // details.
            if (printerList.size() > 0) {
                Map<String, List<Item>> printMap = relationPrinterAndItem(order, printerList, printType, false);
                if (printMap != null && printMap.size() > 0) {
                    splitSavePrintTask(printMap, printerList, order, printType, 4);
                }
            }
            // 扣头打印时回退信息给kds
            if (printType == 0) {
                /** kds 通知退换  */
                KDSModelHelper.sendKdsData(new BackGoodReceiptPrintEvent(order));
                // 同步订单到数据屏
                ServiceHelper.getInstance().sendDataScreen(JSON.toJSONString(order));
            }
            // After the tasks are saved, a local order gets its status written, and each item
            // whose isPrint is not 3 is marked 1 and saved; for transfer printing the same isPrint
            // test decides, but isTransFerPrint is the field set.
            if (islocalOrder) {
                if (1 == printType) {
                    // 修改本地订单状态信息
                    IManager.ManagerFactory.getService(OrderBiz.class).updateTransferPrintStatus(order.getOrderNum(), 1);
                } else {
                    // 修改本地订单状态信息
                    IManager.ManagerFactory.getService(OrderBiz.class).updateKitchenPrintStatus(order.getOrderNum(), 1);
                }
                for (Item tmpItem : order.getItems()) {
                    if (1 == printType) {
                        if (3 != tmpItem.getIsPrint()) {
                            tmpItem.setIsTransFerPrint(1);
                            IManager.ManagerFactory.getService(ItemBiz.class).updateItem(tmpItem);
                        }
                    } else {
                        if (3 != tmpItem.getIsPrint()) {
                            tmpItem.setIsPrint(1);
                            IManager.ManagerFactory.getService(ItemBiz.class).updateItem(tmpItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * 普通订单的打印分流
     * 根据上面查出来的分裂选项以及 goodsId,生成对象订单信息
     */
    private Map<String, List<Item>> relationPrinterAndItem(Order order, List<BoxPrintPrinter> printers,
                                                           int printType, boolean kdsETAFlag) {
        // Works in two passes: first an empty list per usable printer plus the names of default
        // printers, then each unprinted item is cloned into the lists of the printers its config
        // names.
        synchronized (this) {
            List<String> defaultPrints = new ArrayList<>();
            Map<String, List<Item>> printMap = new HashMap<>();
            // Only the last printer with receipt type 3 is kept as the sticker printer; it never
            // gets a key in the first pass, so ordinary items are never routed to it.
            String stickerPrintName = "";
            List<Item> stickerItems = new ArrayList<>();
            // 当前是否有贴纸打印机 打印机打印名称 & 可打印 且 默认打印的打印机
            for (BoxPrintPrinter printer : printers) {
                if (TextUtils.equals("3", printer.getReceiptType())) {
                    stickerPrintName = printer.getCustomPrintName();
                    continue;
                }
                // Closed printers (device flag 0) get no entry, so nothing is routed to them, not
                // even as a default printer.
                if (printer.getDeviceIsOpen() == 0) {
                    continue;
                }
                // 打印机有区域设置 且 单据有台位 且 小票类型不为0
                if (null != printer.getAreas() && !TextUtils.isEmpty(order.getTableUid()) && !"0".equals(printer.getReceiptType())) {
                    DiningArea areaObj = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(order.getTableUid());
                    // This looks up the area by areaObj's pid. When the table has no stored
                    // record, there is no area and the printer gets no entry.
                    DiningArea insideArea = null == areaObj ? null : IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(areaObj.getPid());

                    if (null != printer.getAreas() && null != insideArea) {
                        // Areas are a comma-separated id list compared as strings with the parent
                        // area's id; e.g. areas "5,7" and a table whose parent area id is 7 give
                        // the printer an entry, while "5, 7" would not match because of the space.
                        String[] areaArr = printer.getAreas().split(",");
                        for (int i = 0; i < areaArr.length; i++) {
                            if (areaArr[i].equals(insideArea.getId() + "")) {
                                printMap.put(printer.getCustomPrintName(), new ArrayList<Item>());
                            }
                        }
                    }
                } else {
                    // 以自定义打印名称为key,菜品列表为value
                    printMap.put(printer.getCustomPrintName(), new ArrayList<Item>());
                }
                // A default printer is listed only when it has an entry, so a printer left out by
                // the area check does not receive default items.
                if (TextUtils.equals(printer.getIsDefault(), "true") && printMap.containsKey(printer.getCustomPrintName())) {
                    defaultPrints.add(printer.getCustomPrintName());
                }
            }
            // 打印机打印的名称
            Set<String> names = printMap.keySet();
            for (Item info : order.getItems()) {
                // System goods are neither routed to printers nor collected for stickers.
                if (ItemHelper.INSTANCE.isSystemGoods(info)) {
                    continue;
                }
                // 跳过已打印的菜品
                if (info.getIsPrint() != 0 && 0 == printType || info.getIsTransFerPrint() != 0 && 1 == printType) {
                    continue;
                }

                // 有贴纸打印机且订单来源为81时，加入贴纸打印列表
                if (!TextUtils.isEmpty(stickerPrintName) && 81 == order.getOuterSupportId()) {
                    // itemSetPackageItem fills the item's own details in place and returns the
                    // same object, so the sticker list holds the order's items, not clones.
                    stickerItems.add(itemSetPackageItem(info, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus));
                }

                // Any exception while routing one item, such as a failed clone or a config value
                // that is not an Integer, is printed and the loop moves on; clones already added
                // for that item stay in the map.
                try {
                    if (info.getGoodsId() > 0) {
                        // A set meal handled by its set-level or detail config returns true and is
                        // done; false, meaning no details were found, falls through to the
                        // single-item routing below.
                        if (ItemHelper.INSTANCE.isPackage(info)) {
                            // 组合套餐处理
                            boolean code = queryPackageGoodsConfig(info, names, printMap, defaultPrints, kdsETAFlag, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
                            // 如果有配置项那么直接跳至下一次循环，否则接着按单品处理
                            if (code) continue;
                        }
                        // This goods id is matched by value: for transfer printing every routed
                        // printer gets a clone, otherwise the item's print-type field holds the
                        // one printer name to use, and an empty or unknown name sends it nowhere.
                        if (70778948L == info.getGoodsId()) {
                            // 口碑订单
                            if (1 == printType) {
                                for (String printName : names) {
                                    Item ele = (Item) info.clone();
                                    // Flags of 0 instead of -1 keep splitSavePrintTask from
                                    // applying the printer's split settings, unless the shop-wide
                                    // single setting is on.
                                    ele.setIsFendan(0);
                                    ele.setIsSingle(0);
                                    printMap.get(printName).add(ele);
                                }
                            } else {
                                // isPrint 存储的是打印名称
                                String isPrint = info.getPrintType();
                                if (TextUtils.isEmpty(isPrint)) {
                                    continue;
                                }
                                if (names.contains(isPrint)) {
                                    Item ele = (Item) info.clone();
                                    ele.setIsFendan(0);
                                    ele.setIsSingle(0);
                                    printMap.get(isPrint).add(ele);
                                }
                            }
                        } else {
                            // 查出商品打印设置，然后与打印机绑定，无商品设置则查分类设置
                            queryPirntConfig(defaultPrints, printMap, names, info);
                        }
                    } else {
                        // 默认将打印任务分配给 isdefaultprint 打印名称的任务
                        for (String printName : defaultPrints) {
                            Item ele = (Item) info.clone();
                            ele.setIsFendan(-1);
                            ele.setIsSingle(-1);
                            printMap.get(printName).add(ele);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 贴纸送到贴纸打印机
            if (!TextUtils.isEmpty(stickerPrintName) && stickerItems.size() > 0) {
                // The sticker printer's key is added only when at least one sticker item was
                // collected, and only after routing, so its list holds sticker items alone.
                printMap.put(stickerPrintName, stickerItems);
            }
            return printMap;
        }
    }

    // 查商品打印设置
    private boolean queryPirntConfig(List<String> defaultPrints, Map<String, List<Item>> printMap, Set<String> names, Item item) throws CloneNotSupportedException {
        // When this not-printer check returns false the item goes to no printer, not even the
        // defaults; that is the only case returning true.
        if (!IManager.ManagerFactory.getService(PrintConfigBiz.class).findNotGoodsPrinterByGoodsId(String.valueOf(item.getGoodsId()))) {
            return true;
        }
        Map<String, List<Object>> printConfig = IManager.ManagerFactory.getService(PrintConfigBiz.class).findGoodsPrinterByGoodsId(String.valueOf(item.getGoodsId()));
        // Category config is read only when the goods has no printer config of its own, and the
        // category's not-printer check can again stop the item.
        if (printConfig.size() == 0) {
            // 未查到该商品打印相关的配置，则查分类配置
            if (!IManager.ManagerFactory.getService(PrintConfigBiz.class).findCategoryNotPrinterByGoodsId(String.valueOf(item.getGoodsId()))) {
                return true;
            }
            printConfig = IManager.ManagerFactory.getService(PrintConfigBiz.class).findCategoryPrinterByGoodsId(String.valueOf(item.getGoodsId()));
        }
        boolean isDefault = true;
        for (String printName : names) {
            // Config entries are keyed by custom printer name; the values at index 1, 2 and 3 go
            // to setIsFendan, setIsSingle and setIsSingleSplit on the clone, and index 0 is not
            // read here.
            if (printConfig.containsKey(printName)) {
                isDefault = false;
                Item ele = (Item) item.clone();
                List<Object> obj = printConfig.get(printName);
                // The casts unbox Integer values; any other type there throws ClassCastException,
                // which the caller's catch prints before moving to the next item.
                int ifFenDan =  (int)obj.get(1);
                int ifSingle = (int)obj.get(2);
                int singleSplit = (int)obj.get(3);
                ele.setIsFendan(ifFenDan);
                ele.setIsSingle(ifSingle);
                ele.setIsSingleSplit(singleSplit);
                printMap.get(printName).add(ele);
            }
        }
        // Defaults apply when the config names no printer in names, e.g. config only for a closed
        // or area-excluded printer; then every default printer gets a clone with all three flags
        // at -1.
        if (isDefault) {
            // 注意 添加默认打印的时候将分裂之类的属性全部屏蔽
            for (String printName : defaultPrints) {
                Item ele = (Item) item.clone();
                ele.setIsFendan(-1);
                ele.setIsSingle(-1);
                ele.setIsSingleSplit(-1);
                printMap.get(printName).add(ele);
            }
        }
        return false;
    }

    // 外卖订单打印机和item分组
    private Map<String, List<Item>> relationPrinterAndItem4Waimai(Order order, List<BoxPrintPrinter> printers,
                                                                  int printType) {
        // Same two-pass grouping as relationPrinterAndItem, but without the area filter, the
        // set-meal config step or the special goods id; stickers are collected for every order
        // reaching here.
        synchronized (this) {
            List<String> defaultPrints = new ArrayList<>();
            Map<String, List<Item>> printMap = new HashMap<>();
            // 当前是否有贴纸打印机 打印机打印名称 & 可打印 且 默认打印的打印机
            String stickerPrintName = "";
            List<Item> stickerItems = new ArrayList<>();
            for (BoxPrintPrinter printer : printers) {
                if (TextUtils.equals("3", printer.getReceiptType())) {
                    stickerPrintName = printer.getCustomPrintName();
                    continue;
                }
                if (printer.getDeviceIsOpen() == 0) {
                    continue;
                }
                // 以自定义打印名称为key,菜品列表为value
                printMap.put(printer.getCustomPrintName(), new ArrayList<Item>());
                // Every open non-sticker printer has an entry, so each default name always has a
                // list in printMap.
                if (TextUtils.equals(printer.getIsDefault(), "true")) {
                    defaultPrints.add(printer.getCustomPrintName());
                }
            }
            // 打印机打印的名称
            Set<String> names = printMap.keySet();

            for (Item info : order.getItems()) {
                if (ItemHelper.INSTANCE.isSystemGoods(info)) {
                    continue;
                }
                // 跳过已打印的菜品
                if (info.getIsPrint() != 0 && 0 == printType || info.getIsTransFerPrint() != 0 && 1 == printType) {
                    continue;
                }
                // Any unprinted non-system item is collected for a sticker whenever a sticker
                // printer exists, before its printer routing.
                if (!TextUtils.isEmpty(stickerPrintName)) {
                    stickerItems.add(itemSetPackageItem(info, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus));
                }
                try {
                    // Goods id 0 or below is routed only when at least one default printer exists;
                    // otherwise that item reaches no kitchen printer.
                    if (info.getGoodsId() > 0) {
                        // 查出商品打印设置，然后与打印机绑定，无商品设置则查分类设置
                        queryPirntConfig(defaultPrints, printMap, names, info);
                    } else if (defaultPrints.size() > 0) {
                        // 默认将打印任务分配给 isdefaultprint 打印名称的任务
                        Item ele = (Item) info.clone();
                        ele.setIsFendan(-1);
                        ele.setIsSingle(-1);
                        for (String printName : defaultPrints) {
                            printMap.get(printName).add(ele);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 贴纸送到贴纸打印机
            if (!TextUtils.isEmpty(stickerPrintName) && stickerItems.size() > 0) {
                printMap.put(stickerPrintName, stickerItems);
            }
            return printMap;
        }
    }

    /**
     * 查套餐打印设置，然后与打印机绑定
     */

    private boolean queryPackageGoodsConfig(Item item, Set<String> names, Map<String, List<Item>> printMap, List<String> defaultPrints, boolean kdsETAFlag, String orderNum, boolean dbStatus) {
        // One bucket per routed printer name, filled with detail clones below and turned into one
        // set-meal clone per non-empty bucket.
        Map<String, List<GroupPackageItem>> groupPackageItemMap = new HashMap<>();
        for (String name : names) {
            groupPackageItemMap.put(name,new ArrayList<>());
        }
        // KDS requests skip the set-level config, so their set meals are always routed by their
        // details.
        if (!kdsETAFlag) {
            try {
                // 查套餐配置
                if (!IManager.ManagerFactory.getService(PrintConfigBiz.class).findNotGoodsPrinterByGoodsId(String.valueOf(item.getGoodsId()))) {
                    // A set meal flagged as not printed is consumed here: true tells the caller to
                    // add it nowhere.
                    return true;
                }
                // The goods config is read first. Category config is read only when the set meal
                // has no goods config.
                Map<String, List<Object>> printConfig = IManager.ManagerFactory.getService(PrintConfigBiz.class).findGoodsPrinterByGoodsId(String.valueOf(item.getGoodsId()));
                if (printConfig.size() == 0) {
                    if (!IManager.ManagerFactory.getService(PrintConfigBiz.class).findCategoryNotPrinterByGoodsId(String.valueOf(item.getGoodsId()))) {
                        return true;
                    }
                    printConfig = IManager.ManagerFactory.getService(PrintConfigBiz.class).findCategoryPrinterByGoodsId(String.valueOf(item.getGoodsId()));
                }
                // When the set-level config names a present printer the set is routed whole and
                // its details are not looked at; when it names none, routing moves on to the
                // details instead of the defaults.
                boolean isDefault = true;
                for (String printName : names) {
                    if (printConfig.containsKey(printName)) {
                        isDefault = false;
                        Item ele = (Item) item.clone();
                        List<Object> obj = printConfig.get(printName);
                        int ifFenDan = (int) obj.get(1);
                        int ifSingle = (int) obj.get(2);
                        int singleSplit = (int) obj.get(3);
                        ele.setIsFendan(ifFenDan);
                        ele.setIsSingle(ifSingle);
                        ele.setIsSingleSplit(singleSplit);
                        printMap.get(printName).add(ele);
                    }
                }
                if (!isDefault) {
                    // 套餐本身已有打印配置
                    return true;
                }
            } catch (Exception e) {
                // An exception in set-level routing is printed and detail routing still runs.
                e.printStackTrace();
            }
        }


        // 查询套餐商品细节配置是否存在
        List<GroupPackageItem> detailsl = new ArrayList<>();
        // 当前为kds
        if (kdsETAFlag) {
            // KDS reads details through its own query; otherwise details already on the item are
            // used and stored group package rows are read only when those are missing or empty.
            detailsl = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findKdsGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), orderNum, dbStatus);
        } else {
            // 优先取本身
            detailsl = item.getItemDetails();
            if (null == detailsl || detailsl.size() == 0) {
                detailsl = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), orderNum, dbStatus);
            }
        }


        // No details at all returns false so the caller routes the set meal as a single item.
        if (detailsl != null && detailsl.size() > 0) {
            Iterator<GroupPackageItem> iterator = detailsl.iterator();
            while (iterator.hasNext()) {
                GroupPackageItem detail = iterator.next();
                // kds时将服务数量赋值给购买数量
                if (kdsETAFlag) {
                    // For KDS the service count is copied into the buy count, so the tickets use
                    // the service count as quantity.
                    detail.setBuyConut(detail.getServiceNum());
                }
                try {
                    // 查子商品打印设置，无则跳过
                    if (!IManager.ManagerFactory.getService(PrintConfigBiz.class).findNotGoodsPrinterByGoodsId(String.valueOf(detail.getGoodsId()))) {
                        // Details flagged as not printed join no bucket; the rest follow the same
                        // goods-then-category lookup as single items.
                        continue;
                    }
                    Map<String, List<Object>> printConfig = IManager.ManagerFactory.getService(PrintConfigBiz.class).findGoodsPrinterByGoodsId(String.valueOf(detail.getGoodsId()));
                    if (printConfig.size() == 0) {
                        // 未查到该商品打印相关的配置，则查分类配置
                        if (!IManager.ManagerFactory.getService(PrintConfigBiz.class).findCategoryNotPrinterByGoodsId(String.valueOf(detail.getGoodsId()))) {
                            continue;
                        }
                        printConfig = IManager.ManagerFactory.getService(PrintConfigBiz.class).findCategoryPrinterByGoodsId(String.valueOf(detail.getGoodsId()));
                    }
                    boolean isDefault = true;
                    for (String printName : names) {
                        if (printConfig.containsKey(printName)) {
                            isDefault = false;
                            GroupPackageItem ele = (GroupPackageItem) detail.clone();
                            List<Object> obj = printConfig.get(printName);
                            int ifFenDan = (int) obj.get(1);
                            int ifSingle = (int) obj.get(2);
                            int singleSplit = (int) obj.get(3);
                            ele.setIsFendan(ifFenDan);
                            ele.setIsSingle(ifSingle);
                            ele.setSingleSplit(singleSplit);
                            groupPackageItemMap.get(printName).add(ele);
                        }
                    }
                    // A detail whose config names no present printer goes into every default
                    // printer's bucket with all split flags at -1.
                    if (isDefault) {
                        // 查不到打印配置，则走默认
                        for (String printName : defaultPrints) {
                            GroupPackageItem ele = (GroupPackageItem) detail.clone();
                            //注意 添加默认打印的时候将分裂之类的属性全部屏蔽
                            ele.setIsFendan(-1);
                            ele.setIsSingle(-1);
                            ele.setSingleSplit(-1);
                            groupPackageItemMap.get(printName).add(ele);
                        }
                    }
                    // After routing, a KDS detail is saved with service count 0 and single-print
                    // false.
                    if (kdsETAFlag) {
                        // 对上面的套餐子商品项 做已打标记
                        detail.setServiceNum(0.0);
                        detail.setSinglePrint(false);
                        IManager.ManagerFactory.getService(GroupPackageItemBiz.class).updateGroupPackageItem(detail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each non-empty bucket becomes one clone of the set meal carrying only that printer's
            // details, with split flags from the first detail; e.g. a drink routed to the bar and
            // two dishes routed to the kitchen give the bar a clone with one detail and the
            // kitchen a clone with two.
            for (Map.Entry<String, List<GroupPackageItem>> entry : groupPackageItemMap.entrySet()) {
                if (entry.getValue().size() > 0) {
                    try {
                        Item ele = (Item) item.clone();
                        ele.setIsFendan(entry.getValue().get(0).getIsFendan());
                        ele.setIsSingle(entry.getValue().get(0).getIsSingle());
                        ele.setIsSingleSplit(entry.getValue().get(0).getSingleSplit());
                        ele.setItemDetails(entry.getValue());
                        printMap.get(entry.getKey()).add(ele);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }

                }
            }
            // true is returned even when every detail was excluded, so such a set meal then prints
            // on no printer.
            return true;
        } else {
            // 查不到套餐信息的时候走默认打印
            return false;
        }
    }

    /**
     * 查询计次或组合商品的子商品
     */
    private List<GroupPackageItem> findPackageGoods(Item info) throws Exception {
        // Each package row is resolved in two lookups: its size id to a gid in the size table,
        // then that gid to a name and id in the current table; a null package list returns null.
        List<PackageGoods> packageGoodsList = IManager.ManagerFactory.getService(PackageGoodsBiz.class).findPackageGoodsByGoodsId(info.getGoodsId());
        if (packageGoodsList != null) {
            List<GroupPackageItem> groupPackageItemList = new ArrayList<>();
            for (PackageGoods goods : packageGoodsList) {
                Cursor cursor_size = null;
                Cursor cursor_current = null;
                try {
                    cursor_size = IManager.ManagerFactory.getService(BasicManager.class).execQuery("select gid from com_ixdenex_tablet_bean_SizePromotion where id = " + goods.getSize_id(), null);
                    // A package row whose size id has no match adds no detail.
                    if (cursor_size != null && cursor_size.moveToFirst()) {
                        GroupPackageItem groupPackageItem = new GroupPackageItem();
                        groupPackageItem.setBuyConut(goods.getNum());

                        long gid = cursor_size.getLong(cursor_size.getColumnIndex("gid"));

                        cursor_current = IManager.ManagerFactory.getService(BasicManager.class).execQuery("select name, id from com_ixdenex_tablet_bean_CurrentPromotion where id = " + gid, null);
                        if (cursor_current != null && cursor_current.moveToFirst()) {
                            groupPackageItem.setGoodsName(cursor_current.getString(cursor_current.getColumnIndex("name")));
                            groupPackageItem.setGoodsId(cursor_current.getLong(cursor_current.getColumnIndex("id")));
                        } else {
                            // Without a current row the detail gets the name "*" and no goods id
                            // is set.
                            groupPackageItem.setGoodsName("*");// 不支持同步的其他自定义商品
                        }
                        groupPackageItemList.add(groupPackageItem);
                    }
                } finally {
                    if (cursor_size != null) {
                        cursor_size.close();
                    }
                    if (cursor_current != null) {
                        cursor_current.close();
                    }
                }

            }
            return groupPackageItemList;
        }
        return null;
    }
    /**
     * 贴纸：该订单菜品是套餐时，查套餐子菜
     */
    private Item itemSetPackageItem(Item item, String orderNum, boolean dbStatus) {
        List<GroupPackageItem> itemDetails;
        // isPackageGoods 1 or 3 rebuilds the details from the package tables, replacing what the
        // item held; 2 keeps existing details and reads stored group rows only when they are
        // empty; any other value leaves the item unchanged.
        if (1 == item.getIsPackageGoods() || 3 == item.getIsPackageGoods()) {
            try {
                item.setItemDetails(findPackageGoods(item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (2 == item.getIsPackageGoods()) {
            itemDetails = item.getItemDetails();
            if (null == itemDetails || itemDetails.size() == 0) {
                itemDetails = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), orderNum, dbStatus);
            }
            item.setItemDetails(itemDetails);
        }
        return item;
    }

    /**
     * 保存打印任务到数据库
     */
    private void splitSavePrintTask(Map<String, List<Item>> printMap, List<BoxPrintPrinter> printers, Order order, int printType, int sources) {
        synchronized (this) {

            for (String printName : printMap.keySet()) {
                // Printer names with no routed items are skipped.
                List<Item> entrys = printMap.get(printName);
                if (entrys.size() == 0) continue;
                // The printer is looked up by custom name in the same list that built the map.
                BoxPrintPrinter tmpPrinter = getPrinter4Name(printName, printers);
                // Sticker printers are recognised here by their sticker flag, and their items
                // become per-unit sticker tasks instead of kitchen tickets.
                if ("true".equals(tmpPrinter.getIsSticker())) {
                    try {
                        NorlaRixLogger.getLogger().logService("print" + order.getOrderNum(), tmpPrinter.getPrinterName() + "-" + BaseApp.gson.toJson(entrys));
                        NorlaRixLogger.getLogger().logService("print" + order.getOrderNum(), tmpPrinter.getPrinterName() + "-" + BaseApp.gson.toJson(order));
                    } catch (Exception e) {
                        NorlaRixLogger.getLogger().logService("print" + order.getOrderNum(), e.getMessage());
                    }
                    savePrintTask4Sticker(tmpPrinter, entrys, order);
                    continue;
                }
                // sortPrintList holds one list per separate ticket; notSplits holds lines that all
                // share one final ticket.
                List<List<Item>> sortPrintList = new ArrayList<>();   // 分裂打印
                List<Item> notSplits = new ArrayList<>(); // 非分裂或者分裂数量不大于1的数据集合

                //分单打印及分单选项处理 商品分裂规则
                boolean isSingleOpen = "1".equals(BaseApp.getInstance().getShopperDetail().getIS_OPEN_PRINT_ORDERSPLIT_SINGLE());
                for (Item item : entrys) {
                    if (item.getIsFendan() == -1 || isSingleOpen) {
                        // 是否分单
                        item.setIsFendan(tmpPrinter.getIsSplit());
                    }
                    if (item.getIsSingle() == -1 || isSingleOpen) {
                        // 是否分张
                        item.setIsSingle(tmpPrinter.getIsSingle());
                    }
                    if(item.getIsSingleSplit()== -1|| isSingleOpen){
                        // 分张时是否拆分菜品
                        item.setIsSingleSplit(tmpPrinter.getPrint_sigle_type());
                    }
                    // Split and single go to getSingleSplit; split only gives one ticket per item
                    // or per set detail; single only adds unit lines to the shared ticket; neither
                    // adds the item to the shared ticket as is.
                    if (item.getIsFendan() == 1 && item.getIsSingle() == 1) {
                        // 是分单且分张
                        getSingleSplit(item, item.getIsSingleSplit(), sortPrintList, notSplits);
                    } else if (item.getIsFendan() == 1 && item.getIsSingle() == 0) {// 是分单不分张
                        getNotSigleSplit(sortPrintList, item);
                    } else if (item.getIsFendan() == 0 && item.getIsSingle() == 1) {// 不分单分张
                        getSigleNotSplit(item, notSplits);
                    } else {
                        notSplits.add(item);
                    }
                }
                // The shared ticket is added last, after all separate tickets.
                if (notSplits.size() > 0) {
                    sortPrintList.add(notSplits);
                }
                if (sortPrintList.size() > 0) {
                    // With several tickets each event carries the total n and its 1-based index i;
                    // e.g. two split dishes plus one plain dish give three tickets, with the plain
                    // dish's shared ticket numbered 3.
                    if (sortPrintList.size() > 1) {
                        // 打印的总单数n和当前单数i,菜品集合jRestaurant
                        for (int i = 1; i <= sortPrintList.size(); i++) {
                            List<Item> jRestaurant = sortPrintList.get(i - 1);
                            KitchenOrderPrintEvent kitchenOrder = new KitchenOrderPrintEvent(order, jRestaurant, true, sortPrintList.size(), i, printType);
                            kitchenOrder.setPrinter(tmpPrinter);
                            kitchenOrder.setSources(sources);
                            // A paper width of "80" selects 80 and any other value, null included,
                            // selects 57.
                            int paperWidthInt = "80".equals(tmpPrinter.getPaperWidth()) ? 80 : 57;
                            PrintContent pm = new PrintContent(paperWidthInt, tmpPrinter.getIsBeep());
                            PrintFormatFactoryV2 printFormatV2 = new PrintFormatFactoryV2();
                            List<String> printDataListV2 = printFormatV2.getPrintFormat(kitchenOrder, paperWidthInt);
                            if (printDataListV2 == null) {
                                return;
                            }
                            pm.setNewPrintFormatList(printDataListV2);
                            // Each ticket is formatted into text lines by PrintFormatFactoryV2 and
                            // stored as its own task under the order's autoid.
                            savePrintTask(tmpPrinter, pm, order.getAutoid());
                        }

                    } else {
                        // 打印的总单数n和当前单数i
                        KitchenOrderPrintEvent kitchenOrder = new KitchenOrderPrintEvent(order, sortPrintList.get(0), printType);
                        kitchenOrder.setPrinter(tmpPrinter);
                        kitchenOrder.setSources(sources);
                        int paperWidthInt = "80".equals(tmpPrinter.getPaperWidth()) ? 80 : 57;
                        PrintContent pm = new PrintContent(paperWidthInt, tmpPrinter.getIsBeep());
                        PrintFormatFactoryV2 printFormatV2 = new PrintFormatFactoryV2();
                        List<String> printDataListV2 = printFormatV2.getPrintFormat(kitchenOrder, paperWidthInt);
                        if (printDataListV2 == null) {
                            return;
                        }
                        pm.setNewPrintFormatList(printDataListV2);
                        savePrintTask(tmpPrinter, pm, order.getAutoid());
                    }
                }
            }
        }
    }

    /**
     * 不分单且分张
     *
     * @param item
     * @param notSplits
     */
    private void getSigleNotSplit(Item item, List<Item> notSplits) {
        //不分单分张 如果数量是1 或者是称重 不需要拆分
        if (item.getBuyConut() > 1 && item.getIsWeight() != 1) {
            // The loop runs while i is below the double count, so a count of 3 gives three
            // quantity-1 clones and 2.5 also gives three (i = 0, 1, 2); weighed items and counts
            // of at most 1 are added whole.
            for (int i = 0; i < item.getBuyConut(); i++) {
                try {
                    Item buConut = (Item) item.clone();
                    buConut.setBuyConut(1.0);
                    notSplits.add(buConut);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            notSplits.add(item);
        }
    }

    /**
     * 分单不分张
     *
     * @param sortPrintList
     * @param item
     */
    private void getNotSigleSplit(List<List<Item>> sortPrintList, Item item) {
        // Any non-zero set flag splits by details: each detail becomes its own one-item ticket, so
        // a set with three details gives three tickets.
        if (item.getIsPackageGoods() != 0) {
            // 将套餐商品中的单品列表拆分出来 形成一个新的菜品和列表
            List<Item> splitPackageGoods = getSplitPackageGoods(item);
            for (Item splitPackageItem : splitPackageGoods) {
                List<Item> tmpItems = new ArrayList<>();
                tmpItems.add(splitPackageItem);
                sortPrintList.add(tmpItems);
            }
        } else {
            List<Item> tmpItems = new ArrayList<>();
            tmpItems.add(item);
            sortPrintList.add(tmpItems);
        }
    }
    /**
     * 分张分单
     *
     * @param info
     * @param singleSplit
     * @param printList
     * @param notSplits
     */
    private void getSingleSplit(Item info, int singleSplit, List<List<Item>> printList, List<Item> notSplits) {
        // 非称重
        if (info.getIsWeight() != 1) {
            // Set meals are first cut into one clone per detail, each keeping the set's count;
            // each clone is then cut into units.
            if (info.getIsPackageGoods() != 0) {
                List<Item> splitPackageGoods = getSplitPackageGoods(info);
                for (Item splitPackageItem : splitPackageGoods) {
                    // 拆成一个个的单品 再进行分裂  按照商品分张
                    if (singleSplit == 0) {
                        List<Item> itmes = new ArrayList<>();
                        for (int num = 0; num < splitPackageItem.getBuyConut(); num++) {
                            try {
                                Item itemClone = (Item) splitPackageItem.clone();
                                itemClone.setBuyConut(1.0);
                                itmes.add(itemClone);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (itmes.size() > 0) {
                            printList.add(itmes);
                        }
                    } else {
                        // 按照数量
                        for (int num = 0; num < splitPackageItem.getBuyConut(); num++) {
                            try {
                                List<Item> itmes = new ArrayList<>();
                                Item itemClone = (Item) splitPackageItem.clone();
                                itemClone.setBuyConut(1.0);
                                itmes.add(itemClone);
                                if (itmes.size() > 0) {
                                    printList.add(itmes);
                                }
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                // Plain items test for 1, so values other than 0 and 1 act like 0 here but like 1
                // for set meals; e.g. count 3 with 1 gives three tickets, and with 0 one ticket of
                // three quantity-1 lines.
                if (singleSplit == 1) {
                    // 按照数量
                    for (int i = 0; i < info.getBuyConut(); i++) {
                        List<Item> itmes = new ArrayList<>();
                        try {
                            Item itemClone = (Item) info.clone();
                            itemClone.setBuyConut(1.0);
                            itmes.add(itemClone);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        if (itmes.size() > 0) {
                            printList.add(itmes);
                        }
                    }
                } else {
                    // 按照商品分张
                    List<Item> itmes = new ArrayList<>();
                    for (int i = 0; i < info.getBuyConut(); i++) {
                        try {
                            Item itemClone = (Item) info.clone();
                            itemClone.setBuyConut(1.0);
                            itmes.add(itemClone);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (itmes.size() > 0) {
                        printList.add(itmes);
                    }
                }
            }
        } else {
            // Weighed items are never cut into units; the item itself, not a clone, forms one
            // ticket.
            List<Item> shuzi = new ArrayList<>();
            shuzi.add(info);
            printList.add(shuzi);
        }
    }


    /**
     * 将套餐沿着子单品进行拆分
     *
     * @param item
     * @return
     */
    private List<Item> getSplitPackageGoods(Item item) {
        // Each clone of the set meal gets a new list holding one of the set's details; the detail
        // objects themselves are not cloned.
        List<Item> splitItems = new ArrayList<>();
        List<GroupPackageItem> details = item.getItemDetails();
        for (GroupPackageItem detail : details) {
            // 将每个子商品浅拷贝形成新的商品
            try {
                List<GroupPackageItem> packageItems=new ArrayList<>();
                Item splitItem = (Item) item.clone();
                packageItems.add(detail);
                splitItem.setItemDetails(packageItems);
                splitItems.add(splitItem);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return splitItems;
    }


    /**
     * 根据自定义打印名称取到打印机对象
     */
    private BoxPrintPrinter getPrinter4Name(String printName, List<BoxPrintPrinter> lists) {

        // Returns the first printer whose custom name equals printName, or null when none does.
        for (BoxPrintPrinter printer : lists) {
            if (printer.getCustomPrintName().equals(printName)) {
                return printer;
            }
        }
        return null;
    }

    /**
     * 保存打印任务
     */
    private synchronized boolean savePrintTask(BoxPrintPrinter printer, PrintContent pm, Long autoid) {
        // Stores a kitchen ticket as a task with status "0" and sticker flag 0, the printer's
        // names, receipt type and print type, and the ticket serialised as JSON; a null autoid is
        // stored as order id 0.
        BoxPrintTask boxPrintTask = new BoxPrintTask();
        Date d = new Date();
        boxPrintTask.setCreateTime(d);
        boxPrintTask.setUpdateTime(d);
        boxPrintTask.setPrinterName(printer.getPrinterName());
        boxPrintTask.setCustomPrinterName(printer.getCustomPrintName());
        boxPrintTask.setMachineId(BaseApp.getInstance().getConfigXml().getMachineId());
        boxPrintTask.setPrintStatus("0");
        boxPrintTask.setReceiptCode(printer.getReceiptType());
        boxPrintTask.setPrintType(printer.getPrintType());
        String json = JSONObject.toJSONString(pm);
        boxPrintTask.setDataSource(json);
        boxPrintTask.setIsSticker(0);
        if (autoid == null) {
            boxPrintTask.setOrderId(0L);
        } else {
            boxPrintTask.setOrderId(autoid);
        }
        // A save exception is printed and reported as false.
        try {
            return IManager.ManagerFactory.getService(PrintTaskBiz.class).saveBoxPrintTask(boxPrintTask);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 保存贴纸打印任务
     *
     * @param tmpPrinter  对应的打印机
     * @param items       菜品信息
     * @param order       订单信息
     */

    private boolean savePrintTask4Sticker(BoxPrintPrinter tmpPrinter, List<Item> items, Order order) {
        synchronized (this) {
            List<Item> itemStickers = new ArrayList<>();// 打印项
            // 判断是否是普通订单
            if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
                items = ItemSortHelper.orderItemSort(items, true);
            }
            for (Item info : items) {
                String name = info.getGoodsDesc() + info.getPropdesc();// 退菜不打印贴纸
                // Items whose description plus properties contain either marker string, or that
                // are flagged as returned, get no sticker.
                if (name.contains("\u9000 \u83dc") || name.contains("\u9000\u83dc") || info.getIsBack() == 1 ) {
                    continue;
                }
                // Each unit gets its own sticker item with a new guid and the property price
                // divided by the count; e.g. count 2 and property price 4.0 give two items of
                // count 1 and property price 2.0; weighed items and counts of at most 1 stay one
                // item.
                if (info.getBuyConut() > 1 && 1 != info.getIsWeight()) {
                    // 数量大于1时拆分成一个个的
                    for (int i = 0; i < info.getBuyConut(); i++) {
                        try {
                            Item item = (Item) info.clone();
                            item.setPropPrice(DoubleUtil.div(item.getPropPrice(), item.getBuyConut()));
                            item.setBuyConut(1.0);
                            item.setItemGuid(MyUtil.getUUId());
                            itemStickers.add(item);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    itemStickers.add(info);
                }
            }

            try {
                NorlaRixLogger.getLogger().logService("KitchenFilterUtil$savePrintTask4Sticker", BaseApp.gson.toJson(itemStickers));
            } catch (Exception e) {
                NorlaRixLogger.getLogger().logService("KitchenFilterUtil$savePrintTask4Sticker", e.getMessage());
            }

            // buyConut here is the number of sticker units, not a goods quantity; every sticker
            // gets it as its total and innerCount as its 1-based place, e.g. 3 of 3.
            int buyConut = itemStickers.size();
            if (buyConut > 0) {
                // A stored take_code_ts above 0 switches each sticker's date to the shorter format
                // without year and seconds.
                int takeCodetx = SpUtil.getInt("take_code_ts", 0);//取单号显示时分秒
                for (int innerCount = 1; innerCount <= buyConut; innerCount++) {
                    Item stickerInfo = itemStickers.get(innerCount - 1);
                    // 套餐商品取子项商品
                    StickerPrintEntity sticker = null;
                    String shopName = BaseApp.getInstance().getConfigXml().getSecondShopName();
                    String OrderSeq = MyUtil.getOrderSeqType().format(order.getOrderSeq());
                    StringBuilder stringBuilder = new StringBuilder();
                    // The text "null" is treated like an empty value for both the description and
                    // the property part.
                    if (!TextUtils.isEmpty(stickerInfo.getGoodsDesc()) && !TextUtils.equals("null", stickerInfo.getGoodsDesc())) {
                        stringBuilder.append(stickerInfo.getGoodsDesc());
                    }
                    if (!TextUtils.isEmpty(stickerInfo.getPropdesc()) && !TextUtils.equals("null", stickerInfo.getPropdesc())) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(" ");
                        }
                        stringBuilder.append(stickerInfo.getPropdesc());
                    }

                    // A set meal with details gets one sticker per detail, all sharing the unit's
                    // innerCount and told apart by ck counting from 1; each shows the whole item's
                    // price.
                    if (ItemHelper.INSTANCE.isPackage(stickerInfo) && stickerInfo.getItemDetails() != null && stickerInfo.getItemDetails().size()>0) {
                        // 套餐 明细
                        int ck = 0;
                        for (GroupPackageItem groups : stickerInfo.getItemDetails()) {
                            ck++;
                            String propTotalDesc = "";
                            if (!TextUtils.isEmpty(groups.getPropTotalDesc()) && !TextUtils.equals("null", groups.getPropTotalDesc())) {
                                propTotalDesc = groups.getPropTotalDesc();
                            }
                            sticker = new StickerPrintEntity(shopName, OrderSeq, order.getOuterSupportId(), groups.getGoodsName(), propTotalDesc, computationOrderPrice(stickerInfo), buyConut, innerCount, ck, DateUtils.formatDate(order.getOrderDate(), takeCodetx > 0 ? "MM.dd HH:mm" : "yyyy.MM.dd HH:mm:ss"));
                            // Weighed items override the sticker's count with the detail's own
                            // count.
                            if (1 == stickerInfo.getIsWeight()) {
                                sticker.setBuyCount(groups.getBuyConut());
                            }
                            // 订单来源
                            sticker.setInvokeSource(order.getInvokeSource());
                            // 用餐类型
                            sticker.setOrderType(order.getOrderType());
                            // 取餐码
                            sticker.setTakeMealCode(order.getTakeMealCode());
                            // 台位号
                            sticker.setTableNum(order.getTableNum());
                            sticker.setTableUid(order.getTableUid());
                            // 预约订单就餐时间
                            sticker.setReachTime(order.getReachTime());
                            // 是否打印价格
                            sticker.setIsPrintPrice(tmpPrinter.getStickerPrintPrice());
                            // 贴纸配置, 大小
                            sticker.setStickerSize(tmpPrinter.getStickerPayperSize());
                            // 贴纸打印方向
                            sticker.setStickerDirection(tmpPrinter.getPrintDirection());
                            // 不管贴纸打印机连接了没有，保存任务
                            stickerInfo.setItemGuid(MyUtil.getUUId());
                            // The item guid is renewed before each detail's task, so every detail
                            // sticker task gets its own guid.
                            savePrintTask4Sticker(tmpPrinter, sticker, order.getAutoid(), order.getOrderNum(), stickerInfo.getItemGuid());
                        }
                    } else {
                        // Plain items use the name with spec plus the joined description and
                        // property text.
                        sticker = new StickerPrintEntity(shopName, OrderSeq, order.getOuterSupportId(), stickerInfo.getGoodsNameAndSpec(), stringBuilder.toString(), computationOrderPrice(stickerInfo), buyConut, innerCount, DateUtils.formatDate(order.getOrderDate(), takeCodetx > 0 ? "MM.dd HH:mm" : "yyyy.MM.dd HH:mm:ss"));
                        if (1 == stickerInfo.getIsWeight()) {
                            sticker.setBuyCount(stickerInfo.getBuyConut());
                        }
                        // 订单来源
                        sticker.setInvokeSource(order.getInvokeSource());
                        // 用餐类型
                        sticker.setOrderType(order.getOrderType());
                        // 取餐码
                        sticker.setTakeMealCode(order.getTakeMealCode());
                        // 台位号
                        sticker.setTableNum(order.getTableNum());
                        sticker.setTableUid(order.getTableUid());
                        // 预约订单就餐时间
                        sticker.setReachTime(order.getReachTime());
                        sticker.setIsPrintPrice(tmpPrinter.getStickerPrintPrice());
                        // 贴纸配置, 大小
                        sticker.setStickerSize(tmpPrinter.getStickerPayperSize());
                        // 贴纸打印方向
                        sticker.setStickerDirection(tmpPrinter.getPrintDirection());
                        // 不管贴纸打印机连接了没有，保存任务
                        savePrintTask4Sticker(tmpPrinter, sticker, order.getAutoid(), order.getOrderNum(), stickerInfo.getItemGuid());
                    }
                }
            }
            // Returns false in every case.
            return false;
        }
    }

    /**
     * 保存贴纸打印任务
     *
     * @param tmpPrinter 贴纸打印机
     * @param stickerPm  贴纸
     * @param autoid     订单ID
     */
    private synchronized boolean savePrintTask4Sticker(BoxPrintPrinter tmpPrinter, StickerPrintEntity stickerPm, Long autoid, String orderNum, String myuiid) {
        // Fills the same task fields as savePrintTask, but wraps the sticker in PrintContent, sets
        // the sticker flag to 1 and also stores the order number and an item guid.
        BoxPrintTask boxPrintTask = new BoxPrintTask();
        Date d = new Date();
        boxPrintTask.setCreateTime(d);
        boxPrintTask.setUpdateTime(d);
        boxPrintTask.setPrinterName(tmpPrinter.getPrinterName());
        boxPrintTask.setCustomPrinterName(tmpPrinter.getCustomPrintName());
        boxPrintTask.setMachineId(BaseApp.getInstance().getConfigXml().getMachineId());
        boxPrintTask.setPrintStatus("0");
        boxPrintTask.setReceiptCode(tmpPrinter.getReceiptType());
        boxPrintTask.setPrintType(tmpPrinter.getPrintType());

        int paperWidthInt;
        if ("80".equals(tmpPrinter.getPaperWidth())) {
            paperWidthInt = 80;
        } else {
            paperWidthInt = 57;
        }
        PrintContent printContent = new PrintContent(paperWidthInt, tmpPrinter.getIsBeep(), stickerPm);
        String json = JSONObject.toJSONString(printContent);
        boxPrintTask.setDataSource(json);
        boxPrintTask.setIsSticker(1);
        if (autoid == null) {
            boxPrintTask.setOrderId(0L);
        } else {
            boxPrintTask.setOrderId(autoid);
        }
        // An empty guid is replaced by a new UUID, so every sticker task carries one.
        boxPrintTask.setItemGuId(TextUtils.isEmpty(myuiid) ? MyUtil.getUUId() : myuiid);
        boxPrintTask.setOrderNum(orderNum);
        try {
            return IManager.ManagerFactory.getService(PrintTaskBiz.class).saveBoxPrintTask(boxPrintTask);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the item's buy price from ItemPriceHelper and hands it, multiplied by 100, to
     * DoubleUtil.div with divisor 100 and 2 as third argument; e.g. 12.5 goes in as 1250.
     */
    private double computationOrderPrice(Item stickerInfo) {
        double goodPrice = 0;
        goodPrice = ItemPriceHelper.calcItemBuyPrice(stickerInfo);

        return DoubleUtil.div(DoubleUtil.add(goodPrice, 0d) * 100, 100, 2);
    }

    /***************************************************** 扣头过滤 end **********************************************************/
}
