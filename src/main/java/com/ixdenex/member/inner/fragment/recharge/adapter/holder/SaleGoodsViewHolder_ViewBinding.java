/*
 * Finds the six views of a SaleGoodsViewHolder in its item view and writes them into the holder's
 * fields, then sets them all back to null on unbind, which works only once per instance.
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

public class SaleGoodsViewHolder_ViewBinding implements Unbinder {
    private SaleGoodsViewHolder target;

    @UiThread
    public SaleGoodsViewHolder_ViewBinding(SaleGoodsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if source lacks the id or the view found is not
        // of the given class, so the row layout must hold all six ids.
        target.mTvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTvTicketName'", TextView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        target.mTvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'mTvLeftNum'", TextView.class);
        target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleGoodsViewHolder target = this.target;
        // The target field is nulled right after this check, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTicketName = null;
        target.mTvGoodsName = null;
        target.mTvTotalNum = null;
        target.mTvLeftNum = null;
        target.mTvCheck = null;
        target.mLlRoot = null;
    }
}
