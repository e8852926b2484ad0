/*
 * Looks up the four views of a SaleGoodsRecordViewHolder in its item view, stores them in the
 * holder, and clears them on unbind.
 */
package com.ixdenex.member.inner.fragment.recharge.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SaleGoodsRecordViewHolder_ViewBinding implements Unbinder {
    private SaleGoodsRecordViewHolder target;

    @UiThread
    public SaleGoodsRecordViewHolder_ViewBinding(SaleGoodsRecordViewHolder target, View source) {
        this.target = target;

        // A lookup throws IllegalStateException when the id is absent from source or names a view
        // of another class, so a mismatched layout fails at construction.
        target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
        target.mTvUseNum = Utils.findRequiredViewAsType(source, R.id.tv_use_num, "field 'mTvUseNum'", TextView.class);
        target.mTvUseDate = Utils.findRequiredViewAsType(source, R.id.tv_use_date, "field 'mTvUseDate'", TextView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleGoodsRecordViewHolder target = this.target;
        // Clearing target just below makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrderNum = null;
        target.mTvUseNum = null;
        target.mTvUseDate = null;
        target.mLlRoot = null;
    }
}
