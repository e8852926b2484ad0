/*
 * Shows takeout orders in a RecyclerView and keeps track of one selected row. Each bind fills the
 * row from an OrderOuter: order id, restaurant number parsed from the stored JSON, pay time,
 * total, delivery and order status, and a reservation icon. A tap changes the selection, redraws
 * only the old and new rows, and passes the position to the item click listener. selectedPosition
 * is the only state shared between binding and clicks.
 */
package com.ixdenex.waimai.inner.eleme.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.ElemeOrder;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.WaimaiOrderStatusUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderOuter;

import java.util.List;

public class ElemeTakeoutRecyclerAdapter extends BaseRecyclerAdapter<OrderOuter, ElemeTakeoutRecyclerAdapter.TakeOutViewHolder> {
    /**
     * -1 means no row is selected; bindData highlights only the row whose position equals this
     * value.
     */
    private int selectedPosition = -1;

    public ElemeTakeoutRecyclerAdapter(Context context, OnRecyclerItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    /**
     * Redraws every row, because the row that was highlighted before is not tracked here.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void replaceData(List<OrderOuter> data) {
        // Cleared before the new data arrives, so an index from the old list does not highlight an
        // unrelated order.
        selectedPosition = -1;
        super.replaceData(data);
    }

    @Override
    protected TakeOutViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TakeOutViewHolder(inflater.inflate(R.layout.item_takeout, parent, false));
    }

    @Override
    protected void bindData(TakeOutViewHolder holder, OrderOuter data, int position) {
        if (selectedPosition == position) {
            holder.rlEleme.setBackgroundColor(Color.parseColor("#e6dcc8"));
        } else {
            holder.rlEleme.setBackgroundColor(Color.parseColor("#00000000"));
        }
        holder.tvOrder.setText(data.getOuterOrderId());//外卖订单号

        // Holders are recycled, so the text is cleared first; otherwise a row without a number
        // would show the previous order's number.
        holder.tvSeq.setText("");
        if (!TextUtils.isEmpty(data.getJsonResult())) {
            // The JSON is parsed again on every bind, so a row whose JSON is empty or has no
            // restaurant number keeps a blank field.
            ElemeOrder orderDetail = JSON.parseObject(data.getJsonResult(), ElemeOrder.class);
            if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getRestaurantNumber())) {
                holder.tvSeq.setText(orderDetail.getRestaurantNumber());//饿了么传单号
            }
        }

        // The lambda captures the position from this bind. Tapping the row that is already
        // selected does nothing and does not call the listener.
        holder.rlEleme.setOnClickListener((v) -> {
            if (position != selectedPosition) {
                int lastSelectedPosition = selectedPosition;
                selectedPosition = position;

                // Example: row 2 is selected and row 5 is tapped; lastSelectedPosition is 2,
                // selectedPosition becomes 5, and only rows 2 and 5 are rebound to swap their
                // backgrounds.
                notifyItemChanged(lastSelectedPosition);
                notifyItemChanged(position);

                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });
        // A null pay time hides the field but keeps its layout space.
        if (data.getPayTime() != null) {
            holder.tvOrderTime.setVisibility(View.VISIBLE);
            holder.tvOrderTime.setText(DateUtils.formatDate(data.getPayTime(), "yyyy-MM-dd HH:mm:ss"));//订单时间
        } else {
            holder.tvOrderTime.setVisibility(View.INVISIBLE);
        }
            holder.tvTotal.setText(DoubleUtil.priceCovert(data.getTotalPay()));//价格
            holder.tvSendStatus.setText(WaimaiOrderStatusUtil.getElemOrderSendStatus(data.getSendStatus()));//配送状态
        holder.tvOrderStatus.setText(data.getOrderStatusInfo()); //这里开始显示订单状态

        if (!TextUtils.isEmpty(data.getDeliverTime())) {
            holder.ivListLoad.setVisibility(View.VISIBLE);
        } else {
            holder.ivListLoad.setVisibility(View.GONE);//是否是预约单
        }
    }

    /**
     * Its fields are filled by the generated ViewBinding class, so each bound field needs a view
     * with that id in item_takeout.
     */
    class TakeOutViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        @BindView(R.id.rl_eleme)
        LinearLayout rlEleme;

        @BindView(R.id.iv_list_load)
        ImageView ivListLoad;

        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_send_status)
        TextView tvSendStatus;
        @BindView(R.id.tv_seq)
        TextView tvSeq;
        @BindView(com.ixdenex.base.R.id.line)
        View line;

        TakeOutViewHolder(View itemView) {
            super(itemView);

        }


    }
}
