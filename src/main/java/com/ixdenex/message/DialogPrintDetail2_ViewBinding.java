/*
 * Binds DialogPrintDetail2's error text, preview ImageView, scroll view and title into its fields
 * under the given root view, and routes clicks on the close icon to its onClick. unbind clears the
 * fields and the listener, and throws if it is called a second time.
 */
package com.ixdenex.message;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DialogPrintDetail2_ViewBinding implements Unbinder {

    private DialogPrintDetail2 target;
    private View ivCloseView;

    @UiThread
    public DialogPrintDetail2_ViewBinding(final DialogPrintDetail2 target, View source) {
        this.target = target;

        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_print_error_msg, "field 'tvErrorMsg'", TextView.class);
        target.rv_print_detail = Utils.findRequiredViewAsType(source, R.id.rv_print_detail, "field 'rv_print_detail'", ImageView.class);
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The close icon has no field, only a handler; the view is kept in ivCloseView only so
        // that unbind can remove its listener.
        View iv_close = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
        ivCloseView = iv_close;
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, which lets the switch in onClick match the iv_close
                // id.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogPrintDetail2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvErrorMsg = null;
        target.rv_print_detail = null;
        target.sv_content = null;
        target.tvTitle = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
