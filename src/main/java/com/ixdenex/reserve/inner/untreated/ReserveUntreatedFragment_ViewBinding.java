/*
 * Looks up the fragment's list, content and empty-state views by id in the inflated layout and
 * assigns them to its fields; unbind clears those fields and drops the fragment reference.
 */
package com.ixdenex.reserve.inner.untreated;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class ReserveUntreatedFragment_ViewBinding implements Unbinder {
  private ReserveUntreatedFragment target;

  @UiThread
  public ReserveUntreatedFragment_ViewBinding(ReserveUntreatedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_reserve, "field 'mRecyclerView'", RecyclerView.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.ivEmpty = Utils.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveUntreatedFragment target = this.target;
    // A second unbind is rejected, so each binding instance can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llContent = null;
    target.ivEmpty = null;
  }
}
