/*
 * Wires RecordHolder's view fields for ButterKnife: the constructor finds each view by id under
 * the row view and stores it in the holder, and unbind later sets those fields to null. Binding
 * must happen before the fields are used, and unbind may run only once per binding.
 */
package com.ixdenex.report.electronic.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class RecordHolder_ViewBinding implements Unbinder {
    private RecordHolder target;

    @UiThread
    public RecordHolder_ViewBinding(RecordHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not a TextView; the
        // quoted field name goes into that message.
        target.tv_electronic_num = Utils.findRequiredViewAsType(source, R.id.tv_electronic_num, "field 'tv_electronic_num'", TextView.class);
        target.tv_electronic_order_num = Utils.findRequiredViewAsType(source, R.id.tv_electronic_order_num, "field 'tv_electronic_order_num'", TextView.class);
        target.tv_electronic_amount = Utils.findRequiredViewAsType(source, R.id.tv_electronic_amount, "field 'tv_electronic_amount'", TextView.class);
        target.tv_electronic_time = Utils.findRequiredViewAsType(source, R.id.tv_electronic_time, "field 'tv_electronic_time'", TextView.class);
        target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordHolder target = this.target;
        // A second unbind finds target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_electronic_num = null;
        target.tv_electronic_order_num = null;
        target.tv_electronic_amount = null;
        target.tv_electronic_time = null;
        target.tvOperation = null;
    }
}
