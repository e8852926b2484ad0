/*
 * Fills GoodsManageActivity's view fields by looking up each id inside a source view, and sets
 * them to null again on unbind. Utils.findRequiredViewAsType throws when a view is missing or has
 * another type, so the layout must contain all eleven ids.
 */
package com.ixdenex.setting.goods.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks this binding as cleared.
   */
  private GoodsManageActivity target;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llActivityBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_one, "field 'tvOne'", TextView.class);
    target.listSort = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.list_sort, "field 'listSort'", RecyclerView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_goods, "field 'lvGoods'", ListView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.layoutPb = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.pb_rl, "field 'layoutPb'", RelativeLayout.class);
    target.btnSyncToKouBei = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_sync_to_koubei, "field 'btnSyncToKouBei'", Button.class);
    target.btnSyncToKouBei1 = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_sync_to_koubei1, "field 'btnSyncToKouBei1'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.goods_sync_progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the activity from holding views after unbinding.
    target.tvTitle = null;
    target.llActivityBack = null;
    target.tvTwo = null;
    target.tvOne = null;
    target.listSort = null;
    target.lvGoods = null;
    target.llEmpty = null;
    target.layoutPb = null;
    target.btnSyncToKouBei = null;
    target.btnSyncToKouBei1 = null;
    target.progressBar = null;
  }
}
