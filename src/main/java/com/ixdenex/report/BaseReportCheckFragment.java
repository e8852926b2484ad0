/*
 * Base for report pages that ties a layout, ButterKnife bindings, an MVP presenter and RxJava
 * subscriptions to the fragment lifecycle. onCreateView inflates the subclass layout, binds the
 * views, creates the presenter, runs initView2 and then initView, and only after that attaches the
 * presenter. onDestroyView closes the loading dialog, drops the subscriptions, detaches the
 * presenter and unbinds the views. Subclasses supply the layout, the presenter, initView and
 * print.
 */
package com.ixdenex.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseReportCheckFragment<V, P extends MVPPresenter> extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;
    protected P presenter;
    protected Dialog loadingDialog;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void startActivity(Context mContext, Class<?> activity) {
        mContext.startActivity(new Intent(mContext, activity));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(setLayoutId(), container, false);
        // Binding comes before initView so the bound fields are already set when it runs.
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        initView2(rootView);
        initView();
        // createPresenter may return null; the presenter is attached after initView, so initView
        // code should not count on an attached view.
        if (presenter != null) {
            presenter.attachView(this);
        }

        return rootView;
    }

    protected void initView2(View rootView) {
    }

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        unSubscribe();
        //解除绑定
        if (presenter != null) {
            presenter.detachView();
            // Nulled so later calls in this fragment find no presenter instead of a detached one.
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int setLayoutId();

    protected abstract P createPresenter();

    /**
     * 添加订阅者订阅
     */
    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        // Each observable runs through SwitchSchedulers before subscribing, and the subscription
        // is kept so unSubscribe can end it along with the view.
        mCompositeSubscription.add(observable.compose(new SwitchSchedulers<T>()).subscribe(subscriber));
    }

    /**
     * 取消订阅者的订阅
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            // clear, unlike unsubscribe, leaves the composite usable, so subscriptions added after
            // the view is recreated still run.
            mCompositeSubscription.clear();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //刷新页面
    protected void lazyLoadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when the fragment becomes the visible page and is already showing, as when a
        // pager swipes to it.
        if (isVisibleToUser && this.isVisible()) {
            lazyLoadData();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Nested fragments start the activity through their parent so that the parent fragment
        // receives the result.
        Fragment supportFragment = getParentFragment();
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void creditUnitRemember(boolean closeCreditAmount) {
    }

    public void checkWithOrderSource(boolean isCheckout) {

    }

    public void showDetail() {

    }

    //打印
    public abstract void print();
}
