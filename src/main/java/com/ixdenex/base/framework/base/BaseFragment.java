/*
 * Gives each fragment the same view start-up as BaseActivity: inflate the setLayoutId layout, bind
 * it to this fragment with ButterKnife, then call updateView. The context and the activity are
 * cached when the fragment is attached. The binding and the requests live only as long as the
 * view, since a fragment can outlive its view and create a new one later.
 */
package com.ixdenex.base.framework.base;

import android.app.Activity;
import android.content.Context;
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
 * Base of the fragments: inflates the layout that setLayoutId names, binds its views with Butter
 * Knife and then lets the fragment fill them in updateView. Requests added with addSubscription
 * are cancelled when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    protected View rootView;
    private Unbinder mUnbinder;
    private final SubscriptionHolder subscriptions = new SubscriptionHolder();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host activity is already set once super.onAttach has run.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(setLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Runs every time the view is created, for example again on return from the back stack, so
        // it cannot assume a fresh fragment.
        updateView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Requests are cleared together with the view rather than the fragment, matching the
        // binding released below.
        unSubscribe();
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so that a repeated destroy skips the unbind and the next onCreateView makes a
            // fresh binding.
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
