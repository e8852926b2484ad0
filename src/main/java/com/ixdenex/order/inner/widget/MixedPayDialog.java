/*
 * Shows an order's mixed-payment breakdown in a dialog. The order arrives as a serialized argument
 * through newInstance; onCreateView reads it back, shows the total fee and fills a list from the
 * order's pay details. Closing goes through dismissDialog from the base class, and a null order
 * shows a total of 0 and hands null to the adapter.
 */
package com.ixdenex.order.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.order.inner.adapter.MixedMeituanPayAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;

/**
 * 订单的混合支付明细：每种支付方式一行，美团券支付可展开看券
 */
public class MixedPayDialog extends BaseDialogFragment {

    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    private static final String KEY_ORDER = "order";

    /**
     * Use this instead of the constructor so the order travels in the arguments Bundle and comes
     * back when the dialog is recreated. Order must be Serializable for putSerializable.
     */
    public static MixedPayDialog newInstance(Order order) {
        MixedPayDialog dialog = new MixedPayDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ORDER, order);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mixed_pay, container, false);
        // This relies on the dialog having been made by newInstance, which is what sets the
        // arguments.
        Order order = (Order) getArguments().getSerializable(KEY_ORDER);
        TextView tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        TextView tvTotal = (TextView) view.findViewById(R.id.tv_total_price);
        RecyclerView rvPay = (RecyclerView) view.findViewById(R.id.rv_pay);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_mixed_pay_detail));
        // A missing order and a null total fee both display as 0, formatted by
        // DoubleUtil.numConvert.
        tvTotal.setText(DoubleUtil.numConvert(order == null || order.getTotalFee() == null ? 0 : order.getTotalFee()));
        rvPay.setLayoutManager(new LinearLayoutManager(getContext()));
        MixedMeituanPayAdapter adapter = new MixedMeituanPayAdapter(getContext());
        // With no order, null is passed through, and the adapter's setData decides how to show
        // that.
        adapter.setData(order == null ? null : order.getPayDetails());
        rvPay.setAdapter(adapter);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        return view;
    }
}
