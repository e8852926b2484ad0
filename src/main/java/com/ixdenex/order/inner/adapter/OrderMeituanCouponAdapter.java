/*
 * Shows Meituan coupons as a table in a RecyclerView whose first row is a header of localized
 * column titles. The item count is therefore one more than the coupon list, and each data row at
 * position p reads coupon p - 1. Data rows alternate two background colors.
 */
package com.ixdenex.order.inner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.MeiTuanCoupon;

import java.util.List;

public class OrderMeituanCouponAdapter extends RecyclerView.Adapter<OrderMeituanCouponAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; changes appear only after the owner notifies the adapter.
     */
    private List<MeiTuanCoupon> data;

    public OrderMeituanCouponAdapter(List<MeiTuanCoupon> list) {
        data = list;
    }

    @Override
    public OrderMeituanCouponAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_order_detail_meituan_coupon_item, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 0 is the header row; every other position is shifted back by one into the
        // coupon list.
        if (position != 0) {
            MeiTuanCoupon bean = data.get(position - 1);
            holder.tv_code_num.setText(bean.getCouponCode());
            holder.tv_coupon_name.setText(bean.getDealTitle());
            holder.tv_buy_money.setText("   " + bean.getTotalPrices());
            holder.tv_charge_money.setText("   " + bean.getTotalFee());
            // Coloring uses the row position: the first coupon at position 1 gives (1 + 1) % 2 ==
            // 0 and gets color_e6dfcf, the second gets color_f0ece1, and so on.
            if ((position + 1) % 2 == 0) {
                holder.layout_item.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
            } else {
                holder.layout_item.setBackgroundResource(R.color.color_f0ece1);
            }
        } else {
            holder.tv_code_num.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.coupon_code_num));
            holder.tv_coupon_name.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_xmmc_70825));
            holder.tv_buy_money.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.coupon_buy_price));
            holder.tv_charge_money.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.coupon_recharge_price));
        }
    }


    @Override
    public int getItemCount() {
        // The extra one is the header row, so an empty list still shows the header.
        return data.size() + 1;
    }

    /**
     * Holds the five views of one row so each bind reuses them instead of looking them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_code_num;
        private TextView tv_coupon_name;
        private TextView tv_buy_money;
        private TextView tv_charge_money;
        private LinearLayout layout_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_code_num = itemView.findViewById(R.id.tv_code_num);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_buy_money = itemView.findViewById(R.id.tv_buy_money);
            tv_charge_money = itemView.findViewById(R.id.tv_charge_money);
            layout_item = itemView.findViewById(R.id.layout_item);
        }
    }
}
