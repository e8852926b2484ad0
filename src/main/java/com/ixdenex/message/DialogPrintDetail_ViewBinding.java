/*
 * Binds DialogPrintDetail's error text, RecyclerView and title into its fields under the given
 * root view, such as the fragment's inflated layout, and routes clicks on the close icon to its
 * onClick. unbind clears the fields and the listener; a second unbind throws
 * IllegalStateException.
 */
package com.ixdenex.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DialogPrintDetail_ViewBinding implements Unbinder {

    private DialogPrintDetail target;
    private View ivCloseView;

    @UiThread
    public DialogPrintDetail_ViewBinding(final DialogPrintDetail target, View source) {
        this.target = target;

        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_print_error_msg, "field 'tvErrorMsg'", TextView.class);
        // The type check throws an exception naming rv_print_detail if the view with that id is
        // not a RecyclerView.
        target.rv_print_detail = Utils.findRequiredViewAsType(source, R.id.rv_print_detail, "field 'rv_print_detail'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
        View iv_close = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
        ivCloseView = iv_close;
        // Debouncing drops a quick second click on the close icon, so dismiss runs once per tap.
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogPrintDetail target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvErrorMsg = null;
        target.rv_print_detail = null;
        target.tvTitle = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
