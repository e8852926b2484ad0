/*
 * Contract for binding a member to a physical card: the presenter receives the card details, the
 * model returns the request observables, and the view supplies the phone number and is refreshed
 * afterward.
 */
package com.ixdenex.member.inner.fragment.bind;

import com.ixdenex.memberapi.bean.MemberInfoEty;

import java.util.Map;

import rx.Observable;

public interface BindingContact {
    public interface IModel{
        Observable<String> doBindingUserToPhysical(Map<String,String> map);
        Observable<MemberInfoEty> getUserAllInfo2(Map<String,Object> map);
    }
    public interface IView{
        String getPhone();
        void viewChange();
    }
    public interface IPresenter{
        void doBindingUserToPhysical(String uid, String barCode, String cardId, String discount, String cardCode);
    }

}
