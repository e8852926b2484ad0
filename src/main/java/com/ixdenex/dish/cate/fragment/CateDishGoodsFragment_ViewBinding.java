/*
 * Wires seven required views of the goods fragment into its fields by id and nulls them again in
 * unbind; no click listeners are attached. Each lookup throws if its id is missing from source or
 * the view has a different type.
 */
package com.ixdenex.dish.cate.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.dish.cate.widget.search.DishSearchView;
import com.ixdenex.tablet.R;

public class CateDishGoodsFragment_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value makes a later unbind throw.
   */
  private CateDishGoodsFragment target;

  @UiThread
  public CateDishGoodsFragment_ViewBinding(CateDishGoodsFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the view cannot be found or
    // cast.
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.layoutPage = Utils.findRequiredViewAsType(source, R.id.layout_page, "field 'layoutPage'", GridView.class);
    target.ivFinanceAdjustment = Utils.findRequiredViewAsType(source, R.id.iv_finance_adjustment, "field 'ivFinanceAdjustment'", ImageButton.class);
    target.ivTemporary = Utils.findRequiredViewAsType(source, R.id.iv_temporary, "field 'ivTemporary'", ImageButton.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", DishSearchView.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateDishGoodsFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSort = null;
    target.rvGoods = null;
    target.layoutPage = null;
    target.ivFinanceAdjustment = null;
    target.ivTemporary = null;
    target.searchView = null;
    target.llBottomBar = null;
  }
}
