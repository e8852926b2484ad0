/*
 * Replaces and reads the ShopDevice table through the greenDAO session. The whole table can be
 * cleared and refilled, and one device can be looked up by id. Every method catches exceptions,
 * prints them and returns null or false.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;

import calsavel.bean.ShopDevice;

import greendao.dao.ShopDeviceDao;

import java.util.List;

public class ShopDeviceBizImpl implements ShopDeviceBiz {

    private static ShopDeviceBizImpl shopDeviceBizImpl;

    private ShopDeviceBizImpl() {
    }

    protected static synchronized ShopDeviceBizImpl getInstanse() {
        if (shopDeviceBizImpl == null) {
            shopDeviceBizImpl = new ShopDeviceBizImpl();
        }
        return shopDeviceBizImpl;
    }

    @Override
    public ShopDevice findFirstShopDeviceByMid(String acceptor_id) {
        try {
            // The given acceptor_id is compared with the Id property; limit(1) keeps unique() from
            // throwing on duplicates.
            return DBAppication.getDaoSession().getShopDeviceDao()
                    .queryBuilder()
                    .where(ShopDeviceDao.Properties.Id.eq(acceptor_id))
                    .limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<ShopDevice> findAllShopDevice() {
        try {
            return DBAppication.getDaoSession().getShopDeviceDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean saveAllShopDevice(List<ShopDevice> shopDeviceList) {
        try {
            // Each device is inserted or updated, depending on whether it has a key, all in one
            // transaction.
            DBAppication.getDaoSession().getShopDeviceDao().saveInTx(shopDeviceList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllShopDevice() {
        try {
            // Empties the table outright, so a following saveAllShopDevice amounts to a full
            // replacement.
            DBAppication.getDaoSession().getShopDeviceDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
