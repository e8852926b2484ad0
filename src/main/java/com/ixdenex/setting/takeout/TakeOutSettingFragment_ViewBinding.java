/*
 * Connects the fragment's two takeout entries to its onViewClicked handler through debouncing
 * listeners. Each view is kept in a field so unbind can detach its listener later; unbind may run
 * once, and a second call throws.
 */
package com.ixdenex.setting.takeout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class TakeOutSettingFragment_ViewBinding implements Unbinder {
  private TakeOutSettingFragment target;

  private View llMeituanView;
  private View llEleView;

  @UiThread
  public TakeOutSettingFragment_ViewBinding(final TakeOutSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.ll_meituan, "method 'onViewClicked'");
    llMeituanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ele, "method 'onViewClicked'");
    llEleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llMeituanView.setOnClickListener(null);
    llMeituanView = null;
    llEleView.setOnClickListener(null);
    llEleView = null;
  }
}
