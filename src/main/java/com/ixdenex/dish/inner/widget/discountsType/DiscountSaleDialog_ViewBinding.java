/*
 * Binds the seven view fields of DiscountSaleDialog to views found in the inflated layout and
 * clears them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails at bind time rather than later.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class DiscountSaleDialog_ViewBinding implements Unbinder {
    private DiscountSaleDialog target;

    @UiThread
    public DiscountSaleDialog_ViewBinding(DiscountSaleDialog target, View source) {
        this.target = target;

        // The description string passed with each lookup names the field in the error ButterKnife
        // raises when that view is not found.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.etSale = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_sale, "field 'etSale'", EditText.class);
        target.ivSale = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_sale, "field 'ivSale'", ImageView.class);
        target.etQuota = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_quota, "field 'etQuota'", EditText.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    }

    /**
     * Clears target before nulling the fields, so a second unbind finds it null and throws instead
     * of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        DiscountSaleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.etSale = null;
        target.ivSale = null;
        target.etQuota = null;
        target.btnCancel = null;
        target.btnConfirm = null;
    }
}
