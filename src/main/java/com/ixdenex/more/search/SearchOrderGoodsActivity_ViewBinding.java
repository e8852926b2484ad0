/*
 * Fills each @BindView field of SearchOrderGoodsActivity by looking up its id under a root view,
 * failing at once if a required view is absent or has the wrong type. unbind sets every bound
 * field back to null and rejects a second call, so code that runs after unbinding, such as the
 * activity's delayed keyboard task, must check its fields for null.
 */
package com.ixdenex.more.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class SearchOrderGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private SearchOrderGoodsActivity target;

    @UiThread
    public SearchOrderGoodsActivity_ViewBinding(SearchOrderGoodsActivity target) {
        // Uses the window's decor view as the root, so every id must be found somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchOrderGoodsActivity_ViewBinding(SearchOrderGoodsActivity target, View source) {
        this.target = target;

        // tvTitle and llActivityBack resolve against com.ixdenex.yhz.dinner.R, and the other views
        // against com.ixdenex.tablet.R, matching the ids used in the activity's annotations.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llActivityBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
        target.mSearchEdittextLinear = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.search_edittext_linear, "field 'mSearchEdittextLinear'", LinearLayout.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_search_name, "field 'mSearchEditText'", EditText.class);
        target.mClearEdit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.iv_clear, "field 'mClearEdit'", ImageView.class);
        target.mTextSearch = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_search, "field 'mTextSearch'", TextView.class);
        target.mLayoutResult = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_search_result, "field 'mLayoutResult'", LinearLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_search_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mSearchCount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.order_count_tv, "field 'mSearchCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.order_have_goods_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutSearchGoodsName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_search_goods_name, "field 'mLayoutSearchGoodsName'", LinearLayout.class);
        target.mGoodsNameRecyclerView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.goods_name_recyclerview, "field 'mGoodsNameRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchOrderGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeated unbind throws instead of
        // nulling the fields twice.
        this.target = null;

        // All twelve fields bound in the constructor are nulled here; a field added there must
        // also be added here.
        target.tvTitle = null;
        target.llActivityBack = null;
        target.mSearchEdittextLinear = null;
        target.mSearchEditText = null;
        target.mClearEdit = null;
        target.mTextSearch = null;
        target.mLayoutResult = null;
        target.mLayoutEmpty = null;
        target.mSearchCount = null;
        target.mRecyclerView = null;
        target.mLayoutSearchGoodsName = null;
        target.mGoodsNameRecyclerView = null;
    }
}
