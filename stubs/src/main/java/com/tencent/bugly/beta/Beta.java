/*
 * Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report, upgrade and hot-patch service
 * that Maven Central does not serve: its upgrade and hot-patch part. No Bugly service is reachable from
 * here: no patch is installed and an upgrade check finds nothing.
 */
package com.tencent.bugly.beta;

public class Beta {

    public static void installTinker() {
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
