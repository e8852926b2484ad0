/*
 * Binds ItemStatisticsActivity's views. The constructor finds each required view in source, casts
 * it to the field's declared type and assigns it to target. The date fields, the query button, the
 * drop-down icon, the goods classify area and the three option rows get debounced listeners that
 * all forward to target.onViewClicked. Each listened view is also kept here so unbind can detach
 * it. unbind works once, then throws; both methods run on the UI thread.
 */
package com.ixdenex.report.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.SelectButton;
import com.ixdenex.tablet.R;

public class ItemStatisticsActivity_ViewBinding implements Unbinder {
  private ItemStatisticsActivity target;

  /**
   * These references are held only to remove the click listeners in unbind.
   */
  private View viewDateStart;
  private View viewDateEnd;
  private View viewBtnQuery;
  private View viewIconDown;
  private View viewRlGoodsClassify;
  private View viewOrderPrintLayout;
  private View viewOrderSystemLayout;
  private View viewLlPackageGoodsIndependent;

  @UiThread
  public ItemStatisticsActivity_ViewBinding(final ItemStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups with no listener. findRequiredViewAsType throws if the id is missing or the
    // view has another type.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    target.tvGoodClassName = Utils.findRequiredViewAsType(source, R.id.tv_good_class_name, "field 'tvGoodClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'onViewClicked'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    viewDateStart = view;
    // One debounced listener per clickable view. Every listener passes the view to the same
    // onViewClicked, which can tell the views apart by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'onViewClicked'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    viewBtnQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result list and the no-data view are only looked up here; showing and hiding them
    // happens in the activity.
    target.lvSelfaudits = Utils.findRequiredViewAsType(source, R.id.lv_selfaudits, "field 'lvSelfaudits'", ListView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_down, "field 'iconDown' and method 'onViewClicked'");
    target.iconDown = Utils.castView(view, R.id.icon_down, "field 'iconDown'", ImageView.class);
    viewIconDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id rl_goods_classify is cast to FrameLayout for the llGoodsClassify field. The
    // layout must keep that view a FrameLayout or binding fails.
    view = Utils.findRequiredView(source, R.id.rl_goods_classify, "field 'llGoodsClassify' and method 'onViewClicked'");
    target.llGoodsClassify = Utils.castView(view, R.id.rl_goods_classify, "field 'llGoodsClassify'", FrameLayout.class);
    viewRlGoodsClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relytContent = Utils.findRequiredViewAsType(source, R.id.relyt_content, "field 'relytContent'", RelativeLayout.class);
    // Bound to the recyclerView field from the kind_layout id. The view's class must match the
    // imported RecyclerView type or castView fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.kind_layout, "field 'recyclerView'", RecyclerView.class);
    // The clickable target is the row layout, while cbOrder below is bound without a listener.
    // Toggling the box on a row click is therefore up to onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_print_layout, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.order_print_layout, "field 'llOrder'", LinearLayout.class);
    viewOrderPrintLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'cbOrder'", CheckBox.class);
    // Same row-plus-checkbox pattern as the order row: only llSystem receives clicks and cbSystem
    // is looked up on its own.
    view = Utils.findRequiredView(source, R.id.order_system_layout, "field 'llSystem' and method 'onViewClicked'");
    target.llSystem = Utils.castView(view, R.id.order_system_layout, "field 'llSystem'", LinearLayout.class);
    viewOrderSystemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSystem = Utils.findRequiredViewAsType(source, R.id.cb_system, "field 'cbSystem'", CheckBox.class);
    // vDivider is taken as a plain View, so no cast is involved.
    target.vDivider = Utils.findRequiredView(source, R.id.v_item_statistics, "field 'vDivider'");
    // Third row-plus-checkbox pair. The listener sits on the row and mCbPackageGoodsIndependent is
    // bound separately without one.
    view = Utils.findRequiredView(source, R.id.ll_package_goods_independent, "field 'mLlPackageGoodsIndependent' and method 'onViewClicked'");
    target.mLlPackageGoodsIndependent = Utils.castView(view, R.id.ll_package_goods_independent, "field 'mLlPackageGoodsIndependent'", LinearLayout.class);
    viewLlPackageGoodsIndependent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbPackageGoodsIndependent = Utils.findRequiredViewAsType(source, R.id.cb_package_goods_independent, "field 'mCbPackageGoodsIndependent'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemStatisticsActivity target = this.target;
    // target is cleared before anything else, so any second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset so the activity keeps no views after unbind.
    target.selectButton = null;
    target.tvGoodClassName = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.btnQuery = null;
    target.lvSelfaudits = null;
    target.viewNodata = null;
    target.iconDown = null;
    target.llGoodsClassify = null;
    target.relytContent = null;
    target.recyclerView = null;
    target.llOrder = null;
    target.cbOrder = null;
    target.llSystem = null;
    target.cbSystem = null;
    target.vDivider = null;
    target.mLlPackageGoodsIndependent = null;
    target.mCbPackageGoodsIndependent = null;

    // Each listened view has its listener removed and is then dropped. These eight views match the
    // eight listeners set in the constructor.
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewBtnQuery.setOnClickListener(null);
    viewBtnQuery = null;
    viewIconDown.setOnClickListener(null);
    viewIconDown = null;
    viewRlGoodsClassify.setOnClickListener(null);
    viewRlGoodsClassify = null;
    viewOrderPrintLayout.setOnClickListener(null);
    viewOrderPrintLayout = null;
    viewOrderSystemLayout.setOnClickListener(null);
    viewOrderSystemLayout = null;
    viewLlPackageGoodsIndependent.setOnClickListener(null);
    viewLlPackageGoodsIndependent = null;
  }
}
