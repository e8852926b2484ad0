/*
 * Fragment counterpart of the screen base, driven by the user-visible hint. The presenter lives
 * from the first onCreateView to onDestroy, so it outlives the view. Bound views and requests live
 * only as long as the view does. The private flag shown ties onResume and setUserVisibleHint
 * together so that firstShow runs once per fragment instance.
 */
package com.ixdenex.base.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.framework.rx.SubscriptionHolder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Fragment with a presenter: inflates the layout that setLayoutId names and binds its views with
 * Butter Knife, attaches the presenter from createPresenter to this fragment (once), then runs
 * initView2 with the root view and initView.
 * <p>
 * Each time the fragment is shown to the user (its visible hint turns true while it is on screen,
 * or it resumes the first time while visible) lazyLoadData refreshes it; the first of these also
 * runs firstShow. Requests added with addSubscription are cancelled when the view is destroyed,
 * and the presenter is detached when the fragment is destroyed.
 */
public abstract class MVPFragment<V, P extends MVPPresenter> extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected P presenter;
    protected View rootView;
    private Unbinder mUnbinder;
    private boolean shown;
    private final SubscriptionHolder subscriptions = new SubscriptionHolder();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses can use the context before the view exists; mActivity is whatever
        // getActivity returns at attach time.
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Created only when none exists, so a view rebuilt after onDestroyView keeps the same
        // presenter instead of attaching a second one.
        if (presenter == null) {
            presenter = (P) createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        initView2(rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a fragment that is already visible when it first resumes, because its hint was
        // set before isVisible could be true; later resumes do not reload once shown is true.
        if (!shown && getUserVisibleHint()) {
            showToUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible stays false until the fragment is added with its view attached, so a hint set
        // earlier is left for onResume to act on.
        if (isVisibleToUser && isVisible()) {
            showToUser();
        }
    }

    private void showToUser() {
        // shown is never reset, so firstShow runs once per instance even across view rebuilds,
        // while lazyLoadData runs on every showing.
        if (!shown) {
            shown = true;
            firstShow();
        }
        lazyLoadData();
    }

    @Override
    public void onDestroyView() {
        // Requests end with the view so their results never reach views that Butter Knife is about
        // to unbind.
        unSubscribe();
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * The presenter of this fragment, or null when it has none.
     */
    protected abstract MVPPresenter createPresenter();

    /**
     * Sets up views that are looked up from the root view rather than bound.
     */
    public void startActivity(Context context, Class<?> cls) {
        // Starts cls from the given context rather than from this fragment, so the caller chooses
        // which context launches it.
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Empty hook that receives the inflated root view; it is called just before initView.
     */
    protected void initView2(View rootView) {
    }

    /**
     * Runs the first time the fragment is shown to the user.
     */
    public void firstShow() {
    }

    /**
     * Refreshes the fragment each time it is shown to the user.
     */
    protected void lazyLoadData() {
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

    protected abstract void initView();
}
