/*
 * Exposes the reserve screen and its order query to other modules through ReserveOutService.
 * getMainFragment returns a new ReserveFragment on each call, while getReserveFragCla hands out
 * only the class so callers can create it themselves. findValidDatas forwards straight to the
 * static ReserveCommonModel.findValidDatas, which builds the request.
 */
package com.ixdenex.reserve.impl;

import android.support.v4.app.Fragment;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.reserve.ReserveFragment;
import com.ixdenex.reserve.inner.ReserveCommonModel;
import com.ixdenex.reserveapi.ReserveOutService;

import calsavel.bean.OrderReserveTable;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Description :实现获取预订页面的fragment提供给外面使用
 * - [订单]Fragment
 */
public class ReserveOutServiceImpl implements ReserveOutService {
    @Override
    public Fragment getMainFragment() {
        return new ReserveFragment();
    }

    @Override
    public Class<? extends Fragment> getReserveFragCla() {
        return ReserveFragment.class;
    }

    @Override
    public Observable<HttpResult<List<OrderReserveTable>>> findValidDatas(String queryNum, Date date, String tableType, int orderType, String shopId) {
        // The caller supplies shopId here, unlike ReserveCommonModel.findAllDatasByOrderType,
        // which reads it from the stored login message.
        return ReserveCommonModel.findValidDatas(queryNum,date,tableType,orderType,shopId);
    }
}
