/*
 * Connects NotDiscontGoodManageActivity's annotated fields and its onClick method to views found
 * under a source view, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as the source. Each required lookup throws with the quoted field description
 * when a view is missing or has another type. The four clickable views forward to target.onClick
 * through debouncing listeners. They are also kept in fields so that unbind can detach them.
 */
package com.ixdenex.setting.goods.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class NotDiscontGoodManageActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value marks the bindings as active. unbind clears it.
   */
  private NotDiscontGoodManageActivity target;

  private View llActivityBackView;

  private View tvOneView;

  private View cbCheckallView;

  private View tvCheckallView;

  @UiThread
  public NotDiscontGoodManageActivity_ViewBinding(NotDiscontGoodManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotDiscontGoodManageActivity_ViewBinding(final NotDiscontGoodManageActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title and ll_activity_back are looked up with the imported R, and the other ids with the
    // tablet R, matching the activity's own annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'onClick'");
    target.llActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    llActivityBackView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, com.ixdenex.tablet.R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listSort = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.list_sort, "field 'listSort'", RecyclerView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_goods, "field 'lvGoods'", ListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.cb_checkall, "field 'cbCheckall' and method 'onClick'");
    target.cbCheckall = Utils.castView(view, com.ixdenex.tablet.R.id.cb_checkall, "field 'cbCheckall'", ImageView.class);
    cbCheckallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_checkall, "field 'tv_checkall' and method 'onClick'");
    target.tv_checkall = Utils.castView(view, com.ixdenex.tablet.R.id.tv_checkall, "field 'tv_checkall'", TextView.class);
    tvCheckallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotDiscontGoodManageActivity target = this.target;
    // A second call throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llActivityBack = null;
    target.tvOne = null;
    target.listSort = null;
    target.lvGoods = null;
    target.llEmpty = null;
    target.cbCheckall = null;
    target.tv_checkall = null;

    // Detaching the listeners stops the views from calling back into the activity after its fields
    // have been cleared.
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    cbCheckallView.setOnClickListener(null);
    cbCheckallView = null;
    tvCheckallView.setOnClickListener(null);
    tvCheckallView = null;
  }
}
