/*
 * Binds the views of OrdinarySetMealPopupView from its layout onto the target's fields by id, and
 * routes clicks on close, confirm, cancel, the change-goods buttons and the plus and minus buttons
 * to the target's single onViewClicked method, which receives the clicked view. The clickable
 * views are also kept here, so unbind can later detach their listeners and clear every field,
 * dropping the references between the popup and its views. Binding must happen on the UI thread,
 * and unbind may run once only.
 */
package com.ixdenex.dish.inner.widget.setmeal.ordinary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class OrdinarySetMealPopupView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private OrdinarySetMealPopupView target;

  /**
   * Kept only so unbind can remove the click listeners it installed.
   */
  private View viewIvClose;
  private View viewTvConfirm;
  private View viewTvCancel;
  private View viewTvChangeConfirm;
  private View viewTvChangeCancel;
  private View viewIvChangeClose;
  private View viewIbPlus;
  private View viewIbReduce;

  @UiThread
  public OrdinarySetMealPopupView_ViewBinding(final OrdinarySetMealPopupView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found and cast separately because the same instance serves both as the field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container, change-goods panel, grid, empty-tips text, attribute layout, goods title and
    // quantity field are bound without click handling.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.llChangeGoods = Utils.findRequiredViewAsType(source, R.id.ll_change_goods, "field 'llChangeGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_confirm, "field 'tvChangeConfirm' and method 'onViewClicked'");
    target.tvChangeConfirm = Utils.castView(view, R.id.tv_change_confirm, "field 'tvChangeConfirm'", TextView.class);
    viewTvChangeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_cancel, "field 'tvChangeCancel' and method 'onViewClicked'");
    target.tvChangeCancel = Utils.castView(view, R.id.tv_change_cancel, "field 'tvChangeCancel'", TextView.class);
    viewTvChangeCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvChangeGoods = Utils.findRequiredViewAsType(source, R.id.gv_change_goods, "field 'gvChangeGoods'", GridView.class);
    target.TvReplaceEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_replace_empty_tips, "field 'TvReplaceEmptyTips'", TextView.class);
    target.layoutAttribute = Utils.findRequiredViewAsType(source, R.id.layout_attribute, "field 'layoutAttribute'", LinearLayout.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // The change-panel close button and the plus and minus buttons only get click handlers,
    // because the target has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_change_close, "method 'onViewClicked'");
    viewIvChangeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_plus, "method 'onViewClicked'");
    viewIbPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_reduce, "method 'onViewClicked'");
    viewIbReduce = view;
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
    OrdinarySetMealPopupView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the popup object from holding its views after unbinding.
    target.tvTitle = null;
    target.ivClose = null;
    target.rvFood = null;
    target.tvPrice = null;
    target.etRemark = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.flContainer = null;
    target.llChangeGoods = null;
    target.tvChangeConfirm = null;
    target.tvChangeCancel = null;
    target.gvChangeGoods = null;
    target.TvReplaceEmptyTips = null;
    target.layoutAttribute = null;
    target.tvGoodsTitle = null;
    target.etNum = null;

    // Removing listeners stops any remaining view from calling back into the target.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvChangeConfirm.setOnClickListener(null);
    viewTvChangeConfirm = null;
    viewTvChangeCancel.setOnClickListener(null);
    viewTvChangeCancel = null;
    viewIvChangeClose.setOnClickListener(null);
    viewIvChangeClose = null;
    viewIbPlus.setOnClickListener(null);
    viewIbPlus = null;
    viewIbReduce.setOnClickListener(null);
    viewIbReduce = null;
  }
}
