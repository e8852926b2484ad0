/*
 * Holds the two text views of a gift-voucher dialog row, each marked with BindView so ButterKnife
 * can fill it by id from the row layout.
 */
package com.ixdenex.member.inner.widget.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class MemberGiftDialogHolder extends BaseViewHolder {

    @BindView(R.id.tv_voucher_name)
    public TextView tvVoucherName;

    @BindView(R.id.tv_voucher_goods)
    public TextView tvVoucherGoods;

    public MemberGiftDialogHolder(View itemView) {
        super(itemView);
    }
}
