/*
 * Binds the activity's title, buttons and grid from a root view, and routes cancel, commit and
 * back clicks to its click method through debouncing listeners. The one-argument constructor uses
 * the window's decor view as that root. unbind clears every field and listener set here, and it
 * can succeed only once.
 */
package com.ixdenex.setting.pay.shortcut;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class DefaultPayModelSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind clears it, and null afterwards marks the binding as cleared.
     */
    private DefaultPayModelSettingActivity target;

    private View btnCancelView;
    private View btnCommitView;
    /**
     * Back has no field on the activity, so this is the only reference unbind can use to remove
     * its listener.
     */
    private View llActivityBackView;

    @UiThread
    public DefaultPayModelSettingActivity_ViewBinding(DefaultPayModelSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefaultPayModelSettingActivity_ViewBinding(final DefaultPayModelSettingActivity target, View source) {
        this.target = target;

        // The required-view lookups throw when an id is missing from the layout, and the quoted
        // text names the field in that error. The ids come from two different R classes.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel' and method 'click'");
        target.btnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        // A debouncing listener guards against rapid repeat taps reaching click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_commit, "field 'btnCommit' and method 'click'");
        target.btnCommit = Utils.castView(view, com.ixdenex.tablet.R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.rvCashier = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rv_cashier, "field 'rvCashier'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'click'");
        llActivityBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DefaultPayModelSettingActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnCancel = null;
        target.btnCommit = null;
        target.rvCashier = null;

        // Listeners are removed so the views no longer hold callbacks into the activity.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        llActivityBackView.setOnClickListener(null);
        llActivityBackView = null;
    }
}
