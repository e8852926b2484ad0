/*
 * Looks up the sixteen views of DishModelSettingActivity under a root view and assigns them to its
 * fields. No listeners are set here; the activity attaches them itself in initEvent. unbind nulls
 * the same sixteen fields and may be called only once.
 */
package com.ixdenex.more.mode;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class DishModelSettingActivity_ViewBinding implements Unbinder {
  private DishModelSettingActivity target;

  @UiThread
  public DishModelSettingActivity_ViewBinding(DishModelSettingActivity target) {
    // The decor view is used as the root, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishModelSettingActivity_ViewBinding(DishModelSettingActivity target, View source) {
    this.target = target;

    // The back row and title ids come from the imported R. All other ids come from the tablet R
    // class, matching the ids in the activity's @BindView annotations.
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llBank'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvModelChange = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_modelChange, "field 'tvModelChange'", TextView.class);
    target.tvTextSizeChange = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_text_size_change, "field 'tvTextSizeChange'", TextView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.rgModel = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_model, "field 'rgModel'", RadioGroup.class);
    target.tvModelDescTag = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_model_desc_tag, "field 'tvModelDescTag'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.tvModelCheckExplain = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_model_check_explain, "field 'tvModelCheckExplain'", TextView.class);
    target.modelGroup = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.model_group, "field 'modelGroup'", Group.class);
    target.btBigSize = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.bt_big_size, "field 'btBigSize'", TextView.class);
    target.btStandardSize = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.bt_standard_size, "field 'btStandardSize'", TextView.class);
    target.textSizeGroup = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.text_size_group, "field 'textSizeGroup'", Group.class);
    target.propertyGroup = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.property_group, "field 'propertyGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishModelSettingActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure partway through still leaves the binding
    // marked as unbound.
    this.target = null;

    target.llBank = null;
    target.tvTitle = null;
    target.tvModelChange = null;
    target.tvTextSizeChange = null;
    target.ivPreview = null;
    target.rgModel = null;
    target.tvModelDescTag = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.tvModelCheckExplain = null;
    target.modelGroup = null;
    target.btBigSize = null;
    target.btStandardSize = null;
    target.textSizeGroup = null;
    target.propertyGroup = null;
  }
}
