/*
 * Runs background work as a JobIntentService: enqueueWork schedules a job under a fixed id, and
 * onHandleWork then clears a stored string preference and posts a request carrying a single
 * classCode field through ApiManager. The request runs on the io scheduler. Its result and any
 * error both go to empty callbacks, so the job ends without waiting for or using the reply.
 */
package com.ixdenex.setting.goods.estimate.task;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.tablet.api.ApiManager;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EstimateService extends JobIntentService {

    /**
     * Every enqueueWork call passes this same id for this service class.
     */
    public static final int JOB_ID = 10000;

    //给外面访问的外部方法
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, EstimateService.class, JOB_ID, work);

    }

    /**
     * 做耗时的任务
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            // The preference under this key is overwritten with an empty string before each
            // request is sent.
            SpUtil.putString("KdsOfflineNetRequest", "");
            Map<String, Object> map = new HashMap<>();
            // The code is sent as a string, e.g. "14003", not as a number.
            map.put("classCode", String.valueOf(14003));
            // subscribe returns at once, so onHandleWork can finish while the request is still
            // running on the io scheduler.
            ApiManager.doPostLocalIP().doPostTOHost(map)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String json) {

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
