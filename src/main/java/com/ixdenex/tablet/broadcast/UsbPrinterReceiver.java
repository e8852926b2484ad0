/*
 * Shows a fixed toast when any USB device is attached or detached. Every other action falls
 * through to the default branch and is ignored. The receiver keeps no state and starts no further
 * work.
 */
package com.ixdenex.tablet.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

import com.ixdenex.kotlin.utils.ToastUtil;

/**
 * USB打印的广播
 */
public class UsbPrinterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取到广播的Action
        String action = intent.getAction();
        switch (action) {
            case UsbManager.ACTION_USB_DEVICE_ATTACHED://插入USB设备
                ToastUtil.showToast("USB设备已插入");
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED://拔下USB设备
                ToastUtil.showToast("USB设备已拔出");

                break;
            default:
                break;
        }
    }
}
