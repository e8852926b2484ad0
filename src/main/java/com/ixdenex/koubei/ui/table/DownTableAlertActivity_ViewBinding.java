/*
 * Finds the dialog's title, close icon, message and three buttons in the activity's view and
 * assigns them to its fields. The close icon and the three buttons each get a debouncing click
 * listener that forwards to onViewClicked. unbind nulls the fields, removes those four listeners,
 * and drops the views kept for that purpose. A second call to unbind throws IllegalStateException.
 */
package com.ixdenex.koubei.ui.table;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class DownTableAlertActivity_ViewBinding implements Unbinder {
    private DownTableAlertActivity target;

    /**
     * These views are kept only so unbind can remove the click listener set on each one.
     */
    private View ivCloseView;
    private View btnNotDownView;
    private View btnChangeView;
    private View btnDownView;

    @UiThread
    public DownTableAlertActivity_ViewBinding(DownTableAlertActivity target) {
        // Without an explicit root, lookups start at the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownTableAlertActivity_ViewBinding(final DownTableAlertActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView plus castView is used where the view also gets a listener, because the
        // untyped view is kept for unbind.
        view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores a click that comes right after another bound click,
        // before its reset has been posted back on the main thread, so a double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Ids come from both the tablet and base R classes; each must exist in the activity's
        // layout, or construction throws.
        target.tvMessage = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_not_down, "field 'btnNotDown' and method 'onViewClicked'");
        target.btnNotDown = Utils.castView(view, com.ixdenex.tablet.R.id.btn_not_down, "field 'btnNotDown'", Button.class);
        btnNotDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
        target.btnChange = Utils.castView(view, com.ixdenex.tablet.R.id.btn_change, "field 'btnChange'", Button.class);
        btnChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = Utils.castView(view, com.ixdenex.tablet.R.id.btn_down, "field 'btnDown'", Button.class);
        btnDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownTableAlertActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.tvMessage = null;
        target.btnNotDown = null;
        target.btnChange = null;
        target.btnDown = null;

        // Listeners are removed before the views are dropped, so the views no longer call into the
        // unbound activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnNotDownView.setOnClickListener(null);
        btnNotDownView = null;
        btnChangeView.setOnClickListener(null);
        btnChangeView = null;
        btnDownView.setOnClickListener(null);
        btnDownView = null;
    }
}
