/*
 * Reads device identity: manufacturer, model, OS release, serial number, Android ID and the wlan0
 * MAC address. The serial, Android ID, MAC and system-property getters return "" instead of null
 * when a value cannot be read.
 */
package com.ixdenex.base.common.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.ixdenex.base.BaseAppication;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息
 */
public class DeviceUtil {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** 设备型号，用于查找该型号可用的打印串口 */
    public static String getEquipmentModel() {
        return Build.MODEL;
    }

    /**
     * 该设备型号可用的串口列表；没有该型号的串口配置时返回 null（表示显示所有串口）
     */
    public static List<String> resultEquipment(String equipmentModel) {
        return null;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 设备序列号 */
    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        String serial = getSystemProperties("ro.serialno");
        // Falls back to Build.SERIAL when the system property is empty, and the result is never
        // null.
        if (serial == null || serial.isEmpty()) serial = Build.SERIAL;
        return serial == null ? "" : serial;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        // BaseAppication.baseApp must already be set, because its content resolver is used here.
        String id = Settings.Secure.getString(BaseAppication.baseApp.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 无线网卡 (wlan0) 的 MAC 地址，取不到时为 "" */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 counts. If none exists, the loop ends and "" is
                // returned.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // %02X prints a byte unsigned as two upper-case hex digits, so a byte of -1
                    // becomes "FF". Bytes are joined by ':'.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** 系统属性，取不到时为 "" */
    public static String getSystemProperties(String key) {
        try {
            // Reflection reaches the non-public SystemProperties class. get(key, "") returns ""
            // for a missing key, and any reflection failure also yields "".
            @SuppressLint("PrivateApi") Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
