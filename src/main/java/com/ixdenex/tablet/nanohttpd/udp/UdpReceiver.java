/*
 * Listens on the multicast group and port that UdpSender sends to, and parses each datagram as a
 * JSON DeviceModel with Gson. While the main HTTP server is running, each announced device is
 * passed to RefreshServer.connectClient. run is meant to execute on its own thread. close ends its
 * loop, and restart swaps in a new socket while the loop keeps going.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UdpReceiver implements Runnable {
	public final static String ARG_MAIN = "ARG_MAIN";
	public final static String ARG_VICE = "ARG_VICE";
	private volatile boolean isRunning = true;
	private byte[] buf;
	private  MulticastSocket multicastSocket;
	private  DatagramPacket dp;
	private final Map<String, String> mainIps = new HashMap<>();
	private final Map<String, String> viceIps = new HashMap<>();

	public UdpReceiver() {
		init();
	}

	private void init() {
		try {
			// The buffer and packet are shared by every receive. A datagram longer than 1024 bytes
			// is cut to that length.
			buf = new byte[1024];
			//创建InetAddress对象记录地址
			InetAddress ia = InetAddress.getByName("224.0.0.1");

			//IP多播,也称为IP组播,范围为D类IP组播地址，范围从224.0.0.0到239.255.255.255，并被划分为局部连接多播地址、预留多播地址和管理权限多播地址三类LAN.
			//创建MulticastSocket加入组播组
			multicastSocket = new MulticastSocket(10005);
			multicastSocket.joinGroup(ia);
			//创建接收数据包
			dp = new DatagramPacket(buf, buf.length, ia, 10005);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		while (isRunning) {
			try {
				if(multicastSocket == null || multicastSocket.isClosed() || dp == null){
					continue;
				}
				//接受从服务器发送的DatagramPacket.
				multicastSocket.receive(dp);
				//取出接受到的数据转换为字符串
				String msg=new String(buf, 0, dp.getLength());
				// Malformed JSON throws here and is caught below, so the loop simply moves on to
				// the next datagram.
				DeviceModel deviceModel = DBAppication.gson.fromJson(msg, DeviceModel.class);

				if(UDPService.udpService.httpd.wasStarted()) {
					RefreshServer.getInstance().connectClient(deviceModel);
				}
				// At most one datagram is handled every five seconds. Others wait in the socket
				// buffer or may be dropped.
				Thread.sleep(5000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private boolean isDataChanged(Map<String, String> map,String ip, MainViceState state){
		boolean allllow = !ip.equals(map.get(state.getMashineNum()));
		if (allllow) {
			map.put(state.getMashineNum(), ip);
		}
		return allllow;
	}

	public Map<String, String> getMainIp() {
		return mainIps;
	}
	
	/**
	 * Returns a new list copied from the map values, so callers can change it without affecting
	 * viceIps.
	 */
	public List<String> getViceIps() {
		Collection<String> values = viceIps.values();
		List<String> viceIps = new ArrayList<>(values.size());
		for (String value : values) {
			viceIps.add(value);
		}
		return viceIps;
	}

	/**
	 * Closing the old socket makes a blocked receive in run throw. The loop then continues with
	 * the socket and packet that init creates.
	 */
	public void restart() {
		if (multicastSocket!=null && !multicastSocket.isClosed()) {
			multicastSocket.close();
		}
		init();
	}
	
	/**
	 * Clearing isRunning alone would leave run blocked in receive. Closing the socket unblocks it
	 * so the loop can exit.
	 */
	public void close() {
		this.isRunning = false;
		multicastSocket.close();
	}
}
