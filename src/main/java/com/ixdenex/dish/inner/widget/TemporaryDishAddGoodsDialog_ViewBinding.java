/*
 * Wires the dialog's fields to views from its layout, and routes clicks on six views to the
 * dialog's onViewClicked through debouncing listeners. unbind detaches those listeners and nulls
 * every bound field, and a second unbind throws. The constructor needs a layout containing every
 * listed id, because each lookup is a required one.
 */
package com.ixdenex.dish.inner.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.tablet.R;

public class TemporaryDishAddGoodsDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    private TemporaryDishAddGoodsDialog target;

    /**
     * The view2131 fields keep each clicked view so unbind can remove its listener. tv_save and
     * ib_search are both fields and click targets, and the other four are click-only.
     */
    private View view2131297231;
    private View view2131298893;
    private View view2131299580;
    private View view2131297137;
    private View view2131297230;
    private View view2131298896;

    @UiThread
    public TemporaryDishAddGoodsDialog_ViewBinding(TemporaryDishAddGoodsDialog target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or the view has the wrong type, naming the
        // field in the message.
        target.rvGoodsSelected = Utils.findRequiredViewAsType(source, R.id.rv_goods_selected, "field 'rvGoodsSelected'", RecyclerView.class);
        target.tvGoodsSelectedInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_selected_info, "field 'tvGoodsSelectedInfo'", TextView.class);
        view2131299580 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view2131299580, R.id.tv_save, "field 'tvSave'", TextView.class);
        // Debouncing collapses rapid repeated taps, so one save tap cannot send the selection
        // twice.
        view2131299580.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'layoutSort'", LinearLayout.class);
        target.tlGoodsType = Utils.findRequiredViewAsType(source, R.id.tl_goods_type, "field 'tlGoodsType'", TabLayout.class);
        view2131297137 = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
        target.ibSearch = Utils.castView(view2131297137, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        view2131297137.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'layoutSearch'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomInputEditText.class);
        target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vpGoods'", ViewPager.class);
        target.layoutSearchContent = Utils.findRequiredViewAsType(source, R.id.fl_search_content, "field 'layoutSearchContent'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_close and tv_cancel both lead to dismissDialog in the target's switch.
        view2131297231 = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onViewClicked'");
        view2131297231.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131298893 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131298893.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297230 = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
        view2131297230.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131298896 = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
        view2131298896.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TemporaryDishAddGoodsDialog target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips even if a later step throws.
        this.target = null;

        target.rvGoodsSelected = null;
        target.tvGoodsSelectedInfo = null;
        target.tvSave = null;
        target.layoutSort = null;
        target.tlGoodsType = null;
        target.ibSearch = null;
        target.layoutSearch = null;
        target.etSearch = null;
        target.vpGoods = null;
        target.layoutSearchContent = null;
        target.tvTitle = null;

        // Listeners are removed before each reference is dropped, so a released view can no longer
        // call back into the dialog.
        view2131299580.setOnClickListener(null);
        view2131299580 = null;
        view2131297137.setOnClickListener(null);
        view2131297137 = null;
        view2131297231.setOnClickListener(null);
        view2131297231 = null;
        view2131298893.setOnClickListener(null);
        view2131298893 = null;
        view2131297230.setOnClickListener(null);
        view2131297230 = null;
        view2131298896.setOnClickListener(null);
        view2131298896 = null;
    }
}
