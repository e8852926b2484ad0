/*
 * Receives user actions from message entries: print-task ignore, send and detail requests, notice
 * clicks, order-detail requests by order number, and reserve select-all, deselect-all, acknowledge
 * and send events.
 */
package com.ixdenex.message;

import calsavel.bean.BoxPrintTask;
import calsavel.bean.Notice;

public interface MessageItemCallback {
    /**
     * 待处理的打印任务消息忽略的点击事件
     *
     * @param task boxPrintTask
     */
    void onTaskIgnored(BoxPrintTask task);

    /**
     * 待处理的打印任务消息发送打印机的点击事件
     *
     * @param task boxPrintTask
     */
    void onTaskSendPrinter(BoxPrintTask task);

    void showSmsDialog(Notice notice);

    void onSystemItemOnClick(Notice notice);

    void onClickOrderDetail(String orderNumber);

    void onClickDetail(BoxPrintTask task);

    void onReserveAllCheck();

    void onReserveUnAllCheck();
    void onReserveKnow();
    void onReserveSend();

}
