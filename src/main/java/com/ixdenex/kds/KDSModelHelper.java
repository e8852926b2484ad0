/*
 * Turns POS orders and print events into request models for KDS clients and sends them.
 * sendKdsData checks the event type and builds the matching model: a table switch, a wait or urge
 * call, a returned-dish order, a new order or a split merge. It hands that model to
 * KdsKitchenLocalHttpService, and does nothing when no KDS client is alive. createOrderModel walks
 * the order's items and skips system goods. It expands each package into one Good per child dish
 * through packageItem2Goods and maps single items through item2Good, then fills in the table label
 * and order source. good2Item maps a Good back to an Item, using the package parent's fields when
 * mealId is set.
 */
package com.ixdenex.kds;

import android.text.TextUtils;

import com.norlarix.remote.kds.main.ChangeWaitingRequestModel;
import com.norlarix.remote.kds.main.MergeOrderRequesetModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel.Good;
import com.norlarix.remote.kds.main.UrgingVegetablesRequestModel;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.KdsItemStateModle;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kds.impl.KdsKitchenLocalHttpService;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.print.inner.event.impl.BackGoodReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.ReminderPrintEvent;
import com.ixdenex.print.inner.event.impl.ShiftMenuEvent;
import com.ixdenex.print.inner.event.impl.TableChangePrintEvent;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * kds model工具
 */
public class KDSModelHelper {

    /**
     * 发送数据给kds、订单
     *
     * @param event
     */
    public static void sendKdsData(IPrintEvent event) {
        // The class-level lock means events from different threads are built and sent one after
        // another, so their order lookups and sends never interleave.
        synchronized (KDSModelHelper.class) {//加同步锁
            if (BaseApp.getInstance().appAllAliveKdsKitchenClient.size() == 0) {//无在线KDS客户端
                return;
            }
            if (event instanceof ShiftMenuEvent) {//转台
                KdsKitchenLocalHttpService.sendDataToKds(createSwitchModle((ShiftMenuEvent) event));
            } else if (event instanceof ReminderPrintEvent) {//催菜等叫
                // Type 1 sends a waiting model that carries only the order number; every other
                // type is sent as an urge.
                if (1 == ((ReminderPrintEvent) event).getType()) {
                    KdsKitchenLocalHttpService.sendDataToKds(createWaitUpModel(((ReminderPrintEvent) event).getOrder()));
                } else {
                    KdsKitchenLocalHttpService.sendDataToKds(createUrginModel(((ReminderPrintEvent) event).getOrder()));
                }
            } else if (event instanceof BackGoodReceiptPrintEvent) {//退菜
                PushOrderRequestModel orderModle = createOrderModel(((BackGoodReceiptPrintEvent) event).getOrder());
                // Paid orders (payStatus 1) skip this filter and send every good, provided the
                // list is non-empty.
                if (orderModle.payStatus != 1) {
                    Iterator<Good> iterator = orderModle.goods.iterator();
                    List<Good> temp = new ArrayList<>();
                    while (iterator.hasNext()) {
                        Good good = iterator.next();
                        // On unpaid orders, goods with isPrint 1 are dropped. The first
                        // non-printed good in the returned state stops the scan and sends the
                        // full, unfiltered model. Example: [A printed, B returned] sends A and B,
                        // while [A printed, C normal] sends only C.
                        if (good.isPrint == 1) {
                            temp.add(good);
                        } else if (good.state.equals("已退菜")) {
                            KdsKitchenLocalHttpService.sendDataToKds(orderModle);
                            return;
                        }
                    }
                    // Removal waits until the scan ends, so the early return above still sends the
                    // complete list.
                    orderModle.goods.removeAll(temp);
                }
                // If every good was printed, nothing is sent.
                if (orderModle.goods.size() != 0) {
                    KdsKitchenLocalHttpService.sendDataToKds(orderModle);
                }
            } else if (event instanceof TableChangePrintEvent) {//入台 拆台
                if (((TableChangePrintEvent) event).getType() == 0) {//添加
                    Order order = ((TableChangePrintEvent) event).getOrder();
                    if (order != null) {
                        KdsKitchenLocalHttpService.sendDataToKds(createOrderModel(order));
                    }
                } else {//拆台
                    KdsKitchenLocalHttpService.sendDataToKds(createMergeModel((TableChangePrintEvent) event));
                }
            }
        }
    }

