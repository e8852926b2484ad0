/*
 * Dialog fragment that verifies group-buy voucher codes for an order and cancels them, in one of
 * two modes chosen by the from argument. In pay mode, a code entered on the keypad is looked up
 * and a count is chosen. The vouchers are then consumed, saved locally through MeituanCouponBiz,
 * and listed with per-voucher cancel actions. In detail mode, the saved records for one payment
 * are listed so they can be cancelled. Requests go through a VerifyMeituanHelper built with this
 * dialog as its listener, and results arrive through the overridden update methods, which switch
 * among three panels with showLayout while fields such as meiTuanGroup, couponList, payOrderNum
 * and isTimeout carry state between steps.
 */
package com.ixdenex.dish.inner.widget;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.bean.takeout.MeiTuanGroup;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiao;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCancel;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCoupon;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MeituanCouponBiz;
import com.ixdenex.dish.inner.adapter.MeituanLocalTicketAdapter;
import com.ixdenex.dish.inner.adapter.MeituanTicketAdapter;
import com.ixdenex.dish.inner.utils.VerifyMeituanHelper;
import com.ixdenex.dish.inner.widget.keyboard.KoubeiVerifyKeyBoardUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.hightlight.ViewUtils;

import calsavel.bean.Item;
import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 美团团购券
 */

