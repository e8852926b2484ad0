/*
 * Shows one reservation read-only in a dialog. The OrderReserveTable stored under the "obj"
 * argument is passed to ReserveDetailFragment.bind, the same filler the detail panel uses, and the
 * close icon dismisses the dialog.
 */
package com.ixdenex.reserve.inner.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;

/**
 * 历史预订单详情（只读），预订单由参数 "obj" 传入。
 */
public class HistoryDetailDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reserve_history_detail, container, false);
        // Missing arguments or a missing "obj" entry give null, which bind turns into all-empty
        // fields.
        OrderReserveTable table = getArguments() == null ? null : (OrderReserveTable) getArguments().getSerializable("obj");
        ReserveDetailFragment.bind(view, table);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        return view;
    }
}
