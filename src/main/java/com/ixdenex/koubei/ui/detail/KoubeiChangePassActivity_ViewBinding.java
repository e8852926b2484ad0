/*
 * Connects KoubeiChangePassActivity's title and WebView fields to views by id, and wires the back
 * row to the activity's onClick. The row is kept in viewActivityBack so that unbind can detach its
 * listener after clearing the fields. unbind may run only once, because it nulls target and throws
 * on a later call.
 */
package com.ixdenex.koubei.ui.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class KoubeiChangePassActivity_ViewBinding implements Unbinder {
  private KoubeiChangePassActivity target;

  private View viewActivityBack;

  @UiThread
  public KoubeiChangePassActivity_ViewBinding(KoubeiChangePassActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoubeiChangePassActivity_ViewBinding(final KoubeiChangePassActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.wv_koubei, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onClick'");
    // This row is stored only so unbind can remove its listener later.
    viewActivityBack = view;
    // DebouncingOnClickListener ignores extra clicks until it re-enables itself on the next
    // main-thread message, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiChangePassActivity target = this.target;
    // A repeated unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // The listener is removed through the saved row reference, because the activity has no field
    // for that view.
    viewActivityBack.setOnClickListener(null);
    viewActivityBack = null;
  }
}
