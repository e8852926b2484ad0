/*
 * Connects GiveItemActivity's annotated fields and click handler to the views of an inflated
 * layout, and later undoes that. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target. The start, end and query views also get a listener
 * that forwards clicks to the target's click method. These three views are kept in fields so that
 * unbind can remove their listeners after it clears the target's fields.
 */
package com.ixdenex.report.give;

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

import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.tablet.R;

public class GiveItemActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private GiveItemActivity target;

    /**
     * Held only so that unbind can detach the listeners from the start, end and query views.
     */
    private View view7f090227;
    private View view7f090226;
    private View view7f09016c;

    @UiThread
    public GiveItemActivity_ViewBinding(GiveItemActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description if the layout lacks that id
        // or holds a view of another type.
        target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
        view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
        target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
        view7f090227 = view;
        // The debouncing listener collapses rapid repeated clicks, so one tap opens one picker or
        // starts one query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'click'");
        target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
        view7f090226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'click'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        view7f09016c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
        target.totalCounts = Utils.findRequiredViewAsType(source, R.id.total_counts, "field 'totalCounts'", TextView.class);
        target.totalOriginalPrice = Utils.findRequiredViewAsType(source, R.id.total_originalPrice, "field 'totalOriginalPrice'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiveItemActivity target = this.target;
        // A second call to unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectButton = null;
        target.dateStart = null;
        target.dateEnd = null;
        target.btnQuery = null;
        target.listview = null;
        target.totalCounts = null;
        target.totalOriginalPrice = null;
        target.llBottom = null;

        // Each listener captures the target, so removing it stops the views from keeping the
        // screen reachable.
        view7f090227.setOnClickListener(null);
        view7f090227 = null;
        view7f090226.setOnClickListener(null);
        view7f090226 = null;
        view7f09016c.setOnClickListener(null);
        view7f09016c = null;
    }
}
