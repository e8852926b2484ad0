/*
 * Binds the seven view fields of an order-list row holder to views found by id in the row view,
 * and sets them back to null on unbind. The constructor fills the fields. unbind may run only
 * once: after it, the holder's fields are null and this object keeps no target.
 */
package com.ixdenex.koubei.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.LRTextView;

public class KoubeiOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KoubeiOrderListAdapter.ViewHolder target;

  @UiThread
  public KoubeiOrderListAdapter$ViewHolder_ViewBinding(KoubeiOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout mismatch fails when the holder is built rather than later during
    // binding.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", FlexboxLayout.class);
    target.lrtSeq = Utils.findRequiredViewAsType(source, R.id.lrt_seq, "field 'lrtSeq'", LRTextView.class);
    target.lrtOrdernum = Utils.findRequiredViewAsType(source, R.id.lrt_ordernum, "field 'lrtOrdernum'", LRTextView.class);
    target.lrtTaketime = Utils.findRequiredViewAsType(source, R.id.lrt_taketime, "field 'lrtTaketime'", LRTextView.class);
    target.lrtPaymoney = Utils.findRequiredViewAsType(source, R.id.lrt_paymoney, "field 'lrtPaymoney'", LRTextView.class);
    target.lrt_type = Utils.findRequiredViewAsType(source, R.id.lrt_type, "field 'lrt_type'", LRTextView.class);
    target.lrtTablenum = Utils.findRequiredViewAsType(source, R.id.lrt_tablenum, "field 'lrtTablenum'", LRTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiOrderListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.lrtSeq = null;
    target.lrtOrdernum = null;
    target.lrtTaketime = null;
    target.lrtPaymoney = null;
    target.lrt_type = null;
    target.lrtTablenum = null;
  }
}
