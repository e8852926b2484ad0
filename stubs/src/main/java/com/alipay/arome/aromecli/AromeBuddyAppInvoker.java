/*
 * Stand-in for the Alipay IoT buddy-app client (com.alipay.arome.aromecli), which talks to the
 * Alipay IoT app of an IoT device and is not served by Maven Central: starts buddy tiny apps in the
 * Alipay IoT app and sends them messages. There is no Alipay IoT app here: a start is answered
 * with status 1998 (buddy app not found) and messages reach no one.
 */
package com.alipay.arome.aromecli;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alipay.arome.aromecli.requst.AromeBuddyMessageRequest;
import com.alipay.arome.aromecli.requst.AromeLaunchBuddyAppRequest;

public class AromeBuddyAppInvoker {

    private static final String TAG = "AromeBuddyAppInvoker";
    private static final int BUDDY_APP_NOT_FOUND = 1998;

    /** Receives what a buddy tiny app sends back and its status changes. */
    public interface AromeBuddyAppCallback {
        void onBuddyMessage(String wid, String buddyId, Bundle bundle);

        void onBuddyStatusChange(String wid, String buddyId, int status, String data);
    }

    public static void attachApplicationContext(Context context) {
    }

    public void startBuddyTinyApp(AromeLaunchBuddyAppRequest request, AromeBuddyAppCallback callback) {
        if (callback != null) {
            callback.onBuddyStatusChange(null, request.appId, BUDDY_APP_NOT_FOUND, "no Alipay IoT app");
        }
    }

    public void sendBuddyMessage(AromeBuddyMessageRequest request) {
        Log.w(TAG, "no Alipay IoT app: message to " + request.appId + " not delivered");
    }
}
