/*
 * Binds the views of EraseSetActivity by resource id and clears them again. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor assigns each
 * package-visible field of the activity directly. unbind nulls the target and every bound field,
 * and calling it a second time throws IllegalStateException.
 */
package com.ixdenex.setting.function.business;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class EraseSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private EraseSetActivity target;

  @UiThread
  public EraseSetActivity_ViewBinding(EraseSetActivity target) {
    // The activity's content view must already be set, since every view is searched for under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EraseSetActivity_ViewBinding(EraseSetActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws, naming the field, if the id is
    // absent or the view has another type. ll_activity_back and tv_title use the R imported here
    // and the rest use com.ixdenex.tablet.R, so the ids must match the activity's @BindView
    // annotations.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'layoutBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rhEraseSwitch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_erase_switch, "field 'rhEraseSwitch'", RadioGroup.class);
    target.rbEraseOpen = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_erase_open, "field 'rbEraseOpen'", RadioButton.class);
    target.rbEraseClose = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_erase_close, "field 'rbEraseClose'", RadioButton.class);
    target.rgRoundWwitch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_round_switch, "field 'rgRoundWwitch'", RadioGroup.class);
    target.rbRefundOpen = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_round_open, "field 'rbRefundOpen'", RadioButton.class);
    target.rbRefundClose = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_round_close, "field 'rbRefundClose'", RadioButton.class);
    target.tvRoundDesc = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_round_desc, "field 'tvRoundDesc'", TextView.class);
    target.rgEraseCondition = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_erase_condition, "field 'rgEraseCondition'", RadioGroup.class);
    target.rbEraseUnit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_erase_unit, "field 'rbEraseUnit'", RadioButton.class);
    target.rbEraseDecimal = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_erase_decimal, "field 'rbEraseDecimal'", RadioButton.class);
    target.rbEraseCent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_erase_cent, "field 'rbEraseCent'", RadioButton.class);
    target.rbRoundOffJiao = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_round_off_jiao, "field 'rbRoundOffJiao'", RadioButton.class);
    target.rbRoundOffYuan = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_round_off_yuan, "field 'rbRoundOffYuan'", RadioButton.class);
    target.llErase = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_erase, "field 'llErase'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // No click listeners are attached by this binding; EraseSetActivity registers its own in
    // initEvent, so unbind only has fields to clear.
    target.btnSave = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EraseSetActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches a bound view gets null.
    target.layoutBack = null;
    target.tvTitle = null;
    target.rhEraseSwitch = null;
    target.rbEraseOpen = null;
    target.rbEraseClose = null;
    target.rgRoundWwitch = null;
    target.rbRefundOpen = null;
    target.rbRefundClose = null;
    target.tvRoundDesc = null;
    target.rgEraseCondition = null;
    target.rbEraseUnit = null;
    target.rbEraseDecimal = null;
    target.rbEraseCent = null;
    target.rbRoundOffJiao = null;
    target.rbRoundOffYuan = null;
    target.llErase = null;
    target.tvDesc = null;
    target.btnSave = null;
  }
}
