/*
 * Binds the category report screen's views to fields of CategoryActivity and sends clicks from six
 * views to its click method, using ButterKnife helpers. The constructor finds each view in the
 * given source by id, casts it and stores it on the target. Views that take clicks are also kept
 * here, so unbind can later detach their listeners and clear every reference. Construction needs a
 * source that already holds all these ids, and unbind can succeed only once.
 */
package com.ixdenex.report.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

/**
 * 简述：菜品类别 统计
 */
public class CategoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private CategoryActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored on the target.
   */
  private View rlGoodsClassifyView;
  private View dateStartView;
  private View dateEndView;
  /**
   * The query, order source and detail views have no target field, so these references are the
   * only handle for removing their listeners.
   */
  private View btnQueryView;
  private View llOrderSourceView;
  private View llDetailView;

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, with the quoted text naming the
    // field in the message. A layout missing any of these views therefore fails here rather than
    // later with a null field.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", SelectButton.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_classify, "field 'rlGoodsClassify' and method 'click'");
    target.rlGoodsClassify = Utils.castView(view, R.id.rl_goods_classify, "field 'rlGoodsClassify'", FrameLayout.class);
    rlGoodsClassifyView = view;
    // The debouncing listener ignores a click that follows too soon after one already handled, so
    // a quick double tap calls click once. All clickable views share the same click method, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvGoodClassName = Utils.findRequiredViewAsType(source, R.id.tv_good_class_name, "field 'tvGoodClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_start, "field 'dateStart' and method 'click'");
    target.dateStart = Utils.castView(view, R.id.date_start, "field 'dateStart'", TextView.class);
    dateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'click'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    target.ckDetail = Utils.findRequiredViewAsType(source, R.id.ck_detail, "field 'ckDetail'", CheckBox.class);
    target.relytContent = Utils.findRequiredViewAsType(source, R.id.relyt_content, "field 'relytContent'", RelativeLayout.class);
    // Here the field name and the layout id differ; the quoted text uses the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.kind_layout, "field 'recyclerView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_totalNumber = Utils.findRequiredViewAsType(source, R.id.tv_totalnumber, "field 'tv_totalNumber'", TextView.class);
    target.tv_originPrice = Utils.findRequiredViewAsType(source, R.id.tv_originprice, "field 'tv_originPrice'", TextView.class);
    target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'click'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_source, "method 'click'");
    llOrderSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'click'");
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // A second call throws instead of doing nothing, since the target reference is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's fields so the activity no longer holds views after unbinding.
    target.selectButton = null;
    target.rlGoodsClassify = null;
    target.tvGoodClassName = null;
    target.dateStart = null;
    target.dateEnd = null;
    target.cbRemember = null;
    target.ckDetail = null;
    target.relytContent = null;
    target.recyclerView = null;
    target.listView = null;
    target.tv_totalNumber = null;
    target.tv_originPrice = null;
    target.viewNodata = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold listeners that reference the activity.
    rlGoodsClassifyView.setOnClickListener(null);
    rlGoodsClassifyView = null;
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    llOrderSourceView.setOnClickListener(null);
    llOrderSourceView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
  }
}
