/*
 * Connects GuestSettingActivity's view fields and click handlers to the views of its layout, and
 * disconnects them again. The constructor finds each required view by id under the given root,
 * casts it and stores it in the matching field of the activity. For com_port, buad_rate,
 * ll_activity_back and btn_admit_setting it also installs a debouncing click listener that
 * forwards to target.onClickView. Those four views are kept in the view7f… fields so unbind can
 * detach their listeners. unbind clears the activity's fields and listeners, and it may run only
 * once per binding.
 */
package com.ixdenex.setting.print.guest;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class GuestSettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it to null; that null is how a second
     * unbind is detected and rejected.
     */
    private GuestSettingActivity target;

    /**
     * These four fields keep the views that received click listeners, only so unbind can remove
     * those listeners later.
     */
    private View view7f09020a;
    private View view7f0901a9;
    private View view7f090530;
    private View view7f0900e1;

    @UiThread
    public GuestSettingActivity_ViewBinding(GuestSettingActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window; the activity's content must already be set, or the required-view lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuestSettingActivity_ViewBinding(final GuestSettingActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message when the id is missing under
        // source or the view has the wrong type, and the whole bind then fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Ids come from two R classes: tv_title and ll_activity_back from
        // com.ixdenex.yhz.dinner.R, and the rest from com.ixdenex.tablet.R.
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.com_port, "field 'com_port' and method 'onClickView'");
        target.com_port = Utils.castView(view, com.ixdenex.tablet.R.id.com_port, "field 'com_port'", EditText.class);
        view7f09020a = view;
        // The debouncing listener stops a quick double tap from running onClickView twice; every
        // click target routes to the same handler, which tells them apart by the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.buad_rate, "field 'buad_rate' and method 'onClickView'");
        target.buad_rate = Utils.castView(view, com.ixdenex.tablet.R.id.buad_rate, "field 'buad_rate'", EditText.class);
        view7f0901a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Views without listeners are found and cast in one step and are not kept in this binding.
        target.rb_posin_mini = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_posin_mini, "field 'rb_posin_mini'", RadioButton.class);
        target.rb_q_pos = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_q_pos, "field 'rb_q_pos'", RadioButton.class);
        target.rb_pos70 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_pos70, "field 'rb_pos70'", RadioButton.class);
        target.rb_inxPos = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_inxPos, "field 'rb_inxPos'", RadioButton.class);
        target.rb_peaceful_home = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_peaceful_home, "field 'rb_peaceful_home'", RadioButton.class);
        target.rb_other_guest = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_other_guest, "field 'rb_other_guest'", RadioButton.class);
        target.tv_serialport_com = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_serialport_com, "field 'tv_serialport_com'", TextView.class);
        target.tv_serialport_buadRate = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_serialport_buadRate, "field 'tv_serialport_buadRate'", TextView.class);
        target.rbStartVicescreenYes = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_start_vicescreen_yes, "field 'rbStartVicescreenYes'", RadioButton.class);
        target.rbStartVicescreenNo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_start_vicescreen_no, "field 'rbStartVicescreenNo'", RadioButton.class);
        target.rgChoose = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_choose, "field 'rgChoose'", RadioGroup.class);
        target.llGuestShow = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_guest_show, "field 'llGuestShow'", FrameLayout.class);
        target.rlComPort = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_com_port, "field 'rlComPort'", RelativeLayout.class);
        target.rlBuadRate = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_buad_rate, "field 'rlBuadRate'", RelativeLayout.class);
        // The back row and the submit button get only a click listener, and no field is set on the
        // activity for them.
        view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onClickView'");
        view7f090530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_admit_setting, "method 'onClickView'");
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuestSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call throw, even if the cleanup below were
        // interrupted.
        this.target = null;

        // Nulling the fields stops the activity from referencing views after unbind.
        target.tvTitle = null;
        target.com_port = null;
        target.buad_rate = null;
        target.rb_posin_mini = null;
        target.rb_q_pos = null;
        target.rb_pos70 = null;
        target.rb_inxPos = null;
        target.rb_peaceful_home = null;
        target.rb_other_guest = null;
        target.tv_serialport_com = null;
        target.tv_serialport_buadRate = null;
        target.rbStartVicescreenYes = null;
        target.rbStartVicescreenNo = null;
        target.rgChoose = null;
        target.llGuestShow = null;
        target.rlComPort = null;
        target.rlBuadRate = null;

        // The anonymous listeners hold the activity, so they are removed to keep the views from
        // keeping it alive.
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
        view7f090530.setOnClickListener(null);
        view7f090530 = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
    }
}
