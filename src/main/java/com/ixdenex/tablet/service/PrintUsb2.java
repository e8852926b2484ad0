/*
 * Drives printers attached over USB for three roles (client, kitchen and transfer), where kitchen
 * and transfer each also have a TS variant, for five string keys in all. Construction reads
 * printer names from the app configuration. For each role it parses product and vendor ids out of
 * the name, finds the matching attached device and picks one of its first two interfaces, caching
 * the results in per-key maps. A print call (goPrint or a role method) resolves a missing
 * interface again, assigns endpoints, opens and claims the device with retries and a permission
 * request, then writes the byte vector by bulk transfer. The print entry points lock the instance,
 * and the endpoint fields are shared by all roles, so each send uses the endpoints assigned just
 * before it.
 */
package com.ixdenex.tablet.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.config.Kitchen;
import com.ixdenex.base.bean.config.Printer;
import com.ixdenex.base.bean.config.TransFer;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Client;
import calsavel.bean.ConfigXml;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 小票机处理类
 */
public class PrintUsb2 {
	private String TAG = "PtPrint";
	/**
	 * Rebuilt on each permission request in get0penDevice; the broadcast it carries uses
	 * ACTION_USB_PERMISSION, the action a receiver would have to match to learn the user's answer.
	 */
	private PendingIntent permissionIntent;
	public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	/**
	 * Role key to the attached UsbDevice whose vendor and product ids matched; the two enumerate
	 * methods fill it, and the interface lookups and print paths read it back. Keys are the five
	 * role constants below.
	 */
	private Map<String, UsbDevice> print_map = new HashMap<String, UsbDevice>();
	private Map<String, UsbDeviceConnection> conn_map = new HashMap<String, UsbDeviceConnection>();
	/**
	 * Role key to the interface chosen from that device; a print path sends only when this entry
	 * exists, so a missing entry is what triggers enumeration again.
	 */
	private Map<String, UsbInterface> interface_map = new HashMap<String, UsbInterface>();
	/**
	 * Role key to 0 or 1, set during enumeration from the device's product id; the interface
	 * lookups turn 1 into interface 0 and 0 into interface 1.
	 */
	private Map<String, Integer> interfaceIndex = new HashMap<String, Integer>();

	/**
	 * Vendor and product ids parsed from the configured names, one pair per role, kept so that
	 * print and reopen paths can enumerate the device again without parsing the name.
	 */
	private int transferTs_vendorId;

	private int TransferTS_productId;

	private int transfer_productId;

	private int kichenTS_productId;

	private int kichen_productId;

	private int client_productId;

	private int transfer_vendorId;

	private int kichenTS__vendorId;

	private int kichen__vendorId;

	public int client__vendorId;

	/**
	 * Role keys shared by all four maps; callers pass KITCHEN or TRANSFER with connect "TS", and
	 * the enumerate methods then store the match under KITCHEN_TS or TRANSFER_TS.
	 */
	private static final String CLIENT = "client";

	private static final String KITCHEN = "kitchen";

	private static final String TRANSFER = "TransFer";

	private static final String KITCHEN_TS = "kitchen_TS";

	private static final String TRANSFER_TS = "Transfer_TS";

	private UsbManager myUsbManager;

	/**
	 * Scratch copy of the ids of the device last inspected by an enumerate loop, overwritten for
	 * each device in the list.
	 */
	private int ProductID;

	private int VendorID;
	
	private Context context;
	
	/**
	 * Filled by assignEndpoint and shared by every role; nothing clears them between calls, so
	 * after a lookup each holds the last endpoint of its kind seen on that interface or on an
	 * earlier one.
	 */
	private UsbEndpoint epControl;
	private UsbEndpoint epIntEndpointIn;
	private UsbEndpoint epIntEndpointOut;
	private UsbEndpoint epBulkIn;
	private UsbEndpoint epBulkOut;
	
	private PrintUsb2 printUsb;
	/**
	 * Set true during enumeration when the requested ids equal one of the two fixed pairs checked
	 * there, split by whether the role is CLIENT; nothing in this class sets them back to false.
	 */
	public boolean aiBaoClient = false;
	public boolean aiBaoKithcen= false;
	public boolean rongDaClient = false;
	public boolean rongDaKithcen= false;

	
	//注入上下文
	public PrintUsb2(Context context){
		// onStarts runs last, after the manager is fetched, so printers named in the configuration
		// are resolved as soon as the object exists.
		this.context = context;
		print_map.clear();
		conn_map.clear();
		interface_map.clear();
		interfaceIndex.clear();
		myUsbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
		onStarts();
	}
	
