/*
 * Stand-in for the Alipay smile-to-pay (Zoloz) client SDK (com.alipay.zoloz.smile2pay), which works
 * only with the face-pay app of an Alipay face-pay device and is not served by Maven Central; the
 * in-tree Zoloz client stays as given. This: the SDK's log, written to the Android log.
 */
package com.alipay.zoloz.smile2pay.logger;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }
}
