/*
 * RecyclerView adapter that shows one row per clear-credit record: batch number, pay-mode name,
 * total paid, settlement time and first order number. The pay-mode name is looked up in the
 * PayModeBiz service by the record's pay_model value. A row with more than one order shows a
 * "more" icon. Clicking it reports the row position through OperateClickListener.operateDetail, so
 * the host can show every order of that record. The list is kept by reference, so getItemCount and
 * onBind always read the caller's current list.
 */
package com.ixdenex.report.clear_credit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.tablet.R;

import calsavel.bean.PayModeEty;

import java.util.List;

public class ClearCreditAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<ClearCreditBean.DataBean> dataLists;
    /**
     * May be null, and then the more icon gets no click handler.
     */
    private OperateClickListener operateClickListener;

    public interface OperateClickListener {
        void operateDetail(int position);
    }



    public ClearCreditAdapter (Context context,List<ClearCreditBean.DataBean> dataLists,OperateClickListener operateClickListener) {
        this.context=context;
        this.operateClickListener=operateClickListener;
        this.dataLists=dataLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View  view = LayoutInflater.from(context).inflate(R.layout.item_clear_credit_statistic,viewGroup,false);
        return  new  ClearCreditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ClearCreditViewHolder clearCreditViewHolder = (ClearCreditViewHolder)viewHolder;
        clearCreditViewHolder.onBind(position);

    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return dataLists==null?0:dataLists.size();
    }

    public class ClearCreditViewHolder extends RecyclerView.ViewHolder {

        private TextView tvBatchNum;
        private TextView tvPayway;
        private TextView tvPrices;
        private TextView tvClearCreditTime;
        private TextView tvClearOrder;
        private ImageView ivMore;
        private LinearLayout llTitle;

        public ClearCreditViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBatchNum = itemView.findViewById(R.id.tv_batch_num);
            tvPayway = itemView.findViewById(R.id.tv_payway);
            tvPrices = itemView.findViewById(R.id.tv_prices);
            tvClearCreditTime = itemView.findViewById(R.id.tv_clear_credit_time);
            tvClearOrder = itemView.findViewById(R.id.tv_clear_order);
            ivMore = itemView.findViewById(R.id.iv_more);
            llTitle = itemView.findViewById(R.id.ll_title);

        }

        public void onBind(final int position) {

            final ClearCreditBean.DataBean dataBean = dataLists.get(position);

            // The pay-mode lookup runs on every bind, and only the first match's module name is
            // displayed.
            List<PayModeEty> payModes = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModesByPropValue(dataBean.getPay_model());
            tvBatchNum.setText(dataBean.getBatch_num());
            tvPayway.setText(payModes.get(0).getModule_name());
            tvPrices.setText(String.valueOf(dataBean.getSquare_total_pay()));
            // DateUtils renders the settlement time as, for example, 2-digit month and day with a
            // 24-hour clock, in the pattern yyyy-MM-dd HH:mm:ss.
            tvClearCreditTime.setText(DateUtils.formatDate(dataBean.getSquare_account_time(),"yyyy-MM-dd HH:mm:ss"));
            // Only the first order number fits in the row, and a null or empty order list shows
            // blank text.
            if (dataBean.getOrders() == null || dataBean.getOrders().isEmpty()) {
                tvClearOrder.setText("");
            } else {
                tvClearOrder.setText(dataBean.getOrders().get(0).getOrder_num());
            }

            List<ClearCreditBean.DataBean.OrdersBean> orders = dataBean.getOrders();
            // The icon appears only when there is more than the one order already shown. For
            // example, 1 order hides it and 3 orders show it.
            if (orders == null || orders.size() <= 1) {
                ivMore.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
            }
            if (operateClickListener != null) {
                ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured bind position is passed, so the listener looks up the
                        // record by index in the same list.
                        operateClickListener.operateDetail(position);
                    }
                });
            }
            // Even positions (0, 2, 4) get color_e6dfcf and odd positions get color_f0ece1, which
            // gives alternating stripes.
            if (position % 2 == 0) {
                //idx 为偶数
                llTitle.setBackgroundResource(R.color.color_e6dfcf);

            } else {
                //idx 为奇数
                llTitle.setBackgroundResource(R.color.color_f0ece1);
            }

        }
    }
}
