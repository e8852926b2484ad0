/*
 * Gives ActionService subclasses one place to start Rx requests. Each observable is composed with
 * SwitchSchedulers and subscribed, and its Subscription is kept in one shared
 * CompositeSubscription.
 */
package com.ixdenex.jurisdiction;

import com.ixdenex.base.action.service.ActionService;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 带 Rx 订阅管理的操作服务：网络请求经 SwitchSchedulers 切换线程后订阅，订阅统一保存以便取消
 */
public class RxActionService extends ActionService {

    private CompositeSubscription mCompositeSubscription;

    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        // Created lazily on the first request, so a service that never subscribes holds none.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.compose(new SwitchSchedulers<T>())
                .subscribe(subscriber));
    }
}
