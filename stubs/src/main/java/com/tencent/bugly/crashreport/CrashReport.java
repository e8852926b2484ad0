/*
 * Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report, upgrade and hot-patch service
 * that Maven Central does not serve: crash reporting. No Bugly service is reachable from here, so the
 * user id is kept by no one.
 */
package com.tencent.bugly.crashreport;

public class CrashReport {

    public static void setUserId(String userId) {
    }
}
