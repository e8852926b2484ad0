/*
 * Stores secondary and ordering device details, keyed by their string device number, in a greenDAO
 * table through a lazily created single instance. Writes insert or replace by that number, and
 * reads load one device or all of them. update changes an existing row. Every exception is printed
 * and turned into -1, null, an empty list or nothing.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ViceDeviceInfoBiz;

import calsavel.bean.ViceDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 副屏/点餐设备信息，以设备号为主键。
 */
public class ViceDeviceInfoBizImpl implements ViceDeviceInfoBiz {
    private static ViceDeviceInfoBizImpl viceDeviceInfoBizImpl;

    private ViceDeviceInfoBizImpl() {
    }

    protected static synchronized ViceDeviceInfoBizImpl getInstanse() {
        if (viceDeviceInfoBizImpl == null) {
            viceDeviceInfoBizImpl = new ViceDeviceInfoBizImpl();
        }
        return viceDeviceInfoBizImpl;
    }

    /**
     * @return 写入行的 rowid，失败时为 -1
     */
    @Override
    public long insertOrReplace(ViceDeviceInfo viceDeviceInfo) {
        try {
            return DBAppication.getDaoSession().getViceDeviceInfoDao().insertOrReplace(viceDeviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public ViceDeviceInfo load(String viceDeviceNum) {
        try {
            // Loads by the device-number primary key; the result is null when no row has that
            // number or when the load failed.
            return DBAppication.getDaoSession().getViceDeviceInfoDao().load(viceDeviceNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<ViceDeviceInfo> loadAll() {
        try {
            return DBAppication.getDaoSession().getViceDeviceInfoDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void update(ViceDeviceInfo viceDeviceInfo) {
        try {
            // update writes to the row with the entity's key and never inserts, so a device not
            // yet stored needs insertOrReplace instead.
            DBAppication.getDaoSession().getViceDeviceInfoDao().update(viceDeviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        try {
            DBAppication.getDaoSession().getViceDeviceInfoDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