    /**
     * 创建订单model
     *
     * @return
     */
    public static PushOrderRequestModel createOrderModel(Order o) {
        // A null order yields null rather than an empty model.
        if (o != null) {
            PushOrderRequestModel orderModle = new PushOrderRequestModel();
            List<Good> goods = new ArrayList<>();
            // Pay status is read once and copied onto the model and onto every Good built below.
            int payStatus = o.getPayStatus();
            if (o.getItems() != null && o.getItems().size() > 0) {
                for (Item item : o.getItems()) {
                    // System goods never reach the KDS.
                    if (ItemHelper.isSystemGoods(item)) {//系统商品
                        continue;
                    }
                    // A package adds several Goods, one per child dish, while a single item adds
                    // exactly one.
                    if (ItemHelper.isPackage(item)) {//套餐
                        goods.addAll(packageItem2Goods(item, o.getOrderNum(), payStatus));
                    } else {//单品
                        goods.add(item2Good(item, o.getOrderNum(), payStatus));
                    }
                }
            }
            List<String> demands = new ArrayList<>();
            // demands always holds exactly one entry, which is an empty string when the order has
            // no note.
            demands.add(!TextUtils.isEmpty(o.getNote()) ? o.getNote() : "");
            orderModle.id = o.get_id();
            orderModle.demands = demands;
            orderModle.payStatus = payStatus;
            orderModle.orderNum = o.getOrderNum();
            // isOut equal to 1 selects the take-away label; any other value selects dine-in.
            orderModle.type = getOrderType(1 == o.getIsOut());
            orderModle.goods = goods;
            setKdsTableNum(orderModle, o);

            getOrderSource(o, orderModle);
            return orderModle;
        }
        return null;
    }

    public static void getOrderSource(Order o, PushOrderRequestModel orderModle) {
        // Paid normal orders get the fixed code 721. Every other order, including an unpaid normal
        // one, sends its outer support ID narrowed to int.
        if (o.getOuterSupportId() == PayOrderUtil.OrderModel.NORMAL_ORDER && o.getPayStatus() == 1) {//正常支付的订单
            orderModle.orderSource = 721;
        } else {
            orderModle.orderSource = (int) o.getOuterSupportId();
        }
    }

    /**
     * Picks the table label in priority order: table number first, then the formatted order
     * sequence when there is no location card, else the location-card prefix plus the card code.
     * Example: table "A3" with CTR_DINNER_GUI 0 gives the card-number label followed by "A3"; with
     * CTR_DINNER_GUI 1 it gives just "A3".
     */
    public static void setKdsTableNum(PushOrderRequestModel orderModle, Order o) {
        String berthCode = o.getLocation_card();
        String tableNum = o.getTableNum();
        if (!TextUtils.isEmpty(o.getTableNum())) { //桌号
            orderModle.tableNum = (BaseApp.getInstance().getMachineDetail().getCTR_DINNER_GUI() == 1 ? "" : StringXmlUtil.getInstance().getString(R.string.text_card_num2)) + tableNum;
        } else if (StringUtils.isBlank(berthCode)) { // 流水号
            orderModle.tableNum = MyUtil.getOrderSeqType().format(o.getOrderSeq());
        } else {// 位置牌
            orderModle.tableNum = StringXmlUtil.getInstance().getString(R.string.kds_location_deliver) + berthCode;
        }
    }

