/*
 * Keeps the online lists for companion devices current and tells the screens when they change. The
 * lists are per-type maps held in the BaseApp singleton, keyed by deviceNum. update dispatches on
 * a state string. States "0", "1" and "2" go through deviceModelStateUpdate, which picks the map
 * with getAppOneTypeAliveClient, adds or removes the device, and then calls
 * getAppOneTypeTypeNameAndNotify to post type-specific EventBus refreshes. State "3" shows a
 * connection dialog, and state "4" empties every map. notifyAllClientCount recomputes a device
 * total and posts it under "listclient", or posts "hostdown" on a machine that is not the main
 * one.
 */
package com.ixdenex.tablet.nanohttpd.refresh;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.bean.HardwareDetail;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.widget.kds.KdsRetireResultDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.base.app.SuperApplication;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 更新多机设备的状态
 */

public class LocalRefreshState {

    /**
     * 更新在线设备
     * @param model
     * @param state 0表示离线，1表示在线,2表示重新更新新的在线设备
     * @param state 3表示连接异常提示,4表示清空所有在线设备
     */
    public static void update(DeviceModel model, String state) {
        // equals is called on state, so state must be non-null. Any value other than "0" through
        // "4" falls through every branch and does nothing.
        if (state.equals("0")) {
            // Types 3 and 4 are also kept in the shared appAllAliveKdsClient map, on top of their
            // own per-type map, so both maps are updated on each change.
            if (model.deviceType == 3 || model.deviceType == 4) {
                // 如果是kds屏，离线时从appAllAliveKdsClient集合中移除
                BaseApp.getInstance().appAllAliveKdsClient.remove(model.deviceNum);
            }
            deviceModelStateUpdate(model, false);

        } else if (state.equals("1") || state.equals("2")) {
            // A kitchen KDS gets its goods synced only when appAllBoxPrintPrinterGoodsList already
            // holds an entry for its deviceNum. This happens before the device is put into
            // appAllAliveKdsClient.
            if (model.deviceType == 3) {
                // 如果是kds屏，在线时从appAllAliveKdsClient集合加入
                if (BaseApp.getInstance().appAllBoxPrintPrinterGoodsList.get(model.deviceNum) != null) {
                    // 同步该kds对应的商品
                    BaseApp.sysKdsGoods(model.deviceNum);
                }
                BaseApp.getInstance().appAllAliveKdsClient.put(model.deviceNum, model);
            } else if (model.deviceType == 4) {
                BaseApp.getInstance().appAllAliveKdsClient.put(model.deviceNum, model);
            }
            // States "1" and "2" take the same path from here on.
            deviceModelStateUpdate(model, true);

        } else if (state.equals("3")) {
            // 弹窗显示连接异常提示
            String typeName = getAppOneTypeTypeNameAndNotify(model.deviceType, false, null);
            // The current activity must be an AppCompatActivity, because it is cast to one to
            // reach the support FragmentManager; any other activity type makes the cast throw.
            KdsRetireResultDialog
                    .newInstance(StringXmlUtil.getInstance().getString(R.string.main_tip_deliver_exception),
                            StringXmlUtil.getInstance().getString(R.string.main_connect_exception), typeName + model.deviceName
                                    + StringXmlUtil.getInstance().getString(R.string.main_check_network_or_setting_stop),  false,
                            StringXmlUtil.getInstance().getString(R.string.text_i_see))

                    .show(((AppCompatActivity) SuperApplication.currentActivity()).
                            getSupportFragmentManager(), "kdsRetireConfirmDialog");
        } else if(state.equals("4")) {
            // The model's fields are ignored here; every type's map is cleared.
            allAliveClientClear();
        }
    }

    /**
     * 某机type机器状态更新
     * @param model
     * @param online true-表示在线  flase-表示离线
     */
    private static void  deviceModelStateUpdate(DeviceModel model, boolean online) {
        // The returned map is BaseApp's own instance, so the put and remove below change the
        // shared state that other code reads.
        Map<String, DeviceModel> aliveClientMap = getAppOneTypeAliveClient(model.deviceType);
        int beforeCount = 0;
        // 未处理的type没有对应的列表，直接返回
        if (aliveClientMap == null) return;
        beforeCount = aliveClientMap.size();
        // Entries are keyed by deviceNum, so a repeated online report replaces an existing entry,
        // and removing an absent device does nothing. Example: 2 kitchen KDS are online and a
        // third arrives, so the size goes from 2 to 3 and a toast shows 3. The same device
        // reporting again leaves the size at 3 and shows no toast.
        if(!online){
            aliveClientMap.remove(model.deviceNum);
        }else {
            aliveClientMap.put(model.deviceNum,model);
        }
        int afterCount = aliveClientMap.size();
        // notify is true, so refresh events and the count notification are posted even when the
        // map size did not change.
        String typeName = getAppOneTypeTypeNameAndNotify(model.deviceType, true, model.deviceNum);
        if(beforeCount != afterCount) {
            // 在线数量变化提示
            ToastUtil.showToast(BaseApp.context, StringXmlUtil.getInstance().getString(R.string.main_local_refresh_online_num
                    , typeName, online ? StringXmlUtil.getInstance().getString(R.string.main_online_single_text) : StringXmlUtil.getInstance().getString(R.string.main_offline_single_text)
                    , String.valueOf(afterCount)));
        }
    }

