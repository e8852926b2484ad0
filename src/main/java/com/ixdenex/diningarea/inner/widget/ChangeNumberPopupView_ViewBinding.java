/*
 * Binds the four annotated views of ChangeNumberPopupView by resource id, failing when a view is
 * missing or has the wrong type, and clears them again in unbind.
 */
package com.ixdenex.diningarea.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.base.R;

public class ChangeNumberPopupView_ViewBinding implements Unbinder {
  private ChangeNumberPopupView target;

  @UiThread
  public ChangeNumberPopupView_ViewBinding(ChangeNumberPopupView target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'btnClose'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_number, "field 'etNumber'", EditText.class);
    target.kvNumber = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.kv_number, "field 'kvNumber'", KeyboardView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNumberPopupView target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.etNumber = null;
    target.kvNumber = null;
    target.btnConfirm = null;
  }
}
