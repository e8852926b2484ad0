/*
 * Sends a device heartbeat to the server, fetching the device's public network info first when it
 * is not yet cached. merchantDeviceHeartbeatUpload is the entry point. On the first call
 * networkInfoEty is null, so getNetworkId requests it, and the upload follows once that request
 * completes; later calls reuse the cached value and upload at once.
 * koubeiMerchantDeviceHeartbeatUpload gathers ids from BaseApp and device and network facts from
 * the utility classes, serializes a HeartbeatEty into the "beat" field, and posts the map through
 * HeartbeatModel.
 */
package com.ixdenex.tablet.service.heartbeat;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.ServerServiceIView;

import calsavel.bean.NetworkInfoEty;

import java.util.HashMap;
import java.util.Map;

public class HeartbeatPresenter extends MVPPresenter<ServerServiceIView, HeartbeatModel> {

    /**
     * The context is needed for the version name and code, the network state, the operator name
     * and the app_name string.
     */
    private Context context;
    public HeartbeatPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected HeartbeatModel createModel() {
        return new HeartbeatModel();
    }

    @Override
    protected void initData() {
    }

    /**
     * Cached after the first successful fetch and never cleared. Location and external IP are
     * therefore fetched at most once per presenter, unless the fetch fails and leaves this null.
     */
    private NetworkInfoEty networkInfoEty;

    public void merchantDeviceHeartbeatUpload() {
        if (networkInfoEty != null) {
            koubeiMerchantDeviceHeartbeatUpload();
        } else {
            getNetworkId();
        }
    }

    private void getNetworkId() {
        addSubscriptionThreadPoolProxyLow(model.getNetworkIp(),
                new RxSubscriber<NetworkInfoEty>() {
                    // Failure is ignored and leaves the cache null, so the next heartbeat call
                    // retries the fetch.
                    @Override
                    protected void onFailure(String error) {
                    }

                    @Override
                    protected void onSuccess(NetworkInfoEty networkInfoEty) {
                        HeartbeatPresenter.this.networkInfoEty = networkInfoEty;
                    }

                    @Override
                    public void onCompleted() {
                        // The upload starts from onCompleted rather than onSuccess, so it runs
                        // after onSuccess has stored the value in the field it reads.
                        koubeiMerchantDeviceHeartbeatUpload();
                    }
                });
    }

    private void koubeiMerchantDeviceHeartbeatUpload() {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopId = BaseApp.getInstance().getConfigXml().getShopperId();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        // One timestamp is reused for both time and isv_server_time so the two fields always
        // match.
        String time = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        // The capacity of 5 matches the keys put: the four entries here plus "beat".
        Map<String,Object> map = new HashMap<>(5);
        // shopId takes the config's getShopperId value, while storeId takes the shopper id from
        // the shopper detail.
        map.put("shopId", shopId);
        map.put("storeId", shopperId);
        map.put("machineId", machineId);
        map.put("invokeSource", 1301);

        HeartbeatEty heartbeatEty = new HeartbeatEty();
        heartbeatEty.setSn_id(DeviceUtil.getSerialNumber());
        heartbeatEty.setProduct("CO");
        heartbeatEty.setHardware_version(DeviceUtil.getModel());
        heartbeatEty.setSoft_version(VersionUtil.getVersionName(context));
        heartbeatEty.setSys_type("Android");
        heartbeatEty.setSys_version(DeviceUtil.getSystemVersion());
        heartbeatEty.setTime(time);
        heartbeatEty.setNetwork_type(NetworkUtil.getNetworkState(context));
        heartbeatEty.setNetwork_name(NetworkUtil.getOperatorName(context));
        heartbeatEty.setNetwork_ip(NetworkUtil.getLanIP());
        // Example: latitude 30.5 and longitude 114.3 give lbs "30.5,114.3". Without cached info,
        // empty strings are set instead of nulls, because fastjson skips null fields by default
        // and these keys would otherwise drop out of beat.
        if (networkInfoEty != null) {
            heartbeatEty.setLbs(networkInfoEty.getLatitude() + "," + networkInfoEty.getLongitude());
            heartbeatEty.setExternal_network_ip(networkInfoEty.getIp());
            heartbeatEty.setLbs_type("WIFI");
        } else {
            heartbeatEty.setLbs("");
            heartbeatEty.setLbs_type("");
            heartbeatEty.setExternal_network_ip("");
        }
        heartbeatEty.setMac(DeviceUtil.getSystemProperties("persist.service.wifi.addr"));
        heartbeatEty.setException_info("HE" + "_PRINTER");
        AppInfoEty appInfoEty = new AppInfoEty();
        appInfoEty.setName(context.getString(R.string.app_name));
        appInfoEty.setVersion(String.valueOf(VersionUtil.getVersionCode(context)));
        appInfoEty.setStatus("active");
        heartbeatEty.setApp_info(appInfoEty);
        heartbeatEty.setIsv_app_id("ISV_APP_ID_PLACEHOLDER");
        heartbeatEty.setIsv_server_time(time);
        heartbeatEty.setManufacturer(DeviceUtil.getManufacturer());
        heartbeatEty.setHeart_beat_type("1");

        // beat is sent as a JSON string value inside the map, not as a nested object.
        map.put("beat",JSONObject.toJSONString(heartbeatEty));

        // Only failures are logged; the response body is ignored and nothing retries here.
        addSubscriptionThreadPoolProxyLow(model.koubeiMerchantDeviceHeartbeatUpload(map),
                new RxSubscriber<String>() {
                    @Override
                    protected void onFailure(String error) {
                        NorlaRixLogger.getLogger().logService("HeartbeatPresenter",error);
                    }

                    @Override
                    protected void onSuccess(String s) {
                    }
                });
    }
}
