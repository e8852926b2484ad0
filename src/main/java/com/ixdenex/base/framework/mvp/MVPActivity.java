/*
 * Base for presenter-driven screens, whose onCreate and onDestroy fix the setup and teardown order
 * that subclasses rely on. Subclasses supply only the layout id, the presenter and initView.
 * Requests started through addSubscription share one SubscriptionHolder and are cancelled
 * together.
 */
package com.ixdenex.base.framework.mvp;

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
 * Screen with a presenter: sets the layout that setLayoutId names and binds its views with Butter
 * Knife, runs initView, then attaches the presenter from createPresenter to this screen (its
 * initData reads what initView set up). When
 * the screen is destroyed its requests are cancelled and the presenter is detached.
 */
public abstract class MVPActivity<V, P extends MVPPresenter> extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    protected P presenter;
    private Unbinder mUnbinder;
    private final SubscriptionHolder subscriptions = new SubscriptionHolder();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The content view has to be set before binding, or Butter Knife finds no views to bind.
        setContentView(setLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // Created before initView so initView can already use the presenter field; attaching waits
        // until initView has run.
        presenter = (P) createPresenter();
        initView();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before the presenter is detached, so no result reaches a
        // presenter that has lost its view.
        unSubscribe();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
        // Unbinding last lets the presenter's detach and the superclass teardown still see the
        // bound views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * The presenter of this screen, or null when it has none.
     */
    protected abstract MVPPresenter createPresenter();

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

    protected abstract void initView();
}
