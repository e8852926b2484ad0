/*
 * Copies view references from the inflated dialog layout into the fragment's bound fields and
 * clears them again. The constructor looks up each id as a required view, so a missing or wrongly
 * typed view fails there, quoting the field name in the message. unbind nulls the target and every
 * field, and a second unbind throws IllegalStateException.
 */
package com.ixdenex.dish.inner.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishPropertyDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag that detects a repeated
   * unbind.
   */
  private DishPropertyDialogFragment target;

  @UiThread
  public DishPropertyDialogFragment_ViewBinding(DishPropertyDialogFragment target, View source) {
    this.target = target;

    target.layoutSpecs = Utils.findRequiredViewAsType(source, R.id.layout_specs, "field 'layoutSpecs'", LinearLayout.class);
    target.specsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_specs, "field 'specsRecyclerView'", RecyclerView.class);
    target.layoutCook = Utils.findRequiredViewAsType(source, R.id.layout_cook, "field 'layoutCook'", LinearLayout.class);
    target.cookRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cook, "field 'cookRecyclerView'", RecyclerView.class);
    target.tvPrivateProperty = Utils.findRequiredViewAsType(source, R.id.tv_private_property, "field 'tvPrivateProperty'", TextView.class);
    target.tvPublicProperty = Utils.findRequiredViewAsType(source, R.id.tv_public_property, "field 'tvPublicProperty'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvProperty'", RecyclerView.class);
    // Stays a plain View, so no type check is needed, unlike the other lookups.
    target.lineSelect = Utils.findRequiredView(source, R.id.line_select, "field 'lineSelect'");
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", TextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", TextView.class);
    // Title and close button ids come from other modules' R classes and must exist in this layout
    // too, or construction fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishPropertyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.layoutSpecs = null;
    target.specsRecyclerView = null;
    target.layoutCook = null;
    target.cookRecyclerView = null;
    target.tvPrivateProperty = null;
    target.tvPublicProperty = null;
    target.tvClear = null;
    target.rvProperty = null;
    target.lineSelect = null;
    target.btCancel = null;
    target.btOk = null;
    target.tvTitle = null;
    target.ivClose = null;
  }
}
