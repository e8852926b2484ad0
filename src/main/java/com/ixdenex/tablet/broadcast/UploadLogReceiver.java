/*
 * Starts a log upload through the shared NorlaRixLogger for every broadcast it receives.
 */
package com.ixdenex.tablet.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlarix.logger.NorlaRixLogger;

/**
 * 收到 "uploadlogBroadCast" 广播时上传本机日志（与推送消息的日志上传相同）
 */
public class UploadLogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Neither the context nor the intent is read, so any extras sent with the broadcast have
        // no effect.
        NorlaRixLogger.getLogger().uploadLog();
    }
}
