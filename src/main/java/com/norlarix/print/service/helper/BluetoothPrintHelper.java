/*
 * Keeps one RFCOMM connection to a Bluetooth printer addressed by a print id and writes print jobs
 * to it. connect closes any previous link and starts a ConnectTask thread, which opens the socket
 * and streams. It then starts a ReceiveThread that reads only to notice when the link drops. Every
 * state change goes through connectState and the callback, which is invoked from those worker
 * threads rather than the caller's thread. The streams, socket and reader thread are shared fields
 * used by print and disconnect.
 */
package com.norlarix.print.service.helper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import com.norlarix.print.KitConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothPrintHelper {
    private static final String NAME = "BLUETOOTH_SERVER";
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");//SerialPortServiceClass_UUID

    public static final int STATE_DISCONNECT = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothSocket bluetoothSocket = null;
    private ReceiveThread receiveThread = null;
    private final Object connectLock = new Object();

    private BluetoothConnectCallback callback;

    private OutputStream outStream = null;
    private InputStream inStream = null;
    /**
     * volatile because worker threads write it while callers read it through getConnectState and
     * the is* methods. It holds one of the three STATE_ constants.
     */
    private volatile int connectState = 0;

    /**
     * Connects at once only when an adapter exists, is enabled and printId is non-empty; otherwise
     * the caller must call connect later. Every state change calls callback without a null check,
     * so it must not be null.
     */
    public BluetoothPrintHelper(String printId, BluetoothConnectCallback callback) {
        this.callback = callback;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            if (!TextUtils.isEmpty(printId)) {
                connect(printId);
            }
        }
    }

    /**
     * An address that getRemoteDevice rejects is caught and returned as null, which ConnectTask
     * turns into a disconnect.
     */
    private BluetoothDevice getBluetootheviceByMac(String address) {
        BluetoothDevice device = null;
        try {
            if (mBluetoothAdapter != null) {
                device = mBluetoothAdapter.getRemoteDevice(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device;
    }

    public int getConnectState() {
        return connectState;
    }

    public boolean isConnected() {
        if (STATE_CONNECTED == connectState) {
            return true;
        }else {
            return false;
        }
    }

    public boolean isConnecting() {
        if (STATE_CONNECTING == connectState) {
            return true;
        }else {
            return false;
        }
    }

    public boolean isDisConnect() {
        if (STATE_DISCONNECT == connectState) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Returns true whenever an adapter exists, even if printId held no MAC and no task was
     * started. The real outcome arrives later through the callback.
     */
    public boolean connect(String printId) {
        boolean result = false;

        disconnectNoCallback();

        String mac = resolvePrintId(printId);

        if (!TextUtils.isEmpty(mac)) {
            new ConnectTask(mac).start();
        }

        if (mBluetoothAdapter != null) {
            result = true;
        }

        return result;
    }

    class ConnectTask extends Thread {
        String mac;
        public ConnectTask(String mac) {
            this.mac = mac;
        }
        @Override
        public void run() {
            // Holding connectLock makes overlapping connect calls run their attempts one after
            // another.
            synchronized (connectLock) {
                // Attempts run one at a time; each clears whatever an earlier attempt left open.
                disconnectNoCallback();
                connecting();
                if (mBluetoothAdapter != null) {
                    // Discovery is cancelled because an ongoing scan slows down a connection
                    // attempt.
                    mBluetoothAdapter.cancelDiscovery();
                }
                BluetoothDevice device = getBluetootheviceByMac(mac);
                if (device == null) {
                    connectFaild();
                    return;
                }else {
                    // Get a BluetoothSocket for a connection with the given BluetoothDevice
                    BluetoothSocket socket = null;
                    try {
                        // The socket is stored in the field before connecting, so disconnect from
                        // another thread can close it while connect blocks.
                        bluetoothSocket = socket = device.createRfcommSocketToServiceRecord(MY_UUID);
                        if (socket == null) {
                            connectFaild();
                            return;
                        }
                        // Blocks until the link is up, or throws IOException on failure.
                        socket.connect();
                        Log.e("error", "ON RESUME: BT connection established, data transfer link open. 创建失败");
                    } catch (IOException e) {
                        try {
                            if (socket != null) {
                                socket.close();
                            }
                            connectFaild();
                            return;
                        } catch (IOException e2) {
                            Log.e("error", "ON RESUME: Unable to close socket during connection failure. 关闭失败", e2);
                            connectFaild();
                            return;
                        }
                    }

                    // Create a data stream so we can talk to server.
                    try {
                        outStream = socket.getOutputStream();
                        inStream = socket.getInputStream();
                    } catch (IOException e) {
                        Log.e("error", "ON RESUME: Output stream creation failed. 流创建失败", e);
                        connectFaild();
                        return;
                    }
                    //启动读取信号;
                    receiveThread = new ReceiveThread();
                    receiveThread.start();
                    connectSuccess();
                }
            }
        }
    }

    /**
     * Order matters: closing the socket makes the reader's blocking read fail, so the join below
     * can return. That reader reports STATE_DISCONNECT itself before it ends. The join is skipped
     * when this runs on the reader thread, since a thread cannot wait for itself.
     */
    private void disconnectNoCallback() {
        if (outStream != null) {
            try {
                outStream.flush();
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outStream = null;
        }

        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inStream = null;
        }

        if (bluetoothSocket != null) {
            try {
                bluetoothSocket.close(); //clean socket
            } catch (IOException e) {
                e.printStackTrace();
            }
            bluetoothSocket = null;
        }

        if (receiveThread != null) {
            try {
                if (receiveThread != Thread.currentThread()) {
                    receiveThread.join();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            receiveThread = null;
        }
    }

    public void disconnect() {
        disconnectNoCallback();
        // Reports STATE_DISCONNECT even if nothing was open.
        connectFaild();
    }

    /**
     * synchronized, so concurrent print calls write their arrays one after another. Returns
     * PRINT_CONNECT_FAILD when no stream is open and PRINT_FAILD on a write error, and leaves the
     * connection state unchanged in both cases.
     */
    public synchronized KitConstants.PRINT_RESULT print(byte[] data) {
        if (outStream != null) {
            try {
                outStream.write(data);
                return KitConstants.PRINT_RESULT.PRINT_SUCCESS;
            } catch (IOException e) {
                e.printStackTrace();
                return KitConstants.PRINT_RESULT.PRINT_FAILD;
            }
        }else {
            return KitConstants.PRINT_RESULT.PRINT_CONNECT_FAILD;
        }
    }

    private void connectFaild() {
        // Each of these three helpers sets the state, then notifies the callback on the current
        // thread.
        connectState = STATE_DISCONNECT;
        callback.connectStateChanged(connectState);
    }

    private void connecting() {
        connectState = STATE_CONNECTING;
        callback.connectStateChanged(connectState);
    }

    private void connectSuccess() {
        connectState = STATE_CONNECTED;
        callback.connectStateChanged(connectState);
    }

    /**
     * 字符串解析成蓝牙mac地址
     */
    private String resolvePrintId(String printId) {
        // Expects exactly two parts around KitConstants.PRINT_ID_SPLIT_CHAR, which split treats as
        // a regular expression, and returns the second part as the MAC. Any other shape yields an
        // empty string, so connect starts no task.
        String macAddress = "";
        if (TextUtils.isEmpty(printId)) {
            return macAddress;
        }
        String[] printIdArr = printId.split(KitConstants.PRINT_ID_SPLIT_CHAR);
        if (printIdArr.length != 2) {
            return macAddress;
        }
        macAddress = printIdArr[1];
        return macAddress;
    }

    /**
     * Reads and discards incoming bytes only to detect the end of the link. A return of -1, or an
     * IOException such as one caused by closing the socket, reports STATE_DISCONNECT and ends the
     * thread. The socket field is re-read on each pass, so clearing it stops the loop after the
     * current read.
     */
    class ReceiveThread extends Thread{
        public void run(){
            BluetoothSocket socket;
            while((socket = bluetoothSocket) != null){
                byte[] buffer = new byte[1024];
                try {
                    InputStream in = socket.getInputStream();
                    inStream = in;
                    int len = in.read(buffer);
                    if(len<=0){
                        connectFaild();
                        break;
                    }
                } catch (IOException e) {
                    connectFaild();
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Receives STATE_DISCONNECT, STATE_CONNECTING or STATE_CONNECTED, and is called on worker
     * threads.
     */
    public interface BluetoothConnectCallback {
        void connectStateChanged(int state);
    }
}
