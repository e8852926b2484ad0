/*
 * Forwards every broadcast it receives to EstimateService as queued background work, passing a new
 * empty Intent rather than the received one.
 */
package com.ixdenex.setting.goods.estimate.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EstimateReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent();
        EstimateService.enqueueWork(context, i);
    }
}
