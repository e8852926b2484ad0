/*
 * Binds sixteen views from OrderFragment's layout to its fields by id when it is constructed, and
 * sets no click listeners. Every lookup is required, and all except viewPrice also check the
 * view's type, so a missing id or a wrong type stops binding with an exception. unbind sets every
 * bound field back to null and may be called only once per binding.
 */
package com.ixdenex.order.inner;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdenex.tablet.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings have already been cleared.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another class, so any layout
    // used with OrderFragment must define all of these ids with these types.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", RadioGroup.class);
    target.flPayMode = Utils.findRequiredViewAsType(source, R.id.fl_pay_mode, "field 'flPayMode'", FrameLayout.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.flPaySource = Utils.findRequiredViewAsType(source, R.id.fl_pay_source, "field 'flPaySource'", FrameLayout.class);
    target.tvPaySource = Utils.findRequiredViewAsType(source, R.id.tv_pay_source, "field 'tvPaySource'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // viewPrice is bound as a plain View, so only its presence is checked, not its type.
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llShowCheckException = Utils.findRequiredViewAsType(source, R.id.ll_show_check_exception, "field 'llShowCheckException'", LinearLayout.class);
    target.llShowNotCheckException = Utils.findRequiredViewAsType(source, R.id.ll_show_not_check_exception, "field 'llShowNotCheckException'", LinearLayout.class);
    target.dateStart = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'dateStart'", TextView.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", TextView.class);
    target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from keeping references to views from a layout it no
    // longer shows.
    target.selectButton = null;
    target.flPayMode = null;
    target.tvPayMode = null;
    target.flPaySource = null;
    target.tvPaySource = null;
    target.etSearch = null;
    target.refreshView = null;
    target.lvOrder = null;
    target.tabLayout = null;
    target.viewPrice = null;
    target.tvTotalPrice = null;
    target.llShowCheckException = null;
    target.llShowNotCheckException = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.btnQuery = null;
  }
}
