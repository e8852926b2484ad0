/*
 * Routes HTTP requests from kitchen display devices by URI substring and parses each JSON body
 * into its request model with Gson. It applies the change through KdsItemHelper or the order
 * store, then decides whether the payload is relayed to other devices through ServiceHelper. The
 * outbound half picks a KDS path from the runtime type of a model and sends it as fastjson. Both
 * halves share a static map of pending retire requests: outbound retire requests fill it,
 * retireResponse requests consume entries, and a 90-second timer prunes entries that got no reply.
 * Every access to that map is synchronized on the map itself.
 */
package com.ixdenex.kds.impl;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.kds.CancelServedRequestModel;
import com.norlarix.remote.kds.OverPlusHintRequestModel;
import com.norlarix.remote.kds.RetireResponseRequestModel;
import com.norlarix.remote.kds.ServedRequestModel;
import com.norlarix.remote.kds.StartCreateRequestModel;
import com.norlarix.remote.kds.main.BindTableRequestModel;
import com.norlarix.remote.kds.main.ChangeWaitingRequestModel;
import com.norlarix.remote.kds.main.MergeOrderRequesetModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.kds.main.RetireRequestModel;
import com.norlarix.remote.kds.main.SetNameRequestModel;
import com.norlarix.remote.kds.main.SynchronizeGoodModel;
import com.norlarix.remote.kds.main.UrgingVegetablesRequestModel;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kds.KDSModelHelper;
import com.ixdenex.kds.view.dialog.KdsNoticeDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state is static and callers use the two static methods without an instance. In the
 * pending-retire map the outer key is the order number and the inner key is the item id. The
 * stored Good's unit field holds the millisecond time of the request, not a unit.
 */
public class KdsKitchenLocalHttpService {

    /**
     * 申请退菜订单号与菜品对应map, (添加的时机是由pos申请退菜时)，用于做菜品退菜时间筛选，比如超时菜品不给与退菜
     */
    public static Map<String, Map<Long, PushOrderRequestModel.Good>> retireOrderNumToGoodsMap = new HashMap<>();

