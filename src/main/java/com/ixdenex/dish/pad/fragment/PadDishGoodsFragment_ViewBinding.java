/*
 * Binds PadDishGoodsFragment's fields to the views of the goods screen and wires five clickable
 * views to the fragment's single onViewClicked handler. The constructor finds each view by id in
 * the inflated root and assigns it to the fragment; for each clickable view it also attaches a
 * debouncing listener and keeps its own reference to that view. unbind reverses both steps,
 * clearing the fragment fields first and then detaching the listeners through those kept
 * references. Call unbind at most once.
 */
package com.ixdenex.dish.pad.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.tablet.R;

public class PadDishGoodsFragment_ViewBinding implements Unbinder {
  private PadDishGoodsFragment target;

  /**
   * The five ClickView fields keep the views that carry listeners, so unbind can detach them after
   * it has already cleared the fragment's fields.
   */
  private View ivSearchClickView;

  private View tvCancelClickView;

  private View ivClearClickView;

  private View clCartClickView;

  private View llBackClickView;

  @UiThread
  public PadDishGoodsFragment_ViewBinding(final PadDishGoodsFragment target, View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'tvTableNo'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.layoutPage = Utils.findRequiredViewAsType(source, R.id.layout_page, "field 'layoutPage'", GridView.class);
    target.ivFinanceAdjustment = Utils.findRequiredViewAsType(source, R.id.iv_finance_adjustment, "field 'ivFinanceAdjustment'", ImageButton.class);
    target.ivTemporary = Utils.findRequiredViewAsType(source, R.id.iv_temporary, "field 'ivTemporary'", ImageButton.class);
    View view;
    // findRequiredView followed by castView is used where one view both fills a field and gets a
    // listener; the text names both uses for the error thrown on a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
    ivSearchClickView = view;
    // All clickable views route to the same target.onViewClicked, so the fragment must tell them
    // apart by the clicked view's id. The debouncing base class drops a click that arrives before
    // the re-enable posted by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearchBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CustomInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    target.llMenuDishPropertyRoot = Utils.findRequiredViewAsType(source, R.id.ll_menu_dish_property_root, "field 'llMenuDishPropertyRoot'", LinearLayout.class);
    target.tvPrivateProperty = Utils.findRequiredViewAsType(source, R.id.tv_private_property, "field 'tvPrivateProperty'", TextView.class);
    target.tvPublicProperty = Utils.findRequiredViewAsType(source, R.id.tv_public_property, "field 'tvPublicProperty'", TextView.class);
    target.tvPropertyClear = Utils.findRequiredViewAsType(source, R.id.tv_property_clear, "field 'tvPropertyClear'", TextView.class);
    // The property list is found under the id recyclerView, not under a name matching the field.
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvProperty'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.lineSelect = Utils.findRequiredView(source, R.id.line_select, "field 'lineSelect'");
    // The cart and back areas get only a click listener and no fragment field; the binding's own
    // reference is the only handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.cl_cart, "method 'onViewClicked'");
    clCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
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
    PadDishGoodsFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.rvGoods = null;
    target.tvTableNo = null;
    target.tvPeopleNum = null;
    target.layoutPage = null;
    target.ivFinanceAdjustment = null;
    target.ivTemporary = null;
    target.ivSearch = null;
    target.tvCartNum = null;
    target.rlSearchBar = null;
    target.tvCancel = null;
    target.etSearch = null;
    target.ivClear = null;
    target.llBottomBar = null;
    target.llMenuDishPropertyRoot = null;
    target.tvPrivateProperty = null;
    target.tvPublicProperty = null;
    target.tvPropertyClear = null;
    target.rvProperty = null;
    target.lineSelect = null;

    // Listeners are detached after the fields are cleared, which works only because the kept
    // ClickView references are separate from the fragment fields. Removing the listeners stops a
    // later click from calling onViewClicked on a fragment whose fields are now null.
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    ivClearClickView.setOnClickListener(null);
    ivClearClickView = null;
    clCartClickView.setOnClickListener(null);
    clCartClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
