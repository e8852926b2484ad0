/*
 * Binds each order line item into one list row: goods name, an optional group label, a unit price
 * that includes property prices, the quantity and the line total. ItemPriceHelper does the price
 * arithmetic, and every number is passed through Util's removeEndZeroFromDecimal before display.
 * replaceData swaps the backing list in place and triggers no refresh itself.
 */
package com.ixdenex.waimai.inner.eleme.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.Item;

import java.util.List;

public class ElemeItemsAdapter extends BaseHolderAdapter<Item> {

    public ElemeItemsAdapter(Context mContext) {
        super(mContext);
    }


    /**
     * A null list is ignored, so the adapter keeps its previous rows instead of losing them.
     */
    public void replaceData(List<Item> datas) {

        if (datas != null) {
            dataList = datas;
        }
    }

    @Override
    public void onInitView(View convertView, int position) {
        TextView tvName = get(convertView, R.id.tv_name);
        TextView TvSingle = get(convertView, R.id.tv_single);
        TextView tvNum = get(convertView, R.id.tv_num);
        TextView tvTotal = get(convertView, R.id.tv_total);
        TextView tvGroup = get(convertView, R.id.tv_group);
        Item orderitem = getItem(position);

        tvName.setText(orderitem.getGoodsName());
        tvGroup.setText(orderitem.getGroupName());
        // INVISIBLE rather than GONE keeps the group label's layout space, so rows without a group
        // keep the same column positions.
        if (TextUtils.isEmpty(orderitem.getGroupName())) {
            tvGroup.setVisibility(View.INVISIBLE);
        } else {
            tvGroup.setVisibility(View.VISIBLE);
        }
        // 单价：
        TvSingle.setText(Util.getInstanse().removeEndZeroFromDecimal(String.valueOf(ItemPriceHelper.calcItemPriceAndPropPrice(orderitem))));
        // 数量
        double num = orderitem.getBuyConut();
        tvNum.setText(Util.getInstanse().removeEndZeroFromDecimal(String.valueOf(num)));

        // 合计：
        tvTotal.setText(Util.getInstanse().removeEndZeroFromDecimal(String.valueOf(ItemPriceHelper.calcItemBuyPrice(orderitem))));

    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_eleme;
    }

}
