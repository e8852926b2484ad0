/*
 * Connects a CancelAfterVerificationOrderDialog to its inflated layout by finding six required
 * views by id and writing them into the dialog's public fields. Clicks on four of those views are
 * routed to the dialog's single onClick through debouncing listeners. unbind reverses both steps
 * and may be called only once per binding.
 */
package com.ixdenex.online.inner.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CancelAfterVerificationOrderDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CancelAfterVerificationOrderDialog target;

  /**
   * Kept only so that unbind can detach the click listeners it installed.
   */
  private View ivCodeClickView;
  private View btnCancelClickView;
  private View btnAdmitClickView;
  private View rlCloseClickView;

  @UiThread
  public CancelAfterVerificationOrderDialog_ViewBinding(final CancelAfterVerificationOrderDialog target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so the layout must define all six ids.
    target.et_code_name = Utils.findRequiredViewAsType(source, R.id.et_code_name, "field 'et_code_name'", EditText.class);
    target.et_table_name = Utils.findRequiredViewAsType(source, R.id.et_table_name, "field 'et_table_name'", EditText.class);
    // Each clickable view is found once, then both cast into the dialog's field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    ivCodeClickView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap on the scan icon starts the
    // scanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so the dialog's switch on its id picks the
        // action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admit, "field 'btn_admit' and method 'onClick'");
    target.btn_admit = Utils.castView(view, R.id.btn_admit, "field 'btn_admit'", Button.class);
    btnAdmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onClick'");
    target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    rlCloseClickView = view;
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
    CancelAfterVerificationOrderDialog target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from holding on to views from a destroyed layout.
    target.et_code_name = null;
    target.et_table_name = null;
    target.iv_code = null;
    target.btn_cancel = null;
    target.btn_admit = null;
    target.rl_close = null;

    // Listeners are removed so the views no longer reference the dialog.
    ivCodeClickView.setOnClickListener(null);
    ivCodeClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnAdmitClickView.setOnClickListener(null);
    btnAdmitClickView = null;
    rlCloseClickView.setOnClickListener(null);
    rlCloseClickView = null;
  }
}
