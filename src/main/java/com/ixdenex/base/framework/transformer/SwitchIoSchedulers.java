/*
 * Passed to compose. The subscription and every notification both run on io threads, so callbacks
 * must not touch views.
 */
package com.ixdenex.base.framework.transformer;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Does the work and delivers the results on the io scheduler, for requests with no screen to
 * update.
 */
public class SwitchIoSchedulers<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
