/*
 * Wraps the member-registration endpoints of MemberService for the register screen's model layer.
 * Each method gets the API proxy from ServiceFactory, passes the caller's map through unchanged
 * and returns the Observable. Nothing here subscribes, so the caller chooses threads and handles
 * results and errors. No state is kept, so the methods can be called in any order.
 */
package com.ixdenex.member.inner.fragment.register.model;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.memberapi.bean.GetCode;
import com.ixdenex.memberapi.bean.GetRegisterResult;
import com.ixdenex.memberapi.bean.MemberInfoEty;

import java.util.Map;

import rx.Observable;

/**
 * @discription 注册
 */
public class MemberRegisterModel {

    /**
     * 获取验证码
     * @param params
     * @return
     */
    public Observable<GetCode> getRegisterCode(Map<String, Object> params) {
        Observable<GetCode> objectObservable = ServiceFactory.findApiService(MemberService.class).getRegisterCode(params);
        return objectObservable;
    }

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
    public Observable<String> getInfoByUid(Map<String, Object> params) {
        // Uses the same getUserInfoByUid2 endpoint as getUserInfoByUid below, so both methods give
        // the same kind of stream for the same map. The raw response arrives as a String for the
        // caller to parse.
        Observable<String> objectObservable = ServiceFactory.findApiService(MemberService.class).getUserInfoByUid2(params);
        return objectObservable;
    }


    /**
     * 绑定用户
     * @param params
     * @return
     */
    public Observable<String> bindUserToPhysicalCard(Map<String, String> params) {
        // Unlike the lookup methods, the binding and registering calls take a map of String
        // values, so callers must turn numbers into text before putting them in.
        Observable<String> objectObservable = ServiceFactory.findApiService(MemberService.class).doBindingUserToPhysical(params);
        return objectObservable;
    }

    /**
     * 注册实体卡会员
     * @param params
     * @return
     */
    public Observable<String> registerByPhysicalCard(Map<String, String> params) {
        Observable<String> objectObservable = ServiceFactory.findApiService(MemberService.class).registerByPhysicalCard(params);
        return objectObservable;
    }

    /**
     * 通过uid获取用户信息
     * @param params
     * @return
     */
    public Observable<String> getUserInfoByUid(Map<String, Object> params) {
        Observable<String> objectObservable = ServiceFactory.findApiService(MemberService.class).getUserInfoByUid2(params);
        return objectObservable;
    }

    /**
     * 注册
     *
     * @param params
     * @return
     */
    public Observable<GetRegisterResult> userRegister(Map<String, String> params) {
        Observable<GetRegisterResult> objectObservable = ServiceFactory.findApiService(MemberService.class).userRegister(params);
        return objectObservable;
    }
}
