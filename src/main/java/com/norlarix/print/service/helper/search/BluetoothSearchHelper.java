/*
 * Finds nearby Bluetooth devices that may be printers. It starts classic discovery, filters each
 * found device by name, address and major device class, drops repeat addresses within one search,
 * and passes the rest to a BluetoothSearchCallback. When Bluetooth is off it opens a separate
 * activity to ask the user, and the answer arrives through onBluetoothOpenResult, which restarts
 * the search on success. The receiver is registered in the constructor only when an adapter
 * exists, and uninstall unregisters it, after which the helper cannot be reused.
 */
package com.norlarix.print.service.helper.search;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.norlarix.print.activity.BluetoothOpenActivity;
import com.norlarix.print.bean.impl.BluetoothPrintDevice;
import com.norlarix.print.util.bluetooth.BluetoothOpenObserverListener;
import com.norlarix.print.util.bluetooth.BluetoothOpenObserverManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BluetoothSearchHelper implements BluetoothOpenObserverListener {

	/**
	 * Request code sent with the location permission request; this class never reads the result.
	 */
	private final int MY_PERMISSION_REQUEST_CONSTANT = 1001;
	private BluetoothAdapter mBluetoothAdapter = null;
	private BluetoothSearchCallback callback;

	private Context mContext;

	/**
	 * Devices reported during the current search, keyed by MAC address; it is cleared at each
	 * search start, so a device is reported at most once per search.
	 */
	private Map<String, BluetoothPrintDevice> tempDeviceMap;

	private String TAG = "BLUETOOTH_";

	public BluetoothSearchHelper(Context context) {
		mContext = context;
		tempDeviceMap = new HashMap<>();
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Registers this helper as the listener that receives the outcome of the enable request
		// started by openBluetooth.
		BluetoothOpenObserverManager.getInstanse().setObserverListener(this);

		if (mBluetoothAdapter != null) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
			intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			mContext.registerReceiver(mReceiver, intentFilter);
		}
	}

	public void setCallback(BluetoothSearchCallback callback) {
		this.callback = callback;
	}

	/**
	 * 查看手机蓝牙是否可用
	 *
	 * @return flag true 可用 false 不可用
	 */
	public boolean isBluetoothAvailable() {
		boolean flag = false;
		if (mBluetoothAdapter != null) {
			flag = true;
		}
		return flag;
	}

	/**
	 * 查看手机蓝牙是否开启
	 *
	 * @return flag true 开启 false 未开启
	 */
	public boolean isBluetoothOpen() {
		boolean flag = false;
		if (isBluetoothAvailable() && mBluetoothAdapter.isEnabled()) {
			flag = true;
		}
		return flag;
	}

	/**
	 * 开启蓝牙 如果未开启 跳转页面确认是否开启蓝牙, 结果通过 onBluetoothOpenResult(boolean result) 回调
	 */

	public void openBluetooth() {
		// With no adapter nothing is started and no callback fires; if Bluetooth is already on,
		// this returns without effect.
		if (isBluetoothAvailable()) {
			if (!isBluetoothOpen()) {
				// 检测 蓝牙是否开启
				Intent intent = new Intent(mContext, BluetoothOpenActivity.class);
				mContext.startActivity(intent);
			}
		} else {
			Log.e(TAG, "Bluetooth is unAvailable");
		}

	}

	/**
	 * 搜索蓝牙设备
	 */
	public void searchBluetoothDevice() {
		// The permission request casts mContext to Activity, so the helper needs an Activity
		// context whenever this runs; discovery starts without waiting for the user's answer.
		if (Build.VERSION.SDK_INT >= 6.0)
			ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					MY_PERMISSION_REQUEST_CONSTANT);
		tempDeviceMap.clear();
		if (isBluetoothOpen()) {
			// A discovery already running is cancelled before the new one starts.
			if (mBluetoothAdapter.isDiscovering()) {
				mBluetoothAdapter.cancelDiscovery();
			}
			mBluetoothAdapter.startDiscovery();
		} else {
			// Discovery is not started on this path; it starts from onBluetoothOpenResult once the
			// user turns Bluetooth on.
			openBluetooth();
		}

	}

	/**
	 * 获取已配对的蓝牙设备
	 *
	 * @return
	 */
	public Set<BluetoothDevice> getPairedDevices() {
		// Returns null, not an empty set, when the device has no Bluetooth adapter.
		Set<BluetoothDevice> pairedDevices = null;
		if (mBluetoothAdapter != null) {
			pairedDevices = mBluetoothAdapter.getBondedDevices();
		}
		return pairedDevices;
	}

	public void uninstall() {
		if (mBluetoothAdapter != null) {
			// Unregisters only when the constructor registered; mContext is cleared afterwards, so
			// call this once and make no further calls on the helper.
			mContext.unregisterReceiver(mReceiver);
			mContext = null;
		}

	}

    /*-------------------------------------bluetooth search---------------------------------------*/

	/**
	 * 广播接收器 接收蓝牙扫描结果
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// When discovery finds a device
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				// Get the BluetoothDevice object from the Intent
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// ACTION_FOUND broadcasts carry the device class as an extra; without it the
				// filter rejects the device.
				BluetoothClass bc = intent.getParcelableExtra(BluetoothDevice.EXTRA_CLASS);
				BluetoothPrintDevice printerDevice = filterBluetoothDevcie(device, bc);
				if (printerDevice != null && callback != null)
					callback.bluetoothDeviceCallback(printerDevice);

			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				if (callback != null)
					callback.bluetoothSearchFinish();
			}
		}
	};

	/**
	 * 过滤蓝牙设备
	 *
	 * @param device
	 * @param bc
	 */
	private BluetoothPrintDevice filterBluetoothDevcie(BluetoothDevice device, BluetoothClass bc) {
		BluetoothPrintDevice printerDevice = null;
		if (device == null || bc == null)
			return printerDevice;
		if (TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress()))
			return printerDevice;
		// Devices in the computer, health, toy and phone major classes are excluded, and every
		// other class passes; an address already in tempDeviceMap returns null, so the callback is
		// not called again for it.
		if (bc.getMajorDeviceClass() != BluetoothClass.Device.Major.COMPUTER
				&& bc.getMajorDeviceClass() != BluetoothClass.Device.Major.HEALTH
				&& bc.getMajorDeviceClass() != BluetoothClass.Device.Major.TOY
				&& bc.getMajorDeviceClass() != BluetoothClass.Device.Major.PHONE
				&& !tempDeviceMap.containsKey(device.getAddress())) {
			Log.e(TAG, "name-->" + device.getName() + "   majo-->" + bc.getMajorDeviceClass());
			printerDevice = new BluetoothPrintDevice();
			printerDevice.setName(device.getName());
			printerDevice.setMacAddress(device.getAddress());
			printerDevice.setMajorDeviceClass(bc.getMajorDeviceClass());
			tempDeviceMap.put(device.getAddress(), printerDevice);
		} else {
			return printerDevice;
		}
		return printerDevice;
	}


	@Override
	public void onBluetoothOpenResult(boolean result) {
		// Success starts a search and then reports bluetoothOpenSuccess; failure only reports
		// bluetoothOpenFaild.
		if (result) {
			searchBluetoothDevice();
			if (callback != null)
				callback.bluetoothOpenSuccess();
		} else {
			if (callback != null)
				callback.bluetoothOpenFaild();
		}
	}

	/**
	 * These methods are called from the broadcast receiver and the open-result listener; the
	 * helper does not switch threads before calling them.
	 */
	public interface BluetoothSearchCallback {
		// 蓝牙打开成功
		void bluetoothOpenSuccess();

		// 蓝牙打开失败
		void bluetoothOpenFaild();

		// 扫描到的蓝牙设备
		void bluetoothDeviceCallback(BluetoothPrintDevice printerDevice);

		// 扫描完毕
		void bluetoothSearchFinish();
	}
}