	/**
	 * 初始化usb打印机
	 * @title           initUSBPrint
	 * @return        void
	 */
	//name 格式：   xxx_productId_vendorId~label
	public void initUSBPrint(String name,String type ,boolean TS){
		// type "1" selects the kitchen printer, "2" the transfer printer, and any other value,
		// null included, the client printer; TS matters only in the kitchen case.
		if("1".equals(type)){//厨打
			initKitchenPrint(name, TS);
		}else if("2".equals(type)){//转吧
			initTransferPrint(name);
		}else { // 0 客打 或者 其他
			initClientPrint(name);
		}
	}
	/**
	 * 初始化客打
	 * @title           initClientPrint
	 * @return        void
	 */
	public void initClientPrint(String name) {
		try {
				if(!TextUtils.isEmpty(name)){
					// With a name such as USB_100_200~Bar, the part before ~ splits into USB, 100
					// and 200, giving product id 100 and vendor id 200. A name with fewer than two
					// underscores throws and is caught below, leaving the client unresolved.
					String printer = name.split("~")[0];
					String[] printMsg = printer.split("_");
					this.client_productId=Integer.valueOf(printMsg[1]);
					this.client__vendorId =Integer.valueOf(printMsg[2]);
					enumerateDevice(this.client__vendorId, this.client_productId, CLIENT,"USB");// 枚举客打设备
					// print_map.get gives null when enumeration found no match, and
					// getDeviceInterface then records nothing.
					getDeviceInterface(print_map.get(CLIENT), CLIENT);
				}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * 初始化厨打
	 * @title           initKitchenPrint
	 * @return        void
	 */
	public void initKitchenPrint(String name,boolean TS) {
			// Unlike initClientPrint, a malformed name here throws to the caller.
			if(!TextUtils.isEmpty(name)){
				String printer = name.split("~")[0];
				String[] printMsg = printer.split("_");
				if(TS){
					this.kichenTS_productId=Integer.valueOf(printMsg[1]);
					this.kichenTS__vendorId = Integer.valueOf(printMsg[2]);
					// KITCHEN with connect "TS" makes enumerateDevice store the match under
					// KITCHEN_TS, which is the key read back on the next line.
					enumerateDevice(this.kichenTS__vendorId,this.kichenTS_productId, KITCHEN,"TS");// 枚举设备厨打机连接。ts
					getDeviceInterface(print_map.get(KITCHEN_TS), KITCHEN_TS);
				}else {
					this.kichen_productId=Integer.valueOf(printMsg[1]);
					this.kichen__vendorId = Integer.valueOf(printMsg[2]);
					enumerateDevice(this.kichen__vendorId,this.kichen_productId, KITCHEN,"USB");// 枚举设备厨打机连接
					getDeviceInterface(print_map.get(KITCHEN), KITCHEN);
				}
		}
	}
	
	/**
	 * 初始化转吧打印机
	 * @title           initTransferPrint
	 * @return        void
	 */
	public void initTransferPrint(String name ){
		if(!TextUtils.isEmpty(name)){
			String printer = name.split("~")[0];
			String[] printMsg = printer.split("_");
			this.transfer_productId=Integer.valueOf(printMsg[1]);
			this.transfer_vendorId = Integer.valueOf(printMsg[2]);
			// The transfer enumeration and interface lookup recognize the TRANSFER and TRANSFER_TS
			// keys in place of the kitchen ones.
			enumerateTransferDevice(this.transfer_vendorId,this.transfer_productId, TRANSFER,"USB");// 枚举转吧设备
			getTransferDeviceInterface(print_map.get(TRANSFER), TRANSFER);
	}
	}
	
	public void onStarts() {
		try {
			String clientPrinter = "";
			String kithcenPrinter = "";
			String wtransferPrinter = "";
			// The empty defaults above keep the contains checks below from seeing null when a
			// config section is absent.
			ConfigXml config = BaseApp.getInstance().getConfigXml();
			Client client = config.getClient();
			Kitchen kitchen = config.getKitchen();
			TransFer transFer = config.getTransFer();
			if (client != null) {
				clientPrinter = client.getPrinter();
			}
			if (kitchen != null) {
				kithcenPrinter = kitchen.getPrinter();
			}
			if (transFer != null) {
				wtransferPrinter = transFer.getPrinter();
			}
			
			// 客打 clientPrinter 格式：xxx_productId_vendorId~名称
			
			try {
			// Names containing U888 are not enumerated here even when they contain USB.
			if (clientPrinter.contains("USB") && !clientPrinter.contains("U888")) {
				String printer = clientPrinter.split("~")[0];
				String[] printMsg = printer.split("_");
				this.client_productId = Integer.valueOf(printMsg[1]);
				this.client__vendorId = Integer.valueOf(printMsg[2]);
				enumerateDevice(this.client__vendorId,this.client_productId, CLIENT,"USB");// 枚举设备客打
				getDeviceInterface(print_map.get(CLIENT), CLIENT);
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// 厨打 kithcenPrinter
			if (kitchen != null && "true".equals(kitchen.getMorePrinter())) {
				List<Printer> list = kitchen.getPrinters();
				if (list != null && list.size() > 0) {
					for (Printer p : list) {
						String name = p.getName();
						if (name.contains("USB")) {
							String printer = name.split("~")[0];
							String[] printMsg = printer.split("_");
							this.kichen_productId = Integer.valueOf(printMsg[1]);
							this.kichen__vendorId = Integer.valueOf(printMsg[2]);
							enumerateDevice(this.kichen__vendorId,this.kichen_productId, KITCHEN,"USB");// 枚举设备厨打机连接
							getDeviceInterface(print_map.get(KITCHEN), KITCHEN);
						} else if (name.contains("TS") && !name.contains("U888")) {
							String printer = name.split("~")[0];
							String[] printMsg = printer.split("_");
							this.kichenTS_productId = Integer.valueOf(printMsg[1]);
							this.kichenTS__vendorId = Integer.valueOf(printMsg[2]);
							enumerateDevice(this.kichenTS__vendorId,this.kichenTS_productId, KITCHEN,"TS");// 枚举设备厨打机连接。ts
							getDeviceInterface(print_map.get(KITCHEN_TS), KITCHEN_TS);
						}
					}
				}
			}else {
				// The single-printer path checks USB and TS independently, so one name containing
				// both sets up both keys.
				if (kithcenPrinter.contains("USB")) {
					String printer = kithcenPrinter.split("~")[0];
					String[] printMsg = printer.split("_");
					this.kichen_productId = Integer.valueOf(printMsg[1]);
					this.kichen__vendorId = Integer.valueOf(printMsg[2]);
					enumerateDevice(this.kichen__vendorId,this.kichen_productId, KITCHEN,"USB");// 枚举设备厨打机连接
					getDeviceInterface(print_map.get(KITCHEN), KITCHEN);
				}
				// TS  kithcen_TS
				if (kithcenPrinter.contains("TS") && !kithcenPrinter.contains("U888")) {
					String printer = kithcenPrinter.split("~")[0];
					String[] printMsg = printer.split("_");
					this.kichenTS_productId = Integer.valueOf(printMsg[1]);
					this.kichenTS__vendorId = Integer.valueOf(printMsg[2]);
					
					enumerateDevice(this.kichenTS__vendorId,this.kichenTS_productId, KITCHEN,"TS");// 枚举设备厨打机连接。ts
					getDeviceInterface(print_map.get(KITCHEN_TS), KITCHEN_TS);
				}
			}
			
			// 转吧 wtransferPrinter 格式：xxx_productId_vendorId~名称
			if (transFer != null && "true".equals(transFer.getMorePrinter())) {
				List<Printer> list = transFer.getTransferPrinters();
				if (list != null && list.size() > 0) {
					for (Printer p : list) {
						String name = p.getName();
						if (name.contains("USB")) {
							String printer = name.split("~")[0];
							String[] printMsg = printer.split("_");
							this.transfer_productId = Integer.valueOf(printMsg[1]);
							this.transfer_vendorId = Integer.valueOf(printMsg[2]);
							enumerateTransferDevice(this.transfer_vendorId,this.transfer_productId, TRANSFER,"USB");// 枚举转吧设备
							getTransferDeviceInterface(print_map.get(TRANSFER), TRANSFER);
						}
						if (name.contains("TS") && !name.contains("U888")) {
							String printer = name.split("~")[0];
							String[] printMsg = printer.split("_");
							this.TransferTS_productId = Integer.valueOf(printMsg[1]);
							this.transferTs_vendorId = Integer.valueOf(printMsg[2]);
							enumerateTransferDevice(this.transferTs_vendorId,this.TransferTS_productId, TRANSFER,"TS");// 枚举转吧设备。ts
							getTransferDeviceInterface(print_map.get(TRANSFER_TS), TRANSFER_TS);
						}
					}
				}
			}else {
				// Without the multi-printer flag only a USB transfer name is handled; this branch
				// has no TS case.
				if(wtransferPrinter.contains("USB")){
					String printer = wtransferPrinter.split("~")[0];
					String[] printMsg = printer.split("_");
					this.transfer_productId = Integer.valueOf(printMsg[1]);
					this.transfer_vendorId = Integer.valueOf(printMsg[2]);
					
					enumerateTransferDevice(this.transfer_vendorId,this.transfer_productId, TRANSFER,"USB");// 枚举转吧设备
					getTransferDeviceInterface(print_map.get(TRANSFER), TRANSFER);
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Enumerates, then looks the interface up under the same key d. When d is KITCHEN and type is
	 * "TS", enumeration stores under KITCHEN_TS while the lookup reads KITCHEN, which is why
	 * onPrintTsc resolves KITCHEN_TS itself afterwards.
	 */
	private void onCrate(Context context2, UsbManager usbManager, final int kichen__vendorId, final int kichen_productId, String d, String type) {
		this.context = context2;
		myUsbManager = usbManager;
		enumerateDevice( kichen__vendorId, kichen_productId,d,type);
		getDeviceInterface(print_map.get(d), d);
	}

	public  String enumerateTransferDevice(int vendorId, int productId, String type,String connect) {
		if (myUsbManager == null) {
			myUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		}
		HashMap<String, UsbDevice> deviceList = myUsbManager.getDeviceList();
		if (!deviceList.isEmpty()) {

			// add printers to the list
			for (UsbDevice d : deviceList.values()) {
				ProductID = d.getProductId();
				VendorID = d.getVendorId();
				// These two flag checks compare the requested ids, not the device's, so they fire
				// once per listed device and set nothing when no device is attached.
				if(vendorId == 10473 && productId == 655){//aibao
					if(CLIENT .equals(type)){
						aiBaoClient = true;
					}else {
						aiBaoKithcen = true;
					}
				}
				if(vendorId==4070 && productId==33054){//rongda
					if(CLIENT .equals(type)){
						rongDaClient = true;
					}else {
						rongDaKithcen = true;
					}
				}
				// Product id picks the interface index. The 1280/26728 pair and unlisted ids get
				// index 1; product 768, or 85 when connect is "TS", gets index 0; a TS request on
				// TRANSFER always goes to TRANSFER_TS with index 1. For the 1280/26728 pair only
				// CLIENT and TRANSFER are recorded, and any other key lets the loop keep going.
				if (VendorID == vendorId && ProductID == productId) {
					if (ProductID == 1280 && VendorID == 26728) {
						if (TRANSFER.equals(type)&& "TS".equals(connect)) {
							interfaceIndex.put(TRANSFER_TS, 1);
							print_map.put(TRANSFER_TS, d);
							break;
						} else {
							if(CLIENT .equals(type)){
								interfaceIndex.put(type, 1);
								print_map.put(type, d);
								break;
							}else if(TRANSFER .equals(type)){
								interfaceIndex.put(type, 1);
								print_map.put(type, d);
								break;
							}
						}
					}else if ((ProductID == 768 || (ProductID == 85 && "TS"
							.equals(connect)))) {
						if (TRANSFER.equals(type)&& "TS".equals(connect)) {
							interfaceIndex.put(TRANSFER_TS, 1);
							print_map.put(TRANSFER_TS, d);
							break;
						} else {
							interfaceIndex.put(type, 0);
							print_map.put(type, d);
							break;
						}
					}else {
						if (TRANSFER.equals(type)&& "TS".equals(connect)) {
							interfaceIndex.put(TRANSFER_TS, 1);
							print_map.put(TRANSFER_TS, d); 
							break;
						} else {
							interfaceIndex.put(type,1);
							print_map.put(type, d);
							break;
						}
					}
				}
			}
		}
		// The same string comes back whether or not a device matched, so callers check print_map
		// rather than this value.
		return "ERROR_02012";
	}
	/**
	 * Kitchen counterpart of enumerateTransferDevice: the same flag checks, interface index rules
	 * and stop at the first recorded match, with KITCHEN and KITCHEN_TS in place of TRANSFER and
	 * TRANSFER_TS, plus a null check on the device list.
	 */
	public  String enumerateDevice(int vendorId, int productId, String type,String connect) {
		if (myUsbManager == null) {
			myUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		}
		HashMap<String, UsbDevice> deviceList = myUsbManager.getDeviceList();
		if (deviceList != null && !deviceList.isEmpty()) {
			
			// add printers to the list
			for (UsbDevice d : deviceList.values()) {
				ProductID = d.getProductId();
				VendorID = d.getVendorId();
				if(vendorId == 10473 && productId == 655){//aibao
					if(CLIENT .equals(type)){
						aiBaoClient = true;
					}else {
						aiBaoKithcen = true;
					}
				}
				if(vendorId==4070 && productId==33054){//rongda
					if(CLIENT .equals(type)){
						rongDaClient = true;
					}else {
						rongDaKithcen = true;
					}
				}
				// Example: a device with vendor 200 and product 768 requested as KITCHEN with
				// connect USB records KITCHEN with index 0; the same device requested with connect
				// TS records KITCHEN_TS with index 1.
				if (VendorID == vendorId && ProductID == productId) {
					if (ProductID == 1280 && VendorID == 26728) {
						if (KITCHEN.equals(type)&& "TS".equals(connect)) {
							interfaceIndex.put(KITCHEN_TS, 1);
							print_map.put(KITCHEN_TS, d);
							break;
						} else {
							if(CLIENT .equals(type)){
								interfaceIndex.put(type, 1);
								print_map.put(type, d);
								break;
							}else if(KITCHEN.equals(type)){
								interfaceIndex.put(type, 1);
								print_map.put(type, d);
								break;
							}
						}
					}else if ((ProductID == 768 || (ProductID == 85 && "TS"
							.equals(connect)))) {
						if (KITCHEN.equals(type)&& "TS".equals(connect)) {
							interfaceIndex.put(KITCHEN_TS, 1);
							print_map.put(KITCHEN_TS, d);
							break;
						} else {
							interfaceIndex.put(type, 0);
							print_map.put(type, d);
							break;
						}
					}else {
						if (KITCHEN.equals(type)&& "TS".equals(connect)) {
							interfaceIndex.put(KITCHEN_TS, 1);
							print_map.put(KITCHEN_TS, d);
							break;
						} else {
							interfaceIndex.put(type,1);
							print_map.put(type, d);
							break;
						}
					}
					
				}
			}
		}
		return "ERROR_02012";
	}
	/**
	 * Returns ERROR_02001 for a null device, which is what callers get when print_map has no entry
	 * for the key.
	 */
	private String getTransferDeviceInterface(UsbDevice device, String type) {
		if (device != null) {
			Log.d(TAG, "interfaceCounts : "
					+ device.getInterfaceCount());
			// index stays 0 for a key other than the three checked, which selects interface 1.
			int index = 0;
			if(CLIENT.equals(type)){
				index=interfaceIndex.get(CLIENT);
			}
			if(TRANSFER.equals(type)){
				index = interfaceIndex.get(TRANSFER);
			}
			if(TRANSFER_TS.equals(type)){
				index = interfaceIndex.get(TRANSFER_TS);
			}
			// Index 1 keeps interface 0 and index 0 keeps interface 1. A device with a single
			// interface and index 0 leaves interface_map without an entry for the key, so its
			// print path reports ERROR_02013.
			for (int i = 0; i < device.getInterfaceCount(); i++) {
				UsbInterface ui = device.getInterface(i);
				if (index == 1 && i == 0) {
					interface_map.put(type, ui);
				} else if (index == 0 && i == 1) {
					interface_map.put(type, ui);
				}
			}
			return "ERROR_02012";
		} else {
			return "ERROR_02001"; // 设备没找到
		}
	}
	/**
	 * Kitchen counterpart of getTransferDeviceInterface for CLIENT, KITCHEN and KITCHEN_TS,
	 * without the interface-count log.
	 */
	private String getDeviceInterface(UsbDevice device, String type) {
		if (device != null) {
			int index = 0;
			if(CLIENT.equals(type)){
				index=interfaceIndex.get(CLIENT);
			}
			if (KITCHEN.equals(type)) {
				index = interfaceIndex.get(KITCHEN);
			}
			if(KITCHEN_TS.equals(type)){
				index = interfaceIndex.get(KITCHEN_TS);
			}
			
			for (int i = 0; i < device.getInterfaceCount(); i++) {
				UsbInterface ui = device.getInterface(i);
				if (index == 1 && i == 0) {
					interface_map.put(type, ui);
				} else if (index == 0 && i == 1) {
					interface_map.put(type, ui);
				}
			}
			return "ERROR_02012";
		} else {
			return "ERROR_02001"; // 设备没找到
		}
	}
	
	/**
	 * Walks every endpoint of the interface; for each kind the last one found wins, and bulk and
	 * interrupt endpoints are split by direction. sendMessageToPoint writes to epBulkOut, so this
	 * has to run for the role's interface before each send.
	 */
	private UsbEndpoint assignEndpoint(UsbInterface localUsbInterface) {

		for (int j = 0; j <= localUsbInterface.getEndpointCount() - 1; j++) {
			UsbEndpoint ep = localUsbInterface.getEndpoint(j);
			if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
				if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
					epBulkOut = ep;
				} else {
					epBulkIn = ep;
				}
			}
			if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_CONTROL) {
				epControl = ep;
			}
			if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
				if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
					epIntEndpointOut = ep;
				}
				if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
					epIntEndpointIn = ep;
				}
			}
		}
		// Throws only when all five fields are null, values kept from earlier interfaces included.
		if (epBulkOut == null && epBulkIn == null && epControl == null
				&& epIntEndpointOut == null && epIntEndpointIn == null) {
			throw new IllegalArgumentException("not endpoint is founded!");
		}
		return epIntEndpointIn;
	}

	/**
	 * Retry loop traced: attempts run with count 0, 1, 2 and 3, and each failure except the last
	 * is followed by a 300 ms sleep, so a device that never opens costs four attempts and about
	 * 900 ms. No result is returned; callers learn of failure when conn_map holds no connection at
	 * send time.
	 */
	public void openDevice(UsbInterface xiInterface, UsbDevice XiDev,
			String type) {
		synchronized (this) {
			int count = 0;
			// 最多重试3次
			while (true) {
				String sret = get0penDevice(xiInterface, XiDev, type);
				if ("ERROR_02012".equals(sret)) {
					break;
				}
				if(count>=3){
					break;
				}
				count++;
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reports success as ERROR_02012, the same string the enumerate methods return. ERROR_02006
	 * means permission was requested, and ERROR_02011 means no usable connection was claimed, any
	 * exception included.
	 */
	private String get0penDevice(UsbInterface xiInterface, UsbDevice XiDev,
			String type) {
		try {
			if (xiInterface != null) {
				if (myUsbManager.hasPermission(XiDev)) {
					// Connections are cached per role key, so a later print reuses the open
					// connection and only claims the interface again.
					UsbDeviceConnection conn = conn_map.get(type);
					if (conn == null) {
						conn = myUsbManager.openDevice(XiDev);
						conn_map.put(type, conn);
					}
					// The first claim passes force true, which detaches a kernel driver bound to
					// the interface. On failure the connection is closed and dropped, the role's
					// device is enumerated again from its stored ids, and one more open is
					// followed by a claim without force.
					if (conn != null && !conn.claimInterface(xiInterface, true)) { 
						conn.close();
						conn_map.remove(type);
						if(CLIENT.equals(type)){
							onCrate(context, myUsbManager, client__vendorId, client_productId, type,"USB");
						}else if(KITCHEN.equals(type)){
							onCrate(context, myUsbManager, kichen__vendorId, kichen_productId, type,"USB");
						}else if(KITCHEN_TS.equals(type)){
							onCrate(context, myUsbManager, kichenTS__vendorId, kichenTS_productId, type,"TS");
						}else if(TRANSFER.equals(type)){
							onCrate(context, myUsbManager, transfer_vendorId, transfer_productId, type,"USB");
						}else if(TRANSFER_TS.equals(type)){
							onCrate(context, myUsbManager, transferTs_vendorId, TransferTS_productId, type,"TS");
						}
						conn = conn_map.get(type);
						if (conn == null) {
							conn = myUsbManager.openDevice(XiDev);
							conn_map.put(type, conn);
						}
						if(conn == null || !conn.claimInterface(xiInterface, false)){
							return "ERROR_02011"; // 设备没有打开
						}
					}
					return "ERROR_02012";// 打开设备成功
				} else {
					// The request is asynchronous: the answer arrives later as a broadcast of
					// ACTION_USB_PERMISSION, so this attempt reports ERROR_02006 and openDevice
					// may try again while the prompt is still open.
					permissionIntent = PendingIntent
							.getBroadcast(
									context,
									0,
									new Intent(ACTION_USB_PERMISSION),
									0);
					myUsbManager.requestPermission(XiDev, permissionIntent);
					return "ERROR_02006";// 设别未授权
				}
			} else {
				return "ERROR_02011"; // 设备没有打开
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "ERROR_02011";// 设备没有打开
	}

	/**
	 * Locks the instance like the print methods; epBulkOut must already be set by assignEndpoint
	 * for the interface in use, and each bulk transfer waits at most 3000 ms.
	 */
	private synchronized boolean sendMessageToPoint(byte[] XioutData,
			UsbDeviceConnection conn) {// for
		// bulkTransfer
		try {
			if (conn == null) {
				NorlaRixLogger.getLogger().logService("sendMessageToPoint", "USB连接失败");
				return false;
			}
			
			// Payloads up to 256 bytes go out in a single bulk transfer. A negative bulkTransfer
			// result is reported as a failure.
			if (XioutData.length <= 256) {
				return conn.bulkTransfer(epBulkOut, XioutData, XioutData.length, 3000) >= 0;
			}
			// 超过256字节时分段发送
			for (int i = 0; i < XioutData.length; i += 256) {
				byte[] buffer = null;
				if (i + 256 < XioutData.length) {
					buffer = Arrays.copyOfRange(XioutData, i, i + 256);
				} else {
					buffer = Arrays.copyOfRange(XioutData, i, XioutData.length);
				}
				if (conn.bulkTransfer(epBulkOut, buffer, buffer.length, 3000) < 0) {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			NorlaRixLogger.getLogger().logService("sendMessageToPoint", "Exception");
			return false;
		}
		return true;
	}

	/**
	 * Reads at most 15 bytes from epBulkIn within 3000 ms; the returned array is always 15 long,
	 * and positions the device did not fill stay zero because the transfer count is not checked.
	 */
	private byte[] receiveMessageFromPoint(UsbDeviceConnection conn) {
		byte[] result = new byte[15];
		conn.bulkTransfer(epBulkIn, result, result.length, 3000);
		return result;
	}
	
	/**
	 * TSC厨房机处理
	 * @param datasVector
	 * @return
	 */
	public synchronized String onPrintTsc(Vector<Byte> datasVector) {
		// Tries twice to resolve the KITCHEN_TS interface before sending: first through onCrate,
		// then by a direct enumerate and lookup under KITCHEN_TS, which covers the case where
		// onCrate read back the KITCHEN key.
		if (interface_map.get(KITCHEN_TS) == null) {
			onCrate(context, myUsbManager, kichenTS__vendorId,
					kichenTS_productId, KITCHEN,"TS");
		}
		if (interface_map.get(KITCHEN_TS) == null) {
			enumerateDevice(kichenTS__vendorId, kichenTS_productId, KITCHEN,"TS");
			getDeviceInterface(print_map.get(KITCHEN_TS), KITCHEN_TS);
		}
		// Empty data skips the send and still returns ERROR_02012; a failed send or an interface
		// that was never resolved returns ERROR_02013.
		if (interface_map.get(KITCHEN_TS) != null) {
			// 初始化设备，所有的读，写endpoint
			assignEndpoint(interface_map.get(KITCHEN_TS));
			openDevice(interface_map.get(KITCHEN_TS),
					print_map.get(KITCHEN_TS), KITCHEN_TS);
			byte[] buffv1 = null;
			buffv1 = writeDataImmediately(datasVector);
			if (buffv1.length > 0 && !sendMessageToPoint(buffv1, conn_map.get(KITCHEN_TS))) {
				return "ERROR_02013";
			}
		} else {
			return "ERROR_02013";
		}
		return "ERROR_02012";
	}

	/**
	 * 客打机连接处理
	 * @param datasVector
	 * @return
	 */
	public synchronized String clientOnPrint(Vector<Byte> datasVector){
		// Both branches run the same sequence: resolve the interface, assign endpoints, open,
		// convert and send. The outer test only separates a client device recorded with interface
		// index 1 from every other state, no entry at all included.
		if(interfaceIndex != null && interfaceIndex.get(CLIENT) != null && interfaceIndex.get(CLIENT) == 1){
			if (interface_map.get(CLIENT) == null) {
				onCrate(context, myUsbManager, client__vendorId, client_productId, CLIENT,"USB");
			}
			if (interface_map.get(CLIENT) == null) {
				enumerateDevice(client__vendorId, client_productId, CLIENT,"USB");
				getDeviceInterface(print_map.get(CLIENT), CLIENT);
			}
			if (interface_map.get(CLIENT) != null) {
				// 初始化设备，所有的读，写endpoint
				assignEndpoint(interface_map.get(CLIENT));
				openDevice(interface_map.get(CLIENT),
						print_map.get(CLIENT), CLIENT);
				byte[] buffv1 = null;
				// A null or empty vector gives a zero-length array, so nothing is sent and the
				// method returns ERROR_02012.
				buffv1 = writeDataImmediately(datasVector);
				if (buffv1.length > 0
						&& !sendMessageToPoint(buffv1, conn_map.get(CLIENT))) {
					return "ERROR_02013"; // 没有打开端口
				}
			} else {
				return "ERROR_02013"; // 没有打开端口
			}
		}else {
			if (interface_map != null && interface_map.get(CLIENT) == null) {
				onCrate(context, myUsbManager, client__vendorId, client_productId, CLIENT,"USB");
			}
			if (interface_map != null && interface_map.get(CLIENT) == null) {
				enumerateDevice(client__vendorId, client_productId, CLIENT,"USB");
				getDeviceInterface(print_map.get(CLIENT), CLIENT);
			}
			if (interface_map != null && interface_map.get(CLIENT) != null) {
				// 初始化设备，所有的读，写endpoint
				assignEndpoint(interface_map.get(CLIENT));
				openDevice(interface_map.get(CLIENT),
						print_map.get(CLIENT), CLIENT);
				byte[] buffv1 = null;
				buffv1 = writeDataImmediately(datasVector);
				if (buffv1.length > 0
						&& !sendMessageToPoint(buffv1, conn_map.get(CLIENT))) {
					return "ERROR_02013"; // 没有打开端口
				}
			} else {
				return "ERROR_02013"; // 没有打开端口
			}
		}
		return "ERROR_02012";
	}
	
	/**
	 * 转吧机处理
	 * @title           transferOnPrint
	 * @param datasVector
	 * @return        String
	 */
	public synchronized String transferOnPrint(Vector<Byte> datasVector) {
		// Both resolution steps call the transfer enumeration; the second repeats the first only
		// when the first left no interface recorded.
		if(interfaceIndex != null && interfaceIndex.get(TRANSFER) != null && interfaceIndex.get(TRANSFER) == 1){
			if (interface_map.get(TRANSFER) == null) {
				enumerateTransferDevice(transfer_vendorId, transfer_productId, TRANSFER,"USB");
				getTransferDeviceInterface(print_map.get(TRANSFER), TRANSFER);
			}
			if (interface_map.get(TRANSFER) == null) {
				// Transfer devices are re-resolved through enumerateTransferDevice, which
				// records the TRANSFER type for every vendor/product case.
				enumerateTransferDevice(transfer_vendorId, transfer_productId, TRANSFER,"USB");
				getTransferDeviceInterface(print_map.get(TRANSFER), TRANSFER);
			}
			if (interface_map.get(TRANSFER) != null) {
				// 初始化设备，所有的读，写endpoint
				assignEndpoint(interface_map.get(TRANSFER));
				openDevice(interface_map.get(TRANSFER),
						print_map.get(TRANSFER), TRANSFER);
				byte[] buffv1 = null;
				buffv1 = writeDataImmediately(datasVector);
				if (buffv1.length > 0
						&& !sendMessageToPoint(buffv1, conn_map.get(TRANSFER))) {
					return "ERROR_02013"; // 没有打开端口
				}
			} else {
				return "ERROR_02013"; // 没有打开端口
			}
		}else {
			if (interface_map != null && interface_map.get(TRANSFER) == null) {
				enumerateTransferDevice(transfer_vendorId, transfer_productId, TRANSFER,"USB");
				getTransferDeviceInterface(print_map.get(TRANSFER), TRANSFER);
			}
			if (interface_map != null && interface_map.get(TRANSFER) == null) {
				enumerateTransferDevice(transfer_vendorId, transfer_productId, TRANSFER,"USB");
				getTransferDeviceInterface(print_map.get(TRANSFER), TRANSFER);
			}
			if (interface_map != null && interface_map.get(TRANSFER) != null) {
				// 初始化设备，所有的读，写endpoint
				assignEndpoint(interface_map.get(TRANSFER));
				openDevice(interface_map.get(TRANSFER),
						print_map.get(TRANSFER), TRANSFER);
				byte[] buffv1 = null;
				buffv1 = writeDataImmediately(datasVector);
				if (buffv1.length > 0
						&& !sendMessageToPoint(buffv1, conn_map.get(TRANSFER))) {
					return "ERROR_02013"; // 没有打开端口
				}
			} else {
				return "ERROR_02013"; // 没有打开端口
			}
		}
		return "ERROR_02012";
	}
	
	
	/**
	 * 厨打机处理
	 * @param datasVector
	 * @return
	 */
	public synchronized String kichenOnPrint(Vector<Byte> datasVector) {
			// Same sequence as clientOnPrint for the KITCHEN key, using the kitchen ids last
			// stored by init or onStarts.
			if(interfaceIndex != null && interfaceIndex.get(KITCHEN) != null && interfaceIndex.get(KITCHEN) == 1){
				if (interface_map.get(KITCHEN) == null) {
					onCrate(context, myUsbManager, kichen__vendorId, kichen_productId, KITCHEN,"USB");
				}
				if (interface_map.get(KITCHEN) == null) {
					enumerateDevice(kichen__vendorId, kichen_productId, KITCHEN,"USB");
					getDeviceInterface(print_map.get(KITCHEN), KITCHEN);
				}
				if (interface_map.get(KITCHEN) != null) {
					// 初始化设备，所有的读，写endpoint
					assignEndpoint(interface_map.get(KITCHEN));
					openDevice(interface_map.get(KITCHEN),
							print_map.get(KITCHEN), KITCHEN);
					byte[] buffv1 = null;
					buffv1 = writeDataImmediately(datasVector);
					if (buffv1.length > 0
							&& !sendMessageToPoint(buffv1, conn_map.get(KITCHEN))) {
						return "ERROR_02013";
					}
				} else {
					return "ERROR_02013";
				}
				
			}else {
				if (interface_map != null && interface_map.get(KITCHEN) == null) {
					onCrate(context, myUsbManager, kichen__vendorId, kichen_productId, KITCHEN,"USB");
				}
				if (interface_map != null && interface_map.get(KITCHEN) == null) {
					enumerateDevice(kichen__vendorId, kichen_productId, KITCHEN,"USB");
					getDeviceInterface(print_map.get(KITCHEN), KITCHEN);
				}
				if (interface_map != null && interface_map.get(KITCHEN) != null) {
					// 初始化设备，所有的读，写endpoint
					assignEndpoint(interface_map.get(KITCHEN));
					openDevice(interface_map.get(KITCHEN),
							print_map.get(KITCHEN), KITCHEN);
					byte[] buffv1 = null;
					buffv1 = writeDataImmediately(datasVector);
					if (buffv1.length > 0
							&& !sendMessageToPoint(buffv1, conn_map.get(KITCHEN))) {
						return "ERROR_02013";
					}
				} else {
					return "ERROR_02013"; 
				}
			}
		return "ERROR_02012";
	}
	/**
	 * 按打印机类型打印
	 * @param datasVector
	 * @param printerType 0:客打机  1：厨打机  2：转吧机
	 * @return
	 */
	public synchronized String goPrint(Vector<Byte> datasVector, int printerType) {
		String txt = "";
		// goPrint and the role methods share the instance lock, which the same thread may take
		// again, so the nested calls do not block. PRINT_TYPE_CLIENT and every unlisted value fall
		// to clientOnPrint; goPrint never reaches KITCHEN_TS, which onPrintTsc prints.
		switch (printerType) {
		case PRINT_TYPE_TRANSFER:
			txt = transferOnPrint(datasVector);
			break;
		case PRINT_TYPE_KITCHEN:
			txt = kichenOnPrint(datasVector);
			break;
		default:
			txt = clientOnPrint(datasVector);
			break;
		}
		return txt;
	}
	
    /**
     * Values of goPrint's printerType; the switch labels need these compile-time constants, which
     * Java accepts though they are declared below their use.
     */
    public static final int PRINT_TYPE_CLIENT		= 0;
    
    public static final int PRINT_TYPE_KITCHEN		= 1;
    
    public static final int PRINT_TYPE_TRANSFER		= 2;

	/**
	 * Unboxes each Byte in order into a new array of the vector's size; a null or empty vector
	 * gives a zero-length array, which every print method treats as nothing to send.
	 */
	private byte[] writeDataImmediately(Vector<Byte> datasVector) {
		byte[] buffv1 = new byte[0];
		if(datasVector != null && datasVector.size() > 0){
			buffv1 = new byte[datasVector.size()];
			if(datasVector != null && datasVector.size() > 0){
				for (int i = 0; i < datasVector.size(); i++) {
					buffv1[i] = datasVector.get(i).byteValue();
				}
			}
		}
		return buffv1;
	}
	
}
