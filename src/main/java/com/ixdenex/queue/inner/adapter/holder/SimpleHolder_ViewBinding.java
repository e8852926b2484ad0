/*
 * Butter Knife binding for SimpleHolder. Construction assigns the holder's seven view fields from
 * the row view by id, and unbind drops the holder and nulls those fields. The pair must be used in
 * that order, and unbind only once.
 */
package com.ixdenex.queue.inner.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SimpleHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind checks it to refuse a second call.
   */
  private SimpleHolder target;

  @UiThread
  public SimpleHolder_ViewBinding(SimpleHolder target, View source) {
    this.target = target;

    // If any id is missing from the source view, or belongs to a view of another class, the lookup
    // throws an IllegalStateException naming the field.
    target.tvTableType = Utils.findRequiredViewAsType(source, R.id.tv_table_type, "field 'tvTableType'", TextView.class);
    target.tvRowNum = Utils.findRequiredViewAsType(source, R.id.tv_row_num, "field 'tvRowNum'", TextView.class);
    target.tvReadyNum = Utils.findRequiredViewAsType(source, R.id.tv_ready_num, "field 'tvReadyNum'", TextView.class);
    target.flOperateCall = Utils.findRequiredViewAsType(source, R.id.fl_operate_call, "field 'flOperateCall'", FrameLayout.class);
    target.tvOperateCallNum = Utils.findRequiredViewAsType(source, R.id.tv_operate_call_num, "field 'tvOperateCallNum'", TextView.class);
    target.ivOperateSeat = Utils.findRequiredViewAsType(source, R.id.iv_operate_seat, "field 'ivOperateSeat'", ImageView.class);
    target.ivOperatePass = Utils.findRequiredViewAsType(source, R.id.iv_operate_pass, "field 'ivOperatePass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.tvTableType = null;
    target.tvRowNum = null;
    target.tvReadyNum = null;
    target.flOperateCall = null;
    target.tvOperateCallNum = null;
    target.ivOperateSeat = null;
    target.ivOperatePass = null;
  }
}
