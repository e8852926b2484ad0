/*
 * Stand-in for the usb-serial-for-android library (com.hoho.android.usbserial), which Maven Central
 * does not serve: finds the attached USB serial devices it has a driver for. This stand-in carries
 * no chip drivers, so it reports that no USB serial device is there.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {

    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    /**
     * The usbManager argument is ignored here, whereas the library looks through
     * usbManager.getDeviceList() and probes each device.
     */
    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        return new ArrayList<>();
    }
}
