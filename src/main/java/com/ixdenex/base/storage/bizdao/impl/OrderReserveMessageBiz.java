package com.ixdenex.base.storage.bizdao.impl;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderReserveTableMessage;
import calsavel.bean.RelativeReserveTable;

import java.util.Date;
import java.util.List;

/**
 * Same reservation operations as OrderReserveBiz, applied to OrderReserveTableMessage. Links still
 * go to the shared RelativeReserveTable.
 */
public interface OrderReserveMessageBiz {

    /**获取在时间范围内的预订信息
     * @param date
     * @return
     */
    List<DiningArea> findRelativeDatasByDate(Date date) throws Exception;

    /**
     * 获取系统配置中给定时间范围（半小时~1小时）内的预定信息
     * @return
     */
    List<DiningArea> findRelativeDatasFromConfig() throws Exception;

    /**删除本地预定针对表的关联
     * @param list
     */
    void deleteDatas(List<RelativeReserveTable> list);

    /**
     * 根据单号删除关联表内容
     * @param reserveNum
     */
    void deleteByReservenum(String reserveNum);

    /**处理关联表的数据,，
     * @param diningAreas
     * @throws Exception
     */
    List<DiningArea> findDiningAreasByRelative(List<RelativeReserveTable> diningAreas) throws Exception;


    /**
     * Deletes all links and all status-1 message rows, then inserts the given list, in one
     * transaction.
     */
    void handlerValidRelateiveTableDatas(List<OrderReserveTableMessage> messageDatas) throws Exception;

    /**
     * 添加一个新的预定信息
     *
     * @param orderReserveTable
     * @param relativeList 如果relativeList 为null,则不需要连接表
     * @throws Exception
     */
    void addNewReserve(OrderReserveTableMessage orderReserveTable, List<DiningArea> relativeList) throws Exception;

    /**
     * 更新一个预定信息
     *
     * @param orderReserveTable
     * @param relativeList 如果relativeList 为null,则不需要连接表
     * @throws Exception
     */
    void updateReserve(OrderReserveTableMessage orderReserveTable, List<DiningArea> relativeList) throws Exception;

    /**
     * 添加或更新
     * @param orderReserveTable
     * @param relativeList
     * @param isNew 是否是新增
     * @throws Exception
     */
    void addOrUpdateDate(OrderReserveTableMessage orderReserveTable, List<DiningArea> relativeList, boolean isNew) throws Exception;

    /**
     * Upserts each row by reserve number in a single transaction; links are not touched. The list
     * must not be null.
     */
    void addOrUpdateDateList(List<OrderReserveTableMessage> datas) throws Exception;

    /**
     * Upserts one row by reserve number; links are not touched.
     */
    void addOrUpdateDate(OrderReserveTableMessage orderReserveTable) throws Exception;

    List<OrderReserveTableMessage> findAllDataByStatus(final int status) throws Exception;

    /**2-已取消，3-已完成（已点餐） ,5-无效的
     */
    List<OrderReserveTableMessage> findInvalidDatas() throws Exception;


    /**
     * Returns only rows whose status is -1 through 6. Returns null on failure.
     */
    public  List<OrderReserveTableMessage> findAllData() ;

    /**
     * Returns the argument unchanged.
     */
    OrderReserveTableMessage saveOrderOuter(OrderReserveTableMessage orderReserveTable) throws Exception;
}
