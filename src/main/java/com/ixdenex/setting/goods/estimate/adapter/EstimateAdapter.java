/*
 * Renders the estimate entries as a list where at most one row, the one at checkIndex, is
 * highlighted and shows its modify and cancel buttons. Taps on those buttons go to the registered
 * EstimateListener with an action code and the row position. The adapter does not rebind rows by
 * itself, so a change to checkIndex shows up only when rows are next bound.
 */
package com.ixdenex.setting.goods.estimate.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.setting.goods.estimate.listener.EstimateListener;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;

/**
 * 商品分类预估
 */
public class EstimateAdapter extends BaseHolderAdapter<GoodsEstimateEty> {

    private EstimateListener listener;
    /**
     * The value -1 marks no selected row, since row positions start at 0.
     */
    private int checkIndex = -1;

    public void setEstimateListener(EstimateListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; rows already on screen keep their look until they are rebound.
     */
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }

    public EstimateAdapter(Context context, List<GoodsEstimateEty> list) {
        super(context, list);
    }

    /**
     * Binds one row: the name, the remaining count, the selected or unselected colours, and button
     * handlers that capture this row's position.
     */
    @Override
    public void onInitView(View view, final int position) {
        View operationLayout = get(view, R.id.item_good_estimate_operation_layout);
        TextView tvGoodsName = (TextView) get(view, R.id.tv_goods_name);
        TextView tvSurplusNum = (TextView) get(view, R.id.tv_surplus_num);
        LinearLayout llOperate = (LinearLayout) get(view, R.id.ll_operate);
        TextView btnModify = (TextView) get(view, R.id.btn_modify);
        TextView btnCancel = (TextView) get(view, R.id.btn_cancel);

        final GoodsEstimateEty goodsEstimateEty = getItem(position);
        // When the shop's specification setting is 1, the size type is added in brackets, so name
        // Rice with size Large shows as Rice(Large).
        if (BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() == 1) {
            tvGoodsName.setText(goodsEstimateEty.getGoodsName() + "(" + goodsEstimateEty.getSizeType() + ")");
        }else {
            tvGoodsName.setText(goodsEstimateEty.getGoodsName());
        }
        // 剩余数量
        tvSurplusNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_left_num_with_num, String.valueOf(goodsEstimateEty.getSurplusNum())));
        // The selected row shows the operation bar in orange and beige; every other row hides the
        // bar, which takes no space because it is GONE, not INVISIBLE.
        if(position == checkIndex){
            llOperate.setVisibility(View.VISIBLE);
            tvSurplusNum.setTextColor(ContextCompat.getColor(context,R.color.color_fa6a28));
            operationLayout.setBackgroundColor(ContextCompat.getColor(context,com.ixdenex.base.R.color.color_e6dcc8));
        }else {
            llOperate.setVisibility(View.GONE);
            tvSurplusNum.setTextColor(ContextCompat.getColor(context,com.ixdenex.base.R.color.color_ac9d88));
            operationLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f0ece1));
        }

        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing.
                if(null != listener){
                    listener.onEditEstimate(1,position);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener){
                    // Clears the selection before the listener runs, so a rebind started by the
                    // listener shows no row as selected; with no listener set, the selection
                    // stays.
                    checkIndex = -1;
                    listener.onEditEstimate(2,position);
                }
            }
        });
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_goods_estimate;
    }
}
