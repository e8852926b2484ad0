/*
 * Fetches the reverse-checkout password for the current shopper and hands it to the view. The
 * request is subscribed on the io scheduler and its result is observed on the Android main thread,
 * so onLoadPwd always runs on the UI thread. Both outcomes report through the same onLoadPwd
 * callback: success passes the "data" string from the JSON reply, and failure passes an empty
 * string.
 */
package com.ixdenex.order.inner.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.order.inner.view.IReverseCheckoutView;
import com.ixdenex.tablet.BaseApp;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 反结账相关操作
 */
public class ReverseCheckoutPresenter {

    private Context context;
    private IReverseCheckoutView reverseCheckoutView;

    public ReverseCheckoutPresenter(Context context, IReverseCheckoutView reverseCheckoutView) {
        this.context = context;
        this.reverseCheckoutView = reverseCheckoutView;
    }

    /**
     * 获取反结账密码
     */
    public void getRefundPassword() {
        // The shopper id is read from the app-wide shopper detail each time this is called, not at
        // construction, so it follows whichever shopper is current.
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        ServiceFactory.findApiService(SyncApiService.class)
                .getRefundPassword(shopperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String value) {
                        // The reply body is parsed as a JSON object; if it has no "data" key,
                        // getString yields null, and that null is passed to the view.
                        String pwd = JSON.parseObject(value).getString("data");
                        reverseCheckoutView.onLoadPwd(pwd);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // An empty string stands for "no password" on failure, so the view
                        // receives no separate error callback.
                        reverseCheckoutView.onLoadPwd("");
                    }
                });
    }
}
