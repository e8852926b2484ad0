/*
 * Fills the five view fields of a TemporaryDishGoodsByTypeHolder from the row view and clears them
 * in unbind. The lookups do not depend on one another, so resolving the root layout last rather
 * than first has no effect on the result.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CheckedRelativLayout;
import com.ixdenex.tablet.R;

public class TemporaryDishGoodsByTypeHolder_ViewBinding implements Unbinder {
  private TemporaryDishGoodsByTypeHolder target;

  @UiThread
  public TemporaryDishGoodsByTypeHolder_ViewBinding(TemporaryDishGoodsByTypeHolder target,
      View source) {
    this.target = target;

    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // crl_rootView must resolve to a CheckedRelativLayout; a view of any other class under that id
    // makes construction throw.
    target.crlRootView = Utils.findRequiredViewAsType(source, R.id.crl_rootView, "field 'crlRootView'", CheckedRelativLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryDishGoodsByTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the null check above and throws
    // IllegalStateException.
    this.target = null;

    target.tvGoodsName = null;
    target.tvPrice = null;
    target.ivStatus = null;
    target.ivSelect = null;
    target.crlRootView = null;
  }
}
