/*
 * Routes requests that arrive by path to kitchen and biography display devices. It also keeps the
 * per-device goods maps and biography bindings those routes depend on, and builds call numbers for
 * call screens. sendDataToKds(path, ...) parses the JSON body and trims each order's goods per
 * alive kitchen device, keeping only the goods whose ids are keys in that device's entry of
 * allBoxPrintPrinterGoodsList. It then sends the result over HTTP through ViceSendToKdsService.
 * Biography devices receive goods filtered by state, and only when bound to the kitchen involved
 * in allKdsBiographyBindList. updateKdsPrintPrinter fills these maps, so it must run before
 * routing can reach any device.
 */
package com.ixdenex.kds.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.kds.CancelServedRequestModel;
import com.norlarix.remote.kds.ServedRequestModel;
import com.norlarix.remote.kds.StartCreateRequestModel;
import com.norlarix.remote.kds.main.BindTableRequestModel;
import com.norlarix.remote.kds.main.ChangeWaitingRequestModel;
import com.norlarix.remote.kds.main.MergeOrderRequesetModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.kds.main.RetireRequestModel;
import com.norlarix.remote.kds.main.SetNameRequestModel;
import com.norlarix.remote.kds.main.SwitchDishRequestModel;
import com.norlarix.remote.kds.main.SynchronizeGoodModel;
import com.norlarix.remote.kds.main.UrgingVegetablesRequestModel;
import com.norlarix.remote.kds.main.koubei.SetKouBeiCupboardRequestModel;
import com.norlarix.remote.takefood.CallNumRequestModel;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.callscreen.impl.CallScreenProcessHttpService;
import com.ixdenex.kds.KDSModelHelper;
import com.ixdenex.kds.UpdateKdsTypeConstant;
import com.ixdenex.kdsapi.loclaHttpApi.ViceSendToKdsService;
import com.ixdenex.koubei.util.OrderSourceHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.nanohttpd.udp.IDataTraffic;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;

import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Action2;

/**
 * Stateless holder of static methods; every method reads or mutates the maps on
 * UDPService.udpService, so that singleton must already be set before any call.
 */
public class KdsKitchenProcessHttpService {

