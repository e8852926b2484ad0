/*
 * Manages one USB HID device identified by a fixed vendor and product id. start registers a
 * broadcast receiver and scans attached devices, asking for permission when needed; initDevice
 * then opens the connection, takes interface 1's endpoints and starts a ReceiveThread. That thread
 * feeds each packet to onPacketReceived, which builds frames in buffer and hands decoded text and
 * raw bytes to the OnDataReceived listener, while a delayed message on ReceiveHandler flushes any
 * frame that never completes. sendData packs a hex string into a single 64-byte report, open
 * results and errors go to the OnOpenListener, and stop tears everything down.
 */
package com.symefen.hidlibrary;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;

public class HidManager {
    public static final String ACTION_USB_PERMISSION = "com.synochip.USB_PERMISSION";
    /**
     * Values for format: GBK and UTF8 choose the charset for decoding received bytes, and HEX
     * yields hex text.
     */
    public final static int FORMAT_GBK = 0;
    public final static int FORMAT_UTF8 = 1;
    public final static int FORMAT_HEX = 2;

    /**
     * Payload bytes of the current frame already copied into buffer; both the receive thread and
     * the handler read and reset it.
     */
    int receivedCount;
    static String TAG = "HidPosManager";
    private UsbInterface usbInterface;
    private UsbManager usbManager;
    private UsbEndpoint outEndpoint;

    UsbDevice device;
    private Context context;

    private PendingIntent permissionIntent;
    OnOpenListener openListener;

    UsbDeviceConnection connection;
    UsbEndpoint inEndpoint;
    OnDataReceived dataListener;
    int inPacketSize;
    private int outPacketSize;

    /**
     * Only a device matching both ids is opened, initialized or reported on detach.
     */
    private int productId = 0x0300;
    private int vendorId = 0x2F50;
    /**
     * Kind of frame being assembled: 0x01 when a packet starts with byte 0x01, 0x02 for any other
     * first byte, 0 between frames.
     */
    int frameType = 0;

    private long timeoutMs = 1000;

    /**
     * 实例
     */
    private static HidManager instance;
    private ReceiveThread receiveThread;

    /**
     * The what code of the timeout message; ReceiveHandler acts only on messages with this code.
     */
    int timeoutMessage = 0;
    int format = FORMAT_GBK;

    private HidManager(Context context) {
        this.context = context;
    }

