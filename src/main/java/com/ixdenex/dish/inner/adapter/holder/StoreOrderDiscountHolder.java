/*
 * Holder for one discount row that groups the selection icon, the promotion name, the rule layout
 * and the quota-entry views. StoreOrderDiscountHolder_ViewBinding assigns all eight fields by the
 * ids in these annotations and nulls them on unbind.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class StoreOrderDiscountHolder extends BaseViewHolder {

    @BindView(R.id.iv_select)
    public ImageView mIvSelect;
    @BindView(R.id.tv_promotion_name)
    public TextView mTvPromotionName;
    @BindView(R.id.ll_rule)
    public LinearLayout mLlRule;
    /**
     * mEtQuota is an EditText, the only input field among these views.
     */
    @BindView(R.id.et_quota)
    public EditText mEtQuota;
    @BindView(R.id.fl_quota)
    public FrameLayout mFlQuota;
    @BindView(R.id.tv_quota)
    public TextView mTvQuota;
    @BindView(R.id.tv_yuan_or_discount)
    public TextView mTvYuanOrDiscount;
    @BindView(R.id.tv_auto)
    public TextView mTvAuto;

    public StoreOrderDiscountHolder(View itemView) {
        super(itemView);
    }
}
