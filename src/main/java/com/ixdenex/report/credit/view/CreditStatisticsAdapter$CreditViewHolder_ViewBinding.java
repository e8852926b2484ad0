/*
 * Binds the eight view fields of a credit statistics row holder from the row's root view, by id
 * and expected type, and unbind nulls them. The tv_operate view is bound as a Button. No listener
 * is set here; CreditStatisticsAdapter attaches one in bindData.
 */
package com.ixdenex.report.credit.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CreditStatisticsAdapter$CreditViewHolder_ViewBinding implements Unbinder {
  private CreditStatisticsAdapter.CreditViewHolder target;

  @UiThread
  public CreditStatisticsAdapter$CreditViewHolder_ViewBinding(
      CreditStatisticsAdapter.CreditViewHolder target, View source) {
    this.target = target;

    // Each call throws, naming the field, if the id is absent from the row or its view is not of
    // the given class.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditStatisticsAdapter.CreditViewHolder target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvCompanyName = null;
    target.tvMoney = null;
    target.tvContactName = null;
    target.tvCreateTime = null;
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.tvOperate = null;
  }
}
