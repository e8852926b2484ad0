/*
 * Binds the fragment's layout views into its package-visible fields and routes clicks on ten views
 * to its single onClick method. The constructor looks up each view by id in source; a required
 * lookup throws when the id is missing, and the description string names the field or method in
 * that error. Views that receive click listeners are also kept in private fields, so unbind can
 * detach the listeners. unbind clears the fragment's fields and these listeners, and a second call
 * throws.
 */
package com.ixdenex.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.DropDownEditText;
import com.ixdenex.base.common.view.DropDownTextView;
import com.ixdenex.tablet.R;

public class ReserveFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have been cleared.
     */
    private ReserveFragment target;

    /**
     * These references exist only so unbind can remove the click listeners. The last three views
     * have no field on the fragment.
     */
    private View chbSupportView;
    private View tvSupportView;
    private View tvDateView;
    private View deleteIconView;
    private View ivDateIconView;
    private View ivCheckTodayView;
    private View chbTodayView;
    private View btnAddOrderView;
    private View tvRefreshView;
    private View ivSearchView;

    @UiThread
    public ReserveFragment_ViewBinding(final ReserveFragment target, View source) {
        this.target = target;
        // Reused for each view that is both a field and a click target, before it is cast and
        // stored.
        View view;

        target.rgOrders = Utils.findRequiredViewAsType(source, R.id.rg_orders, "field 'rgOrders'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.chb_support, "field 'chbSupport' and method 'onClick'");
        target.chbSupport = Utils.castView(view, R.id.chb_support, "field 'chbSupport'", TextView.class);
        chbSupportView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding, so a
        // double tap does not fire onClick twice.
        chbSupportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view, and onClick switches on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chb_support, "field 'tvSupport' and method 'onClick'");
        target.tvSupport = Utils.castView(view, R.id.tv_chb_support, "field 'tvSupport'", TextView.class);
        tvSupportView = view;
        tvSupportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.spLayout = Utils.findRequiredViewAsType(source, R.id.sp_table_type_layout, "field 'spLayout'", RelativeLayout.class);
        target.spTableType = Utils.findRequiredViewAsType(source, R.id.sp_table_type, "field 'spTableType'", TextView.class);
        target.etSearchCondition = Utils.findRequiredViewAsType(source, R.id.et_search_condition, "field 'etSearchCondition'", DropDownEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", DropDownTextView.class);

        tvDateView = view;
        tvDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_search_delete_icon, "field 'deleteIcon' and method 'onClick'");
        target.deleteIcon = Utils.castView(view, R.id.reserve_search_delete_icon, "field 'deleteIcon'", ImageView.class);
        deleteIconView = view;
        deleteIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_date_icon, "field 'ivDateIcon' and method 'onClick'");
        target.ivDateIcon = Utils.castView(view, R.id.iv_date_icon, "field 'ivDateIcon'", ImageView.class);
        ivDateIconView = view;
        ivDateIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rlReserveRoot = Utils.findRequiredViewAsType(source, R.id.rl_reserve_root, "field 'rlReserveRoot'", RelativeLayout.class);
        // tvEmpty is bound as a plain View, so no cast is needed.
        target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        view = Utils.findRequiredView(source, R.id.iv_check_image, "field 'ivCheckToday' and method 'onClick'");
        target.ivCheckToday = Utils.castView(view, R.id.iv_check_image, "field 'ivCheckToday'", ImageView.class);
        ivCheckTodayView = view;
        ivCheckTodayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chb_today, "field 'chbToday' and method 'onClick'");
        target.chbToday = Utils.castView(view, R.id.chb_today, "field 'chbToday'", TextView.class);
        chbTodayView = view;
        chbTodayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        // There is no field for this button; it is looked up only to attach the click listener, so
        // the description names just the method.
        view = Utils.findRequiredView(source, R.id.btn_add_order, "method 'onClick'");
        btnAddOrderView = view;
        btnAddOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        tvRefreshView = view;
        tvRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        ivSearchView = view;
        ivSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is taken so the field can be cleared before the views are released.
        ReserveFragment target = this.target;
        if (target == null) {
            // Calling unbind twice is an error rather than a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call to unbind hits the check above.
        this.target = null;

        // After this, the fragment's view fields are null. That is the state updateSupport checks
        // for with tvEmpty.
        target.rgOrders = null;
        target.chbSupport = null;
        target.tvSupport = null;

        target.spLayout = null;
        target.spTableType = null;
        target.etSearchCondition = null;
        target.tvDate = null;
        target.deleteIcon = null;
        target.ivDateIcon = null;

        target.rlReserveRoot = null;
        target.tvEmpty = null;
        target.ivCheckToday = null;
        target.chbToday = null;
        target.rlContent = null;

        // Detaching the listeners stops these views from calling back into the fragment after
        // unbind.
        chbSupportView.setOnClickListener(null);
        chbSupportView = null;
        tvSupportView.setOnClickListener(null);
        tvSupportView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        deleteIconView.setOnClickListener(null);
        deleteIconView = null;
        ivDateIconView.setOnClickListener(null);
        ivDateIconView = null;
        ivCheckTodayView.setOnClickListener(null);
        ivCheckTodayView = null;
        chbTodayView.setOnClickListener(null);
        chbTodayView = null;
        btnAddOrderView.setOnClickListener(null);
        btnAddOrderView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
