/*
 * Manages USB printers for the print kit as one shared instance. It lists attached devices whose
 * first interface is the printer class or whose manufacturer matches a fixed name, resolves a
 * printer ID string back to a live UsbDevice, asks for permission, claims the interface and sends
 * raw bytes over a bulk-OUT endpoint. Five maps keyed by printer ID hold the shared state:
 * addUsbPrint fills deviceMap, connect fills the interface, endpoint and connection maps and the
 * connected flag, and print and disConnect read them. initUSBPrintHelper must run first, since it
 * sets the UsbManager and registers the receiver that reports detaches.
 */
package com.norlarix.print.service.helper;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.norlarix.print.KitConstants;
import com.norlarix.print.KitConstants.CONNECT_STATE;
import com.norlarix.print.KitConstants.PRINT_RESULT;
import com.norlarix.print.PrintKit;
import com.norlarix.print.bean.PrinterDevice;
import com.norlarix.print.bean.impl.USBPrintDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class USBPrintHelper {
	/**
	 * USB interface class code for printers, compared only against the class of interface 0.
	 */
	private static final int USB_CLASS_PRINTER = 7;

	private static final String ACTION_USB_PERMISSION = "com.usb.printer.USB_PERMISSION";
	private static final String EPSON_PRINTER = "EPSON";
	/**
	 * Timeout in milliseconds passed to each bulkTransfer call in print.
	 */
	private static final int USB_TIMEOUT = 10000; // 设置usb打印机超时时长

	private static USBPrintHelper instance;

	private Context mContext;
	private UsbManager mUsbManager;
	private PendingIntent mPermissionIntent;

	/**
	 * All five maps use the printer ID as key; deviceMap also decides which detaches are reported,
	 * since only IDs added here trigger the disconnect callback.
	 */
	private Map<String, UsbDevice> deviceMap;
	private Map<String, UsbDeviceConnection> connectionMap;
	private Map<String, UsbInterface> interfaceMap;
	private Map<String, UsbEndpoint> endpointMap;
	private Map<String, Boolean> isConnectedMap;

	/**
	 * Lazily creates the single instance under a class lock; the second null check stops two
	 * threads that both saw null from each building a helper.
	 */
	public static USBPrintHelper getInstance() {
		if (instance == null) {
			synchronized (USBPrintHelper.class) {
				if (instance == null) {
					instance = new USBPrintHelper();
				}
			}
		}
		return instance;
	}

	private USBPrintHelper() {
		deviceMap = new HashMap<>();
		connectionMap = new HashMap<>();
		interfaceMap = new HashMap<>();
		endpointMap = new HashMap<>();
		isConnectedMap = new HashMap<>();
	}

	public void initUSBPrintHelper(Context context) {
		mContext = context;
		mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);

		// The permission result comes back as a broadcast with this action, which the receiver
		// registered below handles together with device detaches.
		mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		context.registerReceiver(mUsbDeviceReceiver, filter);
	}

	/**
	 * Clears all per-printer state and unregisters the receiver; it must follow
	 * initUSBPrintHelper, because mContext is only set there.
	 */
	public void unInitUSBPrintHelper() {
		deviceMap.clear();
		connectionMap.clear();
		interfaceMap.clear();
		endpointMap.clear();
		isConnectedMap.clear();

		mContext.unregisterReceiver(mUsbDeviceReceiver);
	}

	public void addUsbPrint(String printId) {
		if (TextUtils.isEmpty(printId))
			return;
		// The stored device may be null when the ID cannot be resolved; checkPermission then does
		// nothing, and a later print reports PRINT_CONNECT_FAILD.
		UsbDevice usbDevice = resolvePrintId2UsbDevice(printId);
		deviceMap.put(printId, usbDevice);

		checkPermission(printId);
	}

	/**
	 * 检测权限, 有则连接
	 *
	 * @param printId
	 */
	private boolean checkPermission(String printId) {
		if (TextUtils.isEmpty(printId))
			return false;
		boolean connectState = false;
		UsbDevice device = deviceMap.get(printId);
		if (device != null) {
			// When permission is missing, only a request is sent and false is returned; the grant
			// broadcast does not connect, so the connection is made by the next call that reaches
			// here, such as the next print.
			if (!mUsbManager.hasPermission(device)) {
				mUsbManager.requestPermission(device, mPermissionIntent);
			} else {
				connectState = connect(printId);
			}
		}
		return connectState;
	}

	/**
	 * 获得USB打印机设备列表 通用设备USBDevice 及 定义的PrinterDevice
	 */
	private List<UsbDevice> getUSBDevice() {
		List<UsbDevice> usbDevices = new ArrayList<>();
		// getDeviceList returns every attached USB device; only those passing isPrinterDevice are
		// kept, unwrapped, for resolvePrintId2UsbDevice.
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		if (deviceList == null || deviceList.size() <= 0)
			return usbDevices;

		Iterator<UsbDevice> iterator = deviceList.values().iterator();
		UsbDevice usbDevice;

		while (iterator.hasNext()) {
			usbDevice = iterator.next();
			if (isPrinterDevice(usbDevice)) {
				usbDevices.add(usbDevice);
			}
		}
		return usbDevices;
	}

	/**
	 * Same filter as getUSBDevice, but each match is wrapped as a USBPrintDevice for callers
	 * outside the helper.
	 */
	public List<PrinterDevice> getUSBPrintDeviceList() {
		List<PrinterDevice> printerDevices = new ArrayList<>();
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		if (deviceList == null || deviceList.size() <= 0)
			return printerDevices;
		Iterator<UsbDevice> iterator = deviceList.values().iterator();
		UsbDevice usbDevice;

		while (iterator.hasNext()) {
			usbDevice = iterator.next();
			if (isPrinterDevice(usbDevice)) {

				printerDevices.add(USBPrintDevice.createUSBPrintDevice(usbDevice));
			}
		}

		return printerDevices;
	}

	private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ACTION_USB_PERMISSION.equals(action)) { // 获得usb权限
				synchronized (this) {
					UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					// A grant needs no action here; only a denial is shown to the user.
					if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						Toast.makeText(context, "Permission denied for device " + usbDevice, Toast.LENGTH_SHORT).show();
					}
				}
			} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				if (usbDevice != null) {
					USBPrintDevice printerDevice = USBPrintDevice.createUSBPrintDevice(usbDevice);
					// The ID is derived from the detached device, so the disconnect callback fires
					// only if it equals the key given to addUsbPrint.
					String printId = printerDevice.getPrinterId();
					// 仅处理主动连接过的打印机
					if (deviceMap.containsKey(printId)) {
						PrintKit.getPrintKit().connectStateCallbackOnMainThread(printId,
								CONNECT_STATE.CONNECT_DISCONNECTED);
					}
				}
				// This toast appears for every detach, including devices never added.
				Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();
			} else if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(action)) {
				Toast.makeText(context, "Device open", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * 判断设备是否为usb打印机设备
	 *
	 * @param usbDevice
	 * @return
	 */
	public boolean isPrinterDevice(UsbDevice usbDevice) {
		boolean flag = false;

		// Reads interface 0 without checking the interface count, so the device must expose at
		// least one interface; the manufacturer-name test runs only on API 21 and later, where
		// getManufacturerName exists.
		if (USB_CLASS_PRINTER == usbDevice.getInterface(0).getInterfaceClass()) {
			flag = true;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& TextUtils.equals(usbDevice.getManufacturerName(), EPSON_PRINTER)) {
			flag = true;
		}

		return flag;
	}

	/**
	 * 连接usb
	 *
	 * @return
	 */
	public boolean connect(String printId) {
		if (TextUtils.isEmpty(printId))
			return false;
		UsbDevice usbDevice = deviceMap.get(printId);
		UsbInterface usbInterface = null;
		UsbDeviceConnection usbDeviceConnection = null;
		boolean flag = false;

		if (usbDevice != null) {
			try {
				// Only interface 0 is used; it is stored before the endpoints are checked so
				// disConnect can release it later.
				usbInterface = usbDevice.getInterface(0);
				interfaceMap.put(printId, usbInterface);

				for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
					UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);
					// Every bulk endpoint pointing from host to device qualifies; if there are
					// several, the last one found overwrites the endpoint and connection stored
					// for this ID.
					if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
							&& usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
						endpointMap.put(printId, usbEndpoint);
						usbDeviceConnection = mUsbManager.openDevice(usbDevice);
						connectionMap.put(printId, usbDeviceConnection);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (usbDeviceConnection != null && usbInterface != null) {
			// With force set to true, claimInterface detaches any kernel driver holding the
			// interface; the outcome, false included, becomes the connected flag that isConnected
			// reads.
			flag = usbDeviceConnection.claimInterface(usbInterface, true);
		}
		isConnectedMap.put(printId, flag);
		return flag;
	}

	public boolean isConnected(String printId) {
		if (TextUtils.isEmpty(printId))
			return false;
		UsbDeviceConnection usbDeviceConnection = connectionMap.get(printId);
		// A missing entry counts as not connected, which avoids unboxing a null Boolean.
		boolean isConnected = isConnectedMap.get(printId) != null ? isConnectedMap.get(printId) : false;
		// Both a stored connection and a true flag are needed, so after disConnect this returns
		// false even though the connection is still in connectionMap.
		if (usbDeviceConnection != null && isConnected)
			return true;
		else
			return false;

	}

	public PRINT_RESULT print(String printId, byte[] bytes) {
		if (TextUtils.isEmpty(printId))
			return PRINT_RESULT.PRINT_CONNECT_FAILD;
		PRINT_RESULT result = PRINT_RESULT.PRINT_FAILD;

		// An existing connection is reused; otherwise the print goes through the permission
		// check and connects.
		boolean isConnec = isConnected(printId) || checkPermission(printId);
		if (!isConnec)
			result = PRINT_RESULT.PRINT_CONNECT_FAILD;

		if (isConnec) {
			UsbDeviceConnection usbDeviceConnection = connectionMap.get(printId);
			UsbEndpoint usbEndpoint = endpointMap.get(printId);
			// If bytes is null the result stays PRINT_FAILD even though the printer is connected.
			if (usbDeviceConnection != null && usbEndpoint != null && bytes != null) {
				// bulkTransfer returns the number of bytes sent or a negative value on error, so
				// zero or more counts as success: for a 120-byte job a return of 120 gives
				// PRINT_SUCCESS and -1 gives PRINT_FAILD.
				int num = usbDeviceConnection.bulkTransfer(usbEndpoint, bytes, bytes.length, USB_TIMEOUT);
				result = num > -1 ? PRINT_RESULT.PRINT_SUCCESS : PRINT_RESULT.PRINT_FAILD;
				Log.i("Return Status", "b-->" + num);
			}
		}
		return result;

	}

	public void disConnect(String printId) {
		if (TextUtils.isEmpty(printId))
			return;
		UsbDeviceConnection usbDeviceConnection = connectionMap.get(printId);
		UsbInterface usbInterface = interfaceMap.get(printId);

		if (usbDeviceConnection != null && usbInterface != null) {
			try {
				// Releases the claimed interface but keeps the connection mapped; only the flag
				// marks the printer as disconnected, so the next print reconnects through
				// checkPermission and connect.
				usbDeviceConnection.releaseInterface(usbInterface);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		isConnectedMap.put(printId, false);

	}

	public UsbDevice resolvePrintId2UsbDevice(String printerId) {
		if (TextUtils.isEmpty(printerId))
			return null;
		UsbDevice usbDevice = null;
		// The ID must split into exactly five fields: field 1 is the serial number, fields 2, 3
		// and 4 are the product, vendor and device IDs as decimal text, and field 0 is not read
		// here.
		String[] infos = printerId.split(KitConstants.PRINT_ID_SPLIT_CHAR);

		if (infos.length != 5)
			return null;
		List<UsbDevice> usbDevices = getUSBDevice();
		String serialNumber = infos[1].trim();

		// On API 21 and later a non-empty serial is the only key used: with no serial match the
		// result is null, with no fallback to product and vendor.
		if (!TextUtils.isEmpty(serialNumber) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 根据 serialNumber 获取
			for (UsbDevice device : usbDevices) {
				if (TextUtils.equals(device.getSerialNumber(), serialNumber)) {
					usbDevice = device;
					return usbDevice;
				}
			}
			return usbDevice;
		} else {
			String productId = infos[2].trim();
			String vendorId = infos[3].trim();
			String deviceId = infos[4].trim();
			// serialNumber为空 并且 vendorId productId 都为空 则不处理
			if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(vendorId))
				return null;
			// IDs are compared as decimal strings, so a field left empty while the other is set
			// never matches. Example: product 8211 and vendor 1305 match two devices with device
			// IDs 1002 and 1003; field 4 of 1003 picks the second, while 9999 returns the first
			// one collected.
			List<UsbDevice> deviceList = new ArrayList<>();

			for (UsbDevice device : usbDevices) {
				if (TextUtils.equals(String.valueOf(device.getProductId()), productId)
						&& TextUtils.equals(String.valueOf(device.getVendorId()), vendorId)) {
					deviceList.add(device);
				}
			}
			if (deviceList.size() > 1) {
				// 多个符合条件的usb device 根据 deviceid获取
				for (UsbDevice device : deviceList) {
					if (TextUtils.equals(String.valueOf(device.getDeviceId()), deviceId)) {
						usbDevice = device;
						return usbDevice;
					}
				}
				if (usbDevice == null)
					usbDevice = deviceList.get(0);
				return usbDevice;
			} else if (deviceList.size() == 1) {
				// 只有一个符合条件的
				usbDevice = deviceList.get(0);
				return usbDevice;
			}
		}

		return usbDevice;

	}

}
