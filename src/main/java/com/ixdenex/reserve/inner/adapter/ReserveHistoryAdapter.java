/*
 * Shows reservation history rows and passes a tap on a row's operation button back to a listener
 * given at construction. Rows alternate background colour by position, and the reserve time is
 * shown as date plus hours and minutes. Taps that come too fast are turned into a toast instead of
 * reaching the listener.
 */
package com.ixdenex.reserve.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;

import java.util.List;

public class ReserveHistoryAdapter extends BaseHolderAdapter<OrderReserveTable> {
    /**
     * Given once in the constructor and never checked for null. A null listener would fail only
     * when a button is tapped.
     */
    private OnAdapterButtonClickListener clickListener;

    public ReserveHistoryAdapter(Context context, List<OrderReserveTable> dataList,
                                 OnAdapterButtonClickListener clickListener) {
        super(context, dataList);
        this.clickListener = clickListener;
    }

    /**
     * Replaces the whole backing list rather than copying it, then redraws. Later changes to the
     * caller's list therefore go straight into this adapter.
     */
    public void setData(List<OrderReserveTable> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onInitView(View v, int position) {
        LinearLayout llItem = get(v, R.id.ll_item);
        TextView tvReserveNum = get(v, R.id.tv_reserve_num);
        TextView tvContactPerson = get(v, R.id.tv_contact_person);
        TextView tvFrom = get(v, R.id.tv_from);
        TextView tvPhone = get(v, R.id.tv_phone);
        TextView tvTableType = get(v, R.id.tv_table_type);
        TextView tvEatTime = get(v, R.id.tv_eat_time);
        TextView tvOrderType = get(v, R.id.tv_order_type);
        TextView tvOperation = get(v, R.id.tv_operation);

        // The item is final so the click listener below can capture it. Each button then reports
        // the row it was bound to.
        final OrderReserveTable reserveTable = getItem(position);

        // Even positions (0, 2, 4…) get the tinted colour and odd ones the transparent colour.
        // This gives striped rows.
        if (position % 2 == 0) {
            llItem.setBackgroundColor(context.getResources().getColor(com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            llItem.setBackgroundColor(context.getResources().getColor(com.ixdenex.base.R.color.color_00000000));
        }
        tvReserveNum.setText(reserveTable.getReserveNum());
        tvContactPerson.setText(reserveTable.getContact());
        tvFrom.setText(reserveTable.getDescOfType());
        tvPhone.setText(reserveTable.getContactPhone());
        tvTableType.setText(reserveTable.getDescOfTableType());
        tvEatTime.setText(DateUtils.formatDate(reserveTable.getReserveTime(), "yyyy-MM-dd HH:mm"));
        tvOrderType.setText(reserveTable.getDescOfStatus());
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-click check is keyed on the shared tv_operation id with a 1000 ms
                // window, not on the row. A tap on a second row right after the first is also
                // refused.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_operation, 1000L)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often));
                } else {
                    clickListener.onButtonClick(reserveTable);
                }
            }
        });
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_reserve_history;
    }

    public interface OnAdapterButtonClickListener {
        void onButtonClick(OrderReserveTable reserveTable);
    }
}
