/*
 * Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report, upgrade and hot-patch service
 * that Maven Central does not serve: the listener for upgrade states.
 */
package com.tencent.bugly.beta.upgrade;

public interface UpgradeStateListener {
    void onUpgrading(boolean isManual);

    void onDownloadCompleted(boolean isManual);

    void onUpgradeSuccess(boolean isManual);

    void onUpgradeFailed(boolean isManual);

    void onUpgradeNoVersion(boolean isManual);
}
