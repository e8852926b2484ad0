/*
 * Detail panel for confirmed reservations. Left opens ReservetionFixActivity with the reservation
 * under "obj", right cancels it, and an extra arrive button, shown only here, marks the guest as
 * arrived. Cancel and arrive go through the base submit; on success each sets the status, posts
 * "disppearOrderReserve" so lists drop the reservation, and clears the panel.
 */
package com.ixdenex.reserve.inner.detail;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.reserve.inner.addorder.ReservetionFixActivity;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;

import org.simple.eventbus.EventBus;

/**
 * 有效预订单的详情：修改（打开修改界面）、取消，以及客人到店。取消或到店后从列表移走。
 */
public class ValidDetailFragment extends ReserveDetailFragment {

    @Override
    protected void initButtons(Button left, Button right) {
        left.setText(StringXmlUtil.getInstance().getString(R.string.reserve_detail_modify));
        right.setText(StringXmlUtil.getInstance().getString(R.string.reserve_detail_cancel));
        // initButtons runs inside updateView after rootView exists, so the extra button can be
        // looked up here. The base's enabling does not cover this button, so its listener checks
        // reserveTable itself.
        Button arrive = rootView.findViewById(R.id.btn_arrive);
        arrive.setVisibility(View.VISIBLE);
        arrive.setText(StringXmlUtil.getInstance().getString(R.string.reserve_detail_arrive));
        arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reservation is captured at click time, so the callback updates that object
                // even if the panel shows another one by then.
                final OrderReserveTable table = reserveTable;
                if (table == null) {
                    return;
                }
                submit(table, ReserveDetailModel.OPERATE_COMPLETE, new Runnable() {
                    @Override
                    public void run() {
                        table.setStatus(ReserveDetailModel.OPERATE_COMPLETE);
                        EventBus.getDefault().post(table, "disppearOrderReserve");
                        refresh(null);
                    }
                });
            }
        });
    }

    @Override
    protected void onLeftClick(OrderReserveTable table) {
        // Modify sends nothing to the server from here; the reservation goes to the edit screen as
        // a serializable extra.
        Intent intent = new Intent(getActivity(), ReservetionFixActivity.class);
        intent.putExtra("obj", table);
        startActivity(intent);
    }

    @Override
    protected void onRightClick(final OrderReserveTable table) {
        submit(table, ReserveDetailModel.OPERATE_CANCEL, new Runnable() {
            @Override
            public void run() {
                table.setStatus(ReserveDetailModel.OPERATE_CANCEL);
                EventBus.getDefault().post(table, "disppearOrderReserve");
                refresh(null);
            }
        });
    }
}
