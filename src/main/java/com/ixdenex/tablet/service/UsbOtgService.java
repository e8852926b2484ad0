/*
 * Runs as a started service that switches attached USB devices into Android Open Accessory mode
 * and then exchanges text with the reconnected accessory over bulk endpoints. onStartCommand
 * dispatches on the "flag" extra: "attach" scans every attached device, "init_Accessory" switches
 * the one device passed in, and "send_msg" writes a string out. After a switch, initDevice polls
 * the device list every second until it can open an accessory with both bulk endpoints. It then
 * starts loopReceiverMessage, which reads in a loop and hands each message to handleMsg as an
 * Order. The connection, endpoints and buffer are shared by these Rx callbacks on io threads, and
 * onDestroy tears them down.
 */
package com.ixdenex.tablet.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.OtgOrderUtil;

import calsavel.bean.Order;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UsbOtgService extends Service {

    private UsbManager mUsbManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Keeps the receive loop in loopReceiverMessage running; onDestroy clears it so the loop ends
     * after its current bulk read returns.
     */
    private boolean isReceiverMessage = true;
    private UsbEndpoint mUsbEndpointOut;
    private UsbEndpoint mUsbEndpointIn;
    private UsbInterface mUsbInterface;
    private UsbDeviceConnection mUsbDeviceConnection;
    /**
     * Handle of the one-second poll started by initDevice, kept so a repeated initDevice can drop
     * the old poll and the poll can cancel itself once connected.
     */
    private Subscription initDeviceSubscribe;

    // 创建一个接收USB传输来的数据的缓冲区
    private byte buffer[] = new byte[1024 * 10];


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null means no client can bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // Collects every Rx subscription this service starts so onDestroy can clear them together.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, and a missing or unknown flag does nothing.
        if (intent != null) {
            String flag = intent.getStringExtra("flag");
            if ("attach".equals(flag)) {
                openDevices();
            } else if ("send_msg".equals(flag)) {
                String msg = intent.getStringExtra("msg");
                sendMsg(msg);
            } else if ("init_Accessory".equals(flag)) {
                UsbDevice parcelableExtra = intent.getParcelableExtra("device");
                initAccessory(parcelableExtra);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 打开所有usb设备
     */
    private void openDevices() {
        // One PendingIntent serves all permission requests in this scan; the grant result is
        // broadcast with this action.
        PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.ixdenex.yhz.dinner.usb"), 0);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        if (deviceList != null) {
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            while (deviceIterator.hasNext()) {
                UsbDevice usbDevice = deviceIterator.next();

                // 跳过指定 productId 的设备
                int productId = usbDevice.getProductId();
                // Devices with these two product IDs are left out of the accessory switch.
                if (productId == 377 || productId == 7205) {
                    continue;
                }

                // Android进入AOA模式
                if (mUsbManager.hasPermission(usbDevice)) {
                    initAccessory(usbDevice);
                } else {
                    mUsbManager.requestPermission(usbDevice, permissionIntent);
                }
            }
        }
    }

    /**
     * Android进入 AOA 模式，这里通用厂商对应字段 必填
     *
     * @param usbDevice
     */
    private void initAccessory(UsbDevice usbDevice) {
        // openDevice returns null when the device cannot be opened, for example without
        // permission, and then the switch is skipped.
        UsbDeviceConnection openDevice = mUsbManager.openDevice(usbDevice);
        if (openDevice == null) {
            return;
        }

        // AOA request 52 sends one identifying string per index (0, 1 and 3 here); the strings
        // must all be sent before request 53 starts accessory mode.
        initStringControlTransfer(openDevice, 0, "blibao, Inc.");//Manufacturer
        initStringControlTransfer(openDevice, 1, "orderSync");//Model
        initStringControlTransfer(openDevice, 3, "1.0");//Version

        //让Android进入 切换到Accessory模式
        openDevice.controlTransfer(0x40, 53, 0, 0, new byte[]{}, 0, 100);
        // After request 53 the device leaves the bus and reconnects with a new identity, so this
        // connection is closed and initDevice polls for the reappeared device instead.
        openDevice.close();

        initDevice();
    }

    /**
     * 配置 android 当前 USB Accessory 模式
     *
     * @param openDevice
     * @param index
     * @param string
     */
    private void initStringControlTransfer(UsbDeviceConnection openDevice, int index, String string) {
        // Request type 0x40 is a vendor request from host to device; the index selects which
        // string is written, with a 100 ms timeout.
        openDevice.controlTransfer(0x40, 52, 0, index, string.getBytes(), string.length(), 100);
    }

    private void initDevice() {
        // Removing the earlier poll from the composite also unsubscribes it, so repeated
        // initAccessory calls keep only one poll running.
        if (initDeviceSubscribe != null) {
            mCompositeSubscription.remove(initDeviceSubscribe);
        }
        // Ticks every 1000 ms on an io thread; each tick rescans the whole device list.
        initDeviceSubscribe = Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> {
                    Collection<UsbDevice> usbDevices = mUsbManager.getDeviceList().values();
                    // With no devices attached at all the service stops itself, which runs
                    // onDestroy.
                    if (usbDevices.isEmpty()) {
                        stopSelf();
                    } else {
                        for (UsbDevice usbDevice : usbDevices) {
                            // 0x2d00 and 0x2d01 are the AOA product IDs a device reports once in
                            // accessory mode; every other device is skipped here.
                            if (usbDevice.getProductId() == 0x2d00 || usbDevice.getProductId() == 0x2d01) {
                                if (mUsbManager.hasPermission(usbDevice)) {
                                    // The connection and endpoints go into fields that
                                    // loopReceiverMessage and sendMsg read.
                                    mUsbDeviceConnection = mUsbManager.openDevice(usbDevice);
                                    if (mUsbDeviceConnection != null) {
                                        // Only interface 0 is searched; if it has several bulk
                                        // endpoints per direction, the last one found in each
                                        // direction is kept.
                                        mUsbInterface = usbDevice.getInterface(0);
                                        for (int i = 0; i < mUsbInterface.getEndpointCount(); i++) {
                                            UsbEndpoint endpoint = mUsbInterface.getEndpoint(i);
                                            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                                                    mUsbEndpointOut = endpoint;
                                                } else if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                                                    mUsbEndpointIn = endpoint;
                                                }
                                            }
                                        }

                                        // Only when both directions are found is the link reported
                                        // ready: the usb_connect_success event is posted, the read
                                        // loop starts and the poll cancels itself so later ticks
                                        // open nothing more.
                                        if (mUsbEndpointOut != null && mUsbEndpointIn != null) {
                                            EventBus.getDefault().post("", "usb_connect_success");

                                            loopReceiverMessage();

                                            if (initDeviceSubscribe != null && !initDeviceSubscribe.isUnsubscribed()) {
                                                initDeviceSubscribe.unsubscribe();
                                            }
                                        }
                                    }
                                } else {
                                    // Without permission the user is asked, and a later tick
                                    // retries once hasPermission turns true.
                                    PendingIntent permissionIntent = PendingIntent.getBroadcast(UsbOtgService.this, 0, new Intent(""), 0);
                                    mUsbManager.requestPermission(usbDevice, permissionIntent);
                                }
                            }
                        }
                    }
                });
        mCompositeSubscription.add(initDeviceSubscribe);
    }

    private void loopReceiverMessage() {
        // Starts the reader once after 1000 ms; the whole while loop then runs inside that single
        // callback and holds one io thread until isReceiverMessage is false.
        mCompositeSubscription.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(along -> {
                    while (isReceiverMessage) {
                        if (mUsbDeviceConnection != null && mUsbEndpointIn != null) {
                            // Blocks for up to 3000 ms; a result of 0 or less (timeout or error)
                            // is skipped and the read simply repeats.
                            int bulkTransfer = mUsbDeviceConnection.bulkTransfer(mUsbEndpointIn, buffer, buffer.length, 3000);
                            if (bulkTransfer > 0) {
                                // Each successful transfer is decoded as one whole message in the
                                // platform default charset.
                                String msg = new String(buffer, 0, bulkTransfer);
                                handleMsg(msg);
                            }
                        }
                    }
                }));
    }

    private void sendMsg(String msg) {
        // Writes on an io thread so the caller never blocks; it uses the connection and OUT
        // endpoint set by initDevice, so a connected accessory is needed first, and any error goes
        // to the empty handler and is dropped.
        mCompositeSubscription.add(Observable.just(msg).observeOn(Schedulers.io())
                .subscribe(mString -> {
                    int transfer = mUsbDeviceConnection.bulkTransfer(mUsbEndpointOut, mString.getBytes(), mString.getBytes().length, 3000);
                    // A positive byte count posts the send_msg event; a failed write posts
                    // nothing.
                    if (transfer > 0) {
                        EventBus.getDefault().post("", "send_msg");
                    }
                }, e -> {
                }));
    }

    private void handleMsg(String msg) {
        // Parses the text as JSON into an Order and keeps it only when its shopper ID equals the
        // shopper held by BaseApp; any other order maps to null and is filtered out.
        Observable.just(msg).map(new Func1<String, Order>() {
            @Override
            public Order call(String s) {
                Order order = DBAppication.gson.fromJson(s, Order.class);
                if (TextUtils.equals(order.getShopperId(), BaseApp.getInstance().getShopperDetail().getShopper_id())) {
                    return order;
                }
                return null;
            }
        }).filter(o -> o != null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(order -> {
                    // A JSON parse error lands in the empty error handler below, so that message
                    // is dropped.
                    OtgOrderUtil.blibaoPay(order);
                }, e -> {
                    // 解析order出错
                });

    }

    @Override
    public void onDestroy() {
        // The read loop also checks the connection and IN endpoint for null, so clearing them
        // below idles it even before the flag is seen.
        isReceiverMessage = false;
        if (mUsbDeviceConnection != null) {
            mUsbDeviceConnection.releaseInterface(mUsbInterface);
            mUsbDeviceConnection.close();
            mUsbDeviceConnection = null;
        }
        mUsbEndpointIn = null;
        mUsbEndpointOut = null;
        buffer = null;
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // clear() unsubscribes the poll, the reader and pending sends and leaves the composite
            // usable.
            mCompositeSubscription.clear();
        }
        super.onDestroy();
    }
}
