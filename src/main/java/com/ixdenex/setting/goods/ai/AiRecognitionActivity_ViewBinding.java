/*
 * Fills AiRecognitionActivity's view fields from a view tree and wires its clicks. The constructor
 * finds each view by resource id, casts it to the expected widget type and stores it on the
 * activity. It also attaches debounced click listeners to five views, and each of them forwards
 * the clicked view to the activity's onViewClicked(View). unbind reverses this by nulling the
 * activity's fields, removing the five listeners and dropping the target. It can run only once per
 * binding.
 */
package com.ixdenex.setting.goods.ai;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.yhz.dinner.R;

public class AiRecognitionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private AiRecognitionActivity target;

  /**
   * Views with click listeners are also kept here, so unbind can still remove each listener after
   * it has cleared the activity's own field for that view.
   */
  private View llActivityBackView;

  private View flPayModeView;

  private View btBulkPaymentView;

  private View btnHistoryOrderView;

  /**
   * The only reference to the explain layout, because the activity has no field for it and gets
   * only its clicks.
   */
  private View layoutExplainView;

  @UiThread
  public AiRecognitionActivity_ViewBinding(AiRecognitionActivity target) {
    // Uses the window's decor view as the search root, so this form can only work once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiRecognitionActivity_ViewBinding(final AiRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and reports the named field if it is
    // not.
    target.llActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    llActivityBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets call the same method with the tapped view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here on the ids come from the tablet R class, while the back button and title use the
    // dinner R class; all of them must resolve inside the same source tree.
    target.ivExplain = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    target.lvSort = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_sort, "field 'lvSort'", RecyclerView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.fl_pay_mode, "field 'flPayMode' and method 'onViewClicked'");
    target.flPayMode = Utils.castView(view, com.ixdenex.tablet.R.id.fl_pay_mode, "field 'flPayMode'", FrameLayout.class);
    flPayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_key_search, "field 'etSearch'", CustomInputEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_search, "field 'btnSearch'", Button.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.bt_bulk_payment, "field 'btBulkPayment' and method 'onViewClicked'");
    target.btBulkPayment = Utils.castView(view, com.ixdenex.tablet.R.id.bt_bulk_payment, "field 'btBulkPayment'", Button.class);
    btBulkPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvGoods = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_history_order, "field 'btnHistoryOrder' and method 'onViewClicked'");
    target.btnHistoryOrder = Utils.castView(view, com.ixdenex.tablet.R.id.btn_history_order, "field 'btnHistoryOrder'", Button.class);
    btnHistoryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectAllCb = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
    target.selectCountsTv = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.select_counts_tv, "field 'selectCountsTv'", TextView.class);
    target.layoutSelectTitle = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_select_title, "field 'layoutSelectTitle'", LinearLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_goods_title, "field 'layoutTitle'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.tvPayModeTitle = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_pay_mode_title, "field 'tvPayModeTitle'", TextView.class);
    // Only a listener is bound here; nothing is stored on the activity.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.layout_explain, "method 'onViewClicked'");
    layoutExplainView = view;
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
    AiRecognitionActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind throws
    // NullPointerException.
    target.llActivityBack = null;
    target.tvTitle = null;
    target.ivExplain = null;
    target.lvSort = null;
    target.tvPayMode = null;
    target.flPayMode = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.btBulkPayment = null;
    target.lvGoods = null;
    target.tvEmpty = null;
    target.btnHistoryOrder = null;
    target.selectAllCb = null;
    target.selectCountsTv = null;
    target.layoutSelectTitle = null;
    target.layoutTitle = null;
    target.layoutSearch = null;
    target.tvPayModeTitle = null;

    // Removing the listeners stops the views from holding anonymous listeners that still refer to
    // the activity.
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
    flPayModeView.setOnClickListener(null);
    flPayModeView = null;
    btBulkPaymentView.setOnClickListener(null);
    btBulkPaymentView = null;
    btnHistoryOrderView.setOnClickListener(null);
    btnHistoryOrderView = null;
    layoutExplainView.setOnClickListener(null);
    layoutExplainView = null;
  }
}
