/*
 * Model layer for the member main screen. Each method gets an API proxy from ServiceFactory,
 * forwards its arguments and returns the Observable without subscribing, and it holds no state.
 */
package com.ixdenex.member.inner.http.model;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.memberapi.bean.MemberInfoEty;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * @description model层
 */
public class MemberMainModel {
    /**
     * 通过手机号获取用户信息
     * @param params
     * @return
     */
    public Observable<MemberInfoEty> getInfoByPhone(Map<String, Object> params) {
        Observable<MemberInfoEty> objectObservable = ServiceFactory.findApiService(MemberService.class).getInfoByPhone(params);
        return objectObservable;
    }

    /**
     * 通过uid获取用户信息
     * @param params
     * @return
     */
    public Observable<String> getUserInfoByUid(Map<String, Object> params) {
        // The uid lookup returns the raw response text, which the caller must parse.
        Observable<String> objectObservable = ServiceFactory.findApiService(MemberService.class).getUserInfoByUid2(params);
        return objectObservable;
    }


    /**
     * 查询营销活动
     * @param params
     * @param body
     * @return
     */
    public Observable<String> queryCamps(RequestBody params, Map<String,String> body) {
        // The RequestBody goes first and the string map second.
        // MemberMainPresenter.queryVoucherListByUser uses the same order, with the body holding
        // the JSON payload and the map holding extra fields.
        Observable<String> objectObservable = ServiceFactory.findApiService(MarketingService.class).queryCamps(params,body);
        return objectObservable;
    }
}
