/*
 * Runs a fixed start-up order for every screen: set the content view from setLayoutId, bind the
 * views with ButterKnife, then call updateView. mContext and mActivity both point to the activity
 * itself. Requests are kept in a SubscriptionHolder, which onDestroy clears before the views are
 * unbound.
 */
package com.ixdenex.base.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixdenex.base.framework.rx.SubscriptionHolder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Base of the screens: sets the layout that setLayoutId names, binds its views with Butter Knife
 * and then lets the screen fill them in updateView. Requests added with addSubscription are
 * cancelled when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private final SubscriptionHolder subscriptions = new SubscriptionHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // This must come before binding, since ButterKnife looks the views up in this content.
        setContentView(setLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // Runs once per creation, after binding, so the bound fields are already set here.
        updateView();
    }

    @Override
    protected void onDestroy() {
        // Requests are cleared first, before the unbind below, while the views they may update
        // still exist.
        unSubscribe();
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable, subscriber);
    }

    protected <T> void addSubscription(Observable<T> observable, Action1<T> onNext) {
        subscriptions.add(observable, onNext);
    }

    protected void unSubscribe() {
        subscriptions.clear();
    }

    protected abstract int setLayoutId();

    protected abstract void updateView();
}
