/*
 * Receives search results. USB devices arrive as one list, Ethernet and Bluetooth devices arrive
 * one at a time, and serchFinished is called when each printer type's search ends.
 */
package com.norlarix.print.callback;

import com.norlarix.print.KitConstants;
import com.norlarix.print.bean.PrinterDevice;
import com.norlarix.print.bean.impl.BluetoothPrintDevice;
import com.norlarix.print.bean.impl.EthernetPrintDevice;

import java.util.List;

/**
 * 搜索打印机：找到的设备与各类搜索结束
 */
public interface SearchPrinterCallback {
    void printerCallback(List<PrinterDevice> usbDevices);

    void printerCallback(EthernetPrintDevice ethernetPrintDevice);

    void printerCallback(BluetoothPrintDevice bluetoothPrintDevice);

    void serchFinished(KitConstants.PRINTER_TYPE printerType);
}
