/*
 * Fills the four view fields of a credit detail row holder by id and type from the row's root
 * view, and unbind nulls them again. No click listeners are attached here, so unbind has nothing
 * to detach.
 */
package com.ixdenex.report.credit.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CreditDetailAdapter$CreditViewHolder_ViewBinding implements Unbinder {
  private CreditDetailAdapter.CreditViewHolder target;

  @UiThread
  public CreditDetailAdapter$CreditViewHolder_ViewBinding(CreditDetailAdapter.CreditViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the source view lacks the id or the view found
    // there is not of the given type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditDetailAdapter.CreditViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvCount = null;
  }
}
