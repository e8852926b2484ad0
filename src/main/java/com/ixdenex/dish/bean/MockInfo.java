/*
 * Builds the parameter map for Alipay requests from static ids and codes plus device and network
 * values read at call time. The public static fields are shared across the process, so callers
 * must assign merchantId, brandCode and the store codes before mockInfo is called if they are to
 * appear with real values.
 */
package com.ixdenex.dish.bean;

import android.content.Context;
import android.text.TextUtils;

import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.tablet.BaseApp;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述-支付宝口碑的一些参数
 *
 */

public class MockInfo {
    private static final String APPID = "appId";
    private static final String PARTNERID = "partnerId";
    private static final String MERCHANTID = "merchantId";
    private static final String DEVICENUM = "deviceNum";
    private static final String DEVICEMAC = "deviceMac";
    private static final String WIFINAME = "wifiName";
    private static final String WIFIMAC = "wifiMac";

    private static final String appId = "YOUR_ALIPAY_APP_ID";
    public static String partnerId="YOUR_ALIPAY_PARTNER_ID";
    public static String merchantId="";
    public static String brandCode="";

    public static Map mockInfo(Context context) {
        Map map = new HashMap<>(16);
        map.put(PARTNERID, partnerId);
        map.put(MERCHANTID, merchantId);
        map.put(APPID, appId);
        String deviceNum;
        // Pads to at least eight digits, so machine id 123 becomes 00000123 and deviceNum becomes
        // 200500000123, because the int 2005 is joined to the string by concatenation.
        DecimalFormat df = new DecimalFormat("00000000");

        try {
            String formatstring = df.format(NumberUtil.parseDouble(BaseApp.getInstance()
                    .getConfigXml().getMachineId()));

            // A machine id longer than eight digits, or a negative one, gives a length other than
            // 8 and falls back to the Android ID, as does any exception while reading or
            // formatting it.
            if (TextUtils.isEmpty(formatstring)
                    || formatstring.length() != 8) {
                deviceNum = DeviceUtil.getAndroidID();
            } else {
                deviceNum = 2005 + formatstring;
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceNum = DeviceUtil.getAndroidID();
        }
        map.put(DEVICENUM, deviceNum);
        map.put(BRANDCODE, brandCode);
        // Only one store key is written: alipayStoreCode when it is non-empty, otherwise storeCode
        // under its own key.
        if (TextUtils.isEmpty(alipayStoreCode)) {
            map.put(STORECODE, storeCode);
        } else {
            map.put(ALIPAYSTORECODE, alipayStoreCode);
        }
        map.put(WIFIMAC, NetworkUtil.getWifiName(context));
        map.put(WIFINAME, NetworkUtil.getServerAddressByWifi());
        map.put(DEVICEMAC, DeviceUtil.getMacAddress());
        return map;
    }

    private static final String BRANDCODE = "brandCode";
    private static final String STORECODE = "storeCode";
    public static String storeCode = "";
    //支付宝的门店编号，为空时用STORECODE
    private static final String ALIPAYSTORECODE = "alipayStoreCode";
    public static String alipayStoreCode="";
}
