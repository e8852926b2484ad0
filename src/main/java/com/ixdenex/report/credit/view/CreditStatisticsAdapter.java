/*
 * Recycler adapter for the credit statistics list, with one row per CreditBean. Each row shows the
 * company, the amount, the contact, the creation time, the order number and whether the account is
 * squared. Each row's operate button reports its position to the OperateClickListener given to the
 * constructor, so the caller can look up the bean at that index. Rows alternate two background
 * colors by position.
 */
package com.ixdenex.report.credit.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.bean.statistics.CreditBean;
import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 挂账统计　挂账方／挂账明细
 */
public class CreditStatisticsAdapter extends BaseRecyclerAdapter<CreditBean, CreditStatisticsAdapter.CreditViewHolder> {

    /**
     * May be null, in which case bindData sets no operate click listener.
     */
    OperateClickListener operateClickListener;

    public CreditStatisticsAdapter(Context context, List<CreditBean> list, OperateClickListener operateClickListener) {
        super(context, list);
        this.operateClickListener = operateClickListener;
    }

    @Override
    protected CreditViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_credit_statistic, parent, false);
        return new CreditViewHolder(root);
    }

    @Override
    protected void bindData(CreditViewHolder holder, CreditBean bean, final int position) {
        holder.tvCompanyName.setText(bean.getCompany_name());
        // The amount is turned into a Double and then formatted by DoubleUtil.numConvert, as in
        // CreditDetailAdapter.
        holder.tvMoney.setText(DoubleUtil.numConvert(Double.valueOf(bean.getTotal_pay())));
        holder.tvContactName.setText(bean.getContact_name());
        holder.tvCreateTime.setText(DateUtils.formatDate(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        holder.tvOrderNum.setText(bean.getOrder_num());
        // State "1" means squared and picks square_account with color_332410. Any other value
        // picks not_square_account with color_ec432e, and that includes null, because "1".equals
        // is used.
        holder.tvOrderState.setText("1".equals(bean.getSquare_account_state()) ? com.ixdenex.base.R.string.square_account : com.ixdenex.base.R.string.not_square_account);
        Resources resources = BaseApp.context.getResources();
        holder.tvOrderState.setTextColor("1".equals(bean.getSquare_account_state()) ? resources.getColor(R.color.color_332410) : resources.getColor(com.ixdenex.base.R.color.color_ec432e));
        if (operateClickListener != null) {
            // position is captured when the row is bound, so the listener reports the index from
            // the last bind. A new listener replaces the previous one each time the holder is
            // reused.
            holder.tvOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operateClickListener.operateDetail(position);
                }
            });
        }
        // Even rows get color_e6dfcf and odd rows get color_f0ece1, the reverse of
        // CreditDetailAdapter: row 0 is e6dfcf and row 1 is f0ece1.
        if (position % 2 == 0) {
            holder.llTitle.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
        } else {
            holder.llTitle.setBackgroundResource(R.color.color_f0ece1);
        }
    }

    class CreditViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_operate)
        Button tvOperate;

        public CreditViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback that receives the adapter position of the row whose operate button was tapped.
     */
    public interface OperateClickListener {
        void operateDetail(int position);
    }
}
