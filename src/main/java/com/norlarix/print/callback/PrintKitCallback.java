/*
 * Reports task progress by printerId and taskId, and reports connection state changes by
 * printerId.
 */
package com.norlarix.print.callback;

import com.norlarix.print.KitConstants;

/**
 * 打印任务状态与打印机连接状态
 */
public interface PrintKitCallback {
    void printStatusCallback(String printerId, long taskId, KitConstants.PRINT_RESULT printResult);

    void printerConnectStateChanged(String printerId, KitConstants.CONNECT_STATE connectState);
}
