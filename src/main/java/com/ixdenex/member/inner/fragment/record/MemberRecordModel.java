/*
 * Wraps two remote calls as RxJava Observables: fetching recharge records for a parameter map, and
 * sending an electronic recharge refund request body. Each call looks up its API service through
 * ServiceFactory.
 */
package com.ixdenex.member.inner.fragment.record;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.member.bean.RechargeRecordBean;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.memberapi.MemberShopperService;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MemberRecordModel {
    public Observable<List<RechargeRecordBean>> getMemberRecord(Map<String, Object> params){
        return ServiceFactory.findApiService(MemberService.class).getMemberRecord(params);
    }
    /**
     * The refund response arrives as a plain string.
     */
    public Observable<String> elecMemberRecordRefund(RequestBody body){
        return ServiceFactory.findApiService(MemberShopperService.class).elecRechargeRefund(body);
    }
}
