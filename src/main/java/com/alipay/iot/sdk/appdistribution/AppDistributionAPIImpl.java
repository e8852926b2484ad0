/*
 * Wraps a remote app distribution binder interface that handles tiny and native app lifecycle
 * callbacks, app run state reports and the list of delivered native apps. The binder is obtained
 * only through reconnect. Until reconnect succeeds, every call returns -102, or null for the list,
 * and a RemoteException yields -101. Registered callbacks are kept in two maps keyed by app id, so
 * that reconnect can register them again with the new binder.
 */
package com.alipay.iot.sdk.appdistribution;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import com.alipay.iot.api.appdistribution.AppDistributionInterface;
import com.alipay.iot.api.pojo.NativeAppInfo;
import com.alipay.iot.api.pojo.TinyAppInfo;
import com.alipay.iot.sdk.utils.AlipayIoTLogger;
import com.alipay.iot.service.IWorker2ServiceInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 应用分发接口实现, 接口请参见<code>registerTinyAppHandleCallback</code>, <code>unregisterTinyAppHandle</code>,
 * <code>registerNativeAppHandleCallback</code>, <code>unregisterNativeAppHandle</code>, <code>getDeliveryNativeAppList</code>.
 */
public class AppDistributionAPIImpl implements AppDistributionAPI {

    private final static String TAG = "AppDistributionAPIImpl";

    /**
     * Multiplied by 50 in reconnect, which gives a 500 ms pause after each failed attempt.
     */
    private static final int RECONNECT_INTERVAL = 10;

    private static final int MAX_RECONNECT_COUNT = 5;               // 最多重连次数

    private Context mContext = null;
    /**
     * Set only by connectAppDistribution; null means there is no connection yet, and every public
     * call checks this first.
     */
    private AppDistributionInterface mAppDistributionInterface = null;
    /**
     * Holds callbacks as the callers gave them, for replay on reconnect; an entry stays until the
     * remote side accepts unregistering it.
     */
    private Map<String, TinyAppHandleCallback> mTinyAppHandleMap = new HashMap<>();
    private Map<String, NativeAppHandleCallback> mNativeAppHandleMap = new HashMap<>();

    public AppDistributionAPIImpl() {
    }

    @Override
    public void initialize(Context context, String secret) {
        mContext = context;
    }

    @Override
    public void finallize() {
        mContext = null;
    }

    @Override
    public int reportTinyAppRunState(@NonNull String appId, @NonNull TinyAppInfo appInfo) {
        if (null == mAppDistributionInterface) {
            return -102;
        }

        try {
            return mAppDistributionInterface.reportTinyAppRunState(appId, appInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }
    
    @Override
    public int registerTinyAppHandleCallback(@NonNull String appId, @NonNull TinyAppHandleCallback tinyAppHandle) {
        if (null == mAppDistributionInterface) {
            return -102;
        }


        try {
            // The callback is stored before the remote call, so it is replayed on the next
            // reconnect even if this call throws or the service returns an error.
            mTinyAppHandleMap.put(appId, tinyAppHandle);
            return mAppDistributionInterface.registerTinyAppHandleCallback(appId, tinyAppHandle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int unregisterTinyAppHandle(@NonNull String appId) {

        if (null == mAppDistributionInterface) {
            return -102;
        }

        try {
            // The local entry is removed only on a service result of 0, but this method returns 0
            // whenever no exception occurs.
            int ret = mAppDistributionInterface.unregisterTinyAppHandle(appId);
            if (ret == 0 && mTinyAppHandleMap.containsKey(appId)) {
                mTinyAppHandleMap.remove(appId);
            }
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int registerNativeAppHandleCallback(@NonNull String appId, @NonNull NativeAppHandleCallback nativeAppHandle) {
        if (null == mAppDistributionInterface) {
            return -102;
        }


        try {
            // Stored before registering, in the same order as the tiny app path, so the callback
            // is replayed on reconnect.
            mNativeAppHandleMap.put(appId, nativeAppHandle);
            return mAppDistributionInterface.registerNativeAppHandleCallback(appId, nativeAppHandle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public int unregisterNativeAppHandle(@NonNull String appId) {

        if (null == mAppDistributionInterface) {
            return -102;
        }

        try {
            int ret = mAppDistributionInterface.unregisterNativeAppHandle(appId);
            if (ret == 0 && mNativeAppHandleMap.containsKey(appId)) {
                mNativeAppHandleMap.remove(appId);
            }
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -101;
    }

    @Override
    public List<NativeAppInfo> getDeliveryNativeAppList() {
        if (null == mAppDistributionInterface) {
            // Null here means not connected, and a RemoteException below also yields null, so the
            // caller cannot tell the two apart.
            return null;
        }

        try {
            return mAppDistributionInterface.getDeliveryNativeAppList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean connectAppDistribution(IWorker2ServiceInterface mService) {
        try {
            AlipayIoTLogger.i(TAG, "connectAppDistribution");
            // A null binder gives a null interface and false; an exception returns false and
            // leaves the previous field value in place.
            mAppDistributionInterface = AppDistributionInterface.Stub.
                    asInterface(mService.queryBinder(1000));
            return mAppDistributionInterface != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void reconnect(IWorker2ServiceInterface mService) {
        int i = 0;
        // Any exception, such as an InterruptedException from sleep, ends the whole reconnect
        // silently and skips the replay steps.
        try {
            // Tries to connect up to MAX_RECONNECT_COUNT times, sleeping after each failure and
            // stopping at the first success.
            for (i = 0; i < MAX_RECONNECT_COUNT; i++) {
                if (connectAppDistribution(mService)) {
                    AlipayIoTLogger.i(TAG, "reconnect success ");
                    break;
                } else {
                    Thread.sleep(RECONNECT_INTERVAL * 50);
                }
            }

            // The replay runs even when all attempts failed; in that case each register call
            // returns -102 early and the maps stay as they were.
            if (!mTinyAppHandleMap.isEmpty()) {
                AlipayIoTLogger.d(TAG, "registerReconnect tiny apps");
                Set<String> names = mTinyAppHandleMap.keySet();
                Iterator<String> iter = names.iterator();
                String key = null;
                while (iter.hasNext()) {
                    key = iter.next();
                    // Re-registering puts an existing key back into the same map while its key set
                    // is being iterated; replacing a value is not a structural change to a
                    // HashMap, so the iterator stays valid.
                    registerTinyAppHandleCallback(key, mTinyAppHandleMap.get(key));
                }
            }

            if (!mNativeAppHandleMap.isEmpty()) {
                AlipayIoTLogger.d(TAG, "registerReconnect native apps");
                Set<String> names = mNativeAppHandleMap.keySet();
                Iterator<String> iter = names.iterator();
                String key = null;
                while (iter.hasNext()) {
                    key = iter.next();
                    registerNativeAppHandleCallback(key, mNativeAppHandleMap.get(key));
                }
            }
        } catch (Exception e) {

        }
    }
}
