/*
 * Shows promotion items as tappable rows of names in a recycler list. The base adapter builds each
 * row through getViewHolder and fills it through bindData. Taps go to the listener given at
 * construction, along with the row's position.
 */
package com.ixdenex.more.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;

public class OrderGoodsNameAdapter extends BaseRecyclerAdapter<CurrentPromotion,OrderGoodsNameAdapter.ViewHolder> {
    public OrderGoodsNameAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater , ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_goods_layout,parent,false));
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CurrentPromotion currentPromotion, int i) {
        // The listener is set again on every bind. It replaces the one from the holder's previous
        // row and reports the position passed to this bind.
        viewHolder.itemGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onRecyclerItemClick(i);
            }
        });
        // A null item leaves the name view untouched, so the view keeps whatever text it already
        // had.
        if (currentPromotion != null) {
            viewHolder.teGoodsName.setText(currentPromotion.getName());
        }

    }

    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.item_goods_layout_id)
        LinearLayout itemGoodsLayout;
        @BindView(R.id.goods_name_tv)
        TextView teGoodsName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
