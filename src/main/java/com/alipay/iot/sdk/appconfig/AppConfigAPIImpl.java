/*
 * Sends app config requests and status reports as protobuf RPCs over the IPC client, and routes
 * pushed config updates back to callbacks registered per target. Both RPC methods first return -1
 * for an empty target id or version, and again unless the device has an id and a status of 1.
 * getAppConfig stores the caller's callback under the target id. The subscription set up in
 * initialize looks that callback up when an update message arrives, so initialize must run before
 * any update can reach a caller. finallize drops every callback and the subscription.
 */
package com.alipay.iot.sdk.appconfig;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.ipc.IpcSubscribeCallback;
import com.alipay.iot.service.proto.AppConfigParam;
import com.google.protobuf.GeneratedMessageV3;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class AppConfigAPIImpl implements AppConfigAPI {

    /**
     * Passed as the timeout argument of every NanoIpcCallWithPb call made here.
     */
    private static final int NANO_IPC_CALL_TIMEOUT = 500;

    /**
     * Keyed by target id, so a later getAppConfig for the same target replaces the earlier
     * callback; entries are removed only all at once, by finallize.
     */
    private Map<String, AppConfigInfo> mCallbackHandlerMap = new HashMap();

    private class AppConfigInfo {
        String targetId;
        String targetVersion;
        AppConfigValueCallback callbackHandler;
        public AppConfigInfo(String targetId, String targetVersion, AppConfigValueCallback callbackHandler) {
            this.targetId = targetId;
            this.targetVersion = targetVersion;
            this.callbackHandler = callbackHandler;
        }
    }


    /**
     * Invoked for each message on the update topic; the payload is cast to AppConfigInfo, the
     * class given when subscribing in initialize.
     */
    private IpcSubscribeCallback mAppConfigValueUpdateCallback = new IpcSubscribeCallback() {
        @Override
        public void onRecvSubscribeIpcMsg(String TopicName, GeneratedMessageV3 TopicContent) {
            AppConfigParam.AppConfigInfo appConfigInfo = (AppConfigParam.AppConfigInfo) TopicContent;

            // Updates for a target with no registered callback are dropped.
            AppConfigInfo info = mCallbackHandlerMap.get(appConfigInfo.getTargetId());
            if ( info != null && info.callbackHandler != null ) {
                // Any error code other than SUCCESS, including an empty one, goes to
                // onValueFailed; only SUCCESS delivers the config content.
                if (!"SUCCESS".equals(appConfigInfo.getErrorCode())) {
                    info.callbackHandler.onValueFailed(
                            appConfigInfo.getErrorCode(), appConfigInfo.getErrorMsg());
                } else {
                    // The id passed on is the one stored at registration, not one read from the
                    // message.
                    info.callbackHandler.onValueUpdate(info.targetId, appConfigInfo.getConfigInfo());
                }
            }
        }
    };

    private String getAppID() {
        String appID = APIManager.getInstance().getDeviceAPI().getDeviceId();
        return appID;
    }

    private boolean isDiscoveredAccessory() {
        // Only status 1 counts as discovered; any other value makes both RPC methods return -1.
        return (APIManager.getInstance().getDeviceAPI().getDeviceStatus() == 1);
    }

    @Override
    public int getAppConfig(@NonNull String targetId, @NonNull String targetVersion, String configKey,
                            @NonNull AppConfigValueCallback callback) {
        if ( targetId.isEmpty() ) {
            //Invalid parameters
            return -1;
        }

        if ( targetVersion.isEmpty() ) {
            //Invalid parameters
            return -1;
        }

        String deviceID = getAppID();
        if (!isDiscoveredAccessory() || deviceID == null) {
            //Device is not discovered now, return error.
            return -1;
        }

        try{
            // Protobuf string setters reject null, so a missing configKey is sent as an empty
            // string.
            AppConfigParam.GetAppConfigParamReq req = AppConfigParam.GetAppConfigParamReq.newBuilder()
                    .setTargetId(targetId)
                    .setTargetVersion(targetVersion)
                    .setConfigKey(null != configKey ? configKey : "")
                    .build();
            AppConfigParam.GetAppConfigParamResp resp = (AppConfigParam.GetAppConfigParamResp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("rpcGetAppConfig",
                            req,
                            AppConfigParam.GetAppConfigParamResp.class,
                            NANO_IPC_CALL_TIMEOUT);

            // Stored after the call returns, even when resp is null, so a later pushed update can
            // still reach this callback; if the call throws, nothing is stored.
            mCallbackHandlerMap.put(targetId, new AppConfigInfo(targetId, targetVersion, callback));

            if ( resp != null ) {
                return resp.getResult();
            } else {
                return -1;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        // Every exception path above ends here with -1 after printing the stack trace.
        return -1;
    }

    @Override
    public int reportAppConfigStatus(ConfigEventType eventType, @NonNull String targetId, @NonNull String targetVersion,
                                             @NonNull String keyName, @NonNull String configContent, String message) {
        if ( targetId.isEmpty() ) {
            //Invalid parameters
            return -1;
        }

        if ( targetVersion.isEmpty() ) {
            //Invalid parameters
            return -1;
        }

        String deviceID = getAppID();
        if (!isDiscoveredAccessory() || deviceID == null) {
            //Device is not discovered now, return error.
            return -1;
        }

        try {
            // Maps the SDK enum to the protobuf enum by ordinal, e.g. ACTIVATED (ordinal 1)
            // becomes protobuf number 1; forNumber yields null for a number the protobuf enum does
            // not define.
            AppConfigParam.ConfigEventType eventTypeBuffer = AppConfigParam.ConfigEventType.forNumber(eventType.ordinal());

            // Only message gets a default; a null keyName or configContent makes the builder
            // throw, which ends in the -1 below.
            AppConfigParam.SendConfigStatusReq req = AppConfigParam.SendConfigStatusReq.newBuilder()
                    .setEventTye(eventTypeBuffer)
                    .setTargetId(targetId)
                    .setTargetVersion(targetVersion)
                    .setKeyName(keyName)
                    .setConfigContent(configContent)
                    .setMessage(null != message ? message : "")
                    .build();

            // The reply is parsed with the same response class as getAppConfig, and only its
            // result code is used.
            AppConfigParam.GetAppConfigParamResp resp = (AppConfigParam.GetAppConfigParamResp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("rpcSendConfigStatus",
                            req,
                            AppConfigParam.GetAppConfigParamResp.class,
                            NANO_IPC_CALL_TIMEOUT);

            if ( resp != null ) {
                return resp.getResult();
            } else {
                return -1;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch ( Exception e ) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public void initialize(Context context, String appSecret) {
        // Registers for pushed config updates on the rpcAppConfigUpdate topic; context and
        // appSecret are not used.
        APIManager.getInstance().getIpcClientAPI().SubscribeIpcMsg(
                "rpcAppConfigUpdate",
                mAppConfigValueUpdateCallback,
                AppConfigParam.AppConfigInfo.class);

    }

    @Override
    public void finallize() {
        // Callbacks are cleared first, so any update that arrives before the unsubscribe completes
        // finds no entry and is ignored.
        mCallbackHandlerMap.clear();
        APIManager.getInstance().getIpcClientAPI().UnsubscribeIpcMsg(
                "rpcAppConfigUpdate" );
    }
}
