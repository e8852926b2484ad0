/*
 * A Bluetooth printer whose id is built only from its MAC address.
 */
package com.norlarix.print.bean.impl;

import com.norlarix.print.KitConstants;
import com.norlarix.print.bean.PrinterDevice;

/**
 * 蓝牙打印机：printerId 为 "B_MAC地址"
 */
public class BluetoothPrintDevice extends PrinterDevice {

    private String macAddress;
    /**
     * Stored for the caller and not part of printerId.
     */
    private int majorDeviceClass;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getMajorDeviceClass() {
        return majorDeviceClass;
    }

    public void setMajorDeviceClass(int majorDeviceClass) {
        this.majorDeviceClass = majorDeviceClass;
    }

    @Override
    public String getPrinterId() {
        // The name is not included, so renaming a device keeps its id. A null MAC still yields the
        // type followed by the split char.
        return joinId(KitConstants.PRINTER_TYPE.BLUETOOTH_PRINTER, macAddress);
    }
}
