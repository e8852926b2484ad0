/*
 * Binds the views of a ReceiptActivity layout to the activity's fields and sends clicks on eight
 * of them to the activity's single onViewClicked method. The one-argument constructor searches the
 * activity's whole window. The two-argument constructor does every lookup against the given root
 * view and fails if a required id is missing or has the wrong type. Each clickable view is also
 * kept in a private field so that unbind can detach its listener. unbind clears both the
 * activity's fields and the listeners, and it works only once.
 */
package com.ixdenex.setting.function.receipt.old;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.SlideGridView;
import com.ixdenex.yhz.dinner.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ReceiptActivity target;

  /**
   * Keeps the view found for rb_receipt_qt so unbind can remove its listener. Each ClickView field
   * below does the same for its own id.
   */
  private View rbReceiptQtClickView;

  private View rbReceiptHcClickView;

  private View rbReceiptZcClickView;

  private View rbSize58ClickView;

  private View rbSize80ClickView;

  private View btnAddTextClickView;

  private View rbSize3525ClickView;

  private View rbSize4030ClickView;

  /**
   * Uses the window's decor view as the search root, so every view already inflated into the
   * activity's window can be found. The content view must therefore be set before this runs, or
   * the required lookups fail.
   */
  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Views are only read and listeners attached here; none of a view's
   * properties change.
   */
  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view. The untyped reference is kept so the same object can
    // be both cast into the activity field and stored for unbind.
    View view;
    // tv_title and ll_activity_back come from this module's R, while every other id here comes
    // from com.ixdenex.tablet.R. The inflated layout must contain ids from both.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_add, "field 'btnAdd'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.llActivityBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    // gvReceipt and the views above it are only assigned and get no click listener.
    target.gvReceipt = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.gv_receipt, "field 'gvReceipt'", SlideGridView.class);
    // The description string names both the field and the method so that a failed lookup reports
    // what needed the view.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_receipt_qt, "field 'rbReceiptQt' and method 'onViewClicked'");
    target.rbReceiptQt = Utils.castView(view, com.ixdenex.tablet.R.id.rb_receipt_qt, "field 'rbReceiptQt'", RadioButton.class);
    rbReceiptQtClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so rapid double taps reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same onViewClicked, which must tell the sources apart
        // from the view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_receipt_hc, "field 'rbReceiptHc' and method 'onViewClicked'");
    target.rbReceiptHc = Utils.castView(view, com.ixdenex.tablet.R.id.rb_receipt_hc, "field 'rbReceiptHc'", RadioButton.class);
    rbReceiptHcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_receipt_zc, "field 'rbReceiptZc' and method 'onViewClicked'");
    target.rbReceiptZc = Utils.castView(view, com.ixdenex.tablet.R.id.rb_receipt_zc, "field 'rbReceiptZc'", RadioButton.class);
    rbReceiptZcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_size_58, "field 'rbSize58' and method 'onViewClicked'");
    target.rbSize58 = Utils.castView(view, com.ixdenex.tablet.R.id.rb_size_58, "field 'rbSize58'", RadioButton.class);
    rbSize58ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_size_80, "field 'rbSize80' and method 'onViewClicked'");
    target.rbSize80 = Utils.castView(view, com.ixdenex.tablet.R.id.rb_size_80, "field 'rbSize80'", RadioButton.class);
    rbSize80ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike its neighbours, btnAddText is cast to Button rather than RadioButton, but it shares
    // the same handler.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_addtext, "field 'btnAddText' and method 'onViewClicked'");
    target.btnAddText = Utils.castView(view, com.ixdenex.tablet.R.id.btn_addtext, "field 'btnAddText'", Button.class);
    btnAddTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_size_3525, "field 'rbSize3525' and method 'onViewClicked'");
    target.rbSize3525 = Utils.castView(view, com.ixdenex.tablet.R.id.rb_size_3525, "field 'rbSize3525'", RadioButton.class);
    rbSize3525ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_size_4030, "field 'rbSize4030' and method 'onViewClicked'");
    target.rbSize4030 = Utils.castView(view, com.ixdenex.tablet.R.id.rb_size_4030, "field 'rbSize4030'", RadioButton.class);
    rbSize4030ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields and
   * listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReceiptActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later step throws, a repeat call
    // still hits the guard.
    this.target = null;

    // Dropping the activity's view references stops it from holding views after unbind; later code
    // that reads these fields sees null.
    target.tvTitle = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.llActivityBack = null;
    target.gvReceipt = null;
    target.rbReceiptQt = null;
    target.rbReceiptHc = null;
    target.rbReceiptZc = null;
    target.rbSize58 = null;
    target.rbSize80 = null;
    target.btnAddText = null;
    target.rbSize3525 = null;
    target.rbSize4030 = null;

    // Listeners are removed before each stored view is released, so these views can no longer call
    // into the activity after unbind.
    rbReceiptQtClickView.setOnClickListener(null);
    rbReceiptQtClickView = null;
    rbReceiptHcClickView.setOnClickListener(null);
    rbReceiptHcClickView = null;
    rbReceiptZcClickView.setOnClickListener(null);
    rbReceiptZcClickView = null;
    rbSize58ClickView.setOnClickListener(null);
    rbSize58ClickView = null;
    rbSize80ClickView.setOnClickListener(null);
    rbSize80ClickView = null;
    btnAddTextClickView.setOnClickListener(null);
    btnAddTextClickView = null;
    rbSize3525ClickView.setOnClickListener(null);
    rbSize3525ClickView = null;
    rbSize4030ClickView.setOnClickListener(null);
    rbSize4030ClickView = null;
  }
}
