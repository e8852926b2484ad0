/*
 * Implements IDataTraffic by calling MainDataProvider through ContentResolver.call, using
 * BaseApp.context's resolver. Each method passes a method constant and an argument key, places any
 * input in a Bundle under that same key, and reads the reply from the returned Bundle under it.
 * Exceptions from the call are printed and swallowed. A missing Bundle or key then yields null, or
 * false for the insert, so callers cannot tell a failure from an empty result.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import android.content.ContentResolver;
import android.os.Bundle;

import com.norlarix.remote.DeviceModel;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Order;

import java.io.Serializable;
import java.util.ArrayList;

public class DataTrafficImpl implements IDataTraffic {

    @Override
    public MainViceState isOpenMainVice() {
        // The result is null when the call throws or returns no Bundle; casting a missing (null)
        // value also yields null.
        Bundle resultBundle = null;
        try {
            ContentResolver contentResolver = BaseApp.context.getContentResolver();
            // 调用MainDataProvider的call方法
            resultBundle = contentResolver.call(MainDataProvider.BASE_URI, MainDataProvider.M_QUERY,
                    MainDataProvider.ARG_MAINVICE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultBundle != null) {
            // 接收回调回来的参数
            return (MainViceState) resultBundle.getSerializable(MainDataProvider.ARG_MAINVICE);
        }
        return null;
    }

    @Override
    public boolean addViceDeviceInfo(DeviceModel viceDevice) {
        // The device goes under ARG_VICEDEVICEINFO, the key MainDataProvider reads the insert
        // input from.
        Bundle arg = new Bundle();
        arg.putSerializable(MainDataProvider.ARG_VICEDEVICEINFO, viceDevice);
        Bundle resultBundle = null;
        try {
            ContentResolver contentResolver = BaseApp.context.getContentResolver();
            // 调用MainDataProvider的call方法
            resultBundle = contentResolver.call(MainDataProvider.BASE_URI, MainDataProvider.M_INSERT,
                    MainDataProvider.ARG_VICEDEVICEINFO, arg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultBundle != null) {
            // 接收回调回来的参数
            return resultBundle.getBoolean(MainDataProvider.ARG_VICEDEVICEINFO);
        }
        return false;
    }

    @Override
    public ArrayList<DeviceModel> queryViceDeviceInfoList() {
        Bundle resultBundle = null;

        try {
            ContentResolver contentResolver = BaseApp.context.getContentResolver();
            // 调用MainDataProvider的call方法
            resultBundle = contentResolver.call(MainDataProvider.BASE_URI, MainDataProvider.M_QUERY,
                    MainDataProvider.ARG_VICEDEVICEINFO, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultBundle != null) {
            // 接收回调回来的参数
            Serializable serializable = resultBundle.getSerializable(MainDataProvider.ARG_VICEDEVICEINFO);
            if (serializable != null) {
                // MainDataProvider stores an ArrayList of DeviceModel under this key. The key is
                // absent, and the result null, when its loadAll returned null.
                return (ArrayList<DeviceModel>) serializable;
            }
        }
        return null;
    }

    @Override
    public Order queryOnlyOrderBaseInfo(String orderNum) {
        Bundle resultBundle = null;
        Bundle arg = new Bundle();
        // The order number travels as a Serializable, and the provider casts it back to String.
        arg.putSerializable(MainDataProvider.ARG_ONLYORDERBASEINFO, orderNum);
        try {
            ContentResolver contentResolver = BaseApp.context.getContentResolver();
            // 调用MainDataProvider的call方法
            resultBundle = contentResolver.call(MainDataProvider.BASE_URI, MainDataProvider.M_QUERY,
                    MainDataProvider.ARG_ONLYORDERBASEINFO, arg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultBundle != null) {
            // 接收回调回来的参数
            Serializable serializable = resultBundle.getSerializable(MainDataProvider.ARG_ONLYORDERBASEINFO);
            if (serializable != null) {
                // null when no order was found, since the provider leaves the key unset then.
                return (Order) serializable;
            }
        }
        return null;
    }

    @Override
    public Order queryOrderInfo(String orderNum) {
        Bundle resultBundle = null;
        Bundle arg = new Bundle();
        // This differs from queryOnlyOrderBaseInfo only in the key. The key makes the provider use
        // findOrderByOrderNum instead of findOrderInfoOnly.
        arg.putSerializable(MainDataProvider.ARG_ORDERINFO, orderNum);
        try {
            ContentResolver contentResolver = BaseApp.context.getContentResolver();
            // 调用MainDataProvider的call方法
            resultBundle = contentResolver.call(MainDataProvider.BASE_URI, MainDataProvider.M_QUERY,
                    MainDataProvider.ARG_ORDERINFO, arg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultBundle != null) {
            // 接收回调回来的参数
            Serializable serializable = resultBundle.getSerializable(MainDataProvider.ARG_ORDERINFO);
            if (serializable != null) {
                return (Order) serializable;
            }
        }
        return null;
    }

    @Override
    public ArrayList<Order> queryOrderInfoList(String[] orderNum) {
        Bundle resultBundle = null;
        Bundle arg = new Bundle();
        // The String array is stored as a Serializable, and the provider casts it back to
        // String[].
        arg.putSerializable(MainDataProvider.ARG_ORDERINFOLIST, orderNum);
        try {
            ContentResolver contentResolver = BaseApp.context.getContentResolver();
            // 调用MainDataProvider的call方法
            resultBundle = contentResolver.call(MainDataProvider.BASE_URI, MainDataProvider.M_QUERY,
                    MainDataProvider.ARG_ORDERINFOLIST, arg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultBundle != null) {
            // 接收回调回来的参数
            Serializable serializable = resultBundle.getSerializable(MainDataProvider.ARG_ORDERINFOLIST);
            if (serializable != null) {
                return (ArrayList<Order>) serializable;
            }
        }
        return null;
    }
}
