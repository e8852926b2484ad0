/*
 * Looks up each view of a refund row inside the inflated item view and stores it on the matching
 * ViewHolder field, and clears those fields again on unbind. The constructor takes the row's root
 * view, and every lookup must succeed, so a layout without one of these ids makes construction
 * throw. unbind can run once only, because the target reference also records whether the bindings
 * are still active.
 */
package com.ixdenex.koubei.ui.refund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class KoubeiRefundItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private KoubeiRefundItemAdapter.ViewHolder target;

    @UiThread
    public KoubeiRefundItemAdapter$ViewHolder_ViewBinding(KoubeiRefundItemAdapter.ViewHolder target,
                                                          View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class; the quoted
        // text appears only in the exception raised when the view is missing or has another type.
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.etRefundNum = Utils.findRequiredViewAsType(source, R.id.et_refund_num, "field 'etRefundNum'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KoubeiRefundItemAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the holder with no references to its views.
        target.llMain = null;
        target.cbCheck = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvTotalPrice = null;
        target.etRefundNum = null;
    }
}
