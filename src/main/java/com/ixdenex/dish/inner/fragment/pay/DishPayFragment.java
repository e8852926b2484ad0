package com.ixdenex.dish.inner.fragment.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.tencent.wxpayface.WxPayFace;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.PreferentialAmountHelper;
import com.ixdenex.base.bean.GuestShowEvent;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MemberPointsMsg;
import com.ixdenex.base.bean.RefundResultBean;
import com.ixdenex.base.bean.Session;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCoupon;
import com.ixdenex.base.bean.thirdMember.ThirdCouponCancel;
import com.ixdenex.base.bean.thirdMember.ThirdCouponVerification;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BaseCustomKeyboardUtil;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.PromotionUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.ViceScreenUtil;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.model.RxViewModel;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CampaignVoucherBiz;
import com.ixdenex.base.storage.bizdao.MeituanCouponBiz;
import com.ixdenex.base.storage.bizdao.OrderPayHzUnitedBankBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.dish.bean.IotPayResultEty;
import com.ixdenex.dish.inner.listener.IClickPayListener;
import com.ixdenex.dish.inner.listener.IDishPayCloseListener;
import com.ixdenex.dish.inner.listener.IPayDetailsListener;
import com.ixdenex.dish.inner.listener.PayCallBackListener;
import com.ixdenex.dish.inner.presenter.pay.DishPayPresenter;
import com.ixdenex.dish.inner.utils.DishPayHelper;
import com.ixdenex.dish.inner.utils.IotApiManage;
import com.ixdenex.dish.inner.utils.MqttHelper;
import com.ixdenex.dish.inner.utils.PayModeHelper;
import com.ixdenex.dish.inner.utils.keyboard.DishPayKeyboardUtil;
import com.ixdenex.dish.inner.view.pay.IDishMemberView;
import com.ixdenex.dish.inner.view.pay.IDishPayView;
import com.ixdenex.dish.inner.widget.CreditDialog;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.dish.inner.widget.DefaultThreeDialog;
import com.ixdenex.dish.inner.widget.KoubeiVoucherVerifyDialog;
import com.ixdenex.dish.inner.widget.MeituanGroupVerifyDialog;
import com.ixdenex.dish.inner.widget.MemberPayPwdDialog;
import com.ixdenex.dish.inner.widget.MemberPointsPayDialog;
import com.ixdenex.dish.inner.widget.PayMemberView;
import com.ixdenex.dish.inner.widget.PayModeDialog;
import com.ixdenex.dish.inner.widget.PayTimeoutDialog;
import com.ixdenex.dish.inner.widget.PayingDialog;
import com.ixdenex.dish.inner.widget.PromotionConsultDialog;
import com.ixdenex.dish.inner.widget.PromotionDetailDialog;
import com.ixdenex.dish.inner.widget.RefundNoticeDialog;
import com.ixdenex.dish.inner.widget.RefundPayDialog;
import com.ixdenex.dish.inner.widget.ThirdMemberVoucherVerifyDialog;
import com.ixdenex.dish.inner.widget.discountsType.DiscountDialog;
import com.ixdenex.dish.inner.widget.discountsType.EraseDialog;
import com.ixdenex.dish.inner.widget.discountsType.MemberDiscountDialog;
import com.ixdenex.dish.inner.widget.discountsType.PreferentialAmountTipsDialog;
import com.ixdenex.dish.inner.widget.discountsType.StoreOrderDiscountDialog;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.setting.permission.widget.ApplyEmpowerDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.common.model.UpdateOrderLockModel;
import com.ixdenex.tablet.service.UsbOtgService;
import com.ixdenex.tablet.utils.HZBankPayUtil;
import com.ixdenex.tablet.utils.PayModelUtil;
import com.ixdenex.tablet.utils.SunmiLcdUtils;

import calsavel.bean.BusinessSetting;
import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Item;
import calsavel.bean.KoubeiVoucherEty;
import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPayHZUnitedBank;
import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.PayModeEty;
import calsavel.bean.PropListEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 单独收银类
 */
public class DishPayFragment extends DishBasePayFragment implements IDishPayView, IDishMemberView, RefundPayDialog.IRefundPayDialogListener {
    /**
     * Request code passed to startActivityForResult when TakePhotoOfPayActivity is launched for
     * prop value 173; the result is delivered to the host activity, not handled in this class.
     */
    public static final int REQUEST_CODE = 173;

    /**
     * Host callbacks for loading the paid order, refreshing it, clearing the cart and closing the
     * page. deletePayBlendPaySuccess, refreshPayType, onLoadOrder and vicePayHasPayReturn call it
     * without a null check, so it must be set through setIClickPayListener before those callbacks
     * arrive.
     */
    private IClickPayListener payListener;
    /**
     * Points dialog from the latest points query; queryMemberPointsInfoSuccess dismisses any
     * earlier instance before building a new one, so at most one is held here.
     */
    private MemberPointsPayDialog memberPointsPayDialog;

    /**
     * 混合支付的支付流水号
     */
    private String orderMixPayPayOrderNum = "";
    /**
     * Copy of the pay detail being removed. Refund callbacks and deletePayBlendPaySuccess read its
     * PId, pay model and total fee, so it must be set by deletePayDetail, deleteHzBankPayDetail or
     * showMeituanVoucherVerifyDialog before those callbacks run.
     */
    private OrderPayDetailEty deleteOrderMixPay;
    private DefaultDialog payWarningDialog;
    private DefaultDialog orderDialog;
    /**
     * Promotion consult dialog, created on the first request to open it and set back to null when
     * it is closed, so the next consult builds a fresh one.
     */
    private PromotionConsultDialog consultDialog;
    /**
     * Three-button dialog opened from the paying dialog: button one queries the pay status, button
     * two cancels the payment, button three only closes this dialog.
     */
    private DefaultThreeDialog defaultThreeDialog;
    /**
     * 支付提示框
     */
    private PayingDialog payingDialog;
    /**
     * Receives the saved order in closePayAndOrderSaveFinish; set by closeForPlaceOrder and
     * cleared by removeDishPayCloseListener.
     */
    private IDishPayCloseListener dishPayCloseListener;
    /**
     * Timeout dialog; both showPayTimeoutDialog variants replace it with a new instance and
     * dismiss it from their status callbacks.
     */
    private PayTimeoutDialog payTimeoutDialog;
    /**
     * Refund dialog opened either for deleting one pay detail or for a negative receivable;
     * refundSuccess and refundEleSuccess dismiss it when it is set.
     */
    private RefundPayDialog mRefundPayDialog;

    /**
     * Read from the mix-pay business setting on every intoInitUI; when false, checkPay rejects any
     * amount below the receivable, so the order must be paid in one go.
     */
    private boolean isOpenMixPay = true;
    /**
     * Built once and reused, so the IPayMode listener attached at creation stays the one used for
     * every later showing.
     */
    private PayModeDialog payModeDialog;
    /**
     * Loading dialog shown while a refund or points refund runs; closed by refundSuccess,
     * refundEleSuccess and dismissLoading.
     */
    private Dialog deleteElectronicDialog;
    /**
     * Loading dialog that this class only closes, in dismissLoading, on hide and in onDestroyView.
     */
    private Dialog uploadDialog;


    /**
     * Each base-class updateView call re-runs the full UI and event setup for the current
     * arguments.
     */
    @Override
    protected void updateView() {
        super.updateView();
        intoInit();
    }

    /**
     * Arguments must be attached, for example with bundlePramBundle, before the fragment is shown,
     * because intoInitUI reads them and closes the page when the order is missing.
     */
    public static DishPayFragment newInstance() {
        return new DishPayFragment();
    }

    public void setIClickPayListener(IClickPayListener clickPayListener) {
        this.payListener = clickPayListener;
    }


    /**
     * Packs the keys that intoInitUI reads: "order", "pay_model_code" and, only when a member is
     * given, "memberInfo". Leaving the member out makes getSerializable return null there, which
     * hides the member panel.
     */
    public static Bundle bundlePramBundle(Order order, String payModelCode, PayMsgBean payMsgBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        bundle.putString("pay_model_code", payModelCode);
        if (payMsgBean != null) {
            bundle.putSerializable("memberInfo", payMsgBean);
        }
        return bundle;
    }

    public DishPayPresenter getDishPayPresenter() {
        return dishPayPresenter;
    }

    /**
     * UI setup runs before the event setup because the confirm button and member panel listeners
     * rely on the presenter and order prepared in intoInitUI.
     */
    private void intoInit() {
        intoInitUI();
        intoInitEvent();
    }

    /**
     * rxViewModel
     */
    private Subscription rxViewModelSubscription;

    /**
     * Sets up the input fields, reads the order, default pay code and member from the arguments,
     * binds the presenters, and then initialises the order, grid, amounts and rules in that order.
     * The argument reads must come before initOrder, and initPayModelGridView must run before
     * initOrderToUpdateUI because the latter fires the grid's click listener.
     */
    public void intoInitUI() {
        initPayModeData();
        initEtReceipts();
        initEtQuantity();
        initEtPrint();
        // payModeCode is looked up in payCodeMap by setOtherInputEditText to choose the first
        // selected grid slot.
        payModeCode = getArguments().getString("pay_model_code");
        payMsgBean = (PayMsgBean) getArguments().getSerializable("memberInfo");
        dishPayPresenter.mOrder = (Order) getArguments().getSerializable("order");
        // Without an order no amount can be computed, so the page shows a toast and closes through
        // closeFragment.
        if (dishPayPresenter.mOrder == null) {
            ToastUtil.showShort(getString(com.ixdenex.base.R.string.dish_exception_order_text));
            closeFragment();
            return;
        }
        dishPayPresenter.setIDishPayView(this);
        dishPayPresenter.iPayMsg.init(mContext, this);
        dishMemberPresenter.setIDishMemberView(this);
        isOpenMixPay = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_MIX_PAY.getValue());

        // isHide is 0, showing the invoice row, only when the "订单电子发票开具" permission is granted and
        // the shop's IS_OPEN_INVOICE flag is non-zero; any other combination hides it.
        int isHide = JurisdictionService.getInstance().checkPermission("订单电子发票开具", false) && BaseApp.getInstance().getShopperDetail().getIS_OPEN_INVOICE() != 0 ? 0 : 1;
        rlStatementInvoiceInfo.setVisibility(isHide != 0 ? View.GONE : View.VISIBLE);
        etRemark.setText(dishPayPresenter.mOrder.getPayNote());
        cbInvoicePrint.setChecked(false);
        if (payMsgBean == null) {
            layoutMember.setVisibility(View.GONE);
            layoutMember.clearMember();
        } else {
            showMemberInfoView(payMsgBean);
        }

        // The presenter prepares the order before the grid is filled and before any amount is
        // shown, since both read values it sets up.
        dishPayPresenter.initOrder();

        initPayModelGridView();

        initOrderToUpdateUI(dishPayPresenter.mOrder, false);

        // Store promotions are consulted only when promotion props are stored locally and the
        // order has no pay details yet, so an order that is partly paid keeps its existing
        // promotion.
        if (!DataUtil.isEmpty(IManager.ManagerFactory.getService(PropListEntityBiz.class).queryAllPropList()) && DataUtil.isEmpty(dishPayPresenter.mOrder.getPayDetails())) {
            dishPayPresenter.consultStorePromotion();
        }
        initCashierInfo();

