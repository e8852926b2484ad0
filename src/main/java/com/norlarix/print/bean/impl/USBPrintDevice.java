/*
 * A USB printer whose id combines the serial number, productId, vendorId and deviceId read from an
 * UsbDevice.
 */
package com.norlarix.print.bean.impl;

import android.hardware.usb.UsbDevice;

import com.norlarix.print.KitConstants;
import com.norlarix.print.bean.PrinterDevice;

/**
 * USB 打印机：printerId 为 "U_序列号_productId_vendorId_deviceId"
 */
public class USBPrintDevice extends PrinterDevice {

    private String serialNumber;
    private int productId;
    private int vendorId;
    private int deviceId;

    public static USBPrintDevice createUSBPrintDevice(UsbDevice usbDevice) {
        USBPrintDevice device = new USBPrintDevice();
        String serial = null;
        try {
            serial = usbDevice.getSerialNumber();
        } catch (SecurityException ignored) {
            // 没有 USB 权限时读不到序列号，按 productId/vendorId/deviceId 识别
        }
        // A missing serial is stored as empty, so the id then has two split chars in a row after
        // the type.
        device.serialNumber = serial == null ? "" : serial;
        device.productId = usbDevice.getProductId();
        device.vendorId = usbDevice.getVendorId();
        device.deviceId = usbDevice.getDeviceId();
        // Falls back to the device name when the product name is null.
        device.setName(usbDevice.getProductName() != null ? usbDevice.getProductName() : usbDevice.getDeviceName());
        return device;
    }

    @Override
    public String getPrinterId() {
        return joinId(KitConstants.PRINTER_TYPE.USB_PRINTER, serialNumber, productId, vendorId, deviceId);
    }
}
