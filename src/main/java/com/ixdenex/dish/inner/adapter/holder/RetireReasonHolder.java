/*
 * Holder for one reason row, pairing a check ImageView with a name TextView; the fields carry
 * BindView ids and stay null until something binds them against the item view.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class RetireReasonHolder extends BaseViewHolder {

    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.tv_name)
    public TextView tvName;
    public RetireReasonHolder(View itemView) {
        super(itemView);
    }
}
