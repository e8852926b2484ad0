/*
 * Connects OutDefaultDialog's fields to the views of its content, routes clicks on the cancel
 * button, admit button and close icon to its onClick, and undoes all of this in unbind. Each click
 * listener is a debouncing one, which drops a click that arrives while another click is still
 * being handled. Views are fetched with required lookups, so a missing id or a wrong view type
 * fails at bind time, with the quoted field name in the message.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class OutDefaultDialog_ViewBinding implements Unbinder {
  private OutDefaultDialog target;

  private View btnCancelView;
  private View btnAdmitView;
  private View ivCloseView;

  @UiThread
  public OutDefaultDialog_ViewBinding(OutDefaultDialog target) {
    // The one-argument form searches the dialog window's decor view, which holds the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutDefaultDialog_ViewBinding(final OutDefaultDialog target, View source) {
    this.target = target;

    View view;
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    // The raw view is kept so that unbind can detach its listener.
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_admit, "field 'mBtnAdmit' and method 'onClick'");
    target.mBtnAdmit = Utils.castView(view, com.ixdenex.tablet.R.id.btn_admit, "field 'mBtnAdmit'", Button.class);
    btnAdmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutDefaultDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPass = null;
    target.mBtnCancel = null;
    target.mBtnAdmit = null;
    target.mIvClose = null;

    // Clearing the listeners drops each view's reference back to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAdmitView.setOnClickListener(null);
    btnAdmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
