/*
 * Serial-port transport: each job is formatted, written through its own SerialPrintHelper with
 * this printer's id, and the result is sent back through PrintKit on the main thread. No
 * connection check or caching happens before a write, and disConnect keeps the base class's empty
 * body.
 */
package com.norlarix.print.service.printer.impl;

import com.norlarix.print.KitConstants;
import com.norlarix.print.PrintKit;
import com.norlarix.print.callback.PrintCallback;
import com.norlarix.print.service.helper.SerialPrintHelper;
import com.norlarix.print.service.printer.BasePrintService;

import java.util.List;

public class SerialPrintService extends BasePrintService {
    private SerialPrintHelper mSerialPrintHelper;

    public SerialPrintService(String printID) {
        super(printID);
        this.mSerialPrintHelper = new SerialPrintHelper(printID);
    }

    @Override
    public boolean connect() {
        return mSerialPrintHelper.connect(this.printId);
    }

    @Override
    public boolean isConnected() {
        return mSerialPrintHelper.isConnected();
    }

    @Override
    public boolean print(long taskId, List<String> printContent) {
        // printId is passed on every write as well as to the helper's constructor.
        KitConstants.PRINT_RESULT result = this.mSerialPrintHelper.print(printId, toPrintByteData(printContent));
        PrintKit.getPrintKit().printKitCallbackOnMainThread(this.printId, taskId, result);
        // Only PRINT_SUCCESS yields true; every other result value yields false, though the
        // callback still receives it.
        return result == KitConstants.PRINT_RESULT.PRINT_SUCCESS;
    }

    @Override
    public boolean printDataRightNow(List<String> printContent, PrintCallback callback) {
        KitConstants.PRINT_RESULT result = this.mSerialPrintHelper.print(printId, toPrintByteData(printContent));
        PrintKit.getPrintKit().callbackOnMainThread(callback, result);
        return result == KitConstants.PRINT_RESULT.PRINT_SUCCESS;
    }

    @Override
    public boolean openCashDawerNow(byte[] data, PrintCallback callback) {
        // The drawer bytes skip formatting and go to the port as given.
        KitConstants.PRINT_RESULT result = this.mSerialPrintHelper.print(printId, data);
        PrintKit.getPrintKit().callbackOnMainThread(callback, result);
        return result == KitConstants.PRINT_RESULT.PRINT_SUCCESS;
    }
}
