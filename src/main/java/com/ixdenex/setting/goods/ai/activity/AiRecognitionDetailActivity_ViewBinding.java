/*
 * Connects AiRecognitionDetailActivity to its layout. The constructor looks up each bound view in
 * the given root, assigns it to the activity's fields, and routes clicks on the delete button, the
 * photo button and the back row to onViewClicked through DebouncingOnClickListener. It keeps those
 * three views so unbind can detach their listeners. unbind nulls the fields and listeners and may
 * run only once.
 */
package com.ixdenex.setting.goods.ai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class AiRecognitionDetailActivity_ViewBinding implements Unbinder {
  private AiRecognitionDetailActivity target;

  private View btnTableDeleteView;
  private View btnPhotoTrainView;
  private View llActivityBackView;

  @UiThread
  public AiRecognitionDetailActivity_ViewBinding(AiRecognitionDetailActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiRecognitionDetailActivity_ViewBinding(final AiRecognitionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title and ll_activity_back come from the dinner R class and the other ids from the tablet
    // R class; each must exist in the inflated layout because these lookups are required.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_table_delete, "field 'btnTableDelete' and method 'onViewClicked'");
    target.btnTableDelete = Utils.castView(view, com.ixdenex.tablet.R.id.btn_table_delete, "field 'btnTableDelete'", Button.class);
    btnTableDeleteView = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap reaches onViewClicked
    // once instead of toggling multi mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_photo_trainin, "field 'btnPhotoTrainin' and method 'onViewClicked'");
    target.btnPhotoTrainin = Utils.castView(view, com.ixdenex.tablet.R.id.btn_photo_trainin, "field 'btnPhotoTrainin'", Button.class);
    btnPhotoTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhotoList = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    target.selectAllCb = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
    target.totalCountsTv = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.total_counts_tv, "field 'totalCountsTv'", TextView.class);
    target.selectCountsTv = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.select_counts_tv, "field 'selectCountsTv'", TextView.class);
    target.aiTitleTipIcon = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ai_title_tip_icon, "field 'aiTitleTipIcon'", TextView.class);
    target.aiTitleTip = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ai_title_tip, "field 'aiTitleTip'", TextView.class);
    // Only a listener is bound here, since the back row has no field in the activity.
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
    AiRecognitionDetailActivity target = this.target;
    // A second unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTableDelete = null;
    target.btnPhotoTrainin = null;
    target.rvPhotoList = null;
    target.selectAllCb = null;
    target.totalCountsTv = null;
    target.selectCountsTv = null;
    target.aiTitleTipIcon = null;
    target.aiTitleTip = null;

    // Listeners are removed so these views no longer hold a reference to the activity.
    btnTableDeleteView.setOnClickListener(null);
    btnTableDeleteView = null;
    btnPhotoTrainView.setOnClickListener(null);
    btnPhotoTrainView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
  }
}
