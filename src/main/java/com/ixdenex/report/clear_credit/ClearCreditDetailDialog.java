/*
 * Dialog that lists every order number of one clear-credit record. newInstance stores the record
 * in the arguments. onCreateView binds the views, then updateView pulls the record's orders into
 * clearCreditBeans and attaches OrderAdapter, which reads that field for both count and rows.
 * onResume sizes the window, the close icon dismisses the dialog, and onDestroyView releases the
 * bindings.
 */
package com.ixdenex.report.clear_credit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.bean.statistics.ClearCreditBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.List;

public class ClearCreditDetailDialog extends BaseDialogFragment {
    private Unbinder unbinder;
    @BindView(R.id.rcv_orders)
    RecyclerView rcvOrders;
    /**
     * Shared by OrderAdapter and OrderHolder. It stays null when no record is in the arguments,
     * which yields an empty list.
     */
    private List<ClearCreditBean.DataBean.OrdersBean> clearCreditBeans;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.clear_dialog_credit_details,container);
        // Binding must come before updateView, since updateView writes to tvTitle and rcvOrders.
        unbinder = ButterKnife.bind(this, view);
        updateView();
        return view;
    }

    /**
     * updateView reads the record from the arguments set here, so the dialog is meant to be built
     * through this factory.
     */
    public static ClearCreditDetailDialog newInstance(ClearCreditBean.DataBean clearCreditBean) {

        ClearCreditDetailDialog clearCreditDetailDialog = new ClearCreditDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("clearcreditbean",clearCreditBean);
        clearCreditDetailDialog.setArguments(bundle);
        return clearCreditDetailDialog;
    }

    private void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.clear_credit_detail));
        Bundle arguments = getArguments();
        // The key must match the one used in newInstance, or the cast yields null and no orders
        // are shown.
        ClearCreditBean.DataBean clearCreditBean = (ClearCreditBean.DataBean)arguments.getSerializable("clearcreditbean");
        if (clearCreditBean != null) {
            clearCreditBeans = clearCreditBean.getOrders();
        }
        rcvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderAdapter orderAdapter = new OrderAdapter();
        rcvOrders.setAdapter(orderAdapter);

    }

    private class OrderAdapter extends RecyclerView.Adapter{
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_clear_credit_order,viewGroup,false);
            OrderHolder orderHolder = new OrderHolder(view);
            return orderHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            OrderHolder orderHolder = (OrderHolder)viewHolder;
            orderHolder.onBind(i);
        }

        @Override
        public int getItemCount() {
            // A null order list counts as zero rows.
            return clearCreditBeans==null?0:clearCreditBeans.size();
        }
    }

    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.view_line)
        View viewLine;

        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void onBind(int i) {

            tvOrderNum.setText(clearCreditBeans.get(i).getOrder_num());
            // Only the last row hides its divider. For example, with 3 orders, index 2 hides it.
            if (i == clearCreditBeans.size()-1) {
                viewLine.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        // The window size is applied here because the dialog's window exists by the time the
        // fragment resumes. Height comes from dimen x660 and width from dimen y852.
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x660);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y852);
        getDialog().getWindow().setLayout(width,height);
        super.onResume();
    }
}
