/*
 * Connects the holder's annotated fields to the views of its row and clears them again. The
 * constructor fills each field by looking up its id in source as the given type, with a string
 * naming the field for the error raised when that view is missing; unbind sets each field to null
 * and may succeed only once per binding.
 */
package com.ixdenex.message;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class MessageListItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private MessageListItemViewHolder target;

    @UiThread
    public MessageListItemViewHolder_ViewBinding(MessageListItemViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to be present in source and of the stated view class.
        target.printerName = Utils.findRequiredViewAsType(source, R.id.printer_name, "field 'printerName'", TextView.class);
        target.tableNumLable = Utils.findRequiredViewAsType(source, R.id.table_num_lable, "field 'tableNumLable'", TextView.class);
        target.tableNum = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'tableNum'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
        target.ignore = Utils.findRequiredViewAsType(source, R.id.ignore, "field 'ignore'", Button.class);
        target.sendPrinter = Utils.findRequiredViewAsType(source, R.id.send_printer, "field 'sendPrinter'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListItemViewHolder target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.printerName = null;
        target.tableNumLable = null;
        target.tableNum = null;
        target.createTime = null;
        target.ignore = null;
        target.sendPrinter = null;
    }
}
