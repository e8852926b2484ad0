/*
 * ButterKnife binding for CateDishGoodsHolder: the constructor fills each public view field from
 * the row, and unbind clears them exactly once.
 */
package com.ixdenex.dish.cate.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CateDishGoodsHolder_ViewBinding implements Unbinder {
    private CateDishGoodsHolder target;

    @UiThread
    public CateDishGoodsHolder_ViewBinding(CateDishGoodsHolder target, View source) {
        this.target = target;

        // Required lookups throw when an id is missing or the view is of another class, so a
        // layout lacking any of these views fails at bind time rather than later.
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
        target.tvGoodsPackage = Utils.findRequiredViewAsType(source, R.id.tv_goods_package, "field 'tvGoodsPackage'", TextView.class);
        target.tvGoodsSurplus = Utils.findRequiredViewAsType(source, R.id.tv_goods_surplus, "field 'tvGoodsSurplus'", TextView.class);
        target.tvGoodsCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_current_price, "field 'tvGoodsCurrentPrice'", TextView.class);
        target.tvGoodsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_price, "field 'tvGoodsOriginalPrice'", TextView.class);
        target.ivGoodsLock = Utils.findRequiredViewAsType(source, R.id.iv_goods_lock, "field 'ivGoodsLock'", ImageView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.ivGoodsEnd = Utils.findRequiredViewAsType(source, R.id.iv_goods_end, "field 'ivGoodsEnd'", ImageView.class);
        // findRequiredView skips the type check and returns a plain View, which matches the
        // field's declared type.
        target.flGoodContent = Utils.findRequiredView(source, R.id.fl_good_content, "field 'flGoodContent'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CateDishGoodsHolder target = this.target;
        // A second call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields makes the holder drop its references to the row's views.
        target.tvGoodsName = null;
        target.tvGoodsWeight = null;
        target.tvGoodsPackage = null;
        target.tvGoodsSurplus = null;
        target.tvGoodsCurrentPrice = null;
        target.tvGoodsOriginalPrice = null;
        target.ivGoodsLock = null;
        target.tvGoodsNum = null;
        target.ivGoodsEnd = null;
        target.flGoodContent = null;
    }
}