    /**
     * Decodes the first length bytes according to format. checkHex is true for type 1 frames,
     * whose bytes are JSON, so in HEX mode they come back as text rather than hex digits. An
     * unknown format or an unsupported charset falls through to decoding the whole array with the
     * default charset, ignoring length.
     */
    final String parseData(byte[] buffer, int length, boolean checkHex) {
        Log.d(TAG, "parse data " + HexStringUtils.bytesToHexString(buffer, length));
        try {
            if (format == FORMAT_GBK) {
                return new String(buffer, 0, length, "gbk");
            } else if (format == FORMAT_UTF8) {
                return new String(buffer, 0, length, "utf8");
            } else if (format == FORMAT_HEX) {
                if (checkHex) {
                    return new String(buffer, 0, length);
                }
                return HexStringUtils.bytesToHexString(buffer, length);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new String(buffer);
    }


    /**
     * Reached from the initial scan and from the attach broadcast. The device is stored before
     * permission is granted, so the permission broadcast can later call initDevice with it.
     */
    final void tryOpenDevice(UsbDevice usbDevice) {
        if (usbDevice != null) {
            if (usbDevice.getProductId() == productId && usbDevice.getVendorId() == vendorId) {
                device = usbDevice;
                if (usbManager.hasPermission(device)) {
                    initDevice(device);
                } else {
                    usbManager.requestPermission(device, permissionIntent);
                }
            }
        }
    }


    /**
     * Frame assembly area, null between frames. bufferCapacity starts at 1024, only grows, and
     * keeps its grown size for later frames.
     */
    byte[] buffer = null;
    private int bufferCapacity = 1024;


    /**
     * Built along with the manager, so it binds to that thread's Looper; newInstance must run on a
     * thread that has one, usually the main thread.
     */
    private Handler handler = new ReceiveHandler(this);

    /**
     * Runs on the receive thread for each packet; the first byte picks the frame layout.
     */
    void onPacketReceived(byte[] inData) {
        if (inData == null) {
            return;
        }
        if (inData[0] == 0x01) {
            frameType = 0x01;
        } else {
            frameType = 0x02;
        }
        Log.d(TAG, "data is " + HexStringUtils.bytesToHexString(inData, inData.length));
        if (frameType == 0x01) {

            if (inData.length <= 2) {
                return;
            }
            // Type 1 layout: byte 1 is the payload length and the payload starts at byte 2. The
            // byte is signed, so values above 127 read as negative and the packet is dropped.
            int length = inData[1];
            if (length < 0 || length > inData.length - 2) {
                return;
            }
            // The first packet of a frame allocates the buffer and arms the timeout. Later packets
            // grow it to the exact size needed, e.g. capacity 1024 with 1010 received and 20 more
            // grows it to 1030.
            if (buffer == null && receivedCount == 0) {
                buffer = new byte[bufferCapacity];
                receivedCount = 0;
                handler.sendEmptyMessageDelayed(timeoutMessage, timeoutMs);
            } else if (bufferCapacity < receivedCount + length) {
                bufferCapacity = receivedCount + length;
                buffer = Arrays.copyOf(buffer, bufferCapacity);
            }

            System.arraycopy(inData, 2, buffer, receivedCount, length);
            receivedCount += length;
            // A nonzero byte 63 means more packets follow; a zero there, or a packet shorter than
            // 64 bytes, ends the frame. E.g. a 64-byte packet with byte 1 = 20 and byte 63 = 0
            // delivers bytes 2 to 21 at once.
            if (inData.length > 63 && inData[63] != 0) {
                return;
            }
            String data = parseData(buffer, receivedCount, true);
            Log.d(TAG, "getString " + data);
            Gson gson = new Gson();
            Info info = null;
            try {
                // The payload is parsed as JSON into Info; if parsing fails, info stays null and
                // only the raw bytes are delivered.
                info = gson.fromJson(data, Info.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dataListener != null) {
                if (info != null) {
                    // In HEX mode the data field's text is converted to hex of its default-charset
                    // bytes.
                    if (format == FORMAT_HEX && info.getData() != null) {
                        byte[] temp = info.getData().getBytes();
                        dataListener.onDataReceived(HexStringUtils.bytesToHexString(temp, temp.length));
                    } else {
                        dataListener.onDataReceived(info.getData());
                    }
                }
                dataListener.onOriginalDataReceived(buffer, receivedCount);
            }
        } else {
            if (inData.length <= 6) {
                return;
            }
            // Type 2 layout: byte 5 is the payload length and the payload starts at byte 6.
            int length = inData[5];
            if (length < 0 || length > inData.length - 6) {
                return;
            }
            if (buffer == null && receivedCount == 0) {
                buffer = new byte[bufferCapacity];
                receivedCount = 0;
                handler.sendEmptyMessageDelayed(timeoutMessage, timeoutMs);
            } else if (bufferCapacity < receivedCount + length) {
                bufferCapacity = receivedCount + length;
                buffer = Arrays.copyOf(buffer, bufferCapacity);
            }

            System.arraycopy(inData, 6, buffer, receivedCount, length);
            receivedCount += length;
            // The frame stays open while the total is at least the packet size minus 10. With
            // 64-byte packets, a first packet carrying 58 bytes (58 ≥ 54) waits for more, while
            // one carrying 10 is delivered at once.
            if (receivedCount >= inData.length - 10) {
                return;
            }
            String dataString = parseData(buffer, receivedCount, false);
            if (dataListener != null) {
                dataListener.onDataReceived(dataString);
                dataListener.onOriginalDataReceived(buffer, receivedCount);
            }
        }
        // Resets for the next frame; removeCallbacksAndMessages(null) also drops the pending
        // timeout, along with every other message queued on this handler.
        buffer = null;
        receivedCount = 0;
        frameType = 0;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds one 64-byte report: byte 0 is 0x04, byte 1 is the payload length plus 2, and the
     * payload starts at byte 2. E.g. "A1B2" gives 04 04 A1 B2 followed by zeros. Payloads over 62
     * bytes are rejected rather than split.
     */
    private boolean sendHexData(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        if (device == null) {
            return false;
        }
        if (outEndpoint == null) {
            return false;
        }
        boolean ph = usbManager.hasPermission(device);
        if (!ph) {
            return false;
        }
        byte[] datas = HexStringUtils.hexStringToByteArray(data);
        if (datas == null || datas.length <= 0) {
            return false;
        }
        byte[] sendBuffer = new byte[64];
        sendBuffer[0] = 0x04;
        sendBuffer[1] = (byte) (datas.length + 2);
        if (datas.length <= 62) {
            System.arraycopy(datas, 0, sendBuffer, 2, datas.length);
        } else {
            return false;
        }

        int timeout = 250;
        // True only when the bulk transfer reports a positive byte count within 250 ms.
        int r = connection.bulkTransfer(outEndpoint, sendBuffer, sendBuffer.length, timeout);
        Log.d(TAG, "send " + HexStringUtils.bytesToHexString(sendBuffer, sendBuffer.length));
        return r > 0;
    }


    /**
     * USB
     */
    private void findDevice() {
        // Looks up the USB service, builds the permission intent and hands the first attached
        // device with matching ids to tryOpenDevice.
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            if (this.openListener != null) {
                this.openListener.openError("open USB_SERVICE fail !");
            }
            return;
        }

        // The broadcast carries ACTION_USB_PERMISSION, which registerUsbReceiver listens for, so
        // the grant result reaches UsbEventReceiver.
        permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();

        for (UsbDevice usbDevice : deviceList.values()) {
            Log.d(TAG, usbDevice.toString());
            if (usbDevice.getProductId() == productId && usbDevice.getVendorId() == vendorId) {
                tryOpenDevice(usbDevice);
                break;
            }
        }

        // device is set as soon as a match is found, even while permission is pending, so this
        // error means no matching device is attached.
        if (device == null) {
            if (this.openListener != null) {
                this.openListener.openError("not find target device!");
            }
        }

    }


    private final BroadcastReceiver usbReceiver = new UsbEventReceiver(this);

    /**
     * Only reports the detach to the open listener; the connection and receive thread stay as they
     * are until stop.
     */
    final void onDeviceDetached(UsbDevice usbDevice) {
        if (usbDevice != null) {
            if (usbDevice.getProductId() == productId && usbDevice.getVendorId() == vendorId) {
                if (this.openListener != null) {
                    this.openListener.openError("target device detached");
                }
            }
        }
    }

    private void registerUsbReceiver() {
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        Log.d(TAG, "registerReceiver");
        // Registered on the application context, so it stays active until stop unregisters it.
        context.getApplicationContext().registerReceiver(usbReceiver, filter);
    }

    /**
     * 初始化
     */
    final void initDevice(UsbDevice device) {
        // The code uses interface 1, so devices with fewer than two interfaces are refused.
        if (device != null) {
            if (vendorId != device.getVendorId() || productId != device.getProductId()) {
                return;
            }
            int count = device.getInterfaceCount();
            if (count < 2) {
                if (this.openListener != null) {
                    this.openListener.openError("open target device fail!");
                }
                return;
            }
            this.connection = this.usbManager.openDevice(device);
            this.usbInterface = device.getInterface(1);

            int direction0 = usbInterface.getEndpoint(0).getDirection();
            // 128 and 0 are the USB IN and OUT direction values. Endpoint 0 must read from the
            // device and endpoint 1 must write to it; otherwise the matching endpoint field stays
            // null.
            if (128 == direction0) {
                inEndpoint = usbInterface.getEndpoint(0);
                inPacketSize = inEndpoint.getMaxPacketSize();
            }
            int direction1 = usbInterface.getEndpoint(1).getDirection();

            if (0 == direction1) {
                outEndpoint = usbInterface.getEndpoint(1);
                outPacketSize = outEndpoint.getMaxPacketSize();
            }

            if (this.connection == null) {
                if (this.openListener != null) {
                    this.openListener.openError("connect USB fail !");
                }
                return;
            } else if (outEndpoint != null) {
                // The interface is claimed, with force, only when an output endpoint was found.
                connection.claimInterface(usbInterface, true);
            }

            // The thread returns right away if inEndpoint is null; openSuccess is reported either
            // way.
            receiveThread = new ReceiveThread(this);
            receiveThread.start();
            if (this.openListener != null) {
                this.openListener.openSuccess();
            }
        }
    }

    /**
     * 得到实例
     */
    public static HidManager newInstance(Context context) {
        // Keeps the first context passed in; later calls return the same manager and ignore their
        // argument.
        if (instance == null) {
            instance = new HidManager(context);
        }
        return instance;
    }

    /**
     * 发送数据
     *
     * @param data 十六进制字符串
     */
    public boolean sendData(String data) {
        // data must be a hex string of at most 62 bytes once decoded. Returns false when the
        // device is not open, permission is missing or the send fails.
        return sendHexData(data);
    }


    public void setFormat(int format) {
        this.format = format;
    }

    public void setOnDataReceived(OnDataReceived listener) {
        this.dataListener = listener;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        this.openListener = listener;
    }

    public void start() {
        // Clears any earlier device, so only this scan and later broadcasts can set it.
        device = null;
        registerUsbReceiver();
        findDevice();
    }

    public void stop() {
        Log.d(TAG, "stop");
        // All cleanup runs inside one try, so an exception at any step skips every step after it.
        try {

            if (usbReceiver != null) {
                Log.d(TAG, "unregisterReceiver");
                context.getApplicationContext().unregisterReceiver(usbReceiver);
            }
            if (receiveThread != null) {
                // The thread ends after its current read returns, within about 100 ms.
                receiveThread.stopReceiving();
            }
            receiveThread = null;
            if (connection != null) {
                if (usbInterface != null) {
                    connection.releaseInterface(usbInterface);
                }
                connection.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
