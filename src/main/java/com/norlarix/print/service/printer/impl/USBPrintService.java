/*
 * USB transport that keeps no connection state of its own: every call goes to the shared
 * USBPrintHelper instance, keyed by this printer's id. The constructor registers that id with the
 * helper, so connect, print and disConnect can look it up later; results come back through
 * PrintKit on the main thread.
 */
package com.norlarix.print.service.printer.impl;

import com.norlarix.print.KitConstants;
import com.norlarix.print.PrintKit;
import com.norlarix.print.callback.PrintCallback;
import com.norlarix.print.service.helper.USBPrintHelper;
import com.norlarix.print.service.printer.BasePrintService;

import java.util.List;

public class USBPrintService extends BasePrintService {

    public USBPrintService(String printId) {
        super(printId);
        //注册USB打印机到USBPrintHelper单例中
        USBPrintHelper.getInstance().addUsbPrint(printId);
    }

    @Override
    public boolean connect() {
        return USBPrintHelper.getInstance().connect(this.printId);
    }

    @Override
    public boolean isConnected() {
        return USBPrintHelper.getInstance().isConnected(this.printId);
    }

    @Override
    public void disConnect() {
        // Unlike the base class, disconnecting is passed to the helper for this id; uninstall
        // still only stops the thread pool.
        USBPrintHelper.getInstance().disConnect(this.printId);
    }

    @Override
    public boolean print(long taskId, List<String> printContent) {
        // No connection check happens here; the helper's result is reported whatever it is.
        KitConstants.PRINT_RESULT result = USBPrintHelper.getInstance().print(this.printId, toPrintByteData(printContent));
        PrintKit.getPrintKit().printKitCallbackOnMainThread(this.printId, taskId, result);
        return result == KitConstants.PRINT_RESULT.PRINT_SUCCESS;
    }

    @Override
    public boolean printDataRightNow(List<String> printContent, PrintCallback callback) {
        KitConstants.PRINT_RESULT result = USBPrintHelper.getInstance().print(this.printId, toPrintByteData(printContent));
        PrintKit.getPrintKit().callbackOnMainThread(callback, result);
        return (result == KitConstants.PRINT_RESULT.PRINT_SUCCESS);
    }

    @Override
    public boolean openCashDawerNow(byte[] data, PrintCallback callback) {
        KitConstants.PRINT_RESULT result = USBPrintHelper.getInstance().print(printId, data);
        PrintKit.getPrintKit().callbackOnMainThread(callback, result);
        return (result == KitConstants.PRINT_RESULT.PRINT_SUCCESS);
    }

}
