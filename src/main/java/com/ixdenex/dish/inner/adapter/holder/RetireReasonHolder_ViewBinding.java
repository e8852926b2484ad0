/*
 * Looks up the check icon and the name text inside a RetireReasonHolder row and assigns them to
 * its fields. Both ids must exist with these types, or construction throws.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class RetireReasonHolder_ViewBinding implements Unbinder {
  private RetireReasonHolder target;

  @UiThread
  public RetireReasonHolder_ViewBinding(RetireReasonHolder target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetireReasonHolder target = this.target;
    // unbind nulls the two fields and may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
  }
}
