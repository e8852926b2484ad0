/*
 * Lists an order's payment records for a refund and lets the user pick at most one of them.
 * setPayDetailList keeps every record for lookups but shows only those whose pay status is not -3,
 * and reports the first shown record to the callback. Binding a row computes its refundable amount
 * by adding to the record's total the totals of the status -3 records that point back to it
 * through their refund pay order number. That amount is stored in the model and decides whether
 * the row is tappable at all.
 */
package com.ixdenex.dish.inner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.dish.inner.model.RefundDetailModel;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderPayDetailEty;

import java.util.ArrayList;
import java.util.List;

public class RefundPayDetailAdapter extends RecyclerView.Adapter<RefundPayDetailAdapter.RefundPayDetailHolder> {

    /**
     * Rows shown by the list, one per record with a status other than -3.
     */
    private List<RefundDetailModel> refundDetailModels = new ArrayList<>();

    /**
     * Every record passed in, status -3 ones included, searched when a row's refundable amount is
     * computed.
     */
    private List<OrderPayDetailEty> payDetailList = new ArrayList<>();

    private RefundPayDetailAdapter.RefundPayCallBack callBack;

    private double refundAmount;

    public void setPayDetailList(List<OrderPayDetailEty> payDetailList) {
        // A null argument leaves both lists empty, so the view shows no rows.
        refundDetailModels = new ArrayList<>();
        this.payDetailList = new ArrayList<>();
        if (payDetailList != null) {
            // Only the first record in the input is created checked, whatever its status; every
            // later one starts unchecked.
            boolean checked = true;
            for (OrderPayDetailEty detail : payDetailList) {
                RefundDetailModel model = new RefundDetailModel(detail, checked);
                checked = false;
                this.payDetailList.add(detail);
                if (detail.getPay_status() == -3) {
                    continue;
                }
                refundDetailModels.add(model);
            }
            // The callback hears about the first shown row only if it was set before this call.
            if (callBack != null && !NullUtil.isEmpty(refundDetailModels)) {
                callBack.selectDetail(refundDetailModels.get(0));
            }
        }
        notifyDataSetChanged();
    }

    public void setCallBack(RefundPayCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public RefundPayDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_detail, null);
        return new RefundPayDetailHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RefundPayDetailHolder holder, int position) {
        RefundDetailModel model = refundDetailModels.get(position);
        if (model == null || model.getOrderPayDetailEty() == null) {
            return;
        }
        double paidPrices = model.getOrderPayDetailEty().getTotal_prices(); //已付

        //已退
        for (OrderPayDetailEty detail : payDetailList) {
            if (model.getOrderPayDetailEty().getPay_order_num().equals(detail.getRefund_pay_order_num())
                    && detail.getPay_status() == -3) {
                paidPrices += detail.getTotal_prices();
            }
        }
        //可退
        double remainPrices = DoubleUtil.maybe(paidPrices);
        // The model keeps the computed amount, so a callback can read it from the model it
        // receives.
        model.setRefund(remainPrices);
        // The label shows the record's own total, while the refundable text below shows the
        // adjusted amount.
        holder.rbChoose.setText(model.getOrderPayDetailEty().getPay_name() + ":" + model.getOrderPayDetailEty().getTotal_prices());
        holder.rbChoose.setChecked(model.isCheck());

        holder.tvRefundable.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.returnable_amount, String.valueOf(remainPrices)));
        // The click handler reads the position from this tag rather than from the bound position.
        holder.vRoot.setTag(position);
        // Rows with nothing left to refund get no click handling; the else branch clears a
        // listener left on a reused holder.
        if (remainPrices > 0) {
            holder.vRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // Tapping a checked row unchecks it, leaving nothing checked; tapping an
                    // unchecked row checks it and unchecks all others, so at most one stays
                    // checked.
                    if (refundDetailModels.get(index).isCheck()) {
                        refundDetailModels.get(index).setCheck(false);
                    } else {
                        refundDetailModels.get(index).setCheck(true);
                        for (int i = 0; i < refundDetailModels.size(); i++) {
                            if (i != index) {
                                refundDetailModels.get(i).setCheck(false);
                            }
                        }
                    }
                    // The callback gets the tapped model in both cases and can tell from isCheck()
                    // whether it was selected or cleared.
                    if (callBack != null) {
                        callBack.selectDetail(refundDetailModels.get(index));
                    }
                    // All rows are rebound 100 ms later so every radio button shows the new check
                    // states.
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    }, 100);
                }
            });
        } else {
            holder.vRoot.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return NullUtil.isEmpty(refundDetailModels) ? 0 : refundDetailModels.size();
    }

    class RefundPayDetailHolder extends RecyclerView.ViewHolder {

        View vRoot;
        RadioButton rbChoose;
        TextView tvRefundable;

        public RefundPayDetailHolder(View itemView) {
            super(itemView);
            this.vRoot = itemView;
            this.rbChoose = itemView.findViewById(R.id.rb_kebei_setting_order_print_yes);
            this.tvRefundable = itemView.findViewById(R.id.tv_remain_cash);
        }
    }

    public interface RefundPayCallBack {
        void selectDetail(RefundDetailModel model);
    }
}
