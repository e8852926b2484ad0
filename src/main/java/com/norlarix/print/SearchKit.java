/*
 * Starts and stops printer discovery across connection types and reports devices to one
 * SearchPrinterCallback. A search first lists USB devices synchronously from USBPrintHelper, then
 * starts Bluetooth and Ethernet discovery, whose results arrive later through static callback
 * fields in the nested helpers. stopSearch tears the Bluetooth helper down completely but only
 * stops the Ethernet helper, which is kept for reuse. Serial ports are not part of a search;
 * SerialHelper lists them on request.
 */
package com.norlarix.print;

import android.content.Context;

import android_serialport_api.SerialPortFinder;

import com.norlarix.print.bean.PrinterDevice;
import com.norlarix.print.bean.impl.BluetoothPrintDevice;
import com.norlarix.print.bean.impl.EthernetPrintDevice;
import com.norlarix.print.callback.SearchPrinterCallback;
import com.norlarix.print.service.helper.USBPrintHelper;
import com.norlarix.print.service.helper.search.BluetoothSearchHelper;
import com.norlarix.print.service.helper.search.EthernetSearchHelper;

import java.util.List;

public class SearchKit {

    /**
     * Returns without effect when either argument is null. USB devices are reported only when the
     * list is not empty, and USB sends no finish notice, while Bluetooth and Ethernet each end
     * with serchFinished.
     */
    public static void searchPrintDevice(Context context, SearchPrinterCallback searchPrinterCallback) {
        if (context == null || searchPrinterCallback == null) {
            return;
        }
        List<PrinterDevice> usbDeviceList = USBHelper.getUSBDeviceList();
        if (usbDeviceList != null && usbDeviceList.size() > 0) {
            searchPrinterCallback.printerCallback(usbDeviceList);
        }
        // Registration must come first, because searchBluetoothDevice does nothing while no helper
        // exists.
        BluetoothHelper.registBluetoothSearch(context, searchPrinterCallback);
        BluetoothHelper.searchBluetoothDevice();
        EthernetHelper.searchEthernetDevice(context, searchPrinterCallback);
    }

    public static void stopSearch() {
        BluetoothHelper.unRegistBluetoothSearch();
        EthernetHelper.stopSearch();
    }


    public static class USBHelper {
        public static List<PrinterDevice> getUSBDeviceList() {
            return USBPrintHelper.getInstance().getUSBPrintDeviceList();
        }
    }

    public static class SerialHelper {
        /**
         * Creates a new finder on each call and returns the device names it lists.
         */
        public static String[] findAllSerialPort() {
            SerialPortFinder serialPortFinder = new SerialPortFinder();
            return serialPortFinder.getAllDevicesName();
        }
    }

    public static class EthernetHelper {

        private static SearchPrinterCallback searchCallback;
        private static EthernetSearchHelper searchHelper;

        /**
         * The helper is created once; the callback is stored in a static field and read at
         * delivery time, so the latest caller receives the results.
         */
        public static void searchEthernetDevice(Context context, final SearchPrinterCallback searchPrinterCallback) {
            EthernetHelper.searchCallback = searchPrinterCallback;
            if (searchHelper == null) {
                // Keeps the application context, so the long-lived static helper does not hold on
                // to the calling Activity.
                searchHelper = new EthernetSearchHelper(context.getApplicationContext(), new EthernetSearchHelper.EthernetSeachCallback() {
                    @Override
                    public void ethernetDeviceCallback(EthernetPrintDevice ethernetPrintDevice) {
                        // Reads the field into a local, so the null check and the call use the
                        // same value even if another search replaces it in between.
                        SearchPrinterCallback callback = searchCallback;
                        if (callback != null) {
                            callback.printerCallback(ethernetPrintDevice);
                        }
                    }

                    @Override
                    public void ethernetSearchFinish() {
                        SearchPrinterCallback callback = searchCallback;
                        if (callback != null) {
                            callback.serchFinished(KitConstants.PRINTER_TYPE.ETHERNET_PRINTER);
                        }
                    }
                });
            }
            searchHelper.startSearch();
        }

        /**
         * Only stops the search; the helper and the stored callback stay in place for the next
         * search.
         */
        public static void stopSearch() {
            if (searchHelper != null) {
                searchHelper.stopSearch();
            }
        }
    }

    public static class BluetoothHelper {

        private static SearchPrinterCallback searchCallback;
        private static BluetoothSearchHelper searchHelper;

        /**
         * Unlike the Ethernet helper, this installs a new anonymous callback on every call. The
         * helper is rebuilt only after unRegistBluetoothSearch has cleared it.
         */
        public static void registBluetoothSearch(Context context, SearchPrinterCallback searchPrinterCallback) {
            BluetoothHelper.searchCallback = searchPrinterCallback;
            if (searchHelper == null) {
                searchHelper = new BluetoothSearchHelper(context);
            }
            searchHelper.setCallback(new BluetoothSearchHelper.BluetoothSearchCallback() {
                @Override
                public void bluetoothOpenSuccess() {

                }

                @Override
                public void bluetoothOpenFaild() {

                }

                @Override
                public void bluetoothDeviceCallback(BluetoothPrintDevice bluetoothPrintDevice) {
                    // Reads searchCallback at delivery time, so results go to the most recent
                    // registration.
                    searchCallback.printerCallback(bluetoothPrintDevice);
                }

                @Override
                public void bluetoothSearchFinish() {
                    // After reporting the finish, the helper unregisters itself, so the next
                    // search builds a new BluetoothSearchHelper.
                    searchCallback.serchFinished(KitConstants.PRINTER_TYPE.BLUETOOTH_PRINTER);
                    BluetoothHelper.unRegistBluetoothSearch();
                }
            });
        }

        public static void searchBluetoothDevice() {
            if (searchHelper != null) {
                searchHelper.searchBluetoothDevice();
            }
        }

        /**
         * Does nothing when no helper exists. Otherwise it uninstalls the helper and clears both
         * static fields.
         */
        public static void unRegistBluetoothSearch() {
            if (searchHelper != null) {
                searchHelper.uninstall();
                searchCallback = null;
                searchHelper = null;
            }
        }
    }
}
