/*
 * Wires the BuyXlhWithType fields to views in the inflated layout and routes clicks on the close,
 * cancel and submit views to its onClickView. The constructor looks up each id and requires that
 * the view exists and has the expected class. Views that carry click handlers are also kept here
 * so that unbind can detach their listeners. unbind nulls every field it set and may run only
 * once.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class BuyXlhWithType_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: null after unbind.
   */
  private BuyXlhWithType target;

  /**
   * Held only so unbind can remove the click listeners installed on these views.
   */
  private View ivCloseView;
  private View tvCancelView;
  private View tvSubmitApplyView;

  @UiThread
  public BuyXlhWithType_ViewBinding(BuyXlhWithType target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not a TextView; the quoted string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For click-bound views the view is fetched once, cast into the field, remembered, then given
    // its listener.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose' and method 'onClickView'");
    target.ivClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click arriving before the previous one has been handled, so
    // a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The remaining lookups follow the same required-view rule, so a layout lacking any of these
    // ids fails at bind time rather than on later use.
    target.rbFws = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_fws, "field 'rbFws'", RadioButton.class);
    target.rbYhz = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_yhz, "field 'rbYhz'", RadioButton.class);
    target.rgBuyType = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_buy_type, "field 'rgBuyType'", RadioGroup.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvBindFwsName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_bind_fws_name, "field 'tvBindFwsName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_cancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = Utils.castView(view, com.ixdenex.tablet.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.tv_submit_apply, "field 'tvSubmitApply' and method 'onClickView'");
    target.tvSubmitApply = Utils.castView(view, com.ixdenex.tablet.R.id.tv_submit_apply, "field 'tvSubmitApply'", TextView.class);
    tvSubmitApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.layoutButton = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.layoutFws = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_fws, "field 'layoutFws'", RelativeLayout.class);
    target.ivScanCode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    target.layoutYhz = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_yhz, "field 'layoutYhz'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXlhWithType target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so the flag is set even though the rest of the method uses
    // the local copy.
    this.target = null;

    // Nulling drops the fragment's references to views of the destroyed hierarchy.
    target.tvTitle = null;
    target.ivClose = null;
    target.rbFws = null;
    target.rbYhz = null;
    target.rgBuyType = null;
    target.tvAccountName = null;
    target.tvBindFwsName = null;
    target.tvTip = null;
    target.tvCancel = null;
    target.tvSubmitApply = null;
    target.layoutButton = null;
    target.layoutFws = null;
    target.ivScanCode = null;
    target.layoutYhz = null;

    // Listeners are detached because each captures target and would otherwise keep it reachable
    // from the views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitApplyView.setOnClickListener(null);
    tvSubmitApplyView = null;
  }
}
