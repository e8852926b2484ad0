/*
 * Connects TakeoutFragment's tab bar and pager fields and its reserve-order click handler to views
 * in the given layout; unbind reverses this. The constructor needs a layout that already contains
 * all three ids, and unbind may run only once.
 */
package com.ixdenex.waimai.inner;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.NoScrollViewPager;

public class TakeoutFragment_ViewBinding implements Unbinder {
  private TakeoutFragment target;

  private View view7f090174;

  @UiThread
  public TakeoutFragment_ViewBinding(final TakeoutFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mTb, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_reserve_order, "method 'onViewClick'");
    view7f090174 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling onViewClick.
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
    TakeoutFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the click callback's reference to the fragment.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
  }
}
