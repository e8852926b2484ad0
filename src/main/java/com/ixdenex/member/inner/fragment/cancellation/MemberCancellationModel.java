/*
 * Model for cancellation that passes the request map unchanged to the MemberService logout
 * endpoint from ServiceFactory and returns its observable.
 */
package com.ixdenex.member.inner.fragment.cancellation;

import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.memberapi.MemberService;

import java.util.Map;

import rx.Observable;

public class MemberCancellationModel implements CancellationContact.IModel {
    @Override
    public Observable<String> logoutMember(Map<String, String> map) {
        return ServiceFactory.findApiService(MemberService.class).logoutMember(map);
    }
}
