/*
 * Shows package items with name, buy price and a whole-number count, each row with plus and minus
 * buttons. Both buttons send the row position and the tapped view to the item click listener. The
 * listener must tell plus from minus by the view. The adapter never changes the count itself; the
 * caller updates the item and redraws.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.TemporaryDishAddGoodsHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;

import java.util.List;

public class TemporaryDishAddGoodsAdapter extends BaseRecyclerAdapter<GroupPackageItem, TemporaryDishAddGoodsHolder> {

    public TemporaryDishAddGoodsAdapter(Context context, List<GroupPackageItem> dataList, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataList, itemClickListener);
    }

    @Override
    protected TemporaryDishAddGoodsHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TemporaryDishAddGoodsHolder(inflater.inflate(R.layout.item_temporary_dish_add_goods, parent, false));
    }

    @Override
    protected void bindData(TemporaryDishAddGoodsHolder holder, final GroupPackageItem item, int position) {
        holder.tvName.setText(item.getGoodsName());
        holder.tvPrice.setText(DoubleUtil.priceCovert(item.getBuyPrice()));
        // intValue drops any fraction, so a count of 2.5 shows as "2".
        holder.tvNum.setText(""+item.getBuyConut().intValue());
        holder.ibPlus.setOnClickListener(new NumChangeListener(position));
        holder.ibReduce.setOnClickListener(new NumChangeListener(position));
    }

    /**
     * One listener class serves both buttons. It keeps the position from bind time and passes the
     * clicked view along so the receiver can tell the buttons apart.
     */
    private class NumChangeListener implements View.OnClickListener {

        private int position;

        NumChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onRecyclerItemClick(position, v);
            }
        }
    }
}
