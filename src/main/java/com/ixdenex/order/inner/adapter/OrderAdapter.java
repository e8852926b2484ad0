/*
 * Renders a RecyclerView of Order rows. Each row shows a running index, pick-up number, order
 * number, table, collected amount, pay mode, order time and pay status, with alternating
 * backgrounds and a fixed row height. Several columns fall back to "/" when the order has a
 * negative sequence, and the status column then shows the not-taken text. Two tap targets report
 * back through the IItemListener passed to setIDetialsListener. The pay mode cell sends code 1 for
 * pay model 50 or pay status 2, and the operation cell sends code 2; ButtonUtils throttles both.
 */
package com.ixdenex.order.inner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.DrawableSizeTextView;
import com.ixdenex.order.inner.listener.IItemListener;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

    private List<Order> dataList;
    public Context context;
    private IItemListener detialsListener;
    /**
     * Row height in pixels, read once from the x140 dimension in the constructor and applied to
     * every bound row.
     */
    private int height;//行高

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        final Order order = dataList.get(position);
        // Layout params are rebuilt on each bind so every row, whether recycled or new, has the
        // same fixed height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        holder.layoutItem.setLayoutParams(layoutParams);
        if (position %2==0){
            holder.layoutItem.setBackgroundColor(context.getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));
        }else {
            holder.layoutItem.setBackgroundColor(context.getResources().getColor(R.color.color_f0ece1));
        }
        // The index is 1-based from the adapter position; for example, position 0 shows 1.
        holder.tvSeq.setText(String.valueOf(position + 1));       //序号
        // A negative order sequence is shown as "/" instead of the number.
        if (order.getOrderSeq() < 0) {
            holder.tvOrderSeq.setText("/");
        } else {
            holder.tvOrderSeq.setText(String.valueOf(order.getOrderSeq()));   //NO.
        }
        holder.tvOrderNo.setText(String.valueOf(order.getOrderNum()));      //订单号
        if (TextUtils.isEmpty(order.getTableNum())) {
            holder.tvTableNo.setText("/");    //桌台号
        } else {
            holder.tvTableNo.setText(order.getTableNum());
        }
        //实际支付扣减优惠 全部支付完成已实收金额为实收金额/店内扣减金额/第三方外卖平台优惠金额/满减金额/ridPrice
        //全部退款价格显示0 全部退款不显示任何系统金额
        if (1 == order.getPayStatus()) {
            double price = order.getTotalPrices();//全部已收款 已收实收金额
            holder.tvBuyPrice.setText(String.valueOf(price));
        } else if (4 == order.getPayStatus()) {
            holder.tvBuyPrice.setText(String.valueOf(0));
        } else {
            // Any other status shows the original total minus the third-party promotion, discount,
            // promotion and rid price, for example 100 - 5 - 10 - 3 - 2 = 80, then passes it
            // through DoubleUtil.formatDouble and numConvert.
            double result = order.getOriginalTotalPrice() - order.getThirdPromotionFee() - order.getDiscountAmount() - order.getPromotionPrice() - order.getRidPrice();
            holder.tvBuyPrice.setText(DoubleUtil.numConvert(DoubleUtil.formatDouble(result)));
        }
        // Drawables are cleared first so a recycled row does not keep the mixed-pay icon from an
        // earlier order.
        holder.tvPayMode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        //支付方式
        if (order.getOrderSeq() < 0) {
            holder.tvPayMode.setText("/");
        } else {    //已接单
            if (TextUtils.isEmpty(String.valueOf(order.getPayModel()))) {
                holder.tvPayMode.setText("/");
            }//单一支付
            else if (order.getPayModel() != 50 && order.getPayStatus() != 2) {
                // A pay model whose name from MyUtil.GETPAYMODEL equals the 挂单 (held order) label
                // shows "/" instead of a pay mode.
                if ("挂单".equals(MyUtil.GETPAYMODEL(order.getPayModel()))) {
                    holder.tvPayMode.setText("/");
                } else {
                    // The pay name wins when present; otherwise the model's name from
                    // MyUtil.GETPAYMODEL is shown.
                    if (StringUtils.isBlank(order.getPayName())) {
                        holder.tvPayMode.setText("" + MyUtil.GETPAYMODEL(order.getPayModel()));
                    } else {
                        holder.tvPayMode.setText(order.getPayName());
                    }

                }
                holder.tvPayMode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }//混合支付
            else {
                // This branch is reached for pay model 50 or pay status 2, and it picks the text
                // the same way as the single-pay branch.
                if ("挂单".equals("" + MyUtil.GETPAYMODEL(order.getPayModel()))) {
                    holder.tvPayMode.setText("/");
                }else {
                    if (StringUtils.isBlank(order.getPayName())) {
                        holder.tvPayMode.setText("" + MyUtil.GETPAYMODEL(order.getPayModel()));
                    } else {
                        holder.tvPayMode.setText(order.getPayName());
                    }
                }
                // For model 50, the model name replaces any pay name and the mixed-pay icon is
                // drawn on the right; status 2 with another model gets no icon.
                if (order.getPayModel() == 50) {
                    holder.tvPayMode.setText("" + MyUtil.GETPAYMODEL(order.getPayModel()));
                    holder.tvPayMode.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.icon_order_mixpay_pay), null);

                } else {
                    holder.tvPayMode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }

        // The listener is set on every bind, but only rows with model 50 or status 2 act on a tap;
        // other rows ignore it.
        holder.tvPayMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getPayModel() == 50 || order.getPayStatus() == 2) {
                    // Uses the same id and the same 1000 ms interval as the operation button's
                    // throttle check.
                    if (ButtonUtils.isFastDoubleClick(R.id.tv_operation, 1000L)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often));
                        return;
                    }
                    // Code 1 marks a tap on the pay mode cell.
                    detialsListener.clickDetails(1, order);
                }
            }
        });

        if (order.getOrderSeq() < 0) {
            holder.tvOrderTime.setText("/");  //下单时间
        } else {
            // The time text is set only when the order carries a date, formatted as yyyy-MM-dd
            // HH:mm:ss.
            if (order.getOrderDate() != null) {     //下单时间
                holder.tvOrderTime.setText(DateUtils.formatDate(order.getOrderDate().longValue(), "yyyy-MM-dd HH:mm:ss"));
            }
        }
        // The status text comes from MyUtil.getPayStatus, then is overridden for orders with a
        // negative sequence.
        holder.tvPayState.setText(MyUtil.getPayStatus(order.getPayStatus()));
        if (order.getOrderSeq() < 0) {
            holder.tvPayState.setText(com.ixdenex.base.R.string.order_not_take_order);
            holder.tvPayState.setTextColor(ContextCompat.getColor(context, R.color.color_332410));
        } else {
            // Colours are chosen for statuses 1 to 4 only; any other status keeps the colour the
            // view already had.
            if (order.getPayStatus() == 1) {
                holder.tvPayState.setTextColor(ContextCompat.getColor(context, R.color.color_332410));
            } else if (order.getPayStatus() == 2) {
                holder.tvPayState.setTextColor(ContextCompat.getColor(context, R.color.color_fa6a28));
            } else if (order.getPayStatus() == 3) {
                holder.tvPayState.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_f48512));
            } else if (order.getPayStatus() == 4) {
                holder.tvPayState.setTextColor(ContextCompat.getColor(context, R.color.color_332410));
            }
        }

        //详情
        holder.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick(R.id.tv_operation, 1000L)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often));
                    return;
                }
                // Code 2 marks a tap on the operation cell.
                detialsListener.clickDetails(2, order);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    public OrderAdapter(Context context, List<Order> list) {
        this.dataList = list;
        this.context = context;
        // The context and list are stored as given; the list is read at bind time and never copied
        // here.
        height = context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x140);
    }

    /**
     * Must be called before any pay mode or operation tap, since both handlers call the listener
     * directly.
     */
    public void setIDetialsListener(IItemListener listener) {
        detialsListener = listener;
    }


    /**
     * Looks up the row's views once so each bind only sets text, colours and listeners.
     */
    public static class OrderHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layoutItem;
        private final TextView tvSeq;                       //序号
        private final TextView tvOrderSeq;                           //取单号
        private final TextView tvOrderNo;                            //订单号
        private final TextView tvTableNo;                            //桌台号
        private final TextView tvBuyPrice;                           //实收金额
        private final DrawableSizeTextView tvPayMode;                           //支付方式
        private final TextView tvOrderTime;                          //下单时间
        private final TextView tvPayState;                            //支付状态
        private final TextView tvOperation;                           //操作详情

        public OrderHolder(View itemView) {
            super(itemView);
            layoutItem = (LinearLayout) itemView.findViewById(R.id.layout_item);
            tvSeq = (TextView) itemView.findViewById(R.id.tv_seq);
            tvOrderSeq = (TextView) itemView.findViewById(R.id.tv_order_seq);
            tvOrderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
            tvTableNo = (TextView) itemView.findViewById(R.id.tv_table_no);
            tvBuyPrice = (TextView) itemView.findViewById(R.id.tv_buy_price);
            tvPayMode = (DrawableSizeTextView) itemView.findViewById(R.id.tv_pay_mode);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvPayState = (TextView) itemView.findViewById(R.id.tv_pay_status);
            tvOperation = (TextView) itemView.findViewById(R.id.tv_operation);
        }
    }
}
