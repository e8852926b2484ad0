/*
 * Lists service call messages from tables. Each row shows the table number, the message and its
 * creation time, plus a service button when the message state is not 1. Pressing the button hides
 * it, notifies the table through the MQTT helper, and then saves the stored record and the bound
 * object with state 1. The row layout comes from getContentView and the views are looked up by id
 * on each bind.
 */
package com.ixdenex.online.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CallMessageBiz;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.CallMessage;

import java.util.List;

public class ServiceAdapter extends BaseHolderAdapter<CallMessage> {

    public ServiceAdapter(Context context, List<CallMessage> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tvTableNum = (TextView) get(view, R.id.tv_table_num);
        TextView tvMessage = (TextView) get(view, R.id.tv_message);
        TextView tvDate = (TextView) get(view, R.id.tv_date);
        TextView tvLine = (TextView) get(view, R.id.tv_line);
        Button btn_service = (Button) get(view, R.id.btn_service);
        CallMessage data = this.getItem(position);

        // The divider line is hidden only on the last row, so none appears below the list.
        if (position == dataList.size() - 1) {
            tvLine.setVisibility(View.GONE);
        } else {
            tvLine.setVisibility(View.VISIBLE);
        }
        // State 1 means handled: the text is muted and the button is removed. Any other state
        // keeps the button.
        if (data.getState() == 1) {
            tvMessage.setTextColor(context.getResources().getColor(R.color.color_5f5245));
            btn_service.setVisibility(View.GONE);
        } else {
            tvMessage.setTextColor(context.getResources().getColor(R.color.color_332410));
            btn_service.setVisibility(View.VISIBLE);
        }
        tvDate.setText(DateUtils.formatDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tvTableNum.setText(data.getTable_number());
        tvMessage.setText(data.getMessage());
        btn_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden before the notify call. If the notify or the save throws,
                // the exception is only printed and the data state stays unchanged, so the button
                // returns on the next bind.
                btn_service.setVisibility(View.GONE);
                try {
                    MqttHelper.noticeGuestReceived(data.getTable_number());
                    // The record is reloaded by id and saved with state 1; the bound data object
                    // is then marked handled as well.
                    CallMessage callMessage = IManager.ManagerFactory.getService(CallMessageBiz.class).findFirstCallMessageById(data.getId());
                    if (callMessage != null) {
                        callMessage.setState(1);
                        IManager.ManagerFactory.getService(CallMessageBiz.class).saveCallMessage(callMessage);
                        data.setState(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getContentView(int position) {
        // Every position uses the same layout.
        return R.layout.item_service;
    }
}
