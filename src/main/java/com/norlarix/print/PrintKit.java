/*
 * Central entry point for printing. A lazily created singleton caches one IPrintService per
 * printer id and builds missing ones through PrintServiceFactory from the type letter at the start
 * of the id. installKit must run before the other calls, because it creates the cache map and the
 * main-thread Handler, while unInstallKit disconnects and uninstalls every cached service and
 * drops the map. A job is either queued under a task id, with results going to the global
 * PrintKitCallback, or printed at once with its own PrintCallback. The callback helpers post their
 * results to the main looper.
 */
package com.norlarix.print;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.norlarix.print.bean.TSConfig;
import com.norlarix.print.bean.impl.EthernetPrintDevice;
import com.norlarix.print.bean.impl.SerialPrintDevice;
import com.norlarix.print.callback.PrintCallback;
import com.norlarix.print.callback.PrintKitCallback;
import com.norlarix.print.service.helper.USBPrintHelper;
import com.norlarix.print.service.printer.IPrintService;
import com.norlarix.print.service.printer.impl.BluetoothPrintService;
import com.norlarix.print.service.printer.impl.EthernetPrintService;
import com.norlarix.print.service.printer.impl.SerialPrintService;
import com.norlarix.print.service.printer.impl.USBPrintService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintKit {

    /**
     * Request code sent with the storage permission request. The result comes back to the
     * Activity's onRequestPermissionsResult with this code.
     */
    private static final int MY_PERMISSION_REQUEST_CONSTANT = 1001;
    private static PrintKit mPrintKit;

    private Handler mainHandler;
    /**
     * Cache keyed by printer id. The first service stored for an id is reused until
     * deleteAndClosePrinter(String) removes it or unInstallKit clears the map.
     */
    private Map<String, IPrintService> allPrinters;
    private PrintKitCallback printKitCallback;

    private PrintKit() {

    }

    /**
     * Double-checked creation, so concurrent first calls share one instance. The instance is not
     * usable until installKit has run.
     */
    public static PrintKit getPrintKit() {
        if (mPrintKit == null) {
            synchronized (PrintKit.class) {
                if (mPrintKit == null) {
                    mPrintKit = new PrintKit();
                }
            }
        }
        return mPrintKit;
    }

    /**
     * context must be an Activity because it is cast for the permission request; a plain
     * application context throws ClassCastException. Calling this again replaces the map, dropping
     * cached services without closing them.
     */
    public void installKit(Context context) {
        allPrinters = new HashMap<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        USBPrintHelper.getInstance().initUSBPrintHelper(context);
        if (Build.VERSION.SDK_INT >= 6.0) {
            ActivityCompat.requestPermissions(((Activity) context), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, MY_PERMISSION_REQUEST_CONSTANT);
        }
    }

    /**
     * Releases the USB helper first, then disconnects and uninstalls each cached service.
     * Afterwards allPrinters is null, so installKit must run again before any other call.
     */
    public void unInstallKit() {
        USBPrintHelper.getInstance().unInitUSBPrintHelper();
        if (allPrinters.size() > 0) {
            for (Map.Entry<String, IPrintService> entry : allPrinters.entrySet()) {
                deleteAndClosePrinter(entry.getKey(),entry.getValue());
            }
            allPrinters.clear();
        }
        allPrinters = null;
    }
    public void setPrintKitCallback(PrintKitCallback printKitCallback) {
        this.printKitCallback = printKitCallback;
    }

    /**
     * Returns null for an id that has not been cached.
     */
    private IPrintService getPrintServerFromCache(String printId) {
        return allPrinters.containsKey(printId) ? allPrinters.get(printId) : null;
    }

    /**
     * The factory builds a new service on every call, even for an id that is already cached. In
     * that case the private overload discards the new service.
     */
    public void addPrinter(String printId) {
        addPrinter(printId, PrintServiceFactory.getPrintServiceWithPrintId(printId));
    }

    /**
     * Keeps the first service stored for an id and ignores null, so ids with an unknown type
     * letter never enter the cache.
     */
    private void addPrinter(String printId, IPrintService printService) {
        if (!allPrinters.containsKey(printId) && printService != null) {
            allPrinters.put(printId, printService);
        }
    }

    /**
     * Ignores ids that are not cached yet. Unlike print, it does not create the service.
     */
    public void setTSPrinter(String printId, int sizeWidth, int sizeHeight) {
        IPrintService iPrintService = getPrintServerFromCache(printId);
        if (iPrintService != null) {
            iPrintService.setTSPrinter(sizeWidth, sizeHeight);
        }
    }

    /**
     * Follows the same lookup rule as setTSPrinter, so uncached ids are silently ignored.
     */
    public void setTSPrinterConfig(String printId, int sizeWidth, int sizeHeight, int gap) {
        IPrintService iPrintService = getPrintServerFromCache(printId);
        if (iPrintService != null) {
            iPrintService.setTSPrinterConfig(sizeWidth, sizeHeight, gap);
        }
    }

    public void setTSPrinterConfig(String printId, TSConfig tsConfig) {
        IPrintService iPrintService = getPrintServerFromCache(printId);
        if (iPrintService != null) {
            iPrintService.setTSPrinterConfig(tsConfig);
        }
    }

    /**
     * Queued printing. On a cache miss the service is created and cached. If the type letter is
     * unknown, for example "X_1", the factory returns null and PRINT_CONNECT_FAILD is posted to
     * printKitCallback with the task id instead of being thrown.
     */
    public void print(String printId, long taskId, List<String> instructionsList) {
        IPrintService iPrintService = getPrintServerFromCache(printId);
        if (iPrintService == null) {
            addPrinter(printId);
            iPrintService = getPrintServerFromCache(printId);
        }
        if (iPrintService != null) {
            iPrintService.printEnQueue(taskId, instructionsList);
        } else {
            printKitCallbackOnMainThread(printId, taskId, KitConstants.PRINT_RESULT.PRINT_CONNECT_FAILD);
        }
    }

    /**
     * Immediate printing follows the same lazy creation path. With a null callback and an unknown
     * id, no failure is reported anywhere.
     */
    public void print(String printId, List<String> instructionsList, final PrintCallback printCallback) {
        IPrintService iPrintService = getPrintServerFromCache(printId);
        if (iPrintService == null) {
            addPrinter(printId);
            iPrintService = getPrintServerFromCache(printId);
        }
        if (iPrintService != null) {
            iPrintService.printRightNow(instructionsList, printCallback);
        } else {
            callbackOnMainThread(printCallback, KitConstants.PRINT_RESULT.PRINT_CONNECT_FAILD);
        }
    }

    /**
     * Turns the address into a printer id and delegates to print, so lookup and creation follow
     * the same rules.
     */
    public void printEthernet(String ip, List<String> instructionsList, PrintCallback printCallback) {
        print(new EthernetPrintDevice(ip).getPrinterId(), instructionsList, printCallback);
    }

    public void printEthernet(String ip, int port, List<String> instructionsList, PrintCallback printCallback) {
        print(new EthernetPrintDevice(ip, port).getPrinterId(), instructionsList, printCallback);
    }

    public void printSerial(String devicePath, String baudrate, List<String> instructionsList, PrintCallback printCallback) {
        print(new SerialPrintDevice(devicePath, baudrate).getPrinterId(), instructionsList, printCallback);
    }

    /**
     * Unlike print, builds the service directly and caches it before asking isConnected, so
     * checking a printer also registers it. An id with an unknown type letter returns false.
     */
    public boolean isPrinterConnected(String printId) {
        boolean isConnected;
        IPrintService iPrintService = getPrintServerFromCache(printId);
        if (iPrintService != null) {
            isConnected = iPrintService.isConnected();
        } else {
            iPrintService = PrintServiceFactory.getPrintServiceWithPrintId(printId);
            if (iPrintService != null) {
                addPrinter(printId, iPrintService);
                isConnected = iPrintService.isConnected();
            } else {
                isConnected = false;
            }
        }
        return isConnected;
    }

    public boolean isPrinterConnected4Ethernet(String ip) {
        return isPrinterConnected(new EthernetPrintDevice(ip).getPrinterId());
    }

    public boolean isPrinterConnected4Ethernet(String ip, int port) {
        return isPrinterConnected(new EthernetPrintDevice(ip, port).getPrinterId());
    }

    /**
     * Keeps the service in the cache, unlike deleteAndClosePrinter.
     */
    public void disConnectPrinter(String printerId) {
        IPrintService iPrintService = getPrintServerFromCache(printerId);
        if (iPrintService != null) {
            iPrintService.disConnect();
        }
    }

    /**
     * Closes the service if one exists and removes the id, so a later call builds a fresh service
     * through the factory.
     */
    public void deleteAndClosePrinter(String printId) {
        deleteAndClosePrinter(printId, getPrintServerFromCache(printId));
        allPrinters.remove(printId);
    }

    /**
     * Disconnects before uninstalling. A null service, as for an uncached id, is skipped.
     */
    private void deleteAndClosePrinter(String printId, IPrintService iPrintService) {
        if (iPrintService != null) {
            iPrintService.disConnect();
            iPrintService.uninstall();
        }
    }

    /**
     * Unlike the TS setters, this registers the printer first, so a width can be set before the
     * first print.
     */
    public void setPrinterPaperWidth(String printId, int paperWidth) {
        addPrinter(printId);
        IPrintService iPrintService = getPrintServerFromCache(printId);
        if (iPrintService != null) {
            iPrintService.setPaperWidth(paperWidth);
        }
    }

    /**
     * After a successful add, the recursive call finds the cached service and takes the first
     * branch, so the method recurses only once.
     */
    public void openCashDawer(String printId, final PrintCallback printCallback) {
        IPrintService iPrintService = getPrintServerFromCache(printId);
        if (iPrintService != null) {
            iPrintService.openCashDawer(printCallback);
        } else {
            addPrinter(printId);
            // an unknown printer id cannot be added, so retrying would never end
            if (getPrintServerFromCache(printId) != null) {
                openCashDawer(printId, printCallback);
            } else {
                callbackOnMainThread(printCallback, KitConstants.PRINT_RESULT.PRINT_CONNECT_FAILD);
            }
        }
    }

    /**
     * Requires the mainHandler created by installKit. The callback itself runs later on the main
     * thread. PRINT_SUCCESS calls printSuccess, and every other result, including PRINT_FAILD,
     * goes to printFaild with the result attached.
     */
    public synchronized void callbackOnMainThread(final PrintCallback printCallback, final KitConstants.PRINT_RESULT printResult) {
        if (printCallback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (printResult == KitConstants.PRINT_RESULT.PRINT_SUCCESS) {
                    printCallback.printSuccess();
                } else {
                    printCallback.printFaild(printResult);
                }
            }
        });
    }

    /**
     * Reports queued jobs by printer id and task id. While no PrintKitCallback is set, the result
     * is dropped rather than kept for later.
     */
    public synchronized void printKitCallbackOnMainThread(final String printerId, final long taskId, final KitConstants.PRINT_RESULT printResult) {
        if (printKitCallback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                printKitCallback.printStatusCallback(printerId, taskId, printResult);
            }
        });
    }

    /**
     * Posts connection changes to the same global callback and drops them in the same way while
     * none is set.
     */
    public synchronized void connectStateCallbackOnMainThread(final String printerId, final KitConstants.CONNECT_STATE connectState) {
        if (printKitCallback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                printKitCallback.printerConnectStateChanged(printerId, connectState);
            }
        });
    }

    /**
     * Maps an id to a new service by the first piece before "_". For example, "S_dev" gives a
     * SerialPrintService, while an empty id, or one whose first piece matches no type letter,
     * gives null.
     */
    static class PrintServiceFactory {
        static IPrintService getPrintServiceWithPrintId(String printId) {
            if (!TextUtils.isEmpty(printId)) {
                String[] printIdInfoArray = printId.split(KitConstants.PRINT_ID_SPLIT_CHAR);
                if (printIdInfoArray.length > 0) {
                    if (TextUtils.equals(printIdInfoArray[0], KitConstants.PRINTER_TYPE.USB_PRINTER.getType())) {
                        return new USBPrintService(printId);
                    }
                    if (TextUtils.equals(printIdInfoArray[0], KitConstants.PRINTER_TYPE.SERIAL_PRINTER.getType())) {
                        return new SerialPrintService(printId);
                    }
                    if (TextUtils.equals(printIdInfoArray[0], KitConstants.PRINTER_TYPE.BLUETOOTH_PRINTER.getType())) {
                        return new BluetoothPrintService(printId);
                    }
                    if (TextUtils.equals(printIdInfoArray[0], KitConstants.PRINTER_TYPE.ETHERNET_PRINTER.getType())) {
                        return new EthernetPrintService(printId);
                    }
                }
            }
            return null;
        }
    }
}
