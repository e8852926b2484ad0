/*
 * Stand-in for the WeChat face-pay SDK (com.tencent.wxpayface), which runs only on WeChat face-pay
 * devices and is not served by Maven Central: its entry point. There is no face-pay device here:
 * initialisation answers with a failure (return_code "FAIL") and nothing is paid.
 */
package com.tencent.wxpayface;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class WxPayFace {

    private static final WxPayFace INSTANCE = new WxPayFace();

    public static WxPayFace getInstance() {
        return INSTANCE;
    }

    public void initWxpayface(Context context, IWxPayFaceCallbackAIDL callback) {
        if (callback == null) {
            return;
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("return_code", "FAIL");
        answer.put("return_msg", "No WeChat face-pay device available");
        try {
            callback.response(answer);
        } catch (RemoteException e) {
            Log.e("WxPayFace", "callback failed", e);
        }
    }

    public void releaseWxpayface(Context context) {
    }
}
