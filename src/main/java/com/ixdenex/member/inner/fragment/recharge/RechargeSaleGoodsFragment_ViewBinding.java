/*
 * Binds the voucher-list fragment's back view, telephone text, goods list and empty placeholder,
 * and sends debounced clicks on the telephone text to the fragment's onClick. The clicked view is
 * kept in clickTelephone so unbind can detach its listener after clearing the fragment's fields.
 * unbind throws if it is called a second time.
 */
package com.ixdenex.member.inner.fragment.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.DrawableCenterTextView;
import com.ixdenex.tablet.R;

public class RechargeSaleGoodsFragment_ViewBinding implements Unbinder {
    private RechargeSaleGoodsFragment target;
    private View clickTelephone;

    @UiThread
    public RechargeSaleGoodsFragment_ViewBinding(final RechargeSaleGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", DrawableCenterTextView.class);
        // The telephone text is both a field and a click source, so one lookup serves the cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone' and method 'onClick'");
        target.mTvTelephone = Utils.castView(view, R.id.tv_telephone, "field 'mTvTelephone'", TextView.class);
        clickTelephone = view;
        clickTelephone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'layoutEmpty'", FrameLayout.class);
    }

    /**
     * Detaching the listener matters because the anonymous listener captures the fragment;
     * clearing the fields alone would leave the view holding it.
     */
    @Override
    @CallSuper
    public void unbind() {
        RechargeSaleGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBack = null;
        target.mTvTelephone = null;
        target.mRvGoods = null;
        target.layoutEmpty = null;

        clickTelephone.setOnClickListener(null);
        clickTelephone = null;
    }
}
