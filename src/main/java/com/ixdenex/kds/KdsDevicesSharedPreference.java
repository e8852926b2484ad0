/*
 * Stores the known KDS devices as one Gson-serialized list under the KDS_DEVICES key in SpUtil
 * storage. onSaveKdsDevice reads the whole list, replaces the entry with the same device ID or
 * appends a new one, then writes the whole list back. getKdsDevices decodes the same string into a
 * new list. Access goes through a lazily created singleton built with double-checked locking.
 */
package com.ixdenex.kds;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kds.model.IKdsDevicesModel;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 向本地持久化KDS设备
 */
public class KdsDevicesSharedPreference {
    private static final String KDS_DEVICES = "KDS_DEVICES";

    private static KdsDevicesSharedPreference sInstance;

    private KdsDevicesSharedPreference() {
    }

    public static KdsDevicesSharedPreference getInstance() {
        if (sInstance == null) {
            synchronized (KdsDevicesSharedPreference.class) {
                if (sInstance == null) {
                    sInstance = new KdsDevicesSharedPreference();
                }
            }
        }
        return sInstance;
    }

    /**
     * The context argument is unused; reads and writes go through SpUtil only.
     */
    private String getString(Context context, String key, String defValue) {
        return SpUtil.getString(key, defValue);
    }

    private void putString(Context context, String key, String value) {
        SpUtil.putString(key, value);
    }

    /**
     * Upserts by device ID. Example: stored [A, B], saving B' gives [A, B'], and saving C gives
     * [A, B, C]. dvs.getDeviceId() must be non-null, because equals is called on it.
     */
    public void onSaveKdsDevice(IKdsDevicesModel dvs) {
        List<IKdsDevicesModel> devices = new ArrayList<>();
        if (!TextUtils.isEmpty(getString(BaseApp.context, KDS_DEVICES, ""))) {
            List<IKdsDevicesModel> temp = DBAppication.gson.fromJson(getString(BaseApp.context, KDS_DEVICES, ""), new TypeToken<List<IKdsDevicesModel>>() {
            }.getType());
            boolean isExist = false;
            for (int i = 0; i < temp.size(); i++) {
                if (dvs.getDeviceId().equals(temp.get(i).getDeviceId())) {
                    temp.set(i, dvs);
                    isExist = true;
                    break;
                }
            }
            devices.addAll(temp);
            if (!isExist) {
                devices.add(dvs);
            }
        } else {
            devices.add(dvs);
        }
        String kdsDevices = DBAppication.gson.toJson(devices);
        // The full list is rewritten on every save.
        SpUtil.putString(KDS_DEVICES, kdsDevices);
    }

    /**
     * Returns a new list on each call, which is empty when nothing has been stored.
     */
    public List<IKdsDevicesModel> getKdsDevices() {
        List<IKdsDevicesModel> devices = new ArrayList<>();
        if (!TextUtils.isEmpty(getString(BaseApp.context, KDS_DEVICES, ""))) {
            List<IKdsDevicesModel> temp = DBAppication.gson.fromJson(getString(BaseApp.context, KDS_DEVICES, ""), new TypeToken<List<IKdsDevicesModel>>() {
            }.getType());
            devices.addAll(temp);
        }
        return devices;
    }
}
