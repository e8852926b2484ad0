/*
 * Forwards a queryCamps call, with its request body and parameter map, to the MarketingService
 * instance from ServiceFactory and returns that service's Observable unchanged.
 */
package com.ixdenex.member.inner.fragment.recharge.model;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.memberapi.MarketingService;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MemberRechargeModel {
    public Observable<String> queryCamps(final RequestBody body, final Map<String, String> params) {
        return ServiceFactory.findApiService(MarketingService.class).queryCamps(body, params);
    }
}
