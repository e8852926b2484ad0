/*
 * Binds each discount-type row. The name always shows. The row then displays either an icon or a
 * discount text, depending on whether the bean carries a discount string.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.bean.DiscountsTypeBean;
import com.ixdenex.tablet.R;

import java.util.List;

public class DishDiscountsTypeAdapter extends BaseHolderAdapter<DiscountsTypeBean> {

    // 优惠类型适配器
    public DishDiscountsTypeAdapter(Context context, List<DiscountsTypeBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onInitView(View view, int position) {
        ImageView mIvDiscountType = get(view, R.id.iv_discount_type);
        TextView mTvDiscountPrice = get(view, R.id.tv_discount_price);
        TextView mTvDiscountType = get(view, R.id.tv_discount_type);
        DiscountsTypeBean item = getItem(position);
        mTvDiscountType.setText(item.getName());
        // A null or empty discount string selects the icon branch. Any non-empty text hides the
        // icon and shows that text instead, so each row keeps exactly one of the two views
        // visible.
        if (TextUtils.isEmpty(item.getDiscount())) {
            mIvDiscountType.setVisibility(View.VISIBLE);
            mIvDiscountType.setImageResource(item.getIcon());
            mTvDiscountPrice.setVisibility(View.GONE);
        } else {
            mTvDiscountPrice.setVisibility(View.VISIBLE);
            mTvDiscountPrice.setText(item.getDiscount());
            mIvDiscountType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_discouts_type;
    }

}
