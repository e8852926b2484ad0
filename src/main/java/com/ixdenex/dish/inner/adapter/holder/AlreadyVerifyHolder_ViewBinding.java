/*
 * Binds and unbinds the four TextView fields of an AlreadyVerifyHolder. The constructor looks up
 * each id in the source view and stores it in the holder's public field. findRequiredViewAsType
 * fails if an id is missing or its view is not a TextView. unbind nulls the fields and the stored
 * target.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class AlreadyVerifyHolder_ViewBinding implements Unbinder {
  private AlreadyVerifyHolder target;

  @UiThread
  public AlreadyVerifyHolder_ViewBinding(AlreadyVerifyHolder target, View source) {
    this.target = target;

    // Each lookup also passes a field description, which the failure message uses to name the
    // missing view.
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'tvVoucherName'", TextView.class);
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyVerifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes unbind one-shot: a second call finds null and throws the
    // IllegalStateException above.
    this.target = null;

    target.tvSeq = null;
    target.tvVoucherName = null;
    target.tvVoucherPrice = null;
    target.tvOperation = null;
  }
}
