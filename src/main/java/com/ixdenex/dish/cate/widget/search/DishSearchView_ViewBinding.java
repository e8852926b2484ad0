/*
 * Wires DishSearchView's seven @BindView fields to views in its inflated layout by id, and unbind
 * sets them back to null. ButterKnife.bind in the view's initView is what creates this binding.
 */
package com.ixdenex.dish.cate.widget.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class DishSearchView_ViewBinding implements Unbinder {
  private DishSearchView target;

  @UiThread
  public DishSearchView_ViewBinding(DishSearchView target) {
    // Uses the view itself as the root to search, which works because initView inflates the layout
    // into it before binding.
    this(target, target);
  }

  @UiThread
  public DishSearchView_ViewBinding(DishSearchView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", SearchKeyboardView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishSearchView target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.listView = null;
    target.keyboardView = null;
    target.ivClear = null;
    target.tvEmpty = null;
  }
}