    /**
     * 获取type机器类型名称,并按需通知在线状态更新 <br/>
     * <b>注意：处理类型其他地方注意，只需要加else if块即可，没用到notify参数时，传false即可</b>
     * @param type type类型
     * @param notify 是否要通知
     * @param deviceNum 设备号
     */
    private static String getAppOneTypeTypeNameAndNotify(int type, boolean notify, String deviceNum) {
        // Any type not handled below returns the empty name and posts nothing.
        String typeName = "";
        // 主从设备
        if (type == 2) {
            typeName = "Pos副机";
            if(notify){
                notifyAllClientCount();
            }
        } else if (type == 3) {
            typeName = "后厨KDS";
            if(notify){
                EventBus.getDefault().post("Refresh", "vice_kds_refresh");
                notifyAllClientCount();
            }
        } else if (type == 4) {
            typeName = "传菜KDS";
            if(notify){
                EventBus.getDefault().post("Refresh", "vice_kds_refresh");
                notifyAllClientCount();
            }
        } else if (type == 7) {
            typeName = "点餐屏";
            if(notify){
                EventBus.getDefault().post("Refresh", "vice_order_screen_refresh");
                notifyAllClientCount();
            }
        } else if (type == 8) {
            typeName = "叫号屏";
            if(notify) {
                // For a call screen, events go out only when hardwareDetail is loaded and a
                // matching or free config entry exists. Example: the configs have sn "A" and an
                // empty sn, and device "B" reports. "A" does not match, and the empty entry is
                // remembered. After the loop, the empty entry gets sn "B" and the events are
                // posted.
                if (BaseApp.getInstance().hardwareDetail != null) {
                    List<HardwareDetail.DataBean> dataList = BaseApp.getInstance().hardwareDetail.getData();
                    HardwareDetail.DataBean targetBean = null;
                    for (HardwareDetail.DataBean bean : dataList) {
                        // 已经配置了相应类型的叫号屏
                        if (bean.getType() == AppConfig.TAKE_SCREEN_MACHINE_TYPE) {
                            String hardwareSn = bean.getHardware_sn();
                            if (!TextUtils.isEmpty(hardwareSn)) {
                                // An exact sn match ends the search at once, so no free slot is
                                // claimed for a device that is already bound.
                                if(hardwareSn.equals(deviceNum)) {
                                    EventBus.getDefault().post("Refresh", "vice_call_screen_refresh");
                                    notifyAllClientCount();
                                    return typeName;
                                }
                            } else {
                                // Only the first config entry with an empty sn is kept as the
                                // binding target.
                                if(targetBean == null) {
                                    targetBean = bean;
                                }
                            }
                        }
                    }
                    // 未绑定设备号时，绑定到第一个空的叫号屏配置
                    if(targetBean != null) {
                        // This runs for offline reports too, because deviceModelStateUpdate always
                        // passes notify=true.
                        targetBean.setHardware_sn(deviceNum);
                        EventBus.getDefault().post("Refresh", "vice_call_screen_refresh");
                        notifyAllClientCount();
                    }
                }
            }
        }
        return typeName;
    }

    /**
     * 获取Type对应类型正在存活的客户端列表 <br/>
     * <b>注意：处理类型其他地方要加进列表，只需要加else if块即可</b>
     * @param type Type类型
     * @return type对应的列表集合，未处理的类型返回null
     */
    private static Map<String, DeviceModel> getAppOneTypeAliveClient(int type) {
        // Returns null for any type other than 2, 3, 4, 7 and 8. deviceModelStateUpdate then
        // returns early without a toast or events.
        Map<String, DeviceModel> aliveClient = null;
        if(type == 2) {
            aliveClient = BaseApp.getInstance().allAliveSubClient;
        } else if (type == 3) {
            aliveClient = BaseApp.getInstance().appAllAliveKdsKitchenClient;
        } else if (type == 4) {
            aliveClient = BaseApp.getInstance().appAllAliveKdsBiographyClient;
        } else if (type == 7) {
            aliveClient = BaseApp.getInstance().appAllAliveOrderScreenClient;
        } else if (type == 8) {
            aliveClient = BaseApp.getInstance().appAllAliveCallScreenClient;
        }
        return aliveClient;
    }

