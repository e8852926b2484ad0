/*
 * Connects SubmitBuyXlhDialog to its inflated layout for ButterKnife.bind. The constructor fills
 * eight view fields on the dialog. Four of those views also get click listeners that forward to
 * onClickView. unbind nulls every field, removes those four listeners, and clears the target so a
 * second call fails.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.view.View;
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

public class SubmitBuyXlhDialog_ViewBinding implements Unbinder {
  private SubmitBuyXlhDialog target;

  private View ivCloseView;
  private View tvIkhownView;
  private View tvCancelView;
  private View tvSubmitView;

  @UiThread
  public SubmitBuyXlhDialog_ViewBinding(final SubmitBuyXlhDialog target, View source) {
    // The target stays here so unbind can clear its fields. It is nulled by unbind and checked on
    // each later call.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
    // quoted string only names the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These views are both a field and a click target. So the view is found once, then cast with
    // castView for the field, and kept as a plain View for removing its listener in unbind.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onClickView'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores further clicks until its posted reset runs. A fast double
    // tap on submit therefore reaches onClickView once, which helps avoid two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_ikhown, "field 'tvIkhown' and method 'onClickView'");
    target.tvIkhown = Utils.castView(view, com.ixdenex.tablet.R.id.tv_ikhown, "field 'tvIkhown'", TextView.class);
    tvIkhownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The two pane layouts only become fields, with no listener. setLayoutVisible toggles them
    // between VISIBLE and GONE.
    target.layoutSubmitSuccess = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_submit_success, "field 'layoutSubmitSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_cancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = Utils.castView(view, com.ixdenex.tablet.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_submit, "field 'tvSubmit' and method 'onClickView'");
    target.tvSubmit = Utils.castView(view, com.ixdenex.tablet.R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // layoutButton is bound as a field only; none of the shown code reads it.
    target.layoutButton = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.layoutSubmitBuyApply = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_submit_buy_apply, "field 'layoutSubmitBuyApply'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitBuyXlhDialog target = this.target;
    // A repeated unbind throws here, because the next line has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are nulled so code running after unbind sees null instead of views from
    // a destroyed layout.
    target.tvTitle = null;
    target.ivClose = null;
    target.tvIkhown = null;
    target.layoutSubmitSuccess = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.layoutButton = null;
    target.layoutSubmitBuyApply = null;

    // Removing each listener drops the views' reference to the dialog through the anonymous
    // listener. The stored View is nulled afterwards.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvIkhownView.setOnClickListener(null);
    tvIkhownView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