public class MeituanGroupVerifyDialog extends BaseDialogFragment implements MeituanTicketAdapter.TicketCallback,
        MeituanLocalTicketAdapter.LocalTicketCallback, MeiTuanCancelDialog.IConfirm,
        VerifyMeituanHelper.IMeituanVoucherVerify{
    
    
    /**
     * Checkout mode: updateView shows the code-entry panel, puts the live ticket adapter on the
     * list and wires the keypad and key handling only for this value.
     */
    public static final int FROM_PAY = 1;//结账验证
    /**
     * Detail mode: updateView loads saved records into panel 3. For a from value other than these
     * two constants, neither branch in updateView runs and the list gets no adapter.
     */
    public static final int FROM_DETAIL = 2;//详情补单验证

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    //输入撤销码
    @BindView(R.id.ll_meituan_input_code)
    LinearLayout llCode;
    /**
     * Holds the voucher code; the keypad buttons append to it and verify reads it.
     */
    @BindView(R.id.tv_result)
    EditText result;
    @BindView(R.id.tv_error)
    TextView tvError;

    //选择数量
    @BindView(R.id.ll_meituan_choose_num)
    LinearLayout llChooseNum;
    /**
     * Shows the looked-up voucher code on the count panel, set in updateCipCaterCoupon.
     */
    @BindView(R.id.tv_choose_result)
    EditText etChooseNum;
    @BindView(R.id.tv_meituan_choose_minus)
    TextView tvChooseMinus;
    /**
     * Displays chooseNum; every change to chooseNum in onClick and updateCipCaterCoupon rewrites
     * this text.
     */
    @BindView(R.id.tv_meituan_choose_num)
    TextView tvChooseNum;
    @BindView(R.id.tv_meituan_choose_plus)
    TextView tvChoosePlus;
    @BindView(R.id.tv_meituan_choose_notice)
    TextView tvChooseNumNotice;
    @BindView(R.id.btn_choose_confirm)
    Button btnChooseConfirm;
    @BindView(R.id.tv_choose_confirm_status)
    TextView tvChooseConfirmStatus;
    @BindView(R.id.tv_meituan_choose_name)
    TextView tvChooseName;
    @BindView(R.id.tv_meituan_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_meituan_choose_price)
    TextView tvChoosePrice;

    //显示券码
    @BindView(R.id.ll_meituan_show_ticket)
    LinearLayout llTicket;
    @BindView(R.id.rv_show_ticket)
    RecyclerView rvTickets;
    @BindView(R.id.tv_show_top)
    TextView tvShowTopMsg;
    @BindView(R.id.tv_show_down)
    TextView tvShowDown;
    /**
     * Row holding the continue and confirm buttons of panel 3; loadLocalData either hides it or
     * shows only the local confirm button.
     */
    @BindView(R.id.ll_show_layout_3)
    LinearLayout llShowControl;
    @BindView(R.id.btn_show_continue)
    Button btnShowContinue;
    @BindView(R.id.btn_show_confirm)
    Button btnShowConfirm;
    @BindView(R.id.btn_show_confirm_local)
    Button btnShowLocalConfirm;

    /**
     * Its label switches between the verify and query-result strings, matching whether the next
     * verify will look up a code or re-query by payOrderNum.
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    //键盘
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.btn_three)
    Button btnThree;
    @BindView(R.id.btn_four)
    Button btnFour;
    @BindView(R.id.btn_five)
    Button btnFive;
    @BindView(R.id.btn_six)
    Button btnSix;
    @BindView(R.id.btn_seven)
    Button btnSeven;
    @BindView(R.id.btn_eight)
    Button btnEight;
    @BindView(R.id.btn_nine)
    Button btnNine;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_zero)
    Button btnZero;
    @BindView(R.id.btn_delete)
    LinearLayout btnDelete;

    private Unbinder unbinder;

    private Order order;
    private OrderPayDetailEty payDetailEty;
    /**
     * True when the query by payOrderNum follows a failed consume automatically; verify sets it
     * false for a manual query. Only in the automatic case does a missing query response fall back
     * to consumeTimeout.
     */
    private boolean isAutoCheck = true;/** 是否自动验证,用于手工查询 */
    /**
     * Number of the panel last passed to showLayout; close reports the consumed list only when
     * this is 3.
     */
    private int showLayout;
    /**
     * Created in updateView with this dialog passed to init, so the helper's results come back
     * through the update methods below.
     */
    private VerifyMeituanHelper presenter;
    /**
     * Set by showLoading and cleared by dismissLoading.
     */
    private Dialog dLoading;//加载框
    private MeituanTicketAdapter ticketAdapter;
    private MeituanLocalTicketAdapter localTicketAdapter;

    /** 团购券数量 */
    private int chooseNum;
    /** 团购信息 */
    private MeiTuanGroup meiTuanGroup;
    /** 团购单价 */
    private double dealValue;
    /** 实收 */
    private double realget;
    /** 本地核销记录 */
    private List<MeiTuanCoupon> localCouponList = new ArrayList<>();
    /** 已经核销的账单团购券 */
    private List<MeiTuanCoupon> couponSavedList = new ArrayList<>();
    /** 团购匹配商品id */
    private List<Long> matchesGoodsId = new ArrayList<>();

    /** 可用团购券数量 */
    private int localMatchesCount;
    /**
     * Copied from the arguments; 0 when the key is missing, which matches neither mode constant.
     */
    private int from;
    /**
     * Order number for the consume request, passed to updateCouponConsume and stored there. It is
     * used to re-query after a failed consume and is handed to the callback. It is reset to empty
     * when a new code is looked up or continue is pressed.
     */
    private String payOrderNum;
    /**
     * Set when a consume call returned no data, so the next verify queries by payOrderNum instead
     * of looking up the typed code; cleared when a query or consume returns data.
     */
    private boolean isTimeout;
    /**
     * Current batch of consumed vouchers, wrapped directly by ticketAdapter, so it is changed in
     * place with clear and addAll; reassigning it would leave the adapter showing the old list.
     */
    private List<MeiTuanHeXiaoCoupon> couponList = new ArrayList<>();
    /**
     * Last consume result; in pay mode onLoadConfirm picks the coupon to cancel by position from
     * its coupon list.
     */
    private MeiTuanHeXiao meiTuanHeXiao;

    /**
     * @param order 订单
     * @param payDetailEty 支付详情
     * @param realget 实际金额
     * @param from 从结账界面过来或者详情界面过来
     */
    public static MeituanGroupVerifyDialog newInstance(Order order, OrderPayDetailEty payDetailEty, double realget, int from) {

        // The values go into fragment arguments under the keys "order", "payDetailEty", "realget"
        // and "from", which updateView reads back, so the keys in both places must stay identical.
        Bundle args = new Bundle();
        MeituanGroupVerifyDialog fragment = new MeituanGroupVerifyDialog();
        args.putSerializable("order", order);
        args.putSerializable("payDetailEty", payDetailEty);
        args.putDouble("realget", realget);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callers must set this before results can leave the dialog; every report below is skipped
     * while it is null.
     */
    public void setVerifyCallback(MeituanVerifyCallback verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    private MeituanVerifyCallback verifyCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_meituan_voucher_verify, container);
        // Views must be bound before initEvent and updateView, which both touch bound fields;
        // onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, rootView);
        getDialog().setCanceledOnTouchOutside(false);
        // Back is intercepted and routed through close so the caller is notified, instead of the
        // dialog being cancelled silently; returning true consumes the key.
        getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                close();
                return true;
            }
            return false;
        });
        initEvent();
        updateView();

        return rootView;
    }

    /**
     * Reports close=true. After a consume, when panel 3 is showing, it passes couponList and
     * payOrderNum; on every other panel it passes nulls, so the caller only gets vouchers from a
     * finished batch.
     */
    private void close() {
        if (verifyCallback != null) {
            if (showLayout == 3) {
                verifyCallback.meituanVerify(true, couponList, payOrderNum);
            } else {
                verifyCallback.meituanVerify(true, null, null);
            }
        }
        dismissDialog();
    }

    private void initEvent() {
        result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the caret to the end after every change, so keypad appends and deletions
                // always leave it after the last character.
                result.setSelection(result.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateView() {
        // Missing arguments leave the field defaults: order and payDetailEty stay null and realget
        // stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("order")) {
                order = (Order) bundle.getSerializable("order");
            }

            if (bundle.containsKey("payDetailEty")) {
                payDetailEty = (OrderPayDetailEty) bundle.getSerializable("payDetailEty");
            }

            if (bundle.containsKey("realget")) {
                realget = bundle.getDouble("realget");
            }
            from = bundle.getInt("from");
        }
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.string_meituan_group_title));
        // A new helper is created each time the view is built, with this dialog as its result
        // listener.
        presenter = new VerifyMeituanHelper();
        presenter.init(getContext(), this);
        rvTickets.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters wrap the field lists themselves, which is why those lists are only ever
        // cleared and refilled.
        ticketAdapter = new MeituanTicketAdapter(getContext(), couponList);
        ticketAdapter.setCallback(this);
        localTicketAdapter = new MeituanLocalTicketAdapter(getContext(), localCouponList);
        localTicketAdapter.setCallback(this);
        // Pay mode starts on the code-entry panel with the live list adapter; detail mode starts
        // on panel 3 with saved records through loadLocalData.
        if (from == FROM_PAY) {
            btnConfirm.setText(R.string.string_meituan_verify);
            showLayout(1);
            rvTickets.setAdapter(ticketAdapter);
        } else if (from == FROM_DETAIL){
            rvTickets.setAdapter(localTicketAdapter);
            loadLocalData();
        }

        if (from == FROM_PAY) {

            disableShowInput(result);
            // setShowSoftInputOnFocus exists only from API 21, hence the version check; together
            // with the posted hideSoftInput below, it keeps the system keyboard from opening over
            // the on-screen keypad.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                result.setShowSoftInputOnFocus(false);
            }

            result.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        KoubeiVerifyKeyBoardUtil.getInstance().changeFocus(result);
                    }
                }
            });
            result.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            result.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // On key-up of Enter or of key code -80000, verify runs with select-all, so
                    // the whole code is highlighted and the next typed input replaces it.
                    if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == -80000)) {
                        verify(true);
                        return true;
                    }
                    return false;
                }
            });

            // Posted so it runs after the view is attached, when hiding the soft input can take
            // effect.
            result.post(() -> InputMethodUtil.hideSoftInput(result));
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
            R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight,
            R.id.btn_nine, R.id.btn_clear, R.id.btn_zero, R.id.btn_delete,
            R.id.btn_confirm, R.id.btn_choose_confirm, R.id.btn_show_continue,
            R.id.tv_meituan_choose_plus, R.id.tv_meituan_choose_minus,
            R.id.btn_show_confirm, R.id.btn_show_confirm_local})
    public void onClick(View view) {
        // Digit buttons append one character through setText, which also fires the TextWatcher
        // that moves the caret to the end.
        switch (view.getId()) {
            case R.id.iv_close:
                close();
                break;
            case R.id.btn_confirm:/** 验证 */
                verify(false);
                break;
            case R.id.btn_clear:/** 清空 */
                result.setText("");
                break;
            case R.id.btn_one:/** 1 */
                String str = result.getText().toString() + "1";
                result.setText(str);
                break;
            case R.id.btn_two:/** 2 */
                str = result.getText().toString() + "2";
                result.setText(str);
                break;
            case R.id.btn_three:/** 3 */
                str = result.getText().toString() + "3";
                result.setText(str);
                break;
            case R.id.btn_four:/** 4 */
                str = result.getText().toString() + "4";
                result.setText(str);
                break;
            case R.id.btn_five:/** 5 */
                str = result.getText().toString() + "5";
                result.setText(str);
                break;
            case R.id.btn_six:/** 6 */
                str = result.getText().toString() + "6";
                result.setText(str);
                break;
            case R.id.btn_seven:/** 7 */
                str = result.getText().toString() + "7";
                result.setText(str);
                break;
            case R.id.btn_eight:/** 8 */
                str = result.getText().toString() + "8";
                result.setText(str);
                break;
            case R.id.btn_nine:/** 9 */
                str = result.getText().toString() + "9";
                result.setText(str);
                break;
            case R.id.btn_zero:/** 0 */
                str = result.getText().toString() + "0";
                result.setText(str);
                break;
            case R.id.btn_delete:/** 删除 */
                String sDelete = result.getText().toString();
                try {
                    // On an empty field, substring(0, -1) throws, and the catch leaves the field
                    // empty; "12" becomes "1".
                    sDelete = sDelete.substring(0, sDelete.length() - 1);
                    result.setText(sDelete);
                } catch (Exception e) {
                    result.setText("");
                }
                break;
            case R.id.btn_choose_confirm:
                // Double-tap guard, so one tap cannot send two consume requests.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_click_too_often));
                    return ;
                }
                // Consume runs only when vouchers are available, an order number and looked-up
                // group exist, and chooseNum is between 1 and both the purchased count and
                // localMatchesCount. For example, chooseNum 4 with count 5 and localMatchesCount 3
                // shows the usable-count toast.
                if(localMatchesCount<=0)return;
                if (order == null || TextUtils.isEmpty(order.getOrderNum()) || meiTuanGroup == null) return;
                if (chooseNum > meiTuanGroup.getCount()) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_meituan_choose_count_beyond));
                    return;
                }
                if (chooseNum > localMatchesCount) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_meituan_usable_count,localMatchesCount));
                    return;
                }
                if (chooseNum<1) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_meituan_choose_count_less));
                    return ;
                }
                // If the remaining amount exceeds what the chosen vouchers cover and mixed payment
                // is off, consuming is refused. For example, realget 100 with chooseNum 2 and
                // dealValue 30 covers only 60, so with IS_OPEN_MIX_PAY 0 the toast is shown.
                if (realget > chooseNum * dealValue && BaseApp.getInstance().getShopperDetail().getIS_OPEN_MIX_PAY() == 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_no_mix_pay_way));
                    return;
                }
                showLoading(StringXmlUtil.getInstance().getString(R.string.dish_verificating));
                // Each attempt generates a new pay order number from the shop id;
                // updateCouponConsume later stores the number it receives.
                presenter.caterCouponConsume(meiTuanGroup.getCouponCode(),
                        chooseNum, order.getOrderNum(), PrimaryKeyUtil
                                .createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id())));
                break;
            case R.id.tv_meituan_choose_plus:
                // The plus button is capped by both limits. With a purchased count of 5 and
                // localMatchesCount of 3, it stops at 3 and shows the usable-count toast.
                if(localMatchesCount<=0)return;
                if (meiTuanGroup != null) {
                    if (chooseNum >= meiTuanGroup.getCount()) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_meituan_choose_count_beyond));
                        return;
                    }
                    if (chooseNum >= localMatchesCount) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_meituan_usable_count,localMatchesCount));
                        return ;
                    }
                    chooseNum++;
                    tvChooseNum.setText(String.valueOf(chooseNum));
                }
                break;
            case R.id.tv_meituan_choose_minus:
                if(localMatchesCount<=0)return;
                // The minus button never goes below 1.
                if (chooseNum <= 1) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_meituan_choose_count_less));
                    return;
                }
                chooseNum--;
                tvChooseNum.setText(String.valueOf(chooseNum));
                break;
            case R.id.btn_show_continue:
                handleContinue();
                break;
            case R.id.btn_show_confirm:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_click_too_often));
                    return ;
                }

                // Ends the batch: reports close=true with the consumed list and its pay order
                // number, then closes.
                if (verifyCallback != null) {
                    verifyCallback.meituanVerify(true, couponList, payOrderNum);
                }
                dismissDialog();
                break;
            case R.id.btn_show_confirm_local:
                // Closes detail mode without any callback.
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Hands the caller a copy of the batch with close=false, then resets the batch state and
     * returns to code entry. The copy matters because couponList is the adapter's list and is
     * cleared right after.
     */
    private void handleContinue() {
        List<MeiTuanHeXiaoCoupon> ticketList = new ArrayList<>();
        ticketList.addAll(couponList);
        if (verifyCallback != null) {
            verifyCallback.meituanVerify(false, ticketList, payOrderNum);
        }
        result.setText("");
        chooseNum = 1;
        payOrderNum = "";
        meiTuanGroup = null;
        meiTuanHeXiao = null;
        couponList.clear();

        // While a consume is still unresolved, the button keeps the query label, since verify will
        // re-query by payOrderNum rather than look up a code.
        if (isTimeout) {
            btnConfirm.setText(R.string.string_meituan_query_result);
        } else {
            btnConfirm.setText(R.string.string_meituan_verify);
        }
        showLayout(1);
    }


    /**
     * Closes any loading dialog before opening a new one. An empty field only shows a toast. When
     * isTimeout is set, the typed code is only checked for being non-empty; the request uses
     * payOrderNum and marks the query as manual.
     */
    private void verify(boolean bSelectAll) {
        dismissLoading();
        String code = result.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_meituan_input_code));
            return;
        }
        if (bSelectAll) {
            result.setSelection(0, code.length());
        }
        showLoading(StringXmlUtil.getInstance().getString(R.string.text_querying2));
        if (isTimeout) {
            isAutoCheck = false;
            presenter.findMtTuangouByPayOrderNum(payOrderNum);
        } else {
            presenter.getCipCaterCouponById(code);
        }
    }

    /**
     * Panel 3 is shown even when payDetailEty is null, leaving the list empty. The local
     * couponList here shadows the field, so only localCouponList and its adapter change.
     */
    private void loadLocalData() {
        showLayout(3);
        if (payDetailEty == null) return;
        List<MeiTuanCoupon> couponList = IManager.ManagerFactory.getService(MeituanCouponBiz.class).getCouponsRecordByOrderNumAndPayOrderNum(payDetailEty.getOrder_num(), payDetailEty.getPay_order_num());

        if (!NullUtil.isEmpty(couponList)) {
            tvShowTopMsg.setText(StringXmlUtil.getInstance().getString(R.string.string_meituan_consume_success,couponList.size()));
        }
        // If any record was consumed less than 20 minutes ago, only the local confirm button is
        // shown with the in-20-minutes text; otherwise the control row is hidden and the other
        // text is used.
        if (isContainsBeyond20(couponList)) {
            llShowControl.setVisibility(View.VISIBLE);
            btnShowContinue.setVisibility(View.GONE);
            btnShowConfirm.setVisibility(View.GONE);
            btnShowLocalConfirm.setVisibility(View.VISIBLE);
            tvShowDown.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.string_meituan_cancel_in_20_min)));
        } else {
            llShowControl.setVisibility(View.GONE);
            tvShowDown.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.string_meituan_cancel_out_20_min)));
        }
        localCouponList.clear();
        localCouponList.addAll(couponList);
        localTicketAdapter.notifyDataSetChanged();
    }

    /**
     *  1 输入撤销码
     *  2 团购券数量
     *  3 显示撤销码
     * @param showLayout
     */
    private void showLayout(int showLayout) {
        // All panels are hidden first; a value other than 1 to 3 is still stored but leaves every
        // panel hidden.
        llCode.setVisibility(View.GONE);
        llChooseNum.setVisibility(View.GONE);
        llTicket.setVisibility(View.GONE);

        this.showLayout = showLayout;

        switch (showLayout) {
            case 1:
                llCode.setVisibility(View.VISIBLE);
                llChooseNum.setVisibility(View.GONE);
                llTicket.setVisibility(View.GONE);
                break;

            case 2:
                llChooseNum.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.GONE);
                llTicket.setVisibility(View.GONE);
                break;

            case 3:
                llTicket.setVisibility(View.VISIBLE);

                llCode.setVisibility(View.GONE);
                llChooseNum.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void localCancelClick(int position, MeiTuanCoupon meiTuanCoupon) {
        // Opens the cancel confirmation for a saved record, passing its code and list position.
        // setIConfirm(this) makes this dialog the receiver of the confirmation in onLoadConfirm.
        MeiTuanCancelDialog meiTuanCancelDialog = new MeiTuanCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putString("couponCode", meiTuanCoupon.getCouponCode());
        bundle.putInt("position", position);
        meiTuanCancelDialog.setArguments(bundle);
        meiTuanCancelDialog.setIConfirm(this);
        meiTuanCancelDialog.show(getFragmentManager(), "meiTuanCancelDialog");
    }

    @Override
    public void cancelClick(int position, MeiTuanHeXiaoCoupon meiTuanHeXiaoCoupon) {
        // Same confirmation flow for an entry of the live batch in pay mode.
        MeiTuanCancelDialog meiTuanCancelDialog = new MeiTuanCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putString("couponCode", meiTuanHeXiaoCoupon.getCouponCode());
        bundle.putInt("position", position);
        meiTuanCancelDialog.setArguments(bundle);
        meiTuanCancelDialog.setIConfirm(this);
        meiTuanCancelDialog.show(getFragmentManager(), "meiTuanCancelDialog");
    }

    @Override
    public void onLoadConfirm(int position) {
        // In pay mode, the coupon is taken by position from the last consume result and sent with
        // no local record. In detail mode, the saved record is sent along so it can later be
        // reported through meituanVerifyCancel.
        showLoading(StringXmlUtil.getInstance().getString(R.string.string_meituan_cancel_ing));

        if (from == FROM_PAY) {
            if (meiTuanHeXiao == null || meiTuanHeXiao.getCoupons() == null) return;

            if (position >= meiTuanHeXiao.getCoupons().size()) return;
            MeiTuanHeXiaoCoupon meiTuanHeXiaoCoupon = meiTuanHeXiao.getCoupons().get(position);
            presenter.queryOrRevokeCouponCode(position, meiTuanHeXiaoCoupon.getCouponCode(), order.getOrderNum(), null);
        } else {
            MeiTuanCoupon meiTuanCoupon = localCouponList.get(position);
            presenter.queryOrRevokeCouponCode(position, meiTuanCoupon.getCouponCode(), payDetailEty.getOrder_num(), meiTuanCoupon);
        }



    }

    @Override
    public void updateCipCaterCoupon(TakeoutBaseBean<MeiTuanGroup> meiTuanGroupTakeoutBaseBean, String msg) {
        // The error line is hidden first and shown again only on failure. A null response shows
        // msg or a default toast, and a response without data shows its own message or a longer
        // default.
        tvError.setVisibility(View.INVISIBLE);
        if (meiTuanGroupTakeoutBaseBean == null) {
            if (!NullUtil.isEmpty(msg)) {
                ToastUtil.show(getContext(), msg);
            } else {
                ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(R.string.string_meituan_timeout_fail_toast));
            }
            tvError.setVisibility(View.VISIBLE);
            return;
        }

        if (meiTuanGroupTakeoutBaseBean.getData() == null) {
            if (!NullUtil.isEmpty(meiTuanGroupTakeoutBaseBean.getMsg())) {
                ToastUtil.show(getContext(), meiTuanGroupTakeoutBaseBean.getMsg());
            } else {
                ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(R.string.string_meituan_timeout_fail_toast_long));
            }
            tvError.setVisibility(View.VISIBLE);
            return;
        }

        // Keeps the group and unit price for the count checks and the realget arithmetic that come
        // later.
        meiTuanGroup = meiTuanGroupTakeoutBaseBean.getData();
        dealValue = meiTuanGroup.getDealValue();
        if (order != null) {
            // Saved records for this order count against the available vouchers; without an order,
            // the previous list is kept.
            couponSavedList = IManager.ManagerFactory.getService(MeituanCouponBiz.class).getCouponsRecordByOrderNum(order.getOrderNum());
        }
        chooseNum = 1;
        payOrderNum = "";
        //获取可用券信息
        initMachesGoods();
        localMatchesCount = getAvailableCouponCount();
        // May reset chooseNum to 0 when nothing is usable, so the count shown below can be 0
        // rather than the 1 set above.
        updateMeituanChooseNum();

        showLayout(2);

        etChooseNum.setText(meiTuanGroup.getCouponCode());
        tvChooseNumNotice.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.string_meituan_cancel_choose_count,meiTuanGroup.getCount())));
        tvChooseNum.setText(String.valueOf(chooseNum));
        tvChooseName.setText(meiTuanGroup.getDealTitle());
        tvChooseTime.setText(StringXmlUtil.getInstance().getString(R.string.string_meituan_buy_time, meiTuanGroup.getDealBeginTime()));

        tvChoosePrice.setText(StringXmlUtil.getInstance().getString(R.string.string_meituan_price,String.valueOf(DoubleUtil.maybe(meiTuanGroup.getDealValue()))));
    }

    @Override
    public void updateCouponConsume(TakeoutBaseBean<MeiTuanHeXiao> meiTuanHeXiaoTakeoutBaseBean, String msg, String payOrderNum) {
        // payOrderNum is stored first, so the automatic re-query and any later manual query use
        // the number of this attempt. A response without data marks the consume as unresolved and
        // queries for its result.
        this.payOrderNum = payOrderNum;
        if (meiTuanHeXiaoTakeoutBaseBean == null || meiTuanHeXiaoTakeoutBaseBean.getData() == null) {
            isTimeout = true;
            showLoading(StringXmlUtil.getInstance().getString(R.string.dish_verification_fail_tip));
            isAutoCheck = true;
            presenter.findMtTuangouByPayOrderNum(payOrderNum);
            return;
        }

        if (meiTuanHeXiaoTakeoutBaseBean == null) {
            if (!NullUtil.isEmpty(msg)) {
                ToastUtil.show(getContext(), msg);
            } else {
                ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(R.string.dish_verification_fail));
            }
            return;
        }

        if (meiTuanHeXiaoTakeoutBaseBean.getData() == null) {
            if (!NullUtil.isEmpty(meiTuanHeXiaoTakeoutBaseBean.getMsg())) {
                ToastUtil.show(getContext(), meiTuanHeXiaoTakeoutBaseBean.getMsg());
            } else {
                ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(R.string.dish_verification_fail_long));
            }
            return;
        }

        // A consume that returns data closes any pending unresolved state before the batch is
        // shown.
        isTimeout = false;
        handleCouponConsume(meiTuanHeXiaoTakeoutBaseBean.getData());
    }

    @Override
    public void updateRevokeCouponCode(int position, TakeoutBaseBean<MeiTuanHeXiaoCancel> takeoutBaseBean, MeiTuanCoupon meiTuanCoupon) {
        // Responses without data are ignored.
        if (takeoutBaseBean == null || takeoutBaseBean.getData() == null) {
            return;
        }

        MeiTuanHeXiaoCancel coupon = takeoutBaseBean.getData();
        if (coupon.getCoupons() != null) {
            // When a batch is showing, only the response entries whose code is already in it are
            // kept, replacing the old entries. For example, a batch of A and B with a response of
            // A marked cancelled and C leaves just the cancelled A. With an empty batch, all
            // response entries are taken.
            if (!NullUtil.isEmpty(couponList)) {
                List<MeiTuanHeXiaoCoupon> couponSaved = new ArrayList<>();
                for (MeiTuanHeXiaoCoupon couponResponse : coupon.getCoupons()) {
                    boolean isExist = false;
                    for (MeiTuanHeXiaoCoupon couponRequest : couponList) {
                        if (couponRequest.getCouponCode().equals(couponResponse.getCouponCode())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist) {
                        couponSaved.add(couponResponse);
                    }
                }
                couponList.clear();
                couponList.addAll(couponSaved);
            } else {
                couponList.clear();
                couponList.addAll(coupon.getCoupons());
            }
            ticketAdapter.notifyDataSetChanged();
            // Local records are removed only for entries now marked with operation type 2.
            deleteRecord();
        }

        // Detail mode reports the cancelled record to the caller and closes; pay mode stays open
        // on the updated list.
        if (from == FROM_DETAIL) {
            if (verifyCallback != null && meiTuanCoupon != null) {
                verifyCallback.meituanVerifyCancel(meiTuanCoupon);
            }
            dismissDialog();
        }
    }

    @Override
    public void updateFindMtTuangouByCouponCode(TakeoutBaseBean<List<MeiTuanHeXiaoCoupon>> meiTuanGroupTakeoutBaseBean) {
        // With no response, an automatic query falls back to code entry through consumeTimeout,
        // while a manual one only shows the toast. Either way the loading dialog is closed.
        if (meiTuanGroupTakeoutBaseBean == null) {
            ToastUtil.showShortError(StringXmlUtil.getInstance().getString(R.string.string_meituan_query_timeout_fail));
            if (isAutoCheck) {//不是手工查询的
                consumeTimeout();
            }
            dismissLoading();
            return;
        } else if (meiTuanGroupTakeoutBaseBean.getData() == null) {
            // Data-less responses clear the unresolved state, so the next verify looks up the
            // typed code again.
            ToastUtil.showShortError(StringXmlUtil.getInstance().getString(R.string.string_meituan_timeout_fail));
            isTimeout = false;
            btnConfirm.setText(StringXmlUtil.getInstance().getString(R.string.string_meituan_verify));
            return;
        }

        // The returned list is wrapped in a MeiTuanHeXiao so it takes the same display path as a
        // direct consume.
        isTimeout = false;
        MeiTuanHeXiao heXiao = new MeiTuanHeXiao();
        List<MeiTuanHeXiaoCoupon> coupon = new ArrayList<>();
        coupon.addAll(meiTuanGroupTakeoutBaseBean.getData());
        heXiao.setCoupons(coupon);
        handleCouponConsume(heXiao);
    }

    /**
     * Stores the result for onLoadConfirm and switches to panel 3. With a non-empty coupon list,
     * it refills the batch, updates the counts, saves local records and recomputes realget from
     * the consumed count and dealValue. When realget reaches 0 or below, the caller gets
     * close=true and the dialog closes. Any exception is logged with the result as JSON and
     * otherwise ignored.
     */
    private void handleCouponConsume(MeiTuanHeXiao meiTuanHeXiao) {
        this.meiTuanHeXiao = meiTuanHeXiao;
        if (isTimeout) {
            btnShowContinue.setText(R.string.string_meituan_continue_query);
        } else {
            btnShowContinue.setText(R.string.string_meituan_continue_verify);
        }
        showLayout(3);
        try {
            List<MeiTuanHeXiaoCoupon> couponList = meiTuanHeXiao.getCoupons();
            if (!NullUtil.isEmpty(couponList)) {
                this.couponList.clear();
                this.couponList.addAll(couponList);
                ticketAdapter.notifyDataSetChanged();
                tvShowTopMsg.setText(StringXmlUtil.getInstance().getString(R.string.string_meituan_consume_success, getHexiaoCount(this.couponList)));
                tvShowDown.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.string_meituan_cancel_in_20_min)));
                saveRecord();
                realget = DoubleUtil.subMybe(realget, DoubleUtil.mul(getHexiaoCount(this.couponList), dealValue));
                if (realget <= 0) {
                    if (verifyCallback != null) {
                        verifyCallback.meituanVerify(true, this.couponList, payOrderNum);
                    }
                    dismissDialog();
                }
            }
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logService("meituan","美团核销完成" + JSON.toJSONString(meiTuanHeXiao) +"---"+ e.getMessage());
        }
    }

    //已核销数
    private int getHexiaoCount(List<MeiTuanHeXiaoCoupon> list){
        if (NullUtil.isEmpty(list)) return 0;

        // Counts non-null entries with operation type 1; for types 1, 2 and 1 with one null entry,
        // the count is 2.
        int count = 0;
        for(MeiTuanHeXiaoCoupon coupon:list){
            if(coupon!=null&&coupon.getOperationType()==1){
                count++;
            }
        }
        return count;
    }

    /**
     * Called when neither the consume nor the query answered. isTimeout stays set, so the
     * query-labelled button re-queries by payOrderNum on the next verify.
     */
    private void consumeTimeout() {
        ToastUtil.showShortError(StringXmlUtil.getInstance().getString(R.string.string_meituan_timeout_notice));
        btnConfirm.setText(R.string.string_meituan_query_result);
        showLayout(1);
    }

    /** 保存核销记录 */
    private void saveRecord() {
        // Every record in the batch gets the same timestamp, which isContainsBeyond20 later
        // compares with the current time; entries of any operation type are stored with that type.
        long currentTime = System.currentTimeMillis();
        List<MeiTuanCoupon> meiTuanCouponList = new ArrayList<>();
        for (MeiTuanHeXiaoCoupon heXiaoCoupon : couponList) {
            if (heXiaoCoupon != null) {
                MeiTuanCoupon coupon = new MeiTuanCoupon();
                coupon.setOrderNum(order.getOrderNum());
                coupon.setCouponCode(heXiaoCoupon.getCouponCode());
                coupon.setConsumeTime(currentTime);
                coupon.setOperationType(heXiaoCoupon.getOperationType());

                coupon.setOriginalPrice(heXiaoCoupon.getOriginalPrice());
                coupon.setTotalFee(heXiaoCoupon.getTotalFee());
                coupon.setTotalPrices(heXiaoCoupon.getTotalPrices());
                coupon.setTotalPay(heXiaoCoupon.getTotalPay());
                coupon.setThirdPromotionFee(heXiaoCoupon.getThirdPromotionFee());
                coupon.setPayPlatformPromotionFee(heXiaoCoupon.getPayPlatformPromotionFee());
                coupon.setDealTitle(heXiaoCoupon.getDealTitle());

                meiTuanCouponList.add(coupon);
            }
        }

        IManager.ManagerFactory.getService(MeituanCouponBiz.class).addConsume(meiTuanCouponList);
    }

    /** 删除记录 */
    private void deleteRecord() {
        // Pay mode takes the order number from the order, detail mode from the payment detail, so
        // both fields must be set for their modes.
        String orderNum;
        if (from == FROM_PAY) {
            orderNum = order.getOrderNum();
        } else {
            orderNum = payDetailEty.getOrder_num();
        }
        for (MeiTuanHeXiaoCoupon heXiaoCoupon : couponList) {
            if (heXiaoCoupon != null) {
                //2 为已撤销
                if (heXiaoCoupon.getOperationType() == 2) {
                    IManager.ManagerFactory.getService(MeituanCouponBiz.class).cancelConsumeByOrderNumAndCouponCode(orderNum,
                            heXiaoCoupon.getCouponCode());

                }
            }
        }
    }

    /**
     * 获取美团团购券中当前可用的券个数
     * 匹配券个数
     */
    private int getAvailableCouponCount() {
        // For deal type 2, each matched goods id sums its buy counts over the order items. The
        // smallest sum, minus the vouchers already saved for the order, is the result. For
        // example, goods quantities 3 and 2 with 1 saved record give 2 - 1 = 1. A matched goods id
        // missing from the order gives 0, and a negative result is treated as none by the <= 0
        // checks.
        if (meiTuanGroup.getDealType() == 2) {
            //根据商品计算数量
            if (order == null || NullUtil.isEmpty(order.getItems()))return 0;
            if (NullUtil.isEmpty(matchesGoodsId)) return 0;
            List<Item> itemList = order.getItems();
            int verifyCount = Integer.MAX_VALUE;
            for (long goodsId : matchesGoodsId) {
                //计算此商品的数量
                int goodsCount = 0;
                for (Item item : itemList) {
                    if (item != null && item.getGoodsId() == goodsId) {
                        goodsCount += item.getBuyConut();
                    }
                }

                if (goodsCount == 0) return 0;

                if (goodsCount < verifyCount) {
                    verifyCount = goodsCount;
                }
            }
            //得到可用团购券数量
            return verifyCount - couponSavedList.size();
        } else {
            //根据总价计算数量
            if (order == null) return 0;
            //得到可用团购券数量
            return (int) (order.getTotalPrices() / dealValue);
        }
    }

    private void initMachesGoods() {
        // The list is cleared first, so an empty match list leaves matchesGoodsId empty.
        matchesGoodsId.clear();
        // A null group or empty match list leaves no ids, which makes getAvailableCouponCount
        // return 0 for deal type 2.
        if (meiTuanGroup == null  || NullUtil.isEmpty(meiTuanGroup.getMTTGMatchGoods())) return;

        for (MeiTuanGroup.MTTGMatchGoods matchGoods : meiTuanGroup.getMTTGMatchGoods()) {
            if (matchGoods != null) {
                matchesGoodsId.add(matchGoods.getGoodsId());
            }
        }
    }

    private void updateMeituanChooseNum() {
        // With nothing usable, chooseNum becomes 0, the confirm button is greyed and made
        // unclickable, and a notice with an icon is shown. onClick also returns early on this
        // count.
        if(localMatchesCount<=0){
            chooseNum = 0;
            tvChoosePlus.setSelected(false);
            tvChooseMinus.setSelected(false);
            ViewUtils.setBackgroundDrawable(btnChooseConfirm, R.drawable.common_gradient_gray_btn);
            btnChooseConfirm.setClickable(false);
            tvChooseConfirmStatus.setText(R.string.string_meituan_confirm_cant_cost_notice);
            ViewUtils.setTextColor(tvChooseConfirmStatus, R.color.color_f48512);
            Drawable drawable = getResources().getDrawable(R.mipmap.img_meituan_notice);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置宽高
            tvChooseConfirmStatus.setCompoundDrawables(drawable, null, null, null);
            tvChooseConfirmStatus.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.x10));
        }else{
            // When vouchers are usable, the controls are re-enabled and the notice icon is
            // removed, undoing an earlier disabled state from a previous lookup.
            tvChoosePlus.setSelected(true);
            tvChooseMinus.setSelected(true);
            ViewUtils.setBackgroundDrawable(btnChooseConfirm, R.drawable.btn_red);
            btnChooseConfirm.setClickable(true);
            tvChooseConfirmStatus.setText(R.string.string_meituan_confirm_cost_notice);
            ViewUtils.setTextColor(tvChooseConfirmStatus, R.color.color_ec432e);
            tvChooseConfirmStatus.setCompoundDrawables(null, null, null, null);
        }
    }

    private boolean isContainsBeyond20(List<MeiTuanCoupon> list) {
        // Returns true as soon as any non-null record was consumed less than 1,200,000 ms (20
        // minutes) ago; a null or empty list gives false. A record consumed 5 minutes ago gives
        // true.
        if (NullUtil.isEmpty(list)) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        for (MeiTuanCoupon coupon : list) {
            if (coupon != null) {
                //20分钟内消费
                if ((currentTime - coupon.getConsumeTime() < 20* 60*1000)) {
                    return true;
                }
            }
        }

        return false;
    }



    /**
     * 显示加载框
     * @param tip 加载框提示
     */
    private void showLoading(String tip) {
        // The new loading dialog is kept in dLoading so dismissLoading can close it.
        dLoading = LoadingDialogUtil.createLoadingDialog(getContext(), tip);
        dLoading.show();
    }



    /**
     * Results interface for the host: meituanVerify carries consumed vouchers with a close flag,
     * and meituanVerifyCancel carries a record cancelled in detail mode.
     */
    public interface MeituanVerifyCallback {
        /**
         * 团购券验证回调
         * @param close 是否关闭界面
         * @param couponList 已验证成功的券
         * @param payOrderNum 流水号
         */
        void meituanVerify(boolean close, List<MeiTuanHeXiaoCoupon> couponList, String payOrderNum);

        /**
         * 团购券补单撤销
         * @param coupon
         */
        void meituanVerifyCancel(MeiTuanCoupon coupon);
    }

    @Override
    public void dismissLoading() {
        // Clearing the reference means repeated calls do nothing after the first.
        if (dLoading != null) {
            dLoading.dismiss();
            dLoading = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings created in onCreateView once the view is destroyed.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
