package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.listener.PayCallBackListener;
import com.ixdenex.dish.inner.widget.timeout.PayTimeoutPresenter;
import com.ixdenex.dish.inner.widget.timeout.PayTimeoutView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.HZBankPayUtil;

import calsavel.bean.Order;
import calsavel.bean.OrderPayHZUnitedBank;

public class PayTimeoutDialog extends BaseDialogFragment implements PayTimeoutView, View.OnClickListener {
    private View view;
    private PayTimeoutPresenter payTimeoutPresenter;
    private TextView tvContent, tvTitle, btnCancel, btnConfirm;
    private UpdateStatus updateStatus;
    private UpdateBankStatus updateBankStatus;

    private Order order;
    private OrderPayHZUnitedBank bank;
    private LinearLayout layoutBottom;
    private ImageView ivClose;

    /**
     * The value is kept in the fragment's arguments under "type", which the fragment framework
     * retains when the dialog is recreated. updateView reads it back from there.
     */
    public static PayTimeoutDialog newInstance(int position) {
        PayTimeoutDialog payTimeoutDialog = new PayTimeoutDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        payTimeoutDialog.setArguments(bundle);
        return payTimeoutDialog;
    }

    public void setInterface(UpdateStatus updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setInterface(UpdateBankStatus updateBankStatus) {
        this.updateBankStatus = updateBankStatus;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setBank(OrderPayHZUnitedBank bank) {
        this.bank = bank;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_pay_timeout, container, false);
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        layoutBottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void updateView() {
        // The presenter must exist before the auto-click below, because clickConfirm may call it
        // synchronously.
        payTimeoutPresenter = new PayTimeoutPresenter(getContext(), this);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_pay_remind));

        // A type of 1 starts a query as soon as the view is built. This happens only if the
        // button's initial label matches one of the query labels checked in clickConfirm.
        int type = getArguments().getInt("type");
        if (type == 1) {
            btnConfirm.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.btn_cancel:
                if (bank != null) {
                    // The cancel result is ignored. The dialog closes immediately, without waiting
                    // for the bank callback.
                    HZBankPayUtil.getInstance(getContext()).cancel(new PayCallBackListener.Cancel() {
                        @Override
                        public void cancelBack(boolean boo) {

                        }
                    });
                }
                dismissDialog();
                break;
            case R.id.btn_confirm:
                clickConfirm();
                break;
        }
    }

    private void clickConfirm() {
        // Rapid repeat presses, keyed by this button's id, are dropped, so the queries cannot be
        // started twice at once.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_confirm)) {
            return;
        }
        // The label is compared with localized string resources, so any label text other than
        // these three makes the press do nothing.
        String confirm = btnConfirm.getText().toString().trim();
        if (StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_query_with_hand).equals(confirm) ||
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_retry).equals(confirm)) {
            // INVISIBLE hides the buttons during the query but keeps their space, so the layout
            // does not jump. onLoadOrder makes them visible again.
            layoutBottom.setVisibility(View.INVISIBLE);
            tvContent.setText(com.ixdenex.base.R.string.dish_query_ing_and_wait);
            // Order and bank are checked independently. If both are set, both queries run.
            if (order != null) {
                payTimeoutPresenter.queryOrderPayDetail(order);
            }

            if (bank != null) {

                // If hands returns true, the transaction is queried and its returned pay status is
                // reported. If it returns false, pay status 6 is set on the local bank object and
                // reported. Either way, updateBankStatus must already be set.
                HZBankPayUtil.getInstance(getContext()).hands(new PayCallBackListener.Hand() {
                    @Override
                    public void hand(boolean boo) {
                        if (boo) {
                            HZBankPayUtil.getInstance(getContext()).payQuery(bank, new PayCallBackListener.PayQuery() {
                                @Override
                                public void queryBack(OrderPayHZUnitedBank orderPayHZUnitedBank) {
                                    updateBankStatus.update(orderPayHZUnitedBank, orderPayHZUnitedBank.getPay_status());
                                }
                            });
                        } else {
                            bank.setPay_status(6);
                            updateBankStatus.update(bank, bank.getPay_status());
                        }
                    }
                });
            }
        } else if (StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_i_see).equals(confirm)) {
            // The dialog is dismissed before state 4 is reported.
            dismissDialog();
            if (updateStatus != null) {
                updateStatus.update(order, 4);
            }
        }
    }

    @Override
    public void onLoadOrder(Order order, String message) {
        // A null order means the query failed. The message passed in is shown, the confirm label
        // becomes retry, and cancel is offered. State 3 is reported with the null order.
        if (order == null) {
            tvContent.setText(message);
            btnConfirm.setText(com.ixdenex.base.R.string.text_retry);
            layoutBottom.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            if (updateStatus != null) {
                updateStatus.update(order, 3);
            }
        } else {
            if (order.getPayStatus() == 1) {
                layoutBottom.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                tvContent.setText(com.ixdenex.base.R.string.text_pay_success);
                btnConfirm.setText(com.ixdenex.base.R.string.text_i_see);
                if (updateStatus != null) {
                    updateStatus.update(order, 1);
                }
            } else {
                layoutBottom.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                tvContent.setText(com.ixdenex.base.R.string.current_time_checked_failed);
                btnConfirm.setText(com.ixdenex.base.R.string.text_retry);
                if (updateStatus != null) {
                    updateStatus.update(order, 2);
                }
            }
        }
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
        // Cancelable is turned off right after showing. Back presses and outside touches then do
        // nothing, and only the buttons or the close icon dismiss the dialog.
        setCancelable(false);
    }


    @Override
    public void onResume() {
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        // The window size is reapplied on every resume from two dimension resources. This relies
        // on getDialog being non-null while the fragment is shown as a dialog.
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    public interface UpdateStatus {
        void update(Order order, int state); //state--- 1:成功 2:失败 3:查询出现异常 4:订单状态无需处理
    }

    public interface UpdateBankStatus {
        void update(OrderPayHZUnitedBank bank, int state);
    }
}
