/*
 * Fills a RecordHolder's public text fields by looking up each id in the row view, and clears them
 * again on unbind. The fields must be bound before the adapter writes to them. unbind works only
 * once per binding.
 */
package com.ixdenex.report.koubei.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class RecordHolder_ViewBinding implements Unbinder {
    private RecordHolder target;

    @UiThread
    public RecordHolder_ViewBinding(RecordHolder target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view is not a TextView. The quoted text
        // names the field in that error.
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tvTransactionTime'", TextView.class);
        target.tvReceiptsMoney = Utils.findRequiredViewAsType(source, R.id.tv_receipts_money, "field 'tvReceiptsMoney'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above holds even while the fields
        // are being reset.
        this.target = null;

        target.tvGoodsName = null;
        target.tvTransactionTime = null;
        target.tvReceiptsMoney = null;
        target.tvStatus = null;
        target.tvOperation = null;
    }
}
