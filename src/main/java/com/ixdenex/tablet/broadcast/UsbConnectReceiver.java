/*
 * Starts or stops UsbOtgService in response to USB broadcasts. Permission-result and attach
 * broadcasts are handled only while the IS_OPEN_OTG business setting exists and is open. Attach
 * starts the service with flag attach. A granted permission that carries a device starts it with
 * flag init_Accessory and that device. Detach always stops the service, whatever the setting.
 */
package com.ixdenex.tablet.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.service.UsbOtgService;

import calsavel.bean.BusinessSetting;

public class UsbConnectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取到广播的Action
        String action = intent.getAction();
        //只有开启了OTG设置才处理授权和插入
        BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
        // A missing setting is treated as switched off.
        if (businessSetting != null && businessSetting.getIsOpen()) {
            // Custom permission-result action; a denied permission or a missing device does
            // nothing.
            if ("com.ixdenex.yhz.dinner.usb".equals(action)) {
                //获取到授权结果的标志
                boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (permission) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (usbDevice != null) {
                        Intent usbIntent = new Intent(context, UsbOtgService.class);
                        usbIntent.putExtra("flag", "init_Accessory");
                        usbIntent.putExtra("device", usbDevice);
                        context.startService(usbIntent);
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null) {//有USB设备插入
                    Intent usbIntent = new Intent(context, UsbOtgService.class);
                    usbIntent.putExtra("flag", "attach");
                    // No device is attached to this intent; the service receives only the flag.
                    context.startService(usbIntent);
                }
            }
        }
        // Checked outside the setting test, so the service is stopped even when OTG is off.
        if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {//有USB设备拔出
            Intent usbIntent = new Intent(context, UsbOtgService.class);
            context.stopService(usbIntent);
        }
    }
}
