/*
 * Fills a list or grid of spec options, each showing a name, a lock icon, an optional
 * remaining-portion count, a sold-out mark and a price worked out by ObjConvertHelper. Remaining
 * counts appear only when the shop flag getIS_OPEN_ESTIMATE_SPECIFICATIONS is 1 and the spec has
 * an estimate. In that case a spec with zero portions left is never drawn selected, even when its
 * position equals index. The price is computed in a Func0 handed to RxjavaHelper and applied in an
 * Action1 callback, guarded by the price view's tag.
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
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.SizePromotion;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func0;

public class GoodsSpecAdapter extends BaseHolderAdapter<SizePromotion> {

    public GoodsSpecAdapter(Context context, List<SizePromotion> dataSource) {
        super(context, dataSource);
    }

    /**
     * -1 means no selection; setSelectIndex stores the value without a redraw.
     */
    private int index = -1;

    public void setSelectIndex(int id) {
        index = id;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled view, then binds through onInitView either way.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(getContentView(position), parent, false);
        }

        onInitView(convertView, position);
        return convertView;
    }

    @Override
    public SizePromotion getItem(int position) {
        // Positions past the end return null instead of reaching the base class, and onInitView
        // hides such a cell.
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
    public int getContentView(int position) {
        return R.layout.item_goods_spec;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onInitView(View convertView, int position) {
        LinearLayout layoutSpec = get(convertView, R.id.layout_spec);
        TextView tvName = get(convertView, R.id.tv_name);
        TextView tvPrice = get(convertView, R.id.tv_price);
        ImageView ivTab = get(convertView, R.id.iv_tab);
        TextView tvNumber = get(convertView, R.id.tv_number);
        ImageView ivSoldOut = get(convertView, R.id.iv_sold_out);
        ImageView ivLock = get(convertView, R.id.iv_lock);

        final SizePromotion data = getItem(position);
        if (data == null) {
            layoutSpec.setVisibility(View.INVISIBLE);
            ivTab.setVisibility(View.INVISIBLE);
            return;
        } else {
            layoutSpec.setVisibility(View.VISIBLE);
        }
        //是否锁定
        if (data.getGoodsLock() != null) {
            ivLock.setVisibility(View.VISIBLE);
        } else {
            ivLock.setVisibility(View.GONE);
        }

        //视图数量显示
        if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() && data.isHasEstimate()) {
            // Example: 3 left shows "(3份)" and hides the sold-out mark; 0 left shows "(0份)" and
            // the mark.
            tvNumber.setText("(" + data.getEstimateSurplusNum() + "份)");
            if (0 == data.getEstimateSurplusNum()) {
                ivSoldOut.setVisibility(View.VISIBLE);
            } else {
                ivSoldOut.setVisibility(View.GONE);
            }
        } else {
            //视图数量不显示
            tvNumber.setText("");
            // Without estimates the number is blanked and the mark hidden, so a recycled cell
            // drops the previous spec's values.
            ivSoldOut.setVisibility(View.GONE);
        }

        tvName.setText(data.getType());
        // The tag records which spec this cell holds now, so the callback can tell whether the
        // cell was rebound before the price arrived.
        tvPrice.setTag(data);
        // Until the callback runs, the price view keeps whatever text it had before.
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<Double>() {
            @Override
            public Double call() {
                return ObjConvertHelper.getSizePromotionBackPrice(data);
            }
        }, new Action1<Double>() {
            @Override
            public void call(Double price) {
                // Drops a result for a spec this view no longer shows.
                if (tvPrice.getTag().equals(data)) {
                    tvPrice.setText(DoubleUtil.priceCovert(price));
                }
            }
        });

        // Same test as the sold-out mark: estimates switched on, spec tracked, none left.
        boolean isResetting = (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()
                && data.isHasEstimate() && 0 == data.getEstimateSurplusNum());

        // Example: index 2 with a sold-out spec at position 2 draws the unselected look and keeps
        // the tab icon hidden.
        if (index == position && !isResetting) {
            ivTab.setVisibility(View.VISIBLE);
            layoutSpec.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_fa6b27_bg);
            tvName.setSelected(true);
            tvNumber.setSelected(true);
            tvPrice.setSelected(true);
        } else {
            ivTab.setVisibility(View.INVISIBLE);
            layoutSpec.setBackgroundResource(com.ixdenex.base.R.drawable.round_40_f0ece1_c7bfa1_bg);
            tvName.setSelected(false);
            tvNumber.setSelected(false);
            tvPrice.setSelected(false);
        }
    }
}
