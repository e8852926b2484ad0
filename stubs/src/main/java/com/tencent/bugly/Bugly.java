/*
 * Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report, upgrade and hot-patch service
 * that Maven Central does not serve: starting it. No Bugly service is reachable from here, so nothing
 * is started and no crash is reported anywhere.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
