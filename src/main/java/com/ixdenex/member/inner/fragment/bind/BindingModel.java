/*
 * Model for card binding that passes each request map unchanged to the MemberService API obtained
 * from ServiceFactory and returns its observable.
 */
package com.ixdenex.member.inner.fragment.bind;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.memberapi.bean.MemberInfoEty;

import java.util.Map;

import rx.Observable;

public class BindingModel implements BindingContact.IModel {
    @Override
    public Observable<String> doBindingUserToPhysical(Map<String, String> map) {
        return ServiceFactory.findApiService(MemberService.class).doBindingUserToPhysical(map);
    }

    @Override
    public Observable<MemberInfoEty> getUserAllInfo2(Map<String, Object> map) {
        // The member-info lookup goes to the by-phone endpoint, so the map must carry the mobile
        // number.
        return ServiceFactory.findApiService(MemberService.class).getInfoByPhone(map);
    }
}
