/*
 * Connects the views of DishCartOperationView's inflated layout to its annotated fields and routes
 * their clicks to onViewClicked. The constructor looks up each id under source, checks its type
 * and assigns it to the target. For the sixteen clickable views it also keeps its own reference
 * and installs a debouncing click listener. unbind reverses this once: it nulls the target fields,
 * then uses the kept references to remove the listeners, and a second call throws.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishCartOperationView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects that
   * bindings were already released.
   */
  private DishCartOperationView target;

  /**
   * Own copies of the clickable views, kept because unbind nulls the target fields before it
   * removes listeners and so cannot reach the views through the target. Views without a click
   * binding have no such copy.
   */
  private View ibReduceView;
  private View tvNumView;
  private View ibPlusView;
  private View tvWeightChangeView;
  private View tvPropertyView;
  private View tvDeleteView;
  private View tvSingleDiscountView;
  private View tvPackView;
  private View tvEqualCallView;
  private View tvRemarkView;
  private View tvHighPriorityView;
  private View tvRetireView;
  private View tvShiftView;
  private View tvRecoverVoucherView;
  private View tvMemberView;
  private View tvPreformView;

  @UiThread
  public DishCartOperationView_ViewBinding(DishCartOperationView target) {
    // Uses the target itself as the root to search, the form used when a view binds its own
    // children.
    this(target, target);
  }

  @UiThread
  public DishCartOperationView_ViewBinding(final DishCartOperationView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the given description if the id is
    // absent under source, and castView throws if the view is not of the expected class, so a
    // layout mismatch fails at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ib_reduce, "field 'ibReduce' and method 'onViewClicked'");
    target.ibReduce = Utils.castView(view, R.id.ib_reduce, "field 'ibReduce'", ImageButton.class);
    ibReduceView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs on
    // the main thread, so a rapid double tap reaches onViewClicked once. p0 is the tapped view,
    // whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast checks against EditText, matching the type of tvNum in DishCartOperationView.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", EditText.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_plus, "field 'ibPlus' and method 'onViewClicked'");
    target.ibPlus = Utils.castView(view, R.id.ib_plus, "field 'ibPlus'", ImageButton.class);
    ibPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that take no click listener and
    // need no saved reference.
    target.llNormalChangeNum = Utils.findRequiredViewAsType(source, R.id.ll_normal_change_num, "field 'llNormalChangeNum'", LinearLayout.class);
    target.tvWeightNum = Utils.findRequiredViewAsType(source, R.id.tv_weight_num, "field 'tvWeightNum'", TextView.class);
    // The weight-change view forwards to the same handler, which maps its id to its own key.
    view = Utils.findRequiredView(source, R.id.tv_weight_change, "field 'tvWeightChange' and method 'onViewClicked'");
    target.tvWeightChange = Utils.castView(view, R.id.tv_weight_change, "field 'tvWeightChange'", TextView.class);
    tvWeightChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWeightChangeNum = Utils.findRequiredViewAsType(source, R.id.ll_weight_change_num, "field 'llWeightChangeNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_property, "field 'tvProperty' and method 'onViewClicked'");
    target.tvProperty = Utils.castView(view, R.id.tv_property, "field 'tvProperty'", TextView.class);
    tvPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_discount, "field 'tvSingleDiscount' and method 'onViewClicked'");
    target.tvSingleDiscount = Utils.castView(view, R.id.tv_single_discount, "field 'tvSingleDiscount'", TextView.class);
    tvSingleDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pack, "field 'tvPack' and method 'onViewClicked'");
    target.tvPack = Utils.castView(view, R.id.tv_pack, "field 'tvPack'", TextView.class);
    tvPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equal_call, "field 'tvEqualCall' and method 'onViewClicked'");
    target.tvEqualCall = Utils.castView(view, R.id.tv_equal_call, "field 'tvEqualCall'", TextView.class);
    tvEqualCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high_priority, "field 'tvHighPriority' and method 'onViewClicked'");
    target.tvHighPriority = Utils.castView(view, R.id.tv_high_priority, "field 'tvHighPriority'", TextView.class);
    tvHighPriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retire, "field 'tvRetire' and method 'onViewClicked'");
    target.tvRetire = Utils.castView(view, R.id.tv_retire, "field 'tvRetire'", TextView.class);
    tvRetireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shift, "field 'tvShift' and method 'onViewClicked'");
    target.tvShift = Utils.castView(view, R.id.tv_shift, "field 'tvShift'", TextView.class);
    tvShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recover_voucher, "field 'tvRecoverVoucher' and method 'onViewClicked'");
    target.tvRecoverVoucher = Utils.castView(view, R.id.tv_recover_voucher, "field 'tvRecoverVoucher'", TextView.class);
    tvRecoverVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onViewClicked'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    tvMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preform, "field 'tvPreform' and method 'onViewClicked'");
    target.tvPreform = Utils.castView(view, R.id.tv_preform, "field 'tvPreform'", TextView.class);
    tvPreformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and only as a field; no method of DishCartOperationView reads it.
    target.llRootRight = Utils.findRequiredViewAsType(source, R.id.ll_root_right, "field 'llRootRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishCartOperationView target = this.target;
    // A second call throws instead of silently repeating, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder counts as released even if a later step fails.
    this.target = null;

    // Nulling the fields drops the target's references to its child views; afterwards
    // DishCartOperationView methods that dereference them would throw NullPointerException.
    target.ibReduce = null;
    target.tvNum = null;
    target.ibPlus = null;
    target.llNormalChangeNum = null;
    target.tvWeightNum = null;
    target.tvWeightChange = null;
    target.llWeightChangeNum = null;
    target.tvProperty = null;
    target.tvDelete = null;
    target.tvSingleDiscount = null;
    target.tvPack = null;
    target.tvEqualCall = null;
    target.tvRemark = null;
    target.tvHighPriority = null;
    target.tvRetire = null;
    target.tvShift = null;
    target.tvRecoverVoucher = null;
    target.tvMember = null;
    target.tvPreform = null;
    target.llRootRight = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, then the saved reference is dropped.
    ibReduceView.setOnClickListener(null);
    ibReduceView = null;
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    ibPlusView.setOnClickListener(null);
    ibPlusView = null;
    tvWeightChangeView.setOnClickListener(null);
    tvWeightChangeView = null;
    tvPropertyView.setOnClickListener(null);
    tvPropertyView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSingleDiscountView.setOnClickListener(null);
    tvSingleDiscountView = null;
    tvPackView.setOnClickListener(null);
    tvPackView = null;
    tvEqualCallView.setOnClickListener(null);
    tvEqualCallView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvHighPriorityView.setOnClickListener(null);
    tvHighPriorityView = null;
    tvRetireView.setOnClickListener(null);
    tvRetireView = null;
    tvShiftView.setOnClickListener(null);
    tvShiftView = null;
    tvRecoverVoucherView.setOnClickListener(null);
    tvRecoverVoucherView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
    tvPreformView.setOnClickListener(null);
    tvPreformView = null;
  }
}
