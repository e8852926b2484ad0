/*
 * Connects the annotated fields of KoubeiSettingActivity to the views of its layout and routes
 * five views' clicks to its click method. The constructor looks up each view by id under the
 * source view, which is the window's decor view by default. It stores the clickable views so that
 * unbind can detach their listeners. unbind nulls every field and listener and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.ixdenex.setting.alipay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class KoubeiSettingActivity_ViewBinding implements Unbinder {
  private KoubeiSettingActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View tvAreaView;
  private View btnConfirmView;
  private View llActivityBackView;
  private View dialogOkcancelRefuseSpinnerView;
  private View btnRefreshView;

  @UiThread
  public KoubeiSettingActivity_ViewBinding(KoubeiSettingActivity target) {
    // Uses the whole window as the search root, so it must run after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoubeiSettingActivity_ViewBinding(final KoubeiSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.ll_shop_id = Utils.findRequiredViewAsType(source, R.id.ll_shop_id, "field 'll_shop_id'", LinearLayout.class);
    target.ll_shop_name = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'll_shop_name'", LinearLayout.class);
    target.ll_select_shop = Utils.findRequiredViewAsType(source, R.id.ll_select_shop, "field 'll_select_shop'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // For a field that also has a click handler, the view is found once, cast separately and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'click'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_id = Utils.findRequiredViewAsType(source, R.id.tv_shop_id, "field 'tv_shop_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'click'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "method 'click'");
    llActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_okcancel_refuse_spinner, "method 'click'");
    dialogOkcancelRefuseSpinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'click'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiSettingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.ivCode = null;
    target.llBind = null;
    target.ll_shop_id = null;
    target.ll_shop_name = null;
    target.ll_select_shop = null;
    target.tvId = null;
    target.tvArea = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tv_shop_name = null;
    target.tv_shop_id = null;
    target.btn_confirm = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through them.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
    dialogOkcancelRefuseSpinnerView.setOnClickListener(null);
    dialogOkcancelRefuseSpinnerView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
