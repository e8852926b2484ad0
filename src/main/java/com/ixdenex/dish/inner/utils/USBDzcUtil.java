/*
 * Finds USB serial drivers with the usbserial default prober and connects the shared
 * UsbSerialPortTopIO instance to the first port of the chosen device. With a device name, only a
 * driver whose device name matches exactly is used. With an empty name, the first driver found is
 * taken. If no driver exists, a toast is shown and nothing is connected.
 */
package com.ixdenex.dish.inner.utils;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.widget.dzc.UsbSerialPortTopIO;

import java.util.List;

public class USBDzcUtil {

    public static void scanUsb(String deviceName, Context mContext) {
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (drivers == null || drivers.size() <= 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_cannot_find_remote));
        } else {
            if (!TextUtils.isEmpty(deviceName)) {
                // If no driver matches the name, the loop ends without connecting, and no message
                // is shown.
                for (UsbSerialDriver usbSerialDriver : drivers) {
                    if (TextUtils.equals(deviceName, usbSerialDriver.getDevice().getDeviceName())) {
                        // Only port 0 of the matched driver is used, even if the driver exposes
                        // several ports.
                        UsbSerialPortTopIO.GetInstance().SetUsbSerialPort(mContext, (UsbSerialPort) usbSerialDriver.getPorts().get(0));
                        UsbSerialPortTopIO.GetInstance().Connect();
                        break;
                    }
                }
            } else {
                // With no name given and two adapters plugged in, whichever driver the prober
                // lists first is connected.
                UsbSerialPortTopIO.GetInstance().SetUsbSerialPort(mContext, (UsbSerialPort) drivers.get(0).getPorts().get(0));
                UsbSerialPortTopIO.GetInstance().Connect();
            }
        }
    }

}
