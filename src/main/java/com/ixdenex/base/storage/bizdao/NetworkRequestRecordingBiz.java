/*
 * Declares storage for NetworkRequestRecording rows: save or update, delete, list all, look up by
 * order number with request type, or fetch the first.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.NetworkRequestRecording;

import java.util.List;

/**
 * 描述：网络请求重试表
 */
public interface NetworkRequestRecordingBiz {
    /**
     * Handles both insert and update through one call, and returns a boolean.
     */
    boolean saveOrUpdateNetworkRequestRecording(NetworkRequestRecording networkRequestRecording);

    boolean deleteNetworkRequestRecording(NetworkRequestRecording networkRequestRecording);

    /**
     * Returns the whole set as a list, while findFirstNetworkRequestRecording returns one row.
     */
    List<NetworkRequestRecording> findAllNetworkRequestRecordings();

    /**
     * 根据订单号和请求类型查询订单
     */
    NetworkRequestRecording findNetworkRequestRecordingByOrderNum(String orderNum, String requestType);

    /**
     * 查询第一条网络请求记录
     *
     * @return 网络请求记录
     */
    NetworkRequestRecording findFirstNetworkRequestRecording();
}
