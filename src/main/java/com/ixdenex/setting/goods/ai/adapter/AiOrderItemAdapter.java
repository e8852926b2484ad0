/*
 * Fills each row of one history order's goods list with the item's goods name and buy price.
 * getContentView gives the row layout, and the base holder adapter supplies the data list and the
 * by-id view lookup used here.
 */
package com.ixdenex.setting.goods.ai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.ai.AiHistoryOrder;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class AiOrderItemAdapter extends BaseHolderAdapter<AiHistoryOrder.ItemsBean> {
    public AiOrderItemAdapter(Context context, List<AiHistoryOrder.ItemsBean> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View convertView, int position) {
        // Both text views are fetched by id on every call, for new and reused row views alike.
        TextView tvGoodName= (TextView) get(convertView, R.id.tv_good_name);
        TextView tvGoodPrice=(TextView) get(convertView,R.id.tv_good_price);

        AiHistoryOrder.ItemsBean itemsBean = dataList.get(position);

        tvGoodName.setText(itemsBean.goodsName);
        tvGoodPrice.setText(itemsBean.buyPrice);

    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_aiorder_item;
    }
}
