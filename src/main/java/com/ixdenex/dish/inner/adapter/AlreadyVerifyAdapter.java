/*
 * Lists applied promotion rules as numbered rows with alternating backgrounds. Each row shows a
 * rule name, a discount price and a revoke action. Tapping the action sends the row's position to
 * the registered IOperation.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.dish.inner.adapter.holder.AlreadyVerifyHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderPromotionRuleList;

import java.util.List;

public class AlreadyVerifyAdapter extends BaseRecyclerAdapter<OrderPromotionRuleList, AlreadyVerifyHolder> {

    /**
     * Optional. While it is null, taps on the operation text are ignored.
     */
    private IOperation iOperation;

    public void setIOperation(IOperation iOperation) {
        this.iOperation = iOperation;
    }

    public AlreadyVerifyAdapter(Context context, List<OrderPromotionRuleList> dataList) {
        super(context, dataList);
    }

    @Override
    protected AlreadyVerifyHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AlreadyVerifyHolder(inflater.inflate(R.layout.item_already_verify, parent, false));
    }

    @Override
    protected void bindData(AlreadyVerifyHolder holder, final OrderPromotionRuleList data, final int position) {

        // Even positions get one color and odd positions the other, so row 0 uses color_e6dfcf and
        // row 1 uses color_f0ece1.
        if(position % 2 == 0){
            holder.itemView.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        }else{
            holder.itemView.setBackgroundResource(R.color.color_f0ece1);
        }
        // The sequence number is 1-based: position 0 shows "1".
        holder.tvSeq.setText(String.valueOf(position + 1));
        holder.tvVoucherName.setText(data.getRuleName());

        holder.tvVoucherPrice.setText(String.valueOf(data.getDiscountPrice()));
        holder.tvOperation.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_revoke));

        // A new listener replaces the old one on each bind. The position it reports is the one
        // this view was last bound to.
        holder.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iOperation == null) {
                    return;
                }
                iOperation.onClick(position);
            }
        });
    }

    /**
     * Gets only the adapter position. The receiver looks up the rule in its own list.
     */
    public interface IOperation {
        void onClick(int position);
    }
}
