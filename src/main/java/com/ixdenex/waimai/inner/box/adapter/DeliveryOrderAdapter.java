/*
 * RecyclerView adapter for delivery orders. Each row shows a checkbox driven by the order's
 * isSelect flag, the order number, the create time, the total and the pay time. Tapping the row or
 * the checkbox reports the bound position to the OnItemClickListener. Rows are built through
 * BaseRecyclerAdapter's getViewHolder and bindData hooks.
 */
package com.ixdenex.waimai.inner.box.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.OnItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.box.adapter.holder.DeliveryOrderHolder;

import calsavel.bean.OrderOuter;

import java.util.List;

/**
 * 配送单列表：勾选框、单号、下单时间、金额、支付时间；点一行切换勾选。
 */
public class DeliveryOrderAdapter extends BaseRecyclerAdapter<OrderOuter, DeliveryOrderHolder> {

    /**
     * May be null, in which case taps do nothing beyond the checkbox's own visual toggle.
     */
    private final OnItemClickListener clickListener;

    public DeliveryOrderAdapter(Context context, List<OrderOuter> data, OnItemClickListener onItemClickListener) {
        super(context, data);
        this.clickListener = onItemClickListener;
    }

    @Override
    protected DeliveryOrderHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DeliveryOrderHolder(inflater.inflate(R.layout.item_delivery_order, parent, false));
    }

    @Override
    protected void bindData(DeliveryOrderHolder holder, OrderOuter orderOuter, final int position) {
        // Only isSelect == 1 shows as checked. Every other value shows unchecked, and the state is
        // set again on each bind.
        holder.cbOrder.setChecked(orderOuter.getIsSelect() == 1);
        holder.tvOrderNo.setText(orderOuter.getOrderNum());
        holder.tvOrderTime.setText(orderOuter.getCreateTime() == null ? ""
                : DateUtils.formatDate(orderOuter.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.tvOrderPrice.setText(DoubleUtil.priceCovert(orderOuter.getTotalPay()));
        // A missing pay time or one at or before the epoch (getTime() <= 0) shows blank. For
        // example, 0 ms gives "".
        holder.tvPayTime.setText(orderOuter.getPayTime() == null || orderOuter.getPayTime().getTime() <= 0 ? ""
                : DateUtils.formatDate(orderOuter.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
        // Tapping the box toggles it at once, then reports the position. The next bind shows
        // isSelect again, whatever the box displayed.
        holder.cbOrder.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
        // The position is captured when the row is bound, so the row must be bound again after the
        // list changes order.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
    }
}
