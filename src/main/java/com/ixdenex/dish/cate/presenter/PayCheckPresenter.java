/*
 * Sends member-payment requests and payment-status lookups through the member API, and reports
 * each outcome to the view through the same onLoadCheckResult callback. A null result means no
 * usable result. Both methods pass their request to the shared SubscriptionManager, and the
 * RxSubscriber callbacks update the view. The completion callback also dismisses the loading
 * indicator.
 */
package com.ixdenex.dish.cate.presenter;

import com.ixdenex.base.bean.MemberPayCheckEty;
import com.ixdenex.base.bean.MemberPayResultEty;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.dish.cate.utils.ObjConvertUtil;
import com.ixdenex.dish.cate.view.IPayCheckView;
import com.ixdenex.memberapi.MemberService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PayCheckPresenter {

    private IPayCheckView payCheckView;

    public PayCheckPresenter(IPayCheckView payCheckView) {
        this.payCheckView = payCheckView;
    }

    /**
     * outNumber is sent as the orderId of the consume record to look up.
     */
    public void checkMemberPay(String outNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", outNumber);
        Observable observable = ServiceFactory.findApiService(MemberService.class).queryConsumeByOrderId(map);
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<MemberPayCheckEty>() {
            @Override
            protected void onSuccess(MemberPayCheckEty memberPayCheckEty) {
                if (null != memberPayCheckEty) {
                    // The lookup entity is converted into the payment-result type, so the view
                    // gets the same type from this lookup and from memberPay.
                    MemberPayResultEty memberPayResultEty = ObjConvertUtil.memberPayCheckToResult(memberPayCheckEty);
                    payCheckView.onLoadCheckResult(memberPayResultEty);
                } else {
                    // An empty response is reported the same way as a failure: the view gets null.
                    payCheckView.onLoadCheckResult(null);
                }
            }

            @Override
            protected void onFailure(String message) {
                payCheckView.onLoadCheckResult(null);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                payCheckView.dismissLoading();
            }
        });
    }

    /**
     * 会员支付接口
     */
    public void memberPay(Map<String, Object> params) {
        // With null params no request is made and no view callback fires, so this method does not
        // dismiss any loading shown by the caller.
        if (null == params) {
            return;
        }
        // The caller's map is changed in place: invokeSource is added to it before it is sent.
        params.put("invokeSource", 1301);
        Observable observable = ServiceFactory.findApiService(MemberService.class).getHttpMemberPay(params);
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<MemberPayResultEty>() {
            @Override
            protected void onSuccess(MemberPayResultEty memberPayResultEty) {
                payCheckView.onLoadCheckResult(memberPayResultEty);
            }

            @Override
            protected void onFailure(String message) {
                payCheckView.onLoadCheckResult(null);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                payCheckView.dismissLoading();
            }
        });
    }
}