        // Orders tied to a table have their lock status set to 1 on the server while this page is
        // open.
        if (!TextUtils.isEmpty(dishPayPresenter.mOrder.getTableUid())) {
            UpdateOrderLockModel.getInstance().updateServerOrderLockStatus(dishPayPresenter.mOrder.getOrderNum(), 1);

        }
    }

    /**
     * Refills the grid from oldPayModeList and installs the click handlers for pay-mode tiles and
     * for the listed pay details.
     */
    private void initPayModelGridView() {
        // Starting from oldPayModeList undoes slots that setPayMode or
        // refreshPayModeForMemberPoints replaced during an earlier visit.
        payModeList.clear();
        payModeList.addAll(oldPayModeList);
        dishPayModeAdapter.notifyDataSetChanged();
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap hides the member panel again when no member is attached, so leftovers from
                // a failed member lookup disappear.
                if (payMsgBean == null) {
                    layoutMember.setVisibility(View.GONE);
                    layoutMember.clearMember();
                }
                selectPayModeEty = payModeList.get(position);
                //财务调整支付
                if (dishPayPresenter.mOrder != null && dishPayPresenter.mOrder.getItems() != null && dishPayPresenter.mOrder.getItems().size() == 1) {
                    // An order whose only item is a finance adjustment item may only be paid with
                    // a mode whose pay type is 1; other modes are refused with a toast and no
                    // selection change.
                    if (ItemHelper.isFinanceAdjustmentItem(dishPayPresenter.mOrder.getItems().get(0)) && 1 != selectPayModeEty.getPay_type()) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment_not_support_this_pay));
                        return;
                    }
                }
                /*
                 * 应收为负数时，禁止会员卡和口碑券支付；
                 * 已有支付明细时，电子支付需存在支持统一支付的支付明细
                 */
                if (NumberUtil.parseDouble(etReceipts.getText().toString().trim()) < 0) {
                    // Clearing the adapter index and the presenter's payMode as well as refusing
                    // the tap means pay() finds no selection and stops at its pay-mode check.
                    if (selectPayModeEty.getProp_value() == 20 || selectPayModeEty.getProp_value() == 22) {
                        dishPayModeAdapter.setSelectIndex(-1);
                        dishPayModeAdapter.notifyDataSetChanged();
                        dishPayPresenter.payMode = null;
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_cash_or_otherway));
                        return;
                    }

                    if (!NullUtil.isEmpty(payDetailList)) {
                        // When details already exist, prop value 301 is allowed with a negative
                        // receivable only if containSupportUnityPay finds at least one of their
                        // pay modes flagged as supporting unity pay.
                        if (selectPayModeEty.getProp_value() == 301 && !containSupportUnityPay(payDetailList)) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_cash_or_otherway));
                            return;
                        }
                    }

                }
                // Inputs are re-enabled because setPayMode and setInitPayMode disable etReceipts
                // when they switch to quantity entry.
                etReceipts.setEnabled(true);
                btnPayConfirm.setEnabled(true);
                dishPayPresenter.mQuantity = 0;
                // Recorded so setPayMode and the member-points flow know which grid slot to
                // replace and select.
                initSelectPayModelPosition = position;
                // The member-points tile first queries the member's points; the tile is selected
                // later in queryMemberPointsInfoSuccess through refreshPayModeForMemberPoints, so
                // this path returns without changing the selection.
                if (memberPointsPayMode != null && selectPayModeEty.getPay_code().equals(memberPointsPayMode.getPay_code())) {
                    // The cashier pay list from PayModelUtil is indexed with the grid position, so
                    // it must stay aligned with payModeList for this check to read the same entry.
                    if (PayModelUtil.getInstanse().getCashierPay().get(position).getProp_value() != 0) {
                        dishPayPresenter.queryMemberPointsInfo(payMsgBean);
                        return;
                    }
                }
                selectPayModelToChangeView(position);
                dishPayModeAdapter.setSelectIndex(position);
                dishPayModeAdapter.notifyDataSetChanged();
            }

        });
        // The adapter over payDetailList lists the existing pay details; onClose removes a detail
        // and onDetail reopens its verification dialog.
        blendPayShowAdapter.notifyDataSetChanged();
        blendPayShowAdapter.setPayDetailsListener(new IPayDetailsListener() {

            @Override
            public void onClose(final OrderPayDetailEty data) {
                // Stored for deletePayDetail, deleteHzBankPayDetail and deletePayBlendPaySuccess,
                // which all look the detail up by this number.
                orderMixPayPayOrderNum = data.getPay_order_num();
                // With the vice screen on, details other than third-party coupons and bank
                // payments are checked against the main screen first; checkUpdateTimeSuccess then
                // calls deletePayDetail because mQueryOrderType is 2.
                if (BaseApp.getInstance().isOpenViceActually() && data.getPay_model() != 8 && data.getPay_model() != 200) {
                    mQueryOrderType = 2;
                    dishPayPresenter.queryOrderFromMain();
                } else {
                    // Third-party coupon details are removed through their own dialog, whose
                    // onCancelVerify calls deletePayDetail after the coupon is revoked.
                    if (data.getPay_model() == 8) {//第三方卡券
                        showThirdVoucherVerifyDialog(data);
                        return;
                    }
                    // A bank terminal detail is refunded on the terminal before removal: the
                    // stored bank record is loaded on an IO thread, the terminal handshake runs on
                    // the main thread, and only a successful handshake goes on to hzBankRefand.
                    if (data.getPay_model() == 200) {//华中银行支付

                        showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund));
                        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<OrderPayHZUnitedBank>() {
                            @Override
                            public OrderPayHZUnitedBank call() {
                                return IManager.ManagerFactory.getService(OrderPayHzUnitedBankBiz.class).findOrderPayHZUnitedBankByPayOrderNum(data.getPay_order_num());
                            }
                        }, new Action1<OrderPayHZUnitedBank>() {
                            @Override
                            public void call(OrderPayHZUnitedBank orderPayHZUnitedBank) {
                                // The terminal's pay type string is derived from the stored
                                // record's pay model and passed on to the refund call.
                                String payType = HZBankPayUtil.getInstance(getContext()).getPayType(orderPayHZUnitedBank.getPay_model());
                                HZBankPayUtil.getInstance(getContext()).hands(new PayCallBackListener.Hand() {
                                    @Override
                                    public void hand(boolean isOk) {
                                        if (isOk) {
                                            hzBankRefand(orderPayHZUnitedBank, payType);
                                        } else {
                                            // A failed handshake only closes the loading dialog;
                                            // the detail stays listed.
                                            LoadingDialogUtil.closeDialog(loadingDialog);
                                        }
                                    }
                                });
                            }
                        });
                        return;
                    }
                    // All other details go straight to deletePayDetail, which chooses between a
                    // refund and a plain delete.
                    deletePayDetail();
                }
            }

            @Override
            public void onDetail(final OrderPayDetailEty ety) {
                switch (ety.getPay_model()) {
                    case 1007:
                        // The live entry is taken from payDetailList by pay order number, and
                        // status 2 opens the Meituan dialog for an existing detail rather than a
                        // new verification.
                        OrderPayDetailEty orderPayDetailEty = dishPayPresenter.getPayDetailByPayOrderNum(payDetailList, ety.getPay_order_num());
                        showMeituanVoucherVerifyDialog(null, orderPayDetailEty, 0, 2);
                        break;
                    case 8:
                        showThirdVoucherVerifyDialog(ety);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Applies a grid selection: each prop value sets the presenter's payMode and mArtificialPay
     * and decides which input gets the keyboard, or opens the dialog that completes the selection.
     */
    private void selectPayModelToChangeView(int position) {
        if (DataUtil.isEmpty(payModeList)) {
            ToastUtil.showShort(getString(com.ixdenex.base.R.string.dish_exception_pay_way));
            return;
        }
        // payModeList.get throws on a bad position; the exception is logged and the null check
        // below turns it into a toast.
        PayModeEty payModeEty = null;
        try {
            payModeEty = payModeList.get(position);
        } catch (Exception e) {
            NorlaRixLogger.getLogger().logCatch(e, getString(com.ixdenex.base.R.string.dish_exception_pay_way));
        }
        if (payModeEty == null) {
            ToastUtil.showShort(getString(com.ixdenex.base.R.string.dish_exception_pay_way));
            return;
        }
        int propValue = payModeEty.getProp_value();
        // A zero prop value in the cashier pay list at the same position means the tile opens the
        // pay-mode picker instead of selecting a mode.
        if (PayModelUtil.getInstanse().getCashierPay().get(position).getProp_value() == 0) {
            showPayModeDialog();
            return;
        }
        switch (propValue) {
            case 0:
                showPayModeDialog();
                break;
            // Account entry in etPrint; an attached member's phone number, or the physical card
            // number when the phone is empty, is filled in for the cashier.
            case 20:
                changeEtPrint(2);
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 20;
                changePayRightUI(etPrint, false, true);
                if (payMsgBean != null) {
                    etPrint.setText(TextUtils.isEmpty(payMsgBean.getPhoneNumber()) ? payMsgBean.getPhyCard() : payMsgBean.getPhoneNumber());
                }
                break;
            // Receipts input only, with the change label hidden; pay() sends this case to the bank
            // terminal with the typed amount.
            case 200:
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 200;
                changePayRightUI(etReceipts, false, false);
                break;
            // Same account entry as the case above, but pay() routes mArtificialPay 30 to
            // memberPointsPay.
            case 30:
                changeEtPrint(2);
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 30;
                changePayRightUI(etPrint, false, true);
                if (payMsgBean != null) {
                    etPrint.setText(TextUtils.isEmpty(payMsgBean.getPhoneNumber()) ? payMsgBean.getPhyCard() : payMsgBean.getPhoneNumber());
                }
                break;
            // changeEtPrint(1) turns etPrint into the scanned payment code field.
            case 301:
                changeEtPrint(1);
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 301;
                changePayRightUI(etPrint, false, true);
                break;
            case 22:
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 22;
                changePayRightUI(etReceipts, false, false);
                // The amount is set by the voucher dialog's confirm callback, not by the cashier.
                showKoubeiVoucherVerifyDialog();
                break;
            case 1007:
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 1007;
                changePayRightUI(etReceipts, false, false);
                // Status 1 starts a new verification with the order and the current receipts as
                // the amount to cover.
                showMeituanVoucherVerifyDialog(dishPayPresenter.mOrder, null, NumberUtil.parseDouble(etReceipts.getText().toString().trim()), 1);
                break;
            case 8:
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 8;
                changePayRightUI(etReceipts, false, false);
                showThirdVoucherVerifyDialog(null);
                break;
            // The only case here that shows the change label; the receipts watcher also lets
            // mArtificialPay 9 exceed the receivable, so change can be computed.
            case 9:
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 9;
                changePayRightUI(etReceipts, true, false);
                break;
            // Payment starts at once without a confirm tap.
            case 301301301:
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 301301301;
                changePayRightUI(etReceipts, false, false);
                pay();
                break;
            case 173:
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = 173;
                // Only the request is made here; the result arrives at the host activity with
                // REQUEST_CODE.
                getActivity().startActivityForResult(new Intent(mContext, TakePhotoOfPayActivity.class), REQUEST_CODE);
                break;
            default:
                // A mode missing from the cashier pay list opens the picker; a mode with a
                // positive coupon denomination switches to quantity entry through setInitPayMode;
                // any other mode is a plain amount entry with change shown.
                if (!PayModelUtil.getInstanse().getCashierPay().contains(payModeEty)) {
                    showPayModeDialog();
                    break;
                }
                if (payModeEty.getCoupon_denomination() != null && payModeEty.getCoupon_denomination() > 0) {
                    setInitPayMode(payModeEty);
                    break;
                }
                dishPayPresenter.payMode = payModeList.get(position);
                dishPayPresenter.mArtificialPay = payModeList.get(position).getProp_value();
                changePayRightUI(etReceipts, true, false);
                break;
        }
    }

    private void intoInitEvent() {

        // The confirm button is turned into a stream and throttled so only the first click in any
        // two-second window is handled. With the vice screen active the main screen is queried
        // first, and checkUpdateTimeSuccess calls pay() because mQueryOrderType is 1.
        rxViewModelSubscription = Observable.create(new RxViewModel(btnPayConfirm))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        if (BaseApp.getInstance().isOpenViceActually()) {
                            mQueryOrderType = 1;
                            dishPayPresenter.queryOrderFromMain();
                            return;
                        }
                        pay();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors in the click stream are only logged.
                        NorlaRixLogger.getLogger().logCatch(throwable, throwable.toString());
                    }
                });
        layoutMember.setIPayMemberViewListener(new PayMemberView.IPayMemberViewListener() {
            @Override
            public void setCancelMemberListener() {
                // Once discounts are locked, for example after a partial payment, the member
                // cannot be removed from the order.
                if (!discountsEnable) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_do_anything));
                    return;
                }
                dishMemberPresenter.cancelMemberInfo(dishPayPresenter.mOrder);
            }
        });
    }

    /**
     * Created once and reused; the null check in initEtReceipts stops a second copy being attached
     * when intoInitUI runs again.
     */
    private TextWatcher textWatcherEtReceipts;

    /**
     * Wires etReceipts: taps place the cursor at the end, focus binds the keypad, and the watcher
     * turns the typed amount into the presenter's local total and change.
     */
    private void initEtReceipts() {
        BaseCustomKeyboardUtil.getInstanse().etInputNull(etReceipts, mContext);
        etReceipts.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The listener returns false so the EditText still handles the touch itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setEditTextSelector(etReceipts);
                    etReceipts.setCursorVisible(true);
                }
                return false;
            }
        });

        etReceipts.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bindKeyBoard(etReceipts);
                    DishPayHelper.changeEditTextBg(etReceipts, true);
                    etReceipts.setCursorVisible(true);
                } else {
                    if (etReceipts != null) {
                        DishPayHelper.changeEditTextBg(etReceipts, false);
                    }
                }
            }
        });

        // Guards against adding a second watcher on every show, which would repeat the change and
        // total updates for each keystroke.
        if (textWatcherEtReceipts == null) {
            textWatcherEtReceipts = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (dishPayPresenter.mOrder == null) {
                        return;
                    }
                    String etReceiptsText = etReceipts.getText().toString().trim();
                    // An empty field resets the change label, local total and change to 0 and
                    // refreshes the guest display without a payment flag.
                    if (etReceiptsText.isEmpty()) {
                        tvBackMoney.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_price_num, "0"));
                        dishPayPresenter.setLocalTotalPay(0);
                        dishPayPresenter.setBackPay(0.0);
                        showDisPlayData(false);
                        return;
                    }
                    // More than seven digits before the decimal point keeps only the first seven
                    // characters; for example "12345678.5" becomes "1234567". setText runs this
                    // watcher again with the shortened text, so this pass returns.
                    if (etReceiptsText.split("\\.")[0].length() > 7) {
                        String substring = etReceiptsText.substring(0, 7);
                        etReceipts.setText(substring);
                        etReceipts.setSelection(etReceipts.getText().toString().trim().length());
                        return;
                    }
                    // The typed amount is added to the middle price, the sum already paid by
                    // listed details, to get the total received so far.
                    double etReceiptsPrice = NumberUtil.parseDouble(etReceiptsText);
                    double allReceipts = DoubleUtil.maybe(DoubleUtil.add(etReceiptsPrice, dishPayPresenter.getMiddlePrice()));
                    dishPayPresenter.setLocalTotalPay(allReceipts);
                    // Except for mArtificialPay 9, a total above the receivable clears the field
                    // with a toast. With receivable 100, 30 already paid and 80 typed, the total
                    // 110 is refused.
                    if (dishPayPresenter.mArtificialPay != 9 && allReceipts > dishPayPresenter.getTotalFee()) {
                        dishPayPresenter.setLocalTotalPay(0);
                        etReceipts.setText("");
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_total_price_tip));
                        return;
                    }
                    if (allReceipts >= dishPayPresenter.getTotalFee()) {
                        // Change is the total received minus original total less promotion,
                        // discount, erase and voucher amounts. With original 100, discount 10 and
                        // nothing else, the bill is 90; typing 100 with nothing paid yet gives
                        // change 10.
                        double sub = DoubleUtil.sub(allReceipts, DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                                - dishPayPresenter.getPromotionPrice()
                                - dishPayPresenter.getDiscountPrice()
                                - dishPayPresenter.getMaLing()
                                - dishPayPresenter.getVoucherVerifyPrice()));
                        dishPayPresenter.setBackPay(DoubleUtil.maybe(sub));
                        checkNumber(String.valueOf(dishPayPresenter.getBackPay()));
                    } else {
                        tvBackMoney.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_price_num, "0"));
                        dishPayPresenter.setLocalTotalPay(0);
                        dishPayPresenter.setBackPay(0);
                    }
                    // After each valid amount the items and typed amount are sent on through
                    // IotApiManage under the "cashier" name.
                    sendAddItem("cashier");
                }
            };
            etReceipts.addTextChangedListener(textWatcherEtReceipts);
        }
    }

    /**
     * 发送给物联网收银广播信息
     */
    private void sendAddItem(String fragmentName) {
        // The amount is parsed from the raw text without trimming, and the order's items are sent
        // along with it.
        List<Item> items = dishPayPresenter.mOrder.getItems();
        double payMoney = NumberUtil.parseDouble(etReceipts.getText().toString());
        IotApiManage.getInstance().sendAddItem(fragmentName, items, payMoney);
    }

    /**
     * Created once per fragment, like the receipts watcher, so it is attached to the quantity
     * field only once.
     */
    private TextWatcher textWatcherEtQuantity;

    /**
     * Wires the coupon quantity field: focus binds the keypad, and each change recomputes the
     * receipts as quantity times the coupon denomination.
     */
    private void initEtQuantity() {
        mEtQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    DishPayHelper.changeEditTextBg(mEtQuantity, true);
                    BaseCustomKeyboardUtil.getInstanse().etInputNull(mEtQuantity, mContext);
                    bindKeyBoard(mEtQuantity);
                } else {
                    if (mEtQuantity != null) {
                        DishPayHelper.changeEditTextBg(mEtQuantity, false);
                    }
                }
            }
        });

        if (textWatcherEtQuantity == null) {
            textWatcherEtQuantity = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Without a selected pay mode there is no denomination to multiply, so changes
                    // are ignored.
                    if (dishPayPresenter.payMode == null) {
                        return;
                    }
                    dishPayPresenter.mQuantity = NumberUtil.parseInt(editable.toString());
                    double quantityAmount = DoubleUtil.maybe(DoubleUtil.mul(dishPayPresenter.payMode.getCoupon_denomination(), dishPayPresenter.mQuantity));
                    // Remaining amount is the original total less paid details, discount,
                    // promotion and erase.
                    double total = DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                            - dishPayPresenter.getMiddlePrice()
                            - dishPayPresenter.getDiscountPrice()
                            - dishPayPresenter.getPromotionPrice()
                            - dishPayPresenter.getMaLing());
                    // Receipts become the smaller of coupon value and remaining amount. With
                    // denomination 20 and quantity 3 the coupons are worth 60; if only 50 remains,
                    // 50 is written.
                    if (quantityAmount < total) {
                        DishPayHelper.payEtSetValue(etReceipts, quantityAmount);
                    } else {
                        DishPayHelper.payEtSetValue(etReceipts, total);
                    }
                }
            };
            mEtQuantity.addTextChangedListener(textWatcherEtQuantity);
        }
    }

    /**
     * Created once, so repeated shows do not stack copies of the dot-stripping logic on etPrint.
     */
    private TextWatcher textWatcherEtPrint;

    /**
     * Wires the account or payment code field: focus registers it with BaseApp and binds the
     * keypad, Enter starts payment, and the watcher strips a trailing decimal point.
     */
    private void initEtPrint() {
        BaseCustomKeyboardUtil.getInstanse().etInputNull(etPrint, mContext);
        etPrint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    DishPayHelper.changeEditTextBg(layoutPrint, true);
                    // BaseApp is handed etPrint as its receive edit text while the field has
                    // focus.
                    BaseApp.getInstance().setReceiveEditText(etPrint);
                    etPrint.setBackgroundResource(0);
                    bindKeyBoard(etPrint);
                } else {
                    if (layoutPrint != null) {
                        DishPayHelper.changeEditTextBg(layoutPrint, false);
                    }
                }
            }
        });
        etPrint.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 按键为回车
                if (KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_DPAD_CENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        etPrint.setEnabled(false);
                        rlInput.setFocusable(true);
                        rlInput.setFocusableInTouchMode(true);
                        rlInput.requestFocus();
                        // With the vice screen active the main screen is checked first and
                        // checkUpdateTimeSuccess pays; blCode is only refreshed from the field in
                        // the other branch.
                        if (BaseApp.getInstance().isOpenViceActually()) {
                            mQueryOrderType = 1;
                            dishPayPresenter.queryOrderFromMain();
                        } else {
                            blCode = etPrint.getText().toString().trim();
                            pay();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Input type set to TYPE_TEXT_FLAG_CAP_WORDS after the listeners are attached.
        etPrint.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        if (textWatcherEtPrint == null) {
            textWatcherEtPrint = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence str, int start, int before, int count) {
                    // A trailing dot is removed as it is typed: "12." becomes "12", and "0."
                    // becomes "0" when the edit started past position 0, otherwise empty. setText
                    // re-enters this watcher with the cleaned text.
                    String string = str.toString().trim();
                    if (!TextUtils.isEmpty(string)) {
                        if ("0.".equals(string)) {
                            etPrint.setText(start > 0 ? "0" : "");
                            etPrint.setSelection(etPrint.length());
                        } else {
                            if (string.endsWith(".")) {
                                int differPoint = string.indexOf(".");
                                etPrint.setText(string.substring(0, differPoint));
                                etPrint.setSelection(etPrint.length());

                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit calls clearMember, which here only refocuses etPrint and
                    // highlights its frame.
                    clearMember();
                }
            };
            etPrint.addTextChangedListener(textWatcherEtPrint);
        }

    }

    /**
     * Keeps focus and highlight on the account field; the member data itself is left untouched.
     */
    @Override
    public void clearMember() {
        setEditTextSelector(etPrint);
        DishPayHelper.changeEditTextBg(layoutPrint, true);
    }

    /**
     * Loads the saved erase and discount rules and the total of voucher rules (type 1025) for the
     * order, then redoes the discount and erase, refreshes the promotion label and queries the
     * member.
     */
    private void initCashierInfo() {
        initEraseType();
        List<OrderPromotionRuleList> orderPromotionRuleLists = null;
        if (dishPayPresenter.mOrder != null) {
            // selectedRulesErase is read by resetErase and selectedOrderRules by reSetDiscount, so
            // both are loaded before those calls below.
            dishPayPresenter.selectedRulesErase = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).queryEraseRules(dishPayPresenter.mOrder.getOrderNum());
            dishPayPresenter.selectedOrderRules = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).queryDiscountRules(dishPayPresenter.mOrder.getOrderNum());
            orderPromotionRuleLists = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).queryRuleByOrderNumAndRuleType(dishPayPresenter.mOrder.getOrderNum(), String.valueOf(1025));
        }
        if (!DataUtil.isEmpty(orderPromotionRuleLists)) {
            // The discount prices of all voucher rules are summed; two rules of 5 and 3 give a
            // voucher price of 8.
            double voucherVerifyPrice = 0;
            for (OrderPromotionRuleList orderPromotionRuleList : orderPromotionRuleLists) {
                voucherVerifyPrice += orderPromotionRuleList.getDiscountPrice();
            }
            dishPayPresenter.resetVoucherVerifyPrice(voucherVerifyPrice);
        }
        // reSetDiscount runs first because it goes through setDiscountPrice, resetErase and
        // setErasePrice, which compute the total fee that the promotion label and later steps
        // read.
        reSetDiscount();
        setDiscountSale();
        dishMemberPresenter.queryMemberInfo(dishPayPresenter.mOrder);
    }


    /**
     * ButterKnife binds this to the discounts detail view, which opens the promotion detail
     * dialog.
     */
    @OnClick(com.ixdenex.tablet.R.id.tv_discounts_detail)
    public void onClick(final View view) {
        if (view.getId() == com.ixdenex.tablet.R.id.tv_discounts_detail) {
            showDiscountDetails();
        }
    }

    /**
     * 显示找零金额
     */
    private void checkNumber(String amt) {
        try {
            // The change label is updated only for change below 9,999,999; a larger value, or a
            // parse failure caught below, leaves the label as it was.
            double maxValue = 9999999.0;

            double backPay = NumberUtil.parseDouble(amt);
            if (backPay < maxValue) {
                String money = "";
                money = String.valueOf(DoubleUtil.maybe(backPay));
                tvBackMoney.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_price_num, money));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refunds a bank terminal payment for the stored record's total, trade number and serial. On
     * success the detail is removed; on failure the refund state is queried, which may still find
     * the refund done.
     */
    private void hzBankRefand(OrderPayHZUnitedBank order, String payType) {
        HZBankPayUtil.getInstance(getContext()).refund(order.getTotal_prices(), order.getTrade_no(),
                order.getUp_serial(), payType, new PayCallBackListener.Refund() {
                    @Override
                    public void refundBack(boolean isOk) {
                        if (isOk) {
                            deleteHzBankPayDetail();
                            LoadingDialogUtil.closeDialog(loadingDialog);
                        } else {
                            refundQueryHzBank(order);
                        }
                    }
                });
    }

    /**
     * Looks the detail up by orderMixPayPayOrderNum and keeps a copy before refundSuccess, because
     * refundSuccess deletes by the copy's PId; an unknown number does nothing.
     */
    private void deleteHzBankPayDetail() {
        OrderPayDetailEty orderPayDetailEty = dishPayPresenter.getPayDetailByPayOrderNum(payDetailList, orderMixPayPayOrderNum);
        if (orderPayDetailEty == null) {
            return;
        }
        deleteOrderMixPay = (OrderPayDetailEty) orderPayDetailEty.clone();
        refundSuccess();
        LoadingDialogUtil.closeDialog(loadingDialog);
    }

    /**
     * Handshakes with the terminal again, then asks whether the refund went through; a confirmed
     * refund removes the detail, any other result shows a toast, and the loading dialog is closed
     * in every branch.
     */
    private void refundQueryHzBank(OrderPayHZUnitedBank order) {
        HZBankPayUtil.getInstance(getContext()).hands(new PayCallBackListener.Hand() {
            @Override
            public void hand(boolean isOk) {
                if (isOk) {
                    HZBankPayUtil.getInstance(getContext()).refundQuery(order, new PayCallBackListener.RefundQuery() {
                        @Override
                        public void queryBack(boolean isOk) {
                            if (isOk) {
                                deleteHzBankPayDetail();
                            } else {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund_fail));
                            }
                            LoadingDialogUtil.closeDialog(loadingDialog);
                        }
                    });
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pay_devices_connected_failed));
                    LoadingDialogUtil.closeDialog(loadingDialog);
                }

            }
        });

    }

    /**
     * Removes the detail selected in orderMixPayPayOrderNum. Pay type 0 details go through a
     * refund first (a points refund for pay model 30, otherwise the refund dialog or a direct
     * refund); other pay types are deleted in the presenter right away.
     */
    private void deletePayDetail() {
        OrderPayDetailEty orderPayDetailEty = dishPayPresenter.getPayDetailByPayOrderNum(payDetailList, orderMixPayPayOrderNum);
        if (orderPayDetailEty == null) {
            return;
        }
        // A copy is kept because payDetailList may be rebuilt before the asynchronous refund
        // callback reads the PId and amounts.
        deleteOrderMixPay = (OrderPayDetailEty) orderPayDetailEty.clone();
        if (deleteOrderMixPay.getPay_type() == 0) {
            if (deleteOrderMixPay.getPay_model() == 30) {
                deleteElectronicDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance()
                        .getString(com.ixdenex.base.R.string.dish_returning_price));
                // Points are returned using the detail's custom id and consumed points;
                // refundSuccess then deletes the detail.
                dishPayPresenter.memberPointRefund(orderPayDetailEty.getOrder_num(), NumberUtil.parseInt(deleteOrderMixPay.getCustom_id()), deleteOrderMixPay.getConsume_points());
            } else {
                String etReceiptsText = etReceipts.getText().toString().trim();
                // A negative receipts value means money is owed back, so its absolute value is the
                // refund; otherwise the detail's full total_prices is refunded. Receipts of -15
                // give 15, receipts of 20 give the detail total.
                double backPay = !TextUtils.isEmpty(etReceiptsText) ? Double.valueOf(etReceiptsText) : 0;
                double backFee = backPay < 0 ? (0 - backPay) : orderPayDetailEty.getTotal_prices();
                double allOrderMixPayFee = deleteOrderMixPay.getTotal_prices();
                // Entries that point to this detail through refund_pay_order_num with pay status
                // -3 are added to its total; for example a 50 detail with one such entry of -20
                // leaves 30.
                for (OrderPayDetailEty item : payDetailList) {
                    if (deleteOrderMixPay.getPay_order_num().equals(item.getRefund_pay_order_num())
                            && item.getPay_status() == -3) {
                        allOrderMixPayFee += item.getTotal_prices();
                    }
                }
                // The refund is capped at that net total, so in the example a requested 40 is
                // reduced to 30.
                backFee = allOrderMixPayFee < backFee ? allOrderMixPayFee : backFee;

                // With order refund approval switched on and a refund password already stored, the
                // dialog is skipped and the refund is sent with that password as the reason.
                if (BaseApp.getInstance().getShopperDetail().getIS_OPEN_APPLY_ORDER_REFUND() == 1
                        && !TextUtils.isEmpty(BaseApp.getInstance().refundPassword)) {
                    confirm(BaseApp.getInstance().refundPassword, orderPayDetailEty, backFee, dishPayPresenter.getRefundTotalFee());
                } else {
                    mRefundPayDialog = RefundPayDialog.newInstance(orderPayDetailEty);
                    mRefundPayDialog.setPayDetailList(null);
                    mRefundPayDialog.setListener(this);
                    // A presenter refund total of 0 means no proportional refund is in effect, so
                    // the requested amount is used as the total.
                    mRefundPayDialog.setRefundTotalFee(dishPayPresenter.getRefundTotalFee() == 0 ? backFee :
                            dishPayPresenter.getRefundTotalFee());
                    mRefundPayDialog.setRefundAmount(backFee);
                    mRefundPayDialog.show(getFragmentManager(), "RefundPayDialog");
                }
            }
        } else {
            dishPayPresenter.deleteOrderMixPay(deleteOrderMixPay.getPId());
        }
    }

    /**
     * Switches the right-hand panel between amount entry and code entry: isMoney shows the change
     * label, hint shows the code row, the quantity row is always hidden and etPrint always
     * cleared. refreshPriceInfo(true) also rewrites etReceipts with the receivable.
     */
    private void changePayRightUI(EditText editText, boolean isMoney, boolean hint) {
        tvBackMoney.setVisibility(isMoney ? View.VISIBLE : View.GONE);
        rlInput.setVisibility(hint ? View.VISIBLE : View.GONE);
        mLlQuantity.setVisibility(View.GONE);
        etPrint.getText().clear();
        refreshPriceInfo(true);
        bindKeyBoard(editText);
        setEditTextSelector(editText);
        DishPayHelper.changeEditTextBg(etReceipts, !hint);
        DishPayHelper.changeEditTextBg(layoutPrint, hint);
    }

    /**
     * Dismisses the refund and loading dialogs, then deletes the detail saved in
     * deleteOrderMixPay, whose success callback updates the list and totals.
     */
    @Override
    public void refundSuccess() {
        ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_price_success));
        if (mRefundPayDialog != null) {
            mRefundPayDialog.dismissDialog();
        }
        if (deleteElectronicDialog != null) {
            deleteElectronicDialog.dismiss();
        }
        dishPayPresenter.deleteOrderMixPay(deleteOrderMixPay.getPId());
    }

    /**
     * Handles the result of an electronic refund: refundFee is the smaller of the returned
     * send-back and refund fees. If it equals the detail's total the detail is deleted; otherwise
     * the partial refund is recorded through refundElePay.
     */
    @Override
    public void refundEleSuccess(HttpResult<RefundResultBean> model, OrderPayDetailEty detail, double backMoney) {
        ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_price_success));
        if (mRefundPayDialog != null) {
            mRefundPayDialog.dismissDialog();
        }
        if (deleteElectronicDialog != null) {
            deleteElectronicDialog.dismiss();
        }
        double refundFee = 0;
        double totalFee = 0;
        if (model.getData() != null && detail != null) {
            RefundResultBean result = model.getData();
            refundFee = Math.min(result.getDoubleSendBackFee(), result.getDoubleRefundFee());
            totalFee = detail.getTotal_prices();
        }
        // Both values stay 0 when the response has no data or no detail is given, which sends this
        // case to a full delete.
        if (refundFee == totalFee) {
            dishPayPresenter.deleteOrderMixPay(deleteOrderMixPay.getPId());
        } else {
            dishPayPresenter.refundElePay(model, detail, backMoney);
        }
    }

    /**
     * Resumes the action that waited for the main-screen check, chosen by mQueryOrderType; any
     * other value does nothing.
     */
    @Override
    public void checkUpdateTimeSuccess() {
        switch (mQueryOrderType) {
            case 1:
                pay();
                break;
            case 2:
                deletePayDetail();
                break;
            case 3:
                dishPayPresenter.aiPay(blCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void checkUpdateTimeFail() {
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_check_fail_to_retry));
    }

    /**
     * Posts to the UI thread because it can be called from presenter work off the main thread. The
     * listed details and cashier desk are rebuilt, and onLoadPayOrder is sent only when isPay is
     * true.
     */
    @Override
    public void initOrderToUpdateUI(final Order orderClone, final boolean isPay) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (orderClone == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_to_reset));
                    return;
                }
                findAllOrderMixPay(orderClone.getPayDetails());
                updateCashierDesk();
                if (payListener != null) {
                    if (isPay) {
                        payListener.onLoadPayOrder(orderClone);
                    }
                }
            }
        });
    }

    /**
     * Forwards the saved order to the listener set by closeForPlaceOrder, if any.
     */
    @Override
    public void closePayAndOrderSaveFinish(Order mOrder) {
        if (dishPayCloseListener != null) {
            dishPayCloseListener.onDishPayCloseListener(mOrder);
        }
    }


    /**
     * 删除其中一种支付明细UI变化
     */
    @Override
    public void deletePayBlendPaySuccess() {
        // A removed member-card detail is taken off the member total so later member discount
        // checks see only what is still paid by card.
        if (20 == deleteOrderMixPay.getPay_model()) {
            dishPayPresenter.mMemberTotalFee = DoubleUtil.maybe(DoubleUtil.sub(dishPayPresenter.mMemberTotalFee, deleteOrderMixPay.getTotal_fee()));
        }
        // List, adapter and middle price shrink by the removed detail; with middle price 80 and a
        // removed total_fee of 30, 50 remains.
        payDetailList = dishPayPresenter.removePayDetailByPayOrderNum(payDetailList, orderMixPayPayOrderNum);
        blendPayShowAdapter.notifyDataSetChanged();
        dishPayPresenter.setMiddlePrice(DoubleUtil.maybe(DoubleUtil.sub(dishPayPresenter.getMiddlePrice(), deleteOrderMixPay.getTotal_fee())));
        dishPayPresenter.setThirdPromotionFee(dishPayPresenter.mOrder.getThirdPromotionFee());
        dishPayPresenter.setThirdPlatformPromotionFee(dishPayPresenter.mOrder.getPayPlatformPromotionFee());
        // When the last detail is gone the order is no longer a mixed payment: discounts unlock
        // unless the order's pay status is 6, its pay model is set to 10 and pay status to 3, and
        // the host is told to change its operation state.
        if (payDetailList.size() == 0) {
            dishPayPresenter.mIsBlend = false;
            discountsEnable = 6 != dishPayPresenter.mOrder.getPayStatus();
            dishPayPresenter.mOrder.setPayModel(10);
            dishPayPresenter.mOrder.setPayStatus(3);
            payListener.onChangeOperate();
        }

        // Removing the credit detail clears the credit flag and both debtor ids, so the credit
        // mode can be chosen again.
        if (4200 == deleteOrderMixPay.getPay_model()) {
            dishPayPresenter.isUsedCredit = false;
            dishPayPresenter.mOrder.setCompany_debtor_uuid("");
            dishPayPresenter.mOrder.setOn_account_target_uuid("");
        }
        // The receivable is rewritten into etReceipts and selected so the cashier can type over
        // it.
        refreshPriceInfo(true);
        etReceipts.selectAll();
        payListener.refreshOrderFromPayFragment(dishPayPresenter.mOrder);
    }

    /**
     * Rebuilds payDetailList from the order's details and recomputes the middle price (sum of
     * total_fee), the middle total price (sum of total_prices) and the third-party promotion fees.
     * An empty or null list leaves every value as it was.
     */
    public void findAllOrderMixPay(List<OrderPayDetailEty> payDetails) {
        List<OrderPayDetailEty> mPayOrderMixList = payDetails;
        if (!DataUtil.isEmpty(mPayOrderMixList)) {
            payDetailList.clear();
            double totalFee = 0;
            double middleTotalPrice = 0;
            dishPayPresenter.setThirdPromotionFee(0.0);
            dishPayPresenter.setThirdPlatformPromotionFee(0.0);
            for (OrderPayDetailEty orderPayDetailEty : mPayOrderMixList) {
                Double thirdPromotionFee = orderPayDetailEty.getThird_promotion_fee();
                Double payPlatformPromotion_fee = orderPayDetailEty.getPayPlatform_promotion_fee();
                dishPayPresenter.addThirdPromotionFee(thirdPromotionFee);
                dishPayPresenter.addThirdPlatformPromotionFee(payPlatformPromotion_fee);
                totalFee += DoubleUtil.maybe(orderPayDetailEty.getTotal_fee());
                middleTotalPrice += DoubleUtil.maybe(orderPayDetailEty.getTotal_prices());
                // A credit detail among them marks credit as used, which blocks choosing the
                // credit mode again in the pay-mode picker.
                if (4200 == orderPayDetailEty.getPay_model()) {
                    dishPayPresenter.isUsedCredit = true;
                }
                payDetailList.add(orderPayDetailEty);
                if (20 == orderPayDetailEty.getPay_model()) {
                    dishPayPresenter.mMemberTotalFee += orderPayDetailEty.getTotal_fee();
                }

            }
            dishPayPresenter.setMiddlePrice(DoubleUtil.maybe(totalFee));
            dishPayPresenter.setMiddleTotalPrice(DoubleUtil.maybe(middleTotalPrice));
            blendPayShowAdapter.notifyDataSetChanged();
            dishPayPresenter.mIsBlend = true;
            // A mixed payment keeps the erase and discount amounts stored on the order instead of
            // recalculating them.
            dishPayPresenter.setMaLing(dishPayPresenter.mOrder.getRidPrice());
            dishPayPresenter.setDiscountPrice(dishPayPresenter.mOrder.getDiscountAmount());
        }

    }

    /**
     * 刷新订单收银台内容
     */
    public void updateCashierDesk() {
        // Chooses the starting pay mode, locks discounts for mixed payments or orders with pay
        // status 6, and selects the receipts text.
        setOtherInputEditText();
        if (dishPayPresenter.mIsBlend || 6 == dishPayPresenter.mOrder.getPayStatus()) {
            discountsEnable = false;
        }
        etReceipts.selectAll();
    }


    /**
     * On first entry (position -1) the slot comes from payCodeMap for payModeCode, falling back to
     * 0 when the code is unknown, and the grid's click listener is fired as if tapped. Later calls
     * only restore the highlight.
     */
    private void setOtherInputEditText() {
        if (initSelectPayModelPosition == -1) {
            if (!DataUtil.isEmpty(payCodeMap)) {
                Integer position = payCodeMap.get(payModeCode);
                position = position == null ? 0 : position;
                initSelectPayModelPosition = position;
            }
            mGridView.getOnItemClickListener().onItemClick(mGridView, null, initSelectPayModelPosition, 0);
        } else {
            if (dishPayModeAdapter != null) {
                dishPayModeAdapter.setSelectIndex(initSelectPayModelPosition);
            }
        }
    }


    /**
     * Set before each queryOrderFromMain call so checkUpdateTimeSuccess knows which step to
     * resume.
     */
    private int mQueryOrderType = 1;//1:支付 2:删除支付明细 3:自助扫码会员支付

    /**
     * Pay mode code from the arguments; iotPay overwrites it to pick its slot.
     */
    private String payModeCode = "";


    /**
     * Grid slot used for the member-points mode, fixed the first time that mode is selected and
     * reset to -1 when the fragment is hidden.
     */
    private int memberPointsPosition = -1;

    /**
     * Currently chosen grid slot, or -1 when none; onHiddenChanged resets it so each visit starts
     * from payModeCode.
     */
    private int initSelectPayModelPosition = -1;

    /**
     * @param index 1:扫二维码付 2:输会员卡号
     */
    private void changeEtPrint(int index) {
        // Switches the code row's label and hint between payment code entry (1) and member account
        // entry (any other value).
        if (index == 1) {
            tvPrint.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_payment_mode));
            etPrint.setHint(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_hint_payment_mode));
        } else {
            tvPrint.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_member_account));
            etPrint.setHint(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_hint_member_account));
        }
    }

    /**
     * Positions 0 to 2 (discount, erase, store promotion) are refused once discounts are locked;
     * position 3 opens the member discount dialog regardless.
     */
    @OnItemClick(com.ixdenex.tablet.R.id.gv_discounts_type)
    public void onItemClickDiscount(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                if (!discountsEnable) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_do_anything));
                    return;
                }

                // Without the discount or erase permission the cashier must first get
                // authorisation in ApplyEmpowerDialog, whose confirm opens the same dialog.
                if (isDiscountPermission) {
                    showDiscountDialog();
                } else {
                    showApplyEmpowerDialog(1);
                }
                break;
            case 1:
                if (!discountsEnable) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_do_anything));
                    return;
                }
                if (isMoLingPermission) {
                    showEraseDialog();
                } else {
                    showApplyEmpowerDialog(2);
                }
                break;
            case 2:
                if (!discountsEnable) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_do_anything));
                    return;
                }
                showStoreDiscountDialog();
                break;
            case 3:
                showMemberDiscountDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the applied rules from the presenter; resetting them in the dialog shows a toast and
     * lets the presenter reset all discount details.
     */
    public void showDiscountDetails(){
        PromotionDetailDialog orderDiscountDialog = PromotionDetailDialog.newInstance();
        orderDiscountDialog.setOnPromotionResetListener((aBoolean) -> {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_reset_coupon));
            dishPayPresenter.resetDiscountDetails();
        });
        orderDiscountDialog.bindData(0, dishPayPresenter.getRules());
        orderDiscountDialog.show(getFragmentManager(),"promotionDetailDialog");
    }

    /**
     * Opens the voucher verify dialog; a confirmed voucher is paid in the presenter and the grid
     * then goes back to the default selection.
     */
    private void showKoubeiVoucherVerifyDialog() {
        KoubeiVoucherVerifyDialog koubeiVoucherVerifyDialog = KoubeiVoucherVerifyDialog.newInstance();
        koubeiVoucherVerifyDialog.setIKoubeiVoucherVerify(new KoubeiVoucherVerifyDialog.IKoubeiVoucherVerify() {
            @Override
            public void onConfirmVerify(final KoubeiVoucherEty koubeiVoucherEty) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dishPayPresenter.mOrder == null) {
                            ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_to_reset));
                            return;
                        }
                        // A fresh pay order number is created before voucherPay so the voucher
                        // payment gets its own detail.
                        dishPayPresenter.mPayOrderNum = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
                        // The voucher may cover at most the remaining amount; a cost price of 50
                        // against 40 still due is cut to 40 before it is written into etReceipts.
                        double sub = DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                                - dishPayPresenter.getMiddlePrice()
                                - dishPayPresenter.getDiscountPrice()
                                - dishPayPresenter.getPromotionPrice()
                                - dishPayPresenter.getMaLing()
                                - dishPayPresenter.getVoucherVerifyPrice());
                        if (sub < koubeiVoucherEty.getCostPrice()) {
                            koubeiVoucherEty.setCostPrice(sub);
                        }
                        etReceipts.setText(String.valueOf(koubeiVoucherEty.getCostPrice()));

                        dishPayPresenter.voucherPay(koubeiVoucherEty);
                        // Passing -1 reselects the first grid mode with prop value 301, the same
                        // as closing the dialog.
                        updateBlendPayAdapter(-1);

                    }
                });
            }

            @Override
            public void onClickClose() {
                updateBlendPayAdapter(-1);
            }
        });
        koubeiVoucherVerifyDialog.show(getFragmentManager(), "koubeiVoucherVerifyDialog");
    }

    /**
     * Opens the third-party coupon dialog for a new coupon (null detail) or for an existing
     * detail; it needs a non-zero receipts amount and otherwise only shows a toast.
     */
    private void showThirdVoucherVerifyDialog(OrderPayDetailEty orderPayDetailEty) {
        ThirdMemberVoucherVerifyDialog thirdMemberVoucherVerifyDialog = ThirdMemberVoucherVerifyDialog.newInstance();
        thirdMemberVoucherVerifyDialog.setThirdMemberVoucherOrderNum(dishPayPresenter.mOrder.getOrderNum());
        String etReceiptsText = etReceipts.getText().toString().trim();
        double prices = !TextUtils.isEmpty(etReceiptsText) ? NumberUtil.parseDouble(etReceiptsText) : 0;
        if (prices == 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_total_price_not_null_tip));
            return;
        }
        thirdMemberVoucherVerifyDialog.setPrices(prices);
        if (orderPayDetailEty != null) {
            thirdMemberVoucherVerifyDialog.setThirdMemberVoucherPayDetail(orderPayDetailEty);
        }
        thirdMemberVoucherVerifyDialog.setIThirdMemberVoucherVerify(new ThirdMemberVoucherVerifyDialog.IThirdMemberVoucherVerify() {
            @Override
            public void onConfirmVerify(ThirdCouponVerification t, String payOrderNumber, String thirdTitle, String start_time, String end_time) {
                if (t == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.third_member_Verification));
                } else if (!"10000".equals(t.getCode())) {
                    ToastUtil.showShort(t.getMsg());
                } else {
                    ThirdCouponVerification.DataBean data = t.getData();
                    dishPayPresenter.meituanTotalPrices = 0.0;
                    // The coupon's third promotion fee is used as the amount paid and the original
                    // price, while the store's received amount is 0.
                    dishPayPresenter.meituanTotalFee = DoubleUtil.maybe(data.getThirdPromotionFee());// 用户实付sum
                    dishPayPresenter.meituanTotalPay = 0.0;// 门店实收金额
                    dishPayPresenter.meituanOriginalPrice = DoubleUtil.maybe(data.getThirdPromotionFee());
                    dishPayPresenter.meituanThirdPromotionFee = DoubleUtil.maybe(data.getThirdPromotionFee());
                    dishPayPresenter.mPayOrderNum = payOrderNumber;
                    double sub = DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                            - dishPayPresenter.getMiddlePrice()
                            - dishPayPresenter.getDiscountPrice()
                            - dishPayPresenter.getPromotionPrice()
                            - dishPayPresenter.getMaLing()
                            - dishPayPresenter.getVoucherVerifyPrice());
                    // When the coupon is worth more than what is due, the amount is cut to the
                    // remainder and the third promotion fee is set to 0; a 50 coupon against 30
                    // due pays 30 with no promotion fee.
                    if (sub < dishPayPresenter.meituanTotalFee) {
                        dishPayPresenter.meituanTotalFee = sub;
                        dishPayPresenter.meituanThirdPromotionFee = 0;
                    }
                    // A coupon is stored and paid only when there is a positive amount to cover;
                    // otherwise the dialog result is dropped.
                    if (dishPayPresenter.meituanTotalFee > 0) {
                        etReceipts.setText(String.valueOf(dishPayPresenter.meituanTotalFee));
                        MeiTuanCoupon meiTuanCoupon = new MeiTuanCoupon();
                        meiTuanCoupon.setCouponCode(t.getData().getThirdCouponCode());
                        meiTuanCoupon.setOrderNum(dishPayPresenter.mOrder.getOrderNum());
                        meiTuanCoupon.setPayOrderNum(payOrderNumber);
                        meiTuanCoupon.setOriginalPrice(dishPayPresenter.meituanThirdPromotionFee);
                        meiTuanCoupon.setTotalFee(dishPayPresenter.meituanThirdPromotionFee);// 抵扣券优惠金额
                        meiTuanCoupon.setTotalPay(0);
                        meiTuanCoupon.setThirdPromotionFee(dishPayPresenter.meituanThirdPromotionFee);
                        meiTuanCoupon.setOperationType(1);
                        meiTuanCoupon.setStart_time(start_time);
                        meiTuanCoupon.setEnd_time(end_time);
                        meiTuanCoupon.setConsumeTime(System.currentTimeMillis());
                        meiTuanCoupon.setDealTitle(thirdTitle);
                        meiTuanCoupon.setCoupon_type(BaseApp.getInstance().getShopperDetail().getTHIRD_MEMBER_JOIN());
                        // The coupon is saved with the pay order number before voucherPay, so the
                        // resulting pay detail and the stored coupon share that number.
                        IManager.ManagerFactory.getService(MeituanCouponBiz.class).saveConsume(meiTuanCoupon);
                        dishPayPresenter.voucherPay(null);
                    }
                }
                updateBlendPayAdapter(-1);
            }

            @Override
            public void onClickClose() {
                updateBlendPayAdapter(-1);
            }

            // After a successful revoke the detail with that pay order number is removed through
            // deletePayDetail and the dialog is closed.
            @Override
            public void onCancelVerify(ThirdCouponCancel t, String payOrderNumber) {
                if (t == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.third_member_Verification_revoke));
                } else if (!"10000".equals(t.getCode())) {
                    ToastUtil.showShort(t.getMsg());
                } else {
                    orderMixPayPayOrderNum = payOrderNumber;
                    deletePayDetail();
                    ToastUtil.showShort(t.getMsg() + "");
                    thirdMemberVoucherVerifyDialog.dismiss();
                }
            }
        });
        thirdMemberVoucherVerifyDialog.show(getFragmentManager(), "ThirdMemberVoucherVerifyDialog");
    }

    /**
     * Opens the group-coupon dialog: status 1 verifies new coupons for the order and price, status
     * 2 views an existing detail. With a detail, orderMixPayPayOrderNum and deleteOrderMixPay are
     * set to it so a later revoke can delete it.
     */
    private void showMeituanVoucherVerifyDialog(Order order, final OrderPayDetailEty orderPayDetailEty, double price, final int status) {
        if (orderPayDetailEty != null) {
            orderMixPayPayOrderNum = orderPayDetailEty.getPay_order_num();
            deleteOrderMixPay = orderPayDetailEty;
        }
        MeituanGroupVerifyDialog meituanVoucherVerifyDialog = MeituanGroupVerifyDialog.newInstance(order, orderPayDetailEty, price, status);
        meituanVoucherVerifyDialog.setVerifyCallback(new MeituanGroupVerifyDialog.MeituanVerifyCallback() {
            @Override
            public void meituanVerify(boolean isComplete, List<MeiTuanHeXiaoCoupon> couponList, String payOrderNumber) {
                if (!NullUtil.isEmpty(couponList)) {
                    if (couponList == null) {
                        NorlaRixLogger.getLogger().logService("meituan", "couponList赋值异常");
                    }
                    double elsThirdPromotionFeesum = 0;
                    double mTotalFeesum = 0;
                    double mTotalPricessum = 0;
                    double mTotalPaysum = 0;
                    double mThirdPromotionFeesum = 0;
                    double mPayPlatformPromotionFeesum = 0;
                    // Only coupons with operation type 1 are summed; null entries and other
                    // operation types add nothing.
                    for (MeiTuanHeXiaoCoupon meiTuanCoupon : couponList) {
                        if (meiTuanCoupon != null) {
                            if (meiTuanCoupon.getOperationType() == 1) {
                                mTotalFeesum += meiTuanCoupon.getTotalFee();// 用户实付sum
                                mTotalPricessum += meiTuanCoupon.getTotalPrices();// 结算
                                elsThirdPromotionFeesum += meiTuanCoupon.getOriginalPrice();
                                mTotalPaysum += meiTuanCoupon.getTotalPay();// 门店实收金额
                                mThirdPromotionFeesum += meiTuanCoupon.getThirdPromotionFee();// 总优惠金额
                                mPayPlatformPromotionFeesum += meiTuanCoupon.getPayPlatformPromotionFee();// 三方免支付优惠金额
                            }
                        }
                    }
                    dishPayPresenter.meituanTotalPrices = DoubleUtil.maybe(mTotalPricessum);
                    dishPayPresenter.meituanTotalFee = DoubleUtil.maybe(mTotalFeesum);// 用户实付sum
                    dishPayPresenter.meituanOriginalPrice = DoubleUtil.maybe(elsThirdPromotionFeesum);
                    dishPayPresenter.meituanTotalPay = DoubleUtil.maybe(mTotalPaysum);// 门店实收金额
                    dishPayPresenter.meituanThirdPromotionFee = DoubleUtil.maybe(mThirdPromotionFeesum);// 总优惠金额
                    dishPayPresenter.meituanPayPlatformPromotionFee = DoubleUtil.maybe(mPayPlatformPromotionFeesum);// 三方免支付优惠金额
                    dishPayPresenter.mPayOrderNum = payOrderNumber;
                    double sub = DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                            - dishPayPresenter.getMiddlePrice()
                            - dishPayPresenter.getDiscountPrice()
                            - dishPayPresenter.getPromotionPrice()
                            - dishPayPresenter.getMaLing()
                            - dishPayPresenter.getVoucherVerifyPrice());
                    // As with the other vouchers, the paid amount is capped at what is still due
                    // and the promotion fee drops to 0 when capped.
                    if (sub < dishPayPresenter.meituanTotalFee) {
                        dishPayPresenter.meituanTotalFee = sub;
                        dishPayPresenter.meituanThirdPromotionFee = 0;
                    }

                    if (dishPayPresenter.meituanTotalFee > 0) {
                        etReceipts.setText(String.valueOf(dishPayPresenter.meituanTotalFee));
                        // voucherPay runs before updatePayOrderNum so the coupons are tied to the
                        // pay order number used for this payment.
                        dishPayPresenter.voucherPay(null);
                        IManager.ManagerFactory.getService(MeituanCouponBiz.class).updatePayOrderNum(couponList, dishPayPresenter.mPayOrderNum);
                    }
                    // The grid goes back to the default selection only once the dialog reports it
                    // is complete; an empty list always goes back.
                    if (isComplete) {
                        updateBlendPayAdapter(-1);
                    }
                } else {
                    updateBlendPayAdapter(-1);
                }
            }

            // A revoked coupon is passed to the presenter; a null coupon does nothing.
            @Override
            public void meituanVerifyCancel(MeiTuanCoupon meiTuanCoupon) {
                if (meiTuanCoupon != null) {
                    dishPayPresenter.meiTuanRevoke(meiTuanCoupon);
                }
            }
        });
        meituanVoucherVerifyDialog.show(getFragmentManager(), "meituanVoucherVerifyDialog");
    }

    /**
     * 根据核销券金额重新计算应收
     */
    private void onVoucherVerifyChanged() {
        // Recomputes the total fee after a voucher change: subTotal is original total less
        // discount and erase. Without a voucher the promotion is subtracted; with one the voucher
        // is subtracted instead and the result is floored at 0, so original 100, discount 10 and
        // voucher 95 give 0, not -5.
        if (dishPayPresenter.mOrder == null) {
            return;
        }
        double subTotal = dishPayPresenter.mOrder.getOriginalTotalPrice()
                - dishPayPresenter.getDiscountPrice()
                - dishPayPresenter.getMaLing();
        double middlePrice = dishPayPresenter.getVoucherVerifyPrice();
        double merchantFee = 0;
        if (middlePrice <= 0) {
            merchantFee = DoubleUtil.maybe(subTotal - dishPayPresenter.getPromotionPrice());
        } else {
            middlePrice = DoubleUtil.maybe(subTotal - dishPayPresenter.getVoucherVerifyPrice());
            merchantFee = (middlePrice < 0) ? 0 : middlePrice;
        }
        dishPayPresenter.setTotalFee(merchantFee);
        refreshPriceInfo(true);
    }

    /**
     * operateType 2 asks for erase authorisation and any other value for discount; the confirm
     * callback opens the discount dialog for 1 and the erase dialog otherwise.
     */
    private void showApplyEmpowerDialog(int operateType) {
        ApplyEmpowerDialog applyEmpowerDialog = ApplyEmpowerDialog.newInstance(operateType == 2 ? "点餐抹零" : "点餐折扣");
        applyEmpowerDialog.setIConfirm(new ApplyEmpowerDialog.IConfirm() {
            @Override
            public void onConfirm() {
                if (1 == operateType) {
                    showDiscountDialog();
                } else {
                    showEraseDialog();
                }
            }
        });
        applyEmpowerDialog.show(getFragmentManager(), "ApplyEmpowerDialog");
    }

    /**
     * The discount dialog is based on the original total less the voucher amount, together with
     * the current discount and the part that cannot be discounted.
     */
    private void showDiscountDialog() {
        if (dishPayPresenter.mOrder == null) {
            ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_to_reset));
            return;
        }
        DiscountDialog discountDialog = DiscountDialog.getInstance(DoubleUtil.sub(dishPayPresenter.mOrder.getOriginalTotalPrice(),
                dishPayPresenter.getVoucherVerifyPrice()), dishPayPresenter.mDiscount, dishPayPresenter.noDiscountPrice);
        discountDialog.setListener(new DiscountDialog.IDiscountDialogListener() {
            @Override
            public void cancelDiscount() {
                // A discount of 10.0 is what setDiscountPrice treats as no discount; rules of type
                // 1023 are removed, while a selected cloud promotion rule is kept.
                setDiscountPrice(10.0);
                IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).clearRuleByType(dishPayPresenter.mOrder.getOrderNum(), String.valueOf(1023));
                if (dishPayPresenter.selectedOrderRules != null && !PromotionUtil.isCloudPromotion(dishPayPresenter.selectedOrderRules.getRuleType())) {
                    dishPayPresenter.selectedOrderRules = null;
                }
            }

            @Override
            public void confirm(double discount, double discountPrice) {
                // Discounts over the limit in PreferentialAmountHelper show the allowed amount and
                // leave the dialog open.
                if (!PreferentialAmountHelper.upOrderDisCountAmount(discountPrice)) {
                    PreferentialAmountTipsDialog.newInstance("" + BaseAppication.preferentialAmount.getOrderDiscountAmount(),
                            com.ixdenex.base.R.string.dish_discount_amount).show(getFragmentManager(), "discount");
                    return;
                }
                if (discountPrice <= 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_discount_price_zero));
                    discountDialog.dismissDialog();
                    return;
                }
                // All non-erase order rules are replaced by one type 1023 rule, and the store and
                // cloud order promotions are dropped with the promotion price set to 0, so a
                // manual discount replaces any promotion.
                IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).deleteOrderPromotionNotErasePromotionByOrderNum(dishPayPresenter.mOrder.getOrderNum());
                OrderPromotionRuleList orderPromotionRuleList = PromotionUtil.propListEntity2OrderPromotionRuleList(null,
                        dishPayPresenter.mOrder.getOrderNum(), String.valueOf(1023), "0", discount, "整单折扣", discountPrice);
                IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).addRule(orderPromotionRuleList);
                dishPayPresenter.selectedOrderRules = orderPromotionRuleList;
                if (dishPayPresenter.cloudPromotionInfo != null) {
                    dishPayPresenter.cloudPromotionInfo.setOrder_promotion(null);
                }
                dishPayPresenter.storeOrderPromotionInfo = null;
                dishPayPresenter.storePromotion = null;
                dishPayPresenter.setPromotionPrice(0.0);
                // setDiscountPrice also redoes the erase; setDiscountSale then clears the
                // promotion label because the promotion price is now 0.
                setDiscountPrice(discount);
                setDiscountSale();
            }
        });
        discountDialog.show(getFragmentManager(), "DiscountDialog");
    }

    private void showEraseDialog() {
        // The dialog gets the amount before erase, the current total fee plus the current erase,
        // so a new erase replaces rather than adds to the old one.
        EraseDialog eraseDialog = EraseDialog.getInstance(DoubleUtil.maybe(dishPayPresenter.getTotalFee()
                + dishPayPresenter.getMaLing()), mEraseType, dishPayPresenter.getMaLing());
        eraseDialog.setListener(new EraseDialog.IEraseDialogListener() {
            @Override
            public void cancelErase() {
                setErasePrice(0, 0.0);
            }

            @Override
            public void confirm(int eraseType, double erasePrice) {
                // An erase over the allowed limit shows the limit and is not applied.
                if (!PreferentialAmountHelper.upRidAmount(erasePrice)) {
                    PreferentialAmountTipsDialog.newInstance("" + BaseAppication.preferentialAmount.getRidAmount(),
                            com.ixdenex.base.R.string.dish_rid_amount).show(getFragmentManager(), "rid");
                    return;
                }
                setErasePrice(eraseType, erasePrice);
            }
        });
        eraseDialog.show(getFragmentManager(), "整单抹零");
    }

    /**
     * Opens the store promotion dialog with the current order promotion; revoking needs a selected
     * rule, and confirming replaces the non-erase rules with the first order promotion returned.
     */
    protected void showStoreDiscountDialog() {
        Order mOrder = dishPayPresenter.mOrder;
        if (mOrder == null) {
            ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_to_reset));
            return;
        }
        StoreOrderDiscountDialog storeDiscountDialog = StoreOrderDiscountDialog.newInstance(mOrder, dishPayPresenter.storeOrderPromotionInfo);
        storeDiscountDialog.setIDiscountListener(new StoreOrderDiscountDialog.IDiscountListener() {
            @Override
            public void revokeDiscount() {
                // Without a selected order rule the promotion was applied automatically, and the
                // toast says it cannot be cancelled here.
                if (dishPayPresenter.selectedOrderRules == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_cancel_auto_couopn));
                    return;
                }
                IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).clearRuleByStorePromotion(dishPayPresenter.mOrder.getOrderNum());
                if (dishPayPresenter.cloudPromotionInfo != null) {
                    dishPayPresenter.cloudPromotionInfo.setOrder_promotion(null);
                }
                dishPayPresenter.storeOrderPromotionInfo = null;
                dishPayPresenter.selectedOrderRules = null;
                dishPayPresenter.storePromotion = null;
                dishPayPresenter.setPromotionPrice(0.0);
                setDiscountPrice(10.0);
                setDiscountSale();
                storeDiscountDialog.dismissDialog();
            }

            @Override
            public void confirmDiscount(CloudPromotionInfo cloudPromotionInfo, PropListEntity storePromotion) {
                if (dishPayPresenter.mOrder == null) {
                    return;
                }
                // Choosing a store promotion resets the voucher price to 0 and replaces all
                // non-erase rules. The callback reads the first order promotion, so the dialog
                // must return at least one.
                dishPayPresenter.resetVoucherVerifyPrice(0.0);
                IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).deleteOrderPromotionNotErasePromotionByOrderNum(dishPayPresenter.mOrder.getOrderNum());
                CloudPromotionInfo.OrderPromotionBean orderPromotionBean = cloudPromotionInfo.getOrder_promotion().get(0);
                OrderPromotionRuleList orderPromotionRuleList = PromotionUtil.createOrderPromotionRule(mOrder.getOrderNum(), orderPromotionBean);
                IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).addRule(orderPromotionRuleList);
                dishPayPresenter.storeOrderPromotionInfo = cloudPromotionInfo.getOrder_promotion().get(0);
                dishPayPresenter.selectedOrderRules = orderPromotionRuleList;
                dishPayPresenter.cloudPromotionInfo = cloudPromotionInfo;
                dishPayPresenter.storePromotion = storePromotion;
                // The presenter computes the promotion before updatePromotionUI redoes the
                // discount, erase and promotion label from it.
                dishPayPresenter.caleStorePromotion();
                updatePromotionUI();
            }
        });
        storeDiscountDialog.show(getFragmentManager(), "StoreDiscountDialog");
    }

    /**
     * Opens the member discount dialog with a copy of the order, falling back to the live order if
     * copying fails, along with the store promotion, member and typed account.
     */
    private void showMemberDiscountDialog() {
        if (dishPayPresenter.mOrder == null) {
            ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_to_reset));
            return;
        }
        String accountCode = etPrint.getText().toString().trim();
        Order order;
        try {
            order = (Order) dishPayPresenter.mOrder.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            order = dishPayPresenter.mOrder;
        }
        MemberDiscountDialog memberDiscountDialog = MemberDiscountDialog.newInstance(order, dishPayPresenter.storeOrderPromotionInfo, payMsgBean, accountCode);
        memberDiscountDialog.setOnMemberVoucherVerifyListener(new MemberDiscountDialog.OnMemberVoucherVerifyListener() {
            @Override
            public void onConfirmVerify(CloudPromotionInfo cloudPromotionInfo) {
                if (cloudPromotionInfo == null) {
                    return;
                }
                dishPayPresenter.cloudPromotionInfo = cloudPromotionInfo;
                CloudPromotionInfo.OrderPromotionBean orderPromotionBean = !DataUtil.isEmpty(cloudPromotionInfo.getOrder_promotion())
                        ? cloudPromotionInfo.getOrder_promotion().get(0) : null;
                List<CloudPromotionInfo.ItemPromotionBean> itemPromotion = cloudPromotionInfo.getItem_promotion();
                // A result without order or item promotions changes nothing; the cloud info is
                // still stored on the presenter before this check.
                if (orderPromotionBean == null && DataUtil.isEmpty(itemPromotion)) {
                    return;
                }
                dishPayPresenter.caleMemberPromotion(cloudPromotionInfo);
            }
        });
        memberDiscountDialog.show(getFragmentManager(), "PromotionDialog");
    }

    /**
     * A selected rule of type 1023 restores its discount; anything else resets to 10.0, no
     * discount.
     */
    private void reSetDiscount() {
        if (dishPayPresenter.selectedOrderRules != null
                && TextUtils.equals(dishPayPresenter.selectedOrderRules.getRuleType(), String.valueOf(1023))) {
            setDiscountPrice(dishPayPresenter.selectedOrderRules.getDiscount());
        } else {
            setDiscountPrice(10.0);
        }
    }

    /**
     * The discount amount is computed on the original total less the voucher, excluding the
     * non-discountable part. The first discount tile shows the rate, for example 8.5 followed by
     * the text_zhe string, or is blank at 10.0; resetErase runs last because the erase depends on
     * the discounted total.
     */
    private void setDiscountPrice(double discount) {
        if (dishPayPresenter.mOrder == null) {
            ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_to_reset));
            return;
        }
        double discountPrice = PromotionUtil.calcCustomOrderDiscount(discount,
                DoubleUtil.sub(dishPayPresenter.mOrder.getOriginalTotalPrice(), dishPayPresenter.getVoucherVerifyPrice()),
                dishPayPresenter.noDiscountPrice);
        dishPayPresenter.setDiscountPrice(discount, discountPrice);
        if (discount != 10.0) {
            mDiscountsTypeList.get(0).setDiscount(DoubleUtil.numConvert(discount)
                    + StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_zhe));
            mDishDiscountsTypeAdapter.notifyDataSetChanged();
        } else {
            mDiscountsTypeList.get(0).setDiscount("");
            mDishDiscountsTypeAdapter.notifyDataSetChanged();
        }
        resetErase();
    }

    /**
     * Erase type comes from the cashier's choice when set, otherwise the system default, and a
     * saved erase rule overrides both through its rule id. With subTotal 87.56, type 2 keeps 87
     * and erases 0.56, and type 3 keeps 80 and erases 7.56; the int casts cut toward zero.
     */
    private void resetErase() {
        int eraseType = mSystemEraseType;
        if (mEraseType != 0) {
            eraseType = mEraseType;
        }
        double subTotal = DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                - dishPayPresenter.getDiscountPrice()
                - dishPayPresenter.getPromotionPrice()
                - dishPayPresenter.getVoucherVerifyPrice());
        if (dishPayPresenter.selectedRulesErase != null) {
            eraseType = NumberUtil.parseInt(dishPayPresenter.selectedRulesErase.getRuleId());
        }
        // 0:不抹零 1:抹分 2:抹角分 3:抹元 4:四舍五入保留一位小数 5:四舍五入取整
        double erasedTotal;
        switch (eraseType) {
            case 0:
                mEraseType = 0;
                if (dishPayPresenter.selectedRulesErase != null) {
                    // Type 0 with a saved rule keeps the rule's fixed erase amount instead of
                    // dropping it.
                    erasedTotal = DoubleUtil.sub(subTotal, dishPayPresenter.selectedRulesErase.getDiscountPrice());
                    break;
                }
                erasedTotal = subTotal;
                break;
            case 1:
                mEraseType = 1;
                erasedTotal = DoubleUtil.retainDecimal(subTotal);
                break;
            case 2:
                mEraseType = 2;
                erasedTotal = (int) (subTotal / 1.0);
                break;
            case 3:
                mEraseType = 3;
                erasedTotal = (int) (subTotal / 10.0) * 10;
                break;
            case 4:
                mEraseType = 4;
                erasedTotal = DoubleUtil.formatToOneDecimal(subTotal);
                break;
            case 5:
                mEraseType = 5;
                erasedTotal = DoubleUtil.formatToInteger(subTotal);
                break;
            default:
                mEraseType = 0;
                erasedTotal = subTotal;
                break;
        }
        // The erase amount is the difference between the subtotal and the rounded total.
        setErasePrice(eraseType, DoubleUtil.maybe(DoubleUtil.sub(subTotal, erasedTotal)));
    }

    /**
     * Stores the erase on the presenter and the order, then sets total fee to original total less
     * discount, promotion, voucher and erase. A non-zero erase is saved as a type 1024 rule whose
     * rule id is the erase type, which resetErase reads back; zero removes the rule.
     */
    private void setErasePrice(int eraseType, double erasePrice) {
        mEraseType = eraseType;
        dishPayPresenter.setMaLing(erasePrice);
        dishPayPresenter.mOrder.setRidPrice(erasePrice);
        double totalFee = DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                - dishPayPresenter.getDiscountPrice()
                - dishPayPresenter.getPromotionPrice()
                - dishPayPresenter.getVoucherVerifyPrice()
                - dishPayPresenter.getMaLing());
        dishPayPresenter.setTotalFee(totalFee);
        refreshPriceInfo(true);
        if (erasePrice != 0.0) {
            mDiscountsTypeList.get(1).setDiscount(StringXmlUtil.getInstance()
                    .getString(com.ixdenex.base.R.string.dish_price_coupon_text, DoubleUtil.numConvert(erasePrice)));
            mDishDiscountsTypeAdapter.notifyDataSetChanged();
            OrderPromotionRuleList orderPromotionRuleList = PromotionUtil.propListEntity2OrderPromotionRuleList(null,
                    dishPayPresenter.mOrder.getOrderNum(), String.valueOf(1024), String.valueOf(eraseType), erasePrice,
                    "整单抹零", erasePrice);
            IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).addRule(orderPromotionRuleList);
            dishPayPresenter.selectedRulesErase = orderPromotionRuleList;
        } else {
            mDiscountsTypeList.get(1).setDiscount("");
            mDishDiscountsTypeAdapter.notifyDataSetChanged();
            IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).clearRuleByType(dishPayPresenter.mOrder.getOrderNum(), String.valueOf(1024));
            dishPayPresenter.selectedRulesErase = null;
        }
    }

    /**
     * Third discount tile shows the promotion amount, or nothing when it is 0.
     */
    private void setDiscountSale() {
        double promotionPrice = dishPayPresenter.getPromotionPrice();
        if (promotionPrice != 0.0) {
            mDiscountsTypeList.get(2).setDiscount(StringXmlUtil.getInstance()
                    .getString(com.ixdenex.base.R.string.dish_price_coupon_text2, String.valueOf(DoubleUtil.maybe(promotionPrice))));
            mDishDiscountsTypeAdapter.notifyDataSetChanged();
        } else {
            mDiscountsTypeList.get(2).setDiscount("");
            mDishDiscountsTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs one payment attempt under the fragment's lock. The grid selection and pay mode are
     * checked first, then the route is chosen by mArtificialPay and pay type; most early exits
     * re-enable the button and etPrint so the cashier can retry.
     */
    private void pay() {
        synchronized (this) {
            if (dishPayModeAdapter == null || payModeList == null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_text_pay_mode_not_ready));
                etPrint.setEnabled(true);
                btnPayConfirm.setEnabled(true);
                return;
            }
            // A negative index means nothing is selected, for example after refreshPayType or a
            // refused tap.
            if (dishPayModeAdapter.getSelectIndex() < 0 || payModeList.size() == 0) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_text_hint_pay_mode));
                etPrint.setEnabled(true);
                btnPayConfirm.setEnabled(true);
                return;
            }
            if (payModeList.size() - 1 < dishPayModeAdapter.getSelectIndex()) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_text_hint_pay_mode));
                etPrint.setEnabled(true);
                btnPayConfirm.setEnabled(true);
                return;
            }
            // The presenter's payMode is reread from the highlighted slot, replacing whatever the
            // selection handlers stored.
            dishPayPresenter.payMode = payModeList.get(dishPayModeAdapter.getSelectIndex());
            if (dishPayPresenter.payMode == null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_text_hint_pay_mode));
                etPrint.setEnabled(true);
                btnPayConfirm.setEnabled(true);
                return;
            }
            // The bank terminal route sends the typed receipts straight to hzBankPay, before the
            // checkPay checks run.
            if (dishPayPresenter.mArtificialPay == 200) {
                double receipts = getEtReceipts();
                dishPayPresenter.hzBankPay(receipts);
                return;
            }
            // On the device whose manufacturer and model match these strings, a welcome message is
            // sent to its LCD.
            if ("SUNMI".equals(DeviceUtil.getManufacturer()) && "T1mini".equals(DeviceUtil.getModel())) {
                SunmiLcdUtils.getInstance().lcdsendLCDDoubleString("Welcome", null);
            }
            // A failed check clears the code and re-enables etPrint; checkPay leaves the confirm
            // button enabled when it fails.
            if (!checkPay()) {
                etPrint.getText().clear();
                etPrint.setEnabled(true);
                return;
            }
            if (!dishPayPresenter.mIsBlend) {
                // A payment below the receivable makes the order a mixed payment; with 100 due and
                // 60 entered, the payment is mixed. An order already mixed stays so.
                dishPayPresenter.mIsBlend = dishPayPresenter.getLocalTotalPay() < dishPayPresenter.getTotalFee();
            }
            // Each attempt gets a new pay order number built from the shop id, which later
            // queries, cancels and vouchers use.
            dishPayPresenter.mPayOrderNum = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
            // The photo route pays with blCode.
            if (dishPayPresenter.mArtificialPay == 173) {
                dishPayPresenter.postPayBl(blCode);
                return;
            }
            if (dishPayPresenter.mArtificialPay == 301301301) {
                // With the face pay app installed, raw face data is requested only after the init
                // flag was saved; without that app the presenter's smilePay is used.
                if (VersionUtil.getAppPackage(BaseApp.context, "com.tencent.wxpayface")) {
                    if (SpUtil.getBoolean("WX_INIT_PAY_FACE")) {
                        dishPayPresenter.getWxPayFaceRawData();
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_face_pay));
                    }
                } else {
                    dishPayPresenter.smilePay();
                }
                return;
            }
            if (dishPayPresenter.payMode == null) {
                etPrint.getText().clear();
                etPrint.setEnabled(true);
                btnPayConfirm.setEnabled(true);
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_right_pay_way));
                return;
            }
            if (dishPayPresenter.payMode.getProp_value() == 1008) {
                // Purchase amount is the mode's purchase amount times the coupon quantity; 3
                // coupons needing 30 each require at least 90 in receipts.
                double purchaseAmount = dishPayPresenter.payMode.getPurchase_amount() * dishPayPresenter.mQuantity;
                if (purchaseAmount > getEtReceipts()) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.tip_Purchase_amount_more_than_total_fee));
                    btnPayConfirm.setEnabled(true);
                    return;
                }
            }
            // For pay type 0 the receipts may not exceed the receivable; these modes need an
            // account or payment code in etPrint.
            if (dishPayPresenter.payMode.getPay_type() == 0) {
                if (getEtReceipts() > dishPayPresenter.getTotalFee()) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_total_price_tip));
                    btnPayConfirm.setEnabled(true);
                    return;
                }
                String accountCode = etPrint.getText().toString().trim();
                if (dishPayPresenter.mArtificialPay == 20) {
                    if (!checkOrderPay(accountCode)) {
                        etPrint.getText().clear();
                        etPrint.setEnabled(true);
                        btnPayConfirm.setEnabled(true);
                        return;
                    }
                    // Search flag "0" is used for mobile numbers, 14- or 20-character codes and
                    // codes starting with "BM"; any other code uses "1".
                    String search = MatcherUtil.isMobile(accountCode) || accountCode.length() == 14
                            || accountCode.length() == 20 || accountCode.startsWith("BM") ? "0" : "1";
                    dishPayPresenter.queryMemberInfoByPhone(accountCode, search);
                } else if (dishPayPresenter.mArtificialPay == 30) {
                    if (!checkOrderPay(accountCode)) {
                        etPrint.getText().clear();
                        etPrint.setEnabled(true);
                        btnPayConfirm.setEnabled(true);
                        return;
                    }
                    dishPayPresenter.memberPointsPay(payMsgBean);
                } else {
                    // A positive amount needs a non-empty code and an order with a non-zero outer
                    // support id; the paying dialog is shown before the presenter posts the
                    // payment.
                    if (getEtReceipts() > 0 && !checkOrderPay(accountCode)) {
                        etPrint.getText().clear();
                        etPrint.setEnabled(true);
                        btnPayConfirm.setEnabled(true);
                        return;
                    }
                    if (getEtReceipts() > 0) {
                        showPayingDialog();
                        dishPayPresenter.postPay(accountCode);
                    } else {
                        // A zero amount is refused for these modes, and a negative one becomes a
                        // refund through the refund dialog, preceded by a notice unless the
                        // "show_part_refund_notice" flag was turned off.
                        if (getEtReceipts() == 0) {
                            etPrint.getText().clear();
                            etPrint.setEnabled(true);
                            btnPayConfirm.setEnabled(true);
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_electronic_pay_not_0_yuan_please_select_other_model));
                            return;
                        }
                        if (SpUtil.getBoolean("show_part_refund_notice", true)) {
                            RefundNoticeDialog refundNoticeDialog = RefundNoticeDialog.getInstance();
                            refundNoticeDialog.setmTvConfirmOnClickListener(new RefundNoticeDialog.TvConfirmOnClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    showRefundDialog();
                                }
                            });
                            refundNoticeDialog.show(getFragmentManager(), "RefundNoticeDialog");
                        } else {
                            showRefundDialog();
                        }
                    }
                }
            } else {
                // Other pay types go to the cash path: the guest display gets the amounts with the
                // pay flag, and the loading dialog shows while the presenter records the payment.
                showDisPlayData(true);
                loadingDialog.show();
                dishPayPresenter.cashPay();
            }
        }
    }

    private void showRefundDialog() {
        mRefundPayDialog = RefundPayDialog.newInstance(null);
        mRefundPayDialog.setPayDetailList(payDetailList);
        // The refund amount is the negated receipts, so -12.5 refunds 12.5; the whole detail list
        // is passed so the dialog can choose what to refund from.
        double refundAmount = DoubleUtil.maybe(getEtReceipts() * -1.0);
        mRefundPayDialog.setRefundTotalFee(dishPayPresenter.getRefundTotalFee() == 0 ? refundAmount :
                dishPayPresenter.getRefundTotalFee());
        mRefundPayDialog.setRefundAmount(refundAmount);
        mRefundPayDialog.setListener(this);
        mRefundPayDialog.show(getFragmentManager(), "RefundPayDialog");
    }

    /**
     * Checks run before a payment: fast double clicks, a missing order, partial amounts when mixed
     * pay is off, a negative total unless the first item is a finance adjustment, an order already
     * at pay status 1 (refused without a toast), and an empty quantity. On success the confirm
     * button is disabled, and later steps must re-enable it.
     */
    private boolean checkPay() {
        if (btnPayConfirm != null && ButtonUtils.isFastDoubleClick(btnPayConfirm.getId())) {
            return false;
        }
        if (dishPayPresenter.mOrder == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_order_text));
            return false;
        }
        String etReceiptsText = etReceipts.getText().toString().trim();
        if (!etReceiptsText.isEmpty()) {
            // The typed amount is stored as the local total here so the mixed-pay checks use the
            // latest input.
            dishPayPresenter.setLocalTotalPay(DoubleUtil.maybe(NumberUtil.parseDouble(etReceiptsText)));
        } else {
            dishPayPresenter.setLocalTotalPay(0.0);
        }
        if (!isOpenMixPay && dishPayPresenter.getLocalTotalPay() < dishPayPresenter.getTotalFee()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_no_mix_pay_way));
            return false;
        }
        if (!ItemHelper.isFinanceAdjustmentItem(!DataUtil.isEmpty(dishPayPresenter.mOrder.getItems())
                ? dishPayPresenter.mOrder.getItems().get(0) : null) && dishPayPresenter.getTotalFee() < 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_order_price_cannot_less_zero));
            return false;
        }
        if (1 == dishPayPresenter.mOrder.getPayStatus()) {
            return false;
        }
        if (mLlQuantity.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEtQuantity.getText())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_coupon_num));
            return false;
        }
        btnPayConfirm.setEnabled(false);
        return true;
    }

    @Override
    public void queryMemberInfoSuccess(String memberCode, String search, double discount, boolean needUsePayPwd) {
        // The member is asked about the extra discount only when the order has member prices, the
        // member card total plus the new amount exceeds the non-discountable part, and the
        // member's discount is below 10.0.
        if (dishPayPresenter.mHasMemberPrice && DoubleUtil.maybe(dishPayPresenter.mMemberTotalFee + getEtReceipts())
                > dishPayPresenter.noDiscountPrice && discount < 10.0) {
            showAskMemberDiscountDialog(memberCode, search, discount, needUsePayPwd);
        } else {
            checkNeedMemberPayPwd(memberCode, search, needUsePayPwd);
        }
    }

    @Override
    public void queryMemberInfoFailure() {
        // A failed member lookup clears the code and re-enables input so another account can be
        // tried.
        etPrint.getText().clear();
        etPrint.setEnabled(true);
        btnPayConfirm.setEnabled(true);
    }

    /**
     * A payment password is asked for only when the shop requires it (CTR_USE_PAY_PWD of 1), the
     * member needs it, and the code has the account form used for search flag "0"; otherwise the
     * payment goes on with an empty password.
     */
    private void checkNeedMemberPayPwd(String memberCode, String search, boolean needUsePayPwd) {
        int ctrUsePayPwd = dishPayPresenter.shopperDetail.getCTR_USE_PAY_PWD();
        boolean isMemberAccount = MatcherUtil.isMobile(memberCode) || memberCode.length() == 14
                || memberCode.length() == 20 || memberCode.startsWith("BM");
        if (ctrUsePayPwd == 1 && needUsePayPwd && isMemberAccount) {
            showMemberPayPwdDialog(memberCode, search);
        } else {
            memberPayDo(memberCode, search, "");
        }
    }

    private void showMemberPayPwdDialog(String memberCode, String search) {
        MemberPayPwdDialog memberPayPwdDialog = MemberPayPwdDialog.getInstance();
        // Not cancelable by tapping outside, so only the dialog's cancel re-enables the inputs.
        memberPayPwdDialog.setCancelable(false);
        memberPayPwdDialog.setListener(new MemberPayPwdDialog.IMemberPayPwdDialogListener() {
            @Override
            public void cancel() {
                etPrint.setEnabled(true);
                btnPayConfirm.setEnabled(true);
            }

            @Override
            public void confirm(String payPwd) {
                memberPayDo(memberCode, search, payPwd);
            }
        }).show(getFragmentManager(), "MemberPayPwdDialog");
    }

    /**
     * The paying dialog is shown before the presenter starts the member payment and stays until
     * dismissLoading or the pay callbacks close it.
     */
    private void memberPayDo(String memberCode, String search, String payPwd) {
        showPayingDialog();
        dishPayPresenter.memberPay(memberCode, search, payPwd);
    }

    /**
     * Asks whether to use the member discount; both choices set canUseMemberDiscount and then
     * continue to the password check, and closing the dialog instead re-enables the inputs without
     * paying.
     */
    private void showAskMemberDiscountDialog(String memberCode, String search, double discount, boolean needUsePayPwd) {
        DefaultDialog defaultDialog = new DefaultDialog(mContext);
        defaultDialog.setCancelable(false);
        defaultDialog.setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_two_discount, String.valueOf(discount), String.valueOf(discount)))
                .setCancelText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_dont_use_text))
                .setConfirmText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_use))
                .setListener(new DefaultDialog.IDefaultDialogListener() {
                    @Override
                    public void cancel() {
                        dishPayPresenter.canUseMemberDiscount = false;
                        checkNeedMemberPayPwd(memberCode, search, needUsePayPwd);
                    }

                    @Override
                    public void confirm() {
                        dishPayPresenter.canUseMemberDiscount = true;
                        checkNeedMemberPayPwd(memberCode, search, needUsePayPwd);
                    }
                }).setCloseListener(new DefaultDialog.ICloseDialogListener() {
                    @Override
                    public void close() {
                        etPrint.setEnabled(true);
                        btnPayConfirm.setEnabled(true);
                    }
                }).show();
    }

    /**
     * An empty code is refused with a toast; an order with outer support id 0 is refused without
     * one.
     */
    private boolean checkOrderPay(String accountCode) {
        if (accountCode.isEmpty()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.input_payment_code));
            return false;
        }
        return dishPayPresenter.mOrder.getOuterSupportId() != 0L;
    }

    @Override
    public void showPayTimeoutDialog() {
        // Status 1 means the payment went through, so the order is loaded as paid. Status 4 on an
        // order not at pay status 1 and without a table closes the page as abnormal.
        payTimeoutDialog = PayTimeoutDialog.newInstance(0);
        payTimeoutDialog.setOrder(dishPayPresenter.mOrder);
        payTimeoutDialog.setBank(null);
        payTimeoutDialog.setInterface(new PayTimeoutDialog.UpdateStatus() {
            @Override
            public void update(Order order, int status) {
                if (status == 1) {
                    onLoadOrder(order);
                    if (payTimeoutDialog != null) {
                        payTimeoutDialog.dismissDialog();
                    }
                }
                if (status == 4 && order.getPayStatus() != 1 && TextUtils.isEmpty(order.getTableUid())) {
                    if (payTimeoutDialog != null) {
                        payTimeoutDialog.dismissDialog();
                    }
                    if (payListener != null) {
                        payListener.onAbnormalClosePayPage();
                    }
                }
            }
        });
        payTimeoutDialog.showDialog(getChildFragmentManager(), "payTimeout");
    }

    @Override
    public void showPayTimeoutDialog(OrderPayHZUnitedBank orderPayHZUnitedBank) {
        // Bank terminal variant: status 1 saves the returned record on an IO thread and then lets
        // the presenter record it; statuses 4, 5 and 6 show their own toast, any other status the
        // generic failure, and the dialog closes either way.
        payTimeoutDialog = PayTimeoutDialog.newInstance(0);
        payTimeoutDialog.setOrder(null);
        payTimeoutDialog.setBank(orderPayHZUnitedBank);
        payTimeoutDialog.setInterface(new PayTimeoutDialog.UpdateBankStatus() {
            @Override
            public void update(OrderPayHZUnitedBank bankBack, int status) {
                if (status == 1) {
                    RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<OrderPayHZUnitedBank>() {
                        @Override
                        public OrderPayHZUnitedBank call() {
                            return IManager.ManagerFactory.getService(OrderPayHzUnitedBankBiz.class).saveOrUpdateOrderPayHzUnitedBank(bankBack);
                        }
                    }, new Action1<OrderPayHZUnitedBank>() {
                        @Override
                        public void call(OrderPayHZUnitedBank savedBank) {
                            dishPayPresenter.hzBank(savedBank);
                            if (payTimeoutDialog != null) {
                                payTimeoutDialog.dismissDialog();
                            }
                        }
                    });
                } else {
                    if (status == 4) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_pay_fail));
                    } else if (status == 5) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_order_error));
                    } else if (status == 6) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_connect_fail));
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_pay_fail));
                    }
                    if (payTimeoutDialog != null) {
                        payTimeoutDialog.dismissDialog();
                    }
                }
            }
        });
        payTimeoutDialog.showDialog(getChildFragmentManager(), "payTimeout");
    }

    /**
     * Gives the field focus and moves the cursor to the end of its trimmed text; a null field is
     * ignored.
     */
    private void setEditTextSelector(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                editText.setSelection(editText.getText().toString().trim().length());
            }
        }
    }

    /**
     * Simulates a grid tap so the whole selection handler runs. -1 picks the first mode with prop
     * value 301; if none exists the position stays -1 and nothing happens.
     */
    @Override
    public void updateBlendPayAdapter(int position) {
        int selectPosition = position;
        // -1 时默认选中电子支付
        if (position == -1) {
            for (int i = 0; i < dishPayModeAdapter.dataList.size(); i++) {
                if (dishPayModeAdapter.dataList.get(i).getProp_value() == 301) {
                    selectPosition = i;
                    break;
                }
            }
        }
        if (selectPosition >= 0 && mGridView != null && mGridView.getOnItemClickListener() != null) {
            mGridView.getOnItemClickListener().onItemClick(mGridView, null, selectPosition, 0L);
        }
    }

    /**
     * Receipts text parsed and passed through DoubleUtil.maybe; pay(), the member checks and the
     * refund dialog read amounts through this.
     */
    @Override
    public double getEtReceipts() {
        return DoubleUtil.maybe(NumberUtil.parseDouble(etReceipts.getText().toString().trim()));
    }

    @Override
    public void onLoadOrder(Order order) {
        // A paid order that matches the current one shows success, clears the voucher price,
        // notifies the dining area when enabled, clears the cart and closes the page. An unpaid
        // result only tells the host to change its operation state.
        if (1 == order.getPayStatus()) {
            if (dishPayPresenter.mOrder != null && order.getOrderNum().equals(dishPayPresenter.mOrder.getOrderNum())) {
                ToastUtil.showShortSuccess(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_square_account_success));
                dishPayPresenter.resetVoucherVerifyPrice(0.0);
                if (BaseApp.getInstance().isVice && SpUtil.getBoolean("dining_clear")
                        && !TextUtils.isEmpty(dishPayPresenter.mOrder.getTableUid())) {
                    EventBus.getDefault().post("notshow", "diningarea_table_show");
                    EventBus.getDefault().post("dining_finish_refresh", "dining_finish_refresh");
                }
                payListener.clearDishCart();
                closePayView();
                if (AppConfig.isViceScreenShow && dishPayPresenter.mOrder.getTableUid() == null) {
                    EventBus.getDefault().post("OrderPayFinished", "SELFOrderPayFinished");
                }
                // Orders of type 5, with the hand POS link set to "1", are sent as JSON to the OTG
                // service when OTG is on, otherwise their status is updated by the presenter.
                if (order.getOrderType() == 5
                        && "1".equals(BaseApp.getInstance().getShopperDetail().getCTR_HAND_POS_LINK())) {
                    BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSettingMap()
                            .get(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue());
                    if (businessSetting != null && businessSetting.getIsOpen()) {
                        order.setShopperId(BaseApp.getInstance().getShopperDetail().getShopper_id());
                        Intent intent = new Intent(getActivity(), UsbOtgService.class);
                        intent.putExtra("flag", "send_msg");
                        intent.putExtra("msg", JSON.toJSONString(order));
                        getActivity().startService(intent);
                    } else {
                        dishPayPresenter.getUpdateOrderStatue(order);
                    }
                }
            }
        } else {
            if (payListener != null) {
                payListener.onChangeOperate();
            }
        }
        // In every case the presenter's order is replaced and printed.
        dishPayPresenter.mOrder = order;
        dishPayPresenter.printOrder(order);
        if (order.getOuterSupportId() == PayOrderUtil.OrderModel.ORDER_MODEL_SCAN) {
            // Scan-mode orders notify the web page over MQTT with table uid, table number and
            // order number joined by "space".
            MqttHelper.payCompleteNotifyH5(order.getTableUid() + "space" + order.getTableNum() + "space" + order.getOrderNum());
        }
    }

    /**
     * The order was already paid on the other screen, so a table order opens the dining area and
     * others show a toast; the cart is then cleared and the page closed.
     */
    @Override
    public void vicePayHasPayReturn(Order order) {
        if (!TextUtils.isEmpty(order.getTableUid())) {
            EventBus.getDefault().post(order.getOrderNum(), "GOTO_DINNER_AREA_AND_REFRESH");
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_order_has_paied));
        }
        payListener.clearDishCart();
        payListener.onClosePayPage();
    }

    /**
     * Applies only when the order's pay detail list exists and is empty; a null or non-empty list
     * does nothing. An order with sequence 0 asks whether to place it or cancel it, and any other
     * order simply closes.
     */
    public void notifyPlaceOrder() {
        if (dishPayPresenter.mOrder == null) {
            return;
        }
        List<OrderPayDetailEty> payDetails = dishPayPresenter.mOrder.getPayDetails();
        if (payDetails != null && payDetails.size() == 0) {
            if (dishPayPresenter.mOrder.getOrderSeq() == 0) {
                if (orderDialog == null) {
                    orderDialog = new DefaultDialog(getContext());
                }
                orderDialog.setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_submit_order))
                        .setConfirmText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_go_pre_order))
                        .setCancelText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cancel_order_text))
                        .setImg(com.ixdenex.tablet.R.mipmap.ic_tip)
                        .setListener(new DefaultDialog.IDefaultDialogListener() {
                            @Override
                            public void confirm() {
                                payListener.notifyRegisterOrderToDishCart();
                            }

                            @Override
                            public void cancel() {
                                payListener.clearDishCart();
                                closeFragment();
                            }
                        });
                orderDialog.setCancelable(false);
                orderDialog.show();
            } else {
                closeFragment();
            }
        }
    }

    /**
     * Stores the listener that receives the saved order, then either asks about placing the order
     * or closes straight away.
     */
    public void closeForPlaceOrder(IDishPayCloseListener dishPayCloseListener, boolean isNotify) {
        this.dishPayCloseListener = dishPayCloseListener;
        if (isNotify) {
            notifyPlaceOrder();
        } else {
            closeFragment();
        }
    }

    public void removeDishPayCloseListener() {
        dishPayCloseListener = null;
    }

    /**
     * The member is shown first, then member prices are set up for the items, and only then is the
     * order saved with the member.
     */
    public void obtainMemberInfoAndSaveOrder(PayMsgBean payMsgBean, List<Item> items) {
        getUserInfoByUidSuccess(payMsgBean);
        dishPayPresenter.initHasMemberPrice(items);
        dishPayPresenter.obtainMemberInfoAndSaveOrder(payMsgBean, items);
    }

    @Override
    public void onScanPayCompleted() {
        // For member payments the account stays in etPrint so the next attempt can reuse it; other
        // modes clear the scanned code.
        if (dishPayPresenter.mArtificialPay != 20) {
            etPrint.getText().clear();
        }
        etPrint.setEnabled(true);
    }

    /**
     * The guest display gets order total fee, receivable, amount entered and change, in that
     * order.
     */
    private void showDisPlayData(boolean isPay) {
        if (dishPayPresenter.mOrder != null) {
            String[] prices = {String.valueOf(dishPayPresenter.mOrder.getTotalFee()),
                    String.valueOf(dishPayPresenter.getTotalFee()),
                    String.valueOf(dishPayPresenter.getLocalTotalPay()),
                    String.valueOf(dishPayPresenter.getBackPay())};
            EventBus.getDefault().post(new GuestShowEvent(true, prices, isPay), "guest_show");
        }
    }

    /**
     * Recomputes and displays the receivable, savings and no-discount total, only while the
     * fragment is visible. With a voucher the promotion is left out; without one it is subtracted.
     * Savings add the item-level difference between original price and original total to discount,
     * promotion, erase and voucher.
     */
    private void refreshPriceInfo(boolean isSetReceipts) {
        if (dishPayPresenter.mOrder != null && !isHidden()) {
            double receivable;
            if (dishPayPresenter.getVoucherVerifyPrice() > 0) {
                receivable = DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                        - dishPayPresenter.getMiddlePrice()
                        - dishPayPresenter.getDiscountPrice()
                        - dishPayPresenter.getMaLing()
                        - dishPayPresenter.getVoucherVerifyPrice());
            } else {
                receivable = DoubleUtil.maybe(dishPayPresenter.mOrder.getOriginalTotalPrice()
                        - dishPayPresenter.getMiddlePrice()
                        - dishPayPresenter.getDiscountPrice()
                        - dishPayPresenter.getPromotionPrice()
                        - dishPayPresenter.getMaLing());
            }
            double preferential = DoubleUtil.maybe(DoubleUtil.sub(dishPayPresenter.mOrder.getOriginalPrice(),
                    dishPayPresenter.mOrder.getOriginalTotalPrice())
                    + dishPayPresenter.getDiscountPrice()
                    + dishPayPresenter.getPromotionPrice()
                    + dishPayPresenter.getMaLing()
                    + dishPayPresenter.getVoucherVerifyPrice());
            DishPayHelper.setPriceTextView(mTvOriginalMoney, dishPayPresenter.mOrder.getOriginalPrice());
            DishPayHelper.setPriceTextView(mTvPreferentialMoney, preferential);
            if (receivable >= 0) {
                dishPayPresenter.setRefundTotalFee(0.0);
            }
            // 应收为负数时按已付比例计算退款金额
            double refundReceivable = 0;
            // When the receivable is negative and the paid total_fee sum exceeds the total_prices
            // sum, the refund is scaled by their ratio: total_fee 100, total_prices 80 and
            // receivable -10 give -8.
            if (receivable < 0 && dishPayPresenter.getMiddlePrice() > dishPayPresenter.getMiddleTotalPrice()) {
                dishPayPresenter.setRefundTotalFee(receivable);
                refundReceivable = DoubleUtil.maybe(dishPayPresenter.getMiddleTotalPrice() * receivable
                        / dishPayPresenter.getMiddlePrice());
            }
            if (isSetReceipts) {
                DishPayHelper.payEtSetValue(etReceipts, receivable < 0 && refundReceivable != 0 ? refundReceivable : receivable);
            }
            DishPayHelper.setReceivableTextView(tvReceivable, receivable < 0 && refundReceivable != 0 ? refundReceivable : receivable);
            mTvNoDiscount.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_total_no_discount,
                    DoubleUtil.numConvert(dishPayPresenter.noDiscountPrice)));
            if (mLlQuantity.getVisibility() == View.VISIBLE && dishPayPresenter.payMode != null
                    && dishPayPresenter.payMode.getCoupon_denomination() != null
                    && dishPayPresenter.payMode.getCoupon_denomination() > 0) {
                // Quantity mode writes the coupons needed to cover the receivable, rounded up: 45
                // due with denomination 20 gives 3.
                int quantity = (int) Math.ceil(receivable / dishPayPresenter.payMode.getCoupon_denomination());
                mEtQuantity.setText("" + quantity);
            }
            ViceScreenUtil.viceScreenRefreshOrder(dishPayPresenter.mOrder.getItems(),
                    DoubleUtil.subExtend(dishPayPresenter.mOrder.getOriginalTotalPrice(),
                            dishPayPresenter.getMiddlePrice(), dishPayPresenter.getDiscountPrice(),
                            dishPayPresenter.getMaLing(), dishPayPresenter.getVoucherVerifyPrice()));
        }
    }


    /**
     * Builds the picker once. Credit is refused once it is used and otherwise needs CreditDialog;
     * 30 runs the points query; 173 opens the photo activity; all others go to setPayMode.
     */
    private void showPayModeDialog() {

        if (payModeDialog == null) {
            payModeDialog = PayModeDialog.newInstance();
            payModeDialog.setIPayMode(new PayModeDialog.IPayMode() {
                @Override
                public void onPayMode(PayModeEty payModeEty) {
                    if (4200 == payModeEty.getProp_value()) {

                        if (!dishPayPresenter.isUsedCredit) {
                            showCreditDialog(payModeEty);
                        } else {
                            ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_already_used_arrearage));
                        }

                    } else if (30 == payModeEty.getProp_value()) {

                        dishPayPresenter.queryMemberPointsInfo(payMsgBean);

                    } else if (payModeEty.getProp_value() == 173) {
                        dishPayPresenter.payMode = payModeEty;
                        dishPayPresenter.mArtificialPay = 173;
                        getActivity().startActivityForResult(new Intent(mContext, TakePhotoOfPayActivity.class), REQUEST_CODE);
                    } else {
                        setPayMode(payModeEty);
                    }
                }

                @Override
                public void onClickClose() {
                    updateBlendPayAdapter(-1);
                }
            });

        }
        payModeDialog.show(getFragmentManager(), "payModeDialog");
    }

    /**
     * Puts the member-points mode into the grid at the slot first used for it, selects it and
     * fills etPrint with the member's phone or card. payMsgBean must be set because its fields are
     * read here.
     */
    private void refreshPayModeForMemberPoints(PayModeEty payModeEty, int initSelectPayModelPosition) {
        if (memberPointsPosition == -1) {
            memberPointsPosition = initSelectPayModelPosition;
        }
        dishPayPresenter.payMode = payModeEty;
        dishPayPresenter.mArtificialPay = payModeEty.getProp_value();
        // The slot is replaced only when the mode is not already listed, so a repeated query does
        // not write it twice.
        if (!payModeList.contains(payModeEty)) {
            payModeList.set(memberPointsPosition, payModeEty);
        }
        dishPayModeAdapter.setSelectIndex(memberPointsPosition);
        dishPayModeAdapter.notifyDataSetChanged();

        changeEtPrint(2);
        changePayRightUI(etPrint, false, true);
        etPrint.setText(TextUtils.isEmpty(payMsgBean.getPhoneNumber()) ? payMsgBean.getPhyCard() : payMsgBean.getPhoneNumber());
        refreshPriceInfo(false);
    }

    /**
     * Puts the picked mode into the currently chosen grid slot, selects it and opens the input or
     * dialog that mode needs. A positive coupon denomination switches to quantity entry starting
     * at 1 with etReceipts disabled, except for prop value 9.
     */
    private void setPayMode(PayModeEty payMode) {
        if (payMode == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_get_pay_way));
            return;
        }
        dishPayPresenter.payMode = payMode;
        if (dishPayModeAdapter != null) {
            payModeList.set(initSelectPayModelPosition, payMode);
            dishPayModeAdapter.setSelectIndex(initSelectPayModelPosition);
            dishPayModeAdapter.notifyDataSetChanged();
        }
        dishPayPresenter.mArtificialPay = payMode.getProp_value();

        switch (payMode.getProp_value()) {
            case 22:
                changePayRightUI(etReceipts, false, false);
                showKoubeiVoucherVerifyDialog();
                break;
            case 20:
                changeEtPrint(2);
                changePayRightUI(etPrint, false, true);
                break;
            case 8:
                changePayRightUI(etReceipts, false, false);
                showThirdVoucherVerifyDialog(null);
                break;
            case 1007:
                changePayRightUI(etReceipts, false, false);
                showMeituanVoucherVerifyDialog(dishPayPresenter.mOrder, null, NumberUtil.parseDouble(etReceipts.getText().toString().trim()), 1);
                break;
            default:
                changePayRightUI(etReceipts, false, false);
                break;
        }

        // 电子券渠道改变默认值
        if (payMode.getProp_value() != 9 && payMode.getCoupon_denomination() != null && payMode.getCoupon_denomination() > 0) {
            // The quantity watcher then fills etReceipts from quantity times denomination.
            mLlQuantity.setVisibility(View.VISIBLE);
            DishPayHelper.changeEditTextBg(etReceipts, false);
            DishPayHelper.changeEditTextBg(mEtQuantity, true);
            mEtQuantity.setText("1");
            bindKeyBoard(mEtQuantity);
            setEditTextSelector(mEtQuantity);
            mEtQuantity.selectAll();
            etReceipts.setEnabled(false);
        } else {
            mLlQuantity.setVisibility(View.GONE);
            refreshPriceInfo(false);
        }
    }

    /**
     * Like setPayMode but leaves the grid slot as it is and opens no dialog; used when the tapped
     * grid mode itself has a coupon denomination.
     */
    private void setInitPayMode(PayModeEty payMode) {
        if (payMode == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_get_pay_way));
            return;
        }
        dishPayPresenter.payMode = payMode;
        dishPayPresenter.mArtificialPay = payMode.getProp_value();
        changePayRightUI(etReceipts, false, false);
        // 电子券渠道改变默认值
        if (payMode.getProp_value() != 9 && payMode.getCoupon_denomination() != null && payMode.getCoupon_denomination() > 0) {
            mLlQuantity.setVisibility(View.VISIBLE);
            DishPayHelper.changeEditTextBg(etReceipts, false);
            DishPayHelper.changeEditTextBg(mEtQuantity, true);
            mEtQuantity.setText("1");
            bindKeyBoard(mEtQuantity);
            setEditTextSelector(mEtQuantity);
            mEtQuantity.selectAll();
            etReceipts.setEnabled(false);
        } else {
            mLlQuantity.setVisibility(View.GONE);
            refreshPriceInfo(false);
        }
    }

    /**
     * The mode is applied only after the cashier picks the account target and debtor, whose ids
     * are stored on the presenter for the credit payment.
     */
    private void showCreditDialog(PayModeEty finalPayModeEty) {
        CreditDialog creditDialog = CreditDialog.newInstance(etReceipts.getText().toString().trim());
        creditDialog.setListener((String mTargetUuid, String mDebtorUuid) -> {
            setPayMode(finalPayModeEty);
            dishPayPresenter.mTargetUuid = mTargetUuid;
            dishPayPresenter.mDebtorUuid = mDebtorUuid;
        });
        creditDialog.show(getFragmentManager(), "CreditDialog");
    }

    /**
     * Reuses the dialog and resets its title. Tapping it stops the presenter's paying state and
     * opens the three-choice close dialog.
     */
    @Override
    public void showPayingDialog() {
        if (payingDialog == null) {
            payingDialog = PayingDialog.newInstance();
        } else {
            payingDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.paying));
        }

        payingDialog.setIPaying(new PayingDialog.IPaying() {

            @Override
            public void onClick() {
                dishPayPresenter.isPaying = false;
                showClosePayingDialog();
            }
        });
        payingDialog.show(getChildFragmentManager(), "payingDialog");
    }

    /**
     * Read by the presenter to know whether the invoice QR code should be printed.
     */
    @Override
    public boolean isInvoiceQrcodePrint() {
        return cbInvoicePrint.isChecked();
    }

    private void showClosePayingDialog() {
        defaultThreeDialog = DefaultThreeDialog.getInstance();

        defaultThreeDialog.setIDefaultThree(new DefaultThreeDialog.IDefaultThree() {
            @Override
            public void onClickOne() {
                // Button one queries the payment: for the bank terminal mode the stored record for
                // the current pay order number is loaded and queried on the terminal, otherwise
                // the presenter queries by order and pay order number.
                if (dishPayPresenter.payMode != null && dishPayPresenter.payMode.getProp_value() == 200) {
                    RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<OrderPayHZUnitedBank>() {
                        @Override
                        public OrderPayHZUnitedBank call() {
                            return IManager.ManagerFactory.getService(OrderPayHzUnitedBankBiz.class).findOrderPayHZUnitedBankByPayOrderNum(dishPayPresenter.mPayOrderNum);
                        }
                    }, new Action1<OrderPayHZUnitedBank>() {
                        @Override
                        public void call(OrderPayHZUnitedBank orderPayHZUnitedBank) {
                            payQuery(orderPayHZUnitedBank);
                        }
                    });
                    return;
                }
                if (dishPayPresenter.mOrder == null) {
                    defaultThreeDialog.dismiss();
                    return;
                }
                dishPayPresenter.queryPayStatus(dishPayPresenter.mOrder.getOrderNum(), dishPayPresenter.mPayOrderNum);
            }

            @Override
            public void onClickTwo() {
                // Button two cancels: the terminal cancel ignores its result, while other modes
                // cancel the electronic payment and close the page as abnormal; both reset the
                // dialogs and inputs.
                if (dishPayPresenter.payMode != null && dishPayPresenter.payMode.getProp_value() == 200) {
                    HZBankPayUtil.getInstance(getContext()).cancel(new PayCallBackListener.Cancel() {
                        @Override
                        public void cancelBack(boolean isOk) {

                        }
                    });
                } else {
                    dishPayPresenter.cancelElectronicsPay();
                    if(payListener != null){
                        payListener.onAbnormalClosePayPage();
                    }
                }
                defaultThreeDialog.dismiss();
                payingDialog.dismissDialog();
                btnPayConfirm.setEnabled(true);
                etPrint.setEnabled(true);
                etPrint.setText("");
            }

            @Override
            public void onClickThree() {
                defaultThreeDialog.dismiss();
            }
        });
        defaultThreeDialog.show(getFragmentManager(), "DefaultThreeDialog");
    }

    /**
     * Handshakes with the terminal, then queries the payment. A record with pay status 1 and a
     * trade number is saved and recorded as paid; any other result opens the timeout dialog, and a
     * failed handshake shows a toast.
     */
    private void payQuery(OrderPayHZUnitedBank orderPayHZUnitedBank) {
        HZBankPayUtil.getInstance(getContext()).hands(new PayCallBackListener.Hand() {
            @Override
            public void hand(boolean isOk) {
                if (isOk) {
                    HZBankPayUtil.getInstance(getContext()).payQuery(orderPayHZUnitedBank, new PayCallBackListener.PayQuery() {
                        @Override
                        public void queryBack(OrderPayHZUnitedBank order) {
                            if (order.getPay_status() == 1 && order.getTrade_no() != null) {
                                RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<OrderPayHZUnitedBank>() {
                                    @Override
                                    public OrderPayHZUnitedBank call() {
                                        return IManager.ManagerFactory.getService(OrderPayHzUnitedBankBiz.class).saveOrUpdateOrderPayHzUnitedBank(order);
                                    }
                                }, new Action1<OrderPayHZUnitedBank>() {
                                    @Override
                                    public void call(OrderPayHZUnitedBank orderPayHZUnitedBank1) {
                                        dishPayPresenter.hzBank(orderPayHZUnitedBank1);
                                        dismissLoading();
                                    }
                                });
                            } else {
                                showPayTimeoutDialog(order);
                            }
                        }
                    });
                } else {
                    dismissLoading();
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pay_devices_connected_failed));
                }
            }
        });
    }

    /**
     * Whatever isSuccess is, the electronic payment is cancelled and the paying dialogs and inputs
     * are reset.
     */
    @Override
    public void onLoadSyncPayStatusResult(boolean isSuccess) {
        dishPayPresenter.cancelElectronicsPay();
        defaultThreeDialog.dismiss();
        payingDialog.dismissDialog();
        btnPayConfirm.setEnabled(true);
        etPrint.setEnabled(true);
        etPrint.setText("");
    }

    /**
     * After item rules change the order is reinitialised, rules and discounts redone, and the host
     * receives the order through onLoadPayOrder.
     */
    @Override
    public void refreshChangeItemRuleResult() {
        dishPayPresenter.initOrder();
        initCashierInfo();
        initOrderToUpdateUI(dishPayPresenter.mOrder, true);
    }

    /**
     * Called after a partial payment: rebuilds the detail list and member card total, refreshes
     * amounts, and clears the grid selection and payMode so the next part needs a new mode. The
     * button text changes to continue paying.
     */
    @Override
    public void refreshPayType(List<OrderPayDetailEty> data) {
        if (data != null) {
            dishPayPresenter.mMemberTotalFee = 0;
            payDetailList.clear();
            payDetailList.addAll(data);
            for (OrderPayDetailEty item : data) {
                if (20 == item.getPay_model()) {
                    dishPayPresenter.mMemberTotalFee += item.getTotal_fee();
                }
            }
        }
        if (payMsgBean == null) {
            layoutMember.setVisibility(View.GONE);
            layoutMember.clearMember();
        }
        // After a points payment the grid goes back to the default mode, since the points slot no
        // longer applies.
        if (dishPayPresenter.payMode != null && dishPayPresenter.payMode.getProp_value() == 30) {
            updateBlendPayAdapter(-1);
        }
        blendPayShowAdapter.notifyDataSetChanged();
        refreshPriceInfo(true);
        etPrint.getText().clear();
        btnPayConfirm.setText(com.ixdenex.base.R.string.dish_go_on_pay);
        if (dishPayPresenter.mIsBlend) {
            discountsEnable = false;
        }
        if (mLlQuantity.getVisibility() == View.VISIBLE) {
            mEtQuantity.setText("1");
            setEditTextSelector(mEtQuantity);
            mEtQuantity.selectAll();
        }
        payListener.refreshOrderFromPayFragment(dishPayPresenter.mOrder);
        dishPayModeAdapter.setSelectIndex(-1);
        dishPayModeAdapter.notifyDataSetChanged();
        dishPayPresenter.payMode = null;
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_goon_pay));
    }

    /**
     * Only runs with a host listener: sends the poster with the casher flag, closes the page and
     * resets the dining area name for table orders.
     */
    private void closePayView() {
        if (payListener != null) {
            IotApiManage.getInstance().sendPoster(casher);
            closeFragment();
            if (dishPayPresenter.mOrder != null && !TextUtils.isEmpty(dishPayPresenter.mOrder.getTableUid())) {
                EventBus.getDefault().post("0", "diningareaname");
            }
        }
    }

    /**
     * Full match of either digits starting 25 to 30 followed by 14 to 22 more digits, or digits
     * starting 10 to 15 followed by exactly 16 more; for example an 18-digit code starting 13
     * matches.
     */
    public boolean isElectronicPayLocalRegex(String blCode) {
        String reg1 = "(^(((2[5-9])|(30))\\d{14,22})$)|(^(1[0-5])[0-9]{16}$)";
        Pattern pattern = Pattern.compile(reg1);
        Matcher matcher = pattern.matcher(blCode);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为电子支付码，匹配已保存的电子支付码规则，无规则时使用本地规则
     */
    public boolean isElectronicPay(String blCode) {
        // Saved patterns are used when present, and any full match makes the code a payment code;
        // with no saved patterns the local pattern decides.
        Set<String> stringSet = SpUtil.getStringSet(Constants.ELECTRONIC_PAY_REGULAR);
        if (stringSet.size() == 0)
            return isElectronicPayLocalRegex(blCode);
        for (String s : stringSet) {
            Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(blCode);
            if (matcher.matches()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showMemberInfoView(PayMsgBean payMsgBean) {
        // Writing the member into the arguments lets intoInitUI restore it on the next show.
        // etPrint is filled only while member card pay (20) is selected.
        this.payMsgBean = payMsgBean;
        getArguments().putSerializable("memberInfo", payMsgBean);
        layoutMember.setVisibility(View.VISIBLE);
        layoutMember.updateView(payMsgBean);
        String accidentInput = TextUtils.isEmpty(payMsgBean.getPhoneNumber()) ? payMsgBean.getPhyCard() : payMsgBean.getPhoneNumber();
        if (20 == dishPayPresenter.mArtificialPay) {
            etPrint.setText(accidentInput);
        }
    }

    @Override
    public void cancelMember() {
        // Removes the member from the panel, session, host and presenter, clears each item's
        // no-member price and lets the presenter recompute buying prices.
        layoutMember.setVisibility(View.GONE);
        layoutMember.clearMember();
        payMsgBean = null;
        Session.getSession().put("memberInfo", payMsgBean);
        if (20 == dishPayPresenter.mArtificialPay) {
            etPrint.setText("");
        }
        if (payListener != null) {
            payListener.cancelMember();
        }

        dishPayPresenter.memberInfo = null;
        for (Item item : dishPayPresenter.mOrder.getItems()) {
            item.setNoMemberPrice(0);
        }
        dishPayPresenter.changeItemBuyPrice();
    }

    /**
     * Sends the order's items and total fee as "detail", or an empty list and 0 without an order,
     * then restores the order to the main screen and resets the member.
     */
    public void hide() {
        if (dishPayPresenter.mOrder != null) {
            IotApiManage.getInstance().sendAddItem("detail", dishPayPresenter.mOrder.getItems(), dishPayPresenter.mOrder.getTotalFee());
        } else {
            IotApiManage.getInstance().sendAddItem("detail", new ArrayList<>(), 0.0);
        }
        dishPayPresenter.restoreOrderToMain();
        dishPayPresenter.resetMember();
    }

    public void printPreOrder() {
        dishPayPresenter.prePay();
    }

    /**
     * The flag is stored in payFlag on the base fragment.
     */
    @Override
    public void updateOrderException(boolean flag) {
        payFlag = flag;
    }

    /**
     * Rules and discounts are redone for the new member, and the member's phone, or card when the
     * phone is empty, is put into etPrint.
     */
    @Override
    public void refreshUIOnObtainMemberInfo(Order mOrder, PayMsgBean payMsgBean) {
        initCashierInfo();
        if (payMsgBean != null) {
            String accidentInput = TextUtils.isEmpty(payMsgBean.getPhoneNumber()) ? payMsgBean.getPhyCard() : payMsgBean.getPhoneNumber();
            etPrint.setText(accidentInput);
        }
    }

    @Override
    public void setBtEnable() {
        btnPayConfirm.setEnabled(true);
    }

    /**
     * Stops the paying state, re-enables the button, closes the paying dialog (clearing the code
     * unless member card pay is selected) and closes the loading dialogs.
     */
    @Override
    public void dismissLoading() {
        dishPayPresenter.isPaying = false;
        btnPayConfirm.setEnabled(true);
        if (payingDialog != null && payingDialog.isAdded()) {
            payingDialog.dismissDialog();
            if (20 != dishPayPresenter.mArtificialPay) {
                etPrint.getText().clear();
            }
        }
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        LoadingDialogUtil.closeLoadingDialog(deleteElectronicDialog);
        LoadingDialogUtil.closeLoadingDialog(uploadDialog);
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void showViceScreen() {
        BaseApp.getInstance().showViceeScreen();
    }

    @Override
    public void showPayingViceScreen() {
        // The paying event is posted to the vice screen only when it is shown and the face pay
        // component is installed; the local paying dialog is shown in all cases.
        BaseApp.getInstance().showViceeScreen();
        if (AppConfig.isViceScreenShow && BaseApp.getInstance().installSmile) {
            EventBus.getDefault().post("", "ShowPaying");
        }
        showPayingDialog();
    }

    /**
     * If the order has no pay details, every applied discount is undone before leaving: erase and
     * discount rules, voucher price and rules, order promotion, campaign voucher hints and member
     * vouchers, and the host resets item prices. The host is then told the page closed.
     */
    @Override
    public void closeFragment() {
        if (dishPayPresenter.mOrder != null) {
            if (DataUtil.isEmpty(dishPayPresenter.mOrder.getPayDetails())) {
                dishPayPresenter.selectedRulesErase = null;
                dishPayPresenter.selectedOrderRules = null;
                dishPayPresenter.resetVoucherVerifyPrice(0);
                dishPayPresenter.resetOrderPromotionPrice();
                IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).clearRuleByType(dishPayPresenter.mOrder.getOrderNum(), String.valueOf(1025));
                IManager.ManagerFactory.getService(CampaignVoucherBiz.class).updateVoucherIsHintByOrderNum(dishPayPresenter.mOrder.getOrderNum(), 0, 0);
                dishPayPresenter.revokeMemberVoucher(dishPayPresenter.mOrder);
                if (payListener != null){
                    payListener.resetItemPrice();
                }
            }
        }
        if (payListener != null) {
            payListener.onClosePayPage();
        }
    }

    @Override
    public void clearEtPrint() {
        etPrint.getText().clear();
    }

    /**
     * The points mode is selected before the points dialog opens; confirming pays through pay(),
     * retrying queries again, and changing account opens the member query.
     */
    @Override
    public void queryMemberPointsInfoSuccess(MemberPointsMsg msg) {
        refreshPayModeForMemberPoints(memberPointsPayMode, initSelectPayModelPosition);
        layoutMember.setVisibility(View.VISIBLE);
        layoutMember.updateView(payMsgBean);
        if (memberPointsPayDialog != null) {
            memberPointsPayDialog.dismissDialog();
        }
        memberPointsPayDialog = new MemberPointsPayDialog();
        memberPointsPayDialog.setMemberPointsOperationListener(new MemberPointsPayDialog.MemberPointsOperationListener() {
            @Override
            public void onRetry() {
                dishPayPresenter.queryMemberPointsInfo(payMsgBean);
            }

            @Override
            public void onClose() {
                updateBlendPayAdapter(-1);
            }

            @Override
            public void onConfirm(MemberPointsMsg msg) {
                pay();
            }

            @Override
            public void onChangeAccount() {
                updateBlendPayAdapter(-1);
                queryMemberInfoForPoints();
            }
        });
        memberPointsPayDialog.bindData(payMsgBean, msg);
        memberPointsPayDialog.show(getFragmentManager(), "memberPointsPayDialog");
    }

    /**
     * Replaces loadingDialog with a newly shown one; the code that closes it reads the field.
     */
    @Override
    public void showLoadingDialog(String message) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(), message);
    }

    @Override
    public void queryMemberInfoForPoints() {
        // Member lookup for points; the result arrives on the "event_bus_key_dish_member_key" bus
        // key.
        IManager.ManagerFactory.getService(IOutService.class).showMemberQueryDialog(getActivity(), null, false, true, "event_bus_key_dish_member_key");
    }

    /**
     * Self-service face pay: the presenter gets the mode with prop value 301 and mArtificialPay
     * 301301301, the adapter's special slot becomes an "other pay" entry, and pay() runs at once.
     */
    public void selfSmilePay() {
        if (dishPayModeAdapter == null || dishPayPresenter == null || etReceipts == null) {
            return;
        }
        dishPayPresenter.mArtificialPay = 301301301;
        PayModeEty payModeEty = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPropValue(301);
        if (payModeEty == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_find_payway));
            return;
        }
        dishPayPresenter.payMode = payModeEty;
        payModeList.set(dishPayModeAdapter.getSpecPos(), PayModeHelper.createPayMode(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_other_pay)));
        changePayRightUI(etReceipts, false, false);
        pay();
    }

    /**
     * Self-service scan pay: etPrint becomes the payment code field with mArtificialPay 301 and
     * the mode from PayModelUtil.
     */
    public void selfElectronicPay() {
        if (dishPayModeAdapter == null || dishPayPresenter == null || etPrint == null) {
            return;
        }
        changeEtPrint(1);
        dishPayPresenter.payMode = PayModelUtil.getInstanse().initElePayModel();
        dishPayPresenter.mArtificialPay = 301;
        changePayRightUI(etPrint, false, true);
    }


    /**
     * Self-service member pay: etPrint becomes the member account field with mArtificialPay 20.
     */
    public void selfMemberPay() {
        if (dishPayModeAdapter == null || dishPayPresenter == null || etPrint == null) {
            return;
        }
        changeEtPrint(2);
        dishPayPresenter.payMode = PayModelUtil.getInstanse().initMemberPayModel();
        dishPayPresenter.mArtificialPay = 20;
        changePayRightUI(etPrint, false, true);
    }

    /**
     * Pays with the account in etPrint and no password, using the same search flag rule as pay();
     * a new pay order number is created first.
     */
    @Override
    public void aiMemberPay() {
        dishPayPresenter.mPayOrderNum = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
        String accountCode = etPrint.getText().toString().trim();
        //手机号/14位或20位卡号/BM开头的账号为"0"，其他为"1"
        String phyCard = MatcherUtil.isMobile(accountCode) || accountCode.length() == 14 || accountCode.length() == 20 || accountCode.startsWith("BM") ? "0" : "1";
        dishPayPresenter.memberPay(accountCode, phyCard, "");
    }

    @Override
    public void prePay(Order order) {
        if (payListener != null) {
            payListener.printPrePay(order);
        }
    }

    @Override
    public void updatePromotionUI() {
        reSetDiscount();
        setDiscountSale();
    }

    /**
     * Status 1 opens the consult dialog, creating it if needed; any other status closes it and
     * drops the instance.
     */
    @Override
    public void showPromotionConsultDialog(int status) {
        if (status == 1) {//开启咨询
            if (consultDialog == null) {
                consultDialog = new PromotionConsultDialog();
            }
            consultDialog.show(getChildFragmentManager(), "consultDialog");
        } else {//关闭咨询
            if (consultDialog != null) {
                consultDialog.dismissDialog();
                consultDialog = null;
            }
        }
    }

    /**
     * A consult result recomputes the total fee from voucher, discount and erase, and updates the
     * promotion label.
     */
    @Override
    public void onLoadConsultPromotion() {
        onVoucherVerifyChanged();
        setDiscountSale();
    }


    //刷新下单后的收银信息
    @Override
    public void refreshCashierPage(Order order) {
        // Runs on the UI thread after an order is placed, rebuilding details, the cashier desk and
        // amounts; a null order only shows a toast.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (order == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_to_reset));
                    return;
                }
                findAllOrderMixPay(order.getPayDetails());
                updateCashierDesk();
                refreshPriceInfo(true);

            }
        });
    }

    /**
     * Refund confirmed in the dialog: an amount between 0 and the detail's total_prices is used as
     * given, anything outside falls back to the full total, so 60 against a 50 payment refunds 50.
     */
    @Override
    public void confirm(String reason, OrderPayDetailEty item, double refundMoney, double mRefundTotalFee) {
        if (item != null) {
            // 退款校验
            double payPrice = item.getTotal_prices();
            double backMoney = refundMoney >= 0 && refundMoney <= payPrice ? refundMoney : payPrice;
            deleteElectronicDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance()
                    .getString(com.ixdenex.base.R.string.dish_returning_price));
            dishPayPresenter.refund(item, reason, String.valueOf(item.getTotal_prices()), String.valueOf(backMoney), mRefundTotalFee);
        }
    }

    /**
     * 已有支付明细中是否存在支持统一支付的支付方式
     */
    private boolean containSupportUnityPay(List<OrderPayDetailEty> payDetailList) {
        // Pay models of the existing details are collected and looked up as prop values; any mode
        // found with the unity pay flag returns true, and none found returns false.
        Set<Integer> payModels = new HashSet<>();
        for (OrderPayDetailEty payDetailEty : payDetailList) {
            payModels.add(payDetailEty.getPay_model());
        }
        List<PayModeEty> payModes = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModesByPropValues(payModels);
        if (!NullUtil.isEmpty(payModes)) {
            for (PayModeEty payMode : payModes) {
                if (payMode != null && payMode.getIs_support_unity_pay()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the member, queries points when the member allows it, and saves the member through the
     * presenter; a null member does nothing.
     */
    @Override
    public void getUserInfoByUidSuccess(PayMsgBean userInfoByUidBean) {
        if (userInfoByUidBean == null) {
            return;
        }
        showMemberInfoView(userInfoByUidBean);
        if (userInfoByUidBean.isShowMemberPoints()) {
            dishPayPresenter.queryMemberPointsInfo(userInfoByUidBean);
        }
        dishPayPresenter.saveMemberInfo(userInfoByUidBean);
    }

    /**
     * Bus handler for member lookups: shows the member and puts the phone, or card when the phone
     * is empty, into etPrint without setting payMsgBean.
     */
    @Subscriber(tag = "event_bus_key_dish_pay_key")
    public void queryMemberInfo(PayMsgBean msg) {
        if (msg == null) {
            return;
        }
        layoutMember.setVisibility(View.VISIBLE);
        layoutMember.updateView(msg);
        String accidentInput = TextUtils.isEmpty(msg.getPhoneNumber()) ? msg.getPhyCard() : msg.getPhoneNumber();
        etPrint.setText(accidentInput);
    }

    /**
     * The revoked amount is passed negated to setVoucherVerifyPrice, and the total fee is then
     * recomputed.
     */
    @Subscriber(tag = "member_full_court_voucher_revoke")
    public void memberFullCourtVoucherRevoke(String revokeMerchantFee) {
        dishPayPresenter.setVoucherVerifyPrice(-NumberUtil.parseDouble(revokeMerchantFee));
        onVoucherVerifyChanged();
    }

    /**
     * Code used by pay() for the photo route and by checkUpdateTimeSuccess for self-scan member
     * pay.
     */
    private String blCode;

    /**
     * Puts the code into etPrint and pays with it straight away.
     */
    public void payCode(String blCode) {
        etPrint.setText(blCode);
        this.blCode = blCode;
        pay();
    }

    /**
     * Set by iotPay and passed to sendPoster when the page closes; reset when the fragment is
     * hidden.
     */
    boolean casher = false;

    /**
     * Handles a scanned self-service code: payment codes use scan pay and other codes member pay,
     * each only when its setting is on; otherwise a toast shows and "self_pay_fail" is posted.
     * With the vice screen active the main screen is checked first and the step resumes in
     * checkUpdateTimeSuccess.
     */
    @Subscriber(tag = "self_code")
    public void getSelfCode(String blCode) {
        if (isElectronicPay(blCode)) {
            if (SpUtil.getBoolean("cb_electronic_use_checked", false)) {
                selfElectronicPay();
                etPrint.setText(blCode);
                if (BaseApp.getInstance().isOpenViceActually()) {
                    mQueryOrderType = 1;
                    dishPayPresenter.queryOrderFromMain();
                    return;
                }
                pay();
            } else {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_electron_pay));
                EventBus.getDefault().post("", "self_pay_fail");
            }
        } else {
            if (SpUtil.getBoolean("cb_member_use_checked", false)) {
                selfMemberPay();
                etPrint.setText(blCode);
                if (BaseApp.getInstance().isOpenViceActually()) {
                    this.blCode = blCode;
                    mQueryOrderType = 3;
                    dishPayPresenter.queryOrderFromMain();
                    return;
                }
                dishPayPresenter.aiPay(blCode);
            } else {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_vcard_pay));
                EventBus.getDefault().post("", "self_pay_fail");
            }
        }
    }

    /**
     * Pays with a code from the IoT side: failed or missing results are ignored; otherwise, on the
     * UI thread, the grid is reselected through a fixed pay mode code, the barcode is locked into
     * etPrint and pay() runs.
     */
    public void iotPay(IotPayResultEty iotPayModel) {
        if (iotPayModel == null || !iotPayModel.isSuccess()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resetting the position makes setOtherInputEditText look the slot up again from
                // payModeCode.
                initSelectPayModelPosition = -1;
                payModeCode = "e439cd9215dc424b8dc754ced5fbee3e";
                setOtherInputEditText();
                etPrint.setText(iotPayModel.getBarCode());
                etPrint.setSelection(iotPayModel.getBarCode().length());
                etPrint.setEnabled(false);
                rlInput.setFocusable(true);
                rlInput.setFocusableInTouchMode(true);
                rlInput.requestFocus();
                casher = true;
                pay();
            }
        });
    }

    /**
     * Showing reruns the setup; hiding resets the presenter, inputs, member, details, discount
     * lock, erase types and grid listener, unregisters from the event bus and closes the loading
     * dialogs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initSelectPayModelPosition = -1;
        if (!hidden) {
            intoInit();
        } else {
            dishPayPresenter.reSet();
            etRemark.getText().clear();
            etPrint.setText("");
            etPrint.setEnabled(true);
            etReceipts.setEnabled(true);
            layoutMember.clearMember();
            layoutMember.setVisibility(View.GONE);
            mLlQuantity.setVisibility(View.GONE);
            btnPayConfirm.setEnabled(true);
            btnPayConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_checkout));
            casher = false;
            payMsgBean = null;
            payDetailList.clear();
            discountsEnable = true;
            memberPointsPosition = -1;
            orderMixPayPayOrderNum = "";
            mEraseType = 0;
            mSystemEraseType = 0;
            // With the listener removed, setOtherInputEditText and updateBlendPayAdapter cannot
            // fire grid taps until intoInit installs it again.
            mGridView.setOnItemClickListener(null);
            EventBus.getDefault().unregister(this);
            DishPayKeyboardUtil.getInstance().clear();
            LoadingDialogUtil.closeDialog(uploadDialog);
            LoadingDialogUtil.closeDialog(loadingDialog);
            ThreadPoolRunnable.startThreadPoolRunnable();
        }
    }

    /**
     * Restores the order to the main screen, detaches listeners, closes dialogs, empties the
     * lists, drops references, ends the confirm-button subscription and releases the face pay SDK.
     */
    @Override
    public void onDestroyView() {
        dishPayPresenter.restoreOrderToMain();
        etPrint.setOnFocusChangeListener(null);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (payingDialog != null) {
            payingDialog.dismissDialog();
        }
        if (payWarningDialog != null) {
            payWarningDialog.dismiss();
        }
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        LoadingDialogUtil.closeDialog(uploadDialog);
        DishPayKeyboardUtil.getInstance().clear();
        if (!DataUtil.isEmpty(payModeList)) {
            payModeList.clear();
        }
        if (!DataUtil.isEmpty(payDetailList)) {
            payDetailList.clear();
        }
        if (!DataUtil.isEmpty(mDiscountsTypeList)) {
            mDiscountsTypeList.clear();
            mDiscountsTypeList = null;
        }
        payModeDialog = null;
        payingDialog = null;
        uploadDialog = null;
        deleteElectronicDialog = null;
        payListener = null;
        deleteOrderMixPay = null;
        mRefundPayDialog = null;
        payWarningDialog = null;
        payTimeoutDialog = null;
        rxViewModelSubscription.unsubscribe();
        WxPayFace.getInstance().releaseWxpayface(mContext);
    }
}
