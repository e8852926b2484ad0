/*
 * Collects the details for refunding one member recharge record and passes them to
 * MemberRecordPresenter. setChargeRecord and setPresenter must be called first: initView reads the
 * record as soon as the view is inflated, and the confirm button calls the presenter. The gift
 * amount, which is the recharge amount minus the amount actually paid, decides the mode. With a
 * gift, the refund amount is shown as fixed text and the full recharge amount is sent. Without
 * one, an editable field is prefilled with what remains after earlier refunds. A reason can be
 * typed or picked from a drop-down built from a string array.
 */
package com.ixdenex.member.inner.widget;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.member.bean.RechargeRecordBean;
import com.ixdenex.member.inner.fragment.record.MemberRecordPresenter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.Arrays;
import java.util.List;

/**
 * 类描述：充值退款框
 */
public class RechargeRefundDialog extends BaseDialogFragment implements View.OnClickListener {
    private ImageView iv_close;
    private TextView tvTitle;
    private EditText et_reason;
    private EditText et_pwd;
    private Button btn_cancle;
    private Button btn_confirm;
    private ImageView iv_select;
    private View view;
    /**
     * The record being refunded; its recharge, paid and already-refunded amounts drive both the
     * display and the amount sent on confirm.
     */
    private RechargeRecordBean chargeRecord;
    private CommonDropDown dropDown;
    private String reason;
    private MemberRecordPresenter presenter;
    /**
     * Computed once in initView and reused by onClick, so both choose the same mode.
     */
    private double giftAmount;
    private TextView tv_back_amount;
    /* 退款实际金额 */
    private EditText et_back_amount;

    public RechargeRefundDialog() {

    }

    public static RechargeRefundDialog newInstance() {
        RechargeRefundDialog fragment = new RechargeRefundDialog();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_recharge_refund, container);
        initView();
        return view;
    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tv_back_amount = (TextView) view.findViewById(R.id.tv_back_amount);
        et_back_amount = (EditText) view.findViewById(R.id.et_back_amount);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_back_money));

        /* 赠送金额为充值金额减去实付金额 */
        giftAmount = chargeRecord.getPrypay() - chargeRecord.getRealMoney();
        if (giftAmount > 0) {//如果是有赠送金额，显示不能更改退款金额字样
            tv_back_amount.setVisibility(View.VISIBLE);
            et_back_amount.setVisibility(View.INVISIBLE);
            String textAcutalPay = chargeRecord.getRealMoney() + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_yuan);
            // The tip text and gift amount are wrapped in a font tag and rendered through
            // Html.fromHtml, so they show in a separate color from the paid amount.
            String textRefundTips = "<font color='#8a7350'>" + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_refund_Tips) + DoubleUtil.maybe(giftAmount) + "</font>";
            String text = textAcutalPay + (giftAmount == 0 ? " " : ("    " + textRefundTips));
            tv_back_amount.setText(Html.fromHtml(text));
        } else {
            tv_back_amount.setVisibility(View.INVISIBLE);
            et_back_amount.setVisibility(View.VISIBLE);
            /* 实际退款金额为充值金额减去已有退款金额 */
            String backAmount = DoubleUtil.maybe(chargeRecord.getPrypay() - chargeRecord.getRefundRealPrice()) + "";
            et_back_amount.setText(backAmount);
        }

        et_reason = (EditText) view.findViewById(R.id.et_reason);
        et_pwd = (EditText) view.findViewById(R.id.et_pwd);
        btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        iv_select = (ImageView) view.findViewById(R.id.iv_select);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);

        btn_confirm.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        iv_close = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        iv_close.setOnClickListener(this);
        iv_select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            String reasonStr = et_reason.getText().toString().trim();
            String pwdStr = et_pwd.getText().toString().trim();
            String backAmount;
            if (giftAmount > 0) {
                // With a gift, the amount sent is the whole recharge amount, not the paid amount
                // shown on screen. In the 120/100 case it is 120; concatenation gives text such as
                // "120.0", which is parsed below.
                backAmount = chargeRecord.getPrypay() + "";
            } else {
                backAmount = et_back_amount.getText().toString().trim();
            }
            if (TextUtils.isEmpty(backAmount)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_return_money_cannot_empty));
                return;
            }
            double backAmountD;
            // Non-numeric input shows the same message as empty input instead of throwing.
            try {
                backAmountD = DoubleUtil.maybe(Double.valueOf(backAmount));
            } catch (NumberFormatException e) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_return_money_cannot_empty));
                return;
            }
            if (backAmountD == 0) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_return_money_cannot_zero));
                return;
            }
            // The reason is whatever text the field holds, whether typed or picked from the
            // drop-down. The password is passed as typed, trimmed.
            presenter.memberReChargeRefund(reasonStr, pwdStr, chargeRecord, backAmountD);
        } else if (id == com.ixdenex.base.R.id.iv_close || id == R.id.btn_cancle) {
            dismiss();
        } else if (id == R.id.iv_select) {
            Resources res = BaseApp.getInstance().getResources();
            String[] result = res.getStringArray(R.array.checkout_member_refund_reason);
            List<String> list = Arrays.asList(result);
            showPopu(list);
        }
    }

    @Override
    public void onResume() {
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    public void setChargeRecord(RechargeRecordBean chargeRecord) {
        this.chargeRecord = chargeRecord;
    }

    public void setPresenter(MemberRecordPresenter presenter) {
        this.presenter = presenter;
    }


    private void showPopu(final List<String> list) {
        // The drop-down is created on first use and then reused. Its callback keeps the list from
        // that first call, which is the same resource array each time, and copies the picked entry
        // into both reason and the reason field.
        if (null == dropDown) {
            dropDown = new CommonDropDown(getActivity(), new NotifyT<Integer>() {
                @Override
                public void notify(Integer index) {
                    reason = list.get(index);
                    et_reason.setText(list.get(index));
                }
            });
        }

        dropDown.showBelow(et_reason, list);
    }
}
