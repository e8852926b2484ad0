/*
 * Holds one print-failure row for a RecyclerView with the same layout the adapter's print-failure
 * holder uses, but without the printer type or detail button. create inflates the layout, the
 * constructor binds the view fields through ButterKnife, and update fills the texts and wires
 * ignore and resend to a MessageItemCallback; binding must happen before update.
 */
package com.ixdenex.message;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintTask;
import calsavel.bean.Order;

public class MessageListItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.printer_name)
    TextView printerName;
    @BindView(R.id.table_num_lable)
    TextView tableNumLable;
    @BindView(R.id.table_num)
    TextView tableNum;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.ignore)
    Button ignore;
    @BindView(R.id.send_printer)
    Button sendPrinter;

    /**
     * Inflates from the parent's context without attaching, as RecyclerView requires of new
     * holders.
     */
    public static MessageListItemViewHolder create(ViewGroup parent, int ViewType) {
        return new MessageListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_printer_error_message, parent, false));
    }

    private MessageListItemViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields from the row view; update reads them, so this must run first.
        ButterKnife.bind(this, itemView);
    }

    public void update(final BoxPrintTask data, final MessageItemCallback callback) {
        if(data.getErrorInfo()!=null){
            printerName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_reason_with_brackets,data.getErrorInfo()));
        }else{
            printerName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_reason_printer_exception));
        }

        // With no order found, the label and number keep whatever they showed before, but the time
        // and listeners are still set.
        Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderById(data.getOrderId());
        if (order != null && order.getTableNum() != null) {
            tableNumLable.setText(com.ixdenex.base.R.string.message_table_num_with_two_point);
            tableNum.setText(String.format(order.getTableNum()));
        } else if (order != null) {
            tableNumLable.setText(com.ixdenex.base.R.string.message_order_num);
            tableNum.setText(String.format(order.getOrderSeq()+""));
        }
        createTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_make_order_time_with_time , MyUtil.formatter_time.format(data.getCreateTime()))) ;
        // Listeners capture this task and are replaced on every update, so a recycled row reports
        // the task it now shows.
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTaskIgnored(data);
            }
        });
        sendPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTaskSendPrinter(data);
            }
        });
    }
}
