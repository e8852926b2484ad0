/*
 * Lists the member vouchers attached to an order and asks whether to take them back. The order
 * travels in the fragment arguments and is read back when the view is built. It then feeds a
 * RecoverVoucherAdapter. Every button dismisses the dialog; only the confirm button also fires the
 * callback.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.adapter.RecoverVoucherAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.MemberVoucherEty;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * 返还券：列出订单上已使用的会员券，确认后由调用方把券从订单上退回
 */
public class RecoverVoucherDialog extends BaseDialogFragment implements View.OnClickListener {

    private Order order;
    private IConfirm iConfirm;

    public static RecoverVoucherDialog newInstance(Order order) {
        RecoverVoucherDialog dialog = new RecoverVoucherDialog();
        Bundle bundle = new Bundle();
        // Stored as Serializable in the arguments so the order is available again whenever the
        // view is rebuilt.
        bundle.putSerializable("order", order);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setIConfirm(IConfirm iConfirm) {
        this.iConfirm = iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_recover_voucher, container, false);
        order = (Order) getArguments().getSerializable("order");
        RecyclerView rvVoucher = (RecyclerView) view.findViewById(R.id.rv_voucher);
        // A missing order or voucher list shows an empty list rather than failing.
        List<MemberVoucherEty> vouchers = order == null || order.getMemberVoucherList() == null
                ? new ArrayList<MemberVoucherEty>() : order.getMemberVoucherList();
        rvVoucher.setAdapter(new RecoverVoucherAdapter(getContext(), vouchers, rvVoucher));
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first for all three buttons, so close and cancel need no branch of their
        // own.
        dismissDialog();
        if (v.getId() == R.id.btn_confirm && iConfirm != null) {
            iConfirm.onConfirm();
        }
    }

    public interface IConfirm {
        void onConfirm();
    }
}
