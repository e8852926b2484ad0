/*
 * Lists coupons that have already been redeemed locally, numbering the rows "01", "02" and so on,
 * and lets a row that is still within the undo window start a revoke. The time of construction is
 * taken once as `now`, and each bind compares the coupon's consume time with it to decide whether
 * the revoke text is orange and clickable or grey and inert. A click passes the row position and
 * coupon to the callback set through `setCallback`. Without a callback, clicks do nothing.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.dish.inner.adapter.holder.MeituanLocalTicketHolder;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.hightlight.ViewUtils;

import calsavel.bean.MeiTuanCoupon;

import java.util.List;

public class MeituanLocalTicketAdapter extends BaseRecyclerAdapter<MeiTuanCoupon, MeituanLocalTicketHolder> {

    /**
     * Fixed when the adapter is created and never updated, so a row keeps its revoke state for the
     * whole life of the adapter even after 20 minutes pass.
     */
    private long now;
    private LocalTicketCallback callback;

    public MeituanLocalTicketAdapter(Context context, List<MeiTuanCoupon> list) {
        super(context, list);
        now = System.currentTimeMillis();
    }

    public interface LocalTicketCallback {
        void localCancelClick(int position, MeiTuanCoupon data);
    }

    public void setCallback(LocalTicketCallback callback) {
        this.callback = callback;
    }

    @Override
    protected MeituanLocalTicketHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with no parent, so the row does not get layout params from the `RecyclerView`.
        return new MeituanLocalTicketHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meituan_ticket, null));
    }

    @Override
    protected void bindData(MeituanLocalTicketHolder holder, final MeiTuanCoupon data, final int position) {
        // A null item leaves the holder showing whatever it held from its last bind.
        if (data == null) {
            return;
        }
        // An empty code leaves the previous text in a reused holder untouched.
        if (!TextUtils.isEmpty(data.getCouponCode())) {
            holder.tvNum.setText(data.getCouponCode());
        }
        holder.tvNo.setText(getNo(position));
        // Only operation type 1 can be revoked; every other value is shown as already cancelled
        // with no click handling.
        if (data.getOperationType() == 1) {
            // 20 × 60 × 1000 = 1,200,000 ms; a coupon consumed 19 minutes before the adapter was
            // built passes, and one consumed 21 minutes before does not.
            if (now - data.getConsumeTime() < 20 * 60 * 1000) { // 20分钟内核销的支持撤销
                ViewUtils.setTextColor(holder.tvStatus, R.color.color_fa6a28);
                holder.tvStatus.setText(com.ixdenex.base.R.string.text_revoke);
                // The position is stored on the view and read back on click, so the callback gets
                // the position from the latest bind.
                holder.tvStatus.setTag(position);
                holder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            int tag = (int) view.getTag();
                            callback.localCancelClick(tag, data);
                        }
                    }
                });
            } else {
                // Outside the window the same revoke text is shown, but grey, and the listener is
                // removed so a reused view does not keep an old click handler.
                ViewUtils.setTextColor(holder.tvStatus, com.ixdenex.base.R.color.color_ac9d88);
                holder.tvStatus.setText(com.ixdenex.base.R.string.text_revoke);
                holder.tvStatus.setOnClickListener(null);
            }
        } else {
            ViewUtils.setTextColor(holder.tvStatus, com.ixdenex.base.R.color.color_ac9d88);
            holder.tvStatus.setText(com.ixdenex.base.R.string.string_meituan_already_cancel);
            holder.tvStatus.setOnClickListener(null);
        }
    }

    /**
     * Turns a 0-based index into a 1-based label padded to two digits: 0 gives "01", 8 gives "09",
     * 9 gives "10", and 99 gives "100".
     */
    private String getNo(int i) {
        int position = i + 1;
        if (position < 10) {
            return "0" + position;
        }
        return String.valueOf(position);
    }
}
