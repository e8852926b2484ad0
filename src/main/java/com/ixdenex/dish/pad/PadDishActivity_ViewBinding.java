/*
 * Connects PadDishActivity's annotated fields to views found by ID under a root view, and sends
 * clicks on view_bg and btn_nav to onViewClicked. unbind clears those fields and listeners and
 * drops the activity reference.
 */
package com.ixdenex.dish.pad;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PadDishActivity_ViewBinding implements Unbinder {
  private PadDishActivity target;

  private View viewBgView;

  private View btnNavView;

  @UiThread
  public PadDishActivity_ViewBinding(PadDishActivity target) {
    // The search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PadDishActivity_ViewBinding(final PadDishActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the ID is missing or the view has another type, and the message names the field.
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
    target.clCartContainer = Utils.findRequiredViewAsType(source, R.id.cl_cart_container, "field 'clCartContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
    target.viewBg = view;
    viewBgView = view;
    // The debouncing listener ignores clicks that follow another click too quickly, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'layoutCart'", FrameLayout.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
    target.lvNav = Utils.findRequiredViewAsType(source, R.id.lv_nav, "field 'lvNav'", ListView.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    // btn_nav has no field, so only this class keeps its view, for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_nav, "method 'onViewClicked'");
    btnNavView = view;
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
    PadDishActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobNum = null;
    target.clCartContainer = null;
    target.viewBg = null;
    target.layoutCart = null;
    target.clEmpty = null;
    target.lvNav = null;
    target.rlNav = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    btnNavView.setOnClickListener(null);
    btnNavView = null;
  }
}
