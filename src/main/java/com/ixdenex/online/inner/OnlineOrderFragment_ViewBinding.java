/*
 * Connects OnlineOrderFragment's view fields to views found under a given root view, and sends
 * user input back to the fragment. Clicks on the search, refuse, pay and call views go to
 * onViewClicked, and check changes on the two checkboxes go to onViewCheckedChange. The
 * constructor does all lookups and listener wiring at once. Each view that gets a listener is also
 * kept in a private field so that unbind can detach it later. unbind may run only once per
 * instance, because it clears the target it depends on.
 */
package com.ixdenex.online.inner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.tablet.R;

/**
 * ButterKnife-style binder for one fragment instance, created with the inflated root so lookups
 * run against that hierarchy only.
 */
public class OnlineOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mark bindings as already cleared.
   */
  private OnlineOrderFragment target;

  /**
   * Raw references to listener-bearing views, kept apart from the fragment's fields because
   * rl_call has no fragment field and unbind still has to detach its listener.
   */
  private View ivSearchView;

  private View rbAutoView;

  private View cbOpenStoreView;

  private View btnRefuseView;

  private View btnPayView;

  private View rlCallView;

  /**
   * Must run on the UI thread after the layout is inflated. Any required id absent from source
   * makes the lookup throw, so a layout missing one of these views fails here instead of later.
   */
  @UiThread
  public OnlineOrderFragment_ViewBinding(final OnlineOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description only appears in
    // the exception message when the view is missing or has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_online, "field 'tabLayout'", CommonTabLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Views that also need a listener are looked up untyped first, so the same View can be cast
    // for the field and then kept for listener wiring.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", Button.class);
    ivSearchView = view;
    // The debouncing listener drops rapid repeat taps before doClick, so one burst of taps reaches
    // onViewClicked only once; the handler must branch on p0's id because four views share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbAuto and cbOpenStore feed the same onViewCheckedChange, which receives the CompoundButton
    // and its new checked state and has to tell the two apart by the button passed in.
    view = Utils.findRequiredView(source, R.id.rb_auto, "field 'rbAuto' and method 'onViewCheckedChange'");
    target.rbAuto = Utils.castView(view, R.id.rb_auto, "field 'rbAuto'", CheckBox.class);
    rbAutoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChange(p0, p1);
      }
    });
    // Same wiring as rbAuto; the cast to CompoundButton works because CheckBox extends it.
    view = Utils.findRequiredView(source, R.id.cb_openStore, "field 'cbOpenStore' and method 'onViewCheckedChange'");
    target.cbOpenStore = Utils.castView(view, R.id.cb_openStore, "field 'cbOpenStore'", CheckBox.class);
    cbOpenStoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewCheckedChange(p0, p1);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // The order list is bound from R.id.lv_orders while the field is rvOrders; the id is what must
    // match the layout.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'rvOrders'", RecyclerView.class);
    target.ivPreOrder = Utils.findRequiredViewAsType(source, R.id.iv_pre_order, "field 'ivPreOrder'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.llBoxOnlineEmpty = Utils.findRequiredViewAsType(source, R.id.ll_box_online_empty, "field 'llBoxOnlineEmpty'", LinearLayout.class);
    target.llOnlineHasdata = Utils.findRequiredViewAsType(source, R.id.ll_online_hasdata, "field 'llOnlineHasdata'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvOrderSeq = Utils.findRequiredViewAsType(source, R.id.tv_order_seq, "field 'tvOrderSeq'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvTableNum = Utils.findRequiredViewAsType(source, R.id.tv_table_num, "field 'tvTableNum'", TextView.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvReachTime = Utils.findRequiredViewAsType(source, R.id.tv_reach_time, "field 'tvReachTime'", TextView.class);
    target.tvOrderNote = Utils.findRequiredViewAsType(source, R.id.tv_order_note, "field 'tvOrderNote'", TextView.class);
    // A second RecyclerView, separate from rvOrders, bound to the id items.
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llAllview = Utils.findRequiredViewAsType(source, R.id.ll_allview, "field 'llAllview'", RelativeLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvDoing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tvDoing'", TextView.class);
    // Bound only for its click; the description names just the method, and the view is held solely
    // in rlCallView.
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onViewClicked'");
    rlCallView = view;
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
    OnlineOrderFragment target = this.target;
    // Guard against a second unbind; after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partial failure below leaves the binder
    // marked as unbound.
    this.target = null;

    // Nulls every fragment field the constructor set; rl_call is absent because it never had a
    // field.
    target.tabLayout = null;
    target.tvNum = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.rbAuto = null;
    target.cbOpenStore = null;
    target.refreshView = null;
    target.rvOrders = null;
    target.ivPreOrder = null;
    target.tvStatus = null;
    target.tvNickName = null;
    target.tvMobile = null;
    target.llBoxOnlineEmpty = null;
    target.llOnlineHasdata = null;
    target.llTitle = null;
    target.llNick = null;
    target.tvOrderNum = null;
    target.tvOrderSource = null;
    target.tvOrderSeq = null;
    target.tvPeopleNum = null;
    target.tvTableNum = null;
    target.tvOrderDiscount = null;
    target.tvOriginalPrice = null;
    target.tvTotalPrice = null;
    target.tvOrderTime = null;
    target.tvReachTime = null;
    target.tvOrderNote = null;
    target.items = null;
    target.btnRefuse = null;
    target.rlLeft = null;
    target.btnPay = null;
    target.llPay = null;
    target.llAllview = null;
    target.rlRight = null;
    target.tvDoing = null;

    // Removes listeners from the saved views. Otherwise the anonymous listeners, which capture the
    // fragment, would stay reachable through the views.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ((CompoundButton) rbAutoView).setOnCheckedChangeListener(null);
    rbAutoView = null;
    ((CompoundButton) cbOpenStoreView).setOnCheckedChangeListener(null);
    cbOpenStoreView = null;
    // The three remaining clickable views are detached the same way, each reference nulled right
    // after its listener is cleared.
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
  }
}
