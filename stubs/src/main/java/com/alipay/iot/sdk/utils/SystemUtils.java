/*
 * Stand-in for the Alipay IoT SDK (com.alipay.iot), which works only on Alipay IoT devices (it talks
 * to the device's IoT service) and is not served by Maven Central; the SDK files that are in the
 * tree stay as given. This: system helpers (system properties, installed
 * package versions, version comparison).
 */
package com.alipay.iot.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alipay.iot.util.SystemTools;

import java.lang.reflect.Method;

public class SystemUtils {

    /** The value of an Android system property, or def when it is unset or cannot be read. */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }

    /** The version name of an installed package, or null when it is not installed. */
    public static String getVersionFromPackage(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Negative, zero or positive as version a is lower than, equal to or higher than b. */
    public static int compareVersionNames(String a, String b) {
        return SystemTools.versionCompare(a, b);
    }
}
