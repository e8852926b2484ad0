/*
 * Connects RealTimeFragment to the view tree it is given, looking up the list, the tab layout and
 * the refresh layout by id and failing if any of them is missing. unbind clears the three fields
 * once and throws on a second call; after that, the fragment's null checks on refreshView and
 * tabLayout skip late updates.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.tablet.R;

public class RealTimeFragment_ViewBinding implements Unbinder {
  private RealTimeFragment target;

  @UiThread
  public RealTimeFragment_ViewBinding(RealTimeFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tabLayout = null;
    target.refreshView = null;
  }
}
