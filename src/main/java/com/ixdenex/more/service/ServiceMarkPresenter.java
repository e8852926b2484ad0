/*
 * Fetches shop licences and machine validity from the sync API and reports the results to an
 * IServiceView. Both requests gather the store, shop and machine ids with a timestamp and a source
 * code, sign them, and subscribe through the shared subscription manager. The view is called back
 * only on a successful response. Failures are ignored.
 */
package com.ixdenex.more.service;

import android.text.TextUtils;

import com.norlarix.common.util.TimeFormatUtil;
import com.ixdenex.base.ShopLicense;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MachineValidBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.encrypt.RSAUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ServiceMarkPresenter {
    private IServiceView serviceView;

    public ServiceMarkPresenter(IServiceView serviceView) {
        this.serviceView = serviceView;
    }


    //获取门店授权信息
    public void getShopLicense() {
        Map<String, Object> paramMap = new HashMap<>();
        // storeId comes from the shopper detail, while shopId comes from the config, so the two
        // ids may differ.
        int storeId = (NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
        int shopId = (NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getShopperId()));
        int machineId = (NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getMachineId()));
        String timestamp = TimeFormatUtil.commFormat(System.currentTimeMillis());
        // The source code is sent as a string, not an int.
        String invokeSource = String.valueOf(1301);
        paramMap.put("storeId",storeId);
        paramMap.put("machineId",machineId);
        paramMap.put("shopId",shopId);
        paramMap.put("timestamp",timestamp);
        paramMap.put("invokeSource",invokeSource);
        // The map is turned into a string and encrypted with the app's public key, and the result
        // is added as sign. If any step throws, the trace is printed and the request still goes
        // out without a sign.
        try {
            String keyStr = RSAUtil.createLinkString(paramMap);
            String sign = RSAUtil.publicEncrypt(keyStr, RSAUtil.getPublicKey(BaseApp.getInstance().sign));
            paramMap.put("sign", sign);
        }catch (Exception e) {
            e.printStackTrace();
        }

        Observable<HttpResult<List<ShopLicense>>> observable = ServiceFactory.findApiService(SyncApiService.class).getShopLicense(paramMap);
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<HttpResult<List<ShopLicense>>>() {
            @Override
            protected void onSuccess(HttpResult<List<ShopLicense>> result) {
                if (result != null) {
                    // Empty or null data sends type 0 with no list. Otherwise type 1 is sent with
                    // the list. A null result calls nothing.
                    if (DataUtil.isEmpty(result.getData())) {
                        serviceView.goXlhAct(0,null);
                    } else {
                        serviceView.goXlhAct(1,result.getData());
                    }
                }
            }

            // Errors end here silently, so a failed request leaves the screen without any
            // navigation.
            @Override
            protected void onFailure(String errorMsg) {

            }
        });
    }

    //获取机器 到期,返回剩余时间
    public void getMachineValid() {
        Map<String, Object> paramMap = new HashMap<>();
		int storeId = (NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
        int shopId = (NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getShopperId()));
        int machineId = (NumberUtil.parseInt(BaseApp.getInstance().getConfigXml().getMachineId()));
        // Adds the device serial number, the one parameter that getShopLicense does not send.
        String hardWareSN = DeviceUtil.getSerialNumber();
        String timestamp = TimeFormatUtil.commFormat(System.currentTimeMillis());
        String invokeSource = String.valueOf(1301);
        paramMap.put("storeId",storeId);
        paramMap.put("machineId",machineId);
		paramMap.put("hardWareSn",hardWareSN);
        paramMap.put("shopId",shopId);
        paramMap.put("timestamp",timestamp);
        paramMap.put("invokeSource",invokeSource);
        try {
            String keyStr = RSAUtil.createLinkString(paramMap);
            String sign = RSAUtil.publicEncrypt(keyStr, RSAUtil.getPublicKey(BaseApp.getInstance().sign));
            paramMap.put("sign", sign);
        }catch (Exception e) {
            e.printStackTrace();
        }

        Observable<HttpResult<MachineValidBean>> observable = ServiceFactory.findApiService(SyncApiService.class).getMachineValid(paramMap);
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<HttpResult<MachineValidBean>>() {
            @Override
            protected void onSuccess(HttpResult<MachineValidBean> result) {
                // This is set on every successful response, whatever its code, before the result
                // is checked.
                BaseApp.getInstance().hasCheckedSign = true;
                // Only code "10000" counts as success and passes the data on. Any other code, or a
                // null result, reports a null bean along with the sub message when there is one.
                if (result != null && TextUtils.equals("10000", result.getCode())) {
                    serviceView.handleMachineValid(result.getData(), result.getSub_msg());
                } else {
                    if (result != null) {
                        serviceView.handleMachineValid(null, result.getSub_msg());
                    } else {
                        serviceView.handleMachineValid(null, null);
                    }

                }
            }

            // Network failures leave the screen showing its zero-day placeholder.
            @Override
            protected void onFailure(String errorMsg) {

            }
        });
    }
}
