/*
 * Holds the views of one delivery-order row: a selection checkbox and text views for the order
 * number, order time, price and pay time. The public fields are filled by
 * DeliveryOrderHolder_ViewBinding from the ids in the @BindView annotations.
 */
package com.ixdenex.waimai.inner.box.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class DeliveryOrderHolder extends BaseViewHolder {
    @BindView(R.id.cb_order)
    public CheckBox cbOrder;
    @BindView(R.id.tv_order_no)
    public TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    public TextView tvOrderPrice;
    @BindView(R.id.tv_pay_time)
    public TextView tvPayTime;

    public DeliveryOrderHolder(View itemView) {
        super(itemView);
    }
}
