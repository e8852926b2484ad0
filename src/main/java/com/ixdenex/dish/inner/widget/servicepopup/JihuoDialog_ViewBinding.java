/*
 * Connects JihuoDialog's layout to its fields and click handler through ButterKnife. The
 * constructor looks up each required view, stores it on the dialog and routes the seven clickable
 * views to onClickView. unbind reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.view.View;
import android.widget.EditText;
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

public class JihuoDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; nulled by unbind so a second unbind can be detected.
   */
  private JihuoDialog target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners after the dialog's
   * own fields are cleared.
   */
  private View viewIvClose;
  private View viewIvDeleteEdit;
  private View viewTvExit;
  private View viewTvJihuo;
  private View viewTvBuy;
  private View viewTvStartUse;
  private View viewIvArrowDown;

  @UiThread
  public JihuoDialog_ViewBinding(final JihuoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has another view
    // type, so layout and field types must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The same view serves as the field value and as the click source, and it is also kept in
    // viewIvClose for unbinding.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onClickView'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first is
    // handled, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These ids come from the tablet module's resource class, while tv_title and iv_close come
    // from other modules, matching the ids used in JihuoDialog.
    target.tvXlh = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_xlh, "field 'tvXlh'", TextView.class);
    target.etXlh = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_xlh, "field 'etXlh'", EditText.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.iv_delete_edit, "field 'ivDeleteEdit' and method 'onClickView'");
    target.ivDeleteEdit = Utils.castView(view, com.ixdenex.tablet.R.id.iv_delete_edit, "field 'ivDeleteEdit'", ImageView.class);
    viewIvDeleteEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvInputReset = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_input_reset, "field 'tvInputReset'", TextView.class);
    target.tvSelectTip = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_select_tip, "field 'tvSelectTip'", TextView.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.layoutXuliehao = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_xuliehao, "field 'layoutXuliehao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_exit, "field 'tvExit' and method 'onClickView'");
    target.tvExit = Utils.castView(view, com.ixdenex.tablet.R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // A tap on this view reaches the tv_jihuo case in onClickView, which starts the activation
    // request.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_jihuo, "field 'tvJihuo' and method 'onClickView'");
    target.tvJihuo = Utils.castView(view, com.ixdenex.tablet.R.id.tv_jihuo, "field 'tvJihuo'", TextView.class);
    viewTvJihuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_buy, "field 'tvBuy' and method 'onClickView'");
    target.tvBuy = Utils.castView(view, com.ixdenex.tablet.R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.layoutButton = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.tvJihuoWithTime = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_jihuo_with_time, "field 'tvJihuoWithTime'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_start_use, "field 'tvStartUse' and method 'onClickView'");
    target.tvStartUse = Utils.castView(view, com.ixdenex.tablet.R.id.tv_start_use, "field 'tvStartUse'", TextView.class);
    viewTvStartUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.layoutSuccess = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_success, "field 'layoutSuccess'", RelativeLayout.class);
    // The arrow opens the license dropdown through onClickView's iv_arrow_down case.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.iv_arrow_down, "field 'ivArrowDown' and method 'onClickView'");
    target.ivArrowDown = Utils.castView(view, com.ixdenex.tablet.R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    viewIvArrowDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JihuoDialog target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a failure later in this method still marks the bindings as released.
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvXlh = null;
    target.etXlh = null;
    target.ivDeleteEdit = null;
    target.tvInputReset = null;
    target.tvSelectTip = null;
    target.tvLeftNum = null;
    target.layoutXuliehao = null;
    target.tvExit = null;
    target.tvJihuo = null;
    target.tvBuy = null;
    target.layoutButton = null;
    target.tvJihuoWithTime = null;
    target.tvStartUse = null;
    target.layoutSuccess = null;
    target.ivArrowDown = null;

    // Listeners are detached before each stored view is dropped, so the views no longer point back
    // to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvDeleteEdit.setOnClickListener(null);
    viewIvDeleteEdit = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewTvJihuo.setOnClickListener(null);
    viewTvJihuo = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvStartUse.setOnClickListener(null);
    viewTvStartUse = null;
    viewIvArrowDown.setOnClickListener(null);
    viewIvArrowDown = null;
  }
}
