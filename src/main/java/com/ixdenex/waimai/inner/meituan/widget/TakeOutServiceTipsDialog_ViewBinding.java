/*
 * Looks up the dialog's views by id, assigns them to its fields, and routes clicks on the buy
 * button, close icon and cancel button to onViewClick. unbind reverses all of it and may run only
 * once.
 */
package com.ixdenex.waimai.inner.meituan.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class TakeOutServiceTipsDialog_ViewBinding implements Unbinder {
  private TakeOutServiceTipsDialog target;

  /**
   * The three views that carry click listeners, kept so unbind can detach them: in order, the buy
   * button, the close icon and the cancel button.
   */
  private View view7f0900ec;

  private View view7f0903cf;

  private View view7f0900ed;

  @UiThread
  public TakeOutServiceTipsDialog_ViewBinding(final TakeOutServiceTipsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent from the layout or the view has
    // another type, so the layout and the field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llBuyUrl = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_buy_url, "field 'llBuyUrl'", LinearLayout.class);
    target.ivScanCode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_buy, "field 'btnBuy' and method 'onViewClick'");
    target.btnBuy = Utils.castView(view, com.ixdenex.tablet.R.id.btn_buy, "field 'btnBuy'", Button.class);
    view7f0900ec = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap on buy runs
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onViewClick'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "method 'onViewClick'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutServiceTipsDialog target = this.target;
    // A second unbind throws here, because the target is cleared just below and any later call
    // finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.llBuyUrl = null;
    target.ivScanCode = null;
    target.btnBuy = null;

    // Listeners are detached so the views no longer hold references back to the dialog.
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
