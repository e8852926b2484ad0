/*
 * Shows the size options of a dish as list rows, each with its name, an optional remaining count,
 * lock and sold-out icons, a selected look and a price filled in later. `getView` reuses or
 * inflates the row and hands it to `onInitView`, which reads one `SizePromotion` and sets every
 * widget from it. The price is worked out through `RxjavaHelper` and written back into the row
 * only while the row still carries the same item as its tag. Selection and sold-out state are read
 * from the item on each bind, so callers change the items and refresh the list to update rows.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.SizePromotion;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func0;

public class LookFoodConfirmAdapter extends BaseHolderAdapter<SizePromotion> {

    public LookFoodConfirmAdapter(Context context, List<SizePromotion> dataList) {
        super(context, dataList);
    }

    @Override
    public SizePromotion getItem(int position) {
        // Positions at or past the list end give null instead of reaching the base lookup; with
        // three items, position 3 returns null.
        if (position >= dataList.size()) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is kept as it is and only a missing one is inflated, so `onInitView` must
        // reset every widget on each bind.
        if (null == convertView) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getContentView(position), parent, false);
        }
        onInitView(convertView, position);
        return convertView;
    }

    @Override
    public void onInitView(View view, int position) {
        LinearLayout layoutSpec = get(view, R.id.layout_spec);
        TextView tvName = get(view, R.id.tv_name);
        TextView tvPrice = get(view, R.id.tv_price);
        ImageView ivTab = get(view, R.id.iv_tab);
        TextView tvNumber = get(view, R.id.tv_number);
        ImageView ivSoldOut = get(view, R.id.iv_sold_out);
        ImageView ivLock = get(view, R.id.iv_lock);

        SizePromotion data = getItem(position);
        // The lock icon depends only on whether `getGoodsLock` returns an object, not on what that
        // object holds.
        if (data.getGoodsLock() != null) {
            ivLock.setVisibility(View.VISIBLE);
        } else {
            ivLock.setVisibility(View.GONE);
        }

        // Only items with an estimate show a count; 3 left shows "(3份)" and 0 left also shows the
        // sold-out icon, while items without an estimate clear both.
        if (data.isHasEstimate()) {
            tvNumber.setText("(" + data.getEstimateSurplusNum() + "份)");
            if (data.getEstimateSurplusNum() == 0) {
                ivSoldOut.setVisibility(View.VISIBLE);
            } else {
                ivSoldOut.setVisibility(View.GONE);
            }
        } else {
            tvNumber.setText("");
            ivSoldOut.setVisibility(View.GONE);
        }
        tvName.setText(data.getType());
        // The item is stored on the price view so the callback below can tell whether this row has
        // since been bound to another item.
        tvPrice.setTag(data);
        // The first function computes the back price from the item and the second receives it and
        // formats it for display.
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<Double>() {
            @Override
            public Double call() {
                return ObjConvertHelper.getSizePromotionBackPrice(data);
            }
        }, new Action1<Double>() {
            @Override
            public void call(Double price) {
                // 视图复用后 tag 已变时不再显示旧价格
                if (tvPrice.getTag().equals(data)) {
                    tvPrice.setText(DoubleUtil.priceCovert(price));
                }
            }
        });
        // Same test as the sold-out icon above: an estimate with 0 left.
        boolean isSoldOut = false;
        if (data.isHasEstimate() && data.getEstimateSurplusNum() == 0) {
            isSoldOut = true;
        }
        // A sold-out item is drawn as unselected even when its flag says selected, so the tab icon
        // and orange background appear only for selected items that are still available.
        if (data.isSelect() && !isSoldOut) {
            ivTab.setVisibility(View.VISIBLE);
            layoutSpec.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_fa6b27_bg);
            tvName.setSelected(true);
            tvNumber.setSelected(true);
            tvPrice.setSelected(true);
        } else {
            // `INVISIBLE` rather than `GONE` keeps the tab icon's space, so rows stay the same
            // width whether selected or not.
            ivTab.setVisibility(View.INVISIBLE);
            layoutSpec.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_c7bfa1_bg);
            tvName.setSelected(false);
            tvNumber.setSelected(false);
            tvPrice.setSelected(false);
        }
    }

    @Override
    public int getContentView(int position) {
        // Every position uses the same row layout.
        return R.layout.item_lock_food_spec;
    }
}
