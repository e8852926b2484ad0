/*
 * Connects GetShopperCodeActivity's fields and back-click handler to views in its window, and
 * undoes this on unbind. The fields are null until a constructor runs and null again after unbind.
 */
package com.ixdenex.tablet.ui.launch.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class GetShopperCodeActivity_ViewBinding implements Unbinder {
  private GetShopperCodeActivity target;

  private View view2131297584;

  @UiThread
  public GetShopperCodeActivity_ViewBinding(GetShopperCodeActivity target) {
    // The decor view is the root of the whole window, so the lookups search every view the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetShopperCodeActivity_ViewBinding(final GetShopperCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgSelectTab = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_select_tab, "field 'rgSelectTab'", RadioGroup.class);
    target.ivBg = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "method 'onClick'");
    // The back view is kept so unbind can remove its listener.
    view2131297584 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetShopperCodeActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.rgSelectTab = null;
    target.ivBg = null;

    view2131297584.setOnClickListener(null);
    view2131297584 = null;
  }
}
