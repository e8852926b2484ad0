/*
 * Finds each reservation row's six text fields and its root view by id in the inflated item layout
 * and stores them on the view holder; unbind sets every one back to null. A missing id makes the
 * lookup fail at bind time instead of leaving a field null.
 */
package com.ixdenex.reserve.inner.untreated;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class UntreatedRecyclerAdapter$UntreatedtViewHolder_ViewBinding implements Unbinder {
  private UntreatedRecyclerAdapter.UntreatedtViewHolder target;

  @UiThread
  public UntreatedRecyclerAdapter$UntreatedtViewHolder_ViewBinding(UntreatedRecyclerAdapter.UntreatedtViewHolder target,
      View source) {
    this.target = target;

    target.tv_reserve_num = Utils.findRequiredViewAsType(source, R.id.tv_reserve_num, "field 'tv_reserve_num'", TextView.class);
    target.tv_contact_person = Utils.findRequiredViewAsType(source, R.id.tv_contact_person, "field 'tv_contact_person'", TextView.class);
    target.tv_people_num = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tv_eat_time = Utils.findRequiredViewAsType(source, R.id.tv_eat_time, "field 'tv_eat_time'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // viewRoot is bound as a plain View, and bindData swaps its background to mark the selected
    // row.
    target.viewRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UntreatedRecyclerAdapter.UntreatedtViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reserve_num = null;
    target.tv_contact_person = null;
    target.tv_people_num = null;
    target.tv_eat_time = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.viewRoot = null;
  }
}
