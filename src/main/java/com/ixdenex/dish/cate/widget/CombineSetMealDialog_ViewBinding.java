/*
 * Binds the views of a combined set-meal dialog layout onto the target dialog's fields and sends
 * clicks on the close, cancel and save views to the target's onViewClicked. The constructor looks
 * up each view by id in the source view, and Butter Knife's Utils throws if a required view is
 * missing or has the wrong type. The three clickable views are also kept in this object's fields
 * so unbind can detach their listeners later. unbind clears the target's fields and those
 * listeners, and it may run only once, because a second call throws.
 */
package com.ixdenex.dish.cate.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CombineSetMealDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CombineSetMealDialog target;

  /**
   * Holds the close view only so unbind can remove its click listener; the next two fields do the
   * same for cancel and save.
   */
  private View view7f0903cf;

  private View view7f090a4d;

  private View view7f090cfc;

  @UiThread
  public CombineSetMealDialog_ViewBinding(CombineSetMealDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The close id comes from the base module's R, not the tablet R. The lookup and the cast are
    // separate steps so the same view can be stored in the field and also get a listener.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0903cf = view;
    // The debouncing listener does not deliver every one of several rapid taps, so a quick double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Close, cancel and save all share this one handler, so onViewClicked must tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbMandatory = Utils.findRequiredViewAsType(source, R.id.rb_mandatory, "field 'rbMandatory'", RadioButton.class);
    target.rbOptional = Utils.findRequiredViewAsType(source, R.id.rb_optional, "field 'rbOptional'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090a4d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090cfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.tvUpdatePrice = Utils.findRequiredViewAsType(source, R.id.tv_update_price, "field 'tvUpdatePrice'", TextView.class);
    target.propertyView = Utils.findRequiredViewAsType(source, R.id.pv_property, "field 'propertyView'", SetMealPropertyView.class);
    target.tvNoSelectedTips = Utils.findRequiredViewAsType(source, R.id.tv_no_selected_tips, "field 'tvNoSelectedTips'", TextView.class);
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cv_cart, "field 'cartView'", CartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombineSetMealDialog target = this.target;
    // Guards against a second unbind call, which would otherwise dereference the listener fields
    // after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.ivClose = null;
    target.radioGroup = null;
    target.rbMandatory = null;
    target.rbOptional = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.rvFood = null;
    target.tvUpdatePrice = null;
    target.propertyView = null;
    target.tvNoSelectedTips = null;
    target.cartView = null;

    // Removing the listeners drops their reference to the target, so the views no longer keep the
    // dialog reachable.
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f090a4d.setOnClickListener(null);
    view7f090a4d = null;
    view7f090cfc.setOnClickListener(null);
    view7f090cfc = null;
  }
}
