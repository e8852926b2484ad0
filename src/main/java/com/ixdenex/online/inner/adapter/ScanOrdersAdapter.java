/*
 * Binds orders to list rows showing the order number, a payment-status label, the sequence, the
 * number of people, the total and the order time. The row whose position equals selectIndex gets a
 * highlight colour and every other row is transparent. setSelectIndex does not refresh the list
 * itself, so the host must notify the adapter for the highlight to move. A tap on a row passes its
 * position to the item click listener.
 */
package com.ixdenex.online.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.online.inner.adapter.holder.ScanOrderHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;

import java.util.List;

public class ScanOrdersAdapter extends BaseRecyclerAdapter<Order, ScanOrderHolder> {

    /**
     * The value -1 matches no position, so no row is highlighted until the host sets an index.
     */
    private int selectIndex = -1;

    public ScanOrdersAdapter(List<Order> mlist, Context context, OnRecyclerItemClickListener itemClickListener) {
        super(context, mlist, itemClickListener);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    protected ScanOrderHolder getViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new ScanOrderHolder(inflater.inflate(R.layout.item_scan_order, viewGroup, false));
    }

    @Override
    protected void bindData(ScanOrderHolder itemHolder, Order data, final int position) {
        itemHolder.tvOrderNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_order_num, data.getOrderNum()));
        //1：已支付；2：支付中；3：未支付；4：已退款
        if ((data.getPayStatus()) == 1) {
            itemHolder.tvPayStatus.setText(mContext.getResources().getText(com.ixdenex.base.R.string.paid));

        } else if ((data.getPayStatus()) == 2) {
            itemHolder.tvPayStatus.setText(mContext.getResources().getText(com.ixdenex.base.R.string.paying));
        } else if ((data.getPayStatus()) == 3) {
            itemHolder.tvPayStatus.setText(mContext.getResources().getText(com.ixdenex.base.R.string.no_pay));
        } else if ((data.getPayStatus()) == 4) {
            itemHolder.tvPayStatus.setText(mContext.getResources().getText(R.string.text_already_refund));
        } else {
            // Any status outside 1 to 4, such as 0 or 5, shows a generic label. This branch uses
            // the setText overload that takes a resource id directly.
            itemHolder.tvPayStatus.setText(com.ixdenex.base.R.string.guest_devices_other);
        }

        itemHolder.tvOrderSeq.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_order_seq, data.getOrderSeq()));
        itemHolder.tvPeopleNumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_people_number, data.getPeopleNumber()));
        // Paid orders (status 1) show getTotalPrices. Every other status, for example 3 (unpaid),
        // shows getTotalFee.
        itemHolder.tvTotalPay.setText(1 == data.getPayStatus() ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_total_pay, DoubleUtil.priceCovert(data.getTotalPrices())) :
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_total_pay, DoubleUtil.priceCovert(data.getTotalFee())));
        itemHolder.tvTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_order_time, DateUtils.formatDate(data.getOrderDate(), "yyyy-MM-dd HH:mm:ss")));

        // At most one row matches, since each position is compared against a single index.
        if (selectIndex == position) {
            itemHolder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dcc8);
        } else {
            itemHolder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_00000000);
        }

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the item adapter, this listener is not null-checked, so the adapter must
                // be built with a non-null listener.
                itemClickListener.onRecyclerItemClick(position);
            }
        });
    }
}
