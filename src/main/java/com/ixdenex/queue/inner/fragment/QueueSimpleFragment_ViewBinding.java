/*
 * ButterKnife binder that writes the RecyclerView found in the source view into the fragment's
 * recyclerView field and clears it again on unbind. The constructor runs on the UI thread after
 * the layout exists, and unbind may be called only once.
 */
package com.ixdenex.queue.inner.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class QueueSimpleFragment_ViewBinding implements Unbinder {
  private QueueSimpleFragment target;

  @UiThread
  public QueueSimpleFragment_ViewBinding(QueueSimpleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_queue_simple_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueSimpleFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
