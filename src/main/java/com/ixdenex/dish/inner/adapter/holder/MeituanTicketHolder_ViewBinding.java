/*
 * Fills a MeituanTicketHolder's three TextView fields from its item view when constructed, and
 * nulls them in unbind so the holder stops referencing those views.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MeituanTicketHolder_ViewBinding implements Unbinder {
  private MeituanTicketHolder target;

  @UiThread
  public MeituanTicketHolder_ViewBinding(MeituanTicketHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not a TextView; the
    // quoted field text appears in that error.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_item_meituan_count, "field 'tvNo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_meituan_num, "field 'tvNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_meituan_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeituanTicketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvNum = null;
    target.tvStatus = null;
  }
}
