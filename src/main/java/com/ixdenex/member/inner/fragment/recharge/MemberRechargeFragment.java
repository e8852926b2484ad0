/*
 * Runs a member top-up screen. initView reads the member and card identifiers from the arguments,
 * wires a custom numeric keypad to the recharge, gift, deposit and pay-code fields, and lists
 * preset recharge tiers for the card type from local storage. Voucher offers are fetched through
 * the presenter and arrive in onLoadRechargeCampaign. The operator picks a payment method; on
 * confirm, verify checks the fields, shows a summary dialog and passes the collected values to
 * presenter.recharge. The presenter answers through onLoadRechargeResult or tips, which save a
 * ChargeRecord, start printing and leave via the listener. payType, payMode, selectVoucher and
 * ruleDetailId are shared between these handlers, and switchRechargeMode needs the drawables that
 * onCreate loads.
 */
package com.ixdenex.member.inner.fragment.recharge;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.MemberRechargeEty;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.DrawableSizeTextView;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;
import com.ixdenex.base.storage.bizdao.RechargeRuleBiz;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.member.inner.fragment.recharge.adapter.RechargeLevelAdapter;
import com.ixdenex.member.inner.fragment.recharge.adapter.RechargeSaleAdapter;
import com.ixdenex.member.inner.fragment.recharge.presenter.MemberRechargePresenter;
import com.ixdenex.member.inner.fragment.recharge.view.IMemberRechargeView;
import com.ixdenex.member.inner.widget.ChangeFragmentListener;
import com.ixdenex.member.inner.widget.RechargePayModeDialog;
import com.ixdenex.member.inner.widget.view.IRechargeView;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PayModelUtil;

import calsavel.bean.CampaignEty;
import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.ChargeRecord;
import calsavel.bean.PayModeEty;
import calsavel.bean.RechargeRule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会员充值
 */

