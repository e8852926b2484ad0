/*
 * Lists cooking options as name-and-price chips with one highlighted choice, using the shared spec
 * row layout and CookViewHolder. The base adapter calls getViewHolder to inflate rows and bindData
 * to fill them. bindData compares each position with selectIndex, and a tap records its position
 * in selectIndex before the click listener is told.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.CookViewHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsCookingEty;

import java.util.List;

public class PropertyCookAdapter extends BaseRecyclerAdapter<GoodsCookingEty, CookViewHolder> {

    /**
     * -1 matches no position, so no chip is highlighted until one is set or tapped.
     */
    private int selectIndex = -1;

    public PropertyCookAdapter(Context context, List<GoodsCookingEty> goodsSpec, OnRecyclerItemClickListener mItemClickListener) {
        super(context, goodsSpec, mItemClickListener);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected CookViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_goods_spec, parent, false);
        return new CookViewHolder(view);
    }

    @Override
    protected void bindData(CookViewHolder viewHolder, GoodsCookingEty model, int position) {
        viewHolder.tvName.setText(model.getName());
        viewHolder.tvPrice.setText(DoubleUtil.priceCovert(Double.valueOf(model.getPrice())));
        // Both branches set every visual state, because a recycled row may still carry the other
        // state. INVISIBLE keeps the tab's space in the layout, unlike GONE, so the chip's size
        // does not change with selection.
        if(selectIndex == position){
            viewHolder.ivTab.setVisibility(View.VISIBLE);
            viewHolder.tvName.setSelected(true);
            viewHolder.tvPrice.setSelected(true);
            viewHolder.layoutSpace.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_fa6b27_bg);
        } else {
            viewHolder.ivTab.setVisibility(View.INVISIBLE);
            viewHolder.tvName.setSelected(false);
            viewHolder.tvPrice.setSelected(false);
            viewHolder.layoutSpace.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_c7bfa1_bg);
        }
        // The tap only records selectIndex, so the highlight moves when the rows are next bound.
        viewHolder.itemView.setOnClickListener(view -> {
            selectIndex = position;
            if (itemClickListener != null) {
                itemClickListener.onRecyclerItemClick(position);
            }
        });
        viewHolder.itemView.setTag(position);
    }
}
