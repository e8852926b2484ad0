/*
 * Wires the views of an OrdinarySetMealDialog layout into the dialog's fields. Taps on its buttons
 * go to onViewClicked, and changes to its two check boxes go to onCheckedChanged. The constructor
 * runs once per inflated layout, with source as the root that holds every id, and every lookup is
 * required. unbind undoes the wiring: it nulls the dialog's fields, then detaches every listener
 * through the views kept in this object, and it may be called only once.
 */
package com.ixdenex.dish.cate.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.tablet.R;

public class OrdinarySetMealDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a second call
   * and throws.
   */
  private OrdinarySetMealDialog target;

  /**
   * Each view that got a listener is kept here so unbind can remove that listener; ib_plus and
   * ib_reduce have no dialog field, so these are the only references this binding holds to them.
   */
  private View viewIvClose;
  private View viewTvSave;
  private View viewCbPack;
  private View viewCbCall;
  private View viewTvChangeConfirm;
  private View viewTvChangeCancel;
  private View viewTvCancel;
  private View viewIbPlus;
  private View viewIbReduce;

  @UiThread
  public OrdinarySetMealDialog_ViewBinding(final OrdinarySetMealDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws with this description in the message instead of
    // returning null. The same view object becomes both the field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops further clicks on debounced views until the first one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed as p0, so the one onViewClicked handler serves every button.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'rvFood'", RecyclerView.class);
    // Typed lookups also throw when the view exists but is not the named class, so the layout must
    // use OrdinarySetMealCartView and SetMealPropertyView at these ids.
    target.cvCart = Utils.findRequiredViewAsType(source, R.id.cv_cart, "field 'cvCart'", OrdinarySetMealCartView.class);
    target.pvProperty = Utils.findRequiredViewAsType(source, R.id.pv_property, "field 'pvProperty'", SetMealPropertyView.class);
    target.llChangeGoods = Utils.findRequiredViewAsType(source, R.id.ll_change_goods, "field 'llChangeGoods'", LinearLayout.class);
    target.gvChangeGoods = Utils.findRequiredViewAsType(source, R.id.gv_change_goods, "field 'gvChangeGoods'", GridView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", CustomInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both check boxes forward to one onCheckedChanged; p0 is the box and p1 its new checked
    // state.
    view = Utils.findRequiredView(source, R.id.cb_pack, "field 'cbPack' and method 'onCheckedChanged'");
    target.cbPack = Utils.castView(view, R.id.cb_pack, "field 'cbPack'", CheckBox.class);
    viewCbPack = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_call, "field 'cbCall' and method 'onCheckedChanged'");
    target.cbCall = Utils.castView(view, R.id.cb_call, "field 'cbCall'", CheckBox.class);
    viewCbCall = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.tvReplaceEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_replace_empty_tips, "field 'tvReplaceEmptyTips'", TextView.class);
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
    target.tvNoSelectedTips = Utils.findRequiredViewAsType(source, R.id.tv_no_selected_tips, "field 'tvNoSelectedTips'", TextView.class);
    target.tvGroupMandatory = Utils.findRequiredViewAsType(source, R.id.tv_group_mandatory, "field 'tvGroupMandatory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdatePrice = Utils.findRequiredViewAsType(source, R.id.tv_update_price, "field 'tvUpdatePrice'", TextView.class);
    // Only the click is wired here: the plus and minus buttons get no dialog field, just a
    // listener.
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
    OrdinarySetMealDialog target = this.target;
    // A second unbind throws rather than running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the views after teardown; any later use
    // of these fields in the dialog will hit null.
    target.ivClose = null;
    target.tvName = null;
    target.tvPrice = null;
    target.rvFood = null;
    target.cvCart = null;
    target.pvProperty = null;
    target.llChangeGoods = null;
    target.gvChangeGoods = null;
    target.tvGoodsTitle = null;
    target.etNum = null;
    target.tvSave = null;
    target.cbPack = null;
    target.cbCall = null;
    target.tvReplaceEmptyTips = null;
    target.tvChangeConfirm = null;
    target.tvChangeCancel = null;
    target.tvNoSelectedTips = null;
    target.tvGroupMandatory = null;
    target.tvCancel = null;
    target.tvUpdatePrice = null;

    // Listeners are removed through the saved views, because the dialog's fields were just nulled
    // and ib_plus and ib_reduce never had fields.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    ((CompoundButton) viewCbPack).setOnCheckedChangeListener(null);
    viewCbPack = null;
    ((CompoundButton) viewCbCall).setOnCheckedChangeListener(null);
    viewCbCall = null;
    viewTvChangeConfirm.setOnClickListener(null);
    viewTvChangeConfirm = null;
    viewTvChangeCancel.setOnClickListener(null);
    viewTvChangeCancel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIbPlus.setOnClickListener(null);
    viewIbPlus = null;
    viewIbReduce.setOnClickListener(null);
    viewIbReduce = null;
  }
}
