/*
 * Shows a dialog that either looks up and redeems a third-party member coupon or revokes one
 * already used on a bill, and picks the mode in onCreateView by whether a pay detail was set. In
 * redeem mode the typed code goes through verify to the VerifyThirdMemberHelper presenter, which
 * calls back getThirdCouponDetailInfoResult to show the coupon. A second confirm press then calls
 * thirdCouponUse, and thirdCouponUseResult passes the outcome to the IThirdMemberVoucherVerify
 * listener. In revoke mode the stored coupon record is loaded off the main thread, and the revoke
 * button calls thirdCouponCancelUse, whose result goes to onCancelVerify. Callers set the
 * listener, order number, price and optional pay detail before the view is created.
 */
package com.ixdenex.dish.inner.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.thirdMember.ThirdCouponCancel;
import com.ixdenex.base.bean.thirdMember.ThirdCouponDetailInfo;
import com.ixdenex.base.bean.thirdMember.ThirdCouponVerification;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.TitleDialogLayout;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MeituanCouponBiz;
import com.ixdenex.dish.inner.utils.VerifyThirdMemberHelper;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.dish.inner.widget.keyboard.KoubeiVerifyKeyBoardUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.OrderPayDetailEty;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：第三方会员(美团)券
 */
public class ThirdMemberVoucherVerifyDialog extends BaseDialogFragment implements View.OnClickListener, VerifyThirdMemberHelper.ThirdMemberVoucherVerify {
    private TitleDialogLayout layoutTitle;
    private RelativeLayout layoutContent;
    private LinearLayout layoutVoucher;
    private LinearLayout ll_keyboard;
    private KeyboardView kvCode;
    private Button btnConfirm;
    private EditText etVerifyCode;
    private TextView tvSubCardPrice;
    private TextView tv_verify_tips;
    private TextView tvVoucherName;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private LinearLayout ll_state;
    private Dialog dLoading;
    /**
     * Listener for the outcome of the flow; set through setIThirdMemberVoucherVerify before the
     * dialog is shown.
     */
    private IThirdMemberVoucherVerify thirdMemberVoucherVerify;

    /**
     * Created in initEvent for both layouts; it answers through the ThirdMemberVoucherVerify
     * methods this class implements.
     */
    private VerifyThirdMemberHelper presenter;

    /**
     * Null until a lookup succeeds; once it is set, the confirm button makes verify redeem the
     * coupon instead of looking a code up.
     */
    private ThirdCouponDetailInfo thirdCouponDetailInfo;

    private Button btn_verify_cancel;
    private Button btn_confirm_Revoke;
    /**
     * The bill's order number, sent with both redeem and revoke requests; it is not the typed
     * coupon code.
     */
    private String orderNum;
    /**
     * A non-null value selects revoke mode: the cancel layout in onCreateView and the fixed-size
     * window in onResume.
     */
    private OrderPayDetailEty payDetail;
    /**
     * Coupon record loaded by initData in revoke mode; a revoke is sent only once it is non-null.
     */
    private MeiTuanCoupon coupon;
    /**
     * Amount sent as a string with the redeem request.
     */
    private double prices;

    public static ThirdMemberVoucherVerifyDialog newInstance() {
        ThirdMemberVoucherVerifyDialog verifyDialog = new ThirdMemberVoucherVerifyDialog();
        return verifyDialog;
    }

    public void setIThirdMemberVoucherVerify(IThirdMemberVoucherVerify thirdMemberVoucherVerify) {
        this.thirdMemberVoucherVerify = thirdMemberVoucherVerify;
    }

    public void setThirdMemberVoucherOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setThirdMemberVoucherPayDetail(OrderPayDetailEty payDetail) {
        this.payDetail = payDetail;
    }

    public void setPrices(double prices) {
        this.prices = prices;
    }

