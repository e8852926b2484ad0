/*
 * Connects MainActivity's view fields to views in its layout and routes clicks on two of them to
 * target.click. The constructor finds each required view under the root, assigns it to the
 * activity field and attaches debouncing click listeners. unbind reverses this by clearing the
 * fields and detaching the listeners. It may run only once; a second call throws.
 */
package com.ixdenex.tablet.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivUserLeftView;
  private View homepagePrinterMessageView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target)  {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View view) {
    this.target = target;

    // The description string names the field and method and appears in the exception thrown when
    // the id is not found.
    View view1 = Utils
        .findRequiredView(view, R.id.iv_user_left, "field 'ivStoreLogo' and method 'click'");
    target.ivStoreLogo = Utils.castView(view1, R.id.iv_user_left, "field 'ivStoreLogo'", ImageView.class);
    // Kept so that unbind can detach this listener.
    ivUserLeftView = view1;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap calls click once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    View view2 = Utils
        .findRequiredView(view, R.id.homepage_printer_message, "field 'homepage_printer_message' and method 'click'");
    target.homepage_printer_message = view2;
    homepagePrinterMessageView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Bound as plain View because no narrower type is requested for this id.
    target.img_printer_message = Utils.findRequiredView(view, R.id.img_printer_message, "field 'img_printer_message'");
    target.printer_message_count = Utils
        .findRequiredViewAsType(view, R.id.printer_message_count, "field 'printer_message_count'", TextView.class);
    target.drawerLayout = Utils.findRequiredView(view, R.id.drawer_layout, "field 'drawerLayout'");
    target.rl_left = Utils.findRequiredView(view, R.id.rl_left, "field 'rl_left'");
    target.layoutViceLeft = Utils
        .findRequiredViewAsType(view, R.id.layout_vice_left, "field 'layoutViceLeft'", LinearLayout.class);
    target.tvViceNumber = Utils
        .findRequiredViewAsType(view, R.id.tv_vice_number_left, "field 'tvViceNumber'", TextView.class);
    target.viewPager = Utils
        .findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.ivWifiStatus = Utils
        .findRequiredViewAsType(view, R.id.iv_wifi_status, "field 'ivWifiStatus'", ImageView.class);
    target.layoutNetStatus = Utils
        .findRequiredViewAsType(view, R.id.layout_net_status, "field 'layoutNetStatus'", LinearLayout.class);
    target.tvNetStatus = Utils
        .findRequiredViewAsType(view, R.id.tv_net_status, "field 'tvNetStatus'", TextView.class);
    target.vBaseLine = Utils.findRequiredView(view, R.id.v_base_line, "field 'vBaseLine'");
  }

  @Override
  @CallSuper
  public void unbind()  {
    // The target is copied locally so the field can be cleared before the activity's fields are
    // nulled.
    MainActivity target = this.target;
    if (target == null) {
      // Guards against a second unbind, since the target is already null by then.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivStoreLogo = null;
    target.homepage_printer_message = null;
    target.img_printer_message = null;
    target.printer_message_count = null;
    target.drawerLayout = null;
    target.rl_left = null;
    target.layoutViceLeft = null;
    target.tvViceNumber = null;
    target.viewPager = null;
    target.ivWifiStatus = null;
    target.layoutNetStatus = null;
    target.tvNetStatus = null;
    target.vBaseLine = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    ivUserLeftView.setOnClickListener(null);
    ivUserLeftView = null;
    homepagePrinterMessageView.setOnClickListener(null);
    homepagePrinterMessageView = null;
  }
}
