/*
 * Shows one row per payment in a mixed payment. Pay_model and pay_status decide whether the close
 * icon and the detail link are shown. The amounts decide which of three title formats is used.
 * Tapping close or the detail link passes the row's OrderPayDetailEty to the IPayDetailsListener,
 * if one is set.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.inner.listener.IPayDetailsListener;
import com.ixdenex.yhz.dinner.R;

import calsavel.bean.OrderPayDetailEty;

import java.util.List;

public class BlendPayShowAdapter extends BaseHolderAdapter<OrderPayDetailEty> {


    /**
     * Optional. While it is null, both the close and detail taps do nothing.
     */
    private IPayDetailsListener payDetailsListener;

    public void setPayDetailsListener(IPayDetailsListener payDetailsListener) {
        this.payDetailsListener = payDetailsListener;
    }

    public BlendPayShowAdapter(Context context, List<OrderPayDetailEty> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View conventView, int position) {

        TextView tvTitle = get(conventView, R.id.tv_title);
        ImageView ivClose = get(conventView, com.ixdenex.base.R.id.iv_close);
        TextView tvPayType = get(conventView, com.ixdenex.tablet.R.id.tv_paytepe_show);//预点弹框支付详情

        final OrderPayDetailEty payDetailEty = getItem(position);
        // Pay model 22 hides close. Pay model 1007 hides close but shows the detail link. Any
        // other model shows close. INVISIBLE, unlike GONE, keeps the detail link's space in the
        // layout.
        switch (payDetailEty.getPay_model()) {
            case 22:
                ivClose.setVisibility(View.GONE);
                tvPayType.setVisibility(View.INVISIBLE);
                break;
            case 1007://预点
                ivClose.setVisibility(View.GONE);
                tvPayType.setVisibility(View.VISIBLE);
                break;
            default:
                ivClose.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.INVISIBLE);
                break;
        }

        // Runs after the switch so that status -3 hides the close icon whatever the pay model is.
        if(payDetailEty.getPay_status() == -3){
            ivClose.setVisibility(View.GONE);
        }

        // The first case applies when total_fee minus total_prices, passed through
        // DoubleUtil.maybe, is positive. For example, fee 100 and prices 90 show the name, 90, and
        // the DoubleUtil.subExtend difference.
        if (DoubleUtil.maybe(payDetailEty.getTotal_fee() - payDetailEty.getTotal_prices()) > 0) { //优惠金额
            double subExtend = DoubleUtil.subExtend(payDetailEty.getTotal_fee(), payDetailEty.getTotal_prices());//折扣金额
            tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.discount_text, payDetailEty.getPay_name(), payDetailEty.getTotal_prices(), DoubleUtil.maybe(subExtend)));
        } else if (payDetailEty.getQuantity() > 0) {//优惠券,充值卡
            // The string is HTML, so it goes through Html.fromHtml to render its markup. It shows
            // the name, the amount, the coupon denomination and the quantity.
            tvTitle.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_blend_pay_show_html,  payDetailEty.getPay_name(), String.valueOf(payDetailEty.getTotal_prices()), String.valueOf(payDetailEty.getCoupon_denomination()), String.valueOf(payDetailEty.getQuantity()))));
        } else {
            // Fallback when there is neither a positive difference nor a positive quantity: just
            // the name and the amount.
            tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_name_money_yuan, payDetailEty.getPay_name(), String.valueOf(payDetailEty.getTotal_prices())));
        }


        // Listeners are attached even when the icons are hidden. They capture this row's
        // payDetailEty, so the tap reports the entry the row was bound with.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(payDetailsListener != null){
                    payDetailsListener.onClose(payDetailEty);
                }
            }
        });

        tvPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(payDetailsListener != null){
                    payDetailsListener.onDetail(payDetailEty);
                }
            }
        });

    }

    @Override
    public int getContentView(int i) {
        return com.ixdenex.tablet.R.layout.item_paytype_show;
    }
}
