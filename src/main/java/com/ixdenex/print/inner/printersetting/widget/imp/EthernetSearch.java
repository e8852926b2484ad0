/*
 * Finds LAN printers by trying a TCP connection on port 9100 to every last-octet value (0–255) of
 * the device's own IPv4 address. scan works out the address prefix and posts a start message. The
 * handler then resets the shared counter, bumps the sweep generation and submits 256 probes to a
 * 20-thread pool. Each probe that connects posts its address back to the handler, which appends it
 * to list. The probe that finishes the sweep posts the message that turns list into printer
 * entries on the event bus.
 */
package com.ixdenex.print.inner.printersetting.widget.imp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;

public class EthernetSearch {

    private ExecutorService fixedThreadPool;
    private String locAddress;
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Counts finished probes of the current sweep. It is reset to 0 when a sweep starts and is
     * only touched while holding the lock on this object.
     */
    private int searchIndext = 0;
    /**
     * Incremented at each sweep start so that probes can tell whether they belong to the latest
     * sweep.
     */
    private int searchGeneration = 0;
    public ExecutorService getExecutorThreadPool() {
        if (fixedThreadPool == null) {
            // Created lazily. With 20 threads, at most 20 of the 256 probes connect at once, so a
            // sweep of silent hosts needs about 13 rounds of up to 2 seconds each.
            fixedThreadPool = Executors.newFixedThreadPool(20);
        }
        return fixedThreadPool;
    }

    public void stopExecutorService() {
        if (fixedThreadPool != null) {
            // shutdownNow interrupts running probes and drops queued ones. Clearing the field lets
            // the next sweep build a fresh pool.
            fixedThreadPool.shutdownNow();
            fixedThreadPool = null;
        }
    }

    public List<String> getList() {
        return list;
    }

    public EthernetSearch(Context context) {
        this.context = context;

    }
    /**
     * Results are cleared before probing. If no IPv4 address is found, only a toast is shown and
     * no sweep starts.
     */
    public void scan() {
        list.clear();
        locAddress = getLocAddrIndex();
        if (TextUtils.isEmpty(locAddress)) {
            ToastUtil.show(context, StringXmlUtil.getInstance().getString(R.string.string_print_scan_fail));
        } else {
            Message.obtain(handler, 555, null).sendToTarget();
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or "" when there
     * is none or the enumeration throws.
     */
    private static String getLocAddress() {

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    //IPV4
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getLocAddrIndex() {

        String locAddrIndex = getLocAddress();

        if (!TextUtils.isEmpty(locAddrIndex)) {
            String str = locAddrIndex.substring(0,
                    locAddrIndex.lastIndexOf(".") + 1);
            return str;
        } else {
            return null;
        }

    }

    /**
     * Created on the thread that constructs this object, so list is appended there and not on pool
     * threads.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // 端口可连接,IP加入list
                case 222:
                    list.add(msg.obj.toString());

                    break;
                case 555:
                    // Reset under the same lock the probes use, so a new sweep counts from zero.
                    synchronized (EthernetSearch.this) {
                        searchIndext = 0;
                        searchGeneration++;
                    }
                    for (int index = 0; index < 256; index++) {
                        getExecutorThreadPool().execute(new MyRunnable(index));
                    }

                    break;
                case 333:
                    List<PrintSettingInfo> mList = new ArrayList<>();
                    if (list.size() > 0) {
                        for (String data : list) {
                            PrintSettingInfo info = new PrintSettingInfo();
                            info.setType(0);
                            info.setPrintType("LAN");
                            info.setPrinter(data + "~LAN~" + data);
                            info.setIsPrint("false");
                            mList.add(info);
                        }
                    }
                    EventBus.getDefault().post(mList, "atuo_search_printer");
                    EventBus.getDefault().post(true, "stop_search_printer");

                    break;
                default:
                    break;
            }
        }

    };

    private class MyRunnable implements Runnable {

        private int index;
        /**
         * Captured as the runnable is constructed, which happens after the handler has bumped
         * searchGeneration for this sweep.
         */
        private final int generation = searchGeneration;

        public MyRunnable(int index) {
            this.index = index;
        }

        @Override
        public void run() {
            InetSocketAddress isa;
            String tmp = null;
            tmp = locAddress + index;

            isa = new InetSocketAddress(tmp, 9100);
            try {
                Socket socket = new Socket();
                // connect throws IOException when refused or after 2000 ms, so the found message
                // below is only sent when the port accepted a connection.
                socket.connect(isa, 2000);
                if (socket.isConnected()) {
                    socket.close();
                }
                Message m = Message.obtain(handler, 222, tmp);
                m.sendToTarget();
            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                // 计数在多个线程间共享,需同步
                synchronized (EthernetSearch.this) {
                    // Runs in finally so that every probe, connected or failed, counts toward
                    // completion.
                    if (generation != searchGeneration) {
                        // A probe from an earlier sweep does not count toward the current one.
                    } else if (searchIndext == 255) {
                        Message m1 = Message.obtain(handler, 333, null);
                        m1.sendToTarget();
                    } else {
                        searchIndext++;
                    }
                }
            }

        }

    }
}
