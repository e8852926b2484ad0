/*
 * Connects a ScanItemHolder to the views inside one row layout. The constructor looks up each id
 * under source and stores the result in the matching holder field. unbind clears those fields and
 * the stored target. Binding must happen before the holder's fields are read, and unbind may run
 * only once per binding.
 */
package com.ixdenex.online.inner.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ScanItemHolder_ViewBinding implements Unbinder {
  /**
   * A null target means unbind has already run, which is how a repeated call is detected.
   */
  private ScanItemHolder target;

  @UiThread
  public ScanItemHolder_ViewBinding(ScanItemHolder target, View source) {
    this.target = target;

    // By Butter Knife's usual contract, findRequiredViewAsType throws if the id is absent from
    // source or its view is not of the requested class, and the quoted field name is used in that
    // error.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_single = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.bt_order_detail = Utils.findRequiredViewAsType(source, R.id.bt_order_detail, "field 'bt_order_detail'", Button.class);
    target.ib_retreat = Utils.findRequiredViewAsType(source, R.id.ib_retreat, "field 'ib_retreat'", LinearLayout.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanItemHolder target = this.target;
    // A second unbind fails here rather than silently nulling fields that may already belong to a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a later unbind call sees the null and throws.
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.tvAdd = null;
    target.tvName = null;
    target.tv_single = null;
    target.tv_num = null;
    target.tv_total = null;
    target.tv_note = null;
    target.bt_order_detail = null;
    target.ib_retreat = null;
    target.tvReturn = null;
  }
}
