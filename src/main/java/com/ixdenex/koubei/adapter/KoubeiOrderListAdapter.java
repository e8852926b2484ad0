/*
 * Shows one row per order in a recycler list, highlights at most one selected row and reports row
 * clicks to a listener. The selection lives in selectedPosition. Both setSelectedPosition and the
 * row click handler change it, and each asks the adapter to redraw the old and the new row.
 * bindData fills the sequence number, order number, price and time, picks a status label from the
 * order status code, and for some orders looks up a table name in local storage before falling
 * back to the bean's own value.
 */
package com.ixdenex.koubei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.view.LRTextView;

import calsavel.bean.Order;
import calsavel.bean.OrderDetailForKoubei;

public class KoubeiOrderListAdapter extends BaseRecyclerAdapter<KoubeiOrderBean.OrdersBean, KoubeiOrderListAdapter.ViewHolder> {

    /**
     * -1 means that no row is selected, so no row is highlighted.
     */
    private int selectedPosition = -1;

    public KoubeiOrderListAdapter(Context context, OnRecyclerItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    /**
     * Passing -1 clears the highlight. Passing the current position just redraws that row.
     */
    public void setSelectedPosition(int selectPosition) {
        int oldSelect = selectedPosition;
        this.selectedPosition = selectPosition;
        // Skips the redraw for -1 because it is not a real row index.
        if (oldSelect >= 0) {
            notifyItemChanged(oldSelect);
        }
        if (selectPosition >= 0) {
            notifyItemChanged(selectPosition);
        }
    }

    public int getSelectedPosition() {
        // Returns 0 while nothing is selected, so a caller gets the first row's index and cannot
        // tell "none" from "first row" through this method.
        return selectedPosition == -1 ? 0 : selectedPosition;
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_koubei_order_item, parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, KoubeiOrderBean.OrdersBean data, int position) {
        // The background is set in both branches because holders are recycled. Without the else, a
        // reused holder would keep the highlight of the row it showed before.
        if (selectedPosition == position) {
            holder.layoutMain.setBackgroundColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_e6dcc8));
        } else {
            holder.layoutMain.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already selected skips the redraw, but the click is
                // still reported below.
                if (selectedPosition != position) {
                    int oldSelect = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(oldSelect);
                }

                if (itemClickListener != null) {
                    // Reports the position captured when this row was last bound. Every rebind
                    // replaces the listener with one that holds the new position.
                    itemClickListener.onRecyclerItemClick(position);
                }
            }
        });

        String orderSeq; //订单流水号
        // An external pick-up number, when present, is shown in place of the formatted sequence
        // number.
        if (TextUtils.isEmpty(data.getOutTakeNo())) {
            orderSeq = MyUtil.getOrderSeqType().format(data.getOrderSeq());
        } else {
            //外部取号
            orderSeq = data.getOutTakeNo();
        }
        holder.lrtSeq.setRightText(orderSeq);
        holder.lrtOrdernum.setRightText(data.getOrderNum());
        holder.lrtPaymoney.setRightText(DoubleUtil.priceCovert(data.getTotalPrices()));

        holder.lrtTaketime.setRightText(MyUtil.formatDate4Koubei(data.getReachTime()));

        //这里要判断订单状态
        if (data.getOrderStatus() == 6) {
            //已退款
            holder.lrt_type.setVisibility(View.VISIBLE);
            // Each known status code sets both the text and the colour, so a recycled row never
            // keeps the label text of one status with the colour of another.
            holder.lrt_type.setRightText(StringXmlUtil.getInstance().getString(R.string.text_already_refund));
            holder.lrt_type.setRightColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_f48512));
        } else if (data.getOrderStatus() == 11 || data.getOrderStatus() == 7) {
            //完成
            holder.lrt_type.setVisibility(View.VISIBLE);
            holder.lrt_type.setRightText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.rb_done));
            holder.lrt_type.setRightColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_57b446));
        } else if (data.getOrderStatus() == 2) {
            //商家拒接 显示失败
            holder.lrt_type.setVisibility(View.VISIBLE);
            holder.lrt_type.setRightText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_refused_by_store));
            holder.lrt_type.setRightColor(mContext.getResources().getColor(R.color.color_332410));
        } else if (data.getOrderStatus() == 12) {
            //用户手动取消订单 显示失败
            holder.lrt_type.setVisibility(View.VISIBLE);
            holder.lrt_type.setRightText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_cancel_order));
            holder.lrt_type.setRightColor(mContext.getResources().getColor(R.color.color_332410));
        } else {
            // Any code other than 6, 7, 11, 2 or 12 hides the label. This also clears a label left
            // on a recycled row.
            holder.lrt_type.setVisibility(View.GONE);
        }

        // The storage lookups run only for orders with source 1 and isOut 0, and they run again on
        // every bind of the row. All other orders hide the table field.
        if (1 == data.getSource() && 0 == data.getIsOut()) {
            Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(data.getOrderNum());
            OrderDetailForKoubei detailForKoubei = null;
            if (order != null) {
                // The detail record is fetched only when a local order with this order number
                // exists.
                detailForKoubei = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(order.getOrderNum());
            }
            // The table text is chosen in this order: the stored detail's table name (only when
            // the bean also has a reach time), then the local order's table number, then the
            // bean's table number; otherwise the field is hidden. Example: with no local order and
            // a bean table number of "A3", the row shows "A3".
            if (detailForKoubei != null
                    && !TextUtils.isEmpty(detailForKoubei.getTableName())
                    && !TextUtils.isEmpty(data.getReachTime())) {
                holder.lrtTablenum.setVisibility(View.VISIBLE);
                String tableName = detailForKoubei.getTableName(); //桌台名称
                holder.lrtTablenum.setRightText(tableName);
            } else if (order != null && !TextUtils.isEmpty(order.getTableNum())) {
                holder.lrtTablenum.setVisibility(View.VISIBLE);
                String tableName = order.getTableNum(); //桌台名称
                holder.lrtTablenum.setRightText(tableName);
            } else if (!TextUtils.isEmpty(data.getTableNum())) {
                holder.lrtTablenum.setVisibility(View.VISIBLE);
                String tableName = data.getTableNum(); //桌台名称
                holder.lrtTablenum.setRightText(tableName);
            } else {
                holder.lrtTablenum.setVisibility(View.GONE);
            }

        } else {
            holder.lrtTablenum.setVisibility(View.GONE);
        }
    }

    /**
     * Its fields are assigned by KoubeiOrderListAdapter$ViewHolder_ViewBinding, using the ids in
     * the annotations.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.layout_main)
        FlexboxLayout layoutMain;
        @BindView(R.id.lrt_seq)
        LRTextView lrtSeq;
        @BindView(R.id.lrt_ordernum)
        LRTextView lrtOrdernum;
        @BindView(R.id.lrt_taketime)
        LRTextView lrtTaketime;
        @BindView(R.id.lrt_paymoney)
        LRTextView lrtPaymoney;
        @BindView(R.id.lrt_type)
        LRTextView lrt_type;

        @BindView(R.id.lrt_tablenum)
        LRTextView lrtTablenum;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
