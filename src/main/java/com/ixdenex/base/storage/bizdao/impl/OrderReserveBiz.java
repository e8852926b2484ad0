package com.ixdenex.base.storage.bizdao.impl;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.RelativeReserveTable;

import java.util.Date;
import java.util.List;

/**
 * Reservation storage: orders plus their links to dining tables, stored as RelativeReserveTable
 * rows keyed by reserve number.
 */
public interface OrderReserveBiz {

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
     * Replaces every link row and every status-1 order with the given list, all in one
     * transaction.
     */
    void handlerValidRelateiveTableDatas(List<OrderReserveTable> datalist) throws Exception;

    /**
     * 添加一个新的预定信息
     *
     * @param orderReserveTable
     * @param relativeList 如果relativeList 为null,则不需要连接表
     * @throws Exception
     */
    void addNewReserve(OrderReserveTable orderReserveTable, List<DiningArea> relativeList) throws Exception;

    /**
     * 更新一个预定信息
     *
     * @param orderReserveTable
     * @param relativeList 如果relativeList 为null,则不需要连接表
     * @throws Exception
     */
    void updateReserve(OrderReserveTable orderReserveTable, List<DiningArea> relativeList) throws Exception;

    /**
     * Returns null instead of throwing when the query fails.
     */
    List<OrderReserveTable> findAllDataByStatus(final int status) throws Exception;

    /**2-已取消，3-已完成（已点餐） ,5-无效的
     */
    List<OrderReserveTable> findInvalidDatas() throws Exception;


    /**
     * Returns the argument unchanged; nothing is stored.
     */
    OrderReserveTable saveOrderOuter(OrderReserveTable orderReserveTable) throws Exception;
}
