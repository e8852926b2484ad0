/*
 * Shows an order's refund amount in a dialog and collects a refund reason and a password, which it
 * passes to RefundPresenter.refundOrderNew. The order comes in through the arguments bundle filled
 * by newInstance. onCreateView then runs initView, initEvent and updateView in that order. The
 * reason picker builds a map from displayed label to reason code and shows the labels in a
 * CommonDropDown; the chosen label is copied into the reason field. On submit, getRefundEnum turns
 * that text back into a code. The IRefundView callbacks close the dialog, notify IOrderRefund and
 * optionally run the voucher helper.
 */
package com.ixdenex.order.inner.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.koubei.ui.detail.KoubeiChangePassActivity;
import com.ixdenex.member.inner.widget.CancelVerifyVoucherHelper;
import com.ixdenex.order.inner.presenter.RefundPresenter;
import com.ixdenex.order.inner.view.IRefundView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the presenter's view and the click handler for every clickable child.
 */
public class OrderRefundDialog extends BaseDialogFragment implements IRefundView, View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivClose;
    private TextView tvMoney;
    private RelativeLayout layoutReason;
    private ImageView ivReason;
    private EditText etReason;
    private EditText etPassword;
    private TextView tvTakePwd;
    private Button btnCancel;
    private Button btnAdmin;
    private View view;
    /**
     * Read from the arguments in updateView; stays null until onCreateView has run.
     */
    private Order order;
    private RefundPresenter refundPresenter;
    private IOrderRefund orderRefund;
    private CommonDropDown dropDown;
    /**
     * Insertion-ordered map from the label shown to the user to the code sent with the refund, so
     * the dropdown keeps the order in which reasons are put.
     */
    private Map<String, String> refundReason;//退款原因
    /**
     * Dropdown labels; the index the dropdown reports is a position in this list.
     */
    private List<String> refundReasonList;
    private CancelVerifyVoucherHelper mCancelVerifyVoucherHelper;

    /**
     * Stores the order under the key "order", the same key updateView reads it back with.
     */
    public static OrderRefundDialog newInstance(Order order) {
        OrderRefundDialog dialog = new OrderRefundDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Listener told, through onClickAdmin, that a refund result arrived.
     */
    public void setIOrderRefund(IOrderRefund iOrderRefund) {
        orderRefund = iOrderRefund;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must come first because initEvent and updateView use the fields it fills.
        view = inflater.inflate(R.layout.dialog_order_refund, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    @Override
    public void onResume() {
        // Sets the window size on every resume, using dimension resources, before the superclass
        // resume runs.
        int sm_height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x660);
        int sm_width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        getDialog().getWindow().setLayout(sm_width, sm_height);
        super.onResume();
    }

    private void initView() {
        // View ids come from several R classes, so each lookup must use the package that defines
        // that id.
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvMoney = (TextView) view.findViewById(R.id.tv_money);

        layoutReason = (RelativeLayout) view.findViewById(R.id.ll_reason);
        ivReason = (ImageView) view.findViewById(R.id.iv_reason);
        etReason = (EditText) view.findViewById(R.id.et_reason);

        etPassword = (EditText) view.findViewById(com.ixdenex.yhz.dinner.R.id.et_password);
        tvTakePwd = (TextView) view.findViewById(R.id.tv_take_password);

        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnAdmin = (Button) view.findViewById(R.id.btn_admit);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        ivReason.setOnClickListener(this);
        tvTakePwd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAdmin.setOnClickListener(this);
    }

    private void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_refund_info));
        // A missing order shows an error toast and closes the dialog, and the presenter is never
        // created.
        order = (Order) getArguments().getSerializable("order");
        if (order == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_exception_single_text));
            dismissDialog();
            return;
        }
        refundPresenter = new RefundPresenter(getContext(), this);
        // Pay models 20 and 9 show getTotalPrices; every other pay model shows getTotalPay.
        if (20 == order.getPayModel() || 9 == order.getPayModel()) {
            tvMoney.setText(String.valueOf(order.getTotalPrices()));
        } else {
            tvMoney.setText(String.valueOf(order.getTotalPay()));
        }
    }

    @Override
    public void onLoadRefundResult(boolean success) {
        // Closes and notifies the listener for both outcomes, because the success flag is not
        // read.
        dismissDialog();
        if (orderRefund != null) {
            orderRefund.onClickAdmin();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.tv_take_password:
                startActivity(new Intent(getContext(), KoubeiChangePassActivity.class));
                break;
            case R.id.iv_reason:
                // The order's outer support id decides whether the extra first reason is offered.
                showReasonPupup(order.getOuterSupportId());
                break;
            case R.id.btn_admit:
                // While BaseApp's isVice flag is set, submitting only shows a toast and no refund
                // request is made.
                if (BaseApp.getInstance().isVice) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_un_master_cannot_ban_refund));
                } else {
                    verify();
                }
                break;
        }
    }

    private void verify() {
        // Both inputs are trimmed, so text made only of spaces counts as empty and blocks the
        // request.
        String reason = etReason.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_input_refund_reason));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.print_password));
            return;
        }
        // The reason code is looked up from the exact reason text; typed text that matches no
        // label is sent as "OTHER_REASON".
        refundPresenter.refundOrderNew(order, password, reason, getRefundEnum(reason));
    }

    @Override
    public void refundSuccess() {
        // Runs only when a helper was supplied through setCancelVerifyVoucherHelper.
        if (mCancelVerifyVoucherHelper != null) {
            mCancelVerifyVoucherHelper.cancelVerifyVoucherList();
        }
    }

    @Override
    public void refundFailed() {
    }

    public interface IOrderRefund {
        void onClickAdmin();
    }

    public void setCancelVerifyVoucherHelper(CancelVerifyVoucherHelper cancelVerifyVoucherHelper) {
        mCancelVerifyVoucherHelper = cancelVerifyVoucherHelper;
    }

    /**
     * Each tap rebuilds the reason map and creates a new dropdown anchored below the reason row.
     */
    private void showReasonPupup(long orderSid) {
        initReason(orderSid);
        dropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
            @Override
            public void notify(Integer d) {
                // d is an index into refundReasonList; blank labels leave the current reason text
                // unchanged.
                String reason = refundReasonList.get(d);
                if (!TextUtils.isEmpty(reason)) {
                    etReason.setText(reason);
                }
            }
        });
        dropDown.showBelow(layoutReason, refundReasonList);
    }

    private void initReason(long orderSid) {
        // The map is reused between taps and cleared, so codes always match the latest order id.
        if (refundReason == null) {
            refundReason = new LinkedHashMap<>();
        }
        refundReason.clear();
        // For an id of exactly 101, one extra reason is inserted ahead of the common ones.
        if (101L == orderSid) {
            refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_not_accept_time_out), "RECEIVE_TIMEOUT");
        }
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_store_too_busy), "BUSY");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_repeat_single_text), "DUPLICATE_ORDER");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_store_closed), "SHOP_CLOSE");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_meal_sold_all), "SELL_OUT");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.reduction_reason4), "OTHER_REASON");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_table_num_not_exist), "TABLE_NOT_EXIST");// 餐位号不可用
        // The label list is filled only on the first call, so later taps reuse the labels from
        // that first map.
        if (refundReasonList == null) {
            refundReasonList = new ArrayList<>();
            for (String key : refundReason.keySet()) {
                refundReasonList.add(key);
            }
        }
    }

    /**
     * Example: the label for order_store_too_busy returns "BUSY", and free text such as "wrong
     * dish" returns "OTHER_REASON". "OTHER_REASON" is also returned before the picker has ever
     * been opened, while the map is still null.
     */
    public String getRefundEnum(String reason) {
        if (refundReason != null && refundReason.containsKey(reason)) {
            return refundReason.get(reason);
        }
        return "OTHER_REASON";
    }
}
