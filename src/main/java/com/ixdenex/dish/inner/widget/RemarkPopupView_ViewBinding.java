/*
 * Binds the popup's nine view fields from an inflated layout by id and clears them again on
 * unbind. The constructor fails through the Utils.findRequired calls if an id is missing or a view
 * has the wrong type, naming the field in the message. unbind works once per binding: target is
 * nulled first, so a second call throws IllegalStateException.
 */
package com.ixdenex.dish.inner.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class RemarkPopupView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private RemarkPopupView target;

  @UiThread
  public RemarkPopupView_ViewBinding(RemarkPopupView target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSingleRemark = Utils.findRequiredViewAsType(source, R.id.tv_single_remark, "field 'tvSingleRemark'", TextView.class);
    // The two underline views are bound as plain View, so no type check is made for them.
    target.viewSingle = Utils.findRequiredView(source, R.id.line_single, "field 'viewSingle'");
    target.tvWholeRemark = Utils.findRequiredViewAsType(source, R.id.tv_whole_remark, "field 'tvWholeRemark'", TextView.class);
    target.viewWhole = Utils.findRequiredView(source, R.id.line_whole, "field 'viewWhole'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvProp = Utils.findRequiredViewAsType(source, R.id.rv_prop, "field 'rvProp'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkPopupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops referencing the destroyed view hierarchy.
    target.layoutRoot = null;
    target.ivClose = null;
    target.tvSingleRemark = null;
    target.viewSingle = null;
    target.tvWholeRemark = null;
    target.viewWhole = null;
    target.etContent = null;
    target.rvProp = null;
    target.tvConfirm = null;
  }
}
