/*
 * Declares SyncDataInfo reads (all, by data name, failed ones), an update of one record, and
 * setting one long sync time across all records.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.SyncDataInfo;

import java.util.List;

public interface SyncDataInfoBiz {
    List<SyncDataInfo> querySyncDataTime();

    void updateAllSyncTime(long syncTime);

    void updateSyncData(SyncDataInfo syncDataInfo);

    SyncDataInfo querySyncDataByDataName(String dataName);

    List<SyncDataInfo> querySyncDataByDataFailed();
}
