/*
 * Looks for attached USB printers by matching connected devices against the usb-device entries in
 * the device_filter XML resource. asyncTask parses that resource on a background thread and checks
 * each entry against UsbManager's device list, appending matches to list. Once that loop has
 * finished, it sends the handler a message whose what is the caller's code. The handler turns list
 * into printer entries and posts them under one event-bus tag when the code is 0 and under another
 * for any other code.
 */
package com.ixdenex.print.inner.printersetting.widget.imp;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.bean.PrintUsbDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;

public class UsbSearch {
    private Context context;
    private UsbManager myUsbManager;
    /**
     * Filter entries that matched a connected device. doInBackground appends to it and the handler
     * reads it.
     */
    private List<PrintUsbDevice> list = new ArrayList<>();

    public UsbSearch(Context context) {
        this.context = context;
        myUsbManager = (UsbManager) context
                .getSystemService(Context.USB_SERVICE);
    }

    /**
     * code picks where results go: 0 posts to the auto-search tag, any other value posts to the
     * add-printer tag.
     */
    public void asyncTask(final int code) {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

            }

            @Override
            protected Void doInBackground(Void... arg0) {

                try {
                    List<PrintUsbDevice> deviceList;
                    // The whole filter resource is parsed first; matching only starts once every
                    // entry is read.
                    deviceList = paseUsbDeviceXml(context.getResources()
                            .getXml(R.xml.device_filter));
                    if (deviceList != null) {
                        for (int i = 0; i < deviceList.size(); i++) {
                            PrintUsbDevice deviceExist = enumerateDevice(deviceList
                                    .get(i));
                            if (deviceExist != null) {
                                list.add(deviceExist);
                            }
                        }
                        // Sent only when everything above succeeded. Any exception, such as a
                        // non-decimal id in the filter, is caught below and then no event is
                        // posted.
                        Message msg = handler.obtainMessage();
                        msg.what = code;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        asyncTask.execute();
    }

    /**
     * Created on the constructing thread, so events are posted from there.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // Each match becomes a USB entry whose printer string is the filter's name
                    // plus "~USB", e.g. the name "Receipt" gives "Receipt~USB". An empty list is
                    // still posted.
                    List<PrintSettingInfo> mList = new ArrayList<>();
                    if (list.size() > 0) {
                        for (PrintUsbDevice data : list) {
                            PrintSettingInfo info = new PrintSettingInfo();
                            info.setPrintType("USB");
                            info.setType(0);
                            info.setPrinter(data.getPrintName() + "~" + "USB");
                            info.setIsPrint("false");
                            mList.add(info);
                        }
                    }

                    EventBus.getDefault().post(mList, "atuo_search_printer");
                    break;
                default:

                    // Builds the same entries as case 0; only the event-bus tag differs.
                    List<PrintSettingInfo> mList1 = new ArrayList<>();
                    if (list.size() > 0) {
                        for (PrintUsbDevice data : list) {
                            PrintSettingInfo info = new PrintSettingInfo();
                            info.setPrintType("USB");
                            info.setType(0);
                            info.setPrinter(data.getPrintName() + "~" + "USB");
                            info.setIsPrint("false");
                            mList1.add(info);
                        }
                    }
                    EventBus.getDefault().post(mList1, "add_USB_printer");
                    break;
            }
        }

    };

    /**
     * Returns the filter entry itself, not the UsbDevice, as soon as a connected device has the
     * same vendor and product id. Returns null when the manager is missing, nothing is attached or
     * nothing matches.
     */
    private PrintUsbDevice enumerateDevice(PrintUsbDevice deviceToBeMatch) {
        if (myUsbManager != null) {
            HashMap<String, UsbDevice> deviceList = myUsbManager.getDeviceList();
            if (!deviceList.isEmpty()) {
                for (UsbDevice device : deviceList.values()) {

                    // Integer.valueOf reads the ids as decimal text. A non-decimal value throws
                    // NumberFormatException, which ends the whole background scan.
                    int vid = Integer.valueOf(deviceToBeMatch.getVendorId());
                    // An entry without a product id matches only devices whose product id is 0.
                    int pid = 0;
                    if (deviceToBeMatch.getProductId() != null) {
                        pid = Integer.valueOf(deviceToBeMatch.getProductId());
                    }

                    if (device.getVendorId() == vid && device.getProductId() == pid) {
                        return deviceToBeMatch;

                    }
                }
            }

        }

        return null;
    }

    /**
     * Walks the pull events and returns one entry per usb-device element that has text content;
     * elements without text are dropped.
     */
    private List<PrintUsbDevice> paseUsbDeviceXml(XmlPullParser parser)
            throws Exception {
        List<PrintUsbDevice> deviceList = new ArrayList<PrintUsbDevice>();

        PrintUsbDevice deviceFilter = null;

        int eventType = 0;

        // This first next() moves past the document start. The loop then reads the current event
        // and advances at its bottom.
        eventType = parser.next();

        String tag = null;

        while ((eventType = parser.getEventType()) != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    tag = parser.getName();
                    if ("usb-device".equals(tag)) {
                        deviceFilter = new PrintUsbDevice();
                        // Attributes are read by position, not by name. With two attributes the
                        // first is the product id and the second the vendor id; otherwise the
                        // first is the vendor id. So the attribute order in the XML must match.
                        if (parser.getAttributeCount() == 2) {
                            deviceFilter
                                    .setProductId(parser.getAttributeValue(0));
                            deviceFilter
                                    .setVendorId(parser.getAttributeValue(1));
                        } else {
                            deviceFilter
                                    .setVendorId(parser.getAttributeValue(0));
                        }

                    }
                    break;

                case XmlPullParser.TEXT:
                    // tag holds "usb-device" only between that element's start and end tag, so the
                    // text there becomes the printer name. A later text event overwrites an
                    // earlier one.
                    if ("usb-device".equals(tag)) {
                        deviceFilter.setPrintName(parser.getText());
                    }
                    break;

                case XmlPullParser.END_TAG:
                    tag = parser.getName();
                    if ("usb-device".equals(tag)) {
                        if (deviceFilter.getPrintName() != null) {
                            deviceList.add(deviceFilter);
                        }
                    }
                    // Clearing tag stops text after a closing tag from being assigned to the last
                    // device.
                    tag = null;
                    break;

                default:
                    break;
            }

            eventType = parser.next();
        }
        return deviceList;
    }
}
