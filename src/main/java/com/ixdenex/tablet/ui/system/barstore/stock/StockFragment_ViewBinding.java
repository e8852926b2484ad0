/*
 * Wires the fragment's list, empty layout and content container fields to views found by id under
 * the given root, and clears them again on unbind.
 */
package com.ixdenex.tablet.ui.system.barstore.stock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class StockFragment_ViewBinding implements Unbinder {
  private StockFragment target;

  @UiThread
  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ll_stock_content = Utils.findRequiredView(source, R.id.ll_stock_content, "field 'll_stock_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFragment target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.llEmpty = null;
    target.ll_stock_content = null;
  }
}
