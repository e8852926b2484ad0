/*
 * Shows a dialog with a close button and an embedded DeliveryOrderFragment placed in fl_content.
 * When that fragment reports a finished delivery through IDeliveryListener, the dialog passes it
 * on as onReserveOrderComplete to whoever called setIReserveOrderListener. The listener can be set
 * at any time before a delivery completes.
 */
package com.ixdenex.waimai.inner.box.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;
import com.ixdenex.waimai.inner.box.fragment.DeliveryOrderFragment;

/**
 * 预订配送单弹窗：内嵌配送单列表（DeliveryOrderFragment），完成配送后通知外卖页刷新。
 */
public class ReserveOrderDialog extends BaseDialogFragment {

    /** 预订单处理完成 */
    public interface IReserveOrderListener {
        void onReserveOrderComplete();
    }

    /** 配送完成 */
    public interface IDeliveryListener {
        void onCompleteDelivery();
    }

    /**
     * Only stored in this instance. If it is null when a delivery completes, the event is dropped.
     */
    private IReserveOrderListener reserveOrderListener;

    public static ReserveOrderDialog newInstance() {
        return new ReserveOrderDialog();
    }

    public void setIReserveOrderListener(IReserveOrderListener reserveOrderListener) {
        this.reserveOrderListener = reserveOrderListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reserve_order, container);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only the dialog. No completion event is sent.
                dismissDialog();
            }
        });
        DeliveryOrderFragment fragment = DeliveryOrderFragment.newInstance();
        // The wrapper reads the field when the event arrives, not when it is created, so a
        // listener set after onCreateView is still used.
        fragment.setIDeliveryListener(new IDeliveryListener() {
            @Override
            public void onCompleteDelivery() {
                if (reserveOrderListener != null) {
                    reserveOrderListener.onReserveOrderComplete();
                }
            }
        });
        // Runs on every onCreateView, so a recreated view gets a new fragment that replaces any
        // earlier one in fl_content.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        return view;
    }
}
