/*
 * Provides two cart network calls, creating a main order and querying menu goods, each returned as
 * an rx Observable for the caller.
 */
package com.ixdenex.dish.inner.model;

import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.statistics.QueryDealMenuGoodsListBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.TakeoutApi;
import com.ixdenex.base.net.httpapi.ViceMachineService;

import java.util.Map;

import rx.Observable;

public class DishCartModel {

    /**
     * 向服务器请求订单
     */
    public Observable<NanoHttpdCreateOrderParams> doCreateOrderMain(Map<String,Object> data){
        // Order fields travel as a loose map, so keys are not checked here.
        return ServiceFactory.findApiService(ViceMachineService.class).doCreateOrderMain(data);
    }

    /**
     * 查询菜单商品
     */
    public Observable<QueryDealMenuGoodsListBean> queryDealMenuGoods(String dealId, String menuId){
        // Uses TakeoutApi, keyed by deal id and menu id.
        return ServiceFactory.findApiService(TakeoutApi.class).queryDealMenuGoodsList(dealId, menuId);
    }
}
