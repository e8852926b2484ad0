/*
 * Keeps kitchen display production counts for order items and sends each change on to other
 * screens and services. A plain item's productionStatus holds JSON for one KdsItemStateModle with
 * start, production and served counts. A package item's productionStatus holds JSON for a map from
 * child goods id to such a model. The start, served and cancel handlers route each incoming good
 * through updateItemProductionStatusById or updatePackageGoodProductionStatusByIds, which move
 * quantity between the three counts through the save*State methods and persist the JSON.
 * refreshKdsCartAndRefreshPos then publishes the changed items, grouped by order id. Other methods
 * request pickup cabinet cells, report item states to H5 endpoints for scan-code and dinner
 * orders, and retire items in a batch by re-placing the order on an IO thread and showing result
 * dialogs.
 */
package com.ixdenex.kds.impl;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.kds.ServedRequestModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.kds.main.RetireRequestModel;
import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.BackRoomItem;
import com.ixdenex.base.bean.KdsItemStateModle;
import com.ixdenex.base.bean.OrderInfoListForH5;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.presenter.DishCartPresenter;
import com.ixdenex.dish.inner.utils.DishOrderHelper;
import com.ixdenex.dish.inner.widget.kds.KdsRetireResultDialog;
import com.ixdenex.kds.KDSModelHelper;
import com.ixdenex.kds.model.CupboardResponse;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.service.CabinetApiService;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.Order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Every member is static and the class holds no fields of its own. Shared state lives in the item
 * and order stores and in DishCartPresenter.retireOrderNumToGoodsMap.
 */
public class KdsItemHelper {


    /**
     * Handles the start-create action. For each good it loads the stored item, moves good.count
     * from start to production, and skips any good whose item row is missing. A null or empty list
     * returns before anything is refreshed.
     */
    public static void updateGoodItemListCreateStateAndRefreshPos(List<PushOrderRequestModel.Good> goodList) {
        if (goodList != null && goodList.size() > 0) {
            int size = goodList.size();
            PushOrderRequestModel.Good good;
            // Collects fresh Item objects that carry only an id, an order id and the new status.
            // They exist only for the refresh call at the end.
            ArrayList<Item> items = new ArrayList<>();
            Item good1;
            for (int i = 0; i < size; i++) {
                good = goodList.get(i);
                good1 = new Item();
                // A nonzero mealId marks a package child. Its counts live on the package item,
                // keyed by the child's good id, so the lookup uses mealItemId rather than itemId.
                if (good.mealId != 0) {
                    good1.set_id(good.mealItemId);
                    Item itemFromDb = IManager.ManagerFactory.getService(ItemBiz.class).findItemById(good.mealItemId);
                    if (itemFromDb == null) {
                        continue;
                    }
                    // Passing a null child list makes getPackageGoodChildState load the children
                    // from the package itself when the stored status is still empty.
                    Map<String, KdsItemStateModle> packageGoodChildState = getPackageGoodChildState(itemFromDb, null);
                    // Example: the child entry {start 2, production 0, served 0} with good.count 1
                    // becomes {start 1, production 1, served 0}, and the whole map is written back
                    // to the package row.
                    updatePackageGoodProductionStatusByIds(packageGoodChildState,good, good1, "/api/kds/order/startCreate", "制作中");
                } else {
                    good1.set_id(good.itemId);
                    Item itemFromDb = IManager.ManagerFactory.getService(ItemBiz.class).findItemById(good.itemId);
                    if (itemFromDb == null) {
                        continue;
                    }
                    updateItemProductionStatusById(good, itemFromDb, good1, "/api/kds/order/startCreate", "制作中");
                }
                // The order id is what refreshKdsCartAndRefreshPos groups the items by.
                good1.setOid(good.orderId);
                items.add(good1);
            }
            // One refresh covers the whole batch rather than one refresh per good.
            refreshKdsCartAndRefreshPos(items);
        }
    }

    /**
     * Handles cancel-served and returns true when at least one good in the list is a package
     * child. A package child resets the whole package status instead of adjusting one child. Plain
     * goods move count back out of served through saveCancleState. Each good's state field is
     * rewritten so callers can report it.
     */
    public static boolean updateGoodItemCancleState(List<PushOrderRequestModel.Good> goodList, String reason) {
        if (goodList == null || goodList.size() == 0) {
            return false;
        }
        boolean isGroupState = false;
        int size = goodList.size();
        PushOrderRequestModel.Good good;
        ArrayList<Item> items = new ArrayList<>();
        Item good1;
        for (int i = 0; i < size; i++) {
            good = goodList.get(i);
            good1 = new Item();
            if (good.mealId != 0) {
                isGroupState = true;
                good1.set_id(good.mealItemId);
                // With reason "制作中" every child is put entirely into production. Any other reason
                // clears the status, so later reads rebuild it with everything in start.
                if(reason.equals("制作中")){
                    Map<String, KdsItemStateModle> map = new HashMap<>();
                    // The children are looked up from good1, which at this point has only its id
                    // set.
                    List<GroupPackageItem> packageGoods = ObjConvertHelper.findPackageGoods(good1);
                    Item packageFromDb = IManager.ManagerFactory.getService(ItemBiz.class).findItemById(good.mealItemId);
                    // When the package row is not found, the buy count is read from good1 instead.
                    double packageCount = packageFromDb != null ? packageFromDb.getBuyConut() : good1.getBuyConut();
                    for (GroupPackageItem packageItem : packageGoods) {
                        // Each child's production count is the package buy count times the child
                        // count. The package buy count is read from the stored package item.
                        map.put(packageItem.getGoodsId() + "", new KdsItemStateModle(0.0, packageCount * packageItem.getBuyConut().doubleValue(), 0.0));
                    }
                    good1.setProductionStatus(JSON.toJSONString(map));
                    // With production checked first, these flags always yield "制作中".
                    good.state = getGoodsState(false,true,true);
                }else{
                    // An empty status is read by getPackageGoodChildState and getPackageGoodsState
                    // as everything in start.
                    good1.setProductionStatus("");
                    // With no production flag and the start flag set, these arguments always yield
                    // "初始状态".
                    good.state = getGoodsState(true,false,true);
                }
                // The package row is written under mealItemId even when the earlier lookup
                // returned null.
                IManager.ManagerFactory.getService(ItemBiz.class).updateItemProductionStatusById(good.mealItemId + "", good1.getProductionStatus());

            } else {
                good1.set_id(good.itemId);
                Item itemFromDb = IManager.ManagerFactory.getService(ItemBiz.class).findItemById(good.itemId);
                if (itemFromDb == null) {
                    continue;
                }
                // Example with reason "初始状态": stored {start 0, production 0, served 2} and count 1
                // become {start 1, production 0, served 1}.
                updateItemProductionStatusById(good, itemFromDb, good1, "/api/kds/order/cancelServed", reason);
                // The state is derived from the new counts with production checked before start.
                // For example, {start 1, production 1} gives "制作中".
                good.state = getGoodsState(JSON.parseObject(good1.getProductionStatus(), KdsItemStateModle.class),true);
            }
            good1.setOid(good.orderId);

            items.add(good1);
        }
        refreshKdsCartAndRefreshPos(items);
        return isGroupState;
    }

