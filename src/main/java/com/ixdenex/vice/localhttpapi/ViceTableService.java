/*
 * Declares Retrofit calls that a secondary terminal makes for dining areas and tables. Every call
 * goes to the same endpoint with classCode=10001, and only the code value differs: 1000 lists
 * areas, 1001 lists the tables in an area, 1002 filters them by status, 1020 looks up by old table
 * uid, and 1004 cancels merged tables.
 */
package com.ixdenex.vice.localhttpapi;

import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.YUrl;

import calsavel.bean.Order;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * queryAllTableByState sends its area id as pid, as queryAllTable does. queryStoreByTableUid
 * returns a parsed Order rather than a raw string. deleteMachineVice is the only POST, and it
 * sends the JSON array of table uids as the form field areaJson.
 */
@YUrl(UrlEnum.MAINVICE_URL)
public interface ViceTableService {

    /**
     * 查询区域下的所有桌台  副机
     */
    @GET("norlarixPos/operationViceDiningTable.htm?classCode=10001&code=1001")
    @Headers("Cache-Control: no-store")
    Observable<String> queryAllTable(
            @Query("pid") String areaUid
    );

    /**
     * 查询桌台区域
     */
    @GET("norlarixPos/operationViceDiningTable.htm?classCode=10001&code=1000")
    @Headers("Cache-Control: no-store")
    Observable<String> getDiningTableArea(
    );

    /**
     * 按照状态查询桌台
     *
     * @param tableUid 区域的id
     */
    @GET("norlarixPos/operationViceDiningTable.htm?classCode=10001&code=1002")
    @Headers("Cache-Control: no-store")
    Observable<String> queryAllTableByState(
            @Query("pid") String tableUid,
            @Query("status") String status
    );


    /**
     * 项目转台
     */
    @GET("norlarixPos/operationViceDiningTable.htm?classCode=10001&code=1020")
    @Headers("Cache-Control: no-store")
    Observable<Order> queryStoreByTableUid(
            @Query("oldTableUid") String oldTableUid
    );

    /**
     * 合台取消
     * areaJson 为桌台uid的JSON数组
     */
    @FormUrlEncoded
    @POST("norlarixPos/operationViceDiningTable.htm?classCode=10001&code=1004")
    @Headers("Cache-Control: no-store")
    Observable<String> deleteMachineVice(@Field("areaJson") String areaJson);
}
