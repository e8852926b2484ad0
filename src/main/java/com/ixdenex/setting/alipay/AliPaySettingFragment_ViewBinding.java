/*
 * Connects the fragment's two settings rows to its click method and disconnects them on unbind. It
 * is built against the fragment's view, and unbind may run only once.
 */
package com.ixdenex.setting.alipay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class AliPaySettingFragment_ViewBinding implements Unbinder {
  private AliPaySettingFragment target;

  private View alipaySettingView;

  private View koubeiSettingView;

  @UiThread
  public AliPaySettingFragment_ViewBinding(final AliPaySettingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so the layout and the fragment's @OnClick ids
    // must stay in sync.
    view = Utils.findRequiredView(source, R.id.ll_alipay_setting, "method 'click'");
    alipaySettingView = view;
    // Both rows share one handler, and the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_koubei_setting, "method 'click'");
    koubeiSettingView = view;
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
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    alipaySettingView.setOnClickListener(null);
    alipaySettingView = null;
    koubeiSettingView.setOnClickListener(null);
    koubeiSettingView = null;
  }
}
