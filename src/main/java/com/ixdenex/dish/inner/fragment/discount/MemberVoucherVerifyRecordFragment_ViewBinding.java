/*
 * Connects the record fragment's views the way ButterKnife bindings do. The constructor finds the
 * required RecyclerView and return view in the source layout, assigns the RecyclerView to the
 * fragment, and forwards clicks on the return view to target.onClick. unbind undoes this once, and
 * a second call throws.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MemberVoucherVerifyRecordFragment_ViewBinding implements Unbinder {
    private MemberVoucherVerifyRecordFragment target;

    private View llReturnView;

    @UiThread
    public MemberVoucherVerifyRecordFragment_ViewBinding(final MemberVoucherVerifyRecordFragment target, View source) {
        this.target = target;
        View view;
        // Throws if R.id.rv_verify_record is missing from the layout or is not a RecyclerView.
        target.rvVerifyRecord = Utils.findRequiredViewAsType(source, R.id.rv_verify_record, "field 'rvVerifyRecord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
        llReturnView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so onClick does not fire twice for
        // a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberVoucherVerifyRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call fails the null check and
        // throws IllegalStateException.
        this.target = null;

        target.rvVerifyRecord = null;

        llReturnView.setOnClickListener(null);
        llReturnView = null;
    }
}
