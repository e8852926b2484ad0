package com.ixdenex.reserveapi;

import com.ixdenex.base.bean.HttpResult;

import calsavel.bean.OrderReserveTable;

import java.util.Date;
import java.util.List;

import rx.Observable;

public interface ICommonModel {
    /**
     * These are the orderType codes: 1 waiting to be seated, 2 valid, 3 recent records.
     */
    int RESERVE_TYPE_ONLINE = 1;
    int RESERVE_TYPE_VALIED = 2;
    int RESERVE_TYPE_HISTORY = 3;

    /**
     * 通用预约执行的Api:根据桌号和目前时间找出当前有效的预订或者新预订
     *
     * @param tableNo   桌号
     * @param orderType 订单类型：1等待上座2有效预订3最近预订记录
     * @param tableType 桌型
     * @param now       当前时间
     * @return Observable<HttpResult<List<OrderReserveTable>>> Observable
     */
    Observable<HttpResult<List<OrderReserveTable>>> findAllDatasByOrderType(String tableNo, Date now, String tableType, int orderType);
}
