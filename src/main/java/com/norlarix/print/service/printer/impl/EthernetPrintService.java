/*
 * Ethernet transport that formats each job and hands it straight to EthernetPrintHelper, with no
 * connection check or caching here, then reports the result through PrintKit on the main thread.
 * Connection state changes from the helper are forwarded to PrintKit with this printer's id.
 */
package com.norlarix.print.service.printer.impl;

import com.norlarix.print.KitConstants;
import com.norlarix.print.PrintKit;
import com.norlarix.print.callback.PrintCallback;
import com.norlarix.print.service.helper.EthernetPrintHelper;
import com.norlarix.print.service.printer.BasePrintService;

import java.util.List;

public class EthernetPrintService extends BasePrintService implements EthernetPrintHelper.EthernetConnectStatCallback {
    private EthernetPrintHelper ethernetPrintHelper;

    public EthernetPrintService(String printId) {
        super(printId);
        this.ethernetPrintHelper = new EthernetPrintHelper(printId,this);
    }

    @Override
    public boolean connect() {
        // Always returns false without touching the helper; connecting is not driven from this
        // method.
        return false;
    }

    @Override
    public boolean isConnected() {
        return this.ethernetPrintHelper.isConnected();
    }

    @Override
    public boolean print(long taskId, List<String> printContent) {
        // A failed send is reported only through the result; the job is not retried or kept.
        KitConstants.PRINT_RESULT result = this.ethernetPrintHelper.print(toPrintByteData(printContent));
        PrintKit.getPrintKit().printKitCallbackOnMainThread(this.printId, taskId, result);
        return (result == KitConstants.PRINT_RESULT.PRINT_SUCCESS);
    }

    @Override
    public boolean printDataRightNow(List<String> printContent, PrintCallback callback) {
        KitConstants.PRINT_RESULT result = this.ethernetPrintHelper.print(toPrintByteData(printContent));
        PrintKit.getPrintKit().callbackOnMainThread(callback, result);
        return (result == KitConstants.PRINT_RESULT.PRINT_SUCCESS);
    }

    @Override
    public boolean openCashDawerNow(byte[] data, PrintCallback callback) {
        KitConstants.PRINT_RESULT result = this.ethernetPrintHelper.print(data);
        PrintKit.getPrintKit().callbackOnMainThread(callback, result);
        return (result == KitConstants.PRINT_RESULT.PRINT_SUCCESS);
    }

    @Override
    public void connectStateChanged(KitConstants.CONNECT_STATE state) {
        // The helper's state is passed on unchanged, tagged with printId so listeners can tell
        // printers apart.
        PrintKit.getPrintKit().connectStateCallbackOnMainThread(this.printId,state);
    }
}
