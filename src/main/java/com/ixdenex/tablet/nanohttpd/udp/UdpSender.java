/*
 * Multicasts a Gson-encoded DeviceModel that announces this device as the main machine, with a TTL
 * of 1 so it stays on the local network. UdpReceiver picks these announcements up. The run loop
 * starts paused and blocks in wait() until setWait(false) wakes it. It then sends every five
 * seconds until setWait(true) pauses it again before its next send, or until close ends the loop.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import android.content.Context;

import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class UdpSender implements Runnable {
    public static final String DEVICEMODEL = "DEVICEMODEL";

    public static final int BROADCAST_PORT = 10005;
    public static final String BROADCAST_IP = "224.0.0.1";
    private MulticastSocket multicastSocket = null;
    private DatagramPacket dataPacket;
    private volatile boolean isRunning = true;
    /**
     * Starts as true, so nothing is sent until setWait(false) is called.
     */
    private volatile boolean isWait = true;
    private Context context ;
    private InetAddress inetAddress ;
    public  String localIP;

    public UdpSender(Context context) {
        try {
            this.context = context;

            //要发送数据的目标IP
            inetAddress = InetAddress.getByName(BROADCAST_IP);
            //数据发送器
            multicastSocket = new MulticastSocket(BROADCAST_PORT);
            //设置IP数据设置存活时间
            multicastSocket.setTimeToLive(1);
            //加入组播发送到指定的接收端
            multicastSocket.joinGroup(inetAddress);
            // localIP is set only if socket setup succeeds. An earlier IOException skips this
            // line.
            localIP = HttpUtil.getLocalIP(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // setData replaces this payload before each send, but only while the main state is open.
        // Otherwise the last payload set is sent again.
        byte[] data = "".getBytes();
        //发送地址包含:要发送的数据;数据的长度,目标地址;端口号
        dataPacket = new DatagramPacket(data,data.length,inetAddress,BROADCAST_PORT);
    }

    @Override
    public void run() {
        while (isRunning) {
            try {
                // The isWait check and wait() use the same monitor as setWait. This means a notify
                // cannot slip in between the check and the wait.
                synchronized (this) {
                    if (isWait) {
                        wait();
                    }
                }
                if (dataPacket != null && multicastSocket != null) {
                    setData(dataPacket);
                    //发送数据
                    multicastSocket.send(dataPacket);
                }

                Thread.sleep(5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(DatagramPacket dataPacket) {
        // The machine number, local IP and version code are read again on every send, so changes
        // show up in the next announcement.
        MainViceState mainMashine = UDPService.getMainViceState();
        if (mainMashine != null && mainMashine.isOpen()) {
            DeviceModel deviceModel = new DeviceModel(mainMashine.getMashineNum(), 2,
                    HttpUtil.getLocalIP(BaseApp.context), VersionUtil.getVersionCode(BaseApp.context) + "", 9999, true, 0, "主机");
            dataPacket.setData(DBAppication.gson.toJson(deviceModel).getBytes());
        }
    }

    /**
     * Only real transitions act. Going from waiting to running notifies the sender thread. Going
     * back only sets the flag, which run checks at the top of its next iteration.
     */
    public synchronized void setWait(boolean isWait) {
        if (this.isWait) {
            if (!isWait) {
                this.isWait = false;
                notify();
            }
        } else {
            if (isWait) {
                this.isWait = true;
            }
        }
    }

    /**
     * After close, run skips sending because multicastSocket is null, and it exits when it next
     * checks isRunning.
     */
    public void close() {
        this.context = null;
        this.isRunning = false;
        this.multicastSocket.close();
        this.multicastSocket = null;
    }
}
