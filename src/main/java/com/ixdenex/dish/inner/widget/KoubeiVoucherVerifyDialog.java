/*
 * Runs a two-step Koubei voucher redemption. The first confirm sends the typed code to
 * VerifyKoubeiHelper as a query. Once the details are shown, the next confirm sends the redemption
 * together with a count. onCreateView wires the views, keys and custom keyboard in the order
 * initView, initEvent, updateView. The helper answers through onLoadQueryResult and
 * onLoadVerifyResult, and a successful query stores voucherEty, which switches verify() from
 * querying to confirming. The host learns of closing or success through IKoubeiVoucherVerify.
 */
package com.ixdenex.dish.inner.widget;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.TitleDialogLayout;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.utils.VerifyKoubeiHelper;
import com.ixdenex.dish.inner.view.IKoubeiVerifyView;
import com.ixdenex.dish.inner.widget.keyboard.KoubeiVerifyKeyBoardUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.KoubeiVoucherEty;

/**
 * 口碑团购券核销对话框
 *
 */
public class KoubeiVoucherVerifyDialog extends BaseDialogFragment implements View.OnClickListener, IKoubeiVerifyView {

    /** 自定义键盘上确认键的键值 */
    private static final int KEYCODE_KEYBOARD_CONFIRM = -80000;

    private TitleDialogLayout layoutTitle; //头部
    private EditText etVerifyCode;
    private FrameLayout layoutContent;
    private KeyboardView kvCode;
    private LinearLayout layoutVoucher;
    private TextView tvSubCardPrice;
    private LinearLayout layoutNotSubCard; //用于不单次核销的ui
    private TextView tvVoucherNum;
    private ImageButton ibReduce;
    private EditText etVoucherNum;
    private ImageButton ibPlus;
    private TextView tvVoucherName; //商品名称
    private TextView tvBuyTime;
    private TextView tvBuyPrice; //购买时价格
    private Button btnConfirm; //确认核销

    private View view;
    /**
     * Host listener; close() skips it when null, while onLoadVerifyResult calls it directly after
     * a successful redemption.
     */
    private IKoubeiVoucherVerify koubeiVoucherVerify;
    /**
     * Created in updateView with this dialog passed as its view, so its answers come back through
     * onLoadQueryResult and onLoadVerifyResult.
     */
    private VerifyKoubeiHelper presenter;
    /**
     * Stays null until a query answers with code 10000; verify() uses null to choose querying over
     * confirming.
     */
    private KoubeiVoucherEty voucherEty; //当前获取的口碑券详情
    /**
     * Created and shown just before each redemption request and closed first thing in
     * onLoadVerifyResult, whatever the outcome.
     */
    private Dialog loadDialog;


    public static KoubeiVoucherVerifyDialog newInstance() {
        return new KoubeiVoucherVerifyDialog();
    }

