/*
 * Void operations on ViceDeviceBind records covering single and list binding, clear-all, and
 * deletes by one or two device-number keys.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ViceDeviceBind;

import java.util.List;

public interface ViceDeviceBindBiz {
    void viceDeviceBind(ViceDeviceBind viceDeviceBind);

    void deleteAll();

    void viceDeviceBindList(List<ViceDeviceBind> list);

    void deleteViceDeviceBindByDeviceNum(String key1, String key2);

    void deleteALLViceDeviceBindByDeviceNum(String key1);
}
