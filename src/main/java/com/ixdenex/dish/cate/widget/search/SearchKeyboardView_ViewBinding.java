/*
 * Binds SearchKeyboardView's eleven RelativeLayout fields to their views by resource id, and
 * clears them again on unbind. The constructor fills the fields, and unbind nulls them and the
 * stored target, so unbinding a second time throws.
 */
package com.ixdenex.dish.cate.widget.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SearchKeyboardView_ViewBinding implements Unbinder {
  private SearchKeyboardView target;

  @UiThread
  public SearchKeyboardView_ViewBinding(SearchKeyboardView target) {
    // With only a target, the target view itself is the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public SearchKeyboardView_ViewBinding(SearchKeyboardView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is not a
    // RelativeLayout. The quoted field name appears in that error.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    target.rl7 = Utils.findRequiredViewAsType(source, R.id.rl7, "field 'rl7'", RelativeLayout.class);
    target.rl8 = Utils.findRequiredViewAsType(source, R.id.rl8, "field 'rl8'", RelativeLayout.class);
    target.rl9 = Utils.findRequiredViewAsType(source, R.id.rl9, "field 'rl9'", RelativeLayout.class);
    target.rl0 = Utils.findRequiredViewAsType(source, R.id.rl0, "field 'rl0'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyboardView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.rl7 = null;
    target.rl8 = null;
    target.rl9 = null;
    target.rl0 = null;
    target.rlBack = null;
  }
}
