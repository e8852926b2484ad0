/*
 * Connects a PreferentialAmountTipsDialog to its inflated layout: the constructor looks up the
 * tips text and the admit button, stores them in the dialog's fields, and sends clicks on the
 * admit button and the close icon to the dialog's onClick. unbind undoes all of this by clearing
 * the fields and detaching both listeners. The constructor needs the layout to be inflated
 * already, and unbind may run only once.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PreferentialAmountTipsDialog_ViewBinding implements Unbinder {
    private PreferentialAmountTipsDialog target;

    private View view7f0900e0;
    private View view7f0903cf;

    @UiThread
    public PreferentialAmountTipsDialog_ViewBinding(PreferentialAmountTipsDialog target, View source) {
        this.target = target;

        View view;
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // The admit button and the close icon are each kept in their own field so unbind can
        // detach their listeners later. Each required lookup fails at once if the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.btn_admit, "field 'mBtnAdmit' and method 'onClick'");
        target.mBtnAdmit = Utils.castView(view, R.id.btn_admit, "field 'mBtnAdmit'", Button.class);
        view7f0900e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
        view7f0903cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferentialAmountTipsDialog target = this.target;
        // A second unbind finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tips = null;
        target.mBtnAdmit = null;

        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
        view7f0903cf.setOnClickListener(null);
        view7f0903cf = null;
    }
}
