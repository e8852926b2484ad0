/*
 * Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report, upgrade and hot-patch service
 * that Maven Central does not serve: the listener for hot-patch download and apply events.
 */
package com.tencent.bugly.beta.interfaces;

public interface BetaPatchListener {
    void onPatchReceived(String patchFile);

    void onDownloadReceived(long savedLength, long totalLength);

    void onDownloadSuccess(String msg);

    void onDownloadFailure(String msg);

    void onApplySuccess(String msg);

    void onApplyFailure(String msg);

    void onPatchRollback();
}
