/*
 * Drives a USB device through a serial-over-USB driver for bank payment data, all kept under the
 * single key "client". Construction reads a saved device name, then enumerateDevice finds the
 * device by that name or by vendor and product ids, and getDeviceInterface picks one of its
 * interfaces. sendData then repeats the lookup if needed, sorts that interface's endpoints into
 * fields with assignEndpoint, opens a connection and the serial port at 9600 8N1 through
 * openDevice, and bulk-writes the bytes. The maps and endpoint fields are shared state, and
 * sendMessageToPoint and receiveMessageFromPoint depend on the endpoints that assignEndpoint set
 * earlier. Results are string codes, and "ERROR_02012" is the one returned on the normal path.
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

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class HZBankPayUsb {
	public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	private String TAG = "PtPrint";
	/**
	 * Keyed by device role name. Only "client" is ever stored, so each map holds at most one
	 * entry, and an entry stays in place until it is overwritten.
	 */
	private Map<String,UsbDevice> print_map = new HashMap<String, UsbDevice>();
	public Map<String,UsbDeviceConnection> conn_map = new HashMap<String, UsbDeviceConnection>();

	private Map<String,UsbInterface> interface_map = new HashMap<String, UsbInterface>();
    /**
     * Set by assignEndpoint and kept across calls. A later interface overwrites only the kinds of
     * endpoint it actually has, so the others keep their earlier values.
     */
    private UsbEndpoint epControl;

    private UsbEndpoint epBulkOut;
    private UsbEndpoint epBulkIn;
	private UsbEndpoint epIntEndpointOut;
	private UsbEndpoint epIntEndpointIn;

	/**
	 * Holds 1 for "client" once enumerateDevice has found the device. sendData uses this value to
	 * choose between its two branches.
	 */
	private Map<String, Integer> deviceStatus = new HashMap<String, Integer>();
	private  Context context;
	private  UsbManager myUsbManager;
	private PendingIntent permissionIntent;
	/**
	 * Ids used for matching. They start at the defaults from onStarts, initUSBPrint replaces them,
	 * and enumerateDevice overwrites them with the chosen device's ids when a saved device name
	 * matches.
	 */
	public int client_productId;
	public int client__vendorId;
	private static final String CLIENT = "client";
	/**
	 * Ids of the last device enumerateDevice looked at, overwritten for every device in the list.
	 */
	private int ProductID;
	private int VendorID;
	/**
	 * A saved USB device name. When it is non-empty, devices are matched by this name and the ids
	 * are ignored.
	 */
	private String usbCom = "";
	/**
	 * Replaced each time get0penDevice reaches the serial driver, and opened at 9600 baud, 8 data
	 * bits, 1 stop bit, no parity.
	 */
	public UsbSerialPort port;
	/**
	 * Clears all per-device state and then looks the device up once, so sendData has something to
	 * start from.
	 */
	public HZBankPayUsb(Context mContext) {
		context = mContext;
		 usbCom = SpUtil.getString("USB_BANK_PAY_COM");
		 print_map.clear();
		conn_map.clear();
		interface_map.clear();
		deviceStatus.clear();
		 myUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
		 onStarts();
	}
	
	/**
	 * Re-runs the lookup with new ids. If a saved device name is set, the name match still wins
	 * and these ids are replaced by that device's own.
	 */
	public void initUSBPrint(int productId, int vendorId){
		client_productId = productId;
		client__vendorId = vendorId;
		enumerateDevice(client__vendorId, client_productId, CLIENT);
		getDeviceInterface(print_map.get(CLIENT),CLIENT );

	}
	
	public void onStarts(){
		try {
			// Default ids used until initUSBPrint replaces them. The serial driver lookup in
			// get0penDevice is keyed on the device being opened.
			client_productId = 8963;
			client__vendorId = 1659;
			enumerateDevice(client__vendorId, client_productId, CLIENT);
			getDeviceInterface(print_map.get(CLIENT),CLIENT );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes print_map and interface_map for the given role. The arguments replace the context
	 * and manager fields before the lookup runs.
	 */
	private void onCrate(Context mContext, UsbManager m_UsbManager, int vendorId, int productId, String name) {
		/* init */
		context = mContext;
		myUsbManager = m_UsbManager;
		enumerateDevice(vendorId, productId, name);
		getDeviceInterface(print_map.get(name), name);
	}

	/**
	 * The first device that matches, by saved name or by both ids, goes into print_map, and
	 * deviceStatus is set to 1, but only when name is "client". Every path returns "ERROR_02012",
	 * so whether a device was found shows only in print_map and deviceStatus.
	 */
	public String enumerateDevice(int vendorId, int productId, String name) {
		if (myUsbManager == null)
			myUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = myUsbManager.getDeviceList();
		if (deviceList != null && !deviceList.isEmpty()) {
			for (UsbDevice device : deviceList.values()) {
				ProductID = device.getProductId();
				VendorID = device.getVendorId();
				if(!TextUtils.isEmpty(usbCom)){
					if(TextUtils.equals(usbCom,device.getDeviceName())){
						client_productId = ProductID;
						client__vendorId = VendorID;
						if (CLIENT.equals(name)) {
							deviceStatus.put(name, 1);
							print_map.put(name, device);
							return "ERROR_02012";
						}
					}
				}else{
					if (VendorID == vendorId	&& ProductID == productId) {
						if (CLIENT.equals(name)) {
							deviceStatus.put(name, 1);
							print_map.put(name, device);
							return "ERROR_02012";
						}
					}
				}

			}
		}
		return "ERROR_02012";
	}
	  
    /* 
     * Object of UsbInterface is used for communication with USB device 
     */  
    
	private String getDeviceInterface(UsbDevice device, String name) {
		// For "client" the status is read unboxed from deviceStatus. It is 1 whenever
		// enumerateDevice stored the device, and then interface 0 is chosen, otherwise interface
		// 1. A device with fewer interfaces than that leaves interface_map unchanged.
		if (device != null) {
			UsbInterface usbInterface = null;
			int status = 0;
			if (CLIENT.equals(name)) {
				status = deviceStatus.get(CLIENT);
			}
			int cnt = device.getInterfaceCount();
			for (int i = 0; i < cnt; i++) {
				usbInterface = device.getInterface(i);
				if (status == 1) {
					if (i == 0)
						interface_map.put(name, usbInterface);
				} else {
					if (i == 1)
						interface_map.put(name, usbInterface);
				}
			}
			return "ERROR_02012";
		} else {
			return "ERROR_02001";
		}
	}
    
	/**
	 * Sorts endpoints by transfer type and direction, and for bulk, any endpoint that is not OUT
	 * goes to epBulkIn. It throws only when all five fields are still null, counting fields kept
	 * from earlier calls. The return value is the interrupt IN endpoint, which sendData discards
	 * because it relies on the fields.
	 */
	private UsbEndpoint assignEndpoint(UsbInterface mInterface) {   
    	for (int i = 0; i < mInterface.getEndpointCount(); i++) {   
    		UsbEndpoint ep = mInterface.getEndpoint(i);   
           	if( ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK){   
	            if(ep.getDirection() == UsbConstants.USB_DIR_OUT){   
	            	epBulkOut = ep;   
	            }else{   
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
    
       	if(epBulkOut == null && epBulkIn == null && epControl == null  
              && epIntEndpointOut == null && epIntEndpointIn == null){  
           throw new IllegalArgumentException("not endpoint is founded!");   
       	}  
       	return epIntEndpointIn;
    }    
   
    /**
     * The loop condition calls get0penDevice before it checks mCount, so after three failures with
     * 300 ms sleeps it makes a fourth attempt and then stops. No result reaches the caller, and
     * sendData goes on to send either way.
     */
    public void openDevice(UsbInterface mInterface, UsbDevice device, String name) {    
	    int mCount = 0;			//记录尝试链接次数，3次以后再放弃链接
        synchronized (this) {  
        	while(!"ERROR_02012".equals(get0penDevice(mInterface, device, name)) 
        			&& mCount < 3){
	        	mCount ++;
	        	try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
        	}
        }   
    } 
	/**
	 * Writes through epBulkOut, so assignEndpoint must have run for the current interface first.
	 */
	private synchronized boolean sendMessageToPoint(byte[] buff, UsbDeviceConnection conn){
		try{
			if (conn == null) {
				NorlaRixLogger.getLogger().logService("sendMessageToPoint", "USB连接失败");	
				return false;
			}
			// Payloads over 256 bytes go in 256-byte chunks. Example: 600 bytes go as 256, 256 and
			// 88. Each transfer waits up to 3 s, and a failed transfer gives false.
			if (buff.length <= 256){
				if (conn.bulkTransfer(epBulkOut, buff, buff.length, 3000) < 0)
					return false;
			}else{
				for (int i = 0; i < buff.length;) {
					int bytes_write = i + 256;
					byte[] temp;
					if (i < buff.length && bytes_write < buff.length) 
					{
						temp = Arrays.copyOfRange(buff, i, bytes_write);
					}
					else 
					{
						temp = Arrays.copyOfRange(buff, i, buff.length);
					}
					i += 256;
					if (conn.bulkTransfer(epBulkOut, temp, temp.length, 3000) < 0)
						return false;
				}
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
			NorlaRixLogger.getLogger().logService("sendMessageToPoint", "Exception");
			return false;
		}
	}
	/**
	 * Reads one bulk transfer of up to 1024 bytes, waiting up to 2 s. It returns null on -1,
	 * otherwise exactly the bytes received, which may be an empty list. conn must be non-null.
	 */
	public ArrayList<Byte> receiveMessageFromPoint(UsbDeviceConnection conn){
		byte[] r_buff = new byte[1024];  
		int r_buff_len = conn.bulkTransfer(epBulkIn, r_buff, r_buff.length, 2000);
		if(r_buff_len == -1)return null;
		ArrayList<Byte> back = new ArrayList<Byte>();
		for(int k = 0; k < r_buff_len; k++){
			back.add(r_buff[k]);
		}
		return back;
	}	
    /**
     * With permission, reuses or opens the connection in conn_map, finds the serial driver whose
     * device name matches, opens its first port on that connection and claims the interface. Any
     * exception, including a null connection or no matching driver, ends up as "ERROR_02011".
     */
    private String get0penDevice(UsbInterface mInterface, UsbDevice device, String name){
    	try {
	        if (mInterface != null) {  
				if (myUsbManager.hasPermission(device)) {  
			        UsbDeviceConnection connection = conn_map.get(name);  
			        if (connection == null) {  
				    	connection = myUsbManager.openDevice(device);  
			            conn_map.put(name, connection); 
			        } 
					UsbManager usbManager = (UsbManager) BaseApp.getInstance().getSystemService(Context.USB_SERVICE);
					List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
					UsbSerialDriver driver = null;
					for (UsbSerialDriver d : drivers){
						UsbDevice d1 = d.getDevice();
						if (d1.getDeviceName().equals(device.getDeviceName())){
							driver = d;
							break;
						}
					}
					// Throws if no driver matches the device. The catch below turns that into
					// "ERROR_02011".
					port = driver.getPorts().get(0);
					port.open(connection);
					port.setParameters(9600, 8, 1, UsbSerialPort.PARITY_NONE);
			        // The first claim forces the interface away from any kernel driver. On failure
			        // the connection is closed, dropped from conn_map, reopened and claimed once
			        // more without forcing.
			        if (connection != null && connection.claimInterface(mInterface, true)) {  
				    } else {  
			            if (connection != null){   
				    		connection.close();  
							conn_map.remove(name);
							/* 将各项device重新赋值 */
							if (CLIENT.equals(name)) {
								// This refreshes the maps, but the retry below still uses the
								// device and mInterface passed into this call.
								onCrate(context, myUsbManager, client__vendorId, client_productId, name);
							}
				    		connection = conn_map.get(name);
				    		if(connection == null){
				    			connection = myUsbManager.openDevice(device);
				    			conn_map.put(name, connection);
				    		}
				    		if (connection != null && connection.claimInterface(mInterface, false)) {  
					    	}
				    		else{
				    			return "ERROR_02011";
				    		}
				    		
					    }   
				    } 
				} else {
			    	// The grant arrives later as a broadcast, so this call returns straight away
			    	// without a connection, and openDevice's retries may succeed once the user has
			    	// allowed access.
			    	permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
					myUsbManager.requestPermission(device, permissionIntent);
					return "ERROR_02006";
			    } 
	        } else {  
	        	return "ERROR_02011";
	        }
    	} catch (Exception e) {
			e.printStackTrace();
			return "ERROR_02011";
		}
		return "ERROR_02012";
    }
	
	/**
	 * Both branches run the same steps: make sure an interface is known, first through onCrate and
	 * then through a second lookup, and return "ERROR_02013" if there is still none. Then assign
	 * endpoints, open the device and send. An empty or null vector sends nothing and returns
	 * "ERROR_02012".
	 */
	public  synchronized  String sendData(Vector<Byte> vector) {    	
		if (deviceStatus != null && deviceStatus.get(CLIENT) != null && deviceStatus.get(CLIENT) == 1) {
			/* 判断client打印机状态是否正常 */
			if (interface_map.get(CLIENT) == null) {
				onCrate(context, myUsbManager, client__vendorId, client_productId, CLIENT);
			}
			/* 判断client打印机状态是否正常 */
			if (interface_map.get(CLIENT) == null) {
				enumerateDevice(client__vendorId, client_productId, CLIENT);
				getDeviceInterface(print_map.get(CLIENT), CLIENT);
			}
			if (interface_map.get(CLIENT) == null)
				return "ERROR_02013";
			assignEndpoint(interface_map.get(CLIENT));
			openDevice(interface_map.get(CLIENT), print_map.get(CLIENT), CLIENT);

			byte[] buf = writeDataImmediately(vector);
			if (buf != null && buf.length > 0) {
				if (!sendMessageToPoint(buf, conn_map.get(CLIENT)))
					return "ERROR_02013";
			}
		} else {
			if(interface_map != null && interface_map.get(CLIENT) == null){
				onCrate(context, myUsbManager, client__vendorId, client_productId, CLIENT);
			}
			if(interface_map != null && interface_map.get(CLIENT) == null){
				enumerateDevice(client__vendorId, client_productId, CLIENT);
				getDeviceInterface(print_map.get(CLIENT), CLIENT);
			}
			if(interface_map == null || interface_map.get(CLIENT) == null)
				return "ERROR_02013";
			assignEndpoint(interface_map.get(CLIENT));
			openDevice(interface_map.get(CLIENT), print_map.get(CLIENT), CLIENT);
			
			byte[] buf = writeDataImmediately(vector);
			if(buf != null && buf.length > 0){
				if(!sendMessageToPoint(buf, conn_map.get(CLIENT)))
					return "ERROR_02013";
			} 
		}
       return  "ERROR_02012";
	}
    
	/**
	 * Copies the vector into a byte array of the same length, and a null or empty vector gives
	 * null. Each element is unboxed, so the vector must hold no null entries.
	 */
	private byte[] writeDataImmediately(Vector<Byte> databuf) {
		byte[] tmp = null;
		if (null == databuf || databuf.size() <= 0) {
			return tmp;
		}
		tmp = new byte[databuf.size()];
		if (null != databuf) {
			if (databuf.size() > 0) {
				for (int k = 0; k < databuf.size(); k++) {
					tmp[k] = databuf.get(k); 
				}
			}
		}
		
		return tmp;
	}
}
