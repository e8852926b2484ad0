/*
 * Lists coupons that have been redeemed, numbers the rows, and shows each one either as revocable
 * or as already cancelled. `bindData` sets the code, the row number and the status text, then
 * hooks the status click to the callback given through `setCallback`. Any exception while binding
 * is caught and logged with the coupon as JSON, so one bad item does not stop the list from
 * drawing.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCoupon;
import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.MeituanTicketHolder;
import com.ixdenex.tablet.R;

import java.util.List;

public class MeituanTicketAdapter extends BaseRecyclerAdapter<MeiTuanHeXiaoCoupon, MeituanTicketHolder> {

    /**
     * May stay null; the click handler checks for that before calling it.
     */
    private TicketCallback callback;

    public MeituanTicketAdapter(Context context, List<MeiTuanHeXiaoCoupon> list) {
        super(context, list);
    }

    public interface TicketCallback {
        void cancelClick(int position, MeiTuanHeXiaoCoupon data);
    }

    public void setCallback(TicketCallback callback) {
        this.callback = callback;
    }

    @Override
    protected MeituanTicketHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with no parent view, the same as the local ticket list.
        return new MeituanTicketHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meituan_ticket, null));
    }

    @Override
    protected void bindData(MeituanTicketHolder holder, final MeiTuanHeXiaoCoupon data, final int position) {
        // If binding fails, the row stays partly bound and the error goes only to the log under
        // the "meituan" tag.
        try {
            if (!TextUtils.isEmpty(data.getCouponCode())) {
                holder.tvNum.setText(data.getCouponCode());
            }
            holder.tvNo.setText(getNo(position));
            // Operation type 1 is always revocable here, with no time limit.
            if (data.getOperationType() == 1) {
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                holder.tvStatus.setText(com.ixdenex.base.R.string.text_revoke);
                // The lambda captures the position at bind time, so the callback gets that
                // position even if the list has since shifted.
                holder.tvStatus.setOnClickListener(view -> {
                    if (callback != null) {
                        callback.cancelClick(position, data);
                    }
                });
            } else {
                // Other operation types turn grey, show the already-cancelled text and lose the
                // listener that a reused holder might still carry.
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ac9d88));
                holder.tvStatus.setText(com.ixdenex.base.R.string.string_meituan_already_cancel);
                holder.tvStatus.setOnClickListener(null);
            }
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("meituan", "美团核销完成" + JSON.toJSONString(data) + "---" + e.getMessage());
        }

    }

    /**
     * Turns a 0-based index into a 1-based, zero-padded label: 0 gives "01" and 9 gives "10".
     */
    private String getNo(int i) {
        int position = i + 1;
        if (position < 10) {
            return "0" + position;
        }
        return String.valueOf(position);
    }
}
