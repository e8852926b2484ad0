/*
 * Binds the five annotated fields of a GiveItemAdapter row holder to the views in that row's
 * layout, and clears them again on unbind. Every lookup is required, so binding fails if a row
 * layout lacks one of these ids or holds a view of another type there.
 */
package com.ixdenex.report.give.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class GiveItemAdapter$TableViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; unbind sets it to null to mark the bindings as released.
     */
    private GiveItemAdapter.TableViewHolder target;

    @UiThread
    public GiveItemAdapter$TableViewHolder_ViewBinding(GiveItemAdapter.TableViewHolder target, View source) {
        this.target = target;

        target.singleLayout = Utils.findRequiredViewAsType(source, R.id.single_layout, "field 'singleLayout'", LinearLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
        target.tvBuyConut = Utils.findRequiredViewAsType(source, R.id.tv_buyConut, "field 'tvBuyConut'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiveItemAdapter.TableViewHolder target = this.target;
        // A second call to unbind throws, because the first call has already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.singleLayout = null;
        target.tvGoodsName = null;
        target.tvBuyConut = null;
        target.tvOriginalPrice = null;
        target.rlTitle = null;
    }
}
