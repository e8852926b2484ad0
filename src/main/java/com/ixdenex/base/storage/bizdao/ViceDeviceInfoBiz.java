/*
 * Declares insert-or-replace returning a long, load by device number or all, update, and clear of
 * ViceDeviceInfo records.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.ViceDeviceInfo;

import java.util.List;

public interface ViceDeviceInfoBiz {
    long insertOrReplace(ViceDeviceInfo viceDeviceInfo);

    ViceDeviceInfo load(String viceDeviceNum);

    List<ViceDeviceInfo> loadAll();

    void update(ViceDeviceInfo viceDeviceInfo);

    void deleteAll();
}
