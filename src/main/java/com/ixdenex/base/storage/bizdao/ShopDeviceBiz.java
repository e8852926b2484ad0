/*
 * Declares listing, batch saving and clearing of ShopDevice records, and fetching the first one
 * matching a mid string.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ShopDevice;

import java.util.List;

public interface ShopDeviceBiz {
    List<ShopDevice> findAllShopDevice();

    ShopDevice findFirstShopDeviceByMid(String mid);

    boolean saveAllShopDevice(List<ShopDevice> list);

    boolean deleteAllShopDevice();
}