    /**
     * Builds a waiting model carrying only the order number; a null order gives null.
     */
    private static ChangeWaitingRequestModel createWaitUpModel(Order o) {
        if (o != null) {
            return new ChangeWaitingRequestModel(o.getOrderNum());
        }
        return null;
    }

    /**
     * Builds an urge model carrying only the order number; a null order gives null.
     */
    private static UrgingVegetablesRequestModel createUrginModel(Order o) {
        if (o != null) {
            return new UrgingVegetablesRequestModel(o.getOrderNum());
        }
        return null;
    }

    /**
     * Looks up both orders by number through OrderBiz and returns a two-entry list, old order
     * first and new order second. A lookup that returns null leaves a null entry, because
     * createOrderModel returns null for it.
     */
    private static List<PushOrderRequestModel> createSwitchModle(ShiftMenuEvent shiftMenu) {
        if (shiftMenu != null) {
            List<PushOrderRequestModel> models = new ArrayList<>();
            Order oldOrder = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(shiftMenu.getOldOrderNum());
            Order newOrder = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(shiftMenu.getOrderNum());
            models.add(createOrderModel(oldOrder));
            models.add(createOrderModel(newOrder));
            return models;
        }
        return null;
    }

    private static MergeOrderRequesetModel createMergeModel(TableChangePrintEvent tableChangePrint) {
        // Pairs the before order number with the full model of the changed order; returns null
        // when the changed order is not found.
        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(tableChangePrint.getAddTable().getChangedOrderNum());
        if (order != null) {
            MergeOrderRequesetModel model = new MergeOrderRequesetModel();
            model.orderNum = tableChangePrint.getAddTable().getBeforeOrderNum();
            model.orderRequestModel = KDSModelHelper.createOrderModel(order);
            return model;
        }
        return null;
    }


