/*
 * Binds the views of a ViceScreenSplashActivity layout into that activity's fields, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. Each lookup throws if its view is absent, so
 * the layout must be inflated before construction. unbind may run only once: it nulls every bound
 * field and marks the binding cleared, so a second call throws.
 */
package com.ixdenex.tablet.ui.vicescreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.ixdenex.tablet.R;

public class ViceScreenSplashActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means the bindings were already cleared.
   */
  private ViceScreenSplashActivity target;

  @UiThread
  public ViceScreenSplashActivity_ViewBinding(ViceScreenSplashActivity target) {
    // The decor view is the root of the whole window, so views are found wherever the activity
    // placed them, as long as setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViceScreenSplashActivity_ViewBinding(ViceScreenSplashActivity target, View source) {
    this.target = target;

    target.rl_vice_screen = Utils.findRequiredViewAsType(source, R.id.rl_vice_screen, "field 'rl_vice_screen'", RelativeLayout.class);
    // Here the field name does not follow the id (ll_contain fills layoutPosContent), so renaming
    // either side means editing this line.
    target.layoutPosContent = Utils.findRequiredViewAsType(source, R.id.ll_contain, "field 'layoutPosContent'", LinearLayout.class);
    target.lv_payList = Utils.findRequiredViewAsType(source, R.id.lv_pay_list, "field 'lv_payList'", ListView.class);
    // Despite its rl prefix, this field is typed LinearLayout, and the layout's element must match
    // that type or the lookup throws.
    target.rl_ordershow = Utils.findRequiredViewAsType(source, R.id.rl_ordershow, "field 'rl_ordershow'", LinearLayout.class);
    target.layoutPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'layoutPromotion'", LinearLayout.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.layoutReceipts = Utils.findRequiredViewAsType(source, R.id.ll_receipts, "field 'layoutReceipts'", LinearLayout.class);
    target.tvReceipts = Utils.findRequiredViewAsType(source, R.id.tv_receipts, "field 'tvReceipts'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.layoutMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'layoutMemberInfo'", LinearLayout.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.sl_menu_image = Utils.findRequiredViewAsType(source, R.id.sl_menu_image, "field 'sl_menu_image'", SliderLayout.class);
    // This is an untyped lookup, so the field keeps the plain View type.
    target.view__shade_level = Utils.findRequiredView(source, R.id.view__shade_level, "field 'view__shade_level'");
    target.rl_pay_state = Utils.findRequiredViewAsType(source, R.id.rl_pay_state, "field 'rl_pay_state'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.im_pay_state = Utils.findRequiredViewAsType(source, R.id.im_pay_state, "field 'im_pay_state'", ImageView.class);
    target.tv_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tv_pay_state'", TextView.class);
    target.layoutInvoice = Utils.findRequiredViewAsType(source, R.id.layout_invoice, "field 'layoutInvoice'", LinearLayout.class);
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so any later call
    // finds null and throws.
    ViceScreenSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views that belong to the discarded
    // layout.
    target.rl_vice_screen = null;
    target.layoutPosContent = null;
    target.lv_payList = null;
    target.rl_ordershow = null;
    target.layoutPromotion = null;
    target.tvPromotion = null;
    target.layoutReceipts = null;
    target.tvReceipts = null;
    target.tv_money = null;
    target.layoutMemberInfo = null;
    target.tvCardBalance = null;
    target.sl_menu_image = null;
    target.view__shade_level = null;
    target.rl_pay_state = null;
    target.progressBar = null;
    target.im_pay_state = null;
    target.tv_pay_state = null;
    target.layoutInvoice = null;
    target.ivInvoice = null;
  }
}
