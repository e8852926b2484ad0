/*
 * Owned by one screen. Each add composes SwitchSchedulers, subscribes at once and stores the
 * subscription in one CompositeSubscription, which is made on first use.
 */
package com.ixdenex.base.framework.rx;

import com.ixdenex.base.framework.transformer.SwitchSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The requests of one screen: each runs on the io scheduler and reports on the main thread, and
 * clear cancels the ones still running (the screens call it when they close).
 */
public class SubscriptionHolder {

    private CompositeSubscription compositeSubscription;

    private CompositeSubscription get() {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        return compositeSubscription;
    }

    public <T> void add(Observable<T> observable, Subscriber<T> subscriber) {
        get().add(observable.compose(new SwitchSchedulers<T>()).subscribe(subscriber));
    }

    public <T> void add(Observable<T> observable, Action1<T> onNext) {
        get().add(observable.compose(new SwitchSchedulers<T>()).subscribe(onNext, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }

    public void clear() {
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            // clear unsubscribes the held subscriptions but keeps the composite open, so a
            // fragment can add requests again after its view is rebuilt; unsubscribe would cancel
            // every later add at once.
            compositeSubscription.clear();
        }
    }
}
