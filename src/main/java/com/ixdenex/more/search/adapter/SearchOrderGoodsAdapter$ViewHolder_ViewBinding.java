/*
 * Connects the three text views of a search-result row holder to its inflated row, and disconnects
 * them again. Binding runs on the UI thread. unbind clears the target first, so a second call
 * throws an IllegalStateException instead of nulling the fields again.
 */
package com.ixdenex.more.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class SearchOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchOrderGoodsAdapter.ViewHolder target;

  @UiThread
  public SearchOrderGoodsAdapter$ViewHolder_ViewBinding(SearchOrderGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the layout lacks the id or holds a view of
    // another type.
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    target.tvSearchGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_search_goods_name, "field 'tvSearchGoodsName'", TextView.class);
    target.tvSearchGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_search_goods_count, "field 'tvSearchGoodsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchName = null;
    target.tvSearchGoodsName = null;
    target.tvSearchGoodsCount = null;
  }
}
