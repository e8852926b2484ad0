/*
 * Connects a StoreItemDiscountDialog to its inflated layout. The constructor finds each bound view
 * by id, assigns it to the dialog's field, and routes clicks on cancel promotion, cancel, confirm
 * and the close icon to the dialog's onClick. Ids come from three R classes: the imported one for
 * the title, the base one for the scroll view and close icon, and the tablet one for the rest, so
 * the layout must carry each id as that module defines it. unbind clears the fields and all four
 * listeners and may run only once.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.inputmethodservice.KeyboardView;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class StoreItemDiscountDialog_ViewBinding implements Unbinder {
    private StoreItemDiscountDialog target;

    /**
     * Only the clickable views are kept here, because unbind needs them to remove their listeners;
     * the other views are reached through target.
     */
    private View view7f0900f2;
    private View view7f0900ed;
    private View view7f090101;
    private View view7f0903cf;

    @UiThread
    public StoreItemDiscountDialog_ViewBinding(StoreItemDiscountDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once, naming the quoted field, if the id is absent or the
        // view has another type, so a layout mismatch shows up when the dialog opens.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mRvItem = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
        target.mRvOrder = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.keyboardView, "field 'mKeyboardView'", KeyboardView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mLlItem = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
        target.mLlOrder = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel_promotion, "field 'mBtnCancelPromotion' and method 'onClick'");
        target.mBtnCancelPromotion = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel_promotion, "field 'mBtnCancelPromotion'", Button.class);
        view7f0900f2 = view;
        // The debouncing listener drops extra clicks that arrive in the same burst, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
        target.mBtnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = Utils.castView(view, com.ixdenex.tablet.R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        view7f090101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close icon has no field in the dialog, only a click handler, so it is looked up
        // without a cast.
        view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onClick'");
        view7f0903cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreItemDiscountDialog target = this.target;
        // Calling unbind a second time finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mScrollView = null;
        target.mRvItem = null;
        target.mRvOrder = null;
        target.mKeyboardView = null;
        target.mTvEmpty = null;
        target.mLlItem = null;
        target.mLlOrder = null;
        target.mBtnCancelPromotion = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;

        // Each listener is removed before its reference is dropped, so the views no longer reach
        // the dialog through their click callbacks.
        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f0903cf.setOnClickListener(null);
        view7f0903cf = null;
    }
}
