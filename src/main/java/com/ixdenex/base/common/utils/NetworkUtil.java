/*
 * Gathers network facts: connection type, operator, LAN and WiFi addresses, host reachability and
 * a latency score. Each method looks up the Android system service on every call. A missing
 * service, a missing connection or a zero address becomes "NONE", "" or false instead of an
 * exception. The WiFi address helpers read BaseAppication.baseApp rather than taking a context
 * from the caller.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.ixdenex.base.BaseAppication;

/**
 * 网络信息
 */
public class NetworkUtil {

    /**
     * 按网络延迟 (毫秒) 打分：50ms 以内 100 分，之后每多 5ms 减 1 分，最低 0 分；延迟不大于 0 (不通) 为 0 分
     */
    public static int netWorkScore(long time) {
        if (time <= 0) return 0;
        if (time <= 50) return 100;
        // Integer division drops partial 5 ms steps: 120 ms gives 100 - 70/5 = 86, and 52 ms gives
        // 100 - 0 = 100. From 555 ms the formula goes negative (100 - 101 = -1), so the next line
        // holds it at 0.
        long score = 100 - (time - 50) / 5;
        return (int) Math.max(0, score);
    }

    public static boolean isNetworkAvailable(Context context) {
        return HttpUtil.isNetworkAvailable(context);
    }

    /** 网络类型名称：WIFI、MOBILE 等，没有网络时为 "NONE" */
    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network can be active but not yet connected; that case also reports NONE.
        if (info == null || !info.isConnected()) return "NONE";
        return info.getTypeName();
    }

    /** 运营商名称，没有时为 "" */
    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** 局域网 IP */
    public static String getLanIP() {
        return HttpUtil.getLocalIP(BaseAppication.baseApp);
    }

    /**
     * Every WiFi helper gets WifiManager through the application context, whatever context the
     * caller passes in.
     */
    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** 当前 WiFi 名称 (SSID)，没有时为 "" */
    public static String getWifiName(Context context) {
        WifiManager wm = wifi(context);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null) return "";
        // Removes every double quote in the name, not only the outer pair that the system adds
        // around UTF-8 SSIDs.
        return ssid.replace("\"", "");
    }

    /** WiFi 分配给本机的 IP，没有时为 "" */
    public static String getIpAddressByWifi() {
        WifiManager wm = wifi(BaseAppication.baseApp);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null || info.getIpAddress() == 0 ? "" : intToIp(info.getIpAddress());
    }

    /** WiFi 的 DHCP 服务器地址，没有时为 "" */
    public static String getServerAddressByWifi() {
        WifiManager wm = wifi(BaseAppication.baseApp);
        DhcpInfo info = wm == null ? null : wm.getDhcpInfo();
        return info == null || info.serverAddress == 0 ? "" : intToIp(info.serverAddress);
    }

    private static String intToIp(int ip) {
        // The int holds the first octet in its lowest byte, so bytes are read from low to high:
        // 0x0101A8C0 becomes 192.168.1.1. The & 0xFF mask drops the sign bits that >> carries into
        // the top byte.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /** 主机在 3 秒内是否可达；主机为空或不可达为 false */
    public static boolean isAvailableByPing(String host) {
        if (host == null || host.trim().isEmpty()) return false;
        try {
            // getByName may need a DNS lookup, and isReachable blocks for up to 3000 ms, so call
            // this off the main thread. Any exception, such as an unknown host, is reported as
            // false.
            return java.net.InetAddress.getByName(host.trim()).isReachable(3000);
        } catch (Exception e) {
            return false;
        }
    }
}
