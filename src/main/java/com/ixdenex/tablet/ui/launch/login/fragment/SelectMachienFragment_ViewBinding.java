/*
 * Binds the fragment's shop-name text and machine grid from the given root view, and wires the
 * back and next buttons to the fragment's click method through debouncing listeners. unbind nulls
 * the fragment's fields and detaches both listeners; it may run only once per binding.
 */
package com.ixdenex.tablet.ui.launch.login.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SelectMachienFragment_ViewBinding implements Unbinder {
  private SelectMachienFragment target;

  private View view7f090a1a;

  private View view7f090beb;

  @UiThread
  public SelectMachienFragment_ViewBinding(final SelectMachienFragment target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rvMachine = Utils.findRequiredViewAsType(source, R.id.rv_machine, "field 'rvMachine'", RecyclerView.class);
    View view;
    // Both buttons go to the same click method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'click'");
    // Each button is kept in a field so unbind can detach its listener.
    view7f090a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    view7f090beb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMachienFragment target = this.target;
    // target is cleared first, so a repeated unbind fails at this check instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.rvMachine = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    view7f090a1a.setOnClickListener(null);
    view7f090a1a = null;
    view7f090beb.setOnClickListener(null);
    view7f090beb = null;
  }
}
