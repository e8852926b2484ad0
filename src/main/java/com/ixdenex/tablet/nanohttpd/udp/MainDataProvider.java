/*
 * Serves DataTrafficImpl's requests. call dispatches on the method, QUERY or INSERT, and on the
 * argument key. It reads inputs from extras under that key and writes the reply into a new Bundle
 * under the same key. Queries read BaseApp flags or DAO services obtained through
 * IManager.ManagerFactory, and the insert writes one ViceDeviceInfo row. The other ContentProvider
 * operations do nothing.
 */
package com.ixdenex.tablet.nanohttpd.udp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.ViceDeviceInfoBiz;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Order;
import calsavel.bean.ViceDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主机向从机提供信息
 */

public class MainDataProvider extends ContentProvider {

    public static final String AUTHORITY = "com.ixdenex.tablet.mainDataProvider";
    public static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * The ARG_ values serve both as the call's arg and as the Bundle key in both directions.
     * Changing one here changes what DataTrafficImpl must read and write.
     */
    public static final String M_QUERY = "QUERY";
    public static final String M_INSERT = "INSERT";
    public static final String ARG_MAINVICE = "MAINVICE";// 主副机
    public static final String ARG_VICEDEVICEINFO = "VICEDEVICEINFO";// 从机设备列表
    public static final String ARG_ONLYORDERBASEINFO = "ARG_ONLYORDERBASEINFO";// 单据基本信息传
    public static final String ARG_ORDERINFO = "ARG_ORDERINFO";// 单据信息传
    public static final String ARG_ORDERINFOLIST = "ARG_ORDERINFOLIST";// 多个单据信息

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Bundle call(@Nullable String method, String arg, Bundle extras) {
        if (M_QUERY.equals(method)) {
            // Under QUERY an unrecognized arg returns this Bundle empty.
            Bundle baseBundle = new Bundle();
            try {
                // 获取主副机信息
                if (ARG_MAINVICE.equals(arg)) {
                    MainViceState mainVice = new MainViceState();
                    mainVice.setOpen(BaseApp.getInstance().isOpenVice);
                    mainVice.setMain(BaseApp.getInstance().isMain);
                    // priority and type are left at their default of 0.
                    mainVice.setMashineNum(BaseApp.machineNum);
                    baseBundle.putSerializable(arg, mainVice);
                } else if (ARG_VICEDEVICEINFO.equals(arg)) {
                    List<ViceDeviceInfo> viceDeviceInfoList = IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).loadAll();
                    // When loadAll returns null, no key is set and the caller gets null. An empty
                    // table gives an empty list.
                    if (viceDeviceInfoList != null) {
                        ArrayList<DeviceModel> deviceList = new ArrayList<>();
                        for (ViceDeviceInfo viceInfo : viceDeviceInfoList) {
                            DeviceModel deviceModel = new DeviceModel(viceInfo.getDeviceNum(), viceInfo.getDeviceType(), viceInfo.getIp(), viceInfo.getVersion()
                                    , viceInfo.getPort(), true, 0, viceInfo.getDeviceName());
                            // The stored int flag maps to isOpen as 1 to true and any other value
                            // to false.
                            deviceModel.isOpen = viceInfo.getIsOpen() == 1;
                            deviceList.add(deviceModel);
                        }
                        baseBundle.putSerializable(arg, deviceList);
                    }
                } else if (ARG_ONLYORDERBASEINFO.equals(arg)) {
                    // extras must be non-null and carry the order number under arg. Otherwise the
                    // exception is caught below and an empty Bundle is returned.
                    String orderNum = (String) extras.getSerializable(arg);
                    Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(orderNum);
                    if (order != null) {
                        baseBundle.putSerializable(arg, order);
                    }
                } else if (ARG_ORDERINFO.equals(arg)) {
                    String orderNum = (String) extras.getSerializable(arg);
                    Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
                    if (order != null) {
                        baseBundle.putSerializable(arg, order);
                    }
                } else if (ARG_ORDERINFOLIST.equals(arg)) {
                    String[] orderNums = (String[]) extras.getSerializable(arg);
                    ArrayList<Order> orderList = IManager.ManagerFactory.getService(OrderBiz.class).findOrderList(orderNums);
                    if (orderList != null) {
                        baseBundle.putSerializable(arg, orderList);
                    }
                }
                return baseBundle;// 最后需要把数据回调回去
            } catch (Exception e) {
                e.printStackTrace();
                // Each branch adds to the Bundle only as its last step, so after a failure the
                // Bundle comes back empty and the caller reads null.
                return baseBundle;
            }
        } else if (M_INSERT.equals(method)) {
            // 插入的数据的名称
            String inserArg = arg;
            //返回的值
            Bundle baseBundle = new Bundle();
            try {
                //接收数据
                if (ARG_VICEDEVICEINFO.equals(inserArg)) {
                    DeviceModel deviceModel = (DeviceModel) extras.getSerializable(inserArg);
                    ViceDeviceInfoBiz biz = IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class);
                    // isOpen is stored as 1 or 0, the reverse of the mapping used by the query
                    // branch.
                    ViceDeviceInfo viceDeviceInfo = new ViceDeviceInfo(deviceModel.deviceNum, deviceModel.deviceName
                            , deviceModel.deviceType, deviceModel.ip, deviceModel.version, deviceModel.port
                            , deviceModel.isOpen ? 1 : 0, deviceModel.voiceCallConfig, deviceModel.openVoiceCall);
                    long result = biz.insertOrReplace(viceDeviceInfo);
                    // true only when insertOrReplace returned a value above 0.
                    baseBundle.putBoolean(inserArg, (result > 0 ? true : false));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 出错回传错误
                baseBundle.putBoolean(inserArg, false);
            }
            // An INSERT with any other arg returns an empty Bundle, which the caller reads as
            // false.
            return baseBundle;
        }
        // Any other method falls through to the base class, which returns null.
        return super.call(method, arg, extras);

    }

    @Nullable
    @Override
    public Cursor query(@Nullable Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@Nullable Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@Nullable Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(@Nullable Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@Nullable Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