public class MemberRechargeFragment extends MVPFragment<IMemberRechargeView, MemberRechargePresenter> implements View.OnKeyListener
        , IMemberRechargeView, IRechargeView {

    /**
     * Shows the charge label joined to cartNo, and is also bound as a back button in
     * onViewClicked.
     */
    @BindView(R.id.tv_back_and_name)
    TextView tvBackAndName;
    @BindView(R.id.kv_num_keyboard)
    KeyboardView tvNumKeyboard;//数字键盘

    /**
     * May stay null. Every use is guarded, so without it back, cancel and a finished recharge do
     * not leave the screen.
     */
    private ChangeFragmentListener fragmentListener;//回调监听
    @BindView(R.id.et_recharge)
    EditText etRecharge;                        //充值金额
    /**
     * Last tier tapped. An autoid of -1 marks the trailing custom entry rather than a stored rule.
     */
    private RechargeRule selectRechargeRule;
    @BindView(R.id.layout_donation_amount)
    LinearLayout layoutDonationAmount;          //赠送金额INPUT
    @BindView(R.id.tv_donation)
    TextView tvDonation;                        //赠送金额
    @BindView(R.id.et_give)
    EditText etGive;                            //赠送金额
    @BindView(R.id.layout_recharge_sale)
    LinearLayout layoutRechargeSale;

    @BindView(R.id.rv_recharge_sale)
    RecyclerView rvRechargeSale;
    /**
     * Built over campaignList itself, so that list is changed in place and the adapter is then
     * notified, never replaced.
     */
    private RechargeSaleAdapter rechargeSaleAdapter;

    @BindView(R.id.layout_recharge_level)
    LinearLayout layoutRechargeLevel;

    @BindView(R.id.rv_recharge_level)
    RecyclerView rvRechargeLevel;
    /**
     * Created only when the card code has stored rules; it stays null otherwise.
     */
    private RechargeLevelAdapter rechargeLevelAdapter;

    @BindView(R.id.et_card_cost)
    EditText etCardCost;               //卡押金

    @BindView(R.id.layout_electronics_pay)
    FrameLayout layoutElectronicPay;  //电子支付
    @BindView(R.id.tv_electronics_pay)
    DrawableSizeTextView tvElectronicPay;  //电子支付
    @BindView(R.id.layout_cash_pay)
    FrameLayout layoutCashPay;        //现金支付
    @BindView(R.id.tv_cash_pay)
    DrawableSizeTextView tvCashPay;        //现金支付
    @BindView(R.id.layout_bank_pay)
    FrameLayout layoutBankPay;        //银行支付
    @BindView(R.id.tv_bank_pay)
    DrawableSizeTextView tvBankPay;        //银行支付
    @BindView(R.id.layout_other_pay)
    FrameLayout layoutOtherPay;       //其他支付
    @BindView(R.id.tv_other_pay)
    DrawableSizeTextView tvOtherPay;       //其他支付
    @BindView(R.id.et_pay_code)
    EditText etPayCode;                 //支付码
    @BindView(R.id.btn_admit)
    Button btnAdmit;                   //确认充值

    /**
     * Read from the argument key "userId". verify stops with a toast while it is empty, and it is
     * sent to presenter.recharge.
     */
    private String uid;
    private String cardId;
    /**
     * Read from the argument key "phone". It appears in the title and is passed on to the summary
     * dialog.
     */
    private String cartNo;

    /**
     * Vouchers from all campaigns, flattened into one list. It is shared by the voucher adapter,
     * its click handler and MyTextWatch.
     */
    private List<CampaignVoucherEty> campaignList = new ArrayList<>();
    /**
     * Stored tiers for the card code, followed by one custom entry with autoid -1.
     */
    private List<RechargeRule> rechargeRuleList = new ArrayList<>();

    /**
     * Also decides which payment button switchRechargeMode highlights and whether the pay-code
     * field is shown. A mode chosen in the pay-mode dialog changes it to 2.
     */
    private int payType = 0;  //0:电子系 1:现金 2:银行 3:其它
    /**
     * null for electronic payment. verify reads it only when payType is 2, but
     * onLoadRechargeResult passes it to printing whatever the type.
     */
    private PayModeEty payMode;

    /**
     * Keeps the last voucher tapped even after it is unchecked. verify uses it only while its
     * check flag is set.
     */
    private CampaignVoucherEty selectVoucher;

    /**
     * Replaced on each showLoadingDialog call; it is closed when a result arrives and in
     * onDestroy.
     */
    private Dialog loadingDialog;

    /**
     * Read from the argument key "uid" and used only to query voucher campaigns.
     */
    private String userInfoId;
    private String cardCode;//卡型code
    /**
     * Empty unless a preset tier is chosen; choosing the custom entry resets it. It is sent with
     * every recharge request.
     */
    private String ruleDetailId = "";

    /**
     * Keys do not match the parameter names: cartNo is stored under "phone", uid under "userId"
     * and userInfoId under "uid". initView reads them back under the same keys.
     */
    public static MemberRechargeFragment getInstance(String cartNo, String uid, String userInfoId, String cardId, String cardCode) {
        MemberRechargeFragment fragment = new MemberRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", cartNo);
        bundle.putString("userId", uid);
        bundle.putString("uid", userInfoId);
        bundle.putString("cardId", cardId);
        bundle.putString("cardCode", cardCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be set for back, cancel and a finished recharge to leave the screen.
     */
    public void setChangeFragmentListener(ChangeFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_recharge;
    }

    @Override
    protected void initView() {

        // Assumes arguments exist, as they do when the fragment is built through getInstance.
        Bundle bundle = getArguments();
        cartNo = bundle.getString("phone");
        uid = bundle.getString("userId");
        cardId = bundle.getString("cardId");
        cardCode = bundle.getString("cardCode");
        userInfoId = bundle.getString("uid");

        tvBackAndName.setText(StringXmlUtil.getInstance().getString(R.string.charge) + "-" + cartNo);

        //设置初始键盘时输入框焦点
        CustomKeyboardUtil.getInstance().disableShowInput(etRecharge, etGive, etCardCost, etPayCode);
        // Both keypad calls list the same four fields, so a new input field has to be added to
        // each.
        CustomKeyboardUtil.getInstance().setMemberEditKeyboardVtwo(getActivity(), tvNumKeyboard, etRecharge, etGive, etCardCost, etPayCode);


        //会员赠送充值金额权限
        if (JurisdictionService.getInstance().checkPermission("会员赠送充值金额权限", false)) {
            // When the permission is denied the gift row is hidden. etGive then holds only what a
            // tier writes, or nothing, and verify counts an empty gift as 0.
            tvDonation.setVisibility(View.VISIBLE);
            layoutDonationAmount.setVisibility(View.VISIBLE);
        } else {
            tvDonation.setVisibility(View.GONE);
            layoutDonationAmount.setVisibility(View.GONE);
        }
        // etPayCode gets no watcher, so only the three amount fields are trimmed to two decimals
        // and re-check voucher eligibility.
        etRecharge.addTextChangedListener(new MyTextWatch(etRecharge));
        etGive.addTextChangedListener(new MyTextWatch(etGive));
        etCardCost.addTextChangedListener(new MyTextWatch(etCardCost));

        // All four fields share onKey, which tells them apart by view id.
        etRecharge.setOnKeyListener(this);
        etGive.setOnKeyListener(this);
        etCardCost.setOnKeyListener(this);
        etPayCode.setOnKeyListener(this);
        int itemSpace = getResources().getDimensionPixelOffset(R.dimen.y20);
        rvRechargeSale.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvRechargeSale.addItemDecoration(new GridSpacingItemDecoration(2, itemSpace, false));
        // Voucher grid of two columns. A tap selects a voucher only when the current recharge
        // amount reaches its minimum.
        rechargeSaleAdapter = new RechargeSaleAdapter(getContext(), campaignList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // The amount is read again on each tap. Example: with a minimum of 100 and 80
                // entered, only a toast appears and the checks stay as they were.
                double money = NumberUtil.parseDouble(etRecharge.getText().toString().trim());
                if (money < campaignList.get(position).getMin_cost()) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_recharge_num_join_handle
                            , campaignList.get(position).getMin_cost() + ""));
                    return;
                }
                selectVoucher = campaignList.get(position);

                // The tapped voucher, matched by voucher id, flips its check while every other
                // voucher is cleared, so at most one stays checked. Tapping it again unchecks it.
                for (CampaignVoucherEty voucherEty : campaignList) {
                    if (TextUtils.equals(voucherEty.getVoucher_id(), selectVoucher.getVoucher_id())) {
                        if (selectVoucher.isCheck()) {
                            selectVoucher.setCheck(false);
                        } else {
                            selectVoucher.setCheck(true);
                        }
                    } else {
                        voucherEty.setCheck(false);
                    }
                }
                rechargeSaleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRecyclerItemClick(int position, View itemView) {

            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        rvRechargeSale.setAdapter(rechargeSaleAdapter);


        // Tiers appear only when the card code is non-empty and storage returns at least one rule.
        // Otherwise the tier row's visibility is left as the layout sets it.
        if (!TextUtils.isEmpty(cardCode)) {
            List<RechargeRule> list = IManager.ManagerFactory.getService(RechargeRuleBiz.class).load(cardCode);
            if (list != null && list.size() > 0) {
                layoutRechargeLevel.setVisibility(View.VISIBLE);

                rechargeRuleList.clear();
                rechargeRuleList.addAll(list);
                // Custom entry appended last, so it is always the final cell in the grid.
                RechargeRule customRule = new RechargeRule();
                customRule.setAutoid((long) -1);
                rechargeRuleList.add(customRule);

                rvRechargeLevel.setLayoutManager(new GridLayoutManager(getContext(), 5));
                int itemSpaceVertical = getResources().getDimensionPixelOffset(R.dimen.y5);
                rvRechargeLevel.addItemDecoration(new GridSpacingItemDecoration(5, itemSpaceVertical, false));
                // Five-column tier grid. A tap either opens both amount fields for free entry or
                // locks them to the tier's values.
                rechargeLevelAdapter = new RechargeLevelAdapter(getContext(), rechargeRuleList, new OnRecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClick(int position) {
                        selectRechargeRule = rechargeRuleList.get(position);
                        // Custom entry: both fields are cleared and made editable. etRecharge asks
                        // for focus last, so focus and the keypad end up there.
                        if (selectRechargeRule.getAutoid() == -1) {
                            etRecharge.setText("");
                            ruleDetailId = "";
                            etGive.setText("");
                            etGive.setFocusable(true);
                            etGive.setFocusableInTouchMode(true);
                            etGive.requestFocus();

                            etRecharge.setFocusable(true);
                            etRecharge.setFocusableInTouchMode(true);
                            etRecharge.requestFocus();
                            CustomKeyboardUtil.getInstance().changeFocus(etRecharge);
                        } else {
                            // Preset tier: its trd_id goes out with the recharge, the keypad loses
                            // its target, and both fields become non-focusable before being
                            // filled.
                            ruleDetailId = selectRechargeRule.getTrd_id();
                            CustomKeyboardUtil.getInstance().removeFocus();

                            etRecharge.setFocusable(false);
                            etRecharge.setFocusableInTouchMode(false);

                            etGive.setFocusable(false);
                            etGive.setFocusableInTouchMode(false);

                            // setText still fires MyTextWatch, so voucher eligibility follows the
                            // tier's amount.
                            etRecharge.setText(selectRechargeRule.getRecharge_amount());
                            etGive.setText(selectRechargeRule.getGive_amount());

                        }

                        // Matches on autoid, so only the chosen tier keeps its check and every
                        // other one is cleared.
                        for (RechargeRule rechargeRule : rechargeRuleList) {
                            if (rechargeRule.getAutoid() == selectRechargeRule.getAutoid()) {
                                selectRechargeRule.setCheck(true);
                            } else {
                                rechargeRule.setCheck(false);
                            }
                        }
                        rechargeLevelAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onRecyclerItemClick(int position, View itemView) {

                    }

                    @Override
                    public void onRecyclerLongItemClick(int position) {

                    }
                });
                rvRechargeLevel.setAdapter(rechargeLevelAdapter);

                calculateActionHeightRule(rechargeRuleList);
            }
        }

        // payType starts at 0, so the screen opens with electronic payment highlighted and the
        // pay-code field shown.
        switchRechargeMode();

        // Result arrives asynchronously in onLoadRechargeCampaign.
        presenter.queryCamps(userInfoId);
        // Keypad starts attached to etRecharge and is shown at once.
        CustomKeyboardUtil.getInstance().initKeyBoardMemberMainVtwo(tvNumKeyboard, mContext, etRecharge).showKeyboard();
        JurisdictionService.getInstance().checkPermission(btnAdmit, "会员会员充值");
    }

    /**
     * Sizes the five-column tier grid. Five entries or fewer get one row height; more get two rows
     * plus one gap. Example: four stored rules plus the custom entry make 5, so one row. Five
     * stored rules make 6, so two rows. Larger lists still get the two-row height.
     */
    private void calculateActionHeightRule(List<RechargeRule> list) {
        LinearLayout.LayoutParams layoutParamsVertical = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);


        int itemHeight = getResources().getDimensionPixelOffset(R.dimen.x166);

        if (list.size() <= 5) {
            layoutParamsVertical.height = itemHeight;
        } else {
            int paddingHeight = getResources().getDimensionPixelOffset(R.dimen.x5);
            layoutParamsVertical.height = 2 * itemHeight + paddingHeight;
        }
        layoutParamsVertical.weight = 1;
        rvRechargeLevel.setLayoutParams(layoutParamsVertical);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Keeps the system soft keyboard hidden for this window, since amounts are typed on
            // the custom keypad.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        //电子支付 选中与未选中
        electronicDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_alipay_normal); //电子支付未选中背景
        electronicDrawableSelected = ContextCompat.getDrawable(mContext, R.mipmap.icon_alipay_unnormal); //电子支付选中背景
        //现金 选中与未选中
        caseDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_cash); //现金未选中背景
        caseDrawableSelected = ContextCompat.getDrawable(mContext, R.mipmap.icon_cash_selected); //现金选中背景
        //银行
        bankDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_bank); //银行未选中背景
        bankDrawableSelected = ContextCompat.getDrawable(mContext, R.mipmap.icon_bank_selected); //银行选中背景
        //其他
        otherDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_other); //其他未选中背景
        otherDrawableSelected = ContextCompat.getDrawable(mContext, R.mipmap.icon_other_selected); //其他选中背景

    }

    /**
     * Loaded in onCreate. switchRechargeMode fails to show icons if it runs before they are set.
     */
    Drawable electronicDrawable;
    Drawable electronicDrawableSelected;
    Drawable caseDrawable;
    Drawable caseDrawableSelected;
    Drawable bankDrawable;
    Drawable bankDrawableSelected;
    Drawable otherDrawable;
    Drawable otherDrawableSelected;


    /**
     * 初始化
     */
    @Override
    protected MemberRechargePresenter createPresenter() {
        // The presenter also gets this fragment as its IRechargeView, besides the MVP view that
        // the base class attaches.
        MemberRechargePresenter presenter = new MemberRechargePresenter();
        presenter.setIRechargeView(this);
        return presenter;
    }


    @OnClick({R.id.btn_cancel
            , R.id.btn_admit
            , R.id.tv_back_and_name
            , R.id.layout_electronics_pay
            , R.id.layout_cash_pay
            , R.id.layout_other_pay
            , R.id.layout_bank_pay
            , R.id.layout_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_admit: //确认充值
                //防止重复点击
                if (ButtonUtils.isFastDoubleClick(R.id.btn_admit)) {
                    return;
                }
                verify();
                break;
            case R.id.layout_cash_pay: //现金支付
                // Cash and bank take their pay mode from PayModelUtil. verify sends pay-mode
                // values only for bank, yet printing receives payMode in every case.
                payType = 1;
                payMode = PayModelUtil.getInstanse().initCashPayModel();
                switchRechargeMode();
                break;
            case R.id.layout_bank_pay://银行支付
                payType = 2;
                payMode = PayModelUtil.getInstanse().initBankPayModel();
                switchRechargeMode();
                break;
            case R.id.layout_electronics_pay://电子支付
                // Electronic payment carries no pay mode, so printing gets null.
                payType = 0;
                payMode = null;
                switchRechargeMode();
                break;
            case R.id.layout_other_pay: //其它支付
                // payMode is not reset here; it keeps its previous value until the dialog returns
                // a new one.
                payType = 3;
                switchRechargeMode();
                break;
            case R.id.tv_back_and_name://返回
            case R.id.btn_cancel:
                if (fragmentListener != null) {
                    fragmentListener.backFragment();
                }
                break;
            case R.id.layout_bg://隐藏输入法
                InputMethodUtil.hideSoftInput(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Each case repaints all four buttons, so exactly one looks selected. Only electronic shows
     * the pay-code field. Case 3 also opens the pay-mode dialog. Values outside 0..3 change
     * nothing.
     */
    private void switchRechargeMode() {
        switch (payType) {
            case 0: //电子支付
                layoutElectronicPay.setBackgroundResource(R.drawable.round_8_00a0ea_00a0ea_bg);//电子支付背景
                tvElectronicPay.setCompoundDrawablesWithIntrinsicBounds(electronicDrawableSelected, null, null, null);
                tvElectronicPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

                layoutCashPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//现金
                tvCashPay.setCompoundDrawablesWithIntrinsicBounds(caseDrawable, null, null, null);
                tvCashPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutBankPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//银行
                tvBankPay.setCompoundDrawablesWithIntrinsicBounds(bankDrawable, null, null, null);
                tvBankPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutOtherPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//其他
                tvOtherPay.setCompoundDrawablesWithIntrinsicBounds(otherDrawable, null, null, null);
                tvOtherPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                etPayCode.setVisibility(View.VISIBLE);
                break;
            case 1: //现金支付
                layoutElectronicPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//电子支付背景
                tvElectronicPay.setCompoundDrawablesWithIntrinsicBounds(electronicDrawable, null, null, null);
                tvElectronicPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutCashPay.setBackgroundResource(R.drawable.shape_bg_corners_red_p_res);//现金
                tvCashPay.setCompoundDrawablesWithIntrinsicBounds(caseDrawableSelected, null, null, null);
                tvCashPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

                layoutBankPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//银行
                tvBankPay.setCompoundDrawablesWithIntrinsicBounds(bankDrawable, null, null, null);
                tvBankPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutOtherPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//其他
                tvOtherPay.setCompoundDrawablesWithIntrinsicBounds(otherDrawable, null, null, null);
                tvOtherPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));
                etPayCode.setVisibility(View.GONE);
                break;
            case 2: //银行支付
                layoutElectronicPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//电子支付背景
                tvElectronicPay.setCompoundDrawablesWithIntrinsicBounds(electronicDrawable, null, null, null);
                tvElectronicPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutCashPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//现金
                tvCashPay.setCompoundDrawablesWithIntrinsicBounds(caseDrawable, null, null, null);
                tvCashPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutBankPay.setBackgroundResource(R.drawable.shape_bg_corners_green);//银行
                tvBankPay.setCompoundDrawablesWithIntrinsicBounds(bankDrawableSelected, null, null, null);
                tvBankPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

                layoutOtherPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//其他
                tvOtherPay.setCompoundDrawablesWithIntrinsicBounds(otherDrawable, null, null, null);
                tvOtherPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                etPayCode.setVisibility(View.GONE);
                break;
            case 3: //其它支付
                layoutElectronicPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//电子支付背景
                tvElectronicPay.setCompoundDrawablesWithIntrinsicBounds(electronicDrawable, null, null, null);
                tvElectronicPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutCashPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//现金
                tvCashPay.setCompoundDrawablesWithIntrinsicBounds(caseDrawable, null, null, null);
                tvCashPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutBankPay.setBackgroundResource(R.drawable.round_8_f0ece1_c7bfa1_bg);//银行
                tvBankPay.setCompoundDrawablesWithIntrinsicBounds(bankDrawable, null, null, null);
                tvBankPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));

                layoutOtherPay.setBackgroundResource(R.drawable.shape_bg_corners_red_p_res);//其他
                tvOtherPay.setCompoundDrawablesWithIntrinsicBounds(otherDrawableSelected, null, null, null);
                tvOtherPay.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                etPayCode.setVisibility(View.GONE);
                showPayModeDialog();
                break;
        }
    }

    /**
     * 显示支付方式
     */
    private void showPayModeDialog() {
        // On a non-null choice payType becomes 2 and the other button shows the mode's name.
        // verify then sends it like a bank payment with its prop value, pay code and system-pay
        // flag. The buttons are not repainted, so the other button stays highlighted.
        RechargePayModeDialog dialog = RechargePayModeDialog.newInstance();
        dialog.setIPayMode(new RechargePayModeDialog.IPayMode() {
            @Override
            public void onPayMode(PayModeEty payMode) {
                // With no mode returned, payType stays 3 and verify treats it as cash.
                if (payMode == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_get_pay_type_failed));
                    return;
                }
                payType = 2;
                MemberRechargeFragment.this.payMode = payMode;
                tvOtherPay.setText(MemberRechargeFragment.this.payMode.getModule_name());
            }

            @Override
            public void onClickClose() {

            }
        });
        if (dialog.isAdded()) {
            dialog.dismiss();
        } else {
            dialog.show(getFragmentManager(), "payModeDialog");
        }

    }

    /**
     * 确认信息
     */
    private void verify() {
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_query_user_info));
            return;
        }

        String rechargeText = etRecharge.getText().toString().trim();
        if (TextUtils.isEmpty(rechargeText)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_input_recharge_num));
            return;
        }
        double recharge_amount = NumberUtil.parseDouble(rechargeText);
        if (recharge_amount <= 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_recharge_num_more_than_zero));
            return;
        }


        // An empty gift or deposit field counts as 0.
        String giveText = etGive.getText().toString().trim();
        double give_amount = 0;
        if (!TextUtils.isEmpty(giveText)) {
            give_amount = NumberUtil.parseDouble(giveText);
        }

        String cardCostText = etCardCost.getText().toString().trim();
        double cardCost = 0;
        if (!TextUtils.isEmpty(cardCostText)) {
            cardCost = NumberUtil.parseDouble(cardCostText);
        }

        String campaign_id = "";
        String voucher_id = "";
        // A voucher is sent only while checked, and its minimum is checked again against the
        // parsed amount.
        if (selectVoucher != null && selectVoucher.isCheck()) { //营销券
            campaign_id = selectVoucher.getCampaign_id();
            voucher_id = selectVoucher.getVoucher_id();
            if (recharge_amount < selectVoucher.getMin_cost()) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_recharge_num_less_than_handle));
                return;
            }
        }

        // isCashPay is 0 for electronic, which needs a pay code. It is 2 for bank or a mode chosen
        // in the dialog. It is 1 for cash, and for other-pay while no mode has been chosen.
        int isCashPay;
        String paymentCode = "";
        if (payType == 0) { //电子支付
            isCashPay = 0;
            paymentCode = etPayCode.getText().toString().trim();
            if (TextUtils.isEmpty(paymentCode)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_code_pay_not_empty));
                return;
            }
        } else if (payType == 2) {
            isCashPay = 2;
        } else { //现金与其它充值
            isCashPay = 1;
        }

        int propvalue = 0;
        String paycode = null;
        String remarks = "";
        // Pay-mode details go out only for payType 2; otherwise they stay 0, null and empty.
        // remarks carries the mode's system-pay flag.
        if (payMode != null && payType == 2) {
            propvalue = payMode.getProp_value();
            paycode = payMode.getPay_code();
            remarks = payMode.getIs_system_pay();
        }

        showRechargeTipDialog(cartNo, paymentCode, recharge_amount, give_amount, cardCost, campaign_id, voucher_id, isCashPay, propvalue, paycode, remarks);
    }

    /**
     * 充值操作确认
     */
    private void showRechargeTipDialog(String cartNo, final String paymentCode, double recharge_amount, double give_amount, final double cardCost, String campaign_id, String voucher_id, int isCashPay, int propvalue, String paycode, String remarks) {


        // Builds the confirmation text from the parsed recharge amount and the raw gift and
        // deposit texts. Each part ends with a full-width comma, and the deposit part adds a line
        // break before the closing question.
        if (TextUtils.isEmpty(etRecharge.getText().toString().trim())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_input_recharge_num));
            return;
        }
        // Example: amount 100, gift "20", deposit "5" gives the recharge part, then the gift part,
        // then the card-cost label with ":5", then the closing sentence.
        String message = StringXmlUtil.getInstance().getString(R.string.member_recharge_with_num, recharge_amount) + "，";

        String given = etGive.getText().toString().trim();
        if (!TextUtils.isEmpty(given)) {
            String give = StringXmlUtil.getInstance().getString(R.string.member_bonus_with_num, given);
            message = message + give + "，";
        }

        String cost = etCardCost.getText().toString().trim();
        if (!TextUtils.isEmpty(cost)) {
            String cardCostString = getString(R.string.text_card_cost);
            String cardCost_show = cardCostString + ":" + cost;
            message = message + cardCost_show + "，" + "\n";
        }

        message = message + StringXmlUtil.getInstance().getString(R.string.text_member_recharge_sure);

        DefaultDialog dialog = new DefaultDialog(mContext);
        String title = StringXmlUtil.getInstance().getString(R.string.text_recharge_tips);
        String titleCancel = StringXmlUtil.getInstance().getString(R.string.text_cancel);
        String titleConfirm = StringXmlUtil.getInstance().getString(R.string.text_affirm);
        dialog.setTitle(title).setContent(message).setCancelText(titleCancel).setConfirmText(titleConfirm);
        dialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void confirm() {
                showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.member_charging));
                btnAdmit.setEnabled(false);

                // ruleDetailId, cardId and uid are read from fields when Confirm is pressed, not
                // when the dialog was built.
                presenter.recharge(ruleDetailId, cardId, uid, paymentCode, recharge_amount, give_amount, cardCost, campaign_id, voucher_id, isCashPay, propvalue, paycode, remarks);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (v.getId()) {
            case R.id.et_recharge:
            case R.id.et_give:
            case R.id.et_card_cost:
                if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                        || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    return true;
                }
                break;

            case R.id.et_pay_code:
                if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                        || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    btnAdmit.performClick();
                    return true;
                }
                break;

        }
        return false;
    }

    /**
     * 错误提示
     *
     * @param message
     */
    @Override
    public void tips(String message) {
        btnAdmit.setEnabled(true);
        ToastUtil.showShort(message);
    }

    @Override
    public void onLoadRechargeCampaign(boolean loadResult, String result) {
        if (!loadResult) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        JSONObject jsonObject = JSONObject.parseObject(result);
        String code = jsonObject.getString("code");
        if (!TextUtils.equals("10000", code)) {
            return;
        }
        String data = jsonObject.getString("data");
        List<CampaignEty> campaignEtyList = JSONArray.parseArray(data, CampaignEty.class);
        if (DataUtil.isEmpty(campaignEtyList)) {
            return;
        }
        layoutRechargeSale.setVisibility(View.VISIBLE);

        // Each voucher is stamped with its campaign's id, name and participation quantity.
        // Example: campaigns with 2 and 3 vouchers give 5 entries.
        List<CampaignVoucherEty> reRechargeVoucherList = new ArrayList<>();
        for (CampaignEty campaignEty : campaignEtyList) {
            List<CampaignVoucherEty> voucherEtyList = campaignEty.getVoucher_list();
            for (CampaignVoucherEty voucherEty : voucherEtyList) {
                voucherEty.setCampaign_id(campaignEty.getCampaign_id());
                voucherEty.setCampaign_name(campaignEty.getCampaign_name());
                voucherEty.setParticipate_quantity(campaignEty.getParticipate_quantity());
            }
            reRechargeVoucherList.addAll(voucherEtyList);
        }

        calculateActionHeight(reRechargeVoucherList);

        campaignList.clear();
        campaignList.addAll(reRechargeVoucherList);
        rechargeSaleAdapter.notifyDataSetChanged();
    }

    /**
     * Sizes the two-column voucher grid. Up to two vouchers get one row. More get one and a half
     * rows plus a gap, so part of the next row shows. Example: item height 100 and gap 10 give
     * (int)(150 + 10) = 160.
     */
    private void calculateActionHeight(List<CampaignVoucherEty> list) {
        LinearLayout.LayoutParams layoutParamsVertical = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT);


        int itemHeight = getResources().getDimensionPixelOffset(R.dimen.x166);

        if (list.size() <= 2) {
            layoutParamsVertical.height = itemHeight;
        } else {
            int paddingHeight = getResources().getDimensionPixelOffset(R.dimen.x24);
            layoutParamsVertical.height = (int) (1.5 * itemHeight + paddingHeight);
        }
        layoutParamsVertical.weight = 1;
        rvRechargeSale.setLayoutParams(layoutParamsVertical);

    }

    /**
     * 充值结果
     *
     * @param message
     */
    @Override
    public void onLoadRechargeResult(String message, MemberRechargeEty data) {
        closeLoadingDialog();
        if (data == null) {
            ToastUtil.showShort(message);
            return;
        }

        ChargeRecord record = new ChargeRecord();
        String userName = data.getUserName();
        String phone = data.getMobile();
        String cardID = data.getCardId();
        record.setUserName(userName); //会员
        record.setNick(data.getUserName()); //昵称
        record.setSerialId(data.getSerialId()); //流水号
        record.setBarCode(data.getBarCode()); //键码
        record.setCardId(cardID);
        record.setDiscount(data.getDiscount()); //折扣系数
        record.setDate(new Date(data.getPrypayTime())); //充值时间
        //实冲值
        record.setPrice(data.getRealMoney()); //实冲值
        // The gift is prypay minus realMoney. Example: 120 and 100 give a gift of 20 and one gift
        // count; equal values give a gift of 0 and leave the gift count untouched.
        if (DoubleUtil.equals(data.getPrypay(), data.getRealMoney())) {
            record.setGivePrice(0.0);
        } else {
            record.setGiveTimes(1);
            double give = DoubleUtil.sub(data.getPrypay(), data.getRealMoney());
            record.setGivePrice(give); //赠送
        }
        record.setPhone(phone);

        record.setBlance(data.getBlance()); //钱包
        record.setRefusePrice(0.0);
        record.setRefuseTimes(0);
        record.setTimes(1);
        // payMode is whatever is selected now, so it is null after electronic payment.
        presenter.initPrint(data, payMode);

        //保存充值记录
        IManager.ManagerFactory.getService(ChargeRecordBiz.class).saveChargeRecord(record);

        CampaignVoucherEty voucherEty = null;
        // Only the first voucher in the result is named in the success message; otherwise the
        // presenter's message is shown as it came.
        if (!DataUtil.isEmpty(data.getVoucherList())) {
            voucherEty = data.getVoucherList().get(0);
        }
        if (voucherEty != null) {
            message = StringXmlUtil.getInstance().getString(R.string.member_recharge_success_and_bonus, voucherEty.getVoucherName());

        }
        ToastUtil.showShort(message);

        if (fragmentListener != null) {
            fragmentListener.backFragment();
        }
    }

    @Override
    public void showLoadingDialog(String message) {
        // Each call replaces the stored dialog reference.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, message);
    }

    @Override
    public void closeLoadingDialog() {
        // Re-enables confirm as well, so every success or failure result unlocks the button.
        btnAdmit.setEnabled(true);
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The same removal runs in onDestroy.
        MyWindowManager.getInstanse().removeInputWindow();
    }

    @OnTouch({R.id.et_recharge, R.id.et_give, R.id.et_pay_code, R.id.et_card_cost})
    public boolean onViewOnTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.et_recharge:
                case R.id.et_give:
                case R.id.et_card_cost:
                case R.id.et_pay_code:
                    CustomKeyboardUtil.getInstance().setIsOperable(true);
                    break;
            }
        }

        return false;
    }

    /**
     * 金额输入的长度限制
     */
    private class MyTextWatch implements TextWatcher {
        EditText editText;

        public MyTextWatch(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // More than two decimals are cut to two. Example: "12.345" becomes "12.34".
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
            }
            // A lone "." becomes "0." with the cursor after the dot.
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }
            // A leading zero followed by anything but a dot is cut back to "0", as in "05" to "0".
            // The return skips the voucher loop here, but the nested call from setText runs it on
            // "0".
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
            // Voucher availability always follows the recharge field, whichever of the watched
            // fields changed. Any voucher whose minimum is above the amount is disabled and the
            // current selection is unchecked if it is one of them, so a voucher that no longer qualifies cannot stay
            // selected. The adapter is refreshed once per voucher.
            for (CampaignVoucherEty voucherEty : campaignList) {
                double money = NumberUtil.parseDouble(etRecharge.getText().toString().trim());
                if (voucherEty.getMin_cost() > money) {
                    voucherEty.setEnabled(false);
                    // Compared by reference against the entries in campaignList, which is where
                    // selectVoucher always comes from.
                    if (selectVoucher == voucherEty) {
                        selectVoucher.setCheck(false);
                    }
                } else {
                    voucherEty.setEnabled(true);
                }
                rechargeSaleAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyWindowManager.getInstanse().removeInputWindow();
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }
}
