/*
 * Shows the payment lines of a mixed-payment order as sections of a SecondRecyclerViewAdapter, one
 * header per OrderPayDetailEty passed to setData. Lines with pay model 1007 can expand to list
 * their Meituan coupons, which are loaded from MeituanCouponBiz by order number and pay order
 * number. Tapping a header flips its entry in mBooleanMap and refreshes the whole list, so the
 * base adapter asks getItemCountForSection again and then binds a title row plus one row per
 * coupon. The coupon list fetched while counting is kept in the coupons field and read back when
 * the coupon rows are bound.
 */
package com.ixdenex.order.inner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MeituanCouponBiz;
import com.ixdenex.dish.inner.adapter.SecondRecyclerViewAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.OrderPayDetailEty;

import java.util.List;

/**
 * 混合支付明细(美团券显示).
 */

public class MixedMeituanPayAdapter extends SecondRecyclerViewAdapter<MixedMeituanPayAdapter.FirstViewHolder, MixedMeituanPayAdapter.SecondViewHolder, RecyclerView.ViewHolder> {
    private Context mContext;
    private List<OrderPayDetailEty> list;
    /**
     * Expanded state per section index; the header click handler clears it before opening a
     * section, so at most one entry is true at a time.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Coupons of the expanded section, filled by getItemCountForSection and read by
     * onBindItemViewHolder; because only one section can be open, this single list matches the
     * rows being bound.
     */
    private List<MeiTuanCoupon> coupons;
    private final LayoutInflater mInflater;
    public MixedMeituanPayAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }
    public void setData(List<OrderPayDetailEty> list){
        this.list=list;
    }

    @Override
    protected int getSectionCount() {
        // When DataUtil reports the list empty, there are no sections, so no coupon lookups
        // happen.
        return DataUtil.isEmpty(list) ? 0 : list.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // 1007: 美团券支付, 仅在展开时显示券明细
        if (list.get(section).getPay_model() != 1007 || !mBooleanMap.get(section)) {
            return 0;
        }

        // The query runs only for the expanded 1007 section, and each count overwrites the shared
        // coupons field.
        coupons = IManager.ManagerFactory.getService(MeituanCouponBiz.class).getCouponsRecordByOrderNumAndPayOrderNum(list.get(section).getOrder_num(), list.get(section).getPay_order_num());
        if (coupons == null || coupons.size() == 0) {
            return 0;
        } else {
            // One extra row holds the column titles at position 0; for example, 3 coupons give 4
            // rows, and positions 1 to 3 show coupons 0 to 2.
            return coupons.size() + 1;
        }
    }
    /**
     * Does the same coupon lookup as getItemCountForSection but ignores the expanded state and
     * keeps the result local. The header can then tell whether coupons exist without replacing the
     * list the item rows read.
     */
    private int getCouponCounts(int section) {
        OrderPayDetailEty orderPayDetailEty = list.get(section);
        if (orderPayDetailEty.getPay_model() != 1007) {
            return 0;
        }

       List<MeiTuanCoupon> sectionCoupons = IManager.ManagerFactory.getService(MeituanCouponBiz.class).getCouponsRecordByOrderNumAndPayOrderNum(list.get(section).getOrder_num(), list.get(section).getPay_order_num());
        if (sectionCoupons == null || sectionCoupons.size() == 0) {
            return 0;
        } else {
            return sectionCoupons.size() + 1;
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected FirstViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        final View view;
        view = mInflater.inflate(R.layout.item_order_mixpay, parent, false);
        return new FirstViewHolder(view);
    }

    @Override
    protected MixedMeituanPayAdapter.SecondViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View view;
        view = mInflater.inflate(R.layout.layout_meituan_coupon_item, parent, false);
        return new SecondViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(FirstViewHolder holder, int section) {
        OrderPayDetailEty orderPayDetailEty = list.get(section);
        // Final copy of section for the click listener below, which toggles exactly this section.
        final int sectiondd=section;
        holder.tv_paymodel.setText(orderPayDetailEty.getPay_name());
        String content = "" + DoubleUtil.maybe(orderPayDetailEty.getTotal_fee());
        if (orderPayDetailEty.getQuantity() > 0) {
            content +=StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_html_num_price,
                    orderPayDetailEty.getCoupon_denomination() + "", orderPayDetailEty.getQuantity() + "");
        }
        holder.tv_totalpay.setText(orderPayDetailEty.getTotal_fee()+"");
        holder.tv_total_price.setText(""+ DoubleUtil.subMybe(orderPayDetailEty.getTotal_fee() , orderPayDetailEty.getTotal_prices()));
        String muItemPrice = "" + DoubleUtil.maybe(orderPayDetailEty.getTotal_prices());
        // A pay status of -1 appends the refund text to the amount.
        if (orderPayDetailEty.getPay_status()== -1) {
            muItemPrice += StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_refund_single_text);
        }
        holder.tv_originPrice.setText(muItemPrice);
        // The arrow appears only for 1007 lines that have stored coupons; INVISIBLE rather than
        // GONE keeps its space in the header layout.
        if (orderPayDetailEty.getPay_model() == 1007 && getCouponCounts(section) > 0) {
            holder.iv_coupon.setVisibility(View.VISIBLE);
        } else {
            holder.iv_coupon.setVisibility(View.INVISIBLE);
        }
        // The arrow points up for the expanded section and down otherwise, even while it is
        // hidden.
        if (mBooleanMap.get(section)) {
            holder.iv_coupon.setImageResource(R.mipmap.icon_coupon_up);
        } else {
            holder.iv_coupon.setImageResource(R.mipmap.icon_coupon_down);
        }

        holder.layout_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = mBooleanMap.get(sectiondd);
                // Opening a section first collapses every other one; closing a section just stores
                // false.
                if (!isOpen) {
                    mBooleanMap.clear();
                }
                mBooleanMap.put(sectiondd, !isOpen);
                // A full refresh is needed because the row counts of both this section and the
                // previously open one change.
                notifyDataSetChanged();
            }
        });

        // Backgrounds alternate by section parity: even sections use color_f0ece1 and odd ones use
        // color_e6dfcf.
        if (section%2==0){
            holder.layout_item.setBackgroundResource(R.color.color_f0ece1);
        }else {
            holder.layout_item.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(SecondViewHolder holder, int section, int position) {
        // Position 0 is the title row; later positions are offset by one into coupons.
        if (position != 0) {
            // The list is only read here, not reloaded, so this relies on getItemCountForSection
            // having run for the open section.
            if (coupons != null && coupons.size() != 0) {
                MeiTuanCoupon meiTuanCoupon = coupons.get(position - 1);
                holder.tv_code_num.setText(meiTuanCoupon.getCouponCode());
                holder.tv_coupon_name.setText(meiTuanCoupon.getDealTitle());
                // Four leading spaces pad the purchase and charge amounts.
                holder.tv_buy_money.setText("    " + String.valueOf(meiTuanCoupon.getTotalPrices()));
                holder.tv_charge_money.setText("    " + String.valueOf(meiTuanCoupon.getTotalFee()));
            }
        } else {
            holder.tv_code_num.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.coupon_code_num));
            holder.tv_coupon_name.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_xmmc_70825));
            holder.tv_buy_money.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.coupon_buy_price));
            holder.tv_charge_money.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.coupon_recharge_price));
        }
    }
    /**
     * Holder for the header row: pay name, amounts, refund-marked price, expand arrow and the
     * clickable name area.
     */
    public class FirstViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_name;
        private RelativeLayout layout_item;
        private TextView tv_paymodel;
        private TextView tv_totalpay;
        private TextView tv_total_price;
        private TextView tv_originPrice;
        private ImageView iv_coupon;

        public FirstViewHolder(View itemView) {
            super(itemView);
            tv_paymodel = (TextView) itemView.findViewById(R.id.tv_paymodel);
            tv_totalpay = (TextView) itemView.findViewById(R.id.tv_totalpay);
            tv_total_price = (TextView) itemView.findViewById(R.id.tv_total_price);
            tv_originPrice = (TextView) itemView.findViewById(R.id.tv_originPrice);
            iv_coupon = (ImageView) itemView.findViewById(R.id.iv_coupon);
            layout_item=(RelativeLayout) itemView.findViewById(R.id.layout_item);
            layout_name=(LinearLayout) itemView.findViewById(R.id.layout_name);
        }
    }

    /**
     * Holder for coupon rows, used both for the column-title row and for each coupon's code, title
     * and two amounts.
     */
    public class SecondViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_code_num;
        private TextView tv_coupon_name;
        private TextView tv_buy_money;
        private TextView tv_charge_money;
        public SecondViewHolder(View itemView) {
            super(itemView);
            tv_code_num = (TextView) itemView.findViewById(R.id.tv_code_num);
            tv_coupon_name = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tv_buy_money = (TextView) itemView.findViewById(R.id.tv_buy_money);
            tv_charge_money = (TextView) itemView.findViewById(R.id.tv_charge_money);
        }
    }
}