    /**
     * sendJson, sendPath and sendIp start as the incoming values, so by default a handled request
     * is relayed unchanged to the same path and IP. A branch that nulls sendPath suppresses the
     * relay, and one that replaces sendJson relays a transformed body. An unmatched URI yields
     * null instead of a response, so callers can tell unhandled routes apart.
     */
    public static BaseResponseModel receiveHttpKdsKitchenData(String uri, String json, String dstIP, int deviceType) {
        String sendJson = json;
        String sendPath = uri;
        String sendIp = dstIP;
        int code;
        Object result = null;
        if (uri.contains("/api/kds/order/kds_retire") || uri.contains("/api/pos/order/sub_retire")) {
            // The raw BaseRequestModel type is used here, which is why data is cast to
            // RetireRequestModel on the next line.
            BaseRequestModel requestModel = DBAppication.gson.fromJson(json, new TypeToken<BaseRequestModel<RetireRequestModel>>() {
            }.getType());
            RetireRequestModel retireRequestModel = (RetireRequestModel) requestModel.data;

            // A null or empty goods list skips the retire entirely, but the request still returns
            // 10000.
            if (retireRequestModel.goods != null && retireRequestModel.goods.size() > 0) {
                // Groups the retired items by order number so batchRetireItem handles each order's
                // items together. For example, goods from orders A, A and B give two lists of
                // sizes 2 and 1.
                Map<String, List<calsavel.bean.Item>> order_retireItem = new HashMap<>();
                for (PushOrderRequestModel.Good good : retireRequestModel.goods) {
                    List<calsavel.bean.Item> retireItem = order_retireItem.get(good.orderNum);
                    if (retireItem == null) {
                        retireItem = new ArrayList<>();
                        order_retireItem.put(good.orderNum, retireItem);
                    }
                    calsavel.bean.Item item = KDSModelHelper.good2Item(good);
                    // Every item in the request shares the request-level desc as its retire
                    // reason.
                    item.setGoodsDesc(retireRequestModel.desc);
                    item.setIsBack(1);
                    item.setReturnTime(System.currentTimeMillis());
                    retireItem.add(item);
                }
                // The retire type records where the direct retire came from: POSDRIVING for the
                // POS sub_retire path, DRIVING for the KDS kds_retire path.
                if (uri.contains("/api/pos/order/sub_retire")) {
                    KdsItemHelper.batchRetireItem(order_retireItem, KdsItemHelper.RetireType.POSDRIVING.getValue());
                } else {
                    KdsItemHelper.batchRetireItem(order_retireItem, KdsItemHelper.RetireType.DRIVING.getValue());
                }
            }
            // A direct retire is applied locally and never relayed onward.
            sendPath = null;
            code = 10000;
        } else if (uri.contains("/api/pos/order/sub_applyretire")) {   //pos申请退菜
            BaseRequestModel<RetireRequestModel> requestModel = DBAppication.gson.fromJson(json, new TypeToken<BaseRequestModel<RetireRequestModel>>() {
            }.getType());
            RetireRequestModel data = requestModel.data;
            sendDataToKds(data);
            code = 10000;
            sendJson = null;
            sendPath = null;
        } else if (uri.contains("/api/kds/order/retireResponse")) {//响应pos申请退菜
            BaseRequestModel<RetireResponseRequestModel> requestModel = DBAppication.gson.fromJson(json, new TypeToken<BaseRequestModel<RetireResponseRequestModel>>() {
            }.getType());
            RetireResponseRequestModel responseRequest = requestModel.data;
            // An agreed item is retired only while it is still pending. A duplicate response, or
            // one arriving after the 90-second prune, finds no entry and changes nothing, yet
            // still returns 10000.
            if (responseRequest.isAgree) {
                Map<String, List<calsavel.bean.Item>> order_retireItem = new HashMap<>();
                synchronized (retireOrderNumToGoodsMap) {
                    Map<Long, PushOrderRequestModel.Good> retiredMap = retireOrderNumToGoodsMap.get(responseRequest.good.orderNum);
                    if (retiredMap != null) {
                        PushOrderRequestModel.Good good = retiredMap.get(responseRequest.good.itemId);
                        if (good != null) {
                            List<calsavel.bean.Item> retireItem = new ArrayList<>();
                            order_retireItem.put(good.orderNum, retireItem);
                            // The Item is built from the Good stored when the request was sent,
                            // not from the response. The first demand, if any, becomes the retire
                            // reason.
                            calsavel.bean.Item item = KDSModelHelper.good2Item(good);
                            if (good.demands != null && !good.demands.isEmpty()) item.setGoodsDesc(good.demands.get(0));
                            item.setIsBack(1);
                            item.setReturnTime(System.currentTimeMillis());
                            retireItem.add(item);
                            // Removing the answered item, and then the order key once its map is
                            // empty, keeps the pending map from growing with answered requests.
                            retiredMap.remove(responseRequest.good.itemId);
                            if (retiredMap.isEmpty()) {
                                retireOrderNumToGoodsMap.remove(responseRequest.good.orderNum);
                            }
                            KdsItemHelper.batchRetireItem(order_retireItem, KdsItemHelper.RetireType.Agree.getValue());
                        }
                    }
                }
            } else {
                // On refusal the pending entry is dropped. A minimal Item carrying the name, the
                // refusal text from the response and the item id is then passed to both refresh
                // calls with the Refuse type.
                synchronized (retireOrderNumToGoodsMap) {
                    Map<Long, PushOrderRequestModel.Good> goodMap = retireOrderNumToGoodsMap.get(responseRequest.good.orderNum);
                    if (goodMap != null) {
                        PushOrderRequestModel.Good good = goodMap.get(responseRequest.good.itemId);
                        if (good != null) {
                            goodMap.remove(responseRequest.good.itemId);
                            if (goodMap.isEmpty()) {
                                retireOrderNumToGoodsMap.remove(responseRequest.good.orderNum);
                            }
                            List<calsavel.bean.Item> lst = new ArrayList<>();
                            calsavel.bean.Item item = new calsavel.bean.Item();
                            item.setGoodsName(good.name);
                            item.setGoodsDesc(responseRequest.des);
                            item.set_id(responseRequest.good.itemId);
                            lst.add(item);
                            // The order is looked up by number from OrderBiz to pass to the
                            // production-retire refresh.
                            KdsItemHelper.dealKdsCartProductionRetire(IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(responseRequest.good.orderNum),   KdsItemHelper.RetireType.Refuse.getValue() + "", lst);
                            KdsItemHelper.vicePosRefreshKdsCartProductionRetire(null, KdsItemHelper.RetireType.Refuse.getValue() + "", lst);
                        }
                    }
                }
            }
            sendJson = null;
            sendPath = null;
            code = 10000;
        } else if (uri.contains("/api/checkHeart")) {
            sendJson = null;
            sendPath = null;
            code = 10000;
        } else if (uri.contains("/api/kds/order/overPlusHint")) {
            // The current activity is cast to AppCompatActivity, so the notice dialog can only be
            // shown while such an activity is in front.
            BaseRequestModel<OverPlusHintRequestModel> http = DBAppication.gson.fromJson(json, new TypeToken<BaseRequestModel<OverPlusHintRequestModel>>() {}.getType());
            KdsNoticeDialog dialogFragment = KdsNoticeDialog.newInstance(http.data.goods);
            dialogFragment.show(((AppCompatActivity) SuperApplication.currentActivity()).getSupportFragmentManager(), "kdsNoticeDialog");
            code = 10000;
            sendJson = null;
            sendPath = null;
        } else if (uri.contains("/api/kds/getDeviceList")) {
            List<DeviceModel> kdsClientModels = new ArrayList<>();
            // Type 3 gets at most one device: the first alive Biography client whose bind list
            // contains the requester's IP. Type 4 uses the requester's IP as the bind-list key and
            // returns each bound number that is an alive kitchen client. Any other type gets an
            // empty list.
            if (deviceType == 3) {
                //只取第一台绑定了该设备的客户端
                for (DeviceModel kdsClient : BaseApp.getInstance().appAllAliveKdsBiographyClient.values()) {
                    Map<String, String> bindNums = BaseApp.getInstance().appAllKdsBiographyBindList.get(kdsClient.getDeviceNum());
                    if (bindNums != null && bindNums.containsKey(dstIP)) {
                        kdsClientModels.add(kdsClient);
                        break;
                    }
                }
            } else if (deviceType == 4) {
                Map<String, String> bindNums = BaseApp.getInstance().appAllKdsBiographyBindList.get(dstIP);
                if (bindNums != null) {
                    for (String num : bindNums.keySet()) {
                        DeviceModel kdsClient = BaseApp.getInstance().appAllAliveKdsKitchenClient.get(num);
                        if (kdsClient != null) {
                            kdsClientModels.add(kdsClient);
                        }
                    }
                }
            }
            result = kdsClientModels;
            sendJson = null;
            sendPath = null;
            code = 10000;
        } else if (uri.contains("/api/kds/order/rebindCupboard")) {
            BaseRequestModel<ServedRequestModel> requestModel = DBAppication.gson.fromJson(json, new TypeToken<BaseRequestModel<ServedRequestModel>>() {
            }.getType());
            ServedRequestModel data = requestModel.data;
            // Fills cupboardNum on the goods from the item store. When the first good still has
            // none, hasCabinetBackRoomByOrderNum is called with the requesting client's model.
            IManager.ManagerFactory.getService(ItemBiz.class).getItemCupboardNumAndSet(data.goods);
            if (TextUtils.isEmpty(data.goods.get(0).cupboardNum)) {
                //若果没有绑定柜子号, 则自己开启后厨
                KdsItemHelper.hasCabinetBackRoomByOrderNum(BaseApp.getInstance().appAllAliveKdsClient.get(dstIP), data.goods);
            }
            // The updated model goes back in the response rather than being relayed.
            result = data;
            sendJson = null;
            sendPath = null;
            code = 10000;
        } else if (uri.contains("/api/kds/order/servedList")) {
            BaseRequestModel<ServedRequestModel> requestModel = DBAppication.gson.fromJson(json, new TypeToken<BaseRequestModel<ServedRequestModel>>() {
            }.getType());
            ServedRequestModel data = requestModel.data;
            // The served state is stored first. The relay then carries the re-serialized model to
            // the same path and IP.
            KdsItemHelper.updateGoodItemServerState(data.goods);
            sendJson = JSON.toJSONString(data);
            // The response list stays empty unless a dining cabinet is present. In that case it
            // holds the goods of each order for which hasCabinetBackRoomByOrderNum returns true
            // for the requesting client.
            result = new ArrayList<>();
            if (BaseApp.getInstance().HAS_DININGCABINET) {
                //返回所属订单绑定了后厨的菜品
                List<PushOrderRequestModel> lst = KdsKitchenProcessHttpService.goodListToPushOrderRequestModelList(data.goods);
                for (PushOrderRequestModel pushOrderRequestModel : lst) {
                    if (KdsItemHelper.hasCabinetBackRoomByOrderNum(BaseApp.getInstance().appAllAliveKdsClient.get(dstIP), pushOrderRequestModel.goods)) {
                        ((List)result).addAll(pushOrderRequestModel.goods);
                    }
                }
            }
            code = 10000;
        } else if (uri.contains("/api/kds/order/servedWholeList")) {
            // Acknowledged and relayed unchanged, because none of the send values are altered.
            code = 10000;
        } else if (uri.contains("/api/kds/order/cancelServed")) {
            BaseRequestModel<CancelServedRequestModel> requestModel = DBAppication.gson.fromJson(json, new TypeToken<BaseRequestModel<CancelServedRequestModel>>() {
            }.getType());
            CancelServedRequestModel data = requestModel.data;
            if (data.goods != null && !data.goods.isEmpty()) {
                // The first good's state is applied to all goods. When the update returns true,
                // the relay carries the full order rebuilt from the stored order, and the
                // destination IP passed to ServiceHelper becomes null instead of the requester's.
                // Otherwise the request model itself is relayed.
                if (KdsItemHelper.updateGoodItemCancleState(data.goods, data.goods.get(0).state)) {
                    sendJson = JSON.toJSONString(KDSModelHelper.createOrderModel(IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(data.goods.get(0).orderNum)));
                    sendIp = null;
                } else {
                    sendJson = JSON.toJSONString(data);
                }
                if (BaseApp.getInstance().HAS_DININGCABINET) {
                    // Cancellation is pushed to H5 with the flag true.
                    KdsItemHelper.sendStateToH5(data.goods, data.goods.get(0).state, true);
                }
            }
            code = 10000;
        } else if (uri.contains("/api/kds/order/startCreate")) {
            BaseRequestModel<StartCreateRequestModel> requestModel = DBAppication.gson.fromJson(json, new TypeToken<BaseRequestModel<StartCreateRequestModel>>() {
            }.getType());
            StartCreateRequestModel data = requestModel.data;
            // Stores the start-of-cooking state and refreshes the POS before relaying. H5 then
            // receives a fixed state label with the flag false.
            KdsItemHelper.updateGoodItemListCreateStateAndRefreshPos(data.startCreateGoodModels);
            sendJson = JSON.toJSONString(data);
            if (BaseApp.getInstance().HAS_DININGCABINET) {
                KdsItemHelper.sendStateToH5(data.startCreateGoodModels, "\u5236\u4f5c\u4e2d", false);
            }
            code = 10000;
        } else {
            // -1 marks an unmatched URI. The check below turns it into a null return and skips any
            // relay.
            code = -1;
        }
        if (code != -1) {
            if (sendPath != null) {
                // A relay from a type 3 requester with a destination IP, while exactly one kitchen
                // client and no Biography client are alive, is limited to servedList payloads.
                // Every other relay is sent as is.
                if (sendIp != null && deviceType == 3 && BaseApp.getInstance().appAllAliveKdsKitchenClient.size() == 1 && BaseApp.getInstance().appAllAliveKdsBiographyClient.size() == 0) {
                    //只有一台后厨客户端且没有Biography客户端时, 只推送出菜数据
                    if (sendPath.contains("/api/kds/order/servedList") && BaseApp.getInstance().appAllAliveCallScreenClient.size() >= 0) {
                        ServiceHelper.getInstance().sendDataToKds(sendPath, sendJson, sendIp, deviceType);

                    }
                } else {
                    ServiceHelper.getInstance().sendDataToKds(sendPath, sendJson, sendIp, deviceType);
                }
            }
            // The message is always empty, and result is null unless the branch set it.
            return new BaseResponseModel<>(code, "", result);
        } else {
            return null;
        }
    }

