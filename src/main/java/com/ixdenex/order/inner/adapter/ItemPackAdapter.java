/*
 * Binds each GroupPackageItem of a package's child list into a row inflated from one fixed layout,
 * handing the field filling to PackageItemChildView.
 */
package com.ixdenex.order.inner.adapter;

import android.content.Context;
import android.view.View;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.inner.widget.PackageItemChildView;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;

import java.util.List;

public class ItemPackAdapter extends BaseHolderAdapter<GroupPackageItem> {
    /**
     * Package kind flag; only the values 1, 2 and 3 cause a row to be bound.
     */
    private int isPackageGoods;

    public ItemPackAdapter(Context context, int isPackageGoods, List<GroupPackageItem> list) {
        super(context, list);
        this.isPackageGoods = isPackageGoods;
    }

    @Override
    public void onInitView(View view, int position) {
        GroupPackageItem dataEty = getItem(position);
        // For any other value the inflated row is returned without any data bound to it.
        if (isPackageGoods == 1 || isPackageGoods == 2 || isPackageGoods == 3) {
        PackageItemChildView.bindPackageItem(dataEty, view);
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_dish_cart_package_child_p_order;
    }
}
