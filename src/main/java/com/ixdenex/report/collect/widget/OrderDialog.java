/*
 * Dialog fragment listing per-source order statistics. newInstance copies the given list into the
 * argument bundle under "data", and onCreateView reads it back into orderData. It then binds an
 * inline adapter showing source name, order count, people and price per row. Keeping the data in
 * the arguments lets it be restored when the fragment is recreated.
 */
package com.ixdenex.report.collect.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.view.TitleDialogLayout;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.tablet.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收银汇总的“明细”：按订单来源列出笔数、人数和金额。
 */
public class OrderDialog extends BaseDialogFragment {

    /**
     * Starts empty, so the list shows no rows when the arguments carry no data.
     */
    private List<TurnoverStatistics.OrderOuterSupportStatisticsBean> orderData = new ArrayList<>();

    public static OrderDialog newInstance(List<TurnoverStatistics.OrderOuterSupportStatisticsBean> orderData) {
        OrderDialog dialog = new OrderDialog();
        Bundle bundle = new Bundle();
        // Stores a new ArrayList copy, so later changes to the caller's list do not reach the
        // dialog; a null list becomes an empty one.
        bundle.putSerializable("data", orderData == null ? new ArrayList<TurnoverStatistics.OrderOuterSupportStatisticsBean>()
                : (Serializable) new ArrayList<>(orderData));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_collect_order, container);
        TitleDialogLayout titleLayout = view.findViewById(R.id.layout_title);
        titleLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        if (getArguments() != null && getArguments().getSerializable("data") != null) {
            // Unchecked cast; when the dialog comes from newInstance, the stored value is always a
            // list of these beans.
            orderData = (List<TurnoverStatistics.OrderOuterSupportStatisticsBean>) getArguments().getSerializable("data");
        }
        ListView listView = view.findViewById(R.id.lv_order);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return orderData.size();
            }

            @Override
            public Object getItem(int position) {
                return orderData.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates only when no recycled row is given; all four texts are set on every
                // call, so recycled rows never show stale values.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_order, parent, false);
                }
                TurnoverStatistics.OrderOuterSupportStatisticsBean bean = orderData.get(position);
                ((TextView) convertView.findViewById(R.id.tv_order_source)).setText(bean.getOuterSupportName());
                ((TextView) convertView.findViewById(R.id.tv_order_count)).setText(String.valueOf(bean.getTotal_count()));
                ((TextView) convertView.findViewById(R.id.tv_order_people)).setText(String.valueOf(bean.getPeopleNum()));
                ((TextView) convertView.findViewById(R.id.tv_order_price)).setText(String.valueOf(bean.getOriginal_price()));
                return convertView;
            }
        });
        return view;
    }
}