    /**
     * 推送数据到KDS
     */
    public static void sendDataToKds(Object data) {
        if (data == null) return;
        String path = null;
        if (data instanceof PushOrderRequestModel) {
            path = "/api/kds/order/push";
        } else if (data instanceof UrgingVegetablesRequestModel) {
            path = "/api/kds/order/urgingVegetables";
        } else if (data instanceof ArrayList) {
            path = "/api/kds/order/switchDish";
        } else if (data instanceof RetireRequestModel) {
            path = "/api/kds/order/retire";
            RetireRequestModel retireRequestModel = (RetireRequestModel) data;
            // All goods in one retire request are filed under the first good's order number, so
            // the goods list must be non-empty.
            final String orderNum = retireRequestModel.goods.get(0).orderNum;
            // This timestamp is written into each good's unit field. That changes the caller's
            // model, so the JSON sent below carries it as well.
            long deadTime = System.currentTimeMillis();
            synchronized (retireOrderNumToGoodsMap) {
                Map<Long, PushOrderRequestModel.Good> retiredMap = retireOrderNumToGoodsMap.get(orderNum);
                if (retiredMap == null) {
                    retiredMap = new HashMap<>();
                    retireOrderNumToGoodsMap.put(orderNum, retiredMap);
                }
                for (PushOrderRequestModel.Good good : retireRequestModel.goods) {
                    good.unit = deadTime + "";
                    // Applying again for the same item replaces the earlier Good and its
                    // timestamp.
                    retiredMap.put(good.itemId, good);
                }
            }
            final RetireRequestModel model = retireRequestModel;
            //90s后删除没有给出回复的那些菜品
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (retireOrderNumToGoodsMap) {
                        Map<Long, PushOrderRequestModel.Good> retiredMap = retireOrderNumToGoodsMap.get(orderNum);
                        if (retiredMap == null || retiredMap.isEmpty()) return;
                        for (PushOrderRequestModel.Good good : model.goods) {
                            PushOrderRequestModel.Good good2 = retiredMap.get(good.itemId);
                            if (good2 != null && !good2.unit.equals(good.unit)) {
                                continue;//这个菜已经被新的申请退的菜品替代了
                            }
                            retiredMap.remove(good.itemId);
                            // Drops the order key as soon as its map empties, so a later
                            // retireResponse for that order finds nothing.
                            if (retiredMap.isEmpty()) {
                                retireOrderNumToGoodsMap.remove(orderNum);
                            }
                        }
                    }
                }
            }, 90 * 1000);
        } else if (data instanceof SetNameRequestModel) {
            path = "/api/kds/setName";
        } else if (data instanceof ChangeWaitingRequestModel) {
            path = "/api/kds/order/changeWaiting";
        } else if (data instanceof MergeOrderRequesetModel) {
            path = "/api/kds/order/mergeOrder";
        } else if (data instanceof BindTableRequestModel) {
            path = "/api/kds/order/bindTable"; // 并台绑台
        } else if (data instanceof SynchronizeGoodModel) {
            path = "/api/kds/order/synchronizeGood";
        } else if (data instanceof ServedRequestModel) {
            path = "/api/kds/order/bindCupboard";
        }
        if (path != null) {
            String json = JSON.toJSONString(data);
            ServiceHelper.getInstance().sendDataToKds(path, json, null, 1);
        }
    }
}
