/*
 * Wraps one view as an OnSubscribe source: the constructor sets its click listener, and each click
 * goes as onNext to the subscriber most recently passed to call, if any.
 */
package com.ixdenex.base.model;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

public class RxViewModel implements Observable.OnSubscribe<View> {
    private Subscriber mSubscriber;
    public RxViewModel (View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSubscriber != null) {
                    mSubscriber.onNext(v);
                }
            }
        });
    }


    @Override
    public void call(Subscriber<? super View> subscriber) {

        mSubscriber = subscriber;
    }
}
