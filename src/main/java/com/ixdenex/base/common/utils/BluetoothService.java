/*
 * Manages one Bluetooth RFCOMM connection. connect opens the socket on a background thread, write
 * sends bytes on the caller's thread, and every state change and failure is posted to the given
 * Handler. The state, socket and stream are shared between the caller and the connect thread under
 * the instance lock. The usual order is getDevByMac, connect, wait for STATE_CONNECTED, then write
 * or sendMessage, and finally stop.
 */
package com.ixdenex.base.common.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 蓝牙打印机连接（经典蓝牙 SPP 串口）。状态与连接结果通过 Handler 通知：
 * what = 1 状态变化 (arg1 为状态)，what = 5 连接断开，what = 6 无法连接。
 */
@SuppressLint("MissingPermission")
public class BluetoothService {

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_CONNECTION_LOST = 5;
    public static final int MESSAGE_UNABLE_CONNECT = 6;

    /**
     * The service record UUID requested for the RFCOMM socket; the remote device must offer it for
     * connect to succeed.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter adapter;
    private final Handler handler;
    /**
     * volatile, so getState on any thread sees the last value written by setState.
     */
    private volatile int state = STATE_NONE;
    private BluetoothSocket socket;
    private OutputStream out;

    public BluetoothService(Context context, Handler handler) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.handler = handler;
    }

    /** 本机是否有蓝牙 */
    public boolean isAvailable() {
        return adapter != null;
    }

    /** 蓝牙是否已打开 */
    public boolean isBTopen() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isDiscovering() {
        return adapter != null && adapter.isDiscovering();
    }

    public void cancelDiscovery() {
        if (adapter != null) adapter.cancelDiscovery();
    }

    /** 按 MAC 地址取设备；地址无效或没有蓝牙时为 null */
    public BluetoothDevice getDevByMac(String mac) {
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return null;
        return adapter.getRemoteDevice(mac);
    }

    public int getState() {
        return state;
    }

    private synchronized void setState(int newState) {
        state = newState;
        // arg1 carries the new state and arg2 is always -1. With a null handler the state still
        // changes but nothing is posted.
        if (handler != null) handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }

    private void notify(int what) {
        if (handler != null) handler.obtainMessage(what).sendToTarget();
    }

    /** 在后台线程连接设备；结果经 Handler 通知 */
    public synchronized void connect(final BluetoothDevice device) {
        // A second connect while one is in progress is ignored, so the first attempt decides the
        // outcome. Otherwise any earlier socket is closed before the new attempt.
        if (state == STATE_CONNECTING) return;
        closeSocket();
        if (device == null) {
            setState(STATE_NONE);
            notify(MESSAGE_UNABLE_CONNECT);
            return;
        }
        setState(STATE_CONNECTING);
        new Thread("BluetoothConnect") {
            @Override
            public void run() {
                // Discovery is cancelled first because an ongoing scan slows or disturbs RFCOMM
                // connects.
                cancelDiscovery();
                try {
                    BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // This call blocks until it connects or fails, which is why it runs off the
                    // caller's thread.
                    s.connect();
                    // socket and out are set under the instance lock, so write and closeSocket see
                    // them consistently.
                    synchronized (BluetoothService.this) {
                        socket = s;
                        out = s.getOutputStream();
                    }
                    setState(STATE_CONNECTED);
                } catch (Exception e) {
                    // Any failure, including runtime exceptions, closes the socket, sets
                    // STATE_NONE and posts MESSAGE_UNABLE_CONNECT, in that order.
                    closeSocket();
                    setState(STATE_NONE);
                    BluetoothService.this.notify(MESSAGE_UNABLE_CONNECT);
                }
            }
        }.start();
    }

    /** 发送数据；未连接时丢弃 */
    public synchronized void write(byte[] data) {
        // Data is dropped silently when not connected, so callers must watch the state to know
        // whether anything was sent.
        if (state != STATE_CONNECTED || out == null || data == null) return;
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            // A failed write is treated as a lost connection and reported as
            // MESSAGE_CONNECTION_LOST, which is distinct from the MESSAGE_UNABLE_CONNECT used for
            // failed connects.
            closeSocket();
            setState(STATE_NONE);
            notify(MESSAGE_CONNECTION_LOST);
        }
    }

    /** 按指定编码发送文字 */
    public void sendMessage(String message, String charset) {
        if (message == null) return;
        try {
            write(message.getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            write(message.getBytes());
        }
    }

    public synchronized void stop() {
        // Reports STATE_NONE even when nothing was connected.
        closeSocket();
        setState(STATE_NONE);
    }

    private synchronized void closeSocket() {
        if (socket != null) {
            try {
                // Close errors are ignored, and the references are cleared either way, so later
                // writes find out == null and return.
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }

    /** 发送数据（与 write 相同） */
    public void writeV2(byte[] data) {
        write(data);
    }
}
