/*
 * Looks up the recharge fragment's views in the inflated layout, stores them in the fragment's
 * fields and wires their events back to it. The four amount and pay-code inputs send raw touches
 * to onViewOnTouch. The payment options, confirm button, back title, cancel button and background
 * send debounced clicks to onViewClicked, which must tell them apart by view id. Each view that
 * gets a listener is also kept here so unbind can detach that listener, and unbind may run only
 * once after the constructor.
 */
package com.ixdenex.member.inner.fragment.recharge;

import android.annotation.SuppressLint;
import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.DrawableSizeTextView;
import com.ixdenex.tablet.R;

public class MemberRechargeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind clears it; a null value marks the bindings as already released.
     */
    private MemberRechargeFragment target;

    /**
     * Every view kept below carries a listener set in the constructor. The cancel button and
     * background have no fragment field, so these are the only references unbind can use to detach
     * their listeners.
     */
    private View touchRecharge;
    private View touchGive;
    private View touchCardCost;
    private View clickElectronicPay;
    private View clickCashPay;
    private View clickBankPay;
    private View clickOtherPay;
    private View touchPayCode;
    private View clickAdmit;
    private View clickBackAndName;
    private View clickCancel;
    private View clickBg;

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public MemberRechargeFragment_ViewBinding(final MemberRechargeFragment target, View source) {
        this.target = target;

        // Reused for each view that is both a field and an event source, so one lookup serves the
        // cast into the field and the reference kept for unbind.
        View view;
        // 充值金额
        view = Utils.findRequiredView(source, R.id.et_recharge, "field 'etRecharge' and method 'onViewOnTouch'");
        // castView checks that the found view really is an EditText before assigning it, so a
        // layout with another widget under this id fails here rather than at first use.
        target.etRecharge = Utils.castView(view, R.id.et_recharge, "field 'etRecharge'", EditText.class);
        touchRecharge = view;
        //noinspection AndroidLintClickableViewAccessibility
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onViewOnTouch(view, motionEvent);
            }
        });

        // 赠送金额
        view = Utils.findRequiredView(source, R.id.et_give, "field 'etGive' and method 'onViewOnTouch'");
        target.etGive = Utils.castView(view, R.id.et_give, "field 'etGive'", EditText.class);
        touchGive = view;
        //noinspection AndroidLintClickableViewAccessibility
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onViewOnTouch(view, motionEvent);
            }
        });

        // 储值卡工本费
        view = Utils.findRequiredView(source, R.id.et_card_cost, "field 'etCardCost' and method 'onViewOnTouch'");
        target.etCardCost = Utils.castView(view, R.id.et_card_cost, "field 'etCardCost'", EditText.class);
        touchCardCost = view;
        //noinspection AndroidLintClickableViewAccessibility
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onViewOnTouch(view, motionEvent);
            }
        });

        // 营销活动选项
        target.layoutRechargeSale = Utils.findRequiredViewAsType(source, R.id.layout_recharge_sale, "field 'layoutRechargeSale'", LinearLayout.class);
        // 充值等级选项
        target.layoutRechargeLevel = Utils.findRequiredViewAsType(source, R.id.layout_recharge_level, "field 'layoutRechargeLevel'", LinearLayout.class);
        // 营销活动列表
        target.rvRechargeSale = Utils.findRequiredViewAsType(source, R.id.rv_recharge_sale, "field 'rvRechargeSale'", RecyclerView.class);
        // 充值等级列表
        target.rvRechargeLevel = Utils.findRequiredViewAsType(source, R.id.rv_recharge_level, "field 'rvRechargeLevel'", RecyclerView.class);


        // 电子支付
        view = Utils.findRequiredView(source, R.id.layout_electronics_pay, "field 'layoutElectronicPay' and method 'onViewClicked'");
        target.layoutElectronicPay = Utils.castView(view, R.id.layout_electronics_pay, "field 'layoutElectronicPay'", FrameLayout.class);
        clickElectronicPay = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the current one, so a rapid double tap on a payment option reaches onViewClicked once.
        clickElectronicPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The label inside the electronic-pay option is bound as a field only, with no listener,
        // so unbind only has to null it.
        target.tvElectronicPay = Utils.findRequiredViewAsType(source, R.id.tv_electronics_pay, "field 'tvElectronicPay'", DrawableSizeTextView.class);
        // 现金支付
        view = Utils.findRequiredView(source, R.id.layout_cash_pay, "field 'layoutCashPay' and method 'onViewClicked'");
        target.layoutCashPay = Utils.castView(view, R.id.layout_cash_pay, "field 'layoutCashPay'", FrameLayout.class);
        clickCashPay = view;
        clickCashPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cash_pay, "field 'tvCashPay'", DrawableSizeTextView.class);
        // 银行卡支付
        view = Utils.findRequiredView(source, R.id.layout_bank_pay, "field 'layoutBankPay' and method 'onViewClicked'");
        target.layoutBankPay = Utils.castView(view, R.id.layout_bank_pay, "field 'layoutBankPay'", FrameLayout.class);
        clickBankPay = view;
        clickBankPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvBankPay = Utils.findRequiredViewAsType(source, R.id.tv_bank_pay, "field 'tvBankPay'", DrawableSizeTextView.class);
        // 其他支付方式
        view = Utils.findRequiredView(source, R.id.layout_other_pay, "field 'layoutOtherPay' and method 'onViewClicked'");
        target.layoutOtherPay = Utils.castView(view, R.id.layout_other_pay, "field 'layoutOtherPay'", FrameLayout.class);
        clickOtherPay = view;
        clickOtherPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvOtherPay = Utils.findRequiredViewAsType(source, R.id.tv_other_pay, "field 'tvOtherPay'", DrawableSizeTextView.class);
        // 电子支付码
        view = Utils.findRequiredView(source, R.id.et_pay_code, "field 'etPayCode' and method 'onViewOnTouch'");
        target.etPayCode = Utils.castView(view, R.id.et_pay_code, "field 'etPayCode'", EditText.class);
        touchPayCode = view;
        //noinspection AndroidLintClickableViewAccessibility
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.onViewOnTouch(view, motionEvent);
            }
        });

        // 确认
        view = Utils.findRequiredView(source, R.id.btn_admit, "field 'btnAdmit' and method 'onViewClicked'");
        target.btnAdmit = Utils.castView(view, R.id.btn_admit, "field 'btnAdmit'", Button.class);
        clickAdmit = view;
        // The confirm button shares onViewClicked with the payment options, so that method has to
        // branch on the clicked view's id.
        clickAdmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        // 充值捐赠
        target.tvDonation = Utils.findRequiredViewAsType(source, R.id.tv_donation, "field 'tvDonation'", TextView .class);
        target.layoutDonationAmount = Utils.findRequiredViewAsType(source, R.id.layout_donation_amount, "field 'layoutDonationAmount'", LinearLayout.class);
        // 数字键盘
        target.tvNumKeyboard = Utils.findRequiredViewAsType(source, R.id.kv_num_keyboard, "field 'tvNumKeyboard'", KeyboardView.class);

        // 返回及名称
        view = Utils.findRequiredView(source, R.id.tv_back_and_name, "field 'tvBackAndName' and method 'onViewClicked'");
        target.tvBackAndName = Utils.castView(view, R.id.tv_back_and_name, "field 'tvBackAndName'", TextView.class);
        clickBackAndName = view;
        clickBackAndName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Bound only for its click and never stored on the fragment, so the description passed to
        // findRequiredView names just the method.
        clickCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        clickCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The background layout also routes taps to onViewClicked; with no fragment field, clickBg
        // is its only reference.
        clickBg = Utils.findRequiredView(source, R.id.layout_bg, "method 'onViewClicked'");
        clickBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nulls every view field on the fragment, then detaches each listener this binding attached.
     * The anonymous listeners capture the fragment, so detaching them stops the views from keeping
     * it reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        MemberRechargeFragment target = this.target;
        // A second call throws instead of silently doing nothing, because target was set to null
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields this constructor set are cleared; the fragment must not use them after
        // unbind.
        target.etRecharge = null;
        target.etGive = null;
        target.etCardCost = null;
        target.layoutRechargeSale = null;
        target.layoutRechargeLevel = null;
        target.rvRechargeSale = null;
        target.rvRechargeLevel = null;
        target.layoutElectronicPay = null;
        target.tvElectronicPay = null;
        target.layoutCashPay = null;
        target.tvCashPay = null;
        target.layoutBankPay = null;
        target.tvBankPay = null;
        target.layoutOtherPay = null;
        target.tvOtherPay = null;
        target.etPayCode = null;
        target.btnAdmit = null;
        target.tvDonation = null;
        target.layoutDonationAmount = null;
        target.tvNumKeyboard = null;
        target.tvBackAndName = null;


        // Touch listeners are removed with setOnTouchListener and click listeners with
        // setOnClickListener, matching how each was attached; views bound without a listener need
        // no step here.
        touchRecharge.setOnTouchListener(null);
        touchRecharge = null;
        touchGive.setOnTouchListener(null);
        touchGive = null;
        touchCardCost.setOnTouchListener(null);
        touchCardCost = null;
        clickElectronicPay.setOnClickListener(null);
        clickElectronicPay = null;
        clickCashPay.setOnClickListener(null);
        clickCashPay = null;
        clickBankPay.setOnClickListener(null);
        clickBankPay = null;
        clickOtherPay.setOnClickListener(null);
        clickOtherPay = null;
        touchPayCode.setOnTouchListener(null);
        touchPayCode = null;
        clickAdmit.setOnClickListener(null);
        clickAdmit = null;
        clickBackAndName.setOnClickListener(null);
        clickBackAndName = null;
        clickCancel.setOnClickListener(null);
        clickCancel = null;
        clickBg.setOnClickListener(null);
        clickBg = null;
    }
}
