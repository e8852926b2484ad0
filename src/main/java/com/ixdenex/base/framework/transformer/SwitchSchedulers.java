/*
 * Used by SubscriptionHolder for every screen request. Subscribers may therefore update views
 * directly while the upstream work stays on io threads.
 */
package com.ixdenex.base.framework.transformer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Does the work on the io scheduler and delivers the results on the main thread.
 */
public class SwitchSchedulers<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
