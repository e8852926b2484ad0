/*
 * Wires SystemSettingActivity's views from the activity's decor view and stores each one in the
 * matching activity field. The seven toggles, the update-version row and the back button each get
 * a debouncing listener that passes the clicked view to click. Each of these nine clickable views
 * is also kept in a private field of this object. unbind sets the activity's view fields to null,
 * detaches all nine listeners through those private fields, and throws if called a second time.
 */
package com.ixdenex.setting.function.system;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a non-null value means the bindings are still live.
     */
    private SystemSettingActivity target;

    /**
     * Each of these View fields holds a view that has a listener, so unbind can detach it after
     * the activity's own fields are cleared.
     */
    private View tvDiningAreaClearView;

    private View tvShowTablePriceView;

    private View tvVoiceTipView;

    private View tvXbhView;

    private View tvPayErrorBallView;

    private View tvKitchentPrintLogView;

    private View updateVersionSettingView;

    private View tvPrivatePropView;

    /**
     * The back button has no matching activity field, so this is its only reference.
     */
    private View llActivityBackView;

    @UiThread
    public SystemSettingActivity_ViewBinding(SystemSettingActivity systemSettingActivity) {
        // Searches the whole window through the decor view, so the activity's content must already
        // be set before this runs.
        this(systemSettingActivity, systemSettingActivity.getWindow().getDecorView());
    }

    @UiThread
    public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
        this.target = target;

        // Here R is the dinner module's class, so only tv_title and ll_activity_back use it, and
        // the other ids are written out with the tablet R.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // findRequiredView fails with an exception naming the field and method if the id is
        // absent. The found view is then cast to its field type.
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_dining_area_clear, "field 'tvDiningAreaClear' and method 'click'");
        target.tvDiningAreaClear = Utils.castView(view, com.ixdenex.tablet.R.id.tv_dining_area_clear, "field 'tvDiningAreaClear'", TextView.class);
        tvDiningAreaClearView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, which guards against double toggles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The clicked view is passed along, so click can switch on its id and read its
                // tag.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_show_table_price, "field 'tv_show_table_price' and method 'click'");
        target.tv_show_table_price = Utils.castView(view, com.ixdenex.tablet.R.id.tv_show_table_price, "field 'tv_show_table_price'", TextView.class);
        tvShowTablePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_voice_tip, "field 'tvVoiceTip' and method 'click'");
        target.tvVoiceTip = Utils.castView(view, com.ixdenex.tablet.R.id.tv_voice_tip, "field 'tvVoiceTip'", TextView.class);
        tvVoiceTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_xbh, "field 'tvXbh' and method 'click'");
        target.tvXbh = Utils.castView(view, com.ixdenex.tablet.R.id.tv_xbh, "field 'tvXbh'", TextView.class);
        tvXbhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_pay_error_ball, "field 'tv_pay_error_ball' and method 'click'");
        target.tv_pay_error_ball = Utils.castView(view, com.ixdenex.tablet.R.id.tv_pay_error_ball, "field 'tv_pay_error_ball'", TextView.class);
        tvPayErrorBallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_kitchent_print_log, "field 'tv_kitchent_print_log' and method 'click'");
        target.tv_kitchent_print_log = Utils.castView(view, com.ixdenex.tablet.R.id.tv_kitchent_print_log, "field 'tv_kitchent_print_log'", TextView.class);
        tvKitchentPrintLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The update-type label is only displayed, so it gets no listener and no private field.
        target.mTvUpdateType = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_update_type, "field 'mTvUpdateType'", TextView.class);
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.update_version_setting, "field 'mUpdateVersionSetting' and method 'click'");
        target.mUpdateVersionSetting = Utils.castView(view, com.ixdenex.tablet.R.id.update_version_setting, "field 'mUpdateVersionSetting'", RelativeLayout.class);
        updateVersionSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_private_prop, "field 'tv_private_prop' and method 'click'");
        target.tv_private_prop = Utils.castView(view, com.ixdenex.tablet.R.id.tv_private_prop, "field 'tv_private_prop'", TextView.class);
        tvPrivatePropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The private-property row is bound without a listener; clicks are taken by
        // tv_private_prop instead.
        target.rl_private_prop_setting = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_private_prop_setting, "field 'rl_private_prop_setting'", RelativeLayout.class);
        // The back view is found but not cast, because nothing stores it in the activity.
        view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'click'");
        llActivityBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemSettingActivity target = this.target;
        // A repeated unbind throws instead of touching listeners that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDiningAreaClear = null;
        target.tv_show_table_price = null;
        target.tvVoiceTip = null;
        target.tvXbh = null;
        target.tv_pay_error_ball = null;
        target.tv_kitchent_print_log = null;
        target.mTvUpdateType = null;
        target.mUpdateVersionSetting = null;
        target.tv_private_prop = null;
        target.rl_private_prop_setting = null;

        // Listeners are removed through the private fields because the activity's fields were just
        // cleared, and the back button never had one.
        tvDiningAreaClearView.setOnClickListener(null);
        tvDiningAreaClearView = null;
        tvShowTablePriceView.setOnClickListener(null);
        tvShowTablePriceView = null;
        tvVoiceTipView.setOnClickListener(null);
        tvVoiceTipView = null;
        tvXbhView.setOnClickListener(null);
        tvXbhView = null;
        tvPayErrorBallView.setOnClickListener(null);
        tvPayErrorBallView = null;
        tvKitchentPrintLogView.setOnClickListener(null);
        tvKitchentPrintLogView = null;
        updateVersionSettingView.setOnClickListener(null);
        updateVersionSettingView = null;
        tvPrivatePropView.setOnClickListener(null);
        tvPrivatePropView = null;
        llActivityBackView.setOnClickListener(null);
        llActivityBackView = null;
    }
}
