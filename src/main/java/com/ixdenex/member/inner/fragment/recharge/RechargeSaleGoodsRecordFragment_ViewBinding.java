/*
 * Looks up the record screen's views inside a source view and stores them in the fragment's
 * fields. It also sends clicks on the goods name view to the fragment's onClick. The constructor
 * must run on the UI thread before the fragment reads those fields. unbind clears the fields and
 * detaches the click listener, and it may run only once per binding.
 */
package com.ixdenex.member.inner.fragment.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.DrawableCenterTextView;
import com.ixdenex.tablet.R;

public class RechargeSaleGoodsRecordFragment_ViewBinding implements Unbinder {
  private RechargeSaleGoodsRecordFragment target;

  /**
   * Holds on to the clickable goods name view so that unbind can still remove its listener after
   * the fragment's fields are set to null.
   */
  private View view7f090b1f;

  @UiThread
  public RechargeSaleGoodsRecordFragment_ViewBinding(final RechargeSaleGoodsRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", DrawableCenterTextView.class);
    // Each required lookup throws if the id is missing from source, and the description string
    // names the field in that error message.
    view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName' and method 'onClick'");
    target.mTvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    view7f090b1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'layoutEmpty'", FrameLayout.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSaleGoodsRecordFragment target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvGoodsName = null;
    target.mTvGoodsNum = null;
    target.layoutEmpty = null;
    target.mRvRecord = null;
    target.mTvTotalNum = null;

    view7f090b1f.setOnClickListener(null);
    view7f090b1f = null;
  }
}
