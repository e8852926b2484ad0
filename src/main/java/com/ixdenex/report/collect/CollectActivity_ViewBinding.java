/*
 * Binds CollectActivity's views for ButterKnife. The constructor finds each required view in the
 * inflated source, stores it in the matching field, and routes clicks from five views to click
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching those
 * listeners. It must be built after the layout is inflated. unbind works only once, and a second
 * call throws.
 */
package com.ixdenex.report.collect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.tablet.R;

public class CollectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses the null value to detect a repeated unbind.
     */
    private CollectActivity target;

    /**
     * Views that got click listeners are kept so unbind can detach them. Two of them, btn_query
     * and linear_member_pay, have no field on the target.
     */
    private View rlSearchMachineidView;
    private View dateStartView;
    private View dateEndView;
    private View btnQueryView;
    private View linearMemberPayView;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has another type, using the
        // description string in the message.
        target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
        View view;
        // This view is both a field and a click source. It is looked up once, cast into the field,
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.rl_search_machineid, "field 'rlSearchMachineid' and method 'click'");
        target.rlSearchMachineid = Utils.castView(view, R.id.rl_search_machineid, "field 'rlSearchMachineid'", FrameLayout.class);
        rlSearchMachineidView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before its shared
        // enabled flag is reset on the main thread, so a quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvMachine = Utils.findRequiredViewAsType(source, R.id.tv_machine, "field 'tvMachine'", TextView.class);
        target.tvSearchMachineid = Utils.findRequiredViewAsType(source, R.id.tv_search_machineid, "field 'tvSearchMachineid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
        target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
        dateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'click'");
        target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
        dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.relyt_content = Utils.findRequiredViewAsType(source, R.id.relyt_content, "field 'relyt_content'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.view_nodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'view_nodata'", RelativeLayout.class);
        target.cbOrderMember = Utils.findRequiredViewAsType(source, R.id.cb_order_member, "field 'cbOrderMember'", CheckBox.class);
        // Only a listener is attached here, because CollectActivity keeps no field for this
        // button.
        view = Utils.findRequiredView(source, R.id.btn_query, "method 'click'");
        btnQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_member_pay, "method 'click'");
        linearMemberPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after the instance reference is
        // dropped.
        CollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectButton = null;
        target.rlSearchMachineid = null;
        target.tvMachine = null;
        target.tvSearchMachineid = null;
        target.dateStart = null;
        target.dateEnd = null;
        target.relyt_content = null;
        target.listView = null;
        target.view_nodata = null;
        target.cbOrderMember = null;

        // Removing the listeners stops these views from holding on to the target after unbinding.
        rlSearchMachineidView.setOnClickListener(null);
        rlSearchMachineidView = null;
        dateStartView.setOnClickListener(null);
        dateStartView = null;
        dateEndView.setOnClickListener(null);
        dateEndView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
        linearMemberPayView.setOnClickListener(null);
        linearMemberPayView = null;
    }
}
