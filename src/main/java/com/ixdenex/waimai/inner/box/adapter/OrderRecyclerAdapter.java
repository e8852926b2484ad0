/*
 * Shows OrderOuter rows in item_takeout_box rows in one of two selection modes. In multi-select
 * mode each row shows a checkbox, and its highlight follows the order's own isSelect flag. In
 * single-select mode the checkbox is hidden and only the row at checkIndex is highlighted.
 * setCheckIndex and setIsMultiSelect each rebind every row, and replaceData clears the single
 * highlight before the list changes. Row clicks are passed as positions to the listener given to
 * the constructor.
 */
package com.ixdenex.waimai.inner.box.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.bean.NewOrder;
import com.ixdenex.base.common.adapter.OnItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.box.adapter.holder.OrderViewHolder;
import com.ixdenex.waimai.inner.box.model.BoxTakeoutModel;

import calsavel.bean.OrderOuter;

import java.util.List;

/**
 * 功能描述:打包
 */
public class OrderRecyclerAdapter extends BaseRecyclerAdapter<OrderOuter, OrderViewHolder> {

    /**
     * Picks which selection look bindData draws; false means single-select.
     */
    private boolean isMulti=false;
    /**
     * Adapter position of the highlighted row in single-select mode; -1 matches no position, so no
     * row is highlighted.
     */
    private int checkIndex=-1;

    public OrderRecyclerAdapter(Context context, List<OrderOuter> data, OnItemClickListener onItemClickListener) {
        super(context, data,onItemClickListener);
    }


    /**
     * A full rebind is needed because the row that loses the highlight must be redrawn as well as
     * the one that gains it.
     */
    public void setCheckIndex(int index){
        checkIndex=index;
        notifyDataSetChanged();
    }

    @Override
    public void replaceData(List<OrderOuter> list) {
        // Reset before the base class swaps the list, so an index from the old list is not applied
        // to a different order in the new one.
        checkIndex=-1;
        super.replaceData(list);
    }

    public void setIsMultiSelect(boolean isMultiSelect){
        this.isMulti=isMultiSelect;
        notifyDataSetChanged();
    }

    @Override
    protected OrderViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new OrderViewHolder(inflater.inflate(R.layout.item_takeout_box, parent, false));

    }

    @Override
    protected void bindData(OrderViewHolder viewHolder, OrderOuter orderOuter, int position) {
        // The selection look is drawn first, then the text fields, which are the same in both
        // modes.
        if (isMulti){
            showMultiSelectView(viewHolder,orderOuter);
        }else {
            showSingleSelect(viewHolder,position);
        }
        // The sequence is shown only when the stored JSON parses and carries a non-empty value;
        // otherwise tvSeq is left empty.
        viewHolder.tvSeq.setText("");
        if(!TextUtils.isEmpty(orderOuter.getJsonResult())){
            NewOrder.OrdersBean bean =NewOrder.OrdersBean.fromJson(orderOuter.getJsonResult());
           if(bean!=null&& !TextUtils.isEmpty(bean.getOrderSeq())){
               viewHolder.tvSeq.setText(bean.getOrderSeq());
           }
        }
        viewHolder.tvOrder.setText(orderOuter.getOrderNum());

        // The pay status label is shown only when the pay time is after the epoch (getTime() > 0),
        // and this holds at every position; a pay time of 0 hides it.
        if (position > 0) {
            viewHolder.tvPayStatus.setVisibility(orderOuter.getPayTime().getTime()<=0 ?View.GONE:View.VISIBLE);
        } else {
            viewHolder.tvPayStatus.setVisibility(orderOuter.getPayTime().getTime()<=0 ? View.GONE:View.VISIBLE);
        }

        viewHolder.tvOrderTime.setText(DateUtils.formatDate(orderOuter.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.tvTotal.setText(DoubleUtil.priceCovert(orderOuter.getTotalPay()));
        viewHolder.tvOrderStatus.setText(BoxTakeoutModel.getStatusInfo(orderOuter.getOrderStatus()));
        viewHolder.tvSendStatus.setText(BoxTakeoutModel.getSendStatusInfo(orderOuter.getSendStatus()));

        // The handler reports the position given to this bind call.
        viewHolder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
    }

    /**
     * Selection state is read from the order itself: isSelect 1 gives a checked box and
     * color_e6dcc8; any other value gives an unchecked box and color_f0ece1.
     */
    private void showMultiSelectView(OrderViewHolder viewHolder, OrderOuter orderOuter){
        viewHolder.checkBox.setVisibility(View.VISIBLE);
        if (orderOuter.getIsSelect()==1){
            viewHolder.checkBox.setChecked(true);
            viewHolder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dcc8);
        }else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.itemView.setBackgroundResource(R.color.color_f0ece1);
        }
    }

    /**
     * Row and checkbox are enabled again on every single-select bind, so a recycled view always
     * ends up enabled in this mode.
     */
    private void showSingleSelect(OrderViewHolder viewHolder,int position){
        setItemEnable(viewHolder, true);
        viewHolder.checkBox.setVisibility(View.GONE);
        // For example, with checkIndex 3 only the row at position 3 gets color_e6dcc8, and every
        // other row gets color_00000000.
        if (checkIndex==position){
            viewHolder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dcc8);
        }else {
            viewHolder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_00000000);
        }
    }

    private void setItemEnable(OrderViewHolder viewHolder, boolean isEnable) {
        viewHolder.itemView.setEnabled(isEnable);
        viewHolder.checkBox.setEnabled(isEnable);
    }

}
