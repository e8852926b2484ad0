/*
 * Binds the fields of FunctionSettingSubFastDiscountActivity and routes clicks on the save button
 * and the back layout to onViewClicked. The clicks pass through DebouncingOnClickListener, which
 * drops rapid repeat clicks. The two clicked views are kept in fields so that unbind can remove
 * their listeners after clearing the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.ixdenex.setting.function.business;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.view.FastDiscountEditText;
import com.ixdenex.yhz.dinner.R;

public class FunctionSettingSubFastDiscountActivity_ViewBinding implements Unbinder {
  private FunctionSettingSubFastDiscountActivity target;

  /**
   * Kept only so unbind can detach the listener; the back layout has no field in the activity, so
   * backView is its only reference here.
   */
  private View btnSaveView;
  private View backView;

  @UiThread
  public FunctionSettingSubFastDiscountActivity_ViewBinding(FunctionSettingSubFastDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionSettingSubFastDiscountActivity_ViewBinding(final FunctionSettingSubFastDiscountActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etDiscount1 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_discount1, "field 'etDiscount1'", FastDiscountEditText.class);
    target.etDiscount2 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_discount2, "field 'etDiscount2'", FastDiscountEditText.class);
    target.etDiscount3 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_discount3, "field 'etDiscount3'", FastDiscountEditText.class);
    // The save view is looked up once, then cast into btnSave and given the click listener.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, com.ixdenex.tablet.R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is set for the back layout; its id comes from the R imported here, matching
    // the activity's @OnClick list.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClicked'");
    backView = view;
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
    FunctionSettingSubFastDiscountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etDiscount1 = null;
    target.etDiscount2 = null;
    target.etDiscount3 = null;
    target.btnSave = null;

    // Detaching the listeners keeps later clicks from calling onViewClicked on an activity whose
    // bound fields are now null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
