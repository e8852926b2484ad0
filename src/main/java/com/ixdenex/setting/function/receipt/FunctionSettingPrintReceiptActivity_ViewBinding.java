/*
 * Connects FunctionSettingPrintReceiptActivity to its layout. It fills the activity's view fields
 * and routes clicks on six views to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the activity window's decor view. The two-argument one accepts any root
 * that holds the same ids. The click views are kept here so that unbind can detach their listeners
 * and clear every reference.
 */
package com.ixdenex.setting.function.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class FunctionSettingPrintReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FunctionSettingPrintReceiptActivity target;

  /**
   * Kept only so unbind can remove the click listener set on each view.
   */
  private View rbSelect1View;
  private View rbSelect2View;
  private View rbSelect3View;
  private View btnCancelView;
  private View btnSureView;
  private View llActivityBackView;

  @UiThread
  public FunctionSettingPrintReceiptActivity_ViewBinding(FunctionSettingPrintReceiptActivity target) {
    // Looks up views from the whole window, so it works only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionSettingPrintReceiptActivity_ViewBinding(final FunctionSettingPrintReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    // The title and back ids come from the dinner R class, the others from the tablet R class,
    // matching the ids used in the activity's annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_select1, "field 'rbSelect1' and method 'onViewClicked'");
    target.rbSelect1 = Utils.castView(view, com.ixdenex.tablet.R.id.rb_select1, "field 'rbSelect1'", RadioButton.class);
    rbSelect1View = view;
    // Each listener forwards the clicked view itself, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_select2, "field 'rbSelect2' and method 'onViewClicked'");
    target.rbSelect2 = Utils.castView(view, com.ixdenex.tablet.R.id.rb_select2, "field 'rbSelect2'", RadioButton.class);
    rbSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_select3, "field 'rbSelect3' and method 'onViewClicked'");
    target.rbSelect3 = Utils.castView(view, com.ixdenex.tablet.R.id.rb_select3, "field 'rbSelect3'", RadioButton.class);
    rbSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, com.ixdenex.tablet.R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area gets a click handler but no field, since the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClicked'");
    llActivityBackView = view;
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
    FunctionSettingPrintReceiptActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the activity once unbind
    // finishes.
    this.target = null;

    target.tvTitle = null;
    target.rbSelect1 = null;
    target.rbSelect2 = null;
    target.rbSelect3 = null;
    target.btnCancel = null;
    target.btnSure = null;

    // Removing the listeners drops their references to the target, since each anonymous listener
    // captures it.
    rbSelect1View.setOnClickListener(null);
    rbSelect1View = null;
    rbSelect2View.setOnClickListener(null);
    rbSelect2View = null;
    rbSelect3View.setOnClickListener(null);
    rbSelect3View = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
  }
}
