/*
 * Base activity that fixes the start-up order. onCreate stores the activity as both mContext and
 * mActivity, sets the layout that setLayoutId returns, and then calls initEvent before updateView,
 * so listeners are attached before the views are filled.
 */
package com.ixdenex.kotlin.framework;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the Kotlin screens: sets the layout that setLayoutId names, then initEvent wires the
 * views and updateView fills them.
 */
public abstract class KtBaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(setLayoutId());
        initEvent();
        updateView();
    }

    /**
     * The views these screens look up are part of their own layouts, so the lookup is declared
     * non-null for the Kotlin callers.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        return super.findViewById(id);
    }

    /**
     * Read once, inside onCreate, before either of the other two hooks runs.
     */
    protected abstract int setLayoutId();

    protected abstract void initEvent();

    protected abstract void updateView();
}
