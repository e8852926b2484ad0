/*
 * Wires two views of the pay fragment's layout to its handlers: a click on the discounts-detail
 * text goes through DebouncingOnClickListener to target.onClick, and an item tap in the discounts
 * grid goes to target.onItemClickDiscount. unbind undoes both, then lets the base binding clear
 * its own views.
 */
package com.ixdenex.dish.inner.fragment.pay;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishPayFragment_ViewBinding extends DishBasePayFragment_ViewBinding {
  private DishPayFragment target;

  /**
   * The views are kept so that unbind can detach their listeners later; findRequiredView is given
   * the handler name for its message when the id is missing.
   */
  private View viewTvDiscountsDetail;
  private View viewMGridViewDiscounts;

  @UiThread
  public DishPayFragment_ViewBinding(final DishPayFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_discounts_detail, "method 'onClick'");
    viewTvDiscountsDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_discounts_type, "method 'onItemClickDiscount'");
    viewMGridViewDiscounts = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickDiscount(p0, p1, p2, p3);
      }
    });
  }

  @Override
  public void unbind() {
    DishPayFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvDiscountsDetail.setOnClickListener(null);
    viewTvDiscountsDetail = null;
    ((AdapterView<?>) viewMGridViewDiscounts).setOnItemClickListener(null);
    viewMGridViewDiscounts = null;

    // The subclass listeners are cleared before the base class clears its bindings.
    super.unbind();
  }
}
