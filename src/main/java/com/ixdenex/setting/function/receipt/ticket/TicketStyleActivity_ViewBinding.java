/*
 * Attaches the activity's fields to views in its layout and routes clicks on seven views to
 * onViewClick. Each clickable view is kept in its own field so unbind can later detach its
 * listener and drop the references. It is meant to be built on the UI thread once the layout is
 * set, and unbound exactly once.
 */
package com.ixdenex.setting.function.receipt.ticket;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.ClearEditText;
import com.ixdenex.base.common.view.SlideGridView;
import com.ixdenex.yhz.dinner.R;

/**
 * 描 述：修改小票样式活动 UI 绑定类
 */
public class TicketStyleActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind and serves as the marker that bindings are already cleared.
     */
    private TicketStyleActivity target;

    private View rbSize4030View;
    private View llActivityBackView;
    private View rbReceiptQtView;
    private View rbReceiptHcView;
    private View rbReceiptZcView;
    private View rbSize58View;
    private View rbSize80View;
    private View tvQueryView;

    @UiThread
    public TicketStyleActivity_ViewBinding(TicketStyleActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketStyleActivity_ViewBinding(final TicketStyleActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This view is both a field and a click source, so it is looked up once, cast to
        // RadioButton, then given a listener; the description string goes into the exception
        // message if the view is missing.
        View view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_size_4030, "field 'rbSize3040' and method 'onViewClick'");
        target.rbSize3040 = Utils.castView(view, com.ixdenex.tablet.R.id.rb_size_4030, "field 'rbSize3040'", RadioButton.class);
        rbSize4030View = view;
        // The debouncing listener drops further clicks until the pending one has run, so a quick
        // double tap does not reach onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.etSearchName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_search_name, "field 'etSearchName'", ClearEditText.class);
        target.gvTicket = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.gv_ticket, "field 'gvTicket'", SlideGridView.class);

        // Click-only views are stored solely so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClick'");
        llActivityBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_receipt_qt, "method 'onViewClick'");
        rbReceiptQtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_receipt_hc, "method 'onViewClick'");
        rbReceiptHcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_receipt_zc, "method 'onViewClick'");
        rbReceiptZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_size_58, "method 'onViewClick'");
        rbSize58View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_size_80, "method 'onViewClick'");
        rbSize80View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_query, "method 'onViewClick'");
        tvQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TicketStyleActivity target = this.target;
        // A second call to unbind fails here rather than touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the field resets so any later call hits the check above.
        this.target = null;

        target.tvTitle = null;
        target.rbSize3040 = null;
        target.etSearchName = null;
        target.gvTicket = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the
        // activity.
        rbSize4030View.setOnClickListener(null);
        rbSize4030View = null;
        llActivityBackView.setOnClickListener(null);
        llActivityBackView = null;
        rbReceiptQtView.setOnClickListener(null);
        rbReceiptQtView = null;
        rbReceiptHcView.setOnClickListener(null);
        rbReceiptHcView = null;
        rbReceiptZcView.setOnClickListener(null);
        rbReceiptZcView = null;
        rbSize58View.setOnClickListener(null);
        rbSize58View = null;
        rbSize80View.setOnClickListener(null);
        rbSize80View = null;
        tvQueryView.setOnClickListener(null);
        tvQueryView = null;
    }
}
