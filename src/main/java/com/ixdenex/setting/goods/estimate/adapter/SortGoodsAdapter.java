/*
 * Lists the goods of a category, showing each item's name and, when it has an estimate attached,
 * its sellable, warning and remaining counts. The name gets its size type in brackets under the
 * same shop setting that EstimateAdapter checks.
 */
package com.ixdenex.setting.goods.estimate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 商品分类预估
 */
public class SortGoodsAdapter extends BaseHolderAdapter<GoodInfo.GoodBean> {

    public SortGoodsAdapter(Context context, List<GoodInfo.GoodBean> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View view, final int position) {
        TextView tvGoodsName = (TextView) get(view, R.id.tv_goods_name);
        TextView tvGoodsNum = (TextView) get(view, R.id.tv_goods_num);
        TextView tvWarnNum = (TextView) get(view, R.id.tv_warn_num);
        TextView tvSurplusNum = (TextView) get(view, R.id.tv_surplus_num);

        // Each count is read from the item's attached estimate, which may be null, so the null
        // check below comes before any count is read.
        GoodInfo.GoodBean goodBean = getItem(position);
        if (BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() == 1) {
            tvGoodsName.setText(goodBean.getName() + "(" + goodBean.getType() + ")");
        } else {
            tvGoodsName.setText(goodBean.getName());
        }

        // With an estimate, all three counts are shown. Without one, the sellable and warning
        // fields become INVISIBLE and keep their space, so row height stays the same. The
        // remaining field becomes GONE and takes no space.
        if (goodBean.getGoodsEstimate() != null) {
            // 预估数量
            tvGoodsNum.setVisibility(View.VISIBLE);
            // 警戒数量
            tvWarnNum.setVisibility(View.VISIBLE);
            // 剩余数量
            tvSurplusNum.setVisibility(View.VISIBLE);
            // 预估数量
            tvGoodsNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_have_num_to_sell, String.valueOf(goodBean.getGoodsEstimate().getSellNum())));
            // 警戒数量
            tvWarnNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alert_num, String.valueOf(goodBean.getGoodsEstimate().getWarnNum())));
            // 剩余数量
            tvSurplusNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_left_num_single_text, String.valueOf(goodBean.getGoodsEstimate().getSurplusNum())));

        } else {
            // 预估数量
            tvGoodsNum.setVisibility(View.INVISIBLE);
            // 警戒数量
            tvWarnNum.setVisibility(View.INVISIBLE);
            // 剩余数量
            tvSurplusNum.setVisibility(View.GONE);
        }

    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_sort_goods;
    }
}
