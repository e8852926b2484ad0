/*
 * Row holder with four TextViews (sequence, voucher name, voucher price, operation), whose
 * @BindView fields are set by AlreadyVerifyHolder_ViewBinding from the row view.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class AlreadyVerifyHolder extends BaseViewHolder {

    @BindView(R.id.tv_seq)
    public TextView tvSeq;
    @BindView(R.id.tv_voucher_name)
    public TextView tvVoucherName;
    @BindView(R.id.tv_voucher_price)
    public TextView tvVoucherPrice;
    @BindView(R.id.tv_operation)
    public TextView tvOperation;

    public AlreadyVerifyHolder(View itemView) {
        super(itemView);
    }

}