    /**
     * Dispatches by request path; deviceNum and deviceType describe the sender, and deviceType 3
     * and 4 are the same values updateKdsPrintPrinter uses for kitchen goods maps and biography
     * bindings respectively.
     */
    public static void sendDataToKds(String path, String content, String deviceNum, int deviceType) {
        switch (path) {
            case "/api/kds/order/push":
                final PushOrderRequestModel requestModel = JSON.parseObject(content, PushOrderRequestModel.class);
                // The callback's own deviceNum parameter shadows the outer one and names the
                // kitchen that receives this slice, not the sender; the sender is excluded from
                // the kitchen loop by the trailing argument.
                splitGoodListAndSendToKdsData(requestModel.goods, new Action2<List<PushOrderRequestModel.Good>, String>() {
                    @Override
                    public void call(List<PushOrderRequestModel.Good> goods, String deviceNum) {
                        // Rebuilds the order header around only this kitchen's goods, so each
                        // kitchen sees the same order id, demands and table but a different goods
                        // list.
                        PushOrderRequestModel mRequestModel = new PushOrderRequestModel(requestModel.id, requestModel.demands, requestModel.orderNum, requestModel.type, goods, requestModel.tableNum);
                        mRequestModel.payStatus = requestModel.payStatus;
                        mRequestModel.orderSource=requestModel.orderSource;
                        ArrayList<PushOrderRequestModel> models = new ArrayList<>();
                        models.add(mRequestModel);
                        // Empty when no biography client is alive or none of these goods is in a
                        // tracked state, which skips the biography send entirely.
                        ArrayList<PushOrderRequestModel> bioPushOrderRequestModels = goodListToPushOrderRequestModelListForBiography(goods);
                        if (!bioPushOrderRequestModels.isEmpty()) {
                            // Only the goods of the first grouped order are forwarded to
                            // biographies bound to this kitchen.
                            PushOrderRequestModel mRequestModelBio = new PushOrderRequestModel(requestModel.id, requestModel.demands, requestModel.orderNum, requestModel.type, bioPushOrderRequestModels.get(0).goods, requestModel.tableNum);
                            mRequestModelBio.payStatus = mRequestModel.payStatus;
                            mRequestModelBio.orderSource = mRequestModel.orderSource;
                            ArrayList<PushOrderRequestModel> models2 = new ArrayList<>();
                            models2.add(mRequestModelBio);
                            sendKdsDataToBiography(models2, deviceNum, mRequestModel.orderNum, null);
                        }
                        // Passing the order number makes a failed send schedule one
                        // retrykdsNetRequest keyed on that number.
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(deviceNum), models, mRequestModel.orderNum);
                    }
                }, deviceNum);
                break;
            // Urging is sent whole to every alive kitchen that has a goods map, with no per-good
            // filtering; bound biographies are told first.
            case "/api/kds/order/urgingVegetables":
                UrgingVegetablesRequestModel vegetablesRequestModel = JSON.parseObject(content, UrgingVegetablesRequestModel.class);
                for (String mDeviceNum : UDPService.udpService.allAliveKdsKitchenClient.keySet()) {
                    Map<String, String> goodLists = UDPService.udpService.allBoxPrintPrinterGoodsList.get(mDeviceNum);
                    if (goodLists != null) {
                        sendKdsDataToBiography(vegetablesRequestModel, mDeviceNum, vegetablesRequestModel.orderNum, null);
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(mDeviceNum), vegetablesRequestModel, vegetablesRequestModel.orderNum);
                    }
                }
                break;
            case "/api/kds/order/switchDish":
                // The body is a JSON array; index 0 is the part the order keeps and index 1 is the
                // part being moved or returned.
                List<PushOrderRequestModel> requestModels = JSON.parseArray(content, PushOrderRequestModel.class);
                // Any array other than exactly two models is ignored silently.
                if (requestModels.size() == 2) {
                    splitGoodListAndSendToKdsData(requestModels.get(0), requestModels.get(1));
                }
                break;
            case "/api/kds/order/retire":
                // The callback only fires with a non-empty list, so goods.get(0) below always has
                // an element to supply the retry order number.
                final RetireRequestModel requestModel2 = JSON.parseObject(content, RetireRequestModel.class);
                splitGoodListAndSendToKdsData(requestModel2.goods, new Action2<List<PushOrderRequestModel.Good>, String>() {
                    @Override
                    public void call(List<PushOrderRequestModel.Good> goods, String deviceNum) {
                        RetireRequestModel mRequestModel = new RetireRequestModel(goods, requestModel2.desc);
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(deviceNum), mRequestModel, goods.get(0).orderNum);
                    }
                }, deviceNum);
                break;
            // Served goods go to call screens for the whole list, but kitchens only get the goods
            // their own map covers.
            case "/api/kds/order/servedList":
                ServedRequestModel requestModel3 = JSON.parseObject(content, ServedRequestModel.class);
                // A kitchen sender (3) forwards the full list to biographies bound to that kitchen
                // before splitting.
                if (deviceType == 3) {
                    sendKdsPushOrderRequestModelToBiographyExcept(requestModel3.goods, deviceNum, null, null);
                }
                CallScreenProcessHttpService.sendDataToScreenProcess(requestModel3.goods, deviceNum);
                splitGoodListAndSendToKdsData(requestModel3.goods, new Action2<List<PushOrderRequestModel.Good>, String>() {
                    @Override
                    public void call(List<PushOrderRequestModel.Good> goods, String kitchenDeviceNum) {
                        // A biography sender (4) instead forwards per receiving kitchen, and the
                        // last argument skips the sender itself so it is not told about its own
                        // change.
                        if (deviceType == 4) {
                            sendKdsPushOrderRequestModelToBiographyExcept(goods, kitchenDeviceNum, null, deviceNum);
                        }
                        // Goods are regrouped by order number here, so one request touching
                        // several orders becomes several models in one send.
                        ArrayList<PushOrderRequestModel> models = goodListToPushOrderRequestModelList(goods);
                        // A null order number makes the failure handler retry per model, one order
                        // at a time, instead of once.
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(kitchenDeviceNum), models, null);
                    }
                }, deviceNum);
                break;
            // Both paths are accepted and deliberately do nothing here.
            case "/api/kds/order/kds_retire":
            case "/api/kds/order/retireResponse":
                break;
            // Same routing as servedList, but the body is a bare array of goods rather than a
            // wrapping model.
            case "/api/kds/order/servedWholeList":
                List<PushOrderRequestModel.Good> requestModel4 = JSON.parseArray(content, PushOrderRequestModel.Good.class);
                if (deviceType == 3) {
                    sendKdsPushOrderRequestModelToBiographyExcept(requestModel4, deviceNum, null, null);
                }
                CallScreenProcessHttpService.sendDataToScreenProcess(requestModel4, deviceNum);
                splitGoodListAndSendToKdsData(requestModel4, new Action2<List<PushOrderRequestModel.Good>, String>() {
                    @Override
                    public void call(List<PushOrderRequestModel.Good> goods, String kitchenDeviceNum) {
                        if (deviceType == 4) {
                            sendKdsPushOrderRequestModelToBiographyExcept(goods, kitchenDeviceNum, null, deviceNum);
                        }
                        ArrayList<PushOrderRequestModel> models = goodListToPushOrderRequestModelList(goods);
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(kitchenDeviceNum), models, null);
                    }
                }, deviceNum);
                break;
            case "/api/kds/order/cancelServed":
                CancelServedRequestModel requestModel5 = JSON.parseObject(content, CancelServedRequestModel.class);
                // Reads goods.get(0) directly, so a kitchen sender must supply at least one good.
                if (deviceType == 3) {
                    sendKdsPushOrderRequestModelToBiographyExcept(requestModel5.goods, deviceNum, requestModel5.goods.get(0).orderNum, null);
                }
                splitGoodListAndSendToKdsData(requestModel5.goods, new Action2<List<PushOrderRequestModel.Good>, String>() {
                    @Override
                    public void call(List<PushOrderRequestModel.Good> goods, String kitchenDeviceNum) {
                        if (deviceType == 4) {
                            sendKdsPushOrderRequestModelToBiographyExcept(goods, kitchenDeviceNum, goods.get(0).orderNum, deviceNum);
                        }
                        ArrayList<PushOrderRequestModel> models = goodListToPushOrderRequestModelList(goods);
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(kitchenDeviceNum), models, goods.get(0).orderNum);
                    }
                }, deviceNum);
                break;
            // Looks up the named device among alive kitchens first, then among alive biographies
            // when the kitchen lookup fails or its name already matches.
            case "/api/kds/setName":
                final SetNameRequestModel setNameRequestModel = JSON.parseObject(content, SetNameRequestModel.class);
                DeviceModel deviceModel = UDPService.udpService.allAliveKdsKitchenClient.get(setNameRequestModel.deviceNum);
                if (deviceModel != null && !deviceModel.deviceName.equals(setNameRequestModel.name)) {
                    // Renames the shared DeviceModel in place before notifying, so later lookups
                    // in the alive map already see the new name.
                    deviceModel.deviceName = setNameRequestModel.name;
                    // Passing the DeviceModel's own request model routes to
                    // sendSetNameToKdsDevice; with a null order number a failure is only logged.
                    KdsKitchenProcessHttpService.sendDataToKds(deviceModel, setNameRequestModel, null);
                    RefreshServer.sendDeviceStateChange(deviceModel.deviceType, deviceModel.deviceNum, deviceModel.deviceName, true);
                } else {
                    deviceModel = UDPService.udpService.allAliveKdsBiographyClient.get(setNameRequestModel.deviceNum);
                    if (deviceModel != null && !deviceModel.deviceName.equals(setNameRequestModel.name)) {
                        deviceModel.deviceName = setNameRequestModel.name;
                        KdsKitchenProcessHttpService.sendDataToKds(deviceModel, setNameRequestModel, null);
                        RefreshServer.sendDeviceStateChange(deviceModel.deviceType, deviceModel.deviceNum, deviceModel.deviceName, true);
                    }
                }
                break;
            case "/api/kds/order/changeWaiting":
                // Like urging, this goes whole to every kitchen with a goods map, but biographies
                // are not told.
                final ChangeWaitingRequestModel changeWaitingRequestModel = JSON.parseObject(content, ChangeWaitingRequestModel.class);
                for (String mDeviceNum : UDPService.udpService.allAliveKdsKitchenClient.keySet()) {
                    Map<String, String> goodLists = UDPService.udpService.allBoxPrintPrinterGoodsList.get(mDeviceNum);
                    if (goodLists != null) {
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(mDeviceNum), changeWaitingRequestModel, changeWaitingRequestModel.orderNum);
                    }
                }
                break;
            case "/api/kds/order/bindTable":
                BindTableRequestModel bindTableRequestModel = JSON.parseObject(content, BindTableRequestModel.class);
                for (String mDeviceNum : UDPService.udpService.allAliveKdsKitchenClient.keySet()) {
                    Map<String, String> goodLists = UDPService.udpService.allBoxPrintPrinterGoodsList.get(mDeviceNum);
                    if (goodLists != null) {
                        sendKdsDataToBiography(bindTableRequestModel, mDeviceNum, bindTableRequestModel.orderNum, null);
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(mDeviceNum), bindTableRequestModel, bindTableRequestModel.orderNum);
                    }
                }
                break;
            // Same per-kitchen split as a push, but each slice is wrapped with the merge target
            // order number so the kitchen can join it.
            case "/api/kds/order/mergeOrder":
                final MergeOrderRequesetModel mergeOrderRequesetModel = JSON.parseObject(content, MergeOrderRequesetModel.class);
                final PushOrderRequestModel orderRequestModel = mergeOrderRequesetModel.orderRequestModel;
                splitGoodListAndSendToKdsData(orderRequestModel.goods, new Action2<List<PushOrderRequestModel.Good>, String>() {
                    @Override
                    public void call(List<PushOrderRequestModel.Good> goods, String deviceNum) {
                        PushOrderRequestModel mRequestModel = new PushOrderRequestModel(
                                orderRequestModel.id, orderRequestModel.demands,
                                orderRequestModel.orderNum,
                                orderRequestModel.type,
                                goods, orderRequestModel.tableNum);
                        mRequestModel.orderSource = orderRequestModel.orderSource;
                        mRequestModel.payStatus = orderRequestModel.payStatus;
                        // The merged order number comes from the outer merge model, while the
                        // goods header comes from the inner order model.
                        MergeOrderRequesetModel orderNumRequesetModel = new MergeOrderRequesetModel(mergeOrderRequesetModel.orderNum, mRequestModel);
                        ArrayList<PushOrderRequestModel> biographyModels = goodListToPushOrderRequestModelListForBiography(goods);
                        if (!biographyModels.isEmpty()) {
                            PushOrderRequestModel bioOrderRequestModel = new PushOrderRequestModel(
                                    orderRequestModel.id, orderRequestModel.demands,
                                    orderRequestModel.orderNum,
                                    orderRequestModel.type,
                                    biographyModels.get(0).goods, orderRequestModel.tableNum);
                            bioOrderRequestModel.orderSource = orderRequestModel.orderSource;
                            bioOrderRequestModel.payStatus = orderRequestModel.payStatus;
                            MergeOrderRequesetModel orderNumRequesetBioModel = new MergeOrderRequesetModel(mergeOrderRequesetModel.orderNum, bioOrderRequestModel);
                            sendKdsDataToBiography(orderNumRequesetBioModel, deviceNum, bioOrderRequestModel.orderNum, null);
                        }
                        // Sent as a MergeOrderRequesetModel, which sendHttpKdsKitchenData maps to
                        // sendMergeOrderToKdsDevice.
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(deviceNum), orderNumRequesetModel, mRequestModel.orderNum);
                    }
                }, deviceNum);
                break;
            case "/api/kds/order/synchronizeGood":
                // Goes to the single kitchen named in the body, with no filtering; an unknown
                // device number yields a null DeviceModel.
                SynchronizeGoodModel synchronizeGoodModel = JSON.parseObject(content, SynchronizeGoodModel.class);
                sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(synchronizeGoodModel.deviceNum),
                        synchronizeGoodModel, null);
                break;
            case "/api/kds/order/bindCupboard":
                // Requires at least one good, since both the retry key and the call-screen check
                // read goods.get(0).
                ServedRequestModel requestModel6 = JSON.parseObject(content, ServedRequestModel.class);
                for (String mDeviceNum : UDPService.udpService.allAliveKdsKitchenClient.keySet()) {
                    Map<String, String> goodLists = UDPService.udpService.allBoxPrintPrinterGoodsList.get(mDeviceNum);
                    if (goodLists != null) {
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(mDeviceNum), requestModel6, requestModel6.goods.get(0).orderNum);
                    }
                }
                // The call screen is notified only when the first good carries a cupboard number;
                // an empty one skips it.
                if (!TextUtils.isEmpty(requestModel6.goods.get(0).cupboardNum)) {
                    CallScreenProcessHttpService.sendDataToScreenProcess(requestModel6.goods, deviceNum);
                }
                break;
            case "/api/kds/order/startCreate":
                StartCreateRequestModel startCreateRequestModel = JSON.parseObject(content, StartCreateRequestModel.class);
                // Builds biography models first, since only goods in a tracked state and at least
                // one alive biography client make this non-empty.
                ArrayList<PushOrderRequestModel> startCreateModels = goodListToPushOrderRequestModelListForBiography(startCreateRequestModel.startCreateGoodModels);
                if (!startCreateModels.isEmpty()) {
                    for (PushOrderRequestModel model : startCreateModels) {
                        // The goods alone lack order header data, so each model is enriched from
                        // the stored order; an order that cannot be found leaves its model with
                        // default header fields.
                        Order order = IDataTraffic.Factory.getInstance().queryOnlyOrderBaseInfo(model.orderNum);
                        if (order != null) {
                            // getIsOut() equal to 1 is what selects the takeout form of the order
                            // type.
                            model.type = KDSModelHelper.getOrderType(1 == order.getIsOut());
                            KDSModelHelper.setKdsTableNum(model, order);
                            List<String> demands = new ArrayList<>();
                            // Demands always holds exactly one entry, the order note or an empty
                            // string when there is none.
                            demands.add(!TextUtils.isEmpty(order.getNote()) ? order.getNote() : "");
                            model.demands = demands;
                            KDSModelHelper.getOrderSource(order, model);
                        }
                    }
                    // Sent to biographies bound to the sending kitchen; the kitchen split below
                    // then excludes that same sender.
                    sendKdsDataToBiography(startCreateModels, deviceNum, null, null);
                }
                splitGoodListAndSendToKdsData(startCreateRequestModel.startCreateGoodModels, new Action2<List<PushOrderRequestModel.Good>, String>() {
                    @Override
                    public void call(List<PushOrderRequestModel.Good> goods, String kitchenDeviceNum) {
                        sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(kitchenDeviceNum), goodListToPushOrderRequestModelList(goods), null);
                    }
                }, deviceNum);
                break;
            default:

                break;
        }
    }

    /**
     * Calls back once per alive kitchen, other than deviceNumN, whose goods map matches at least
     * one good. Example: kitchen K with map keys "11","12" and goods ids 11,13 gets a callback
     * with only good 11. A kitchen without a map entry gets nothing.
     */
    private static void splitGoodListAndSendToKdsData(List<PushOrderRequestModel.Good> goods, Action2<List<PushOrderRequestModel.Good>, String> call, String deviceNumN) {
        for (String deviceNum : UDPService.udpService.allAliveKdsKitchenClient.keySet()) {
            if (deviceNumN != null && deviceNum.equals(deviceNumN)) {
                continue;
            }
            Map<String, String> printerGoods = UDPService.udpService.allBoxPrintPrinterGoodsList.get(deviceNum);
            if (printerGoods != null) {
                List<PushOrderRequestModel.Good> newGoods = splitGood(printerGoods, goods);
                if (newGoods.size() > 0) {
                    call.call(newGoods, deviceNum);
                }
            }
        }
    }

    /**
     * Groups goods by order number; the header takes id and payStatus from the first good seen for
     * each order, and type, demands and table are left unset. Example: goods in orders 001, 002,
     * 001 give two models, with 001 holding two goods. HashMap values mean the output order is not
     * fixed.
     */
    public static ArrayList<PushOrderRequestModel> goodListToPushOrderRequestModelList(List<PushOrderRequestModel.Good> goods) {
        Map<String, PushOrderRequestModel> orderRequestModelMap = new HashMap<>();
        for (PushOrderRequestModel.Good good : goods) {
            PushOrderRequestModel model = orderRequestModelMap.get(good.orderNum);
            if (model == null) {
                model = new PushOrderRequestModel();
                model.id = good.orderId;
                model.payStatus = good.payStatus;
                model.orderNum = good.orderNum;
                model.goods = new ArrayList<>();
                orderRequestModelMap.put(good.orderNum, model);
            }
            model.goods.add(good);
        }
        return new ArrayList<>(orderRequestModelMap.values());
    }

    /**
     * Keeps goods whose id, converted to a string, maps to a non-null value in the device's map,
     * preserving input order; an empty map or goods list yields an empty list.
     */
    private static List<PushOrderRequestModel.Good> splitGood(Map<String, String> printerGoods, List<PushOrderRequestModel.Good> goods) {
        List<PushOrderRequestModel.Good> newGoods = new ArrayList<>();
        for (PushOrderRequestModel.Good good : goods) {
            if (printerGoods.get(good.id + "") != null) {
                newGoods.add(good);
            }
        }
        return newGoods;
    }

    /**
     * Switch-dish fan-out: each alive kitchen with a goods map gets the keep part and the returned
     * part, each trimmed to its own goods, in one request.
     */
    private static void splitGoodListAndSendToKdsData(
            final PushOrderRequestModel requestModelKeep,
            final PushOrderRequestModel requestModelPartReturn) {
        for (String deviceNum : UDPService.udpService.allAliveKdsKitchenClient.keySet()) {
            // Fresh header copies are made on every iteration so one kitchen's trimmed goods list
            // is never seen by the next kitchen.
            final PushOrderRequestModel requestModelKeepTemp = new PushOrderRequestModel(requestModelKeep.id, requestModelKeep.demands, requestModelKeep.orderNum, requestModelKeep.type, null, requestModelKeep.tableNum);
            requestModelKeepTemp.orderSource = requestModelKeep.orderSource;
            requestModelKeepTemp.payStatus = requestModelKeep.payStatus;
            final PushOrderRequestModel requestModelPartReturnTemp = new PushOrderRequestModel(requestModelPartReturn.id, requestModelPartReturn.demands, requestModelPartReturn.orderNum, requestModelPartReturn.type, null, requestModelPartReturn.tableNum);
            requestModelPartReturnTemp.orderSource = requestModelPartReturn.orderSource;
            requestModelPartReturnTemp.payStatus = requestModelPartReturn.payStatus;
            Map<String, String> printerGoods = UDPService.udpService.allBoxPrintPrinterGoodsList.get(deviceNum);
            if (printerGoods != null) {
                final List<PushOrderRequestModel> requestModelList = new ArrayList<>();
                List<PushOrderRequestModel.Good> goodListPartKeep = splitGood(printerGoods, requestModelKeep.goods);
                if (goodListPartKeep.size() > 0) {
                    requestModelKeepTemp.goods = goodListPartKeep;
                    requestModelList.add(requestModelKeepTemp);
                }
                List<PushOrderRequestModel.Good> goodListPartReturn = splitGood(printerGoods, requestModelPartReturn.goods);
                if (goodListPartReturn.size() > 0) {
                    requestModelPartReturnTemp.goods = goodListPartReturn;
                    requestModelList.add(requestModelPartReturnTemp);
                }
                // A kitchen that owns none of either part gets no request; with one part present
                // the list has one model, which may be the returned part.
                if (requestModelList.size() > 0) {
                    final DeviceModel deviceModel = UDPService.udpService.allAliveKdsKitchenClient.get(deviceNum);
                    // Both parts travel together through sendTransferDishToKdsDevice rather than
                    // through sendDataToKds.
                    Observable<BaseResponseModel> observable = ServiceFactory.findViceApiService(ViceSendToKdsService.class).sendTransferDishToKdsDevice(
                            deviceModel.getIp() + ":" + deviceModel.getPort(), new BaseRequestModel<>(1L, requestModelList));
                    BaseApp.viceNetworkRequest(UDPService.udpService.mCompositeSubscription, observable,
                            new Action1<BaseResponseModel>() {
                                @Override
                                public void call(BaseResponseModel baseResponseModel) {
                                }
                            }, new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    // On failure every order in the batch is queued for retry
                                    // against this kitchen, not just the first.
                                    for (PushOrderRequestModel m : requestModelList) {
                                        RefreshServer.retrykdsNetRequest(deviceModel, m.orderNum);
                                    }
                                }
                            });

                    // When only one part matched, an empty model stands in as the second argument;
                    // its null goods yield no biography models.
                    splitGoodListAndSendToKdsBiographyData(deviceNum, requestModelList.get(0), requestModelList.size() > 1 ? requestModelList.get(1) : new PushOrderRequestModel());

                }
            }
        }
    }

    /**
     * Applies a sync of the shared routing tables; content is JSON for update states but a raw
     * device number for the two delete-by-key states.
     */
    public static void updateKdsPrintPrinter(int deviceType, int state, String content) {
        if (deviceType == 3) {
            if (state == UpdateKdsTypeConstant.KDS_KITCHEN_UPDATEALL) {
                // Replaces the whole kitchen map at once and sends no change notifications.
                UDPService.udpService.allBoxPrintPrinterGoodsList = JSON.parseObject(content, new TypeReference<Map<String, Map<String, String>>>() {
                });
            } else if (state == UpdateKdsTypeConstant.KDS_KITCHEN_UPDATESINGLE) {
                Map<String, Map<String, String>> goodLists = JSON.parseObject(content, new TypeReference<Map<String, Map<String, String>>>() {
                });
                if (goodLists != null && goodLists.size() > 0) {
                    Set<String> keys = goodLists.keySet();
                    for (String key : keys) {
                        // Merges per device, overwriting that device's entire goods map rather
                        // than combining goods.
                        UDPService.udpService.allBoxPrintPrinterGoodsList.put(key, goodLists.get(key));
                    }
                }
            } else if (state == UpdateKdsTypeConstant.KDS_KITCHEN_DELETESINGLE) {
                // Content here is the device number itself, not JSON.
                UDPService.udpService.allBoxPrintPrinterGoodsList.remove(content);
            }
        } else if (deviceType == 4) {
            if (state == UpdateKdsTypeConstant.KDS_BIOGRAPHY_UPDATEALL) {
                // Shape is biography device number to the set of bound kitchen numbers, held as
                // map keys with empty-string values; a full replace sends no notifications.
                UDPService.udpService.allKdsBiographyBindList = JSON.parseObject(content, new TypeReference<Map<String, Map<String, String>>>() {
                });
            } else if (state == UpdateKdsTypeConstant.KDS_BIOGRAPHY_UPDATESINGLE) {
                // Each entry binds one biography (key) to one kitchen (value); a biography seen
                // for the first time gets a new empty set.
                Map<String, String> bindGroups = JSON.parseObject(content, new TypeReference<Map<String, String>>() {
                });
                if (bindGroups != null && bindGroups.size() > 0) {
                    Set<String> deviceNoms = bindGroups.keySet();
                    for (String deviceNum : deviceNoms) {
                        String bindDeviceNum = bindGroups.get(deviceNum);
                        Map<String, String> bindDevices = UDPService.udpService.allKdsBiographyBindList.get(deviceNum);
                        if (bindDevices == null) {
                            bindDevices = new HashMap<>();
                            UDPService.udpService.allKdsBiographyBindList.put(deviceNum, bindDevices);
                        }
                        // A duplicate binding is a no-op, so state-change events fire only for
                        // real additions.
                        if (!bindDevices.containsKey(bindDeviceNum)) {
                            bindDevices.put(bindDeviceNum, "");
                            RefreshServer.sendDeviceStateChangeByBindChange(deviceNum, bindDeviceNum, true);
                        }
                    }
                }
            } else if (state == UpdateKdsTypeConstant.KDS_BIOGRAPHY_DELETESINGLE) {
                Map<String, String> bindGroups = JSON.parseObject(content, new TypeReference<Map<String, String>>() {
                });
                if (bindGroups != null && bindGroups.size() > 0) {
                    Set<String> deviceNoms = bindGroups.keySet();
                    for (String deviceNum : deviceNoms) {
                        Map<String, String> bindDevices = UDPService.udpService.allKdsBiographyBindList.get(deviceNum);
                        if (bindDevices != null && !bindDevices.isEmpty()) {
                            String bindDeviceNum = bindGroups.get(deviceNum);
                            if (bindDevices.containsKey(bindDeviceNum)) {
                                // Notifies before removing, and only when the binding actually
                                // existed; absent bindings are ignored.
                                RefreshServer.sendDeviceStateChangeByBindChange(deviceNum, bindDeviceNum, false);
                                bindDevices.remove(bindDeviceNum);
                            }
                        }
                    }
                }
            } else if (state == UpdateKdsTypeConstant.KDS_BIOGRAPHY_DELETEALLBYNUM) {
                // Content is the biography number; every bound kitchen gets an unbind event before
                // the whole entry is dropped.
                Map<String, String> removeDevices = UDPService.udpService.allKdsBiographyBindList.get(content);
                if (removeDevices != null && removeDevices.size() > 0) {
                    Set<String> devices = removeDevices.keySet();
                    for (String bindDeviceNum : devices) {
                        RefreshServer.sendDeviceStateChangeByBindChange(content, bindDeviceNum, false);
                    }
                    UDPService.udpService.allKdsBiographyBindList.remove(content);
                }
            } else if (state == UpdateKdsTypeConstant.KDS_BIOGRAPHY_UPDATEALLBYNUM) {
                // Content must parse to a map with at least one key; only the first key is read as
                // the biography whose full binding set is replaced.
                Map<String, Map<String, String>> allBindKdsDeviceList = JSON.parseObject(content, new TypeReference<Map<String, Map<String, String>>>() {
                });
                String biographyDeviceNum = (String) allBindKdsDeviceList.keySet().toArray()[0];
                Map<String, String> bindDevices = allBindKdsDeviceList.get(biographyDeviceNum);

                Map<String, String> bindDeviceOld = UDPService.udpService.allKdsBiographyBindList.get(biographyDeviceNum);
                // Diffs old against new. Example: old {K1,K2} and new {K2,K3} sends unbind for K1,
                // then bind for K3, and nothing for K2.
                if (bindDeviceOld != null && bindDeviceOld.size() > 0) {
                    Set<String> items = bindDeviceOld.keySet();
                    for (String deviceNum : items) {
                        if (!bindDevices.containsKey(deviceNum)) {
                            RefreshServer.sendDeviceStateChangeByBindChange(biographyDeviceNum, deviceNum, false);
                        }
                    }
                }
                // An empty new set removes the biography's entry rather than storing an empty map.
                if (bindDevices.size() == 0) {
                    UDPService.udpService.allKdsBiographyBindList.remove(biographyDeviceNum);
                } else {
                    UDPService.udpService.allKdsBiographyBindList.put(biographyDeviceNum, bindDevices);
                }
                Set<String> items = bindDevices.keySet();
                for (String deviceNum : items) {
                    if (bindDeviceOld != null && bindDeviceOld.containsKey(deviceNum)) {
                        continue;
                    }
                    RefreshServer.sendDeviceStateChangeByBindChange(biographyDeviceNum, deviceNum, true);
                }
            }
        }
    }

    /**
     * Flag -1 disables the resend loop, which only applies to SetKouBeiCupboardRequestModel.
     */
    public static void sendDataToKds(final DeviceModel deviceModel, Object object, final String orderNum) {
        sendDataToKds(deviceModel, object, orderNum, -1);
    }

    /**
     * Sends any supported model to one device in the background; a response code of 40004 marks
     * that device offline. Failures are retried according to the order number and the model type.
     */
    public static void sendDataToKds(final DeviceModel viceDeviceInfo, final Object object, final String orderNum, int flag) {
        // The observable is null for types sendHttpKdsKitchenData does not map, so callers must
        // pass one of those types.
        Observable<BaseResponseModel> observable = sendHttpKdsKitchenData(viceDeviceInfo, object);
        BaseApp.viceNetworkBackgroundRequest(observable, new Action1<BaseResponseModel>() {
            @Override
            public void call(BaseResponseModel baseResponse) {
                if (baseResponse.getCode() == 40004) {
                    RefreshServer.getInstance().viceOffLine(viceDeviceInfo.deviceType, viceDeviceInfo.deviceNum);
                }
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {
                RefreshServer.log("错误信息" + object.toString() + s);
                // Without an order number, retries depend on the type: lists retry per contained
                // order, cupboard models resend themselves, and other types are only logged.
                if (orderNum == null) {
                    if (object instanceof ArrayList) {
                        ArrayList<PushOrderRequestModel> pushOrderRequestModels = (ArrayList<PushOrderRequestModel>) object;
                        for (PushOrderRequestModel m : pushOrderRequestModels) {
                            RefreshServer.retrykdsNetRequest(viceDeviceInfo, m.orderNum);
                        }
                    } else if (object instanceof SetKouBeiCupboardRequestModel) {
                        // Resending stops as soon as the kitchen is no longer alive.
                        DeviceModel aliveDeviceModel = UDPService.udpService.allAliveKdsKitchenClient.get(viceDeviceInfo.deviceNum);
                        if (aliveDeviceModel == null) {
                            return;
                        }
                        // Starting from flag 0, failures resend with 1, 2, 3 and 4, and flag 4
                        // stops, so there are at most five attempts; starting from -1 there is no
                        // resend.
                        if ((flag >= 0) && (flag <= 3)) {
                            sendDataToKds(viceDeviceInfo, object, orderNum, flag + 1);
                        }
                    }
                    return;
                }
                // With an order number, exactly one retry is queued, whatever the model type.
                RefreshServer.retrykdsNetRequest(viceDeviceInfo, orderNum);
            }
        });
    }

    /**
     * Maps the model's runtime type to an endpoint on the device's ip:port. The ArrayList check
     * comes first, so any list goes to the order endpoint. An unmapped type returns null.
     */
    public static Observable<BaseResponseModel> sendHttpKdsKitchenData(DeviceModel viceDeviceInfo, final Object object) {
        Observable<BaseResponseModel> observable = null;
        ViceSendToKdsService service = ServiceFactory.findViceApiService(ViceSendToKdsService.class);
        String address = viceDeviceInfo.getIp() + ":" + viceDeviceInfo.getPort();
        if (object instanceof ArrayList) {
            observable = service.sendOrderMessageToKdsDevice(address, new BaseRequestModel(1L, object));
        } else if (object instanceof UrgingVegetablesRequestModel) {
            observable = service.sendUrgeDishToKdsDevice(address, new BaseRequestModel(1L, object));
        } else if (object instanceof SwitchDishRequestModel) {
            observable = service.sendTransferDishToKdsDevice(address, new BaseRequestModel(1L, object));
        } else if (object instanceof RetireRequestModel) {
            observable = service.sendRetireMessageToKdsDevice(address, new BaseRequestModel(1L, object));
        } else if (object instanceof SetNameRequestModel) {
            observable = service.sendSetNameToKdsDevice(address, new BaseRequestModel(1L, object));
        } else if (object instanceof ChangeWaitingRequestModel) {
            observable = service.sendChangeWaitingToKdsDevice(address, new BaseRequestModel(1L, object));
        } else if (object instanceof MergeOrderRequesetModel) {
            observable = service.sendMergeOrderToKdsDevice(address, new BaseRequestModel(1L, object));
        } else if (object instanceof BindTableRequestModel) {
            observable = service.sendBindTableToKdsDevice(address, new BaseRequestModel(1L, object));
        } else if (object instanceof SynchronizeGoodModel) {
            observable = service.sendSynchronizeGoodToKdsDevice(address,
                    new BaseRequestModel(1L, object));
        } else if (object instanceof DeviceModel) {
            // A DeviceModel body is the device state-change endpoint, distinct from the SetName
            // path.
            observable = service.sendDeviceStateChange(address, new BaseRequestModel(1L, object));
        } else if (object instanceof ServedRequestModel) {
            // ServedRequestModel always maps to bindCupboard; served goods from the servedList
            // path are sent as lists instead, so they reach the order endpoint.
            observable = service.bindCupboard(address, new BaseRequestModel(1L, object));
        } else if (object instanceof CallNumRequestModel) {
            observable = service.callNum(address, new BaseRequestModel(1L, object));
        } else if (object instanceof SetKouBeiCupboardRequestModel) {
            observable = service.setKouBeiCupboard(address, new BaseRequestModel(1L, object));
        }
        return observable;
    }

    /**
     * Filters the goods to tracked states and sends them to biographies bound to kitchen
     * deviceNum, skipping deviceNumN; nothing is sent when the filter leaves no models.
     */
    private static void sendKdsPushOrderRequestModelToBiographyExcept(List<PushOrderRequestModel.Good> goods, String deviceNum, String orderNum, String deviceNumN) {
        ArrayList<PushOrderRequestModel> biographyRequestModels = goodListToPushOrderRequestModelListForBiography(goods);
        if (!biographyRequestModels.isEmpty()) {
            sendKdsDataToBiography(biographyRequestModels, deviceNum, orderNum, deviceNumN);
        }
    }

    /**
     * deviceNum is the kitchen. A biography receives the object only when its binding set has a
     * non-null value for that kitchen, and deviceNumN, when given, is skipped.
     */
    private static void sendKdsDataToBiography(Object object, String deviceNum, String orderNum, String deviceNumN) {
        if (UDPService.udpService.allAliveKdsBiographyClient.size() > 0) {
            Collection<DeviceModel> devices = UDPService.udpService.allAliveKdsBiographyClient.values();
            for (DeviceModel item : devices) {
                if (deviceNumN != null && item.deviceNum.equals(deviceNumN)) {
                    continue;
                }
                Map<String, String> bindDevices = UDPService.udpService.allKdsBiographyBindList.get(item.deviceNum);
                if (bindDevices != null) {
                    String bindDeviceNum = bindDevices.get(deviceNum);
                    if (bindDeviceNum != null) {
                        // Goes through sendDataToKds, so the object's type picks the endpoint and
                        // orderNum decides the retry behaviour.
                        sendDataToKds(item, object, orderNum);
                    }
                }
            }
        }
    }

    /**
     * Sends copies of the models passed in that hold only their biography-relevant goods. A
     * model is kept only when some of its goods pass the state filter. The result goes only to
     * biography devices bound to this kitchen deviceNum.
     */
    private static void splitGoodListAndSendToKdsBiographyData(String deviceNum, PushOrderRequestModel requestModelKeepTemp, PushOrderRequestModel requestModelPartReturn) {
        // Only the first grouped order of each part is kept.
        ArrayList<PushOrderRequestModel> biographyRequestModels = goodListToPushOrderRequestModelListForBiography(requestModelKeepTemp.goods);
        final List<PushOrderRequestModel> requestModelList = new ArrayList<>();
        if (!biographyRequestModels.isEmpty()) {
            requestModelList.add(copyWithGoods(requestModelKeepTemp, biographyRequestModels.get(0).goods));
        }
        biographyRequestModels = goodListToPushOrderRequestModelListForBiography(requestModelPartReturn.goods);
        if (!biographyRequestModels.isEmpty()) {
            requestModelList.add(copyWithGoods(requestModelPartReturn, biographyRequestModels.get(0).goods));
        }
        // Sends nothing unless at least one part survived filtering and a biography is alive.
        if (requestModelList.size() > 0 && UDPService.udpService.allAliveKdsBiographyClient.size() > 0) {
            Collection<DeviceModel> devices = UDPService.udpService.allAliveKdsBiographyClient.values();
            for (DeviceModel item : devices) {
                Map<String, String> bindDevices = UDPService.udpService.allKdsBiographyBindList.get(item.deviceNum);
                if (bindDevices != null) {
                    String bindDeviceNum = bindDevices.get(deviceNum);
                    if (bindDeviceNum != null) {
                        // Captures the current device so the error callback retries against this
                        // biography rather than the last one iterated.
                        final DeviceModel deviceModel = item;
                        Observable<BaseResponseModel> observable = ServiceFactory.findViceApiService(ViceSendToKdsService.class).sendTransferDishToKdsDevice(
                                item.getIp() + ":" + item.getPort(), new BaseRequestModel<>(1L, requestModelList));
                        BaseApp.viceNetworkRequest(UDPService.udpService.mCompositeSubscription, observable,
                                new Action1<BaseResponseModel>() {
                                    @Override
                                    public void call(BaseResponseModel baseResponseModel) {
                                    }
                                }, new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        for (PushOrderRequestModel m : requestModelList) {
                                            RefreshServer.retrykdsNetRequest(deviceModel, m.orderNum);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Copies the header fields and attaches the given goods list as is; the list itself is not
     * duplicated, so both models refer to the same list.
     */
    private static PushOrderRequestModel copyWithGoods(PushOrderRequestModel source, List<PushOrderRequestModel.Good> goods) {
        PushOrderRequestModel copy = new PushOrderRequestModel(source.id, source.demands, source.orderNum, source.type, goods, source.tableNum);
        copy.orderSource = source.orderSource;
        copy.payStatus = source.payStatus;
        return copy;
    }

    /**
     * Grouping matches goodListToPushOrderRequestModelList, but a good is kept only when its state
     * is one of the three listed values. Orders left with no kept goods are dropped, and every
     * good needs a non-null state. Example: goods for order 001 in states X (listed) and Y
     * (unlisted) yield one model holding only the X good.
     */
    private static ArrayList<PushOrderRequestModel> goodListToPushOrderRequestModelListForBiography(List<PushOrderRequestModel.Good> goods) {
        Map<String, PushOrderRequestModel> orderRequestModelMap = new HashMap<>();
        // With no biography client alive, this returns empty before touching goods, which is how
        // callers skip biography work.
        if (UDPService.udpService.allAliveKdsBiographyClient.size() > 0) {
            if (goods == null || goods.size() == 0) {
                return new ArrayList<>();
            }
            for (PushOrderRequestModel.Good good : goods) {
                PushOrderRequestModel model = orderRequestModelMap.get(good.orderNum);
                if (model == null) {
                    model = new PushOrderRequestModel();
                    model.id = good.orderId;
                    model.payStatus = good.payStatus;
                    model.orderNum = good.orderNum;
                    model.goods = new ArrayList<>();
                    orderRequestModelMap.put(good.orderNum, model);
                }
                if (good.state.equals("制作中")
                        || good.state.equals("已上菜")
                        || good.state.equals("已退菜")) {
                    model.goods.add(good);
                }
            }
            ArrayList<PushOrderRequestModel> pushDatas = new ArrayList<>(orderRequestModelMap.values());
            Iterator<PushOrderRequestModel> pushOrderRequestModelIterator = pushDatas.iterator();
            while (pushOrderRequestModelIterator.hasNext()) {
                PushOrderRequestModel item = pushOrderRequestModelIterator.next();
                if (item.goods.isEmpty()) {
                    pushOrderRequestModelIterator.remove();
                }
            }
            return pushDatas;
        }
        return new ArrayList<>();
    }

    /**
     * Builds the call number for an order or returns null whenever the order should not be called
     * yet.
     */
    public static CallNumRequestModel getNotificationData(String orderNum, boolean isVanker, String flag) {
        Order order = null;
        int i = 0;
        // Re-queries until the order is found; the counter returning null at five caps the number
        // of queries at five.
        while (order == null) {
            order = IDataTraffic.Factory.getInstance().queryOnlyOrderBaseInfo(orderNum);
            i++;
            if (i == 5) {
                return null;
            }
        }
        // These gates apply only when a dining cabinet is present: the order must be fully paid
        // (payStatus 1). Under isVanker it must also not need a cabinet back room.
        if (BaseApp.getInstance().HAS_DININGCABINET) {
            if (isVanker) {
                if (KdsItemHelper.hasNeedCabinetBackRoomByOrderNum(order)) {
                    return null;
                }
            }
            if (order.getPayStatus() != 1) {
                return null;
            }
        }
        CallNumRequestModel callNumRequestModel = new CallNumRequestModel();
        // Dinner orders use their stored take-meal code; others go through OrderSourceHelper with
        // the current take-code switches, and an empty result is treated as not callable.
        if (KdsItemHelper.isDinnerOrder(order)) {
            callNumRequestModel.callNum = order.getTakeMealCode();
        } else {
            callNumRequestModel.callNum = OrderSourceHelper.getInstance().getTakeCode(
                    order, flag, UDPService.udpService.take_code_open_status,
                    0, UDPService.udpService.take_code_koubei, UDPService.udpService.take_code_eatin);
            if (TextUtils.isEmpty(callNumRequestModel.callNum)) {
                return null;
            }
        }
        return callNumRequestModel;
    }

    /**
     * Pushes a call number straight to every open call screen; failures are only logged, and a
     * 40004 response marks the screen offline.
     */
    public static void callNum(Order order) {
        if (!UDPService.udpService.allAliveCallScreenClient.isEmpty()) {
            Collection<DeviceModel> devices = UDPService.udpService.allAliveCallScreenClient.values();
            for (final DeviceModel deviceModel : devices) {
                if (deviceModel.isOpen) {

                    String address = deviceModel.getIp() + ":" + deviceModel.getPort();
                    final CallNumRequestModel callNum = new CallNumRequestModel();
                    StringBuffer sb = new StringBuffer();
                    // Formats the order sequence as the base; the prefix then depends on
                    // getOuterSupportId. Example: if the formatter yields "012" and the id is 31,
                    // the call number is "E012".
                    String beginTem = MyUtil.getOrderSeqType().format(order.getOrderSeq());
                    if (order.getOuterSupportId() == 21) {
                        sb.append("M");
                        sb.append(beginTem);
                    } else if (order.getOuterSupportId() == 31) {
                        sb.append("E");
                        sb.append(beginTem);
                    } else if (order.getOuterSupportId() == 4) {
                        // Within id 4, invokeSource 4 uses prefix B and prefers the take-meal code
                        // over the sequence when one is set.
                        if (order.getInvokeSource() == 4) {
                            sb.append("B");
                            if (!TextUtils.isEmpty(order.getTakeMealCode())) {
                                beginTem = order.getTakeMealCode();
                            }
                            sb.append(beginTem);
                        } else {
                            sb.append("T");
                            sb.append(beginTem);
                        }
                    } else if (order.getOuterSupportId() == 72) {
                        // Id 72 sends the bare sequence with no prefix letter.
                        sb.append(beginTem);
                    } else {
                        sb.append("T");
                        sb.append(beginTem);
                    }
                    // Trimmed so padding from the formatter or the take-meal code does not reach
                    // the screen.
                    callNum.callNum = sb.toString().trim();

                    Observable<BaseResponseModel> observable = ServiceFactory.findViceApiService(ViceSendToKdsService.class).callNum(address,
                            new BaseRequestModel<>(1L, callNum));

                    BaseApp.viceNetworkBackgroundRequest(observable, new Action1<BaseResponseModel>() {
                        @Override
                        public void call(BaseResponseModel baseResponse) {
                            if (baseResponse.getCode() == 40004) {
                                RefreshServer.getInstance().viceOffLine(deviceModel.deviceType, deviceModel.deviceNum);
                            }
                        }
                    }, new Action1<String>() {
                        @Override
                        public void call(String s) {
                            RefreshServer.log("下单直通叫号屏错误信息" + callNum.toString() + s);
                        }
                    });
                }
            }
        }
    }

}