    /**
     * Copies one non-package Item onto a Good. Description, property text and remark are added to
     * demands in that order, and empty ones are skipped.
     */
    public static Good item2Good(Item item, String orderNum, int payStatus) {
        if (item != null) {
            Good good = new Good();
            good.id = item.getGoodsId();
            good.itemId = item.get_id();
            good.orderId = item.getOid();
            good.orderNum = orderNum;
            good.payStatus = payStatus;
            good.name = item.getGoodsNameAndSpec();

            List<String> demands = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getGoodsDesc())) {
                demands.add(item.getGoodsDesc());
            }
            if (!TextUtils.isEmpty(item.getPropdesc())) {
                demands.add(item.getPropdesc());
            }
            if (!TextUtils.isEmpty(item.getGoodsRemark())) {
                demands.add(item.getGoodsRemark());
            }
            good.demands = demands;
            // The buy count is narrowed from double to float.
            good.count = (float) item.getBuyConut();
            good.state = getGoodsStateToKds(item);
            good.type = getGoodsType(item);
            good.price = item.getBuyPrice();
            good.isWeigh = (item.getIsWeight() == 1);
            // Spec and unit both take the item's type value.
            good.spec = item.getType();
            good.unit = item.getType();
            good.cupboardNum = item.getCupboardNum();
            good.isPrint = item.getIsPrint();
            //该商品以打印类型作为设备号
            if (item.getGoodsId() == (long) 70778948) {
                good.deviceNum = item.getPrintType();
            }
            return good;
        }
        return null;
    }

    /**
     * 套餐转换
     *
     * @param item package order item
     * @return
     */
    public static ArrayList<Good> packageItem2Goods(Item item, String orderNum, int payStatus) {
        // item must be non-null, since it is read before any check. The parent count is truncated
        // to int, so a count of 2.5 becomes 2.
        long goodsId = item.getGoodsId();
        long itemId = item.get_id();
        String goodsName = item.getGoodsNameAndSpec();
        int count = (int) item.getBuyConut();
        int isPrint = item.getIsPrint();
        // This one list is shared as mealDemands by every child Good built below.
        List<String> demands = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getGoodsDesc())) {
            demands.add(item.getGoodsDesc());
        }
        if (!TextUtils.isEmpty(item.getPropdesc())) {
            demands.add(item.getPropdesc());
        }
        if (!TextUtils.isEmpty(item.getGoodsRemark())) {
            demands.add(item.getGoodsRemark());
        }

        ArrayList<Good> goldsList = new ArrayList<>();
        //按商品ID查套餐子菜
        if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
            List<GroupPackageItem> packageItems = ObjConvertHelper.findPackageGoods(item.getGoodsId());
            // Replaces the passed item's details with the lookup result, even when that result is
            // null, so the caller's Item is changed as a side effect.
            item.setItemDetails(packageItems);
            if (packageItems != null && packageItems.size() > 0) {
                // The state map is keyed by the child goods ID as a string, which is why the
                // lookup below uses id + "".
                Map<String, KdsItemStateModle> stateModleMap = KdsItemHelper.getPackageGoodChildState(item, packageItems);
                for (GroupPackageItem groupPackageItem : packageItems) {
                    Good packageGang = new Good();
                    packageGang.isPrint = isPrint;
                    packageGang.mealId = goodsId;
                    packageGang.mealItemId = itemId;
                    packageGang.setMealName = goodsName;
                    packageGang.payStatus = payStatus;
                    packageGang.mealCount = count;
                    packageGang.mealDemands = demands;
                    packageGang.id = groupPackageItem.getGoodsId();
                    // A child with a null _id is sent with itemId 0.
                    packageGang.itemId = groupPackageItem.get_id() != null ? groupPackageItem.get_id() : 0;
                    packageGang.orderId = item.getOid();
                    packageGang.orderNum = orderNum;
                    packageGang.name = groupPackageItem.getGoodsName();
                    packageGang.demands = new ArrayList<>();
                    // Child count is the child's per-package count times the truncated parent
                    // count; for example, 2 per package with a parent count of 3 gives 6.
                    packageGang.count = groupPackageItem.getBuyConut().floatValue() * count;
                    // The parent's returned flag wins, then the parent's standby flag, and only
                    // then the child's own production state from the map.
                    if (item.getIsBack() == 1) {
                        packageGang.state = "已退菜";
                    } else if (1 == item.getStandBy()) {
                        packageGang.state = "等叫";
                    } else {
                        KdsItemStateModle tempModle = stateModleMap.get(packageGang.id + "");
                        packageGang.state = KdsItemHelper.getGoodsState(tempModle);
                    }
                    // The dine-in or take-away type comes from the parent item, so all children
                    // share it.
                    packageGang.type = getGoodsType(item);
                    packageGang.price = groupPackageItem.getBuyPrice();
                    packageGang.isWeigh = (groupPackageItem.getIsWeight() == 1);
                    // In the definition branch, the child's property text becomes spec and unit
                    // and its demands stay empty.
                    packageGang.spec = !TextUtils.isEmpty(groupPackageItem.getPropTotalDesc()) ? groupPackageItem.getPropTotalDesc() : "";
                    packageGang.unit = !TextUtils.isEmpty(groupPackageItem.getPropTotalDesc()) ? groupPackageItem.getPropTotalDesc() : "";
                    goldsList.add(packageGang);
                }
            }
        } else { //按订单明细查套餐子菜
            List<GroupPackageItem> packageItems = ObjConvertHelper.findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), item.getOrderNum());
            item.setItemDetails(packageItems);
            if (packageItems != null && packageItems.size() > 0) {
                Map<String, KdsItemStateModle> stateModleMap = KdsItemHelper.getPackageGoodChildState(item, packageItems);
                for (GroupPackageItem groupPackageItem : packageItems) {

                    Good packageGang = new Good();
                    packageGang.isPrint = isPrint;
                    packageGang.mealId = goodsId;
                    packageGang.mealItemId = itemId;
                    packageGang.setMealName = goodsName;
                    packageGang.payStatus = payStatus;
                    packageGang.mealCount = count;
                    packageGang.mealDemands = demands;
                    packageGang.id = groupPackageItem.getGoodsId();
                    packageGang.itemId = groupPackageItem.get_id() != null ? groupPackageItem.get_id() : 0;
                    packageGang.orderId = item.getOid();
                    packageGang.orderNum = orderNum;
                    packageGang.name = groupPackageItem.getGoodsName();
                    // In the order-detail branch, the property text goes into demands instead, and
                    // spec and unit come from the size type.
                    List<String> demandDetail = new ArrayList<>();
                    if (!TextUtils.isEmpty(groupPackageItem.getPropTotalDesc())) {
                        demandDetail.add(groupPackageItem.getPropTotalDesc());
                    }
                    packageGang.demands = demandDetail;
                    packageGang.count = groupPackageItem.getBuyConut().floatValue() * packageGang.mealCount;
                    if (item.getIsBack() == 1) {
                        packageGang.state = "已退菜";
                    } else if (1 == item.getStandBy()) {
                        packageGang.state = "等叫";
                    } else {
                        KdsItemStateModle tempModle = stateModleMap.get(packageGang.id + "");
                        packageGang.state = KdsItemHelper.getGoodsState(tempModle);
                    }
                    packageGang.type = getGoodsType(item);
                    packageGang.price = groupPackageItem.getBuyPrice();
                    packageGang.isWeigh = (groupPackageItem.getIsWeight() == 1);
                    packageGang.spec = !TextUtils.isEmpty(groupPackageItem.getSizeType()) ? groupPackageItem.getSizeType() : "";
                    packageGang.unit = !TextUtils.isEmpty(groupPackageItem.getSizeType()) ? groupPackageItem.getSizeType() : "";
                    goldsList.add(packageGang);
                }
            }
        }
        return goldsList;
    }

    /**
     * A mealId of 0 marks a single dish. Otherwise the parent package Item is rebuilt from the
     * meal fields, so every child of one package maps to the same parent.
     */
    public static Item good2Item(Good good) {
        if (good != null) {
            if (good.mealId == 0) {
                Item item = new Item();
                item.setGoodsId(good.id);
                item.set_id(good.itemId);
                item.setGoodsName(good.name);
                // Going through the float's string avoids widening error: 1.1f becomes "1.1" and
                // then 1.1, not 1.100000023841858.
                item.setBuyConut(new BigDecimal(good.count + "").doubleValue());
                return item;
            } else {
                Item item = new Item();
                item.setGoodsId(good.mealId);
                item.set_id(good.mealItemId);
                item.setGoodsName(good.setMealName);
                item.setBuyConut(new BigDecimal(good.mealCount + "").doubleValue());
                return item;
            }
        }
        return null;
    }

    /**
     * 获取菜状态
     *
     * @param itemBean
     * @return
     */
    private static String getGoodsStateToKds(Item itemBean) {
        // Returned takes priority over standby, and standby over the production status.
        if (1 == itemBean.getIsBack()) {
            return "已退菜";//已退菜
        } else if (1 == itemBean.getStandBy()) {
            return "等叫";//等叫
        } else {
            return KdsItemHelper.getGoodsState(itemBean.getProductionStatus());//制作状态
        }
    }

    /**
     * 商品类型 堂食/外带
     *
     * @param itemBean
     * @return
     */
    private static String getGoodsType(Item itemBean) {
        // Take-away is decided per item by ItemHelper.isPackItem, independently of the order's own
        // isOut flag.
        return ItemHelper.isPackItem(itemBean) ? "外带" : "堂食";
    }

    /**
     * 堂食/外带
     *
     * @param isOut
     * @return
     */
    public static String getOrderType(boolean isOut) {
        return isOut ? "外带" : "堂食";
    }
}
