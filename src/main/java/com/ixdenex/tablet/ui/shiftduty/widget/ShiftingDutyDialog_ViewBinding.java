/*
 * Binds the dialog's title, close and back views from the inflated layout and routes clicks on
 * close and back to the dialog's onClick. The constructor looks up each required view, casts it to
 * its field type and attaches a debouncing listener. unbind reverses this and can run only once.
 */
package com.ixdenex.tablet.ui.shiftduty.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class ShiftingDutyDialog_ViewBinding implements Unbinder {
    private ShiftingDutyDialog target;

    private View view7f090205;
    private View view7f09009b;

    @UiThread
    public ShiftingDutyDialog_ViewBinding(ShiftingDutyDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(view, com.ixdenex.tablet.R.id.close, "field 'close'", ViewGroup.class);
        // The view is kept so that unbind can detach its listener later.
        view7f090205 = view;
        // The debouncing listener ignores rapid repeat clicks before it calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, com.ixdenex.tablet.R.id.back, "field 'back'", FrameLayout.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShiftingDutyDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.close = null;
        target.back = null;

        // The listeners are removed so the views keep no reference back to the dialog.
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
    }
}