    /**
     * Root of whichever layout onCreateView inflated; initView looks up its children here.
     */
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Outside taps are ignored, and the back key is consumed and routed through close, so the
        // listener hears onClickClose before the dialog goes away.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    close();
                    return true;
                }
                return false;
            }
        });
        // Redeem mode: initView must run before updateView, because updateView works on
        // etVerifyCode.
        if (payDetail == null) {
            view = inflater.inflate(R.layout.dialog_third_member_voucher_verify, container);
            initView();
            updateView();
        } else {
            // Revoke mode binds only the two buttons, the tips and the title, so the other view
            // fields stay null and redeem-only code such as updateView must not run on this path.
            view = inflater.inflate(R.layout.dialog_third_member_voucher_verify_cancel, container);
            btn_verify_cancel = view.findViewById(R.id.btn_verify_cancel);
            btn_confirm_Revoke = view.findViewById(R.id.btn_confirm_Revoke);
            tv_verify_tips = view.findViewById(R.id.tv_verify_tips);
            layoutTitle = view.findViewById(R.id.layout_title);
            btn_confirm_Revoke.setOnClickListener(this);
            btn_verify_cancel.setOnClickListener(this);
            initData();
        }
        // Runs for both modes because both bind layoutTitle, which initEvent needs.
        initEvent();
        return view;
    }

    /**
     * Notifies the listener first and then dismisses; the back key and the title's back button
     * both use it.
     */
    private void close() {
        if (thirdMemberVoucherVerify != null) {
            thirdMemberVoucherVerify.onClickClose();
        }
        dismissDialog();
    }

    private void updateView() {
        // The system soft keyboard is suppressed so that input comes from the on-screen
        // KeyboardView; on API 21 and later setShowSoftInputOnFocus also blocks it when the field
        // gains focus.
        disableShowInput(etVerifyCode);
        if (Build.VERSION.SDK_INT >= 21) {
            etVerifyCode.setShowSoftInputOnFocus(false);
        }
        etVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Reattaches the custom keyboard helper to this field each time it gains
                    // focus.
                    KoubeiVerifyKeyBoardUtil.getInstance().changeFocus(etVerifyCode);
                }
            }
        });
        initKeyboard(etVerifyCode);
        etVerifyCode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        etVerifyCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On key-up of Enter or the other listed key code, a lookup runs with verifySelect
                // true, so a detail that is already shown is looked up again instead of being
                // redeemed.
                if (event.getAction() == KeyEvent.ACTION_UP &&
                        ((keyCode == KeyEvent.KEYCODE_ENTER) || keyCode == -80000)) {
                    verify(true);
                    return true;
                }
                return false;
            }
        });
        // Posted so that the hide runs after the current pass, once the field is in the window.
        etVerifyCode.post(new Runnable() {
            @Override
            public void run() {
                InputMethodUtil.hideSoftInput(etVerifyCode);
            }
        });
    }

    private void initData() {
        // The query runs on an IO thread and its result arrives on the main thread, where
        // tv_verify_tips is updated. The coupon field is set inside the background call, so the
        // revoke button does nothing until this lookup has finished.
        Observable.create(new Observable.OnSubscribe<MeiTuanCoupon>() {
            @Override
            public void call(Subscriber<? super MeiTuanCoupon> subscriber) {
                //美团券账单退款
                coupon = IManager.ManagerFactory.getService(MeituanCouponBiz.class).getCouponsRecordByCouponCode(payDetail.getOrder_num(), payDetail.getPay_order_num());
                subscriber.onNext(coupon);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MeiTuanCoupon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MeiTuanCoupon coupon) {
                        // With no record or an empty deal title, the tips text from the layout
                        // stays as it is.
                        if (coupon == null || TextUtils.isEmpty(coupon.getDealTitle())) {
                            return;
                        }
                        tv_verify_tips.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_third_member_voucher_verify_revoke_tips,
                                coupon.getDealTitle()));
                    }
                });
    }

    private void initView() {
        layoutTitle = view.findViewById(R.id.layout_title);
        etVerifyCode = view.findViewById(com.ixdenex.yhz.dinner.R.id.et_verify_code);
        layoutContent = view.findViewById(R.id.layout_content);
        layoutVoucher = view.findViewById(R.id.layout_voucher);
        kvCode = view.findViewById(R.id.kv_keyboard);
        ll_keyboard = view.findViewById(R.id.ll_keyboard);
        tvSubCardPrice = view.findViewById(R.id.tv_sub_card_price);
        tvVoucherName = view.findViewById(R.id.tv_voucher_name);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        ll_state = view.findViewById(R.id.ll_state);

        btnConfirm.setOnClickListener(this);
    }

    private void initEvent() {
        layoutTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        // Built here rather than in a field initializer because init needs a Context, which exists
        // once the fragment is attached.
        presenter = new VerifyThirdMemberHelper();
        presenter.init(getContext(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_confirm://验证
                ButtonUtils.isFastDoubleClick(R.id.btn_confirm);
                // Passes false, so a fetched detail leads to redemption rather than a new lookup.
                verify(false);
                break;
            case R.id.btn_verify_cancel:
                // Plain dismiss; the listener's onClickClose is not called.
                dismiss();
                break;
            case R.id.btn_confirm_Revoke:
                ButtonUtils.isFastDoubleClick(R.id.btn_confirm);
                // Requires initData to have loaded coupon. The revoke sends the reason from
                // resources, the coupon code, its original price as text, the shop's third-member
                // setting and this.orderNum.
                if (payDetail != null && coupon != null) {
                    showLoading(BaseApp.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
                    presenter.thirdCouponCancelUse(BaseApp.getInstance().getString(com.ixdenex.base.R.string.dish_Revoke_reason),
                            coupon.getCouponCode(), String.valueOf(coupon.getOriginalPrice()),
                            BaseApp.getInstance().getShopperDetail().getTHIRD_MEMBER_JOIN(), orderNum);
                }
                break;
        }
    }

    /**
     * Callbacks to the host: onConfirmVerify after a redemption, onCancelVerify after a revoke,
     * and onClickClose when the user leaves or an error occurs.
     */
    public interface IThirdMemberVoucherVerify {
        void onConfirmVerify(ThirdCouponVerification thirdCouponVerification, String orderNum, String thirdCouponName, String thirdCouponStartTime, String thirdCouponEndTime);
        void onCancelVerify(ThirdCouponCancel cancel, String orderNum);
        void onClickClose();
    }

    /**
     * 初始化某条数据对应的键盘
     */
    private void initKeyboard(EditText ed) {
        // Only the redeem layout binds kvCode; without it no keyboard is set up.
        if (kvCode == null) {
            return;
        }
        //移除注入到窗口
        MyWindowManager.getInstanse().removeInputWindow();
        // Attaches the custom keyboard to the given field and shows it at once.
        CustomKeyboardUtil.getInstance()
                .initKeyBoard(kvCode, getContext(), ed)
                .showKeyboard();
    }

    /**
     * One entry point for a three-stage flow. With no detail yet, or on a key press, it queries the
     * typed code. Once a detail has been fetched, the confirm button redeems the coupon. With a pay
     * detail and coupon, it revokes.
     * The local orderNum holds the typed coupon code, not the order number; this.orderNum is the
     * order.
     */
    private void verify(boolean verifySelect) {
        // The typed coupon code; this local shadows the orderNum field, which is why the field is
        // written this.orderNum below.
        String orderNum = etVerifyCode.getText().toString();
        //1.先获得验证信息
        if (thirdCouponDetailInfo != null && !verifySelect) {
            //2.验证
            if (thirdCouponDetailInfo.getData() == null) {
                // A fetched detail without data cannot be redeemed, so the user gets an error
                // toast and no request is sent.
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.coupon_data_erro));
                return;
            }
            showLoading(BaseApp.getInstance().getString(com.ixdenex.base.R.string.dish_verificating));
            // The code comes from the fetched detail, not the text field, so editing the field
            // after a lookup does not change what is redeemed; the price is sent as
            // String.valueOf, e.g. 25.0 becomes "25.0".
            presenter.thirdCouponUse(thirdCouponDetailInfo.getData().getThirdCouponCode(), this.orderNum, String.valueOf(prices));
        } else if (payDetail != null && coupon != null) {
            //3.撤销
            showLoading(BaseApp.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
            // Reached when no detail is being redeemed but revoke state exists; it sends a fixed
            // reason string instead of the resource text that the revoke button uses.
            presenter.thirdCouponCancelUse("顾客退款", coupon.getCouponCode(), String.valueOf(coupon.getOriginalPrice()),
                    BaseApp.getInstance().getShopperDetail().getTHIRD_MEMBER_JOIN(), this.orderNum);
        } else {
            //1.如果获取的验证码是空得就弹出提示
            if (TextUtils.isEmpty(orderNum)) {
                // An empty field stops here with a prompt, before any request or loading dialog.
                ToastUtil.showShort(BaseApp.getInstance().getString(com.ixdenex.base.R.string.dish_please_input_verification_num) + "");
                return;
            }

            if (verifySelect) {
                // Selects the whole code after an Enter lookup, so the next typing replaces it.
                etVerifyCode.setSelection(0, orderNum.length());
            }
            showLoading(BaseApp.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
            // The loading dialog shown just above is closed later through dismissLoading.
            presenter.getThirdCouponDetailInfo(orderNum);
        }
    }

    private void showLoading(String msg) {
        // Each call makes a new dialog and overwrites dLoading; dismissLoading closes whichever
        // one it last held.
        dLoading = LoadingDialogUtil.createLoadingDialog(getContext(), msg);
        dLoading.show();
    }

    @Override
    public void getThirdCouponDetailInfoResult(ThirdCouponDetailInfo detailInfo) {
        // Storing the detail makes the next confirm press redeem instead of looking up.
        this.thirdCouponDetailInfo = detailInfo;
        tv_end_time.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.third_member_expire_time, detailInfo.getData().getThirdCouponExpireTime()));
        tv_start_time.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.third_member_start_time, detailInfo.getData().getThirdCouponStartTime()));
        tvSubCardPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money, detailInfo.getData().getThirdCouponCash()));
        tvVoucherName.setText(detailInfo.getData().getThirdCouponName());
        //输入验证码
        ll_keyboard.setVisibility(View.GONE);
        //券组成
        layoutVoucher.setVisibility(View.VISIBLE);
        // The keyboard area is hidden and the coupon block shown, so the same button now confirms
        // the redemption.
        btnConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm_verify));
        // A status of "0" disables the button, recolours it and shows ll_state; any other status
        // leaves the button enabled.
        if ("0".equals(detailInfo.getData().getStatus())) {
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundColor(
                    BaseApp.getInstance().getResources().getColor(com.ixdenex.base.R.color.color_f99567));
            ll_state.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void thirdCouponUseResult(ThirdCouponVerification data) {
        // A new pay-order number is built from the shop id for this redemption. The coupon name
        // and dates are taken from the stored detail, not from the response.
        String verifyPayOrder = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
        thirdMemberVoucherVerify.onConfirmVerify(data, verifyPayOrder, thirdCouponDetailInfo.getData().getThirdCouponName(),
                thirdCouponDetailInfo.getData().getThirdCouponStartTime(), thirdCouponDetailInfo.getData().getThirdCouponExpireTime());
    }

    @Override
    public void thirdCouponCancelUseResult(ThirdCouponCancel data) {
        // Reports the pay-order number stored on the loaded coupon record, not this.orderNum.
        thirdMemberVoucherVerify.onCancelVerify(data, coupon.getPayOrderNum());
    }

    @Override
    public void dismissLoading() {
        // The field is cleared after dismissing, so repeated calls do nothing.
        if (dLoading != null) {
            dLoading.dismiss();
            dLoading = null;
        }
    }

    @Override
    public void showErrorMsg(String errMsg) {
        // The listener's onClickClose is called after the toast, but this method does not dismiss
        // the dialog itself.
        ToastUtil.showShort(errMsg + "");
        if (thirdMemberVoucherVerify != null) {
            thirdMemberVoucherVerify.onClickClose();
        }
    }

    @Override
    public void onClickClose() {
        // The helper's close request dismisses without calling the listener.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized here because the dialog window exists by now. Revoke mode gets a fixed width and
        // height; redeem mode fixes the width, wraps the height and focuses the code field so the
        // focus listener attaches the keyboard.
        if (payDetail != null) {
            int width = BaseApp.getInstance().getResources()
                    .getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
            int height = BaseApp.getInstance().getResources()
                    .getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
            getDialog().getWindow().setLayout(width, height);
        } else {
            int width = BaseApp.getInstance().getResources()
                    .getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            etVerifyCode.setFocusable(true);//这里设置需要为true
            etVerifyCode.setFocusableInTouchMode(true);
            etVerifyCode.requestFocus();//获取焦点光标出现
        }
    }
}
