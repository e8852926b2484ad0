/*
 * Lists the coupons recorded locally against one order. getInstance packs the order into the
 * arguments. onCreateView takes the order number, queries MeituanCouponBiz through
 * IManager.ManagerFactory and shows the result in a RecyclerView. An empty-state view appears when
 * there is no order or the query yields nothing, and the query runs on the thread that creates the
 * view.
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

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MeituanCouponBiz;
import com.ixdenex.order.inner.adapter.OrderMeituanCouponAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * 美团团购订单使用的券 (本地核销记录)
 */
public class OrderCouponsDialog extends BaseDialogFragment {

    /**
     * Bundle key used by getInstance and onCreateView.
     */
    private static final String KEY_ORDER = "order";

    public static OrderCouponsDialog getInstance(Order order) {
        OrderCouponsDialog dialog = new OrderCouponsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ORDER, order);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_coupons, container, false);
        Order order = (Order) getArguments().getSerializable(KEY_ORDER);
        TextView tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_meituan_coupons));
        // With no order, no lookup is made and coupons stays null, which the lines below treat the
        // same as an empty result.
        List<MeiTuanCoupon> coupons = order == null ? null
                : IManager.ManagerFactory.getService(MeituanCouponBiz.class).getCouponsRecordByOrderNum(order.getOrderNum());
        RecyclerView rvCoupons = (RecyclerView) view.findViewById(R.id.rv_coupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter always gets a non-null list: a null query result becomes an empty ArrayList
        // before it reaches the adapter.
        rvCoupons.setAdapter(new OrderMeituanCouponAdapter(coupons == null ? new ArrayList<MeiTuanCoupon>() : coupons));
        // tv_empty shows when coupons is null or has no entries; otherwise it is set to GONE and
        // takes no space in the layout.
        view.findViewById(R.id.tv_empty).setVisibility(coupons == null || coupons.isEmpty() ? View.VISIBLE : View.GONE);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        return view;
    }
}
