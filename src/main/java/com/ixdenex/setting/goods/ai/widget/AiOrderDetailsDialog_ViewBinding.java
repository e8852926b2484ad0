/*
 * Binds AiOrderDetailsDialog's view fields and click handling; ButterKnife.bind in the dialog's
 * onCreateView creates this object, and onDestroyView calls unbind. The constructor looks up each
 * required view in the inflated layout, casts it to its field type and stores it on the target.
 * The four clickable views also get listeners that forward to target.onViewClicked. Those four
 * views are kept in the view fields, so unbind can detach the listeners as it clears the target's
 * references.
 */
package com.ixdenex.setting.goods.ai.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.R;

public class AiOrderDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, whose second call detects the null value and
   * throws.
   */
  private AiOrderDetailsDialog target;

  /**
   * The close icon, kept only so unbind can remove its listener.
   */
  private View view2131297231;

  private View view2131298942;

  private View view2131298894;

  private View view2131299393;

  @UiThread
  public AiOrderDetailsDialog_ViewBinding(final AiOrderDetailsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297231 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards to the
    // dialog's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These plain fields get no listener and are only assigned.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.lvItem = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_item, "field 'lvItem'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view2131298942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, com.ixdenex.tablet.R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    view2131298894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, com.ixdenex.tablet.R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131299393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is looked up with the id from the com.ixdenex.yhz.dinner R class, the same id the
    // dialog's annotation declares.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiOrderDetailsDialog target = this.target;
    // unbind may run only once; a second call throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the dialog must not use them after onDestroyView.
    target.ivClose = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderPrice = null;
    target.tvTotalPay = null;
    target.lvItem = null;
    target.tvClose = null;
    target.tvCancelOrder = null;
    target.tvPay = null;
    target.tvTitle = null;

    // Removing each listener drops its reference to the target before the stored view is cleared.
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131298942.setOnClickListener(null);
    view2131298942 = null;
    view2131298894.setOnClickListener(null);
    view2131298894 = null;
    view2131299393.setOnClickListener(null);
    view2131299393 = null;
  }
}
