/*
 * Binds views from an inflated PrintProductSettingFragment layout into that fragment's fields and
 * sends clicks on the sort row, cancel and save views to its onClickView method. The constructor
 * must run on the UI thread with the inflated root as source. unbind clears every field and
 * listener it set, and only one call is allowed because it nulls the stored target and a second
 * call throws.
 */
package com.ixdenex.setting.print.printer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PrintProductSettingFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, where it becomes null and marks the bindings as cleared.
     */
    private PrintProductSettingFragment target;

    /**
     * The clicked views are kept here so unbind can detach their listeners after the fragment's
     * own fields are nulled.
     */
    private View layoutSortView;
    private View tvCancelView;
    private View tvSaveView;

    @UiThread
    public PrintProductSettingFragment_ViewBinding(final PrintProductSettingFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source or the view has the wrong class, this throws, and the
        // quoted text names the field in that error.
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_sort, "field 'layoutSort' and method 'onClickView'");
        target.layoutSort = Utils.castView(view, R.id.layout_sort, "field 'layoutSort'", RelativeLayout.class);
        layoutSortView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap reaches onClickView once;
        // the same listener is used for all three clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tv_search_key, "field 'tvSearchKey'", EditText.class);
        target.printerList = Utils.findRequiredViewAsType(source, R.id.printer_list, "field 'printerList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickView'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickView'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrintProductSettingFragment target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDown = null;
        target.tvSort = null;
        target.layoutSort = null;
        target.tvSearchKey = null;
        target.printerList = null;
        target.tvCancel = null;
        target.tvSave = null;

        // Removing the listeners drops the anonymous classes' references to target, so these views
        // no longer keep the fragment reachable.
        layoutSortView.setOnClickListener(null);
        layoutSortView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
