/*
 * Drives one USB serial port for an electronic scale, held in an app-wide singleton. A caller
 * first hands over the port with SetUsbSerialPort, then calls Connect, which opens the port on a
 * worker thread, reports the result and, on success, starts a reader thread. The reader posts each
 * chunk of received bytes to the IO listener, and SendData writes from the caller's thread. State
 * is shared between the threads through the volatile connected flag and the port field. Every
 * listener callback is posted to the main looper.
 */
package com.ixdenex.dish.inner.widget.dzc;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.List;

/**
 * USB 串口电子秤的收发：打开选定的串口 (9600 8N1)，后台线程持续读取，
 * 读到的数据、连接状态通过监听回调到主线程。
 */
public class UsbSerialPortTopIO {

    /**
     * Applied in open() as 8N1 at 9600 baud; IO_TIMEOUT is the millisecond limit passed to every
     * read and write.
     */
    private static final int BAUD_RATE = 9600;
    private static final int DATA_BITS = 8;
    private static final int STOP_BITS = 1;
    private static final int IO_TIMEOUT = 200;

    /**
     * 回调里的事件：收到数据
     */
    public static final int EVENT_READ = 1;

    /**
     * Created eagerly, so the port, connection and listeners are shared by every caller in the
     * process.
     */
    private static final UsbSerialPortTopIO INSTANCE = new UsbSerialPortTopIO();

    /**
     * Callbacks fire from the connect thread, the read thread or any DisConnect caller, so they
     * are all posted here to reach listeners on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private UsbSerialPort port;
    private UsbDeviceConnection connection;
    /**
     * Volatile because the connect thread sets it, DisConnect clears it, and the read loop polls
     * it on another thread.
     */
    private volatile boolean connected;
    private Thread readThread;
    private ConnectListener connectListener;
    private TopDataIOListener ioListener;

    private UsbSerialPortTopIO() {
    }

    public static UsbSerialPortTopIO GetInstance() {
        return INSTANCE;
    }

    public void SetUsbSerialPort(Context context, UsbSerialPort port) {
        // Handing in a different port closes the current one first, while handing in the same
        // instance keeps an open connection. The context must be non-null, and only its
        // application context is stored.
        if (this.port != port) {
            DisConnect();
        }
        this.context = context.getApplicationContext();
        this.port = port;
    }

    public void RegConnectListener(ConnectListener listener) {
        this.connectListener = listener;
    }

    public void RegIOListener(TopDataIOListener listener) {
        this.ioListener = listener;
    }

    /**
     * 在后台打开串口，结果通过 ConnectListener.OnConnectStatusCallBack 回调
     */
    public synchronized void Connect() {
        // When the port is already open, success is reported again and no second reader is
        // started.
        if (connected) {
            notifyConnect(true);
            return;
        }
        // The values are captured now, so the worker opens the port that was set at call time.
        final UsbSerialPort serialPort = port;
        final Context ctx = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = open(ctx, serialPort);
                // The result is reported before reading starts, and a failed open reports false
                // with no reader.
                notifyConnect(ok);
                if (ok) {
                    startReading(serialPort);
                }
            }
        }, "UsbSerialPortTopIO-connect").start();
    }

    /**
     * Returns false, leaving connected false, when the context or port is null, the USB service is
     * missing, no probed driver owns the port, or openDevice returns null. Only a fully opened and
     * configured port sets connection and connected.
     */
    private boolean open(Context ctx, UsbSerialPort serialPort) {
        if (ctx == null || serialPort == null) {
            return false;
        }
        UsbManager manager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return false;
        }
        UsbDevice device = findDevice(manager, serialPort);
        if (device == null) {
            return false;
        }
        UsbDeviceConnection usbConnection = manager.openDevice(device);
        if (usbConnection == null) {
            return false;
        }
        try {
            serialPort.open(usbConnection);
            serialPort.setParameters(BAUD_RATE, DATA_BITS, STOP_BITS, UsbSerialPort.PARITY_NONE);
        } catch (IOException e) {
            // On a failed open or setParameters, the device connection is closed here, because
            // nothing else would keep it.
            usbConnection.close();
            return false;
        }
        connection = usbConnection;
        connected = true;
        return true;
    }

    /**
     * 找到该串口所属的 USB 设备
     */
    private static UsbDevice findDevice(UsbManager manager, UsbSerialPort serialPort) {
        // Probes all attached devices again and matches by contains(), so the port instance must
        // be one these drivers report as equal.
        List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(manager);
        if (drivers == null) {
            return null;
        }
        for (UsbSerialDriver driver : drivers) {
            if (driver.getPorts() != null && driver.getPorts().contains(serialPort)) {
                return driver.getDevice();
            }
        }
        return null;
    }

    private void startReading(final UsbSerialPort serialPort) {
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[256];
                // Exits once DisConnect clears connected or SetUsbSerialPort installs another
                // port; each read returns within IO_TIMEOUT, so the check is reached at least
                // every 200 ms.
                while (connected && port == serialPort) {
                    try {
                        int len = serialPort.read(buffer, IO_TIMEOUT);
                        if (len > 0) {
                            // Copied because the buffer is overwritten by the next read before the
                            // main thread runs the post.
                            final byte[] data = new byte[len];
                            System.arraycopy(buffer, 0, data, 0, len);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ioListener != null) {
                                        ioListener.OnIOCallBack(data.length, data);
                                    }
                                }
                            });
                        }
                    } catch (IOException e) {
                        // A read error is handled as a lost device: DisConnect closes everything
                        // and posts OnDisConnectCallBack, then the thread ends.
                        DisConnect();
                        return;
                    }
                }
            }
        }, "UsbSerialPortTopIO-read");
        readThread.start();
    }

    /**
     * 发送 len 个字节
     */
    public boolean SendData(int len, byte[] data) {
        UsbSerialPort serialPort = port;
        if (!connected || serialPort == null || data == null) {
            return false;
        }
        // A shorter len sends a prefix, for example len 3 of a 10-byte array sends 3 bytes. A
        // negative len sends an empty array. A len at or above the array size sends the whole
        // array, never more. Returns false when not connected or when write throws.
        byte[] out = data;
        if (len < data.length) {
            out = new byte[Math.max(len, 0)];
            System.arraycopy(data, 0, out, 0, out.length);
        }
        try {
            serialPort.write(out, IO_TIMEOUT);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized void DisConnect() {
        // The earlier value gates closing the port and the disconnect callback, so a repeated call
        // neither closes the port twice nor notifies twice.
        boolean wasConnected = connected;
        connected = false;
        if (port != null && wasConnected) {
            try {
                port.close();
            } catch (IOException ignored) {
                // 已断开
            }
        }
        // The device connection is released and cleared even without an open port, so a later open
        // starts fresh.
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (wasConnected) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (connectListener != null) {
                        connectListener.OnDisConnectCallBack();
                    }
                }
            });
        }
    }

    private void notifyConnect(final boolean status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connectListener != null) {
                    connectListener.OnConnectStatusCallBack(status);
                }
            }
        });
    }
}