    /**
     * 清空所有Client,并发送Event 类，除主机
     */
    public static void allAliveClientClear(){
        //清空SUB的存储
        BaseApp.getInstance().allAliveSubClient.clear();
        //清空目前的列表
        BaseApp.getInstance().appAllAliveCallScreenClient.clear();
        BaseApp.getInstance().appAllAliveOrderScreenClient.clear();
        BaseApp.getInstance().appAllAliveKdsKitchenClient.clear();
        BaseApp.getInstance().appAllAliveKdsBiographyClient.clear();
        // appAllAliveKdsClient is cleared along with the per-type maps, so the cross-type KDS map
        // stays consistent with them.
        BaseApp.getInstance().appAllAliveKdsClient.clear();
        // event通知列表在线状态
        EventBus.getDefault().post("Refresh", "vice_kds_refresh");
        EventBus.getDefault().post("Refresh", "vice_order_screen_refresh");
        EventBus.getDefault().post("Refresh", "vice_call_screen_refresh");
        // The count is posted only after every map is emptied. The total can still be 1 when the
        // intelligence cabinet setting is on.
        notifyAllClientCount();
    }

    /**
     * 通知所有客户端个数
     */
    public static void notifyAllClientCount() {
        // There are three outcomes. With main/sub mode off, "0" is posted. With it on and this
        // machine as main, the computed total is posted. With it on and this machine not main,
        // "hostdown" is posted with an empty payload.
        if (BaseApp.getInstance().isOpenVice) {
            if(BaseApp.getInstance().isMain){
                // 主机获取子机数
                int subMachinCount=BaseApp.getInstance().allAliveSubClient.size();
                // 获取从kds的个数
                Collection<DeviceModel> kdsModels = BaseApp.getInstance().appAllAliveKdsKitchenClient.values();
                // Only kitchen KDS that have an entry in appAllBoxPrintPrinterGoodsList are
                // counted. Example: 1 sub-machine, 2 kitchen KDS of which 1 has goods, 1 pass KDS
                // with no dining cabinet, 1 open order screen, and the cabinet setting off give
                // 1+1+1+1 = 4.
                for(DeviceModel model : kdsModels){
                    if(BaseApp.getInstance().appAllBoxPrintPrinterGoodsList.containsKey(model.deviceNum)){
                        subMachinCount++;
                    }
                }
                // 没有出餐柜时统计传菜kds
                if(!BaseApp.getInstance().HAS_DININGCABINET){
                    Collection<DeviceModel> biomodels = BaseApp.getInstance().appAllAliveKdsBiographyClient.values();
                    for(DeviceModel biomodel : biomodels){
                        if(BaseApp.getInstance().appAllAliveKdsBiographyClient.containsKey(biomodel.deviceNum)){
                            subMachinCount++;
                        }
                    }
                }
                //获取点菜屏个数
                Collection<DeviceModel> ordelScreenModels = BaseApp.getInstance().appAllAliveOrderScreenClient.values();
                for(DeviceModel ordelScreenModel : ordelScreenModels){
                    // Order screens and call screens count only when isOpen is set, so online
                    // screens that are closed are left out.
                    if(ordelScreenModel.isOpen){
                        subMachinCount++;
                    }
                }
                // 获取叫号屏的个数
                Collection<DeviceModel> callScreenModels = BaseApp.getInstance().appAllAliveCallScreenClient.values();
                for(DeviceModel callScreenModel : callScreenModels) {
                    if(callScreenModel.isOpen) {
                        subMachinCount++;
                    }
                }
                // 智能柜如果开启
                if(BaseApp.getInstance().getShopperDetail().getCTR_OPEN_INTELLIGENCE_CABINET() == 1) {
                    subMachinCount++;
                }
                //发送通知刷新列表通知
                EventBus.getDefault().post(subMachinCount + "", "listclient");
            }else{
                EventBus.getDefault().post("", "hostdown");
            }
        } else {
            //发送通知刷新列表通知
            EventBus.getDefault().post("0", "listclient");
        }
    }
}
