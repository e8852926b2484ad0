/*
 * Handles the host side of call screens, using static state held on UDPService.udpService and
 * BaseApp. It pushes per-order pickup notifications to every open call-screen client, and it
 * applies JSON state updates to both the live and the cached device maps. It also answers a
 * screen's serial-number registration by matching the serial against the server's hardware list,
 * binding it to an unassigned take-screen entry through a remote call when nothing matches. The
 * hardware list is loaded lazily: a registration that arrives before the list exists starts the
 * fetch and gets NOMachineBinding, and the fetch also recomputes the dining-cabinet print flag.
 */
package com.ixdenex.callscreen.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.norlarix.remote.DeviceModel;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.norlarix.remote.takefood.CallNumRequestModel;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.HardwareDetail;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.kds.UpdateKdsTypeConstant;
import com.ixdenex.kds.impl.KdsKitchenProcessHttpService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;
import com.ixdenex.tablet.ui.main.model.MainModel;

import fi.iki.elonen.NanoHTTPD;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.DeviceInfoEty;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CallScreenProcessHttpService {



    //通知所有已打开的取餐屏
    public static void sendDataToScreenProcess(List<PushOrderRequestModel.Good> detailList , String ip){
        // Nothing is computed when no call-screen client is alive; otherwise detailList must be
        // non-empty, because its first element is read.
        if(UDPService.udpService.allAliveCallScreenClient.isEmpty()){
            return;
        }

        // The first good's cupboard number is applied to every order built from this list.
        String fuTakeNum = detailList.get(0).cupboardNum;

        ArrayList<PushOrderRequestModel> pushOrderRequestModels = KdsKitchenProcessHttpService.goodListToPushOrderRequestModelList(detailList);
        // The ip is used as the device id for the KDS printer lookup; its take-food position is
        // passed on, or an empty string when no printer matches.
        BoxPrintPrinter pos =  IManager.ManagerFactory.getService(PrinterBiz.class).findKDSWithDeviceId(ip);
        for(PushOrderRequestModel model : pushOrderRequestModels){
            // The second argument is true when there is no cupboard number; an order whose
            // notification comes back null is skipped.
            CallNumRequestModel notificationData = KdsKitchenProcessHttpService.getNotificationData(model.orderNum, TextUtils.isEmpty(fuTakeNum), pos == null ? "" : pos.getTakeFoodPosition());
            if(notificationData != null){
                notificationData.cupboardNum = fuTakeNum;

                // Clients marked closed stay in the map but receive nothing.
                for(DeviceModel deviceModel: UDPService.udpService.allAliveCallScreenClient.values()){
                    if(deviceModel.isOpen){
                        KdsKitchenProcessHttpService.sendDataToKds(deviceModel ,notificationData, model.orderNum);
                    }
                }
            }
        }
    }

    /**
     * For other types this does nothing. Content is a JSON object keyed by serial number, and only
     * the first key is used; each of its four fields must be present, since equals is called on
     * them. For example, {"S1":{"ISONLINE":"1","DEVICEIP":"x","SCREENMODE":"3","ISPLAY":"0"}}
     * gives isOpen true, mode 3 and openVoiceCall false.
     */
    public static void updateCallScreenState(int type, String content) {
        if (type == UpdateKdsTypeConstant.CALL_SCREEN_STATE) {
            //sn 开关
            Map<String, Map<String, String>> map = JSON.parseObject(content, new TypeReference<Map<String, Map<String, String>>>() {
            });
            String sn = (String) map.keySet().toArray()[0];
            String open = map.get(sn).get("ISONLINE");
            String ip = map.get(sn).get("DEVICEIP");
            String screenMode = map.get(sn).get("SCREENMODE");
            String isPlay = map.get(sn).get("ISPLAY");
            boolean isOpen = open.equals("1");
            boolean openVoiceCall = isPlay.equals("1");
            // Any SCREENMODE other than "2" or "3" falls back to mode 1.
            int voiceCallMode = 1;
            if(screenMode.equals("2")){
                voiceCallMode = 2;
            }else if(screenMode.equals("3")){
                voiceCallMode = 3;
            }
            // The live and cached maps are updated independently, because a device may be in
            // either, both or neither.
            DeviceModel existModel = UDPService.udpService.allAliveCallScreenClient.get(sn);
            if(existModel != null){
                existModel.isOpen = isOpen;
                existModel.voiceCallConfig = voiceCallMode;
                existModel.openVoiceCall = openVoiceCall;
                existModel.ip = ip;
            }
            DeviceModel cacheModel = UDPService.udpService.allDbCacheCallCreenClient.get(sn);
            if(cacheModel != null){
                cacheModel.isOpen = isOpen;
                cacheModel.ip =  ip;
                cacheModel.voiceCallConfig = voiceCallMode;
                cacheModel.openVoiceCall = openVoiceCall;
            }
            // An open device is connected through RefreshServer; when it is not cached, a model is
            // built from this update without being added to the cache map here.
            if(isOpen){
                if(cacheModel == null){
                    cacheModel = new DeviceModel();
                    cacheModel.ip = ip;
                    cacheModel.port = 9999;
                    cacheModel.isOpen = isOpen;
                    cacheModel.voiceCallConfig = voiceCallMode;
                    cacheModel.openVoiceCall = openVoiceCall;
                    cacheModel.deviceType = 8;
                    cacheModel.requestType = 1;
                }
                RefreshServer.getInstance().connectClient(cacheModel);
            }else if(cacheModel != null){
                RefreshServer.sendDeviceStateToKds(cacheModel, 1, UDPService.getMainViceState().getMashineNum(),"主机",false);
            }
        }
    }

    /**
     * When the take-screen switch is not 1, the reply carries only msg NOT_OPEN_TAKE_SCREEN,
     * without the machine fields.
     */
    public static String receiveCallScreenSn(NanoHTTPD.IHTTPSession session) {
        if(UDPService.udpService.CTR_IS_OPEN_TAKE_SCREEN == 1){
            return  queryBindHardware(session);
        }else {
            Map<String, Object> resData = new HashMap<>();
            resData.put("msg", "NOT_OPEN_TAKE_SCREEN");
            return JSON.toJSONString(resData);
        }
    }

    /**
     * Replies with one of NOMachineBinding, success, BindFail or isBinding in msg, built by
     * returnMachineId.
     */
    private static String queryBindHardware(NanoHTTPD.IHTTPSession session) {
        if(UDPService.udpService.hardwareDetail == null){//开启防止主机未连接网络获取服务器硬件失败
            // The fetch completes later, so this request is still answered NOMachineBinding; if
            // the fetch errors, hardwareDetail stays null and the next request retries.
            getHardwareInfoIfNullAndInitPrint(null);
            return returnMachineId(null,"NOMachineBinding");
        }else {
            List<HardwareDetail.DataBean> data = UDPService.udpService.hardwareDetail.getData();
            // The client's address, taken from the session headers, becomes the device ip.
            String ip = session.getHeaders().get("http-client-ip");
            if (data != null && data.size() > 0) {
                Map<String, String> parms = session.getParms();
                String sn = parms.get("serialNo");
                DeviceModel cacheDeviceModel = UDPService.udpService.allDbCacheCallCreenClient.get(sn);
                HardwareDetail.DataBean oneEmpSnBean = null;
                // A single pass remembers the first take-screen entry with an empty serial and
                // returns as soon as an entry matches. With entries [A empty, B "S9"], a request
                // for S9 returns B as success, and a request for S7 goes on to bind A.
                for (HardwareDetail.DataBean dataBean : data) {
                    if (dataBean.getType() == AppConfig.TAKE_SCREEN_MACHINE_TYPE) {

                        //空sn
                        String hardware_sn = dataBean.getHardware_sn();
                        if (TextUtils.isEmpty(hardware_sn)) {
                            if(oneEmpSnBean == null){
                                oneEmpSnBean = dataBean;
                            }
                        } else if (hardware_sn.equals(sn)) {
                            // A cached device keeps its model with only the ip refreshed;
                            // otherwise a fresh model is built and brought online.
                            if(cacheDeviceModel != null){
                                cacheDeviceModel.ip = ip;
                                RefreshServer.getInstance().viceOnLine(cacheDeviceModel ,sn);
                            }else {
                                DeviceModel deviceModel = new DeviceModel();
                                deviceModel.deviceNum = sn; //sn
                                deviceModel.deviceName = StringXmlUtil.getInstance().getString(R.string.kds_screen_take_food);
                                deviceModel.deviceType = 8; //设备类型
                                deviceModel.requestType = 1;
                                deviceModel.isOpen = true; //是否打开，接口上
                                deviceModel.ip = ip;
                                deviceModel.port = 9999;
                                RefreshServer.getInstance().viceOnLine(deviceModel,sn);
                            }
                            return returnMachineId(dataBean , "success");
                        }
                    }
                }
                if(oneEmpSnBean != null){
                    Map<String, Object> params = new HashMap<>();
                    params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                    params.put("machineId",oneEmpSnBean.getMachine_id());
                    params.put("source", "智能POS");
                    params.put("hardwareSn", sn);
                    DeviceInfoEty ety = new DeviceInfoEty();
                    ety.setType(6);
                    params.put("details", JSONObject.toJSONString(ety));
                    // A one-element array lets the anonymous subscriber write the outcome, since
                    // captured locals must be effectively final.
                    boolean[] isSuccess = new boolean[1];
                    HardwareDetail.DataBean finalOneEmpSnBean = oneEmpSnBean;
                    new MainModel().createBasisWhiteBoxBind(params)
                            .subscribe(new RxSubscriber<String>() {
                                @Override
                                protected void onSuccess(String data) {
                                    JSONObject json = JSON.parseObject(data);
                                    int code = json.getIntValue("code");
                                    // Only code 10000 counts as bound. The device is then brought
                                    // online as in the matched case, and the serial is written
                                    // into the shared entry so later requests from this serial
                                    // match directly.
                                    if (code == 10000) {
                                        isSuccess[0] = true;
                                        if(cacheDeviceModel != null){
                                            cacheDeviceModel.ip = ip;
                                            RefreshServer.getInstance().viceOnLine(cacheDeviceModel ,sn);
                                        }else {
                                            DeviceModel deviceModel = new DeviceModel();
                                            deviceModel.deviceNum = sn; //sn
                                            deviceModel.deviceName = StringXmlUtil.getInstance().getString(R.string.kds_screen_take_food);
                                            deviceModel.deviceType = 8; //设备类型
                                            deviceModel.requestType = 1;
                                            deviceModel.isOpen = true; //是否打开，接口上
                                            deviceModel.ip = ip;
                                            deviceModel.port = 9999;
                                            RefreshServer.getInstance().viceOnLine(deviceModel,sn);
                                        }
                                        finalOneEmpSnBean.setHardware_sn(sn);
                                    }else {
                                        // Any other code leaves the device offline and the entry
                                        // unbound.
                                        json.getString("msg");
                                    }
                                }

                                @Override
                                protected void onFailure(String e) {
                                    isSuccess[0] = false;
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            });
                    // The reply always carries the chosen entry's machine id; msg is success only
                    // if the subscriber has set the flag by the time this line runs.
                    return returnMachineId(oneEmpSnBean, isSuccess[0] ? "success" : "BindFail");
                }else {
                    // Reached when every take-screen entry already has another serial, or when the
                    // list has no take-screen entries at all.
                    return returnMachineId(null,"isBinding");
                }
            } else {
                return returnMachineId(null,"NOMachineBinding");
            }
        }
    }

    /**
     * The parameter is a hardware entry, despite its name; machineId is 0 when it is null, and
     * isPlay is always true. A shopper detail must be loaded.
     */
    private static String returnMachineId(HardwareDetail.DataBean sn ,String bindingStateType){
        Map<String, Object> resData = new HashMap<>();
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        resData.put("deviceNum", UDPService.getMainViceState().getMashineNum());
        resData.put("shopperId", shopperDetail.getShopper_id());
        resData.put("machineId", sn == null ? 0 : sn.getMachine_id());
        resData.put("CTR_IS_OPEN_MULTIPORT_BROADCAST", shopperDetail.getCTR_IS_OPEN_MULTIPORT_BROADCAST());
        resData.put("msg", bindingStateType);
        resData.put("isPlay",true);
        return JSON.toJSONString(resData);
    }

    /**
     * With null, the hardware list is fetched, stored on UDPService and then used for the print
     * check; a non-null argument is only checked, not stored.
     */
    public static void getHardwareInfoIfNullAndInitPrint(HardwareDetail hardwareInfo) {
        if (hardwareInfo == null) {
            getHardwareInfo(UDPService.udpService.mCompositeSubscription,new Action1<HardwareDetail>() {
                @Override
                public void call(HardwareDetail detail) {
                    if (detail != null) {
                        // A null result is stored as an empty HardwareDetail, so later
                        // registrations take the NOMachineBinding path instead of fetching again.
                        UDPService.udpService.hardwareDetail = detail;
                    }else {
                        UDPService.udpService.hardwareDetail = new HardwareDetail();
                    }
                    // The possibly null detail is passed, which leaves the print flag false.
                    CallScreenProcessHttpService.init_Print_DiningCabinetCode(detail);
                }
            });
        } else {
            //检测第三方餐柜打印开关是否可用
            CallScreenProcessHttpService.init_Print_DiningCabinetCode(hardwareInfo);
        }
    }

    public static void getHardwareInfo(CompositeSubscription compositeSubscription, Action1<HardwareDetail> action) {
        final Map<String,Object> params = new HashMap<>();
        params.put("shopperId",BaseApp.getInstance().shopper_id);
        // The error handler is empty, so on failure the action is never called.
        BaseApp.networkRequest(compositeSubscription, ServiceFactory.findApiService(SyncApiService.class).queryHardware(params), new Action1<HardwareDetail>(){
            @Override
            public void call(HardwareDetail data) {
                action.call(data);
            }
        }, new Action1<String>() {
            @Override
            public void call(String s) {
            }
        });
    }

    public static void init_Print_DiningCabinetCode(HardwareDetail detail) {
        // The flag is reset first, so it is true only when a qualifying entry is found in this
        // call.
        BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE = false;

        if(detail != null) {
            List<HardwareDetail.DataBean> dataArray = detail.getData();
            if (dataArray != null && dataArray.size() > 0) {
                for (HardwareDetail.DataBean dataBean : dataArray) {
                    // A qualifying entry is a dining-cabinet entry with brand "pinyuan" and a
                    // non-empty version other than "1". The first one found sets the flag and the
                    // stored machine id; when none qualifies, the previous machine id is left
                    // unchanged.
                    if (dataBean.getType() == AppConfig.TAKE_DININGCABINET_MACHINE_TYPE) {
                        String third_machine_brand = dataBean.getThird_machine_brand();
                        if (!TextUtils.isEmpty(third_machine_brand) && third_machine_brand.equals("pinyuan")) {
                            String newVersion = dataBean.getVersion();
                            if(!TextUtils.isEmpty(newVersion) && !newVersion.equals("1")){
                                BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE = true;
                                BaseApp.getInstance().pingYuanBoxMachineId = String.valueOf(dataBean.getMachine_id());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

}
