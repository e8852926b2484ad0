/*
 * Shows outer takeout orders as list rows, highlights one selected row and reports taps on a row
 * to a click listener. The selectedPosition field is shared by setSelectedPosition, replaceData
 * and every row's click handler. A value of -1 means no row is highlighted. bindData fills each
 * reused holder from an OrderOuter, and it reads the order sequence out of the order's stored JSON
 * result.
 */
package com.ixdenex.waimai.inner.meituan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.MeituanOrder;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.box.model.BoxTakeoutModel;

import calsavel.bean.OrderOuter;

import java.util.List;

public class MeituanTakeoutRecyclerAdapter extends BaseRecyclerAdapter<OrderOuter, MeituanTakeoutRecyclerAdapter.TakeOutViewHolder> {
    /**
     * -1 matches no adapter position, so nothing is highlighted until a row is chosen.
     */
    private int selectedPosition = -1;

    public MeituanTakeoutRecyclerAdapter(Context context, OnRecyclerItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    /**
     * Selects a row from outside and redraws every row. Unlike a tap, it does not call the item
     * click listener.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void replaceData(List<OrderOuter> list) {
        // Reset before the new list goes in, so an index from the old list does not highlight an
        // unrelated order in the new one.
        selectedPosition = -1;
        super.replaceData(list);
    }

    @Override
    protected TakeOutViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TakeOutViewHolder(inflater.inflate(R.layout.item_meituan_takeout, parent, false));
    }

    @Override
    protected void bindData(TakeOutViewHolder holder, OrderOuter bean, int position) {
        // The background is set on both branches because holders are recycled. A row that was
        // highlighted earlier would otherwise keep its colour.
        if (selectedPosition == position) {
            holder.rlMeituan.setBackgroundColor(0xffe6dcc8);
        } else {
            holder.rlMeituan.setBackgroundColor(Color.TRANSPARENT);
        }
        if (bean != null) {
            holder.tvOrder.setText("" + bean.getOuterOrderId() == null ? "" : bean.getOuterOrderId());
            // The time shown is the creation time, formatted with MyUtil.formatter_time, and it is
            // shown only when a start delivery time is present. Otherwise the field is blank.
            if (bean.getStartDeliveryTime() != null) {
                String startTime = MyUtil.formatter_time.format(bean.getCreateTime());
                holder.tvOrderTime.setText("" + startTime);
            } else {
                holder.tvOrderTime.setText("");
            }
            // The sequence view is cleared first, so a row without a sequence shows none.
            holder.tvSeq.setText("");
            // The JSON is parsed on every bind. An order with no JSON, or with no sequence in it,
            // keeps the blank set just above.
            if (!TextUtils.isEmpty(bean.getJsonResult())) {
                MeituanOrder meituanOrder = JSON.parseObject(bean.getJsonResult(), MeituanOrder.class);
                if (meituanOrder != null && !TextUtils.isEmpty(meituanOrder.getOrderSeq())) {
                    holder.tvSeq.setText(meituanOrder.getOrderSeq());
                }
            }
            holder.tvTotal.setText(DoubleUtil.priceCovert(bean.getTotalPay()));
            holder.tvSendStatus.setText(BoxTakeoutModel.getSendStatusInfo(bean.getSendStatus()));
            holder.tv_order_state.setText(BoxTakeoutModel.getStatusInfo(bean.getOrderStatus()));
            // The load icon is visible only when the order has a deliver time.
            if (bean.getDeliverTime() == null) {
                holder.ivListLoad.setVisibility(View.GONE);
            } else {
                holder.ivListLoad.setVisibility(View.VISIBLE);
            }
            // The handler captures the position this row was bound at. It moves the highlight
            // itself instead of redrawing the whole list.
            holder.rlMeituan.setOnClickListener(v -> {
                // Tapping the highlighted row does nothing. For example, with row 2 selected, a
                // tap on row 5 sets selectedPosition to 5, redraws rows 2 and 5, and passes 5 to
                // the listener.
                if (position == selectedPosition) {
                    return;
                }
                int previousPosition = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(previousPosition);
                notifyItemChanged(position);
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }

            });
        }

    }


    /**
     * The fields are filled by id through the generated binding class and cleared again when it
     * unbinds.
     */
    class TakeOutViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_send_status)
        TextView tvSendStatus;
        @BindView(R.id.rl_eleme)
        ViewGroup rlMeituan;
        @BindView(R.id.iv_list_load)
        ImageView ivListLoad;
        @BindView(R.id.tv_order_state)
        TextView tv_order_state;
        @BindView(R.id.tv_seq)
        TextView tvSeq;

        public TakeOutViewHolder(View view) {
            super(view);
        }
    }


}
