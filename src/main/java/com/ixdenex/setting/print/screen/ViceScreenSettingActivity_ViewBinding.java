/*
 * Connects ViceScreenSettingActivity's annotated fields to views found under a source view, and
 * routes clicks on the save button and the back area to onViewClicked. Construction needs the
 * layout in place, since every lookup is a required view. unbind reverses the work by nulling each
 * field and detaching the two click listeners, and it throws if called a second time.
 */
package com.ixdenex.setting.print.screen;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class ViceScreenSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ViceScreenSettingActivity target;

    /**
     * Kept only so unbind can remove the click listener set on that view.
     */
    private View view7f0900cb;
    private View view7f090530;

    @UiThread
    public ViceScreenSettingActivity_ViewBinding(ViceScreenSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViceScreenSettingActivity_ViewBinding(final ViceScreenSettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rgStartVicescreen = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_start_vicescreen, "field 'rgStartVicescreen'", RadioGroup.class);
        target.rgOrderShow = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_order_show, "field 'rgOrderShow'", RadioGroup.class);
        target.rgSlider = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_slider, "field 'rgSlider'", RadioGroup.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.gv_picture, "field 'gvPicture'", GridView.class);
        target.rbSliderYes = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_slider_yes, "field 'rbSliderYes'", RadioButton.class);
        target.rbSliderNo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_slider_no, "field 'rbSliderNo'", RadioButton.class);
        target.rbStartVicescreenYes = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_start_vicescreen_yes, "field 'rbStartVicescreenYes'", RadioButton.class);
        target.rbStartVicescreenNo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_start_vicescreen_no, "field 'rbStartVicescreenNo'", RadioButton.class);
        target.rbRgOrderShowYes = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_rg_order_show_yes, "field 'rbRgOrderShowYes'", RadioButton.class);
        target.rbRgOrderShowNo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_rg_order_show_no, "field 'rbRgOrderShowNo'", RadioButton.class);
        // The save button is looked up once, then stored in btSave and used to attach the click
        // handler.
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, com.ixdenex.tablet.R.id.bt_save, "field 'btSave'", Button.class);
        view7f0900cb = view;
        // The debouncing listener drops rapid repeat taps, so one press of save does not run
        // saveData twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back area has no field and is kept only as view7f090530 for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClicked'");
        view7f090530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ViceScreenSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rgStartVicescreen = null;
        target.rgOrderShow = null;
        target.rgSlider = null;
        target.gvPicture = null;
        target.rbSliderYes = null;
        target.rbSliderNo = null;
        target.rbStartVicescreenYes = null;
        target.rbStartVicescreenNo = null;
        target.rbRgOrderShowYes = null;
        target.rbRgOrderShowNo = null;
        target.btSave = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the old activity.
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f090530.setOnClickListener(null);
        view7f090530 = null;
    }
}
