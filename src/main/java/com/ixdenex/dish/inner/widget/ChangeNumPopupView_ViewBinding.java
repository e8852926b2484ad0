/*
 * Binds five views of a ChangeNumPopupView from an inflated layout and later releases them. The
 * constructor finds each view by id under the source view, checks its type and stores it in a
 * field of the target. unbind drops the target and nulls those fields. The ids come from three
 * different R classes, and a view missing from the layout makes the required lookup fail.
 */
package com.ixdenex.dish.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ChangeNumPopupView_ViewBinding implements Unbinder {
    private ChangeNumPopupView target;

    @UiThread
    public ChangeNumPopupView_ViewBinding(ChangeNumPopupView target, View source) {
        this.target = target;

        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.kvChange = Utils.findRequiredViewAsType(source, R.id.kv_change, "field 'kvChange'", KeyboardView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'btnConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNumPopupView target = this.target;
        // unbind may run only once: the first call clears this.target, so a second call finds null
        // and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRoot = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.kvChange = null;
        target.btnConfirm = null;
    }
}
