/*
 * ButterKnife binding for DishCartFragment. The constructor looks up each cart, pay, member and
 * tip view by id in the inflated layout and writes it into the matching fragment field. unbind
 * nulls the same fields so the fragment stops holding views. The constructor must run before those
 * fields are used, and unbind may run only once.
 */
package com.ixdenex.dish.inner.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.dish.inner.widget.DishCartOperationView;
import com.ixdenex.dish.inner.widget.DishCartPayView;
import com.ixdenex.dish.inner.widget.DishCartTopView;
import com.ixdenex.tablet.R;

public class DishCartFragment_ViewBinding implements Unbinder {
    private DishCartFragment target;

    @UiThread
    public DishCartFragment_ViewBinding(DishCartFragment target, View source) {
        // target is kept so unbind can later clear the same fragment's fields.
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class; the quoted string names the field in that error message.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_cart_root, "field 'layoutRoot'", LinearLayout.class);
        target.layoutLeftRoot = Utils.findRequiredViewAsType(source, R.id.layout_cart_left_root, "field 'layoutLeftRoot'", LinearLayout.class);
        // DishCartTopView, DishCartPayView and DishCartOperationView are checked as those classes,
        // so the layout must declare those widgets (or subclasses) at these ids.
        target.layoutCartTop = Utils.findRequiredViewAsType(source, R.id.rl_cart_top, "field 'layoutCartTop'", DishCartTopView.class);
        target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
        target.tvOrderClear = Utils.findRequiredViewAsType(source, R.id.tv_order_clear, "field 'tvOrderClear'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.layoutCartPay = Utils.findRequiredViewAsType(source, R.id.ll_cart_pay, "field 'layoutCartPay'", DishCartPayView.class);
        target.llMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'llMemberInfo'", LinearLayout.class);
        target.tvMemberAccount = Utils.findRequiredViewAsType(source, R.id.tv_member_account, "field 'tvMemberAccount'", TextView.class);
        target.tvMemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_balance, "field 'tvMemberBalance'", TextView.class);
        target.dishCartOperationView = Utils.findRequiredViewAsType(source, R.id.dishCartOperationView, "field 'dishCartOperationView'", DishCartOperationView.class);
        // mt_tips must be the ConstraintLayout class imported above, or the type check fails.
        target.mt_tips = Utils.findRequiredViewAsType(source, R.id.mt_tips, "field 'mt_tips'", ConstraintLayout.class);
        target.mt_tips_text = Utils.findRequiredViewAsType(source, R.id.mt_tips_text, "field 'mt_tips_text'", TextView.class);
        target.quan_close = Utils.findRequiredViewAsType(source, R.id.quan_close, "field 'quan_close'", ImageView.class);
        target.tvDCY=Utils.findRequiredViewAsType(source,R.id.tv_dcy,"field 'tvDCY'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DishCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the check above and throw.
        this.target = null;

        // Each field set in the constructor is nulled here; a new binding needs a matching line in
        // both places.
        target.layoutRoot = null;
        target.layoutLeftRoot = null;
        target.layoutCartTop = null;
        target.rvCart = null;
        target.layoutBottom = null;
        target.layoutPrice = null;
        target.tvOrderClear = null;
        target.tvOrderTotal = null;
        target.layoutCartPay = null;
        target.llMemberInfo = null;
        target.tvMemberAccount = null;
        target.tvMemberBalance = null;
        target.dishCartOperationView = null;
        target.mt_tips = null;
        target.mt_tips_text = null;
        target.quan_close = null;
        target.tvDCY=null;
    }
}
