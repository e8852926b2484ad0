/*
 * Looks up eight views of CombineSetMealPopupView by id in its inflated layout and stores them in
 * the popup's fields. Each lookup throws at once if the id is missing or the view has another
 * type. No click listeners are set here, because the popup adds them in initEvent. unbind nulls
 * every field, and calling it twice throws.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine;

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

import com.ixdenex.yhz.dinner.R;

public class CombineSetMealPopupView_ViewBinding implements Unbinder {
  private CombineSetMealPopupView target;

  @UiThread
  public CombineSetMealPopupView_ViewBinding(CombineSetMealPopupView target, View source) {
    this.target = target;

    // Ids come from three resource classes (this app's, tablet and base), and each must match the
    // id in the field's BindView annotation.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvFood = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.layoutAttribute = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_attribute, "field 'layoutAttribute'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombineSetMealPopupView target = this.target;
    // Clearing target first makes a second unbind throw rather than run again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.ivClose = null;
    target.rvFood = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.layoutAttribute = null;
    target.etRemark = null;
  }
}
