/*
 * Connects MemberPointsPayDialog to its layout. The constructor finds twelve views for the
 * dialog's fields and attaches debouncing click listeners to six views, all of which forward to
 * onViewClicked. Three of those clickable views, change account, cancel and use points, have no
 * field on the dialog, so the fields of this object are the only references kept to them. unbind
 * nulls the dialog's twelve fields first, then detaches all six listeners, and throws if it is
 * called again.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class MemberPointsPayDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; set to null by unbind, so a non-null value means the bindings are still
   * live.
   */
  private MemberPointsPayDialog target;

  /**
   * Each of these six fields holds a view that got a click listener, so unbind can detach it
   * without relying on the dialog's fields.
   */
  private View view7f0903cf;

  private View view7f090177;

  private View view7f090101;

  private View view7f0900f6;

  private View view7f0900ed;

  private View view7f090ddf;

  @UiThread
  public MemberPointsPayDialog_ViewBinding(MemberPointsPayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a view
    // dropped from the layout fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The close image is found once, cast for the dialog field, and kept for listener removal.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to onViewClicked, which switches on the id
        // of the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.tvMemberAccount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_member_account, "field 'tvMemberAccount'", TextView.class);
    target.llMemberAccount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_member_account, "field 'llMemberAccount'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvPointsToMoney = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_points_to_money, "field 'tvPointsToMoney'", TextView.class);
    target.cbPoints = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.cb_points, "field 'cbPoints'", CheckBox.class);
    target.llPointsInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_points_info, "field 'llPointsInfo'", LinearLayout.class);
    target.llPointsOperation = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_points_operation, "field 'llPointsOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    // Bound as a TextView, which matches the dialog's field type even though the id reads like a
    // button.
    target.btnRetry = Utils.castView(view, com.ixdenex.tablet.R.id.btn_retry, "field 'btnRetry'", TextView.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoPoints = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_no_points, "field 'tvNoPoints'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, com.ixdenex.tablet.R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here. The description string names just the method because no dialog
    // field receives this view.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_change_account, "method 'onViewClicked'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "method 'onViewClicked'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dialog toggles its checkbox when this view is tapped.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_use_points, "method 'onViewClicked'");
    view7f090ddf = view;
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
    MemberPointsPayDialog target = this.target;
    // Throws on a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields are cleared before the listeners, which is possible because this
    // object holds its own references to the clickable views.
    target.tvTitle = null;
    target.ivClose = null;
    target.tvMemberAccount = null;
    target.llMemberAccount = null;
    target.tvPoints = null;
    target.tvPointsToMoney = null;
    target.cbPoints = null;
    target.llPointsInfo = null;
    target.llPointsOperation = null;
    target.btnRetry = null;
    target.tvNoPoints = null;
    target.btnConfirm = null;

    // The anonymous listeners capture the dialog, so removing them stops the views from keeping it
    // reachable.
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f090ddf.setOnClickListener(null);
    view7f090ddf = null;
  }
}
