/*
 * Fills AiHistoryOrderActivity's list, refresh layout, back area and title fields from a view
 * tree. It also routes debounced back taps to the activity's no-argument onViewClicked. unbind
 * nulls those fields, removes the listener and may be called once.
 */
package com.ixdenex.setting.goods.ai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdenex.tablet.R;

public class AiHistoryOrderActivity_ViewBinding implements Unbinder {
  private AiHistoryOrderActivity target;

  private View llActivityBackView;

  @UiThread
  public AiHistoryOrderActivity_ViewBinding(AiHistoryOrderActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiHistoryOrderActivity_ViewBinding(final AiHistoryOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.rvHistoryOrder = Utils.findRequiredViewAsType(source, R.id.rv_history_order, "field 'rvHistoryOrder'", RecyclerView.class);
    // The back area and title ids come from the dinner R class, unlike the two above, but they
    // must still be found under the same source.
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "field 'll_activity_back' and method 'onViewClicked'");
    target.ll_activity_back = Utils.castView(view, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "field 'll_activity_back'", LinearLayout.class);
    llActivityBackView = view;
    // Rapid repeat taps are ignored, so one double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiHistoryOrderActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.rvHistoryOrder = null;
    target.ll_activity_back = null;
    target.tv_title = null;

    // Clearing the listener stops the back view from holding a reference to the activity.
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
  }
}
