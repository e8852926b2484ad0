/*
 * Declares the main-machine data queries for a sub-machine: mode state, the sub-device list and
 * order lookups. Factory hands out a single shared DataTrafficImpl, created on first use.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import com.norlarix.remote.DeviceModel;

import calsavel.bean.Order;

import java.util.ArrayList;

/**
 * 获取在数据库中的数据业务逻辑接口
 */

public interface IDataTraffic {
    /**
     * 判断主副机状态
     */
    MainViceState isOpenMainVice();

    /**
     * 把子点添加到主机表中
     */
    boolean addViceDeviceInfo(DeviceModel viceDevice);

    /**
     * 查询从机子点信息
     */
    ArrayList<DeviceModel> queryViceDeviceInfoList();

    /**
     * 查询主机单数基本信息
     */
    Order queryOnlyOrderBaseInfo(String orderNum);

    /**
     * 查询主机单数信息
     */
    Order queryOrderInfo(String orderNum);

    /**
     * 查询主机多数单据信息
     */
    ArrayList<Order> queryOrderInfoList(String[] orderNums);


    class Factory {
        static IDataTraffic myDataTrafficImpl;

        /**
         * The first call creates the instance; later calls return that same object.
         */
        public static IDataTraffic getInstance() {
            if (myDataTrafficImpl == null) {
                myDataTrafficImpl = new DataTrafficImpl();
            }
            return myDataTrafficImpl;
        }
    }
}
