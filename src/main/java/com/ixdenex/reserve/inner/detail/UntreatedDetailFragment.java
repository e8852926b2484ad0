/*
 * Detail panel for pending reservations, where left accepts and right refuses, each sent through
 * the base submit. On success the reservation's status is set to the operation code and a
 * "disppearOrderReserve" event removes it from the pending list. Acceptance also posts
 * "addNewReserve" so it appears among valid reservations, and the panel is then cleared.
 */
package com.ixdenex.reserve.inner.detail;

import android.widget.Button;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;

import org.simple.eventbus.EventBus;

/**
 * 待处理预订单的详情：接受或拒绝。处理后从待处理列表移走，接受的进入有效列表。
 */
public class UntreatedDetailFragment extends ReserveDetailFragment {

    @Override
    protected void initButtons(Button left, Button right) {
        left.setText(StringXmlUtil.getInstance().getString(R.string.reserve_detail_accept));
        right.setText(StringXmlUtil.getInstance().getString(R.string.reserve_detail_refuse));
    }

    @Override
    protected void onLeftClick(final OrderReserveTable table) {
        submit(table, ReserveDetailModel.OPERATE_CONFIRM, new Runnable() {
            @Override
            public void run() {
                // The status changes locally only after the server confirms, and before the events
                // are posted, so subscribers receive the new status.
                table.setStatus(ReserveDetailModel.OPERATE_CONFIRM);
                EventBus.getDefault().post(table, "disppearOrderReserve");
                EventBus.getDefault().post(table, "addNewReserve");
                // Clearing disables both buttons, so the same reservation cannot be submitted
                // again from this panel.
                refresh(null);
            }
        });
    }

    @Override
    protected void onRightClick(final OrderReserveTable table) {
        submit(table, ReserveDetailModel.OPERATE_REFUSE, new Runnable() {
            @Override
            public void run() {
                table.setStatus(ReserveDetailModel.OPERATE_REFUSE);
                EventBus.getDefault().post(table, "disppearOrderReserve");
                refresh(null);
            }
        });
    }
}
