/*
 * Binds PayDialogFragment's views from the given root view and wires the close icon's click to
 * onViewClicked. unbind clears each bound field and that click listener, so the fragment no longer
 * holds its views.
 */
package com.ixdenex.setting.goods.ai.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
  private PayDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the close icon.
   */
  private View view2131297231;

  @UiThread
  public PayDialogFragment_ViewBinding(final PayDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131297231 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so quick taps do not open
    // several confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textPay = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.text_pay, "field 'textPay'", TextView.class);
    target.qrcodeImg = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
    target.textPayTip = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.text_pay_tip, "field 'textPayTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialogFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.textPay = null;
    target.qrcodeImg = null;
    target.textPayTip = null;

    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
