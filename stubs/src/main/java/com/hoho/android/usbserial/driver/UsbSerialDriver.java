/*
 * Stand-in for the usb-serial-for-android library (com.hoho.android.usbserial), which Maven Central
 * does not serve: a driver for one attached USB serial device.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
