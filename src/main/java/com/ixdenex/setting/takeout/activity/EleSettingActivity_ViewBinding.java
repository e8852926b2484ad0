/*
 * Binds EleSettingActivity's annotated fields and click handlers by looking up each id in a source
 * view, and unbind reverses that. The ids come from two R classes: tv_title and ll_activity_back
 * come from the imported dinner R, and the rest come from the tablet R, matching the ids named in
 * the activity's annotations. Clicks on back and retry both go to onViewClicked through debouncing
 * listeners.
 */
package com.ixdenex.setting.takeout.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class EleSettingActivity_ViewBinding implements Unbinder {
  private EleSettingActivity target;

  private View backView;
  private View retryView;

  @UiThread
  public EleSettingActivity_ViewBinding(EleSettingActivity target) {
    // With no source given, the whole window's decor view is searched, so this must run after the
    // content view is set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleSettingActivity_ViewBinding(final EleSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wbEle = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.wb_ele, "field 'wbEle'", WebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.flElemeBind = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.fl_eleme_bind, "field 'flElemeBind'", FrameLayout.class);
    target.dashLine1 = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.dashLine1, "field 'dashLine1'");
    target.dashLine2 = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.dashLine2, "field 'dashLine2'");
    target.tvElemeAccount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_eleme_account, "field 'tvElemeAccount'", TextView.class);
    target.tvElemeName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_eleme_name, "field 'tvElemeName'", TextView.class);
    target.llElemeInfo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_eleme_info, "field 'llElemeInfo'", LinearLayout.class);
    target.llRetry = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
    target.rlElemeAccount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_eleme_account, "field 'rlElemeAccount'", RelativeLayout.class);
    target.rlElemeName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_eleme_name, "field 'rlElemeName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back or
    // retry reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_retry, "method 'onViewClicked'");
    retryView = view;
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
    // The local copy lets this.target be cleared before the activity's fields are; a null target
    // means unbind already ran, so a second call throws.
    EleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    // Once wbEle is null here, EleSettingActivity.onDestroy skips its WebView teardown, so that
    // teardown depends on running before this.
    target.wbEle = null;
    target.myProgressBar = null;
    target.flElemeBind = null;
    target.dashLine1 = null;
    target.dashLine2 = null;
    target.tvElemeAccount = null;
    target.tvElemeName = null;
    target.llElemeInfo = null;
    target.llRetry = null;
    target.rlElemeAccount = null;
    target.rlElemeName = null;

    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
