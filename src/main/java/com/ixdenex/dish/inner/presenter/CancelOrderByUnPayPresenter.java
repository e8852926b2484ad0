/*
 * Asks the model to cancel an unpaid order for the current shopper and reports the outcome. A
 * successful HttpResult calls view.cancelOrderSuccess, an unsuccessful one toasts the server's
 * message, a transport failure toasts the error text, and a null result does nothing.
 */
package com.ixdenex.dish.inner.presenter;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.dish.inner.model.CancelOrderByUnPayModel;
import com.ixdenex.dish.inner.view.ICancelOrderView;
import com.ixdenex.tablet.BaseApp;

public class CancelOrderByUnPayPresenter extends MVPPresenter<ICancelOrderView, CancelOrderByUnPayModel> {
    @Override
    protected void initData() {
    }

    @Override
    protected CancelOrderByUnPayModel createModel() {
        return new CancelOrderByUnPayModel();
    }

    /**
     * The shopper id is read from BaseApp's shopper detail at call time, so that detail has to be
     * available before cancelling.
     */
    public void cancelOrderByUnPay(String orderno) {
        addSubscription(model.cacelOrderForUnPay(BaseApp.getInstance().getShopperDetail().getShopper_id(), orderno), new RxSubscriber<HttpResult>() {
            @Override
            protected void onSuccess(HttpResult httpResult) {
                if (httpResult != null && httpResult.isSuccess()) {
                    view.cancelOrderSuccess();
                } else if (httpResult != null && !httpResult.isSuccess()) {
                    ToastUtil.showShort(httpResult.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
