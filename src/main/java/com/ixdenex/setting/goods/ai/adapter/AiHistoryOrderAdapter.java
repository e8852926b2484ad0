/*
 * Shows history orders in a RecyclerView, one row per AiHistoryOrder, with alternating row
 * backgrounds and a state label chosen from payStatus. During binding, each row's operation view
 * stores its adapter position as a tag. The one click listener made per holder reads that tag back
 * and passes it to the registered IOperation callback. The list is kept by reference, so callers
 * that change it must notify the adapter themselves.
 */
package com.ixdenex.setting.goods.ai.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.bean.ai.AiHistoryOrder;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.setting.goods.ai.adapter.holder.AiHistoryOrderHolder;
import com.ixdenex.tablet.R;

import java.util.List;

public class AiHistoryOrderAdapter extends RecyclerView.Adapter<AiHistoryOrderHolder> {

    Context                      mContext;
    List<AiHistoryOrder>         dataLists;
    /**
     * Optional click callback set through setIOperation; taps made before it is set are ignored.
     */
    private IOperation operation;

    public AiHistoryOrderAdapter(Context context, List<AiHistoryOrder> tablets) {//构造函数
        mContext = context;
        this.dataLists = tablets;
    }

    public void setIOperation(IOperation operation) {
        this.operation = operation;
    }

    @Override
    public AiHistoryOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AiHistoryOrderHolder holder = new AiHistoryOrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_history_order, parent, false));
        // The listener is attached once per holder rather than on every bind, and it learns which
        // row was tapped from the position tag written in onBindViewHolder.
        holder.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operation != null) {
                    operation.onClick((Integer) v.getTag(R.id.position_tag));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AiHistoryOrderHolder holder, int position) {

        // Even positions get one background and odd positions the other, so rows 0, 2 and 4 share
        // a colour and rows 1, 3 and 5 share the other.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            holder.itemView.setBackgroundResource(R.color.color_f0ece1);
        }

        AiHistoryOrder data = dataLists.get(position);

        holder.tvOrderNum.setText(data.orderNum);
        holder.tvOrderPrice.setText(String.valueOf(data.totalPrice));
        holder.tvOrderTime.setText(data.orderTime);
        String tag = null;
        // payStatus 0 shows the pending-payment label, 12 shows the cancelled label, and any other
        // value, such as 1, falls through to paid. The text colour is set in every branch so a
        // recycled view never keeps a previous row's colour.
        if (data.payStatus == 0) {
            tag = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_pending_payment);
            holder.tvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
        } else if (data.payStatus == 12) {
            tag = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.cancel_order_stat);
            holder.tvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));
        } else {
            tag = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.paid);
            holder.tvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));
        }
        holder.tvOrderState.setText(tag);
        // Rewritten on every bind so a recycled holder reports its current position, not the one
        // it was first bound to.
        holder.tvOperation.setTag(R.id.position_tag, position);

    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    public interface IOperation {
        void onClick(int position);
    }
}
