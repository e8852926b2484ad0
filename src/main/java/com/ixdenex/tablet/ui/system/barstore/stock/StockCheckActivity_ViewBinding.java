/*
 * Binds StockCheckActivity's views by id into its annotated fields and routes clicks on the back
 * button, the date field and the search button to onViewClicked. Each lookup is required, so a
 * missing view fails at bind time rather than later. unbind reverses everything and may run only
 * once.
 */
package com.ixdenex.tablet.ui.system.barstore.stock;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.DropDownTextView;
import com.ixdenex.yhz.dinner.R;

public class StockCheckActivity_ViewBinding implements Unbinder {
    private StockCheckActivity target;

    /**
     * These click views are kept only so unbind can detach their listeners.
     */
    private View llActivityBackView;
    private View tvDateView;
    private View btnStockSearchView;

    @UiThread
    public StockCheckActivity_ViewBinding(StockCheckActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockCheckActivity_ViewBinding(final StockCheckActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'onViewClicked'");
        target.llActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
        llActivityBackView = view;
        // DebouncingOnClickListener drops quick repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rbGroub = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_groub, "field 'rbGroub'", RadioGroup.class);
        target.tvTableType = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_table_type, "field 'tvTableType'", TextView.class);
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = Utils.castView(view, com.ixdenex.tablet.R.id.tv_date, "field 'tvDate'", DropDownTextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCheckWarning = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_check_warning, "field 'tvCheckWarning'", TextView.class);
        target.viewTop = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.ll_top, "field 'viewTop'");
        target.viewStock = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_content, "field 'viewStock'");
        target.viewRealtime = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_real_time, "field 'viewRealtime'");
        target.mEtSearchGoodsName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_search_goods_name, "field 'mEtSearchGoodsName'", EditText.class);
        // The search button has no field; it is bound only for its click handler.
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_stock_search, "method 'onViewClicked'");
        btnStockSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StockCheckActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views, so code running after
        // unbind sees null.
        target.llActivityBack = null;
        target.tvTitle = null;
        target.rbGroub = null;
        target.tvTableType = null;
        target.tvDate = null;
        target.tvCheckWarning = null;
        target.viewTop = null;
        target.viewStock = null;
        target.viewRealtime = null;
        target.mEtSearchGoodsName = null;

        // Detaching the listeners stops the views from calling back into the released activity.
        llActivityBackView.setOnClickListener(null);
        llActivityBackView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        btnStockSearchView.setOnClickListener(null);
        btnStockSearchView = null;
    }
}
