/*
 * Stand-in for the libaums USB mass storage library (com.github.mjdev.libaums), which Maven Central
 * does not serve: an attached USB stick. This stand-in has no USB mass storage driver, so
 * it finds no device.
 */
package com.github.mjdev.libaums;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.github.mjdev.libaums.partition.Partition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UsbMassStorageDevice {

    private final UsbDevice usbDevice;

    private UsbMassStorageDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public static UsbMassStorageDevice[] getMassStorageDevices(Context context) {
        return new UsbMassStorageDevice[0];
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public void init() throws IOException {
        throw new IOException("No USB mass storage driver available");
    }

    /**
     * This is always empty here, where libaums lists the partitions that init found.
     */
    public List<Partition> getPartitions() {
        return new ArrayList<>();
    }
}
