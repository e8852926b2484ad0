/*
 * Finds the USB printers named in the app configuration among the attached devices and records,
 * for each printer role, the matched UsbDevice and the interface to use. The constructor resets
 * the shared static maps and runs onStarts, which parses each configured printer name into product
 * and vendor ids. An enumerate method then stores the device and an interface flag in print_map
 * and io, and a get-interface method reads that flag to choose interface 0 or 1 for interface_map.
 * All state is static, so every instance and caller sees the result of the latest scan; transfer
 * printers go through a parallel pair of methods keyed by the transfer role names.
 */
package com.ixdenex.tablet.service;

import android.app.PendingIntent;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.config.Kitchen;
import com.ixdenex.base.bean.config.Printer;
import com.ixdenex.base.bean.config.TransFer;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Client;
import calsavel.bean.ConfigXml;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class PrintUsb {

    /**
     * Static, so each new instance replaces the context used when the UsbManager has to be fetched
     * again, and all instances share the maps below.
     */
    private static Context context;
    private static UsbManager myUsbManager;
    private static PendingIntent permissionIntent;
    private static UsbEndpoint epControl;
    private static UsbEndpoint epBulkIn;
    /**
     * Overwritten with each device's ids as the enumerate loops walk the device list, so after a
     * scan they hold the ids of the last device inspected.
     */
    private static int ProductID;
    private static int VendorID;
    /**
     * Role keys under which devices, interface flags and interfaces are filed in the maps below;
     * the _TS keys are separate entries beside the kitchen and transfer ones.
     */
    private static final String CLIENT = "client";
    private static final String KITCHEN = "kitchen";
    private static final String KITCHEN_TS = "kitchen_TS";
    private static final String TRANSFER = "TransFer";
    private static final String TRANSFER_TS = "Transfer_TS";

    /**
     * Role key to matched device, filled by the enumerate methods and read back by onStarts and
     * onCrate right after each scan.
     */
    private static final Map<String, UsbDevice> print_map = new HashMap<>();
    private static final Map<String, UsbDeviceConnection> conn_map = new HashMap<>();
    /**
     * Role key to chosen interface; no entry is written if the device lacks the interface index
     * that the role's flag asks for.
     */
    private static final Map<String, UsbInterface> interface_map = new HashMap<>();
    /**
     * Role key to 1 or 0: flag 1 makes the get-interface methods pick interface 0, and flag 0
     * makes them pick interface 1. It is written together with the print_map entry for the same
     * key.
     */
    private static final Map<String, Integer> io = new HashMap<>();

    /**
     * Product and vendor ids parsed from the configured client printer name; public, unlike the
     * other id pairs.
     */
    public static int client_productId, client__vendorId;
    private static int kichen_productId, kichen__vendorId;
    private static int transfer_productId, transfer_vendorId;
    private static int TransferTS_productId, transferTs_vendorId;
    private static int kichenTS_productId, kichenTS__vendorId;

    public PrintUsb(Context mContext) {
        this.context = mContext;
        // The maps are static, so entries from an earlier instance would survive without this
        // clearing; each construction starts a fresh scan.
        print_map.clear();
        conn_map.clear();
        interface_map.clear();
        io.clear();
        myUsbManager = (UsbManager) context.getSystemService(context.USB_SERVICE);
        onStarts();
    }

    /**
     * Set to true when a scan is asked for the id pair 10473/655 (aiBao) or 4070/33054 (rongDa),
     * the client flag for the client role and the kitchen flag for any other role. They are set
     * only when at least one device is attached, whether or not it matches, and this class never
     * sets them back to false.
     */
    public static boolean aiBaoClient = false;
    public static boolean aiBaoKithcen = false;

    public static boolean rongDaClient = false;
    public static boolean rongDaKithcen = false;

    public void onStarts() {
        try {
            // Each role's printer name is parsed and looked up in turn; any exception, such as a
            // null configuration value or a non-numeric id token, is logged and stops setup of the
            // remaining roles.
            ConfigXml config = BaseApp.getInstance().getConfigXml();
            Client client = config.getClient();
            Kitchen kithcen = config.getKitchen();
            TransFer transFer = config.getTransFer();
            String clientPrinter = client.getPrinter();
            String kithcenPrinter = kithcen.getPrinter();
            String transferprinter = transFer.getPrinter();
            if (clientPrinter.contains("USB") && !clientPrinter.contains("")) {
                // Name format: the part before the first '~' split on '_', with token 1 as product
                // id and token 2 as vendor id; for example "USB_768_4070~A" gives product 768 and
                // vendor 4070. Fewer than three tokens throws and ends setup through the catch.
                String[] client_name = clientPrinter.split("~")[0].split("_");
                client_productId = Integer.valueOf(client_name[1]);
                client__vendorId = Integer.valueOf(client_name[2]);
                enumerateDevice(client__vendorId, client_productId, CLIENT, "USB");
                // Read back under the same key that was passed to enumerateDevice; null if no
                // attached device matched, and getDeviceInterface then records nothing.
                UsbDevice client_device = print_map.get(CLIENT);
                getDeviceInterface(client_device, CLIENT);
            }
            // With several kitchen printers, each USB entry overwrites the kitchen ids and the
            // KITCHEN map entries, so the last matching entry wins.
            if ("true".equals(kithcen.getMorePrinter())) {
                List<Printer> pn = kithcen.getPrinters();
                if (pn != null && pn.size() > 0) {
                    for (Printer p : pn) {
                        String pnname = p.getName();
                        if (pnname.contains("USB")) {
                            String[] kitchen_name = pnname.split("~")[0].split("_");
                            kichen_productId = Integer.valueOf(kitchen_name[1]);
                            kichen__vendorId = Integer.valueOf(kitchen_name[2]);
                            enumerateDevice(kichen__vendorId, kichen_productId, KITCHEN, "USB");
                            UsbDevice kithcen_device = print_map.get(KITCHEN);
                            getDeviceInterface(kithcen_device, KITCHEN);
                            // Skips the TS check below, so a USB entry is registered only under
                            // KITCHEN.
                            continue;
                        }
                        if (pnname.contains("") && !pnname.contains("")) {
                            String[] kitchen_name = pnname.split("~")[0].split("_");
                            kichenTS_productId = Integer.valueOf(kitchen_name[1]);
                            kichenTS__vendorId = Integer.valueOf(kitchen_name[2]);
                            // The role passed is KITCHEN, yet the device is read back under
                            // KITCHEN_TS: enumerateDevice files a KITCHEN request under KITCHEN_TS
                            // when its type argument matches the literal it checks.
                            enumerateDevice(kichenTS__vendorId, kichenTS_productId, KITCHEN, "");
                            UsbDevice kithcen_device = print_map.get(KITCHEN_TS);
                            getDeviceInterface(kithcen_device, KITCHEN_TS);
                        }
                    }
                }
            } else {
                if (kithcenPrinter.contains("USB")) {
                    String[] kitchen_name = kithcenPrinter.split("~")[0].split("_");
                    kichen_productId = Integer.valueOf(kitchen_name[1]);
                    kichen__vendorId = Integer.valueOf(kitchen_name[2]);
                    enumerateDevice(kichen__vendorId, kichen_productId, KITCHEN, "USB");
                    UsbDevice kithcen_device = print_map.get(KITCHEN);
                    getDeviceInterface(kithcen_device, KITCHEN);
                }
                if (kithcenPrinter.contains("") && !kithcenPrinter.contains("")) {
                    String[] kitchen_name = kithcenPrinter.split("~")[0].split("_");
                    kichenTS_productId = Integer.valueOf(kitchen_name[1]);
                    kichenTS__vendorId = Integer.valueOf(kitchen_name[2]);
                    enumerateDevice(kichenTS__vendorId, kichenTS_productId, KITCHEN, "");
                    UsbDevice kithcen_device = print_map.get(KITCHEN_TS);
                    getDeviceInterface(kithcen_device, KITCHEN_TS);
                }
            }
            // Transfer printers follow the kitchen pattern, but through enumerateTransferDevice
            // and getTransferDeviceInterface.
            if ("true".equals(transFer.getMorePrinter())) {
                List<Printer> pn = transFer.getTransferPrinters();
                if (pn != null && pn.size() > 0) {
                    for (Printer p : pn) {
                        String pnname = p.getName();
                        if (pnname.contains("USB")) {
                            String[] transfer_name = pnname.split("~")[0].split("_");
                            transfer_productId = Integer.valueOf(transfer_name[1]);
                            transfer_vendorId = Integer.valueOf(transfer_name[2]);
                            enumerateTransferDevice(transfer_vendorId, transfer_productId, TRANSFER, "USB");
                            UsbDevice transfer_device = print_map.get(TRANSFER);
                            getTransferDeviceInterface(transfer_device, TRANSFER);
                        }
                        if (pnname.contains("") && !pnname.contains("")) {
                            String[] transfer_name = pnname.split("~")[0].split("_");
                            TransferTS_productId = Integer.valueOf(transfer_name[1]);
                            transferTs_vendorId = Integer.valueOf(transfer_name[2]);
                            enumerateTransferDevice(transferTs_vendorId, TransferTS_productId, TRANSFER, "");
                            UsbDevice Transfer_Device = print_map.get(TRANSFER_TS);
                            getTransferDeviceInterface(Transfer_Device, TRANSFER_TS);
                        }
                    }
                }
            } else {
                // In single-printer mode only a USB transfer name is handled; this branch has no
                // TS case.
                if (transferprinter.contains("USB")) {
                    String[] transfer_name = transferprinter.split("~")[0].split("_");
                    transfer_productId = Integer.valueOf(transfer_name[1]);
                    transfer_vendorId = Integer.valueOf(transfer_name[2]);
                    enumerateTransferDevice(transfer_vendorId, transfer_productId, TRANSFER, "USB");
                    UsbDevice transfer_device = print_map.get(TRANSFER);
                    getTransferDeviceInterface(transfer_device, TRANSFER);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            NorlaRixLogger.getLogger().logCatch(e, "");
        }
    }


    /**
     * Registers a single role in one step: it stores the context and manager statically, scans for
     * the ids, then picks the interface for whatever device was filed under the same key.
     */
    private void onCrate(Context context, UsbManager mUsbManager, int vendorId,
                         int productId, String nullType, String type) {
        this.context = context;
        myUsbManager = mUsbManager;
        enumerateDevice(vendorId, productId, nullType, type);
        UsbDevice printDevice = print_map.get(nullType);
        getDeviceInterface(printDevice, nullType);
    }

    /**
     * 枚举USB接口
     */

    public String enumerateTransferDevice(int __vendorId, int __productId, String nullType, String type) {
        // Falls back to the stored context when no manager is held, so the context must already
        // have been set by the constructor or onCrate.
        if (myUsbManager == null) {
            myUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        }
        // Walks the attached devices until one matches both ids, files it under a transfer-side
        // key with an interface flag, and returns. The result is the same string on every path, so
        // the outcome shows only in print_map and io.
        HashMap<String, UsbDevice> deviceList = myUsbManager.getDeviceList();
        if (!deviceList.isEmpty()) {
            for (UsbDevice device : deviceList.values()) {
                ProductID = device.getProductId();
                VendorID = device.getVendorId();

                if (__vendorId == 10473 && __productId == 655) {
                    if (CLIENT.equals(nullType)) {
                        aiBaoClient = true;
                    } else {
                        aiBaoKithcen = true;
                    }
                }

                if (__vendorId == 4070 && __productId == 33054) {
                    if (CLIENT.equals(nullType)) {
                        rongDaClient = true;
                    } else {
                        rongDaKithcen = true;
                    }
                }
                if (VendorID == __vendorId) {
                    if (ProductID == __productId) {
                        // For product 1280 with vendor 26728, a TRANSFER request with the checked
                        // type is filed under TRANSFER_TS; otherwise CLIENT or TRANSFER is filed
                        // with flag 1. Any other role stores nothing here, and the scan goes on to
                        // the next device.
                        if (ProductID == 1280 && VendorID == 26728) {
                            if (TRANSFER.equals(nullType) && "".equals(type)) {
                                io.put(TRANSFER_TS, 1);
                                print_map.put(TRANSFER_TS, device);
                                return "ERROR_02012";
                            } else {
                                if (CLIENT.equals(nullType)) {
                                    io.put(nullType, 1);
                                    print_map.put(nullType, device);
                                    return "ERROR_02012";
                                } else if (TRANSFER.equals(nullType)) {
                                    io.put(nullType, 1);
                                    print_map.put(nullType, device);
                                    return "ERROR_02012";
                                }
                            }
                        } else if (ProductID == 768 || (ProductID == 85 && "".equals(type))) {
                            if (TRANSFER.equals(nullType) && "".equals(type)) {
                                io.put(TRANSFER_TS, 1);
                                print_map.put(TRANSFER_TS, device);
                            } else {
                                io.put(nullType, 0);
                                print_map.put(nullType, device);
                            }
                            return "ERROR_02012";
                        } else {
                            if (TRANSFER.equals(nullType) && "".equals(type)) {
                                io.put(TRANSFER_TS, 1);
                                print_map.put(TRANSFER_TS, device);
                            } else {
                                io.put(nullType, 1);
                                print_map.put(nullType, device);
                            }
                            return "ERROR_02012";
                        }
                    }
                }
            }
            // Reached when no attached device matched both ids.
            return "ERROR_02012";
        } else {
            return "ERROR_02012";
        }
    }

    /**
     * Same matching as enumerateTransferDevice, with KITCHEN and KITCHEN_TS in place of the
     * transfer keys; onStarts and onCrate use it for the client and kitchen roles.
     */
    public String enumerateDevice(int __vendorId, int __productId, String nullType, String type) {
        if (myUsbManager == null) {
            myUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        }
        HashMap<String, UsbDevice> deviceList = myUsbManager.getDeviceList();
        if (!deviceList.isEmpty()) {
            for (UsbDevice device : deviceList.values()) {
                ProductID = device.getProductId();
                VendorID = device.getVendorId();

                if (__vendorId == 10473 && __productId == 655) {
                    if (CLIENT.equals(nullType)) {
                        aiBaoClient = true;
                    } else {
                        aiBaoKithcen = true;
                    }
                }

                if (__vendorId == 4070 && __productId == 33054) {
                    if (CLIENT.equals(nullType)) {
                        rongDaClient = true;
                    } else {
                        rongDaKithcen = true;
                    }
                }

                if (VendorID == __vendorId) {
                    if (ProductID == __productId) {
                        if (ProductID == 1280 && VendorID == 26728) {
                            if (KITCHEN.equals(nullType) && "".equals(type)) {
                                io.put(KITCHEN_TS, 1);
                                print_map.put(KITCHEN_TS, device);
                                return "ERROR_02012";
                            } else {
                                if (CLIENT.equals(nullType)) {
                                    io.put(nullType, 1);
                                    print_map.put(nullType, device);
                                    return "ERROR_02012";
                                } else if (KITCHEN.equals(nullType)) {
                                    io.put(nullType, 1);
                                    print_map.put(nullType, device);
                                    return "ERROR_02012";
                                }
                            }
                        } else if (ProductID == 768 || (ProductID == 85 && "".equals(type))) {
                            if (KITCHEN.equals(nullType) && "".equals(type)) {
                                io.put(KITCHEN_TS, 1);
                                print_map.put(KITCHEN_TS, device);
                            } else {
                                io.put(nullType, 0);
                                print_map.put(nullType, device);
                            }
                            return "ERROR_02012";
                        } else {
                            if (KITCHEN.equals(nullType) && "".equals(type)) {
                                io.put(KITCHEN_TS, 1);
                                print_map.put(KITCHEN_TS, device);
                            } else {
                                io.put(nullType, 1);
                                print_map.put(nullType, device);
                            }
                            return "ERROR_02012";
                        }
                    }
                }
            }
            return "ERROR_02012";
        } else {
            return "ERROR_02012";
        }
    }

    /**
     * 初始化USB设备
     */
    private String getTransferDeviceInterface(UsbDevice device, String nullType) {
        // A null device means no match was filed; the method then returns the other code and
        // leaves interface_map untouched.
        if (device != null) {
            // The flag is unboxed from io, so a key that has a device but no io entry would throw;
            // the enumerate methods write both entries together.
            int io_count = 0;
            UsbInterface intf = null;
            if (CLIENT.equals(nullType)) {
                io_count = io.get(CLIENT);
            } else if (KITCHEN.equals(nullType)) {
                // For KITCHEN the flag stays at 0 without consulting io, so interface 1 is chosen.
                io_count = 0;
            }
            if (TRANSFER.equals(nullType)) {
                io_count = io.get(TRANSFER);
            }
            if (TRANSFER_TS.equals(nullType)) {
                io_count = io.get(TRANSFER_TS);
            }
            // Walks every interface but stores only the one at the index the flag selects. For
            // example, flag 0 on a two-interface device skips index 0 and stores index 1, while a
            // single-interface device with flag 0 stores nothing.
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                intf = device.getInterface(i);
                if (io_count == 1 && i == 0) {
                    interface_map.put(nullType, intf);
                } else if (io_count == 0 && i == 1) {
                    interface_map.put(nullType, intf);
                }
            }
            return "ERROR_02012";
        } else {
            return "ERROR_02001";
        }
    }


    /**
     * Kitchen-side counterpart of getTransferDeviceInterface: it picks interface 0 or 1 from the
     * io flag for CLIENT, KITCHEN or KITCHEN_TS and files it in interface_map under the same key.
     */
    private String getDeviceInterface(UsbDevice device, String nullType) {
        if (device != null) {
            int io_count = 0;
            UsbInterface intf = null;
            if (CLIENT.equals(nullType)) {
                io_count = io.get(CLIENT);
            } else if (KITCHEN.equals(nullType)) {
                // This 0 is replaced by the io value read just below, so KITCHEN follows its
                // stored flag like the other roles.
                io_count = 0;
            }
            if (KITCHEN.equals(nullType)) {
                io_count = io.get(KITCHEN);
            }
            if (KITCHEN_TS.equals(nullType)) {
                io_count = io.get(KITCHEN_TS);
            }
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                intf = device.getInterface(i);
                if (io_count == 1 && i == 0) {
                    interface_map.put(nullType, intf);
                } else if (io_count == 0 && i == 1) {
                    interface_map.put(nullType, intf);
                }
            }
            return "ERROR_02012";
        } else {
            return "ERROR_02001";
        }
    }

    private byte[] receiveMessageFromPoint(UsbDeviceConnection mUsbDeviceConnection) {
        // Reads one bulk transfer of up to 15 bytes from epBulkIn with a 3000 ms timeout. The
        // buffer is returned whatever the transfer result, so bytes not received stay zero.
        byte[] receive = new byte[15];
        mUsbDeviceConnection.bulkTransfer(epBulkIn, receive, receive.length, 3000);
        return receive;
    }

    /**
     * 将数据转换为字节数组
     */
    private byte[] writeDataImmediately(Vector<Byte> datas) {
        // Copies the boxed bytes in order into a new array of the same size; null or empty input
        // yields null, and a null element would throw on unboxing.
        byte[] sendData = null;
        if (datas == null)
            return null;
        if (datas.size() > 0) {
            sendData = new byte[datas.size()];
        } else {
            return null;
        }
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                sendData[i] = datas.get(i);
            }
        }
        return sendData;
    }
}
