/*
 * Wraps a bound Android service in another app's package behind a process-wide singleton, whose
 * public calls install merchant info, start a face verification, fetch meta info, send keyboard
 * info and hook camera preview frames. Most public calls first check mRunning, and while it is set
 * they repost themselves to the main thread every 100 ms instead of running. When no service proxy
 * is held, a call binds, sets mRunning and starts a thread that waits on mLock for up to 15
 * seconds until onServiceConnected fills mISmile2PayService and notifies. That thread then makes
 * the remote call and clears mRunning in its finally block. When a proxy is already held, the
 * remote call runs at once on the caller's thread, and results reach a ZolozCallback as a Map
 * whose code is "1000", an error code from map, or whatever the service returns for a verify.
 */
package com.alipay.zoloz.smile2pay.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.zoloz.smile2pay.camera.CameraPreviewCallback;
import com.alipay.zoloz.smile2pay.camera.ZolozCamera;
import com.alipay.zoloz.smile2pay.logger.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Zoloz {

    private static String                           TAG = "zolozTime";

    /**
     * Package and action are combined in bindZolozService into an explicit intent, so binding
     * targets that one app's service. If the app is missing, bindService returns false, and the
     * calls that hold a callback answer it with Z1071.
     */
    public  static final String                     SMILE2PAY_PACKAGE = "com.alipay.zoloz.smile";
    public  static final String                     SMILE2PAY_SERVICE = "com.alipay.zoloz.smile2pay.service.Smile2PayService";
    /**
     * Delay in milliseconds between retries of a call that found mRunning set. A call deferred
     * behind a full 15 s bind wait is reposted about 15000 / 100 = 150 times.
     */
    public static final int LOOP_TIME = 100;//轮询时间
    /**
     * Upper bound in milliseconds on how long a bind thread waits for onServiceConnected. After it
     * the thread goes on anyway and finds the proxy still null if no connection came.
     */
    public static final int LOCK_WAIT_TIME = 15 * 1000;//锁等待时间

    private Context                                 mContext;
    private Activity                                mActivityContext;
    /**
     * Map last passed to a zolozInstall overload. onServiceConnected sends it to the service on
     * each connect, and it is null if no install was called before the first bind.
     */
    private Map                                     mSmile2PayMerchantInfo;
    /**
     * Remote proxy, null until onServiceConnected and reset to null on disconnect or after a
     * remote call throws. The public calls test it to choose between binding first and calling
     * straight away.
     */
    private ISmile2PayService                       mISmile2PayService = null;
    /**
     * Single instance created by getInstance; both constructors are private.
     */
    private static Zoloz                            sInstance;
    /**
     * Callback waiting for a result, shared by zolozVerify and the meta info call that takes data.
     * Whoever delivers the result clears it, so a later disconnect finds nothing left to answer.
     */
    private ZolozCallback                           mZolozVerifyCallback;
    /**
     * Monitor linking onServiceConnected to the bind threads: the connection callback calls notify
     * inside it, and each bind thread waits on it with LOCK_WAIT_TIME as the limit. notify wakes
     * only one waiter, and the mRunning gate is what keeps later calls from starting another
     * waiter while one is pending.
     */
    private Object                                  mLock = new Object();
    /**
     * Last meta info string returned by the service; starts empty and is overwritten by each
     * successful meta info call.
     */
    private String                                  mMetaInfo = "";

    /**
     * Error codes handed to callbacks through callback(). Z1070 is sent on disconnect, Z1071 when
     * binding fails, and Z1072 when the proxy is still null after the wait.
     */
    private static String                           SMILE_SERVICE_ERROR = "Z1072";

    private static String                           SMILE_APP_ERROR = "Z1071";

    private static String                           DISCONNECT_ERROR = "Z1070";

    /**
     * Z1073 and Z1075 are reported when the remote call fails on the bind thread, and Z1074 and
     * Z1076 when it fails on the caller's thread with a proxy already held. The odd codes of each
     * pair belong to verify and the even ones to meta info in the order listed.
     */
    private static String                           VERIFY_ERROR = "Z1073";
    private static String                           VERIFY_ERROR2 = "Z1074";
    private static String                           GET_METAINFO_ERROR = "Z1075";
    private static String                           GET_METAINFO_ERROR2 = "Z1076";

    /**
     * Messages keyed by error code, read by getMessage and by callback() to decide whether a msg
     * entry is added. The initializer block of an anonymous HashMap subclass runs the puts.
     */
    private static Map<String,String> map = new HashMap<String, String>(){{
            put(DISCONNECT_ERROR,"刷脸服务断开连接");
            put(SMILE_APP_ERROR,"调用刷脸app出错，请检查是否安装刷脸app");
            put(SMILE_SERVICE_ERROR,"刷脸服务异常");
            put(VERIFY_ERROR,"调用刷脸异常");
            put(VERIFY_ERROR2,"调用刷脸异常了");
            put(GET_METAINFO_ERROR,"获取metainfo异常");
            put(GET_METAINFO_ERROR2,"获取metainfo异常了");
    }};

    /**
     * Bound to the main looper, so every deferred retry runs on the main thread whichever thread
     * made the first call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set while a bind thread is waiting or working, and cleared in that thread's finally block or
     * on the failure paths. Public calls that find it set defer themselves rather than start a
     * second bind.
     */
    private final AtomicBoolean                     mRunning = new AtomicBoolean(false);



    /**
     * Puts the code's message first and the code in parentheses after it, so Z1072 gives its
     * message followed by (Z1072). A code with no entry makes map.get return null, and
     * String.format then prints null(code).
     */
    public static String getMessage(String code){
        return String.format("%s(%s)", map.get(code),code);
    }



    /**
     * Receives the verify result from the service. It always unregisters itself first, so each
     * verify has to add it again. It then clears the pending receiver and passes it the result once.
     */
    private ISmile2PayServiceCallback               mISmile2PayServiceCallback = new ISmile2PayServiceCallback.Stub() {

        // Called by the service through the registered stub; as an incoming binder call it runs on
        // a binder thread of this process, not on the main thread.
        @Override
        public void smile2PayResponse(Map map) {

            // Removal is wrapped in a Throwable catch so that a failing remote call, or a proxy
            // already nulled by a disconnect, still lets the result reach the caller.
            try {
                Log.i(TAG, "zolozRemoveCallback");
                mISmile2PayService.zolozRemoveCallback(mISmile2PayServiceCallback);
            } catch (Throwable e) {
                Log.e(TAG, "zolozRemoveCallback except:" + e);
            }

            if (mZolozVerifyCallback != null) {
                // The code is read only for the log; if map is null, get throws here and is
                // caught, and the null map is still passed on.
                try {
                    Log.e(TAG, "smile2PayResponse is:" + map.get("code"));
                } catch (Throwable e) {
                    Log.e(TAG, "smile2PayResponse code is null");
                }

                // The field is cleared before response runs, so a new zolozVerify started from
                // inside response keeps the callback it installs.
                ZolozCallback callback = mZolozVerifyCallback;
                mZolozVerifyCallback = null;
                callback.response(map);
            }

        }

    };


    /**
     * Passed to both bindService and unbindService; it turns the binder into mISmile2PayService
     * and wakes the waiting thread.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Any pending verify or meta info callback gets Z1070 first, then the state is reset
            // so the next public call binds again and deferred calls can proceed.
            Log.d(TAG, "onServiceDisconnected");

            callback(mZolozVerifyCallback,DISCONNECT_ERROR);
            mZolozVerifyCallback = null;
            mRunning.set(false);
            mISmile2PayService = null;
            ZolozCamera.getInstance().unregister();
        }


        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            // asInterface gives a local object for an in-process binder or a proxy for a remote
            // one.
            mISmile2PayService = ISmile2PayService.Stub.asInterface(service);
            Log.d(TAG, "onServiceConnected");
            try {
                // Merchant info is sent on each connect before waiters are woken, so a bind
                // thread's own remote call comes after install. A failure here is only logged, and
                // the notify below still happens.
                mISmile2PayService.zolozInstall(mSmile2PayMerchantInfo);
            } catch (Throwable e) {
                Log.e(TAG, "onServiceConnected:" + e);
            }

            // notify must be called while holding mLock, or Java throws
            // IllegalMonitorStateException.
            synchronized (mLock) {
                mLock.notify();
            }
        }

    };

    /**
     * Keeps the application context rather than the one given, so the singleton does not hold on
     * to an Activity.
     */
    private Zoloz(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Stores the Activity itself; bindZolozService and unbindZolozService fall back to its
     * application context only when mContext is null.
     */
    private Zoloz(Activity c) {
        mActivityContext = c;
    }

    /**
     * Builds a result map with code and subCode both set to the code, plus msg when the code is
     * known. For example, Z1071 gives code=Z1071, subCode=Z1071 and msg set to its message
     * followed by (Z1071). A null callback is only logged. After delivery the shared pending
     * callback is cleared, whichever callback was passed.
     */
    private void callback(ZolozCallback callback, String code){
        if(callback != null){
            Map map = new HashMap();
            map.put("code",code);
            map.put("subCode",code);
            if(Zoloz.map.containsKey(code)){
                map.put("msg",getMessage(code));
            }

            Log.e(TAG, "callback is:" + code);
            callback.response(map);
            mZolozVerifyCallback = null;
        }else{
            Log.e(TAG, "callback is null");
        }

    }


    /**
     * Double-checked creation under the class lock; once the instance exists, the context passed
     * on later calls is ignored.
     */
    public static Zoloz getInstance(Context context) {
        if (sInstance == null) {
            synchronized (Zoloz.class) {
                if (sInstance == null) {
                    sInstance =  new Zoloz(context);
                    Log.i(TAG, "zoloz getInstance");
                }
            }
        }

        return sInstance;
    }


    public void zolozUninstall(){

    }

    /**
     * Stores the merchant info and, if no proxy is held, binds so onServiceConnected can send it.
     * If a proxy is already held, the map is only stored and reaches the service on the next
     * connect. The bind thread here only waits, keeping mRunning set until the connection arrives
     * or 15 s pass.
     */
    public void zolozInstall(final Map map){

        if(mRunning.get() ){
            handler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    zolozInstall(map);
                }
            }, LOOP_TIME);
            return;
        }

        Log.i(TAG, "zolozInstall being");
        mSmile2PayMerchantInfo = map;

        try {
            if (mISmile2PayService == null) {
                if(!bindZolozService()){
                    Log.e(TAG, "bind service fail!");
                    return;
                }

                // Set after a successful bind and before the thread starts, so calls made
                // meanwhile defer until the thread's finally block clears it.
                mRunning.set(true);
                new Thread(
                        new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    synchronized (mLock) {
                                        mLock.wait(LOCK_WAIT_TIME);
                                    }

                                    Log.i(TAG, "zolozInstall end");
                                } catch (Throwable e) {
                                    mISmile2PayService = null;
                                    Log.e(TAG, "zolozInstall fail:"+e);
                                }finally {
                                    mRunning.set(false);
                                }
                            }
                        }
                ).start();

            } else {
                Log.i(TAG, "zolozInstall end");
            }
        } catch (Throwable e) {
            mISmile2PayService = null;
            mRunning.set(false);
            Log.e(TAG, "zolozInstall fail:"+e);
        }
    }

    /**
     * Works like the single-argument form but returns false when binding fails and true otherwise,
     * including when the call is deferred. The deferred retry goes through the single-argument
     * overload, so its outcome is not returned to anyone.
     */
    public boolean zolozInstall(final Map map, String wifiInfo){
        Log.i(TAG, "zolozInstall");

        if(mRunning.get() ){
            handler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    zolozInstall(map);
                }
            }, LOOP_TIME);
            return true;
        }

        Log.i(TAG, "zolozInstall begin");
        mSmile2PayMerchantInfo = map;

        try {
            if (mISmile2PayService == null) {
                if(!bindZolozService()){
                    Log.e(TAG, "bind service fail!");
                    return false;
                }

                mRunning.set(true);
                new Thread(
                    new Runnable() {

                        @Override
                        public void run() {
                            try {
                                synchronized (mLock) {
                                    mLock.wait(LOCK_WAIT_TIME);
                                }

                                // After the wait the map is sent again, on top of the send already
                                // made in onServiceConnected.
                                if (mISmile2PayService != null) {
                                    mISmile2PayService.zolozInstall(map);
                                }

                                Log.i(TAG, "zolozInstall end");
                            } catch (Throwable e) {
                                mISmile2PayService = null;
                                Log.e(TAG, "zolozInstall fail:"+e);
                            }finally {
                                mRunning.set(false);
                            }
                        }
                    }
                ).start();

            } else {
                Log.i(TAG, "zolozInstall end");
            }
        } catch (Throwable e) {
            mISmile2PayService = null;
            mRunning.set(false);
            Log.e(TAG, "zolozInstall fail:"+e);
        }

        return true;
    }

    /**
     * Builds an explicit intent from the action and package and binds with BIND_AUTO_CREATE, which
     * creates the service if it is not running. The application context is preferred and the
     * Activity's application context is the fallback. It returns false when neither is set or the
     * system refuses the bind.
     */
    boolean bindZolozService() {
        Intent intent = new Intent();
        intent.setAction(Zoloz.SMILE2PAY_SERVICE);
        intent.setPackage(Zoloz.SMILE2PAY_PACKAGE);
        boolean flag = false;
        if(mContext != null){
            flag = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }else if(mActivityContext != null){
            flag = mActivityContext.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }

        Log.i(TAG, "bindZolozService:" + flag);
        return flag;
    }

    /**
     * Uses the same context choice as bindZolozService. Android throws IllegalArgumentException
     * when the connection is not bound, and any such error is only logged. Only zolozVerify's
     * outer failure path calls it.
     */
    private void unbindZolozService() {
        try {
            if (mContext != null) {
                mContext.unbindService(mServiceConnection);
            } else if (mActivityContext != null) {
                mActivityContext.getApplicationContext().unbindService(mServiceConnection);
            }
        } catch (Throwable e) {
            Log.e(TAG, "unbindZolozService:" + e);
        }
    }

    /**
     * 刷脸进行校验
     * @param zimId : zim配置id
     * @param map : 校验参数
     * @param zolozVerifyCallback : 校验回调
     */
    public void zolozVerify(final String zimId, final Map map,final ZolozCallback zolozVerifyCallback) {
        Log.i(TAG, " zolozVerify");

        if(mRunning.get() ){
            handler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    zolozVerify(zimId,map, zolozVerifyCallback);
                }
            }, LOOP_TIME);
            return;
        }

        // Nothing is stored yet, so the exception reaches the caller directly rather than going
        // through a callback.
        if(TextUtils.isEmpty(zimId) || zolozVerifyCallback == null){
            Log.e(TAG, "zimId or zolozVerifyCallback is null, fail!");
            mRunning.set(false);
            throw new IllegalArgumentException("zimId or zolozVerifyCallback is null");
        }

        // Stored before any remote work, so a disconnect during the wait can answer it with Z1070.
        mZolozVerifyCallback = zolozVerifyCallback;
        Log.i(TAG, "zolozVerify begin");

        try {
            if (mISmile2PayService == null) {
                if(!bindZolozService()){
                    Log.e(TAG, "bind service fail!");
                    mRunning.set(false);
                    // A refused bind answers at once with Z1071 on the caller's thread.
                    callback(zolozVerifyCallback,SMILE_APP_ERROR);
                    return;
                }

                mRunning.set(true);
                new Thread(
                        new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    synchronized (mLock) {
                                        mLock.wait(LOCK_WAIT_TIME);
                                    }

                                    if(mISmile2PayService != null){
                                        Log.i(TAG, "zolozAddCallback");
                                        // The service callback is added before the verify starts,
                                        // so the result has a receiver. That result later comes
                                        // through smile2PayResponse, not from this call.
                                        mISmile2PayService.zolozAddCallback(mISmile2PayServiceCallback);
                                        mISmile2PayService.zolozVerify(zimId,map);

                                        Log.i(TAG, "zolozVerify end");
                                    }else{
                                        mRunning.set(false);
                                        // The wait ended without a connection, or the connection
                                        // dropped before this check, so Z1072 is reported.
                                        callback(zolozVerifyCallback,SMILE_SERVICE_ERROR);
                                    }
                                } catch (Throwable e) {
                                    Log.e(TAG, "zolozVerify fail:"+e);
                                    mISmile2PayService = null;
                                    mRunning.set(false);
                                    // The proxy was cleared just above, so the next public call
                                    // rebinds.
                                    callback(zolozVerifyCallback,VERIFY_ERROR);
                                }finally {
                                    mRunning.set(false);
                                }
                            }
                        }
                ).start();

            } else {
                Log.i(TAG, "zolozAddCallback");
                // With a proxy held, both remote calls run on the caller's thread, and this method
                // returns before the verify result arrives.
                mISmile2PayService.zolozAddCallback(mISmile2PayServiceCallback);
                mISmile2PayService.zolozVerify(zimId,map);

                Log.i(TAG, "zolozVerify end");
            }
        } catch (Throwable e) {
            // A failure on this path also unbinds before answering Z1074. That includes a failing
            // bind call made above.
            unbindZolozService();
            mISmile2PayService = null;
            Log.e(TAG, "zolozVerify fail:"+e);
            mRunning.set(false);
            callback(zolozVerifyCallback,VERIFY_ERROR2);
        }

    }

    /**
     * 获取metainfo信息
     * @param data : 透传数据
     * @param zolozGetMetaCallback : 回调结果中metainfo为获取到的信息
     * @see ZolozCallback
     */
    public void zolozGetMetaInfo(final Map data,final ZolozCallback zolozGetMetaCallback) {
        Log.i(TAG, " zolozGetMetaInfo");

        if(mRunning.get() ){
            handler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    zolozGetMetaInfo(data,zolozGetMetaCallback);
                }
            }, LOOP_TIME);
            return;
        }

        if(zolozGetMetaCallback == null){
            Log.e(TAG, "zolozCallback is null, fail!");
            mRunning.set(false);
            throw new IllegalArgumentException("zolozGetMetaInfo zolozCallback null");
        }

        mZolozVerifyCallback = zolozGetMetaCallback;

        Log.i(TAG, "zolozGetMetaInfo beging");

        try {
            if (mISmile2PayService == null) {
                if(!bindZolozService()){
                    Log.e(TAG, "bind service fail!");
                    mRunning.set(false);
                    callback(zolozGetMetaCallback,SMILE_APP_ERROR);
                    return;
                }

                mRunning.set(true);
                new Thread(
                        new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    synchronized (mLock) {
                                        mLock.wait(LOCK_WAIT_TIME);
                                    }

                                    if (mISmile2PayService != null) {
                                        // On this path the callback is answered on the bind
                                        // thread, not on the main thread.
                                        mMetaInfo = mISmile2PayService.zolozGetMetaInfo(data);
                                        Map map = new HashMap();
                                        map.put("code","1000");
                                        map.put("metainfo",mMetaInfo);

                                        zolozGetMetaCallback.response(map);
                                        mZolozVerifyCallback = null;

                                        Log.i(TAG, "zolozGetMetaInfo end:"+mMetaInfo);
                                    }else {
                                        mRunning.set(false);
                                        // No connection arrived within the wait, so Z1072 is
                                        // reported.
                                        callback(zolozGetMetaCallback,SMILE_SERVICE_ERROR);
                                    }

                                } catch (Throwable e) {
                                    Log.e(TAG, "zolozGetMetaInfo fail:"+e);
                                    mISmile2PayService = null;
                                    mRunning.set(false);
                                    // Z1075 marks a failure on the bind thread; the proxy is
                                    // dropped so the next call rebinds.
                                    callback(zolozGetMetaCallback,GET_METAINFO_ERROR);
                                }finally {
                                    mRunning.set(false);
                                }
                            }
                        }
                ).start();

            } else {
                mMetaInfo = mISmile2PayService.zolozGetMetaInfo(data);
                Map map = new HashMap();
                map.put("code","1000");
                map.put("metainfo",mMetaInfo);
                // Here the pending field is cleared before response, while the bind thread path
                // clears it after response.
                mZolozVerifyCallback = null;
                zolozGetMetaCallback.response(map);

                Log.i(TAG, "zolozGetMetaInfo end:"+mMetaInfo);
            }
        } catch (Throwable e) {
            Log.e(TAG, "zolozGetMetaInfo fail:" + e);
            mISmile2PayService = null;
            mRunning.set(false);
            // Z1076 marks a failure with a proxy already held, or a failing bind call.
            callback(zolozGetMetaCallback,GET_METAINFO_ERROR2);
        }
    }

    /**
     * Calls zolozGetMeta without data and never stores the callback in mZolozVerifyCallback. A
     * null callback, a refused bind, a proxy still null after the wait, or a remote failure is
     * only logged, and the callback gets no answer.
     */
    public void zolozGetMetaInfo(final ZolozCallback zolozCallback) {

        if(mRunning.get() ){
            handler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    zolozGetMetaInfo(zolozCallback);
                }
            }, LOOP_TIME);
            return;
        }

        if(zolozCallback == null){
            Log.e(TAG, "zolozCallback is null, fail!");
            mRunning.set(false);
            return;
        }

        Log.i(TAG, "zolozGetMetaInfo");
        try {
            if (mISmile2PayService == null) {
                if(!bindZolozService()){
                    Log.e(TAG, "bind service fail!");
                    mRunning.set(false);
                    return;
                }

                mRunning.set(true);
                new Thread(
                        new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    synchronized (mLock) {
                                        mLock.wait(LOCK_WAIT_TIME);
                                    }

                                    if (mISmile2PayService != null) {
                                        mMetaInfo = mISmile2PayService.zolozGetMeta();
                                        Map map = new HashMap();
                                        map.put("code","1000");
                                        map.put("metainfo",mMetaInfo);

                                        zolozCallback.response(map);

                                        Log.i(TAG, "zolozGetMetaInfo end");
                                    }
                                } catch (Throwable e) {
                                    mISmile2PayService = null;
                                    Log.e(TAG, "zolozGetMetaInfo fail:"+e);
                                }finally {
                                    mRunning.set(false);
                                }
                            }
                        }
                ).start();

            } else {
                mMetaInfo = mISmile2PayService.zolozGetMeta();
                Map map = new HashMap();
                map.put("code","1000");
                map.put("metainfo",mMetaInfo);

                zolozCallback.response(map);
                Log.i(TAG, "zolozGetMetaInfo end");
            }
        } catch (Throwable e) {
            mISmile2PayService = null;
            mRunning.set(false);
            Log.e(TAG, "zolozGetMetaInfo fail:"+e);
        }

    }

    /**
     * 发送键盘信息
     */
    public void zolozSendKeyboardInfo(final Map data) {
        // Sends data to the service with no result and no callback. Null data is dropped with a
        // log, and on the bind path the data is sent only if the connection arrives within the
        // wait.
        Log.i(TAG, "zolozSendKeyboardInfo!");

        if(mRunning.get() ){
            handler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    zolozSendKeyboardInfo(data);
                }
            }, LOOP_TIME);
            return;
        }

        if(data == null){
            Log.e(TAG, "info is null, fail!");
            mRunning.set(false);
            return;
        }

        Log.i(TAG, "zolozSendKeyboardInfo begin!");
        try {
            if (mISmile2PayService == null) {
                if(!bindZolozService()){
                    Log.e(TAG, "bind service fail!");
                    mRunning.set(false);
                    return;
                }

                mRunning.set(true);
                new Thread(
                        new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    synchronized (mLock) {
                                        mLock.wait(LOCK_WAIT_TIME);
                                    }

                                    if (mISmile2PayService != null) {
                                        mISmile2PayService.zolozSendKeyboardInfo(data);
                                        Log.i(TAG, "zolozSendKeyboardInfo end");
                                    }
                                } catch (Throwable e) {
                                    mISmile2PayService = null;
                                    Log.e(TAG, "zolozSendKeyboardInfo fail:"+e);
                                }finally {
                                    mRunning.set(false);
                                }
                            }
                        }
                ).start();

            } else {
                mISmile2PayService.zolozSendKeyboardInfo(data);
                Log.i(TAG, "zolozSendKeyboardInfo end");
            }
        } catch (Throwable e) {
            mISmile2PayService = null;
            mRunning.set(false);
            Log.e(TAG, "zolozSendKeyboardInfo fail:"+e);
        }

    }

    /**
     * 注册CameraPreviewCallback
     * @see CameraPreviewCallback
     */
    public void register(final CameraPreviewCallback cameraPreviewCallback) {

        // Hands the proxy and the preview callback to the ZolozCamera singleton, binding first
        // when no proxy is held. On the bind path the field is read after the wait, so the value
        // passed is whatever it holds then. Failures are only logged.
        if(mRunning.get() ){
            handler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    register(cameraPreviewCallback);
                }
            }, LOOP_TIME);
            return;
        }

        try {
            if (mISmile2PayService == null) {
                if(!bindZolozService()){
                    Log.e(TAG, "bind service fail!");
                    return;
                }

                mRunning.set(true);
                new Thread(
                        new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    synchronized (mLock) {
                                        mLock.wait(LOCK_WAIT_TIME);
                                    }

                                    ZolozCamera.getInstance().register(mISmile2PayService,cameraPreviewCallback);

                                    Log.i(TAG, "register CameraPreviewCallback end");
                                } catch (Throwable e) {
                                    Log.e(TAG, "register CameraPreviewCallback fail:",e);
                                }finally {
                                    mRunning.set(false);
                                }
                            }
                        }
                ).start();

            } else {
                ZolozCamera.getInstance().register(mISmile2PayService,cameraPreviewCallback);
                Log.i(TAG, "register CameraPreviewCallback end");
            }
        } catch (Throwable e) {
            mRunning.set(false);
            Log.e(TAG, "register CameraPreviewCallback fail:",e);
        }

    }

    /**
     * 反注册CameraPreviewCallback
     */
    public void unregister(CameraPreviewCallback callback) {
        // Delegates to ZolozCamera directly, with no mRunning check and no binding.
        ZolozCamera.getInstance().unregister(callback);
    }
}
