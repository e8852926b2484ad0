/*
 * Starts a sound bank fetch over IPC, then polls its status until the bank is ready or the fetch
 * fails, and reports the outcome through a FetchSoundBankCallback. fetchSoundBank sends the start
 * request on the caller's thread. It stores the app id, bank name and callback in fields that the
 * polling runnable reads later, sets isFetching and schedules the first poll on a main-looper
 * Handler. Each poll makes its blocking status call on a new worker thread and posts the reply
 * back to the main thread, where isFetching is updated and the callback runs. Only one fetch can
 * be in progress at a time.
 */
package com.alipay.iot.sdk.sound;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.service.proto.SoundPb;

import java.lang.reflect.InvocationTargetException;

public class SoundAPIImpl implements SoundAPI {

    private static final String TAG = "SoundAPIImpl";
    /**
     * Delay in milliseconds before the first poll, and between a "still fetching" reply and the
     * next poll.
     */
    static long CHECK_INTERVAL = 100;
    /**
     * Bound to the main looper, so reply handling and every callback invocation run on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The status IPC blocks, so each poll runs it on its own new thread instead of on the
            // main thread that fired the runnable.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SoundPb.FetchSoundBankStatusReq req = SoundPb.FetchSoundBankStatusReq.newBuilder()
                                .setAppId(appId)
                                .setBankName(bankName).build();
                        // Reads the appId and bankName fields that fetchSoundBank stored before it
                        // scheduled this runnable.
                        final SoundPb.FetchSoundBankStatusRsp rsp = (SoundPb.FetchSoundBankStatusRsp) APIManager.getInstance().getIpcClientAPI()
                                .IpcCallWithPb("rpcFetchSoundBankStatus", req, SoundPb.FetchSoundBankStatusRsp.class);
                        // Switches back to the main thread before touching isFetching or calling
                        // the callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared first so that every outcome except status 2 ends the
                                // fetch; case 2 sets it again before rescheduling.
                                isFetching = false;
                                if (rsp != null){
                                    int rspStatus = rsp.getStatus();
                                    Log.i(TAG, "The rpcFetchSoundBankStatus rsp is : " + rspStatus);
                                    // 0 delivers the bank, 2 keeps polling, anything else reports failure
                                    switch (rspStatus){
                                        case 0:
                                            if (callback != null) {
                                                callback.Finished(new SoundBankImpl(appId, bankName));
                                            }
                                            return;
                                        case 2:
                                            isFetching = true;
                                            // Reschedules this same runnable, so each further poll
                                            // starts a fresh worker thread CHECK_INTERVAL ms after
                                            // the previous reply was handled.
                                            handler.postDelayed(runnable, CHECK_INTERVAL);
                                            return;
                                        default:
                                            break;
                                    }
                                    if (callback != null) {
                                        callback.Finished(null);
                                    }
                                }else {
                                    Log.e(TAG, "rpcFetchSoundBankStatus output message is null");
                                    if (callback != null) {
                                        callback.Finished(null);
                                    }
                                }

                            }
                        });
                    } catch (NoSuchMethodException e) {
                        // On these failures the fetch ends without any callback call, so the
                        // caller is never told of the outcome.
                        isFetching = false;
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        isFetching = false;
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        isFetching = false;
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    };

    /**
     * Guards fetchSoundBank: true from a successful start until a poll reply other than status 2
     * arrives or a poll call throws.
     */
    boolean isFetching = false;
    /**
     * Read by the polling runnable; each accepted fetchSoundBank call replaces these values.
     */
    FetchSoundBankCallback callback;
    String appId;
    String bankName;
    @Override
    public void initialize(Context context, String version) {

    }

    @Override
    public void finallize() {

    }

    @Override
    public boolean fetchSoundBank(final String appId, final String bankName, FetchSoundBankCallback callback) {
        // A second request during a fetch is refused before any stored field is changed.
        if (isFetching){
            Log.w(TAG, "Last fetching is not finished.");
            return false;
        }
        // Stored before the request so the runnable polls for these values.
        this.callback = callback;
        this.appId = appId;
        this.bankName = bankName;
        SoundPb.FetchSoundBankReq req = SoundPb.FetchSoundBankReq.newBuilder()
                .setAppId(appId)
                .setBankName(bankName).build();
        try {
            // Blocking IPC on the caller's thread.
            SoundPb.FetchSoundBankRsp rsp = (SoundPb.FetchSoundBankRsp) APIManager.getInstance().getIpcClientAPI().IpcCallWithPb("rpcFetchSoundBank", req, SoundPb.FetchSoundBankRsp.class);
            if (rsp != null) {
                Log.i(TAG, "The FetchSoundBank rsp is : " + rsp.getStartFetchOk());
                // Any non-null reply starts polling; getStartFetchOk is only logged and does not
                // decide whether polling begins.
                isFetching = true;
                handler.postDelayed(runnable, CHECK_INTERVAL);
                return true;
            }else {
                Log.e(TAG, "The output message is null");
                return false;
            }
        } catch (NoSuchMethodException e) {
            // Each of these leaves the new callback and ids stored but schedules no poll, and the
            // method returns false.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }
}
