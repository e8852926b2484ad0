/*
 * Base for the reservation detail panel. updateView finds the two action buttons, lets the
 * subclass label them, and shows whatever reservation refresh last stored; refresh may be called
 * before the view exists and is replayed then. Clicks reach the subclass's onLeftClick or
 * onRightClick only while a reservation is shown. Subclasses send changes through submit, which
 * shows a shared loading dialog, calls ReserveDetailModel.updateNetData and runs the caller's
 * callback only on a successful result. onDestroyView cancels the pending request and closes the
 * dialog.
 */
package com.ixdenex.reserve.inner.detail;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;

import rx.Subscription;

/**
 * 预订单详情（右侧面板）：显示选中的预订单，两个操作按钮由子类决定。
 */
public abstract class ReserveDetailFragment extends BaseFragment {

    /**
     * The reservation currently shown; null means the panel is empty and both buttons are
     * disabled.
     */
    protected OrderReserveTable reserveTable;
    protected Button btnLeft;
    protected Button btnRight;
    /**
     * Created on the first submit and reused by later ones.
     */
    private Dialog loadingDialog;
    /**
     * Holds only the latest request; a second submit replaces it, so onDestroyView cancels only
     * the most recent one.
     */
    private Subscription subscription;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_reserve_detail;
    }

    @Override
    protected void updateView() {
        btnLeft = rootView.findViewById(R.id.btn_left);
        btnRight = rootView.findViewById(R.id.btn_right);
        // Clicks are ignored while nothing is shown, so subclasses never receive null.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reserveTable != null) {
                    onLeftClick(reserveTable);
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reserveTable != null) {
                    onRightClick(reserveTable);
                }
            }
        });
        // initButtons runs once rootView exists; the refresh after it replays any reservation
        // stored while rootView was still null.
        initButtons(btnLeft, btnRight);
        refresh(reserveTable);
    }

    /**
     * 显示一张预订单；null 时清空。
     */
    public void refresh(OrderReserveTable reserveTable) {
        this.reserveTable = reserveTable;
        // Before the view is created only the field is stored, and updateView shows it later.
        if (rootView == null) {
            return;
        }
        bind(rootView, reserveTable);
        // Enabling follows the reservation, so refresh(null) after an action both clears the
        // fields and disables the buttons.
        btnLeft.setEnabled(reserveTable != null);
        btnRight.setEnabled(reserveTable != null);
    }

    /**
     * 把预订单的各项填到详情视图里（详情面板和历史详情弹窗共用）。
     */
    static void bind(View root, OrderReserveTable r) {
        setText(root, R.id.tv_reserve_num, r == null ? "" : r.getReserveNum());
        setText(root, R.id.tv_contact, r == null ? "" : r.getContact());
        setText(root, R.id.tv_contact_phone, r == null ? "" : r.getContactPhone());
        // Times are shown to the minute; people and table counts are boxed numbers, converted to
        // text only when present.
        setText(root, R.id.tv_reserve_time, r == null || r.getReserveTime() == null ? ""
                : DateUtils.formatDate(r.getReserveTime(), "yyyy-MM-dd HH:mm"));
        setText(root, R.id.tv_people_number, r == null || r.getReservePeoplenumber() == null ? "" : String.valueOf(r.getReservePeoplenumber()));
        setText(root, R.id.tv_table_number, r == null || r.getReserveTablenumber() == null ? "" : String.valueOf(r.getReserveTablenumber()));
        setText(root, R.id.tv_table_type, r == null ? "" : r.getDescOfTableType());
        setText(root, R.id.tv_tables, r == null ? "" : r.getRefTableNum());
        setText(root, R.id.tv_reserve_type, r == null ? "" : r.getDescOfType());
        setText(root, R.id.tv_status, r == null ? "" : r.getDescOfStatus());
        setText(root, R.id.tv_notes, r == null ? "" : r.getNotes());
    }

    /**
     * Ids missing from the layout are skipped, so layouts lacking some fields still bind; null
     * text becomes "".
     */
    private static void setText(View root, int id, String text) {
        TextView tv = root.findViewById(id);
        if (tv != null) {
            tv.setText(text == null ? "" : text);
        }
    }

    /** 设置两个按钮的文字 */
    protected abstract void initButtons(Button left, Button right);

    protected abstract void onLeftClick(OrderReserveTable reserveTable);

    protected abstract void onRightClick(OrderReserveTable reserveTable);

    /**
     * 把操作提交到云端，成功后执行 onDone。
     */
    protected void submit(final OrderReserveTable table, final int operateType, final Runnable onDone) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(mContext,
                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        }
        loadingDialog.show();
        subscription = ReserveDetailModel.updateNetData(table, operateType)
                .compose(new SwitchSchedulers<HttpResult>())
                .subscribe(new RxSubscriber<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult result) {
                        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                        // A null result, or one not marked successful, shows its message (empty
                        // for null) and skips onDone, so the local reservation keeps its old
                        // state.
                        if (result == null || !result.isSuccess()) {
                            ToastUtil.showShort(result == null ? "" : result.getMsg());
                            return;
                        }
                        onDone.run();
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Request errors also close the dialog and show the message, without
                        // calling onDone.
                        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
                        ToastUtil.showShort(message);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops callbacks that would touch a torn-down view, and the loading dialog
        // is closed for the same reason.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        super.onDestroyView();
    }
}
