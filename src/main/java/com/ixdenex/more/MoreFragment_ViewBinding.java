/*
 * Connects MoreFragment to its inflated layout. The constructor looks up the RecyclerView and the
 * exit button by ID and routes debounced button clicks to the fragment's onClick. unbind undoes
 * both connections.
 */
package com.ixdenex.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  private View view2131296530;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    target.rcMain = Utils.findRequiredViewAsType(source, R.id.rc_main, "field 'rcMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcMain = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