    /**
     * Handles the served action. It updates counts like the other handlers. It also collects, per
     * order number, a copy of each affected item with its print flags reset, and pushes each
     * collected order to the kitchen through pushKdsKitchen. For plain items the copy's buy count
     * is the sum of this batch's counts for that item; package copies keep the stored buy count.
     */
    public static void updateGoodItemServerState(List<PushOrderRequestModel.Good> goodList) {
        if (goodList != null && goodList.size() > 0) {
            int size = goodList.size();
            PushOrderRequestModel.Good good;
            ArrayList<Item> items = new ArrayList<>();
            Item good1;
            // Keyed first by order number, then by item id. Several goods for the same item in one
            // batch therefore merge into one pushed item.
            Map<String,Map<Long,Item>> pushItemListMap = new HashMap<>();

            for (int i = 0; i < size; i++) {
                good = goodList.get(i);
                // Passes the meal item id, good id and count to the group package item store
                // before the branch below, for every good in the list.
                IManager.ManagerFactory.getService(GroupPackageItemBiz.class).updateGroupPackageItemByItemId(good.mealItemId, good.id, good.count);
                good1 = new Item();
                if (good.mealId != 0) {
                    good1.set_id(good.mealItemId);
                    Item itemFromDb = IManager.ManagerFactory.getService(ItemBiz.class).findItemById(good.mealItemId);
                    if (itemFromDb == null) {
                        continue;
                    }

                    Map<Long, Item> orderItemMap = pushItemListMap.get(good.orderNum);
                    if(orderItemMap == null){
                        orderItemMap = new HashMap<>();
                        pushItemListMap.put(good.orderNum,orderItemMap);
                    }

                    Item pushItem = orderItemMap.get(good.mealItemId);
                    if(pushItem == null){
                        try {
                            // Clones the stored item so its print flags can be zeroed without
                            // changing itemFromDb, which is updated separately below.
                            pushItem = (Item) itemFromDb.clone();
                            pushItem.setIsPrint(0);
                            pushItem.setIsTransFerPrint(0);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        orderItemMap.put(good.mealItemId,pushItem);
                    }


                    // The map is mutated in place by the update call, so the loop below sees the
                    // counts after this served step.
                    Map<String, KdsItemStateModle> map = getPackageGoodChildState(itemFromDb, null);

                    String packageGoodChildState = updatePackageGoodProductionStatusByIds(map,good, good1, "/api/kds/order/servedList", "已上菜");
                    itemFromDb.setProductionStatus(packageGoodChildState);
                    // The package is reported as "已上菜" only if no child has start or production
                    // left. Example: children {A: 0/0, B: start 1} give "初始状态".
                    good.state = "已上菜";
                    for (KdsItemStateModle value : map.values()) {
                        if(value.startCount != 0.0 || value.productionCount != 0.0){
                            good.state = "初始状态";
                            break;
                        }
                    }
                } else {
                    good1.set_id(good.itemId);
                    Item itemFromDb = IManager.ManagerFactory.getService(ItemBiz.class).findItemById(good.itemId);
                    if (itemFromDb == null) {
                        continue;
                    }


                    Map<Long, Item> orderItemMap = pushItemListMap.get(good.orderNum);
                    if(orderItemMap == null){
                        orderItemMap = new HashMap<>();
                        pushItemListMap.put(good.orderNum,orderItemMap);
                    }

                    Item pushItem = orderItemMap.get(good.itemId);
                    if(pushItem == null){
                        try {
                            pushItem = (Item) itemFromDb.clone();
                            pushItem.setIsPrint(0);
                            pushItem.setIsTransFerPrint(0);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        // Example: two goods for the same item with counts 1 and 2 produce one
                        // pushed item with buy count 3 (the first good sets it, the second adds to
                        // it).
                        pushItem.setBuyConut(new BigDecimal("" + good.count).doubleValue());
                        orderItemMap.put(good.itemId,pushItem);
                    }else{
                        pushItem.setBuyConut(pushItem.getBuyConut()+new BigDecimal("" + good.count).doubleValue());
                    }


                    updateItemProductionStatusById(good, itemFromDb, good1, "/api/kds/order/servedList", "已上菜");
                }
                good1.setOid(good.orderId);

                items.add(good1);
            }
            // Screens are refreshed before the kitchen push so they reflect the new counts first.
            refreshKdsCartAndRefreshPos(items);

            if(pushItemListMap.size()>0){
                for (Map<Long, Item> value : pushItemListMap.values()) {
                    ArrayList<Item> pushItemList = new ArrayList<>(value.values());
                    // All items in one inner map came from goods with the same order number, so
                    // the first item's order number identifies the order.
                    Order orderInfoOnly = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(pushItemList.get(0).getOrderNum());
                    Order copyOrder = null;
                    try {
                        // The stored order is cloned so that setItems replaces only the copy's
                        // item list.
                        copyOrder = (Order) orderInfoOnly.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    copyOrder.setItems(pushItemList);
                    // The listener asks for no extra thread and ignores the result on both
                    // callbacks, so failures of the push are not acted on here.
                    OrderActionService.getInstance().pushKdsKitchen(copyOrder, new IOrderActionResultListener() {
                        @Override
                        public boolean isNotNeedOtherThread() {
                            return true;
                        }

                        @Override
                        public void onMainThread(Object obj) {

                        }

                        @Override
                        public void onOtherThread(Object obj) {
                        }

                    });
                }
            }

        }
    }


    /**
     * Applies the action to the child entry keyed by good.id. Because that entry belongs to the
     * caller's map, the caller sees the change. The whole map is then serialised, set on the
     * refresh item and persisted under mealItemId, and the JSON is returned.
     */
    private static String updatePackageGoodProductionStatusByIds(Map<String, KdsItemStateModle> map,PushOrderRequestModel.Good good, Item item, String action, String reason) {
        updatePackageGoodProductionStatusById(good,map.get(good.id+""), action, reason);
        String jsonMap = JSON.toJSONString(map);
        item.setProductionStatus(jsonMap);
        IManager.ManagerFactory.getService(ItemBiz.class).updateItemProductionStatusById(good.mealItemId + "", jsonMap);
        return jsonMap;
    }

    /**
     * 套餐子项数量变动，状态更新
     */
    private static String updatePackageGoodProductionStatusById(PushOrderRequestModel.Good good, KdsItemStateModle modle, String action, String reason) {
        // The action path selects the transition. Any other action string leaves the counts
        // unchanged, although the JSON is still produced.
        if (action.equals("/api/kds/order/startCreate")) {
            // The count is converted through BigDecimal built from its string form before it is
            // passed on as a double.
            saveProductionState(modle, new BigDecimal("" + good.count).doubleValue());
        } else if (action.equals("/api/kds/order/servedList")) {
            saveServedState(modle, new BigDecimal("" + good.count).doubleValue());
        } else if (action.equals("/api/kds/order/cancelServed")) {
            saveCancleState(modle, new BigDecimal("" + good.count).doubleValue(), reason);
        }
        return JSON.toJSONString(modle);
    }

    /**
     * 单品数量变动，状态更新
     */
    private static void updateItemProductionStatusById(PushOrderRequestModel.Good good, Item itemFromDb, Item item1, String action, String reason) {
        // Stored status is parsed, or built with all of the item's buy count in start when it is
        // empty. Example: buy 3 with empty status gives {3, 0, 0}; start-create with count 2 then
        // gives {1, 2, 0}.
        KdsItemStateModle modle = getKdsItemStateModle(itemFromDb.getProductionStatus(), itemFromDb.getBuyConut());
        if (action.equals("/api/kds/order/startCreate")) {
            saveProductionState(modle, new BigDecimal("" + good.count).doubleValue());
        } else if (action.equals("/api/kds/order/servedList")) {
            saveServedState(modle, new BigDecimal("" + good.count).doubleValue());
        } else if (action.equals("/api/kds/order/cancelServed")) {
            saveCancleState(modle, new BigDecimal("" + good.count).doubleValue(), reason);
        }
        String s = JSON.toJSONString(modle);
        item1.setProductionStatus(s);
        // The in-memory stored item is kept equal to the value persisted below.
        itemFromDb.setProductionStatus(s);
        // The update is keyed by good.itemId, matching the id used for the lookup in the
        // plain-item branches.
        IManager.ManagerFactory.getService(ItemBiz.class).updateItemProductionStatusById(good.itemId + "", s);
    }



    /**
     * Removes buyConut from start first, then from production, then from served. Example: {start
     * 1, production 2, served 3} retiring 4 gives start 0 with 3 left, then production 0 with 1
     * left, so served becomes 2. The input must be non-empty JSON; the caller checks this.
     */
    private static String saveRetireState(double buyConut, String productionStatus) {
        KdsItemStateModle modle = JSON.parseObject(productionStatus, KdsItemStateModle.class);
        if (modle.startCount >= buyConut) {
            modle.startCount -= buyConut;
            return JSON.toJSONString(modle);
        } else {
            double i = buyConut - modle.startCount;
            modle.startCount = 0.0;
            if (modle.productionCount >= i) {
                modle.productionCount -= i;
                return JSON.toJSONString(modle);
            } else {
                double v = i - modle.productionCount;
                modle.productionCount = 0.0;
                modle.servedCount -= v;
                return JSON.toJSONString(modle);
            }
        }
    }

    /**
     * Moves the smaller of buyConut and start into production. Example: start 1 and count 3 give
     * production +1 and start 0. Served is never touched.
     */
    private static void saveProductionState(KdsItemStateModle modle, double buyConut) {
        if (modle.startCount >= buyConut) {
            modle.startCount -= buyConut;
            modle.productionCount += buyConut;
        } else {
            modle.productionCount += modle.startCount;
            modle.startCount = 0.0;
        }
    }

    /**
     * Takes from production when it is positive, otherwise from start, and never from both in one
     * call. Example: production 1, start 2, count 2 give production 0 and served +1, while start
     * stays 2.
     */
    private static void saveServedState(KdsItemStateModle modle, double buyConut) {
        if (modle.productionCount > 0) {
            if (modle.productionCount >= buyConut) {
                modle.productionCount -= buyConut;
                modle.servedCount += buyConut;

            } else {
                modle.servedCount += modle.productionCount;
                modle.productionCount = 0.0;
            }
        } else {
            if (modle.startCount >= buyConut) {
                modle.startCount -= buyConut;
                modle.servedCount += buyConut;
            } else {
                modle.servedCount += modle.startCount;
                modle.startCount = 0.0;
            }
        }
    }

    /**
     * Moves the smaller of buyConut and served back to production for "制作中", or to start for
     * "初始状态". For any other reason that amount leaves served without being added elsewhere.
     * Example: served 1, count 2, "初始状态" give start +1 and served 0.
     */
    private static void saveCancleState(KdsItemStateModle modle, double buyConut, String reason) {
        if (modle.servedCount >= buyConut) {
            modle.servedCount -= buyConut;
            if (reason.equals("制作中")) {
                modle.productionCount += buyConut;
            } else if (reason.equals("初始状态")) {
                modle.startCount += buyConut;
            }
        } else {
            if (reason.equals("制作中")) {
                modle.productionCount += modle.servedCount;
            } else if (reason.equals("初始状态")) {
                modle.startCount += modle.servedCount;
            }
            modle.servedCount = 0.0;
        }

    }

    /**
     * Empty status means nothing has moved yet, so the whole buy count starts in start and the
     * other counts are zero.
     */
    private static KdsItemStateModle getKdsItemStateModle(String productionStatus, double buyConut) {
        KdsItemStateModle modle;
        if (TextUtils.isEmpty(productionStatus)) {
            modle = new KdsItemStateModle(buyConut, 0.0, 0.0);
        } else {
            modle = JSON.parseObject(productionStatus, KdsItemStateModle.class);
        }
        return modle;
    }

    /**
     * Builds an SQL IN list of real item ids (the package item id for package children) and
     * applies the first good's cupboardNum to all of them. A null list does nothing.
     */
    public static void updateItemCupboardNumAnd(final List<PushOrderRequestModel.Good> list) {
        if(list != null){
            String inSql = ChargeRecordBiz.greenDaoSqlHelper.getInSql(list.size(),new ChargeRecordBiz.greenDaoSqlHelper.GreenDaoInSql() {
                @Override
                public String getOneColumnsValue(int pos) {
                    return getRealItemId(list.get(pos));
                }
            });
            IManager.ManagerFactory.getService(ItemBiz.class).updateItemCupboardNumListByIds(inSql, list.get(0).cupboardNum);
        }
    }

    /**
     * Same IN list and the same single cupboard number as above, but written through
     * updateCupboardNumListListByIds.
     */
    public static void updateItemCupboardNumList(final List<PushOrderRequestModel.Good> list) {
        if(list != null){
            String inSql = ChargeRecordBiz.greenDaoSqlHelper.getInSql(list.size(),new ChargeRecordBiz.greenDaoSqlHelper.GreenDaoInSql() {
                @Override
                public String getOneColumnsValue(int pos) {
                    return getRealItemId(list.get(pos));
                }
            });
            IManager.ManagerFactory.getService(ItemBiz.class).updateCupboardNumListListByIds(inSql, list.get(0).cupboardNum);
        }
    }


    /**
     * 刷新kds购物车，通知副屏刷新
     */
    private static void refreshKdsCartAndRefreshPos(List<Item> items) {
        // Groups the items by order id. A null oid becomes its own HashMap key.
        Map<Long, List<Item>> orderIdToItem = new HashMap<>();
        for (Item item : items) {
            Long oid = item.getOid();
            List<Item> list = orderIdToItem.get(oid);
            if(list == null){
                list = new ArrayList<>();
                orderIdToItem.put(oid,list);
            }
            list.add(item);
        }

        // Subscribers registered for this tag receive the whole map of order id to changed items.
        EventBus.getDefault().post(orderIdToItem, "event_refresh_cart_production_status");
        Map<String, Object> params = new HashMap<String, Object>();
        // 30000 here and 30001 in vicePosRefreshKdsCartProductionRetire distinguish the two kinds
        // of secondary-screen refresh this class sends.
        params.put("classCode", 30000);
        params.put("dataJson", DBAppication.gson.toJson(orderIdToItem));
        RefreshServer.getInstance().vicePosRefresh(params);

    }

    /**
     * Uses the first good's order number for the whole list and returns true once a cabinet
     * request has been started. Scan-code orders send it only when at least one good matches a
     * stored item. Dinner orders always send it. A null device, an empty list, a missing order or
     * any other order type returns false.
     */
    protected static boolean hasCabinetBackRoomByOrderNum(DeviceModel kdsDevice, List<PushOrderRequestModel.Good> list) {
        if(kdsDevice != null && !list.isEmpty()){
            String orderNum = list.get(0).orderNum;
            Order orderInfo = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(orderNum);
            if(orderInfo != null){
                if(isScanCodeOrder(orderInfo)){
                    List<BackRoomItem> backRoomItems = getScanCodeOrderItemList(orderInfo, list, BackRoomItem.class,"已上菜",false);
                    if(backRoomItems.size() > 0){
                        // The flag chooses which order code is sent with the request: the
                        // take-meal code when set, otherwise the identifying code.
                        if(BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE){
                            getCabinetBackRoom(orderNum,orderInfo.getTakeMealCode(),list,backRoomItems);
                        }else{
                            getCabinetBackRoom(orderNum,orderInfo.getIdentifyingCode(),list,backRoomItems);
                        }
                        return true;
                    }
                }else if(isDinnerOrder(orderInfo)){
                    List<BackRoomItem> backRoomItems = getDinnerOrderItemList(list, BackRoomItem.class,"已上菜",false);
                    // isDinnerOrder already requires the flag, so the take-meal code is used here.
                    getCabinetBackRoom(orderNum,orderInfo.getTakeMealCode(),list,backRoomItems);
                    return true;
                }
            }
        }
        return false;
    }




    /**
     * Groups the goods per order and keeps only scan-code and dinner orders. If orderFillItemState
     * is false, the item states are posted to updateGoodsStatus. Otherwise the cabinet cells are
     * released first and refoundOrderGoods is then called. Nothing is sent when no order
     * qualifies.
     */
    protected static void sendStateToH5(List<PushOrderRequestModel.Good> list,String itemState,boolean orderFillItemState) {
        List<PushOrderRequestModel> pushOrderRequestModels = KdsKitchenProcessHttpService.goodListToPushOrderRequestModelList(list);
        final OrderInfoListForH5 orderInfoListForH5 = new OrderInfoListForH5();
        orderInfoListForH5.orderList = new ArrayList<>();
        for (PushOrderRequestModel model : pushOrderRequestModels) {
            String orderNum = model.orderNum;
            Order orderInfo = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(orderNum);
            if(orderInfo != null && KdsItemHelper.hasNeedCabinetBackRoomByOrderNum(orderInfo)){
                List<OrderInfoListForH5.ItemInfoForH5> itemInfoList;
                if(KdsItemHelper.isScanCodeOrder(orderInfo)){
                    itemInfoList  = getScanCodeOrderItemList(orderInfo, model.goods, OrderInfoListForH5.ItemInfoForH5.class, itemState,orderFillItemState);
                    // A scan-code order whose goods match no stored item is left out. A dinner
                    // order is added whenever it has goods, because its list has one entry per
                    // good.
                    if(itemInfoList.size() == 0){
                        continue;
                    }
                    OrderInfoListForH5.OrderInfoForH5 orderInfoForH5 = new OrderInfoListForH5.OrderInfoForH5();
                    orderInfoForH5.items = itemInfoList;
                    orderInfoForH5.orderNum = orderNum;
                    orderInfoListForH5.orderList.add(orderInfoForH5);
                }else if(KdsItemHelper.isDinnerOrder(orderInfo)){
                    OrderInfoListForH5.OrderInfoForH5 orderInfoForH5 = new OrderInfoListForH5.OrderInfoForH5();
                    itemInfoList = getDinnerOrderItemList(model.goods, OrderInfoListForH5.ItemInfoForH5.class,itemState,orderFillItemState);
                    orderInfoForH5.items = itemInfoList;
                    orderInfoForH5.orderNum = orderNum;
                    orderInfoListForH5.orderList.add(orderInfoForH5);
                }
            }
        }

        if(orderInfoListForH5.orderList.size() > 0){
            if(!orderFillItemState){
                BaseApp.networkBackgroundRequest(ServiceFactory.findApiService(ScanApiService.class).updateGoodsStatus(JSON.toJSONString(orderInfoListForH5)), new Action1<String>() {
                    @Override
                    public void call(String integerBaseModle) {
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String s) {
                    }
                });
            }else{//取餐柜填充状态之后通知h5
                String itemId = "";
                String cupboardNum = "";
                // Only the first order's items are used for the cabinet release, and the order
                // number comes from its first item.
                List<OrderInfoListForH5.ItemInfoForH5> itemInfoForH5List = orderInfoListForH5.orderList.get(0).items;
                String orderNum = itemInfoForH5List.get(0).orderNum;
                // Example: items (11, "3"), (12, ""), (13, "5") give itemId "11,13" and
                // cupboardNum "3,5" once the trailing commas are removed.
                for (OrderInfoListForH5.ItemInfoForH5 item : itemInfoForH5List) {
                    if(!TextUtils.isEmpty(item.cupboardNum)){
                        itemId = itemId + item.itemId + ",";
                        cupboardNum = cupboardNum + item.cupboardNum + ",";
                    }
                }
                if(!TextUtils.isEmpty(itemId)){
                    itemId = itemId.substring(0,itemId.length()-1);
                    cupboardNum = cupboardNum.substring(0,cupboardNum.length()-1);
                    // refoundOrderGoods runs after this request on success and on failure alike,
                    // so the refund call does not depend on the cabinet reply.
                    BaseApp.networkBackgroundRequest(ServiceFactory.findApiService(CabinetApiService.class).cancelOrderOption(BaseApp.getInstance().getShopperDetail().getShopper_id(),orderNum,itemId,cupboardNum), new Action1<CupboardResponse>() {
                        @Override
                        public void call(CupboardResponse response) {
                            refoundOrderGoods(orderInfoListForH5);
                        }
                    }, new Action1<String>() {
                        @Override
                        public void call(String s) {
                            refoundOrderGoods(orderInfoListForH5);
                        }
                    });
                }else{
                    // With no cupboard numbers to release, the refund call is made directly.
                    refoundOrderGoods(orderInfoListForH5);
                }
            }
        }
    }

    /**
     * Posts every collected order as JSON. Both callbacks are empty, so the outcome is not acted
     * on.
     */
    private static void refoundOrderGoods(OrderInfoListForH5 orderInfoListForH5) {
        BaseApp.networkBackgroundRequest(ServiceFactory.findApiService(ScanApiService.class).refoundOrderGoods(JSON.toJSONString(orderInfoListForH5)), new Action1<String>() {
            @Override
            public void call(String integerBaseModle) {
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {
            }
        });
    }

    /**
     * Asks the cabinet service for a cell, sending the order number, shopper id, the chosen code
     * and the items as JSON. Both callbacks forward the goods to the KDS and write cupboard
     * numbers to the item store.
     */
    private static void getCabinetBackRoom(String orderNum, String takeMealCode, final List<PushOrderRequestModel.Good> goodList, List<BackRoomItem> backRoomItems) {
        BaseApp.networkBackgroundRequest(ServiceFactory.findApiService(CabinetApiService.class).getCabinetBackRoomByOrderNum(orderNum+"", BaseApp.getInstance().getShopperDetail().getShopper_id(),takeMealCode, JSON.toJSONString(backRoomItems)), new Action1<CupboardResponse>() {
            @Override
            public void call(CupboardResponse response) {
                ServedRequestModel requestModel = new ServedRequestModel();
                // Only code 10000 with data assigns the returned cell to every good. Otherwise the
                // service's subMsg goes into desc so the KDS can show it.
                if(response.code == 10000 && response.data != null){
                    for (PushOrderRequestModel.Good good : goodList) {
                        good.cupboardNum = response.data.cellNo+"";
                    }
                }else{
                    requestModel.desc = response.subMsg;
                }
                requestModel.goods = goodList;
                KdsKitchenLocalHttpService.sendDataToKds(requestModel);
                // Runs even when no cell was assigned, writing whatever cupboardNum the first good
                // already carries.
                KdsItemHelper.updateItemCupboardNumAnd(goodList);
                // Checking only the first good is enough after a success, because the success
                // branch assigns the same cell to all goods.
                if(!TextUtils.isEmpty(goodList.get(0).cupboardNum)){
                    updateItemCupboardNumList(goodList);
                    sendStateToH5(goodList,"已上菜",false);
                }
                RefreshServer.log("获取取餐柜数据成功"+response.toString());
            }
        }, new Action1<String>() {
            @Override
            public void call(String e) {
                RefreshServer.log("获取取餐柜数据错误"+e);
                // On a transport error the goods are forwarded without a desc.
                ServedRequestModel requestModel = new ServedRequestModel();
                requestModel.goods = goodList;
                KdsItemHelper.updateItemCupboardNumAnd(goodList);
                KdsKitchenLocalHttpService.sendDataToKds(requestModel);
            }
        });
    }

    /**
     * Loads every item of the order and, for each good, finds the stored item whose _id equals
     * mealItemId (package child) or itemId. It builds one element per matched good, so the result
     * can be shorter than the list. The element type is chosen by the simple class name.
     */
    private static <T> List<T> getScanCodeOrderItemList(Order orderInfo, List<PushOrderRequestModel.Good> list, Class<T> clazz, String reason,boolean orderFillItemState) {
        boolean isServed = reason.equals("已上菜");
        boolean isCreating = reason.equals("制作中");
        // isFinish is 1 only for "已上菜"; both "制作中" and any other reason give 0.
        int isFinish = isServed?1:(isCreating?0:0);
        List<T> result = new ArrayList<>();
        List<Item> allItemByOid = IManager.ManagerFactory.getService(ItemBiz.class).findAllItemByOid(orderInfo.get_id(), orderInfo.getOrderNum(), orderInfo.getDbStatus() == OrderUtil.dbStatus);
        if(allItemByOid == null || allItemByOid.isEmpty()){
            return result;
        }
        for (PushOrderRequestModel.Good good : list) {
            for (Item item : allItemByOid) {
                long id = good.mealId != 0?good.mealItemId:good.itemId;
                // The ids are compared as strings, so a stored item with a null _id, which becomes
                // "null", never matches.
                if((item.get_id()+"").equals(id+"")){
                    T t = null;
                    if(clazz.getSimpleName().equals("BackRoomItem")){
                        t = (T) new BackRoomItem(item.getItemId()+"",item.getGoodsId()+"",good.name);
                    }else if(clazz.getSimpleName().equals("ItemInfoForH5")){
                        String shopperId = BaseApp.getInstance().shopper_id;
                        if(!orderFillItemState){
                            // A package child still in "初始状态" is reported with count "0" and the
                            // fifth argument set to 1 instead of its real count.
                            if(good.mealId != 0 && "初始状态".equals(good.state)){
                                t = (T) new OrderInfoListForH5.ItemInfoForH5(item.getItemId()+"","0",isFinish, good.orderNum, 1,0,shopperId,isFinish,null);
                            }else{
                                t = (T) new OrderInfoListForH5.ItemInfoForH5(item.getItemId()+"",KdsItemHelper.getRealItemCount(good),isFinish, good.orderNum, 0,0,shopperId,isFinish,null);
                            }
                        }else{
                            // In fill mode each good sets its own flag: 1 when its state is "制作中",
                            // else 0.
                            isFinish = good.state.equals("制作中")?1:0;
                            t = (T) new OrderInfoListForH5.ItemInfoForH5(item.getItemId()+"",KdsItemHelper.getRealItemCount(good),isFinish, good.orderNum, 0,0,shopperId,isFinish,good.cupboardNum);
                        }
                    }else{
                        // For any other class, nothing is added for this good and the search moves
                        // on to the next good.
                        break;
                    }
                    result.add(t);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Unlike the scan-code variant, there is no store lookup and one element is added per good.
     * For a class other than the two handled, a null entry is added. The sixth constructor
     * argument is 1 here where the scan-code variant passes 0.
     */
    private static <T> List<T> getDinnerOrderItemList(List<PushOrderRequestModel.Good> list, Class<T> clazz,String reason,boolean orderFillItemState) {
        boolean isServed = reason.equals("已上菜");
        boolean isCreating = reason.equals("制作中");
        int isFinish = isServed?1:(isCreating?0:0);
        List<T> result = new ArrayList<>();
        for (PushOrderRequestModel.Good good : list) {
            T t = null;
            if(clazz.getSimpleName().equals("BackRoomItem")){
                t = (T) new BackRoomItem(getRealItemId(good),good.id+"", good.name);
            }else if(clazz.getSimpleName().equals("ItemInfoForH5")){
                String shopperId = BaseApp.getInstance().shopper_id;
                if(!orderFillItemState){
                    // The zero-count case for package children in "初始状态" applies here only when
                    // the reason is "已上菜".
                    if(isFinish == 1 && good.mealId != 0 && "初始状态".equals(good.state)){
                        t = (T) new OrderInfoListForH5.ItemInfoForH5(getRealItemId(good)+"","0",isFinish, good.orderNum,1,1,shopperId,isFinish,null);
                    }else{
                        t = (T) new OrderInfoListForH5.ItemInfoForH5(getRealItemId(good)+"",KdsItemHelper.getRealItemCount(good),isFinish, good.orderNum, 0,1,shopperId,isFinish,null);
                    }
                }else{
                    isFinish = good.state.equals("制作中")?1:0;
                    t = (T) new OrderInfoListForH5.ItemInfoForH5(getRealItemId(good)+"",KdsItemHelper.getRealItemCount(good),isFinish, good.orderNum, 0,1,shopperId,isFinish,good.cupboardNum);
                }
            }
            result.add(t);
        }
        return result;
    }

    /**
     * 是否是扫码点餐或正常点餐
     */
    public static boolean hasNeedCabinetBackRoomByOrderNum(Order orderInfo) {
        // True when either check passes. Callers use it to decide whether an order takes part in
        // the H5 state updates.
        return isScanCodeOrder(orderInfo) || isDinnerOrder(orderInfo);
    }
    /**
     * 是否是扫码点餐
     */
    public static boolean isScanCodeOrder(Order orderInfo) {
        // Requires outer support id 4, order type 2 and a non-empty identifying code, all three
        // together.
        return 4L == orderInfo.getOuterSupportId() && orderInfo.getOrderType() == 2 && !TextUtils.isEmpty(orderInfo.getIdentifyingCode());
    }

    /**
     * 是否是正常点餐,取餐码完全打印
     */
    public static boolean isDinnerOrder(Order orderInfo) {
        // Requires the cabinet-code flag, pay status 1 and a take-meal code of at least 17
        // characters. For example, a 16-character code returns false.
        if(BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE){
            String takeMealCode = orderInfo.getTakeMealCode();
            if(orderInfo.getPayStatus() == 1 && !TextUtils.isEmpty(takeMealCode) && takeMealCode.length() >= 17){
                return true;
            }
        }
        return false;
    }

    /**
     * 批量退菜功能
     * @param map 待退菜菜品
     * @param batchRetireType 退菜类型，取值见 RetireType
     */
    public static void batchRetireItem(Map<String, List<Item>> map, String batchRetireType) {
        // Orders with pay status 1 are skipped. For the rest, retired lines with the same item id
        // are merged, each original line is retired in full or split, and the order is saved again.
        for (String orderNum : map.keySet()) {
            // Each key is looked up as a full order. The retire lines for that order come from the
            // same map.
            Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
            int payStatus = order.getPayStatus();
            if(payStatus == 1){
                continue;
            }

            List<Item> originItemList = order.getItems();
            List<Item> handleRetireItem = map.get(orderNum);

            // Example: two retire lines for _id 5 with counts 1 and 2 merge into one entry with
            // count 3. The first Item in handleRetireItem is changed in place, and that list is
            // later passed on as the KDS retire list.
            Map<String, Item> orderItmeMap = new HashMap<>();
            for (Item item : handleRetireItem) {
                String key = item.get_id() + "";
                Item locaItemInCart = orderItmeMap.get(key);
                if(locaItemInCart == null){
                    orderItmeMap.put(key,item);
                }else{
                    locaItemInCart.setBuyConut(locaItemInCart.getBuyConut()+item.getBuyConut());
                }
            }

            List<Item> backItemList = new ArrayList<>();

            for (Item item : originItemList) {
                String key = item.get_id() + "";
                Item retireItem = orderItmeMap.get(key);
                if(retireItem != null){
                    try {
                        String goodsDesc = retireItem.getGoodsDesc();
                        double buyConut = retireItem.getBuyConut();//退的数量
                        double buyConut2 = item.getBuyConut();//原来的数量
                        // When the merged retire count equals the line's count (compared as
                        // doubles), the line itself is marked back and no clone is made.
                        if(buyConut2 == buyConut){
                            item.setIsBack(1);
                            item.setReturnTime(System.currentTimeMillis());
                            String propdesc = item.getPropdesc();
                            if(TextUtils.isEmpty(propdesc)){
                                item.setPropdesc("(退 菜)"+goodsDesc);
                                retireItem.setPropdesc("(退 菜)"+goodsDesc);
                            }else{
                                // The retire prefix is added only once, so a description that
                                // already contains it is left unchanged.
                                if(!propdesc.contains("(退 菜)")){
                                    item.setPropdesc("(退 菜)"+goodsDesc+"/"+propdesc);
                                    retireItem.setPropdesc("(退 菜)"+goodsDesc+"/"+propdesc);
                                }
                            }
                        }else{
                            // Partial retire. Example: original 3 with 1 retired leaves the
                            // original at 2 with backNum 1, and a clone with buy count 1 becomes
                            // the new back line pointing to the original through backItemId.
                            item.setBuyConut(buyConut2 - buyConut);
                            item.setBackNum(buyConut);
                            ItemPriceHelper.calcItemBuyPrice2(item);
                            // The clone is taken after the original's count was reduced. The
                            // fields set below turn it into a separate, unprinted back line.
                            Item cloneItem = (Item) item.clone();
                            List<ItemProp> itemProps = new ArrayList<ItemProp>();
                            for (ItemProp prop : item.getItemProps()) {
                                ItemProp clone = (ItemProp) prop.clone();
                                // Property ids are cleared so the copied properties are stored as
                                // new rows rather than overwriting the original's.
                                clone.set_id(null);
                                clone.setAutoid(null);
                                itemProps.add(clone);
                            }
                            cloneItem.setItemProps(itemProps);
                            // The status is taken before the original's is reduced, so the
                            // clone records the state from before the retire.
                            cloneItem.setProductionStatus(item.getProductionStatus());
                            cloneItem.setItemGuid(null);
                            cloneItem.setItemId(0L);
                            cloneItem.setBackItemId(item.get_id());
                            // Clearing _id and autoid makes the clone a new row when the order is
                            // saved.
                            cloneItem.set_id(null);
                            cloneItem.setAutoid(null);
                            cloneItem.setIsFrontPrint(0);
                            cloneItem.setIsPrint(0);
                            cloneItem.setIsTransFerPrint(0);
                            cloneItem.setIsBack(1);
                            cloneItem.setReturnTime(System.currentTimeMillis());
                            cloneItem.setBuyConut(item.getBackNum());
                            // backNum is reset on the clone only after its buy count has been
                            // taken from the original's backNum.
                            cloneItem.setBackNum(0.0);
                            cloneItem.setStandBy(0);
                            ItemPriceHelper.calcItemBuyPrice2(cloneItem);
                            ItemPriceHelper.calcPropPrice2(cloneItem);
                            ItemPriceHelper.calcPropPrice2(item);

                            if(!TextUtils.isEmpty(item.getProductionStatus())){
                                // Runs saveRetireState on the original's own count JSON.
                                item.setProductionStatus(saveRetireState(item.getBackNum(),item.getProductionStatus()));
                            }

                            String propdesc = cloneItem.getPropdesc();
                            if(TextUtils.isEmpty(propdesc)){
                                cloneItem.setPropdesc("(退 菜)"+goodsDesc);
                                retireItem.setPropdesc("(退 菜)"+goodsDesc);
                            }else{
                                if(!propdesc.contains("(退 菜)")){
                                    cloneItem.setPropdesc("(退 菜)"+goodsDesc+"/"+propdesc);
                                    retireItem.setPropdesc("(退 菜)"+goodsDesc+"/"+propdesc);
                                }
                            }

                            backItemList.add(cloneItem);
                        }
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }

            Map<String,List<Item>> addKdsBackItemListMap = new HashMap<>();
            addKdsBackItemListMap.put(orderNum,handleRetireItem);

            // The back lines are appended so the re-placed order holds both the reduced originals
            // and the retired clones, and the total below covers both.
            originItemList.addAll(backItemList);
            double totalPrice = DishCartPresenter.getTotalPrice(originItemList);

            // isOut 1 marks the order as takeaway for createOrder.
            boolean isTakeway = order.getIsOut() == 1;
            Order cloneOrder = DishOrderHelper.createOrder(order, originItemList, null, null, 0, null, 3, totalPrice, isTakeway, null,true,false);
            //插入菜品并更新菜品
            saveOrUpdateOrder(addKdsBackItemListMap,cloneOrder,batchRetireType);

        }
    }

    public static void saveOrUpdateOrder(final Map<String, List<Item>> kdsRetailItemList, final Order orderInfo, final String batchRetireType) {
        // The first list in the map is used. In batchRetireItem the map holds a single order's
        // retire lines.
        final List<Item> kdsRetailList = new ArrayList<>(kdsRetailItemList.values()).get(0);
        // Placing the order runs on an IO thread. Everything that follows, including the dialogs,
        // runs from inside that call.
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {

                PlaceOrderRequestModel placeModel = new PlaceOrderRequestModel(
                        3,
                        orderInfo,
                        orderInfo.getItems(),
                        orderInfo.getTableUid(),
                        orderInfo.getTableNum(),
                        orderInfo.getPeopleNumber(),
                        orderInfo.getOuterSupportId(),
                        orderInfo.getPayModel(),
                        orderInfo.getOriginalPrice().doubleValue(),
                        orderInfo.getIsOut() == 1,
                        orderInfo.getNote(),
                        false,
                        null,
                        false, DBAppication.baseApp.getConfigXml().getWorkerNum(), DBAppication.baseApp.getConfigXml().getMachineId()
                );

                IOrderActionResultListener.OrderActionResult orderActionResult = OrderActionService.getInstance().placeOrderSync(placeModel);

                Order resOrderInfo = null;
                // A null result or an unsuccessful result leaves resOrderInfo null, so nothing is
                // printed, posted or refreshed.
                boolean isSuccess = orderActionResult != null && orderActionResult.isSuccess();
                if (isSuccess) {
                    resOrderInfo = orderActionResult.getOrder();
                }
                if(resOrderInfo != null){

                    // Both branches print. A table order also posts the added order when it has a
                    // table number and AppConfig.scanstart is set.
                    if(!TextUtils.isEmpty(orderInfo.getTableUid())){
                        DishCartPresenter.printOrder(orderInfo);
                        if(!TextUtils.isEmpty(orderInfo.getTableNum()) && AppConfig.scanstart){
                            DishCartPresenter.doPostAddOrder(orderInfo);
                        }
                    }else{
                        DishCartPresenter.printOrder(orderInfo);
                    }
                    //主屏通知更新状态
                    EventBus.getDefault().post(resOrderInfo, "event_refresh_cart_production_retire");
                    //主屏更新提示信息
                    dealKdsCartProductionRetire(resOrderInfo,batchRetireType+"",kdsRetailList);
                    //通知副屏更新
                    vicePosRefreshKdsCartProductionRetire(resOrderInfo,batchRetireType+"",kdsRetailList);

                }
            }
        });
    }

    /**
     * 通知副屏更新订单信息和退菜状态
     */
    public static void vicePosRefreshKdsCartProductionRetire(Order resOrderInfo,String batchRetireType,List<Item> kdsRetailList) {

        // Sends the re-placed order, the retire type and the retire list as JSON under classCode
        // 30001.
        Map<String, Object> paramList = new HashMap<String, Object>();

        paramList.put("classCode", 30001);
        paramList.put("dataJson", JSON.toJSONString(resOrderInfo));
        paramList.put("kdsRetailType",batchRetireType);
        paramList.put("kdsRetailList",JSON.toJSONString(kdsRetailList));
        RefreshServer.getInstance().vicePosRefresh(paramList);
    }

    /**
     * Shows retire result dialogs labelled with the table, or with the formatted order sequence
     * when there is no table number. DRIVING shows one dialog per item. Agree and Refuse look only
     * at the first item. POSDRIVING and null show nothing.
     */
    public static void dealKdsCartProductionRetire(Order order,String type,List<Item> list) {

        String str;
        String tableNum = order.getTableNum();
        if (!TextUtils.isEmpty(tableNum)) {
            str = StringXmlUtil.getInstance().getString(R.string.table) + tableNum;
        } else {
            str = MyUtil.getOrderSeqType().format(order.getOrderSeq());
        }
        if (type != null) {
            if (type.equals(KdsItemHelper.RetireType.DRIVING.getValue())) {
                for (Item item : list) {
                    KdsRetireResultDialog retireDialog = KdsRetireResultDialog.newInstance(str+StringXmlUtil.getInstance().getString(R.string.kds_retire_meal_success),StringXmlUtil.getInstance().getString(R.string.kds_retire_meal_reason_kitchen_haved,str,item.getGoodsNameAndSpec(),item.getGoodsDesc()),true);

                    retireDialog.show(((AppCompatActivity) SuperApplication.currentActivity()).getSupportFragmentManager(),"kdsRetireConfirmDialog");
                }
            } else if (type.equals(KdsItemHelper.RetireType.Agree.getValue())) {
                // The lock keeps the pending-retire lookup and its removals together on the shared
                // map.
                synchronized (DishCartPresenter.retireOrderNumToGoodsMap) {
                    Item retireItem = list.get(0);
                    String orderNum = order.getOrderNum();
                    Map<Long, PushOrderRequestModel.Good> longGoodMap = DishCartPresenter.retireOrderNumToGoodsMap.get(orderNum);
                    long key = retireItem.get_id();
                    // A dialog appears only for an item still pending for this order. The entry is
                    // then removed, and the order entry too once it is empty, so a repeated reply
                    // shows nothing.
                    if (longGoodMap != null && longGoodMap.get(key) != null) {
                        KdsRetireResultDialog retireDialog = KdsRetireResultDialog.newInstance(str+StringXmlUtil.getInstance().getString(R.string.kds_retire_meal_success),StringXmlUtil.getInstance().getString(R.string.kds_retire_meal_reason_and_success,str,retireItem.getGoodsNameAndSpec()),true,StringXmlUtil.getInstance().getString(R.string.text_i_see));

                        retireDialog.show(((AppCompatActivity) SuperApplication.currentActivity()).getSupportFragmentManager(),"kdsRetireConfirmDialog");


                        longGoodMap.remove(key);
                        if(longGoodMap.isEmpty()){
                            DishCartPresenter.retireOrderNumToGoodsMap.remove(orderNum);
                        }
                    }

                }
            } else if (type.equals(KdsItemHelper.RetireType.Refuse.getValue())) {

                synchronized (DishCartPresenter.retireOrderNumToGoodsMap) {
                    Item retireItem = list.get(0);
                    String orderNum = order.getOrderNum();
                    Map<Long, PushOrderRequestModel.Good> longGoodMap = DishCartPresenter.retireOrderNumToGoodsMap.get(orderNum);
                    long key = retireItem.get_id();
                    if (longGoodMap != null && longGoodMap.get(key) != null) {
                        KdsRetireResultDialog retireDialog = KdsRetireResultDialog.newInstance(str+StringXmlUtil.getInstance().getString(R.string.kds_retire_meal_failed),StringXmlUtil.getInstance().getString(R.string.kds_retire_meal_reason_kitchen_refused,str,retireItem.getGoodsNameAndSpec(),retireItem.getGoodsDesc()),false);
                        retireDialog.show(((AppCompatActivity) SuperApplication.currentActivity()).getSupportFragmentManager(),"kdsRetireConfirmDialog");
                        longGoodMap.remove(key);
                        if(longGoodMap.isEmpty()){
                            DishCartPresenter.retireOrderNumToGoodsMap.remove(orderNum);
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds a retire request from the items. desc is the first item's propdesc up to the first
     * "/" with the retire prefix removed. Example: "(退 菜)cold/no ice" gives "cold". desc stays
     * null when that propdesc is empty.
     */
    public static RetireRequestModel getRetireRequestModel(Order orderByOrderNum, List<Item> items) {

        RetireRequestModel retireRequestModel = new RetireRequestModel();
        String propdesc = items.get(0).getPropdesc();
        retireRequestModel.goods = new ArrayList<>();
        if(!TextUtils.isEmpty(propdesc)){
            retireRequestModel.desc = propdesc.split("/")[0].replace("(退 菜)","");
        }

        String orderNum = orderByOrderNum.getOrderNum();
        for (Item item : items) {
            // A back line without its own id takes the original's id through backItemId, so the
            // kitchen can match it to the line it already has.
            if(item.get_id() == null){
                item.set_id(item.getBackItemId());
            }
            PushOrderRequestModel.Good good = KDSModelHelper.item2Good(item, orderNum,orderByOrderNum.getPayStatus());
            // A package item copies its own id, item id, name, count and demands into the meal
            // fields. The count is truncated to an int.
            if(ItemHelper.isPackage(item)){
                good.mealId = good.id;
                good.mealItemId = good.itemId;
                good.setMealName = good.name;
                good.mealCount = (int) good.count;
                good.mealDemands = good.demands;
            }

            // The reason, table number and order sequence are placed at the front of demands, at
            // positions 0, 1 and 2.
            good.demands.add(0, retireRequestModel.desc);
            good.demands.add(1, orderByOrderNum.getTableNum());
            good.demands.add(2, MyUtil.getOrderSeqType().format(orderByOrderNum.getOrderSeq()));
            retireRequestModel.goods.add(good);
        }
        return retireRequestModel;
    }


    /**
     * 退单品，获取商品状态
     */
    public static String getGoodsState(Item item){
        String productionStatus = item.getProductionStatus();
        return getGoodsState(productionStatus);

    }

    public static String getGoodsState(String productionStatus) {
        // An empty status, or status text containing one of these markers, is not parsed as JSON
        // and counts as initial. Otherwise start is checked before production.
        if(TextUtils.isEmpty(productionStatus) || productionStatus.contains("初始状态") || productionStatus.contains("制作中:") || productionStatus.contains("已上菜:")){
            return "初始状态";
        }
        KdsItemStateModle modle = JSON.parseObject(productionStatus, KdsItemStateModle.class);
        return getGoodsState(modle);
    }

    public static String getGoodsState(KdsItemStateModle modle) {
        return getGoodsState(modle,false);
    }

    /**
     * isCreatingFrist decides whether production or start is checked first when both counts are
     * positive.
     */
    public static String getGoodsState(KdsItemStateModle modle,boolean isCreatingFrist) {
        return getGoodsState(modle.startCount > 0,modle.productionCount > 0,isCreatingFrist);
    }

    /**
     * 退套餐签，获取整组套餐的状态
     */
    public static String getPackageGoodsState(Item item){
        return getPackageGoodsState(item,false);
    }

    /**
     * Combines all children: any child with start above zero sets isStart, and any child with
     * production above zero sets isCreating. Example: {A: start 1}, {B: production 2} give "初始状态"
     * by default and "制作中" when creating-first.
     */
    public static String getPackageGoodsState(Item item,boolean isCreatingFrist){
        String productionStatus = item.getProductionStatus();
        boolean isStart = false;
        boolean isCreating = false;
        if(TextUtils.isEmpty(productionStatus) || productionStatus.contains("初始状态") || productionStatus.contains("制作中:") || productionStatus.contains("已上菜:")){
            return "初始状态";
        }else{
            Map<String, KdsItemStateModle> map = null;
            try {
                map = JSON.parseObject(productionStatus, new TypeReference<Map<String, KdsItemStateModle>>(){});
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (KdsItemStateModle stateModle : map.values()) {
                if(stateModle.startCount>0){
                    isStart = true;
                }
                if(stateModle.productionCount>0){
                    isCreating = true;
                }
            }
        }
        return getGoodsState(isStart,isCreating,isCreatingFrist);
    }

    /**
     * 获取套餐子品的状态
     */
    public static Map<String, KdsItemStateModle> getPackageGoodChildState(Item item,List<GroupPackageItem> childList){
        // When the status is empty or holds a marker, each child gets start equal to the package
        // buy count times the child count. Example: buy 2 and child 3 give start 6. Otherwise the
        // stored map is parsed and childList is not used.
        Map<String, KdsItemStateModle> map = null;
        String productionStatus = item.getProductionStatus();
        if(TextUtils.isEmpty(productionStatus) || productionStatus.contains("初始状态") || productionStatus.contains("制作中:") || productionStatus.contains("已上菜:")){
            map = new HashMap<>();
            if(childList == null){
                childList = ObjConvertHelper.findPackageGoods(item);
            }
            if(childList != null){
                for (GroupPackageItem packageItem : childList) {
                    map.put(packageItem.getGoodsId() + "", new KdsItemStateModle(item.getBuyConut() * packageItem.getBuyConut().doubleValue(), 0.0, 0.0));
                }
            }
        }else{
            map = JSON.parseObject(productionStatus, new TypeReference<Map<String, KdsItemStateModle>>(){});
        }
        return map;
    }

    public static boolean isPrintQCM(Order orderInfoByOrderNum) {
        String tableUid = orderInfoByOrderNum.getTableUid();
        // True only for an order with no table uid and pay status 1.
        return TextUtils.isEmpty(tableUid) && orderInfoByOrderNum.getPayStatus()==1;
    }

    /**
     * The values "1" to "4" are compared as strings against the retire type passed to
     * dealKdsCartProductionRetire.
     */
    public enum RetireType {
        DRIVING("1"),Agree("2"),Refuse("3"),POSDRIVING("4");


        private String value;
        public String getValue() {
            return value;
        }
        RetireType(String value) {

            this.value = value;
        }


    }

    public static String getRealItemId(PushOrderRequestModel.Good good){
        // A package child is identified by its package item id, so cupboard and H5 updates target
        // the package row.
        return (good.mealId != 0? good.mealItemId:good.itemId)+"";
    }

    public static String getRealItemCount(PushOrderRequestModel.Good good){
        // A package child reports the package's meal count instead of its own count.
        return good.mealId != 0? good.mealCount+"":good.count+"";
    }

    /**
     * Returns "初始状态" or "制作中" for the flag checked first that is set. When neither flag is set the
     * result is "已上菜".
     */
    public static String getGoodsState(boolean isStart,boolean isCreating,boolean isCreatingFrist){
        if(!isCreatingFrist){
            if(isStart){//是否有初始状态项
                return "初始状态";
            }else if(isCreating){//是否有制作中
                return "制作中";
            }
        }else{
            if(isCreating){//是否有制作中
                return "制作中";
            }else if(isStart){//是否有初始状态项
                return "初始状态";
            }
        }
        return "已上菜";
    }
}
