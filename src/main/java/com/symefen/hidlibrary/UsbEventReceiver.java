/*
 * Sends USB broadcasts to the manager: attach tries to open the device, detach reports it, and the
 * permission reply either initializes the device or reports the denial.
 */
package com.symefen.hidlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

class UsbEventReceiver extends BroadcastReceiver {
    final HidManager manager;

    UsbEventReceiver(HidManager hidManager) {
        manager = hidManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The extra may be null; tryOpenDevice and onDeviceDetached do nothing with null.
        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            Log.d(HidManager.TAG, "ACTION_USB_DEVICE_ATTACHED");
            manager.tryOpenDevice(usbDevice);
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            manager.onDeviceDetached(usbDevice);
        } else if (HidManager.ACTION_USB_PERMISSION.equals(action)) {
            boolean ac = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            if (ac) {
                if (usbDevice != null) {
                    Log.d(HidManager.TAG, "ACTION_USB_PERMISSION");
                    // Initializes the device stored by tryOpenDevice, not the one in the intent;
                    // the intent's device only has to be present.
                    manager.initDevice(manager.device);
                }
            } else {
                Log.d(HidManager.TAG, "permission denied for accessory " + usbDevice);
                if (manager.openListener != null) {
                    manager.openListener.openError("permission denied for accessory " + usbDevice);
                }
            }
        }
    }
}
