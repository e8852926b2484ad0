/*
 * Bluetooth transport that holds back print jobs while the link is down and replays or fails them
 * when the helper reports a connection state change. print and printDataRightNow run on the pool
 * thread; when not connected they park the job in one of two FIFO deques and start a connect only
 * if the helper reports a disconnected state. connectStateChanged then drains both deques, either
 * resubmitting each job through printEnQueue or printRightNow, or reporting PRINT_CONNECT_FAILD
 * for it.
 */
package com.norlarix.print.service.printer.impl;

import com.norlarix.print.KitConstants;
import com.norlarix.print.PrintKit;
import com.norlarix.print.callback.PrintCallback;
import com.norlarix.print.service.helper.BluetoothPrintHelper;
import com.norlarix.print.service.printer.BasePrintService;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class BluetoothPrintService extends BasePrintService implements BluetoothPrintHelper.BluetoothConnectCallback {
    private BluetoothPrintHelper printHelper;
    /**
     * Each cached queued job is its content list with the task id prepended as a string at index
     * 0.
     */
    private volatile Deque<List<String>> cacheTask = new ArrayDeque<List<String>>();
    private volatile Deque<PrintDataCache> rightNowCacheTask = new ArrayDeque<>();

    public BluetoothPrintService(String printId) {
        super(printId);
        this.printHelper = new BluetoothPrintHelper(printId, this);
    }

    @Override
    public boolean print(long taskId, List<String> printContent) {
        if (isConnected()) {
            KitConstants.PRINT_RESULT result = this.printHelper.print(toPrintByteData(printContent));
            PrintKit.getPrintKit().printKitCallbackOnMainThread(this.printId, taskId, result);
            return (result == KitConstants.PRINT_RESULT.PRINT_SUCCESS);
        } else {
            // The id is stored inside the list itself, which changes the caller's list;
            // connectStateChanged parses and removes it before resubmitting. For task 42 with
            // lines [a, b], the cache holds ["42", a, b].
            printContent.add(0, String.valueOf(taskId));
            this.cacheTask.add(printContent);
            // A new connect is started only when the helper reports a disconnected state;
            // otherwise the job just waits in the cache for the next state change.
            if (this.printHelper.isDisConnect()) {
                connect();
            }
            return false;
        }
    }


    @Override
    public boolean printDataRightNow(List<String> printContent, PrintCallback callback) {
        if(isConnected()){
            KitConstants.PRINT_RESULT result = this.printHelper.print(toPrintByteData(printContent));
            PrintKit.getPrintKit().callbackOnMainThread(callback, result);
            return (result == KitConstants.PRINT_RESULT.PRINT_SUCCESS);
        } else {
            this.rightNowCacheTask.add(new PrintDataCache(printContent, callback));
            if (this.printHelper.isDisConnect()) {
                connect();
            }
            return false;
        }
    }

    @Override
    public boolean connect() {
        return this.printHelper.connect(this.printId);
    }

    @Override
    public boolean isConnected() {
        return this.printHelper.isConnected();
    }

    @Override
    public boolean openCashDawerNow(byte[] data, PrintCallback callback) {
        // Unlike the print methods, the drawer command is sent without a connection check and is
        // never cached.
        KitConstants.PRINT_RESULT result = this.printHelper.print(data);
        PrintKit.getPrintKit().callbackOnMainThread(callback, result);
        return (result == KitConstants.PRINT_RESULT.PRINT_SUCCESS);
    }


    @Override
    public void connectStateChanged(int state) {
        // Only state 2 replays cached jobs, state 1 leaves them waiting, and every other value
        // fails all of them.
        switch (state) {
            case 1:

                break;
            case 2:
                // Re-queue tasks cached while the printer was not connected
                if (this.cacheTask.size() > 0) {
                    while (this.cacheTask.size() > 0) {
                        List<String> task = this.cacheTask.pollFirst();
                        long taskId = Long.valueOf(task.get(0));
                        task.remove(0);
                        // Resubmitting goes back through the thread pool, so print runs again,
                        // checks the connection again and re-caches the job if the link dropped in
                        // between; a full pool reports PRINT_QUEUE_FULL.
                        BluetoothPrintService.this.printEnQueue(taskId, task);
                    }
                }
                if (this.rightNowCacheTask.size() > 0) {
                    while (this.rightNowCacheTask.size() > 0) {
                        PrintDataCache cache = this.rightNowCacheTask.pollFirst();
                        BluetoothPrintService.this.printRightNow(cache.printData, cache.callback);
                    }
                }
                break;
            default:
                if (this.cacheTask.size() > 0) {
                    while (this.cacheTask.size() > 0) {
                        List<String> task = this.cacheTask.pollFirst();
                        long taskId = Long.valueOf(task.get(0));
                        // Here the id is read but left in the list, since the content is
                        // discarded.
                        PrintKit.getPrintKit().printKitCallbackOnMainThread(BluetoothPrintService.this.printId, taskId, KitConstants.PRINT_RESULT.PRINT_CONNECT_FAILD);
                    }
                    this.cacheTask.clear();
                }
                if (this.rightNowCacheTask.size() > 0) {
                    while (this.rightNowCacheTask.size() > 0) {
                        PrintDataCache cache = this.rightNowCacheTask.pollFirst();
                        PrintKit.getPrintKit().callbackOnMainThread(cache.callback, KitConstants.PRINT_RESULT.PRINT_CONNECT_FAILD);
                    }
                    this.rightNowCacheTask.clear();
                }
                break;
        }
    }

    class PrintDataCache {
        List<String> printData;
        PrintCallback callback;

        public PrintDataCache(List<String> printData, PrintCallback callback) {
            this.printData = printData;
            this.callback = callback;
        }
    }
}
