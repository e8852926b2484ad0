/*
 * Binds a SubmitTipDialog's title text, close icon and cancel button from its inflated view tree,
 * and sends clicks on the icon and the button to the dialog's onClickView through debouncing
 * listeners. The constructor must run before unbind. unbind clears the dialog's view fields and
 * detaches both listeners, and a second unbind throws.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class SubmitTipDialog_ViewBinding implements Unbinder {
  private SubmitTipDialog target;

  /**
   * Kept so unbind can detach the close icon's click listener.
   */
  private View view7f0903cf;

  /**
   * Kept so unbind can detach the cancel button's click listener.
   */
  private View view7f0900ed;

  @UiThread
  public SubmitTipDialog_ViewBinding(SubmitTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lookup throws if source lacks the id, so the dialog's layout must contain this view.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onClickView'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel' and method 'onClickView'");
    target.btnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitTipDialog target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.btnCancel = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
