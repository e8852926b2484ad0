/*
 * Binds the shift-duty screen's views to fields of a ShiftDutyFragment and routes taps on five of
 * them to that fragment's onClick. The constructor looks up each view by id in the source view and
 * stores it on the target; for clickable views it also keeps the view in a private field so unbind
 * can detach the listener. Unbind clears all bound fields and listeners, and this object cannot be
 * bound again. The constructor needs a source holding every id used here, and unbind may be called
 * once.
 */
package com.ixdenex.tablet.ui.shiftduty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ShiftDutyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how unbind detects a second
   * call.
   */
  private ShiftDutyFragment target;

  /**
   * The five click-view fields hold their own references to the clickable views, because unbind
   * nulls the fragment's fields before it removes the listeners.
   */
  private View dutyClickView;

  private View printClickView;

  private View updateImprestClickView;

  private View recordsClickView;

  private View uploadClickView;

  @UiThread
  public ShiftDutyFragment_ViewBinding(final ShiftDutyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, putting the quoted description in
    // the message, so a layout missing any id fails here rather than later with a null field.
    // shiftDuty, imprest and tvImprest are stored as plain View with no type check.
    target.shiftDuty = Utils.findRequiredView(source, R.id.shift_duty, "field 'shiftDuty'");
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast to the field's
    // type, remembered for unbind and then given the listener; the four later clickable views
    // follow the same steps.
    view = Utils.findRequiredView(source, R.id.tv_shifting_duty, "field 'duty' and method 'onClick'");
    target.duty = Utils.castView(view, R.id.tv_shifting_duty, "field 'duty'", TextView.class);
    dutyClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a fast double tap reaches onClick once. All five listeners forward to the same
    // target.onClick, passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so it does not see unbind
        // clearing the field; the listener is removed in unbind instead.
        target.onClick(p0);
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.sumMoney = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sumMoney'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.cashier = Utils.findRequiredViewAsType(source, R.id.cashier, "field 'cashier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'print' and method 'onClick'");
    target.print = Utils.castView(view, R.id.tv_print, "field 'print'", TextView.class);
    printClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateImprest, "field 'updateImprest' and method 'onClick'");
    target.updateImprest = Utils.castView(view, R.id.updateImprest, "field 'updateImprest'", LinearLayout.class);
    updateImprestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pettyCash = Utils.findRequiredViewAsType(source, R.id.petty_cash, "field 'pettyCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_handover_records, "field 'records' and method 'onClick'");
    target.records = Utils.castView(view, R.id.tv_handover_records, "field 'records'", TextView.class);
    recordsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_hang_order_money, "field 'orderMoney'", TextView.class);
    target.imprest = Utils.findRequiredView(source, R.id.imprest, "field 'imprest'");
    target.tvImprest = Utils.findRequiredView(source, R.id.tv_imprest, "field 'tvImprest'");
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tipsNotuploadOrder = Utils.findRequiredViewAsType(source, R.id.tips_notupload_order, "field 'tipsNotuploadOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderSourceLayout = Utils.findRequiredViewAsType(source, R.id.order_source_layout, "field 'orderSourceLayout'", LinearLayout.class);
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    target.cbMemberOffline = Utils.findRequiredViewAsType(source, R.id.cb_member_offline, "field 'cbMemberOffline'", CheckBox.class);
    target.tvCreateVip = Utils.findRequiredViewAsType(source, R.id.tv_create_vip, "field 'tvCreateVip'", TextView.class);
    target.createVipLayout = Utils.findRequiredViewAsType(source, R.id.create_vip_layout, "field 'createVipLayout'", FrameLayout.class);
    target.uploadLayout = Utils.findRequiredViewAsType(source, R.id.upload_layout, "field 'uploadLayout'", LinearLayout.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvVipGive = Utils.findRequiredViewAsType(source, R.id.tv_vip_give, "field 'tvVipGive'", TextView.class);
    target.tvVipRefund = Utils.findRequiredViewAsType(source, R.id.tv_vip_refund, "field 'tvVipRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment can still be reached after the field is cleared.
    ShiftDutyFragment target = this.target;
    // A second unbind finds null and throws IllegalStateException before touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the fragment from holding the views once they are unbound.
    target.shiftDuty = null;
    target.tvVipMoney = null;
    target.duty = null;
    target.count = null;
    target.sumMoney = null;
    target.listview = null;
    target.startDate = null;
    target.endDate = null;
    target.cashier = null;
    target.print = null;
    target.cash = null;
    target.updateImprest = null;
    target.pettyCash = null;
    target.records = null;
    target.orderMoney = null;
    target.imprest = null;
    target.tvImprest = null;
    target.tvPeopleNum = null;
    target.tipsNotuploadOrder = null;
    target.tvUpload = null;
    target.orderSourceLayout = null;
    target.cbRemember = null;
    target.cbMemberOffline = null;
    target.tvCreateVip = null;
    target.createVipLayout = null;
    target.uploadLayout = null;
    target.tvOrderState = null;
    target.tvVipGive = null;
    target.tvVipRefund = null;

    // Each listener holds the fragment, so it is removed before the view reference is dropped; all
    // five views are non-null here because the constructor either set them or threw.
    dutyClickView.setOnClickListener(null);
    dutyClickView = null;
    printClickView.setOnClickListener(null);
    printClickView = null;
    updateImprestClickView.setOnClickListener(null);
    updateImprestClickView = null;
    recordsClickView.setOnClickListener(null);
    recordsClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
  }
}