    public void setIKoubeiVoucherVerify(IKoubeiVoucherVerify koubeiVoucherVerify) {
        this.koubeiVoucherVerify = koubeiVoucherVerify;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_koubei_voucher_verify, container);
        getDialog().setCanceledOnTouchOutside(false);
        // Back is consumed and routed through close(), so the listener is told before the dialog
        // goes away instead of a plain cancel.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                close();
                return true;
            }
            return false;
        });
        // Order matters: initView fills the view fields that initEvent and updateView then use.
        initView();
        initEvent();
        updateView();
        return view;
    }

    /**
     * 关闭
     */
    private void close() {
        if (koubeiVoucherVerify != null) {
            koubeiVoucherVerify.onClickClose();
        }
        dismissDialog();
    }

    private void initView() {
        layoutTitle = (TitleDialogLayout) view.findViewById(R.id.layout_title);
        etVerifyCode = (EditText) view.findViewById(com.ixdenex.yhz.dinner.R.id.et_verify_code);
        layoutContent = (FrameLayout) view.findViewById(R.id.layout_content);
        layoutVoucher = (LinearLayout) view.findViewById(R.id.layout_voucher);
        kvCode = (KeyboardView) view.findViewById(R.id.kv_keyboard);
        tvSubCardPrice = (TextView) view.findViewById(R.id.tv_sub_card_price);
        layoutNotSubCard = (LinearLayout) view.findViewById(R.id.layout_not_sub_card);
        tvVoucherNum = (TextView) view.findViewById(R.id.tv_voucher_num);
        ibReduce = (ImageButton) view.findViewById(R.id.ib_reduce);
        etVoucherNum = (EditText) view.findViewById(R.id.et_voucher_num);
        ibPlus = (ImageButton) view.findViewById(R.id.ib_plus);
        tvVoucherName = (TextView) view.findViewById(R.id.tv_voucher_name);
        tvBuyTime = (TextView) view.findViewById(R.id.tv_buy_time);
        tvBuyPrice = (TextView) view.findViewById(R.id.tv_buy_price);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
    }

    private void initEvent() {
        // Posted so the soft input is hidden once the field is attached; the in-layout keyboard
        // takes its place.
        etVerifyCode.post(()-> {
            InputMethodUtil.hideSoftInput(etVerifyCode);
        });
        layoutTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        btnConfirm.setOnClickListener(this);
    }

    private void updateView() {
        presenter = new VerifyKoubeiHelper();
        presenter.init(getContext(), this);
        //禁止系统虚拟弹出键盘
        disableShowInput(etVerifyCode);
        // setShowSoftInputOnFocus exists only from API 21, so older devices rely on
        // disableShowInput alone to keep the system keyboard away.
        if (Build.VERSION.SDK_INT >= 21) {
            etVerifyCode.setShowSoftInputOnFocus(false);
        }
        //弹出自定义键盘
        etVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each time the code field gains focus, the shared keyboard helper is pointed at
                // it so that key presses land in this field.
                if (hasFocus) {
                    KoubeiVerifyKeyBoardUtil.getInstance().changeFocus((EditText) v);
                }
            }
        });
        initKeyboard(etVerifyCode);
        //编辑框 设置输入类型
        etVerifyCode.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);

        etVerifyCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_UP keeps one key press from running verify twice, once
                // for down and once for up.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Both the hardware Enter key and the custom keyboard's confirm key submit;
                    // verify(true) also selects the code so the next entry replaces it.
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KEYCODE_KEYBOARD_CONFIRM) {
                        verify(true);
                        return true;
                    }
                }
                return false;
            }
        });
        etVerifyCode.post(new Runnable() {
            @Override
            public void run() {
                InputMethodUtil.hideSoftInput(getActivity());
            }
        });
    }

    /**
     * 初始化自定义键盘
     */
    private void initKeyboard(EditText editText) {
        MyWindowManager.getInstanse().removeInputWindow(); //移除悬浮键盘，避免使用悬浮键盘
        // Binds the in-layout KeyboardView to the given field and shows it at once, so the code
        // pad is visible when the dialog opens.
        KoubeiVerifyKeyBoardUtil.getInstance().initKeyBoard(kvCode, getContext(),
             editText).showKeyboard();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_confirm) { //确定核销/开始核销
            verify(false);
        }
    }

    /**
     * Called from the confirm button with false and from the Enter or confirm key with true. An
     * empty code stops with a toast. Without voucherEty it only queries; with it, it shows the
     * loading dialog and redeems verifyNum units, which stays 0 for single-use vouchers.
     */
    private void verify(boolean isBySelectText) {
        String verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_input_verification_num));
            return;
        }
        if (isBySelectText) {
            // Selecting the whole code lets the next keyboard entry overwrite it rather than
            // append to it.
            etVerifyCode.setSelection(0, verifyCode.length());
        }
        int verifyNum = 0; //核销数量，多次使用的才输入核销数量
        if (voucherEty == null) { //先查询
            presenter.queryVerifyTicket(verifyCode);
        } else { //确认核销
            // getTimeCards is compared with the string "true"; any other value, null included,
            // counts as single-use and skips the count checks.
            if (TextUtils.equals(voucherEty.getTimeCards(), "true")) { //非单次核销 多次核销
                String voucherNum = etVoucherNum.getText().toString().trim();
                if (TextUtils.isEmpty(voucherNum)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_input_verification_page_num));
                    return;
                }
                // The accepted range is 1 up to the available quantity; with 3 available, 0 and 4
                // are rejected and 1, 2 or 3 pass.
                verifyNum = NumberUtil.parseInt(voucherNum);
                if (verifyNum < 1) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_num_verification_cannot_less_one));
                    return;
                }
                //核销数量不能大于可用数量
                if (verifyNum > NumberUtil.parseInt(voucherEty.getAvailableQuantity())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verification_num_cannot_more_use_num));
                    return;
                }
            }
            loadDialog = LoadingDialogUtil.createLoadingDialog(getContext());
            loadDialog.show();
            presenter.verifyVerifyTicket(verifyCode, verifyNum);
        }
    }

    /**
     * 加载口碑券详情
     */
    @Override
    public void onLoadQueryResult(boolean isSuccess, String content) {
        // A failed call means no usable response. In the JSON, code 10000 marks success, and any
        // other code shows the server's subMsg.
        if (!isSuccess) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_wrong_verification_num));
            return;
        }
        JSONObject object = JSONObject.parseObject(content);
        String code = object.getString("code");
        String msg = object.getString("subMsg");
        if (!TextUtils.equals(code, "10000")) {
            ToastUtil.showShort(msg);
            return;
        }
        //显示出券的详情
        kvCode.setVisibility(View.GONE);
        layoutVoucher.setVisibility(View.VISIBLE);
        layoutContent.setBackgroundResource(R.color.color_f0ece1);

        voucherEty = JSON.parseObject(content, KoubeiVoucherEty.class);
        showKoubeiVoucherDetails(voucherEty);
    }

    /**
     * 显示口碑券信息
     */
    private void showKoubeiVoucherDetails(KoubeiVoucherEty voucherEty) {
        // The button label changes because the next press redeems instead of querying.
        btnConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm_verify));
        if (!TextUtils.equals(voucherEty.getTimeCards(), "true")) { //单次核销 value = true 为非单次核销 false为单次核销
            layoutNotSubCard.setVisibility(View.GONE);
            tvSubCardPrice.setVisibility(View.VISIBLE);
            tvSubCardPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.price_single_text,
                    String.valueOf(voucherEty.getOriginalPrice())));
        } else { //多次核销
            tvSubCardPrice.setVisibility(View.GONE);
            layoutNotSubCard.setVisibility(View.VISIBLE);
            tvVoucherNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_quan_can_use_number, voucherEty.getAvailableQuantity()));
            // The count starts at 1, the smallest value verify() accepts.
            etVoucherNum.setText("1"); //默认核销数量是1
            ibReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateVoucherNum(false, voucherEty, etVoucherNum);
                }
            });
            ibPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateVoucherNum(true, voucherEty, etVoucherNum);
                }
            });
            // The watcher checks typed counts against the available quantity, in addition to the
            // limits kept by the plus and minus buttons.
            etVoucherNum.addTextChangedListener(textWatcher);
        }
        tvVoucherName.setText(voucherEty.getItemName());
        tvBuyTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_buy_time, voucherEty.getEffectDate()));
        tvBuyPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_buy_price, String.valueOf(voucherEty.getCurrentPrice())));
    }

    /**
     * 改变核销券数量
     * @param isPlusNum true 增加 false 减少
     */
    private void updateVoucherNum(boolean isPlusNum, KoubeiVoucherEty koubeiVoucherEty, EditText etVoucherNumma) {
        // Plus stops at the available quantity and minus stops at 1, each with a toast; with 3
        // available, plus on 2 gives 3, and plus on 3 only shows the toast.
        int availableNum = NumberUtil.parseInt(koubeiVoucherEty.getAvailableQuantity());
        int num = NumberUtil.parseInt(etVoucherNumma.getText().toString().trim());
        if (isPlusNum) {
            if (num < availableNum) {
                num++;
                etVoucherNumma.setText(String.valueOf(num));
            } else {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_used_num_cannot_more_canuse_num));
            }
        } else {
            if (num > 1) {
                num--;
                etVoucherNumma.setText(String.valueOf(num));
            } else {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_used_num_cannot_less_one));
            }
        }
    }

    //用于口碑券数量改变
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field voucherEty, which is set before this watcher is attached in
            // showKoubeiVoucherDetails.
            changeVoucherNum(voucherEty, etVoucherNum, s.toString());
        }
    };

    /**
     * 改变核销券数量
     */
    private void changeVoucherNum(KoubeiVoucherEty koubeiVoucherEty, EditText etVoucherNumma, String msg) {
        // A typed count above the available quantity is reset to 1 and selected, so the next digit
        // replaces it; with 5 available, typing 12 resets the field to 1. Counts at or under the
        // limit are left for verify() to check.
        int availableNum = NumberUtil.parseInt(koubeiVoucherEty.getAvailableQuantity());
        int num = NumberUtil.parseInt(msg);
        if (num > availableNum) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_used_num_cannot_more_canuse_num));
            // Setting the text fires this watcher again with "1", which passes the check whenever
            // at least one unit is available.
            etVoucherNumma.setText("1");
            etVoucherNumma.setSelection(0, etVoucherNumma.getText().length());
        }
    }

    /**
     * 口碑券核销结果
     */
    @Override
    public void onLoadVerifyResult(boolean isSuccess, String content) {
        // Closed before any check, so the spinner goes away on failure as well as on success.
        LoadingDialogUtil.closeDialog(loadDialog);
        if (!isSuccess) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_wrong_verification_num));
            return;
        }
        JSONObject object = JSONObject.parseObject(content);
        String code = object.getString("code");
        String msg = object.getString("subMsg");
        if (!TextUtils.equals(code, "10000")) {
            ToastUtil.showShort(msg);
            return;
        }
        // The redemption response is parsed into a new voucher object, not the queried one, and
        // handed to the listener after the dialog is dismissed.
        KoubeiVoucherEty voucherEty = JSONObject.parseObject(content, KoubeiVoucherEty.class);
        dismissDialog();
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verification_success));
        koubeiVoucherVerify.onConfirmVerify(voucherEty);
    }

    /**
     * 口碑券核销结果接口
     */
    public interface IKoubeiVoucherVerify {
        //发起核销
        void onConfirmVerify(KoubeiVoucherEty koubeiVoucherEty);
        //关闭
        void onClickClose();
    }
}
