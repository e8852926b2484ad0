/*
 * Butter Knife binding for ExpertHolder. The constructor finds each annotated id in the source
 * view and stores the typed view in the holder's matching field, and unbind later nulls every one
 * of those fields. Construction must come before unbind, and unbind may run only once.
 */
package com.ixdenex.queue.inner.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ExpertHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ExpertHolder target;

  @UiThread
  public ExpertHolder_ViewBinding(ExpertHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that quotes the field description if the id is
    // absent or the view has another class. A layout missing any of these ten views therefore
    // cannot be bound.
    target.tvTableType = Utils.findRequiredViewAsType(source, R.id.tv_table_type, "field 'tvTableType'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.layoutOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'layoutOperate'", LinearLayout.class);
    target.flCall = Utils.findRequiredViewAsType(source, R.id.fl_call, "field 'flCall'", FrameLayout.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvCallNum = Utils.findRequiredViewAsType(source, R.id.tv_call_num, "field 'tvCallNum'", TextView.class);
    target.ivSeat = Utils.findRequiredViewAsType(source, R.id.iv_seat, "field 'ivSeat'", ImageView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind throws at the
    // check above.
    this.target = null;

    target.tvTableType = null;
    target.tvPeopleNum = null;
    target.tvPhone = null;
    target.tvWaitTime = null;
    target.layoutOperate = null;
    target.flCall = null;
    target.ivCall = null;
    target.tvCallNum = null;
    target.ivSeat = null;
    target.ivPass = null;
  }
}
