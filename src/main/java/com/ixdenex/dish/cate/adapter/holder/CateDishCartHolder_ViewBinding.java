/*
 * ButterKnife binding for CateDishCartHolder: the constructor copies views from the row into the
 * holder's public fields, and unbind releases them. The two calls pair one-to-one, because unbind
 * works only while this object still holds its target.
 */
package com.ixdenex.dish.cate.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CateDishCartHolder_ViewBinding implements Unbinder {
    private CateDishCartHolder target;

    @UiThread
    public CateDishCartHolder_ViewBinding(CateDishCartHolder target, View source) {
        this.target = target;

        // Each lookup is optional, so an id absent from the layout leaves its field null instead
        // of failing, which matches the @Nullable fields. The quoted string names the field in the
        // error raised when a found view is not of the given class.
        target.llDishItemInfo = Utils.findOptionalViewAsType(source, R.id.ll_dish_item_info, "field 'llDishItemInfo'", LinearLayout.class);
        target.tvName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNum = Utils.findOptionalViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llState = Utils.findOptionalViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
        target.tvProperty = Utils.findOptionalViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
        target.llProperty = Utils.findOptionalViewAsType(source, R.id.ll_property, "field 'llProperty'", LinearLayout.class);
        target.tvPropertyPrice = Utils.findOptionalViewAsType(source, R.id.tv_property_price, "field 'tvPropertyPrice'", TextView.class);
        target.tlPackageItems = Utils.findOptionalViewAsType(source, R.id.tl_package_items, "field 'tlPackageItems'", TableLayout.class);
        target.tvPackageChange = Utils.findOptionalViewAsType(source, R.id.tv_package_change, "field 'tvPackageChange'", TextView.class);
        target.tvPricePropDesc = Utils.findOptionalViewAsType(source, R.id.tv_price_prop_desc, "field 'tvPricePropDesc'", TextView.class);
        target.tvWholeRemark = Utils.findOptionalViewAsType(source, R.id.tv_whole_remark, "field 'tvWholeRemark'", TextView.class);
        target.ivReduce = Utils.findOptionalViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        target.ivAdd = Utils.findOptionalViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvRemark = Utils.findOptionalViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // second unbind hits the null check and throws instead of running twice.
        CateDishCartHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views; the holder cannot
        // display anything after this.
        target.llDishItemInfo = null;
        target.tvName = null;
        target.tvNum = null;
        target.tvPrice = null;
        target.llState = null;
        target.tvProperty = null;
        target.llProperty = null;
        target.tvPropertyPrice = null;
        target.tlPackageItems = null;
        target.tvPackageChange = null;
        target.tvPricePropDesc = null;
        target.tvWholeRemark = null;
        target.ivReduce = null;
        target.ivAdd = null;
        target.tvRemark = null;
    }
}
