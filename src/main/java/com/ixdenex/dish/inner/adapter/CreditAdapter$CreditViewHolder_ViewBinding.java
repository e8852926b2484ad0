/*
 * Binds the five view fields of a credit-account row holder to views found by id under the row's
 * root view, and clears them again. The constructor looks up each view and casts it to the field's
 * type. unbind then nulls the stored target and every field. A second unbind call throws because
 * the stored target is already null.
 */
package com.ixdenex.dish.inner.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CreditAdapter$CreditViewHolder_ViewBinding implements Unbinder {

    private CreditAdapter.CreditViewHolder target;

    @UiThread
    public CreditAdapter$CreditViewHolder_ViewBinding(CreditAdapter.CreditViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, and the quoted field name goes into that error message.
        target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", FrameLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvName'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add_pay, "field 'ivAdd'", ImageView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CreditAdapter.CreditViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call fails at the null check
        // instead of touching the holder again.
        this.target = null;

        target.layoutItem = null;
        target.llItem = null;
        target.tvName = null;
        target.ivAdd = null;
        target.ivSelected = null;
    }
}
