/*
 * Reads the connectivity state of the active network and finds a local IPv4 address. The three
 * status methods share activeInfo and treat a null context or a missing ConnectivityManager as no
 * network. getLocalIP walks the network interfaces directly and does not use the context.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * 网络状态与本机 IP
 */
public class HttpUtil {

    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = context == null ? null : activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = context == null ? null : activeInfo(context);
        return info != null && info.isAvailable();
    }

    /** 当前网络类型 (ConnectivityManager.TYPE_*)，没有网络时为 -1 */
    public static int getNetWorkStates(Context context) {
        NetworkInfo info = context == null ? null : activeInfo(context);
        // A network that is still connecting also gives -1.
        if (info == null || !info.isConnected()) return -1;
        return info.getType();
    }

    /** 本机局域网 IPv4 地址，没有时为 "" */
    public static String getLocalIP(Context context) {
        try {
            // Returns the first IPv4 address of the first interface that is up and not loopback,
            // in enumeration order. With both Wi-Fi and Ethernet up, that order decides which is
            // returned. Any exception, including a null interface enumeration, gives "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** 是否是 IPv4 地址 */
    public static boolean isIP(String str) {
        return str != null && IP.matcher(str).matches();
    }
}
