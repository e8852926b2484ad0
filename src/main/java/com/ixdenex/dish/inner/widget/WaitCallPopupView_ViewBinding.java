/*
 * Links the six WaitCallPopupView fields to views found by id in a source view, and clears them
 * again on unbind.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class WaitCallPopupView_ViewBinding implements Unbinder {
    private WaitCallPopupView target;

    @UiThread
    public WaitCallPopupView_ViewBinding(WaitCallPopupView target, View source) {
        this.target = target;

        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        // The close icon's id comes from the base module's R, unlike the other ids.
        target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvSingleWaitCall = Utils.findRequiredViewAsType(source, R.id.tv_single_wait_call, "field 'tvSingleWaitCall'", TextView.class);
        target.ivSingleWaitCall = Utils.findRequiredViewAsType(source, R.id.iv_single_wait_call, "field 'ivSingleWaitCall'", ImageView.class);
        target.tvWholeWaitCall = Utils.findRequiredViewAsType(source, R.id.tv_whole_wait_call, "field 'tvWholeWaitCall'", TextView.class);
        target.ivWholeWaitCall = Utils.findRequiredViewAsType(source, R.id.iv_whole_wait_call, "field 'ivWholeWaitCall'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitCallPopupView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.ivClose = null;
        target.tvSingleWaitCall = null;
        target.ivSingleWaitCall = null;
        target.tvWholeWaitCall = null;
        target.ivWholeWaitCall = null;
    }
}
