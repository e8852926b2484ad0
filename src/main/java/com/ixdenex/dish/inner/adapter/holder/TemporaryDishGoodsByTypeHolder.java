/*
 * Holder for one goods row with a CheckedRelativLayout root, name and price text and two status
 * icons; TemporaryDishGoodsByTypeHolder_ViewBinding assigns these five fields.
 */
package com.ixdenex.dish.inner.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.view.CheckedRelativLayout;
import com.ixdenex.tablet.R;

public class TemporaryDishGoodsByTypeHolder extends BaseViewHolder {

    /**
     * The root is a CheckedRelativLayout rather than a plain layout, so the binding looks it up as
     * that class.
     */
    @BindView(R.id.crl_rootView)
    public CheckedRelativLayout crlRootView;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;//锁定状态
    @BindView(R.id.iv_select)
    public ImageView ivSelect;//选择

    public TemporaryDishGoodsByTypeHolder(View itemView) {
        super(itemView);
    }
}
