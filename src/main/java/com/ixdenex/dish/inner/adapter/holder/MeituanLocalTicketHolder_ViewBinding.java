/*
 * Connects a MeituanLocalTicketHolder to its row view. The constructor looks up three TextViews by
 * id and stores them in the holder's fields, and unbind clears them again. The ids are the same
 * ones MeituanTicketHolder_ViewBinding uses, so both holders expect a row layout that carries
 * these ids.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MeituanLocalTicketHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; unbind sets this to null so that a second unbind is
   * detected.
   */
  private MeituanLocalTicketHolder target;

  @UiThread
  public MeituanLocalTicketHolder_ViewBinding(MeituanLocalTicketHolder target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_item_meituan_count, "field 'tvNo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_meituan_num, "field 'tvNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_meituan_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeituanLocalTicketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvNum = null;
    target.tvStatus = null;
  }
}
