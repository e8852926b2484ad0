/*
 * Wires the views of the add/edit goods-code-rule dialog into the fields of
 * AddGoodsCodeRuleDialogActivity and routes their clicks back to it. The constructor looks up each
 * view by id in the dialog's root view and assigns it to the matching field on the target. For
 * eleven of those views it also installs a debouncing listener that calls the target's single
 * onViewClicked(View), so that method must tell the sources apart by view id. unbind reverses
 * this: it nulls every target field and detaches each listener, and it may be called only once per
 * binding.
 */
package com.ixdenex.setting.goods.goodscoderule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.view.TitleDialogLayout;

/**
 * Keeps the bound dialog plus a second reference to every clickable view. unbind clears the
 * target's own fields before it removes the listeners, so it still needs these references to reach
 * the views.
 */
public class AddGoodsCodeRuleDialogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which sets it to null to mark the
   * binding as spent.
   */
  private AddGoodsCodeRuleDialogActivity target;

  /**
   * Each of these holds a view that carries a click listener; only unbind reads them.
   */
  private View tvGoodsCodeTypeView;
  private View ivGoodsRuleTypeView;
  private View tvPriceCodeTypeView;
  private View ivPriceRuleTypeView;
  private View tvWeightCodeTypeView;
  private View ivWeightRuleTypeView;
  private View tvPriceCodeTypeUnitView;
  private View ivPriceRuleTypeUnitView;
  private View btnCancel1View;
  private View btnConfirmView;
  private View btnDeleteView;

  /**
   * Runs on the main thread because it touches views and sets listeners. Every lookup is required:
   * if an id is missing from source, or the view has the wrong type, the ButterKnife helper throws
   * and puts the quoted description in its message, so the layout and these ids have to change
   * together.
   */
  @UiThread
  public AddGoodsCodeRuleDialogActivity_ViewBinding(AddGoodsCodeRuleDialogActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target field, saved
    // into the private field, then given its listener.
    View view;
    // The title id is resolved from com.ixdenex.base.R, unlike every other id here, which comes
    // from com.ixdenex.tablet.R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleDialogLayout.class);
    target.etCodeLength = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_code_length, "field 'etCodeLength'", EditText.class);
    target.etGoodsStart = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_goods_start, "field 'etGoodsStart'", EditText.class);
    target.etGoodsEnd = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_goods_end, "field 'etGoodsEnd'", EditText.class);
    // Looked up as a plain View first, so one reference serves both as the TextView field and as
    // the holder of the listener.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_goods_code_type, "field 'tvGoodsCodeType' and method 'onViewClicked'");
    target.tvGoodsCodeType = Utils.castView(view, com.ixdenex.tablet.R.id.tv_goods_code_type, "field 'tvGoodsCodeType'", TextView.class);
    tvGoodsCodeTypeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked once;
    // every listener here passes the clicked view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description uses the name ivGoosRuleType, as the field stands on the target; that text
    // appears only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.iv_goods_rule_type, "field 'ivGoosRuleType' and method 'onViewClicked'");
    target.ivGoosRuleType = Utils.castView(view, com.ixdenex.tablet.R.id.iv_goods_rule_type, "field 'ivGoosRuleType'", ImageView.class);
    ivGoodsRuleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPriceStart = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_price_start, "field 'etPriceStart'", EditText.class);
    target.etPriceEnd = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_price_end, "field 'etPriceEnd'", EditText.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_price_code_type, "field 'tvPriceCodeType' and method 'onViewClicked'");
    target.tvPriceCodeType = Utils.castView(view, com.ixdenex.tablet.R.id.tv_price_code_type, "field 'tvPriceCodeType'", TextView.class);
    tvPriceCodeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.iv_price_rule_type, "field 'ivPriceRuleType' and method 'onViewClicked'");
    target.ivPriceRuleType = Utils.castView(view, com.ixdenex.tablet.R.id.iv_price_rule_type, "field 'ivPriceRuleType'", ImageView.class);
    ivPriceRuleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWeightStart = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_weight_start, "field 'etWeightStart'", EditText.class);
    target.etWeightEnd = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_weight_end, "field 'etWeightEnd'", EditText.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_weight_code_type, "field 'tvWeightCodeType' and method 'onViewClicked'");
    target.tvWeightCodeType = Utils.castView(view, com.ixdenex.tablet.R.id.tv_weight_code_type, "field 'tvWeightCodeType'", TextView.class);
    tvWeightCodeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.iv_weight_rule_type, "field 'ivWeightRuleType' and method 'onViewClicked'");
    target.ivWeightRuleType = Utils.castView(view, com.ixdenex.tablet.R.id.iv_weight_rule_type, "field 'ivWeightRuleType'", ImageView.class);
    ivWeightRuleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price unit text and its icon also forward to onViewClicked, told apart by
    // tv_price_code_type_unit and iv_price_rule_type_unit.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_price_code_type_unit, "field 'tvPriceUnit' and method 'onViewClicked'");
    target.tvPriceUnit = Utils.castView(view, com.ixdenex.tablet.R.id.tv_price_code_type_unit, "field 'tvPriceUnit'", TextView.class);
    tvPriceCodeTypeUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.iv_price_rule_type_unit, "field 'ivPriceUnit' and method 'onViewClicked'");
    target.ivPriceUnit = Utils.castView(view, com.ixdenex.tablet.R.id.iv_price_rule_type_unit, "field 'ivPriceUnit'", ImageView.class);
    ivPriceRuleTypeUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content container gets no listener, like the title and the EditText fields.
    target.rlContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The cancel, confirm and delete buttons share the same onViewClicked entry as the selectors
    // above.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel1, "field 'mBtnCancel1' and method 'onViewClicked'");
    target.mBtnCancel1 = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel1, "field 'mBtnCancel1'", Button.class);
    btnCancel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, com.ixdenex.tablet.R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, com.ixdenex.tablet.R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call super. It copies the target to a local and nulls the field first, so a
   * second call fails fast with IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddGoodsCodeRuleDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty view fields on the dialog, so it no longer holds the view hierarchy.
    target.title = null;
    target.etCodeLength = null;
    target.etGoodsStart = null;
    target.etGoodsEnd = null;
    target.tvGoodsCodeType = null;
    target.ivGoosRuleType = null;
    target.etPriceStart = null;
    target.etPriceEnd = null;
    target.tvPriceCodeType = null;
    target.ivPriceRuleType = null;
    target.etWeightStart = null;
    target.etWeightEnd = null;
    target.tvWeightCodeType = null;
    target.ivWeightRuleType = null;
    target.tvPriceUnit = null;
    target.ivPriceUnit = null;
    target.rlContent = null;
    target.mBtnCancel1 = null;
    target.mBtnConfirm = null;
    target.btnDelete = null;

    // Each anonymous listener captured the target directly, so leaving a listener set would keep
    // the dialog reachable from its old views. The listeners are removed and the private view
    // fields nulled as well.
    tvGoodsCodeTypeView.setOnClickListener(null);
    tvGoodsCodeTypeView = null;
    ivGoodsRuleTypeView.setOnClickListener(null);
    ivGoodsRuleTypeView = null;
    tvPriceCodeTypeView.setOnClickListener(null);
    tvPriceCodeTypeView = null;
    ivPriceRuleTypeView.setOnClickListener(null);
    ivPriceRuleTypeView = null;
    tvWeightCodeTypeView.setOnClickListener(null);
    tvWeightCodeTypeView = null;
    ivWeightRuleTypeView.setOnClickListener(null);
    ivWeightRuleTypeView = null;
    tvPriceCodeTypeUnitView.setOnClickListener(null);
    tvPriceCodeTypeUnitView = null;
    ivPriceRuleTypeUnitView.setOnClickListener(null);
    ivPriceRuleTypeUnitView = null;
    btnCancel1View.setOnClickListener(null);
    btnCancel1View = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
