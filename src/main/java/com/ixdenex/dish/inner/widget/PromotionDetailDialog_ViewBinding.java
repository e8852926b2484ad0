/*
 * Binds the views of a PromotionDetailDialog from its inflated layout and wires four clickable
 * views to the dialog's onViewClicked handler. The constructor looks up each required view in
 * source and assigns it straight into the dialog's fields. It also keeps its own reference to each
 * clicked view so unbind can later detach that view's listener. unbind reverses the work: it
 * clears every field the constructor set and every listener it added, and it may run only once per
 * binding.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class PromotionDetailDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind runs; a null value marks the binding as already cleared.
     */
    private PromotionDetailDialog target;

    /**
     * References to the four views given click listeners. They are kept only so unbind can remove
     * those listeners; the other bound views need none, since unbind only clears their fields on
     * the dialog.
     */
    private View view7f0903cf;
    private View view7f0900ed;
    private View view7f090101;
    private View view7f09018b;

    @UiThread
    public PromotionDetailDialog_ViewBinding(final PromotionDetailDialog target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view in turn before that view is stored in
        // its own field.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llSinglePromotion = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_single_promotion, "field 'llSinglePromotion'", LinearLayout.class);
        target.llWholePromotion = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_whole_promotion, "field 'llWholePromotion'", LinearLayout.class);
        target.llWholeErase = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_whole_erase, "field 'llWholeErase'", LinearLayout.class);
        target.llPromotionActivity = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_promotion_activity, "field 'llPromotionActivity'", LinearLayout.class);
        target.llAllPromotion = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_all_promotion, "field 'llAllPromotion'", LinearLayout.class);
        target.rlPromotionDetail = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_promotion_detail, "field 'rlPromotionDetail'", RelativeLayout.class);
        target.rlPromotionReset = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_promotion_reset, "field 'rlPromotionReset'", RelativeLayout.class);
        target.tvNoPromotion = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_no_promotion, "field 'tvNoPromotion'", TextView.class);
        target.tvSinglePromotionInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_single_promotion_info, "field 'tvSinglePromotionInfo'", TextView.class);
        target.tvWholePromotionInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_whole_promotion_info, "field 'tvWholePromotionInfo'", TextView.class);
        target.tvWholeEraseInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_whole_erase_info, "field 'tvWholeEraseInfo'", TextView.class);
        target.tvPromotionActivityInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_promotion_activity_info, "field 'tvPromotionActivityInfo'", TextView.class);
        target.tvAllPromotionInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_all_promotion_info, "field 'tvAllPromotionInfo'", TextView.class);
        target.layoutPromotionMember = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_promotion_member, "field 'layoutPromotionMember'", LinearLayout.class);
        target.tvPromotionMember = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_promotion_member, "field 'tvPromotionMember'", TextView.class);
        // Each of the four clickable views gets its own debouncing listener, so rapid repeated
        // taps collapse into one call. All four call the same onViewClicked and pass the tapped
        // view, so the dialog tells them apart by id.
        view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onViewClicked'");
        view7f0903cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "method 'onViewClicked'");
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_confirm, "method 'onViewClicked'");
        view7f090101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_show_reset, "method 'onViewClicked'");
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The dialog is read into a local before the field is nulled so its fields can still be
        // cleared below. A second call finds the field null and throws here instead of failing
        // later on the already-cleared view references.
        PromotionDetailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's view fields drops its hold on the view tree after unbinding.
        target.tvTitle = null;
        target.llSinglePromotion = null;
        target.llWholePromotion = null;
        target.llWholeErase = null;
        target.llPromotionActivity = null;
        target.llAllPromotion = null;
        target.rlPromotionDetail = null;
        target.rlPromotionReset = null;
        target.tvNoPromotion = null;
        target.tvSinglePromotionInfo = null;
        target.tvWholePromotionInfo = null;
        target.tvWholeEraseInfo = null;
        target.tvPromotionActivityInfo = null;
        target.tvAllPromotionInfo = null;
        target.layoutPromotionMember = null;
        target.tvPromotionMember = null;

        // Each listener is removed before its reference is dropped. Otherwise the view would keep
        // the anonymous listener alive, and through its captured target, the dialog as well.
        view7f0903cf.setOnClickListener(null);
        view7f0903cf = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
    }
}
