/*
 * Persists network requests to be retried, one logical record per order number and URL.
 * saveOrUpdate and delete both compare against the newest stored row returned by
 * findNetworkRequestRecordingByOrderNum, using UpdateTime to decide whether the caller's copy may
 * overwrite or remove it. Other readers list records with a retry count below 5, or fetch the
 * newest record overall. Errors are printed and reported as false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.NetworkRequestRecordingBiz;

import calsavel.bean.NetworkRequestRecording;

import greendao.dao.NetworkRequestRecordingDao;

import java.util.List;

public class NetworkRequestRecordingBizImpl implements NetworkRequestRecordingBiz {

    private static NetworkRequestRecordingBizImpl instance;

    private NetworkRequestRecordingBizImpl(){}

    protected static NetworkRequestRecordingBizImpl getInstance() {
        if (instance == null) {        // 为了在instance已存在的情况下不出现不必要的同步。
            synchronized (NetworkRequestRecordingBizImpl.class) {
                if (instance == null) {    // 此处需作第二次检查
                    instance = new NetworkRequestRecordingBizImpl();
                }
            }
        }
        return instance;
    }


    @Override
    public boolean saveOrUpdateNetworkRequestRecording(NetworkRequestRecording networkRequestRecording) {
        try{
            NetworkRequestRecordingDao networkRequestRecordingDao = DBAppication.getDaoSession().getNetworkRequestRecordingDao();
            // The stored counterpart is the newest row by UpdateTime for the same order number and
            // URL, or null.
            NetworkRequestRecording requestRecordingDB = findNetworkRequestRecordingByOrderNum(networkRequestRecording.getOrderNum(), networkRequestRecording.getUrl());
            // An object without an id is treated as new. If a row for the same order and URL
            // already exists, its params, time, count and source type are copied onto that row
            // instead of inserting a second one.
            if(networkRequestRecording.getId() == null) { //新插入
                if(requestRecordingDB == null) { //数据库中没有相关数据
                    networkRequestRecordingDao.save(networkRequestRecording);
                } else {
                    requestRecordingDB.setParams(networkRequestRecording.getParams());
                    requestRecordingDB.setUpdateTime(networkRequestRecording.getUpdateTime());
                    requestRecordingDB.setCount(networkRequestRecording.getCount());
                    requestRecordingDB.setSourceType(networkRequestRecording.getSourceType());
                    networkRequestRecordingDao.update(requestRecordingDB);
                }
            } else {
                // An object with an id overwrites only when its UpdateTime is not older than the
                // stored row's, and equal times still overwrite. When no stored row matches, the
                // comparison throws and the method returns false.
                if(networkRequestRecording.getUpdateTime().compareTo(requestRecordingDB.getUpdateTime()) >= 0) {
                    requestRecordingDB.setParams(networkRequestRecording.getParams());
                    requestRecordingDB.setUpdateTime(networkRequestRecording.getUpdateTime());
                    requestRecordingDB.setCount(networkRequestRecording.getCount());
                    requestRecordingDB.setSourceType(networkRequestRecording.getSourceType());
                    networkRequestRecordingDao.update(requestRecordingDB);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteNetworkRequestRecording(NetworkRequestRecording networkRequestRecording) {
        try{
            NetworkRequestRecordingDao networkRequestRecordingDao = DBAppication.getDaoSession().getNetworkRequestRecordingDao();
            NetworkRequestRecording requestRecordingDB = findNetworkRequestRecordingByOrderNum(networkRequestRecording.getOrderNum(), networkRequestRecording.getUrl());
            // The delete happens only if the stored newest row is not newer than the caller's
            // copy, so a record refreshed since the caller read it survives. The passed object
            // itself is deleted, by its own key.
            if(requestRecordingDB.getUpdateTime().compareTo(networkRequestRecording.getUpdateTime()) <= 0) {
                networkRequestRecordingDao.delete(networkRequestRecording);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public NetworkRequestRecording findNetworkRequestRecordingByOrderNum(String orderNum, String url) {
        try {
            List<NetworkRequestRecording> list = DBAppication.getDaoSession().getNetworkRequestRecordingDao().queryBuilder()
                    .where(NetworkRequestRecordingDao.Properties.OrderNum.eq(orderNum), NetworkRequestRecordingDao.Properties.Url.eq(url))
                    .orderDesc(NetworkRequestRecordingDao.Properties.UpdateTime)
                    .list();
            // Sorting descending makes element 0 the most recently updated match.
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<NetworkRequestRecording> findAllNetworkRequestRecordings() {
        try {
            // Only records with Count 0 to 4 are listed. A record whose count reaches 5 stays in
            // the table but is no longer returned here.
            return  DBAppication.getDaoSession().getNetworkRequestRecordingDao().queryBuilder()
                    .where(NetworkRequestRecordingDao.Properties.Count.lt(5))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public NetworkRequestRecording findFirstNetworkRequestRecording() {
        try {
            // Loads the whole table sorted by UpdateTime, newest first, and returns the first row,
            // or null when the table is empty.
            List<NetworkRequestRecording> list = DBAppication.getDaoSession().getNetworkRequestRecordingDao().queryBuilder()
                    .orderDesc(NetworkRequestRecordingDao.Properties.UpdateTime)
                    .list();
            if(list != null && list.size() > 0) {
                return list.get(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
