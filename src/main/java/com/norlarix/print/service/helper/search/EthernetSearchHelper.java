/*
 * Scans the local Wi-Fi subnet for network printers by trying a TCP connection to port 9100 on
 * each address ending .0 to .254 that shares the first three parts of the device's own IPv4
 * address. Each host that accepts is reported, followed by a finish event. Each scan runs as a
 * task on the shared thread pool; startSearch stops any scan already running, and stopSearch sets
 * a flag that the scan checks before each address. Callbacks run on the pool thread.
 */
package com.norlarix.print.service.helper.search;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import com.norlarix.print.bean.impl.EthernetPrintDevice;
import com.norlarix.print.util.ThreadPoolHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;

public class EthernetSearchHelper {
    private String TAG = "NET_SEARCH";
    /**
     * Held weakly so a pending scan does not keep the caller's context alive; if it has been
     * collected when the task starts, the task ends without any callback.
     */
    private WeakReference<Context> mContextRef;
    private EthernetSeachCallback ethernetSeachCallback;

    private SearchThread searchThread;

    public EthernetSearchHelper(Context context, EthernetSeachCallback ethernetSeachCallback) {
        mContextRef = new WeakReference<Context>(context);
        this.ethernetSeachCallback = ethernetSeachCallback;
    }


    public void startSearch() {
        // The old scan is only flagged to stop and finishes its current connect attempt, so two
        // scans can briefly overlap.
        if (searchThread != null) {
            searchThread.stopSearch();
            searchThread = null;
        }
        searchThread = new SearchThread();
        ThreadPoolHelper.getThreadPool().execute(searchThread);
    }

    public void stopSearch() {
        if (searchThread != null) {
            searchThread.stopSearch();
            searchThread = null;
        }
    }

    /**
     * Extends Thread but is handed to the pool as a Runnable, so it runs on a pool thread, not as
     * a thread of its own.
     */
    class SearchThread extends Thread {
        boolean isStop = false;

        @Override
        public void run() {
            try {
                Context context = mContextRef.get();
                if (context != null) {
                    ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Without an active network the task ends and ethernetSearchFinish is never
                    // called.
                    if (activeNetwork != null) {
                        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wm.getConnectionInfo();
                        int ipAddress = wifiInfo.getIpAddress();

                        // A zero Wi-Fi address means there is no Wi-Fi IP, so no scan runs and the
                        // finish callback is sent right away.
                        if (ipAddress != 0) {
                            String ipString = Formatter.formatIpAddress(ipAddress);
                            Log.d(TAG, "activeNetwork: " + activeNetwork);
                            Log.d(TAG, "ipString: " + String.valueOf(ipString));
                            String prefix = ipString.substring(0, ipString.lastIndexOf(".") + 1);
                            Log.d(TAG, "prefix: " + prefix);
                            for (int i = 0; i < 255; i++) {
                                // The flag is read once per address, so a stop takes effect after
                                // the current attempt of up to two seconds; breaking out still
                                // reaches the finish callback below.
                                if (isStop) {
                                    break;
                                }
                                String testIp = prefix + String.valueOf(i);
                                Log.e(TAG, "run: ----->" + testIp);
                                try {
                                    int port = 9100;
                                    InetSocketAddress inetSocketAddress = new InetSocketAddress(testIp, port);

                                    Socket s = new Socket();
                                    // Waits at most 2000 ms per address, so a subnet where no host
                                    // answers can take about 255 × 2 = 510 seconds; refused
                                    // connections fail faster.
                                    s.connect(inetSocketAddress, 2000);
                                    if (s.isConnected()) {
                                        if (ethernetSeachCallback != null) {
                                            EthernetPrintDevice etherDevice = new EthernetPrintDevice(testIp);
                                            ethernetSeachCallback.ethernetDeviceCallback(etherDevice);
                                        }
                                        s.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }


                            if (ethernetSeachCallback != null) {
                                ethernetSeachCallback.ethernetSearchFinish();
                            }
                        } else if (ethernetSeachCallback != null) {
                            ethernetSeachCallback.ethernetSearchFinish();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Sets the flag that the loop in run checks before each address.
         */
        public void stopSearch() {
            isStop = true;
        }

    }

    public interface EthernetSeachCallback {
        void ethernetDeviceCallback(EthernetPrintDevice printerDevice);

        void ethernetSearchFinish();
    }
}
