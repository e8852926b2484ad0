/*
 * Shows a dialog for topping up a member's account, where the operator enters the recharge, bonus
 * and card-cost amounts, picks a payment mode and may pick a recharge campaign voucher. The
 * member's details come from the fragment arguments; showing them also starts a campaign query
 * through MsgHelper, whose answer in onLoadShopSale fills the voucher list behind the popup.
 * Confirming goes through a tips dialog, then verify() checks the inputs and hands them to
 * MemberRechargePresenter. onLoadRechargeResult then builds and saves a ChargeRecord, asks the
 * presenter to print, posts the updated member on EventBus and closes the dialog.
 */
package com.ixdenex.member.inner.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.MemberRechargeEty;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;
import com.ixdenex.member.impl.MsgHelper;
import com.ixdenex.member.inner.fragment.recharge.presenter.MemberRechargePresenter;
import com.ixdenex.member.inner.widget.view.IRechargeView;
import com.ixdenex.member.inner.widget.view.IShopSaleView;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PayModelUtil;

import calsavel.bean.CampaignEty;
import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.ChargeRecord;
import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Description: 会员充值的
 */
public class MemberRechargeDialog extends BaseDialogFragment implements View.OnClickListener, IRechargeView, IShopSaleView {

    /**
     * ButterKnife fills these bound views in onCreateView; they hold values only until
     * onDestroyView unbinds them.
     */
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_recharge)
    CustomInputEditText etRecharge;
    @BindView(R.id.et_give)
    CustomInputEditText etGive;
    @BindView(R.id.et_card_cost)
    CustomInputEditText etCardCost;

    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_print)
    CustomInputEditText etPrint;
    @BindView(R.id.tv_electronics_pay)
    TextView tvElectronicsPay;
    @BindView(R.id.tv_cash_pay)
    TextView tvCashPay;
    @BindView(R.id.tv_bank_pay)
    TextView tvBankPay;
    @BindView(R.id.tv_other_pay)
    TextView tvOtherPay;
    @BindView(R.id.iv_select_mode)
    ImageView ivSelectMode;
    @BindView(R.id.tv_select_mode)
    TextView tvSelectMode;
    @BindView(R.id.layout_recharge_mode)
    LinearLayout layoutRechargeMode;
    @BindView(R.id.layout_select_mode)
    LinearLayout layoutSelectMode;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Read from the arguments in updateView; verify needs it for the card and uid, and the result
     * handler uses it to fill gaps in the returned record.
     */
    private PayMsgBean msgBean = null; // 会员信息
    /**
     * Written only by selectRechargeMode; verify turns 0 into payType 0, 1 into payType 1, and
     * both 2 and 3 into payType 2.
     */
    private int modeType; // 付款类型 0:电子 1:现金 2:银行卡 3:其他支付方式

    private MemberRechargePresenter memberRechargePresenter;
    /**
     * Topic for the result post; when it is empty the post falls back to "EVENT_KEY_MEMBER".
     */
    private String eventKey;
    /**
     * Created and shown in showMemberInfo, then closed on the campaign answer, on a recharge
     * result, or on cancel or close.
     */
    private Dialog dialogLoading;
    private MsgHelper msgHelper;
    /**
     * Holds every voucher of every campaign as one flat list, rebuilt on each successful campaign
     * query; an empty list makes the voucher popup show a toast instead.
     */
    private List<CampaignVoucherEty> campaignList = new ArrayList<>();

    // 选择的充值活动
    private CampaignVoucherEty selectVoucher;
    // 选择其他支付时选择的支付方式
    private PayModeEty payMode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The helper and presenter are created before updateView, which needs them because
        // showMemberInfo starts the campaign query right away.
        View view = inflater.inflate(R.layout.dialog_member_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);

        msgHelper = new MsgHelper();
        msgHelper.setIShopSaleView(this);

        memberRechargePresenter = new MemberRechargePresenter();
        memberRechargePresenter.setIRechargeView(this);

        updateView();
        return view;
    }

    /**
     * Without arguments there is no member to show, so the dialog toasts and closes before any
     * member field is read.
     */
    private void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member));
        Bundle bundle = getArguments();
        if (bundle == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_account_info_exception));
            dismissDialog();
            return;
        }

        // The member bean and event key are passed in under these fixed argument keys.
        msgBean = (PayMsgBean) bundle.getSerializable("event_bus_key_dish_member");
        eventKey = bundle.getString("EVENT_BUS_KEY");
        // 默认电子的
        selectRechargeMode(R.id.tv_electronics_pay);

        showMemberInfo(msgBean);
    }

    @OnClick({R.id.iv_select_mode, R.id.tv_electronics_pay, R.id.tv_cash_pay, R.id.tv_bank_pay, R.id.tv_other_pay, R.id.btn_cancel, R.id.btn_sure, R.id.iv_close})
    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.iv_select_mode) {
            //立减选择
            showRechargeSalePopup();
        } else if (resId == R.id.tv_electronics_pay) {
            selectRechargeMode(R.id.tv_electronics_pay);
        } else if (resId == R.id.tv_cash_pay) {
            selectRechargeMode(R.id.tv_cash_pay);
        } else if (resId == R.id.tv_bank_pay) {
            selectRechargeMode(R.id.tv_bank_pay);
        } else if (resId == R.id.tv_other_pay) {
            //其他模式
            selectRechargeMode(R.id.tv_other_pay);
        } else if (resId == R.id.btn_sure) {
            // Repeated taps that come too fast are dropped, so only one tips dialog opens.
            if (ButtonUtils.isFastDoubleClick(R.id.btn_sure)) {
                return;
            }

            // Only emptiness is checked here; verify checks the value again and also checks that
            // it is above zero.
            String inputRecharge = etRecharge.getText().toString().trim();
            if (TextUtils.isEmpty(inputRecharge)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_input_recharge_num));
                return;
            }

            final MemberRechargeTipsDialog memberTipsDialog = MemberRechargeTipsDialog.getInstance();
            // The summary lists only the filled fields; a recharge of 100 with an empty bonus and
            // a card cost of 5 gives the recharge text, then the card cost label with ":5", then
            // the confirm prompt on a new line.
            String msg = String.format(getResources().getString(com.ixdenex.base.R.string.member_recharge_with_num), inputRecharge) + ", ";
            String inputGive = etGive.getText().toString().trim();
            if (!TextUtils.isEmpty(inputGive)) {
                String give = String.format(getResources().getString(com.ixdenex.base.R.string.member_bonus_with_num), inputGive) + ", ";
                msg += give;
            }
            String inputCardCost = etCardCost.getText().toString().trim();
            if (!TextUtils.isEmpty(inputCardCost)) {
                String cardCost = getResources().getString(com.ixdenex.base.R.string.text_card_cost) + ":" + inputCardCost;
                msg += cardCost + ", ";
            }

            msg += "\n" + BaseApp.getInstance().getString(com.ixdenex.base.R.string.text_member_recharge_sure);
            memberTipsDialog.setMsg(msg);

            memberTipsDialog.setClicklistener(new MemberRechargeTipsDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Confirming runs verify but leaves the tips dialog open; only cancel
                    // dismisses it here.
                    verify();
                }

                @Override
                public void doCancel() {
                    memberTipsDialog.dismiss();
                }
            });

            memberTipsDialog.show(getFragmentManager(), "MEMBER");
        } else {
            LoadingDialogUtil.closeDialog(dialogLoading);
            dismissDialog();
        }
    }

    private void showRechargeSalePopup() {

        // Vouchers exist only after a successful campaign query, so before then, or when that
        // query failed, the popup is not shown.
        if (DataUtil.isEmpty(campaignList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_no_recharge_handle));
            return;
        }

        final RechargeSalePopup rechargeSalePopup = new RechargeSalePopup(getContext(), campaignList);
        rechargeSalePopup.setIRechargeSale(new RechargeSalePopup.IRechargeSale() {
            @Override
            public void onLoadSale(CampaignVoucherEty etyBean) {
                // A null choice leaves any earlier voucher in place and keeps the popup open.
                if (null == etyBean) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_get_recharge_handle_failed));
                    return;
                }

                tvSelectMode.setText(etyBean.getVoucher_name());
                selectVoucher = etyBean;

                rechargeSalePopup.dismiss();
            }
        });
        // The popup hangs below the voucher selector row.
        rechargeSalePopup.showAsDropDown(layoutSelectMode, 0, 0, Gravity.BOTTOM);
    }

    private void selectRechargeMode(int resId) {
        // The input window is removed first, so a floating keypad does not stay over the dialog
        // when the mode changes.
        MyWindowManager.getInstanse().removeInputWindow();
        switch (resId) {
            case R.id.tv_electronics_pay:
                //电子支付
                tvElectronicsPay.setSelected(true);
                tvCashPay.setSelected(false);
                tvBankPay.setSelected(false);
                tvOtherPay.setSelected(false);
                // Each case selects exactly one of the four mode views, and selectElectronicsPay
                // then shows the pay-code field only when modeType is 0.
                modeType = 0;
                payMode = null;
                selectElectronicsPay();
                break;
            case R.id.tv_cash_pay:
                // 现金支付
                tvElectronicsPay.setSelected(false);
                tvCashPay.setSelected(true);
                tvBankPay.setSelected(false);
                tvOtherPay.setSelected(false);
                modeType = 1;
                payMode = null;
                selectElectronicsPay();
                break;
            case R.id.tv_bank_pay:
                // 银行卡
                tvElectronicsPay.setSelected(false);
                tvCashPay.setSelected(false);
                tvBankPay.setSelected(true);
                tvOtherPay.setSelected(false);
                modeType = 2;
                selectElectronicsPay();
                // Bank card uses a fixed model from PayModelUtil instead of asking the user.
                payMode = PayModelUtil.getInstanse().initBankPayModel();

                break;
            case R.id.tv_other_pay:
                //选择其他方式
                tvElectronicsPay.setSelected(false);
                tvCashPay.setSelected(false);
                tvBankPay.setSelected(false);
                tvOtherPay.setSelected(true);
                modeType = 3;
                selectElectronicsPay();
                // Other mode keeps the payMode it had until the pay-mode dialog returns a choice,
                // and closing that dialog changes nothing.
                showPayModeDialog();
                break;
            default:
                break;
        }
    }

    private void showPayModeDialog() {
        RechargePayModeDialog rechargePayModeDialog = RechargePayModeDialog.newInstance();
        rechargePayModeDialog.setIPayMode(new RechargePayModeDialog.IPayMode() {
            @Override
            public void onPayMode(PayModeEty etyBean) {
                // A null result toasts and keeps the earlier payMode.
                if (null == etyBean) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_get_pay_type_failed));
                    return;
                }

                payMode = etyBean;
                // The other-pay button now shows the chosen method's name.
                tvOtherPay.setText(payMode.getModule_name());
            }

            @Override
            public void onClickClose() {

            }
        });

        rechargePayModeDialog.show(getFragmentManager(), "payModeDialog");
    }

    private void selectElectronicsPay() {
        // INVISIBLE rather than GONE, so the field still takes up its space and the layout does
        // not shift between modes.
        etPrint.setVisibility(modeType == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Checks run in order and each failure toasts and stops: a member must be loaded, the recharge
     * must be non-blank and above zero, a chosen voucher's minimum must be met, and electronic
     * mode needs a pay code.
     */
    private void verify() {
        if (null == msgBean) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_query_account_info_failed_and_retry));
            return;
        }

        String inputRecharge = etRecharge.getText().toString().trim();
        if (StringUtils.isBlank(inputRecharge)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_input_recharge_num));
            return;
        }

        // The bonus and card cost are optional, so they are parsed without checks; the recharge is
        // the only amount that must be positive.
        double inputRechargeVal = NumberUtil.parseDouble(inputRecharge);
        if (inputRechargeVal <= 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_recharge_num_more_than_zero));
            return;
        }

        double inputGiveVal = NumberUtil.parseDouble(etGive.getText().toString().trim());
        double inputCardCostVal = NumberUtil.parseDouble(etCardCost.getText().toString().trim());

        String campaignId = "";
        String voucherId = "";
        if (null != selectVoucher) {
            campaignId = selectVoucher.getCampaign_id();
            voucherId = selectVoucher.getVoucher_id();
            // With a voucher whose minimum cost is 100, a recharge of 80 is refused and 100 is
            // accepted.
            if (inputRechargeVal < selectVoucher.getMin_cost()) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_recharge_num_less_than_handle));
                return;
            }
        }

        int payType;
        String payCode = "";
        if (modeType == 0) {
            payCode = etPrint.getText().toString().trim();
            if (TextUtils.isEmpty(payCode)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_input_pay_code));
                return;
            }

            payType = 0;
        } else if (modeType == 1) {
            payType = 1;
        } else {
            payType = 2;
        }

        // Without a payMode, as in electronic and cash modes, these are sent as 0 and empty
        // strings.
        int paymentId = 0;
        String payCodePayment = "";
        String is_system_pay = "";
        if (null != payMode) {
            paymentId = payMode.getProp_value();
            payCodePayment = payMode.getPay_code();
            is_system_pay = payMode.getIs_system_pay();
        }

        // The button stays disabled until onLoadRechargeResult enables it again, which blocks a
        // second request while the first one is pending.
        btnSure.setEnabled(false);
        memberRechargePresenter.recharge("", msgBean.getPhyCard(), msgBean.getUid(), payCode,
                inputRechargeVal, inputGiveVal, inputCardCostVal, campaignId, voucherId,
                payType, paymentId, payCodePayment, is_system_pay);
    }

    /**
     * The account line shows the physical card when there is one and the phone number otherwise;
     * this also opens the loading dialog and starts the campaign query for the member's user id.
     */
    public void showMemberInfo(PayMsgBean bean) {
        // 显示充值相关信息
        if (StringUtils.isBlank(bean.getPhyCard())) {
            tvAccount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_account_pay) + bean.getPhoneNumber());
        } else {
            tvAccount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_account_pay) + bean.getPhyCard());
        }

        tvName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.real_name) + bean.getName());
        tvBalance.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_yue_html, bean.getBalance())));

        dialogLoading = LoadingDialogUtil.createLoadingDialog(getContext());
        dialogLoading.show();
        msgHelper.queryCamps(String.valueOf(bean.getUserId()));
    }

    /**
     * 查询商家的充值活动方案
     * @param isSuccess success
     * @param response response
     */
    @Override
    public void onLoadShopSale(boolean isSuccess, String response) {
        LoadingDialogUtil.closeDialog(dialogLoading);

        if (!isSuccess) {
            layoutRechargeMode.setVisibility(View.GONE);
            return;
        }

        JSONObject jsonObject = JSONObject.parseObject(response);
        String code = jsonObject.getString("code");

        if (!TextUtils.equals("10000", code)) {
            layoutRechargeMode.setVisibility(View.GONE);
            return;
        }

        String data = jsonObject.getString("data");
        List<CampaignEty> campaignList = JSONArray.parseArray(data, CampaignEty.class);
        if (DataUtil.isEmpty(campaignList)) {
            layoutRechargeMode.setVisibility(View.GONE);
            return;
        }

        List<CampaignVoucherEty> resultVoucherList = new ArrayList<>();
        layoutRechargeMode.setVisibility(View.VISIBLE);
        for (CampaignEty campaignEty : campaignList) {
            List<CampaignVoucherEty> voucherList = campaignEty.getVoucher_list();
            for (CampaignVoucherEty voucherEty : voucherList) {
                voucherEty.setCampaign_id(campaignEty.getCampaign_id());
                voucherEty.setParticipate_quantity(campaignEty.getParticipate_quantity());
            }

            resultVoucherList.addAll(voucherList);
        }

        // The field's contents are replaced in place; the local variable above with the same name
        // holds the parsed campaigns.
        this.campaignList.clear();
        this.campaignList.addAll(resultVoucherList);
    }

    /**
     * 充值的响应请求
     *
     * @param tip 提示
     * @param bean 参数
     */
    @Override
    public void onLoadRechargeResult(String tip, MemberRechargeEty bean) {
        // The view may already be unbound when the result arrives, so the button is enabled again
        // only when it still exists.
        if (null != btnSure) {
            btnSure.setEnabled(true);
        }

        if (null == bean) {
            ToastUtil.showShort(tip);
            return;
        }

        ChargeRecord chargeRecord = new ChargeRecord();
        String phone = bean.getMobile();
        String cardCode = bean.getCardId();

        // The name entered at lookup wins, and the returned user name is used only when it is
        // empty.
        String userName = msgBean.getName();
        if (TextUtils.isEmpty(userName)) {
            userName = bean.getUserName();
        }

        chargeRecord.setUserName(userName);
        chargeRecord.setNick(chargeRecord.getUserName());
        chargeRecord.setSerialId(bean.getSerialId());
        chargeRecord.setBarCode(bean.getBarCode());
        // The returned card id is used when it is there; otherwise the card from the member lookup
        // is used.
        chargeRecord.setCardId(TextUtils.isEmpty(cardCode) ? msgBean.getPhyCard() : cardCode);
        chargeRecord.setDiscount(NumberUtil.parseDouble(msgBean.getDiscount()));

        chargeRecord.setDate(new Date(bean.getPrypayTime()));
        chargeRecord.setPrice(bean.getRealMoney());

        // When the paid and real amounts differ, the difference is recorded as bonus money once,
        // so 120 paid on a real amount of 100 records a bonus of 20 with giveTimes 1.
        if (DoubleUtil.equals(bean.getPrypay(), bean.getRealMoney())) {
            chargeRecord.setGivePrice(0.0);
        } else {
            chargeRecord.setGiveTimes(1);
            chargeRecord.setGivePrice(DoubleUtil.sub(bean.getPrypay(), bean.getRealMoney()));
        }
        chargeRecord.setPhone(phone);
        // 充值后 需要更新我最新的余额
        chargeRecord.setBlance(bean.getBlance());

        chargeRecord.setRefusePrice(0.0);
        chargeRecord.setRefuseTimes(0);
        chargeRecord.setTimes(1);

        // 打印
        memberRechargePresenter.initPrint(bean, payMode);

        IManager.ManagerFactory.getService(ChargeRecordBiz.class).saveChargeRecord(chargeRecord);

        // Only the first returned voucher is named in the success toast.
        CampaignVoucherEty campaignVoucherEty = null;
        if (!DataUtil.isEmpty(bean.getVoucherList())) {
            campaignVoucherEty = bean.getVoucherList().get(0);
        }

        if (null != campaignVoucherEty) {
            String text = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_recharge_success_and_bonus, campaignVoucherEty.getVoucherName());
            ToastUtil.showShort(text);
        } else {
            ToastUtil.showShort(tip);
        }

        // The posted member carries the new balance and discount from the result, the score from
        // the lookup, and the name, card and phone resolved above.
        PayMsgBean msgBean = new PayMsgBean(0, String.valueOf(bean.getBlance()),
                String.valueOf(bean.getDiscount()), chargeRecord.getUserName(), phone, chargeRecord.getCardId(),
                bean.getUid(), this.msgBean.getScore());

        EventBus.getDefault().post(msgBean,
                TextUtils.isEmpty(eventKey) ? "EVENT_KEY_MEMBER" : eventKey);

        LoadingDialogUtil.closeDialog(dialogLoading);
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        if (null != msgHelper) {
            msgHelper.detachView();
        }

        unbinder.unbind();
        super.onDestroyView();
    }
}
