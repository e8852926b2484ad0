/*
 * Shows the list of receipt templates, one card per ReceiptTemplateEty with its name, a nested
 * preview of its fields and an edit button. onInitView builds a filtered field list for the
 * template and gives it to a new TicketRowsAdapter inside the card's MyListView. The edit button
 * opens TicketStyleDetailsActivity with the whole template passed in a Bundle.
 */
package com.ixdenex.setting.function.receipt.ticket.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.view.MyListView;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.setting.function.receipt.ticket.TicketStyleDetailsActivity;
import com.ixdenex.tablet.R;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

public class TicketStyleAdapter extends BaseHolderAdapter<ReceiptTemplateEty>  {

    public TicketStyleAdapter(Context context, List<ReceiptTemplateEty> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View convertView, int position) {
        MyListView lv_ticket_detail = get(convertView,R.id.lv_ticket_details);
        Button btn_edit = get(convertView,R.id.btn_edit);
        TextView tv_ticket_name = get(convertView,R.id.tv_ticket_name);
        ReceiptTemplateEty item = getItem(position);
        List<ReceiptField> mList = new ArrayList<>();
        for (ReceiptField ticketField : item.getReceiptFields()) {
            // Keeps only enabled fields and drops the print-count field and the three flag-style
            // settings, so the preview lists only rows that TicketRowsAdapter would actually draw.
            if (ticketField.getIs_default() == 1 && !ReceiptFieldNameEnum.PRINT_COUNT.getName().equals(ticketField.getName()) &&
                    !ReceiptFieldNameEnum.IS_PRINT_MERGE_TABLE.getName().equals(ticketField.getName()) &&
                    !ReceiptFieldNameEnum.IS_SORT_BY_CATEGORY.getName().equals(ticketField.getName()) &&
                    !ReceiptFieldNameEnum.IS_SHOW_CATEGORY_NAME.getName().equals(ticketField.getName())){
                mList.add(ticketField);
            }
        }
        tv_ticket_name.setText(item.getReceipt_name());
        // A fresh rows adapter is created on every bind and gets no click listener, so taps on
        // preview rows do nothing here.
        lv_ticket_detail.setAdapter(new TicketRowsAdapter(context,mList));
        btn_edit.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            // The template is passed under the "data" key, so ReceiptTemplateEty must be
            // Serializable and the details screen must read that key.
            bundle.putSerializable("data", item);
            // The context must be an Activity, since it is cast here; any other Context would
            // throw ClassCastException on click.
            TicketStyleDetailsActivity.startAct((Activity) context, bundle);
        });
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_ticket_style;
    }
}
