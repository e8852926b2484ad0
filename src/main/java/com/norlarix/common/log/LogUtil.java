/*
 * Writes debug, info and error logs under one shared tag.
 */
package com.norlarix.common.log;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtil {

    private static final String TAG = "norlarix";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
