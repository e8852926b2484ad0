package com.ixdenex.reserveapi;

import android.support.v4.app.Fragment;

import com.ixdenex.base.bean.HttpResult;

import calsavel.bean.OrderReserveTable;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Reservation features offered to other modules. findValidDatas takes the same orderType codes as
 * ICommonModel (1, 2, 3), plus the store to query.
 */
public interface ReserveOutService {
    /**
     * 获取预约信息对应的UI Fragment,这里的目的是方便不能知道Class的时候，可以找到该Class
     *
     * @return Fragment
     */
    Class<? extends Fragment> getReserveFragCla();

    /**
     * 获取预约信息的主UI Fragment
     *
     * @return Fragment
     */
    Fragment getMainFragment();

    /**
     * 联网的通用预约执行的Api:根据桌号和目前时间找出当前有效的预订或者新预订
     *
     * @param tableNo   桌号
     * @param date      目前时间
     * @param tableType 桌型
     * @param orderType 订单类型：1等待上座2有效预订3最近预订记录
     * @param storeId   storeId
     * @return Observable<HttpResult<List<OrderReserveTable>>>
     */
    Observable<HttpResult<List<OrderReserveTable>>> findValidDatas(String tableNo, Date date, String tableType, int orderType, String storeId);
}
