/*
 * Contract for cancelling a membership: refund starts the cancellation, the model returns the
 * logout request, and the view refreshes and shows a result dialog.
 */
package com.ixdenex.member.inner.fragment.cancellation;

import java.util.Map;

import rx.Observable;

public interface CancellationContact {
    public interface IModel {
        Observable<String> logoutMember(Map<String,String> map);
    }
    public interface IView{
        void viewChange1();
        void showMessageDialog(boolean isSuccess, String resultMsg, String title);

    }
    public interface IPresenter{
        void refund(String msgCode, String uid, String onlyRefundBlance);
    }

}
