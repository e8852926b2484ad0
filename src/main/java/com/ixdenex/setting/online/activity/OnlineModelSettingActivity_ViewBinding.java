/*
 * Binding class that fills the activity's view fields and routes clicks to onViewClicked. The
 * one-argument constructor searches the window's decor view, while the other accepts any root
 * view. Each view found is assigned straight into the activity's fields, and every clickable view
 * is also kept here so unbind can detach its debouncing listener. unbind may run once and clears
 * both the activity's fields and the stored listeners.
 */
package com.ixdenex.setting.online.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class OnlineModelSettingActivity_ViewBinding implements Unbinder {
  private OnlineModelSettingActivity target;

  private View ivEatBigView;
  private View rlEatBoardView;
  private View ivPayBigView;
  private View rlPayBoardView;
  private View llActivityBackView;

  @UiThread
  public OnlineModelSettingActivity_ViewBinding(OnlineModelSettingActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineModelSettingActivity_ViewBinding(final OnlineModelSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title and ll_activity_back resolve through this file's imported R, while the tile views
    // use the tablet module's R, matching the ids the activity declares.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEatImg = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_eat_img, "field 'ivEatImg'", ImageView.class);
    // A view that is both a field and a click target is found untyped first and then checked by
    // castView, so the same reference serves the field and the listener slot.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.iv_eat_big, "field 'ivEatBig' and method 'onViewClicked'");
    target.ivEatBig = Utils.castView(view, com.ixdenex.tablet.R.id.iv_eat_big, "field 'ivEatBig'", ImageView.class);
    ivEatBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable fields use findRequiredViewAsType, which does the lookup and the type check in
    // one call and keeps no extra reference here.
    target.rlEat = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_eat, "field 'rlEat'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rl_eat_board, "field 'rlEatBoard' and method 'onViewClicked'");
    target.rlEatBoard = Utils.castView(view, com.ixdenex.tablet.R.id.rl_eat_board, "field 'rlEatBoard'", RelativeLayout.class);
    rlEatBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayImg = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_pay_img, "field 'ivPayImg'", ImageView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.iv_pay_big, "field 'ivPayBig' and method 'onViewClicked'");
    target.ivPayBig = Utils.castView(view, com.ixdenex.tablet.R.id.iv_pay_big, "field 'ivPayBig'", ImageView.class);
    ivPayBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPay = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_pay, "field 'rlPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rl_pay_board, "field 'rlPayBoard' and method 'onViewClicked'");
    target.rlPayBoard = Utils.castView(view, com.ixdenex.tablet.R.id.rl_pay_board, "field 'rlPayBoard'", RelativeLayout.class);
    rlPayBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModelTitle = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
    // The back row has no field on the activity and only its listener is bound, so unbind clears
    // it here and resets nothing on the target.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onViewClicked'");
    llActivityBackView = view;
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
    // Copying into a local lets this.target be cleared first while the activity's fields are still
    // reset below.
    OnlineModelSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivEatImg = null;
    target.ivEatBig = null;
    target.rlEat = null;
    target.rlEatBoard = null;
    target.ivPayImg = null;
    target.ivPayBig = null;
    target.rlPay = null;
    target.rlPayBoard = null;
    target.tvModelTitle = null;

    // Removing each listener detaches the anonymous listener, which captured the activity, from
    // its view.
    ivEatBigView.setOnClickListener(null);
    ivEatBigView = null;
    rlEatBoardView.setOnClickListener(null);
    rlEatBoardView = null;
    ivPayBigView.setOnClickListener(null);
    ivPayBigView = null;
    rlPayBoardView.setOnClickListener(null);
    rlPayBoardView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
  }
}
