/*
 * Recycler adapter that shows one row per CreditBean.ItemsBean: the goods name, the bought count
 * and the total price. The two numbers are formatted by DoubleUtil.numConvert. The overridden
 * getViewHolder and bindData hooks create rows from item_credit_detail and fill them, alternating
 * two background colors by position.
 */
package com.ixdenex.report.credit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.tablet.R;

import java.util.List;

public class CreditDetailAdapter extends BaseRecyclerAdapter<CreditBean.ItemsBean, CreditDetailAdapter.CreditViewHolder> {
    public CreditDetailAdapter(Context context, List<CreditBean.ItemsBean> list) {
        super(context, list);
    }

    @Override
    protected CreditViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself, and passing true
        // would attach it early.
        View root = inflater.inflate(R.layout.item_credit_detail, parent, false);
        return new CreditViewHolder(root);
    }

    @Override
    protected void bindData(CreditViewHolder holder, CreditBean.ItemsBean bean, int position) {
        holder.tvName.setText(bean.getGoods_name());
        holder.tvCount.setText(DoubleUtil.numConvert(Double.valueOf(bean.getBuy_count())));
        holder.tvMoney.setText(DoubleUtil.numConvert(Double.valueOf(bean.getTotal_prices())));
        // Even positions get color_f0ece1 and odd ones get color_e6dfcf, so row 0 is f0ece1 and
        // row 1 is e6dfcf. CreditStatisticsAdapter uses the opposite order.
        if (position % 2 == 0) {
            holder.llTitle.setBackgroundResource(R.color.color_f0ece1);
        } else {
            holder.llTitle.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        }
    }

    class CreditViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;

        public CreditViewHolder(View itemView) {
            super(itemView);
        }
    }
}
