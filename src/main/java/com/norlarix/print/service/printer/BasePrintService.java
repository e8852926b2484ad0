/*
 * Shared base for printer transports: the public calls wrap work in a PrintThread and submit it to
 * this instance's ThreadPoolExecutor, and the worker then calls one of three abstract transport
 * methods that subclasses implement. When the pool rejects a task, the caller gets
 * PRINT_QUEUE_FULL instead. Paper width and label (TS) settings are kept in fields that
 * toPrintByteData reads when a job actually runs, so changes made before a queued job executes
 * apply to it.
 */
package com.norlarix.print.service.printer;

import com.norlarix.print.KitConstants;
import com.norlarix.print.PrintKit;
import com.norlarix.print.bean.TSConfig;
import com.norlarix.print.callback.PrintCallback;
import com.norlarix.print.format.parse.FormatParseFactory;
import com.norlarix.print.util.ThreadPoolHelper;
import com.norlarix.print.util.command.ESCCommand;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class BasePrintService implements IPrintService {
    private final static int QUEUE_SIZE = 100;
    private final static long THREAD_ALIVE_TIME = 10 * 1000;

    protected String printId;
    protected int paperWidth = 57;
    protected boolean isTSPrinter = false;
    protected TSConfig tsConfig = new TSConfig();
    protected ThreadPoolExecutor threadPool;

    public BasePrintService(String printId) {
        this.printId = printId;
        // The pool is built by ThreadPoolHelper from THREAD_ALIVE_TIME (10,000) and QUEUE_SIZE
        // (100), and every job for this printer goes through it.
        threadPool = ThreadPoolHelper.createSingleThreadPool(THREAD_ALIVE_TIME, QUEUE_SIZE);
    }

    @Override
    public void printEnQueue(long taskId, List<String> printContent) {
        try {
            // Queued jobs report through PrintKit keyed by printId and taskId rather than through
            // a callback object.
            threadPool.execute(new PrintThread(taskId, printContent));
        } catch (RejectedExecutionException e) {
            PrintKit.getPrintKit().printKitCallbackOnMainThread(this.printId, taskId, KitConstants.PRINT_RESULT.PRINT_QUEUE_FULL);
        }
    }

    @Override
    public void printRightNow(List<String> printContent, PrintCallback callback) {
        try {
            threadPool.execute(new PrintThread(printContent, callback));
        } catch (RejectedExecutionException e) {
            PrintKit.getPrintKit().callbackOnMainThread(callback, KitConstants.PRINT_RESULT.PRINT_QUEUE_FULL);
        }
    }

    @Override
    public void uninstall() {
        if (!this.threadPool.isShutdown()) {
            this.threadPool.shutdownNow();
        }
    }

    @Override
    public void disConnect() {
        //Do nothing
    }

    @Override
    public boolean openCashDawer(PrintCallback callback) {
        try {
            threadPool.execute(new PrintThread(ESCCommand.OPEN_CASH_DAWER, callback));
        } catch (RejectedExecutionException e) {
            PrintKit.getPrintKit().callbackOnMainThread(callback, KitConstants.PRINT_RESULT.PRINT_QUEUE_FULL);
        }
        // Returns true even when the pool rejected the job; the real outcome reaches the caller
        // only through the callback.
        return true;
    }


    public abstract boolean print(long taskId, List<String> printContent);

    public abstract boolean printDataRightNow(List<String> printContent, PrintCallback callback);

    public abstract boolean openCashDawerNow(byte[] data, PrintCallback callback);

    class PrintThread implements Runnable {
        /**
         * -10000 marks a job without a task id, and run() uses it to tell a right-now print from a
         * queued one, so a queued task whose id is -10000 is handled as a right-now print with a
         * null callback.
         */
        long taskId = -10000;
        List<String> printContent;
        PrintCallback printCallback;
        byte[] data;

        PrintThread(long taskId, List<String> printContent) {
            this.taskId = taskId;
            this.printContent = printContent;
        }

        PrintThread(List<String> printContent, PrintCallback printCallback) {
            this.printContent = printContent;
            this.printCallback = printCallback;
        }

        PrintThread(byte[] data, PrintCallback printCallback) {
            this.data = data;
            this.printCallback = printCallback;
        }

        @Override
        public void run() {
            // A non-null byte array takes precedence and is sent raw through openCashDawerNow,
            // without formatting.
            if (this.data != null) {
                openCashDawerNow(this.data, this.printCallback);
            } else {
                if ((long) -10000 == this.taskId) {
                    printDataRightNow(this.printContent, this.printCallback);
                } else {
                    print(this.taskId, this.printContent);
                }
            }
        }
    }

    protected byte[] toPrintByteData(List<String> printContent) {
        // Formatting happens on the worker thread, using isTSPrinter, paperWidth and tsConfig as
        // they stand when the job runs.
        return FormatParseFactory.getFormatParse(this.isTSPrinter, this.paperWidth, this.tsConfig).format(printContent);
    }

    //*************************************接口实现****************************

    @Override
    public void setTSPrinter(int printerWidth, int printerHeight) {
        // Switches to label mode and edits the current tsConfig in place; if that object came from
        // setTSPrinterConfig(TSConfig), the caller's instance is changed too.
        this.isTSPrinter = true;
        this.tsConfig.setPaperWidth(printerWidth);
        this.tsConfig.setPaperHeight(printerHeight);
    }

    @Override
    public void setTSPrinterConfig(int printerWidth, int printerHeight, int printerDirection) {
        setTSPrinter(printerWidth, printerHeight);
        this.tsConfig.setDirection(printerDirection);
    }

    @Override
    public void setTSPrinterConfig(TSConfig tsConfig) {
        this.isTSPrinter = true;
        // A null config still switches label mode on but keeps the previous tsConfig.
        if (tsConfig != null) {
            this.tsConfig = tsConfig;
        }
    }

    @Override
    public void setPaperWidth(int width) {
        // Only 80 is kept as given; any other value, such as 58 or 0, falls back to 57.
        if (width == 80) {
            this.paperWidth = 80;
        } else {
            this.paperWidth = 57;
        }
    }

}
