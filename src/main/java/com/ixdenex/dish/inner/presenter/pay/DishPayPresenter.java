/*
 * Holds the cashier page's money state and runs every way of paying for the open order. The page
 * sets mOrder, payMode, mPayOrderNum and the per-payment amount localTotalPay, then calls
 * initOrder. After that, the amount setters recompute totalFee through calcTotalFee. Each pay
 * method works out how much the payment covers, builds a row with createDetail and hands it to
 * savePay. savePay either sends the request to the main machine (on a vice machine) or calls
 * OrderActionService. Every result goes through onPaySaved, which replaces mOrder and tells the
 * view whether the order is fully paid or still blended. isPaying and the pending promotion fields
 * span one payment attempt, and reSet clears the per-session state and drops outstanding requests.
 */
package com.ixdenex.dish.inner.presenter.pay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.listener.IOrderActionResultListener.OrderActionResult;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MemberPayResultEty;
import com.ixdenex.base.bean.MemberPointsMsg;
import com.ixdenex.base.bean.RefundResultBean;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.PayApiService;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CampaignVoucherBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.OrderPayHzUnitedBankBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.dish.inner.listener.PayCallBackListener;
import com.ixdenex.dish.inner.utils.DishOrderHelper;
import com.ixdenex.dish.inner.view.pay.IDishPayView;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.IPayMsg;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.memberapi.MemberShopperService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.order.inner.model.RefundOrderModel;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.HZBankPayUtil;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.ConfigXml;
import calsavel.bean.ElectronicsPayModeEty;
import calsavel.bean.Item;
import calsavel.bean.KoubeiVoucherEty;
import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPayHZUnitedBank;
import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.PayModeEty;
import calsavel.bean.PropListEntity;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 收银 (结账页) 的数据与支付：
 * 金额——订单原价减去活动优惠、整单折扣、抹零、券核销后为应收 (totalFee)，混合支付时已收的记在 middlePrice；
 * 支付——现金与自定义支付方式、会员余额、会员积分、扫码 (POS_PAY 网关)、口碑/美团券、挂账，
 * 收满应收时整单结账，不足时记为部分支付 (混合支付)。结账后订单保存、打印小票、进入上传队列 (由 OrderActionService 完成)。
 * 副机通过主机的本地服务 (payOperation) 结账。
 */
public class DishPayPresenter {

    /**
     * 支付方式 prop_value
     */
    private static final int PAY_MODEL_CASH = 9;
    /**
     * These prop values are compared with payMode.getProp_value() and detail.getPay_model(), and
     * are written into each payment row as its model.
     */
    private static final int PAY_MODEL_MEMBER = 20;
    private static final int PAY_MODEL_MEMBER_POINTS = 30;
    /**
     * Used as the model when a gateway success reply carries pay_model 0.
     */
    private static final int PAY_MODEL_ELECTRONIC = 301;
    private static final int PAY_MODEL_KOUBEI_VOUCHER = 22;
    private static final int PAY_MODEL_MEITUAN_VOUCHER = 1007;
    private static final int PAY_MODEL_HZ_BANK = 200;
    /**
     * 挂账
     */
    private static final int PAY_MODEL_CREDIT = 4200;

    /**
     * 订单支付状态：1 已结账，2 部分支付
     */
    private static final int PAY_STATUS_PAID = 1;
    /**
     * Also written on every refund row, because a partial refund leaves the order unfinished.
     */
    private static final int PAY_STATUS_PART = 2;

    /**
     * Must be set before any payment or query runs: almost every callback calls it without a null
     * check.
     */
    private IDishPayView view;
    /**
     * Every network request goes in here through addSubscription. reSet calls clear(), which
     * unsubscribes them, so replies arriving after the page resets are dropped.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public Order mOrder;
    /**
     * When null, payModel() falls back to mArtificialPay and createDetail uses default code, name
     * and type values. Electronic and member payments may replace it with the mode matching the
     * reply.
     */
    public PayModeEty payMode;
    public int mArtificialPay;
    /**
     * Sent to the gateway, written into every payment row, and used by cancelElectronicsPay and
     * memberPointsPay as the trade number.
     */
    public String mPayOrderNum;
    public boolean mIsBlend;
    /**
     * Set true when a payment starts and false on every failure path and in onPaySaved.
     * saveCancelPayOrder uses it to decide whether a gateway trade is still open.
     */
    public boolean isPaying;
    /**
     * Set by savePay once a credit row is saved, and cleared only by reSet.
     */
    public boolean isUsedCredit;
    /**
     * Sent to member balance payments as promotionStatus "1" or "0"; resetMember sets it back to
     * true.
     */
    public boolean canUseMemberDiscount = true;
    /**
     * True when at least one item has getNoMemberPrice() == 1, as computed by initHasMemberPrice.
     */
    public boolean mHasMemberPrice;
    /**
     * Passed into every payment row created by createDetail.
     */
    public int mQuantity;
    /**
     * Running sum of member-balance amounts paid this session; reset by resetMember and reSet.
     */
    public double mMemberTotalFee;
    /**
     * 整单折扣 (10 为不打折)
     */
    public double mDiscount = 10.0;
    /**
     * 不参与优惠的金额
     */
    public double noDiscountPrice;
    /**
     * mTargetUuid and mDebtorUuid only reach the payment row and request when the model is
     * PAY_MODEL_CREDIT; otherwise "" is sent.
     */
    public String mTargetUuid;
    public String mDebtorUuid;

    public ShopperDetail shopperDetail;
    /**
     * Dereferenced by savePay, the gateway calls and the member calls, so it has to be set before
     * any of them.
     */
    public ConfigXml config;
    public IPayMsg iPayMsg;
    public ElectronicsPayModeEty electronicsPayMode;
    /**
     * Replaced by queryMemberInfoByPhone and saveMemberInfo; cleared by resetMember.
     */
    public PayMsgBean memberInfo;

    public OrderPromotionRuleList selectedOrderRules;
    /**
     * selectedOrderRules and this field are what getRules returns, whole-order rule first, and
     * resetDiscountDetails clears both.
     */
    public OrderPromotionRuleList selectedRulesErase;
    public CloudPromotionInfo cloudPromotionInfo;
    /**
     * When present, caleStorePromotion takes its amount instead of cloudPromotionInfo's promotion
     * price.
     */
    public CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo;
    public PropListEntity storePromotion;

    /**
     * 美团券支付的金额 (由页面算好)
     */
    public double meituanTotalPrices;
    /**
     * The meituan fields are read only by voucherPay's non-koubei branch; meituanTotalPrices and
     * meituanTotalPay are used only when above 0.
     */
    public double meituanTotalFee;
    public double meituanTotalPay;
    public double meituanOriginalPrice;
    public double meituanThirdPromotionFee;
    public double meituanPayPlatformPromotionFee;

    /**
     * Written only by calcTotalFee and setTotalFee; a value from setTotalFee lasts until the next
     * setter that recalculates.
     */
    private double totalFee;
    /**
     * Read once at the start of cash, scan, member and points payments as the amount of that
     * payment.
     */
    private double localTotalPay;
    /**
     * Change to hand back; cashPay sets it and savePay passes it into the request.
     */
    private double backPay;
    /**
     * Amount already collected on a blended order. This class never adds to it; the page sets it,
     * and reSet zeroes it.
     */
    private double middlePrice;
    private double middleTotalPrice;
    private double promotionPrice;
    private double discountPrice;
    private double maLing;
    /**
     * Any value above 0 switches calcTotalFee to subtracting this instead of promotionPrice.
     */
    private double voucherVerifyPrice;
    private double refundTotalFee;
    /**
     * Subtracted from the real-pay figure in savePay; voucher, scan and member payments add to it.
     */
    private double thirdPromotionFee;
    private double thirdPlatformPromotionFee;
    /**
     * 券支付保存前已计入的第三方优惠 (保存失败时退回)
     */
    private double pendingThirdPromotion;
    /**
     * pendingThirdPromotion and this field hold what voucherPay added, so rollbackPendingPromotion
     * can subtract it after a failed save.
     */
    private double pendingPlatformPromotion;

    public void setIDishPayView(IDishPayView view) {
        this.view = view;
    }

    /**
     * The stream goes through SwitchSchedulers before subscribing, and the subscription is kept so
     * reSet can drop it.
     */
    private <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        subscriptions.add(observable.compose(new SwitchSchedulers<T>()).subscribe(subscriber));
    }

    /*************************** 金额 ***************************/

    public double getTotalFee() {
        return totalFee;
    }

    /**
     * Overwrites directly without recalculating; the next setter that calls calcTotalFee replaces
     * it.
     */
    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getLocalTotalPay() {
        return localTotalPay;
    }

    public void setLocalTotalPay(double localTotalPay) {
        this.localTotalPay = localTotalPay;
    }

    public double getBackPay() {
        return backPay;
    }

    public void setBackPay(double backPay) {
        this.backPay = backPay;
    }

    public double getMiddlePrice() {
        return middlePrice;
    }

    /**
     * No recalculation here: cashPay, savePay and queryMemberPointsInfo read it as the amount
     * already paid, and totalFee itself is unchanged.
     */
    public void setMiddlePrice(double middlePrice) {
        this.middlePrice = middlePrice;
    }

    public double getMiddleTotalPrice() {
        return middleTotalPrice;
    }

    public void setMiddleTotalPrice(double middleTotalPrice) {
        this.middleTotalPrice = middleTotalPrice;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    /**
     * Has no effect on totalFee while voucherVerifyPrice is above 0, because calcTotalFee then
     * ignores promotionPrice.
     */
    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
        calcTotalFee();
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
        calcTotalFee();
    }

    /**
     * 整单折扣
     *
     * @param discount      折扣 (如 8.8)
     * @param discountPrice 折扣优惠的金额
     */
    public void setDiscountPrice(double discount, double discountPrice) {
        // The rate is only stored; totalFee comes from the amount passed to the one-argument
        // setter.
        this.mDiscount = discount;
        setDiscountPrice(discountPrice);
    }

    public double getMaLing() {
        return maLing;
    }

    public void setMaLing(double maLing) {
        this.maLing = maLing;
        calcTotalFee();
    }

    public double getVoucherVerifyPrice() {
        return voucherVerifyPrice;
    }

    /**
     * 券核销金额变化 (撤销时为负数)
     */
    public void setVoucherVerifyPrice(double price) {
        // Adds a delta and clamps at 0. With 20 verified and a revoke of -30, the sum is -10,
        // which clamps to 0, so calcTotalFee goes back to subtracting promotionPrice.
        this.voucherVerifyPrice = DoubleUtil.maybe(Math.max(0, DoubleUtil.add(voucherVerifyPrice, price)));
        calcTotalFee();
    }

    public void resetVoucherVerifyPrice(double price) {
        // Sets an absolute value with no clamp, unlike setVoucherVerifyPrice.
        this.voucherVerifyPrice = price;
        calcTotalFee();
    }

    public double getRefundTotalFee() {
        return refundTotalFee;
    }

    public void setRefundTotalFee(double refundTotalFee) {
        this.refundTotalFee = refundTotalFee;
    }

    public void setThirdPromotionFee(double fee) {
        this.thirdPromotionFee = fee;
    }

    /**
     * Accumulates, so each voucher, scan or member payment adds its own share; a negative fee
     * subtracts, which rollbackPendingPromotion relies on.
     */
    public void addThirdPromotionFee(double fee) {
        this.thirdPromotionFee = DoubleUtil.maybe(DoubleUtil.add(thirdPromotionFee, fee));
    }

    public void setThirdPlatformPromotionFee(double fee) {
        this.thirdPlatformPromotionFee = fee;
    }

    public void addThirdPlatformPromotionFee(double fee) {
        this.thirdPlatformPromotionFee = DoubleUtil.maybe(DoubleUtil.add(thirdPlatformPromotionFee, fee));
    }

    /**
     * 应收 = 原价 - 折扣 - 抹零，再减去活动优惠；有券核销时减券核销金额 (不再减活动优惠，最少为 0)
     */
    private void calcTotalFee() {
        // Without an order or its original price, totalFee keeps whatever it held before.
        if (mOrder == null || mOrder.getOriginalTotalPrice() == null) {
            return;
        }
        // Example: original 100, discount 12 and maLing 0.5 give 87.5; with promotion 5 and no
        // voucher, totalFee is 82.5.
        double subTotal = mOrder.getOriginalTotalPrice() - discountPrice - maLing;
        if (voucherVerifyPrice <= 0) {
            totalFee = DoubleUtil.maybe(subTotal - promotionPrice);
        } else {
            // With a voucher of 90 on the same 87.5, totalFee is max(0, -2.5), which is 0;
            // promotionPrice is not subtracted in this branch.
            totalFee = Math.max(0, DoubleUtil.maybe(subTotal - voucherVerifyPrice));
        }
    }

    public void resetOrderPromotionPrice() {
        // Both promotion sources are cleared, but cloudPromotionInfo stays, so a later
        // caleStorePromotion can still take its promotion price.
        promotionPrice = 0;
        storePromotion = null;
        storeOrderPromotionInfo = null;
        calcTotalFee();
    }

    /**
     * 清除订单上所有已选优惠：整单折扣/活动、抹零
     */
    public void resetDiscountDetails() {
        // 10 is the no-discount rate. Clearing the fields directly and then calling
        // resetOrderPromotionPrice recalculates totalFee once at the end.
        mDiscount = 10.0;
        discountPrice = 0;
        maLing = 0;
        selectedOrderRules = null;
        selectedRulesErase = null;
        resetOrderPromotionPrice();
    }

    /**
     * 订单上已选的优惠规则 (整单优惠、抹零)
     */
    public List<OrderPromotionRuleList> getRules() {
        // A new list is built on each call, so callers can change it freely; it is empty when no
        // rule is selected.
        List<OrderPromotionRuleList> rules = new ArrayList<>();
        if (selectedOrderRules != null) {
            rules.add(selectedOrderRules);
        }
        if (selectedRulesErase != null) {
            rules.add(selectedRulesErase);
        }
        return rules;
    }

    /**
     * 订单打开收银时初始化：折扣、抹零、第三方优惠、不参与优惠金额、会员价
     */
    public void initOrder() {
        if (mOrder == null) {
            return;
        }
        // Discount, maLing and third-party promotions are reloaded from the saved order.
        // promotionPrice and voucherVerifyPrice keep their current values.
        discountPrice = mOrder.getDiscountAmount();
        maLing = mOrder.getRidPrice();
        thirdPromotionFee = mOrder.getThirdPromotionFee();
        thirdPlatformPromotionFee = mOrder.getPayPlatformPromotionFee();
        double noDiscount = 0;
        List<Item> items = mOrder.getItems();
        if (items != null) {
            for (Item item : items) {
                // Items with getIsBack() == 1 are skipped. Every other item for which
                // ItemHelper.isDiscountItem is false adds its buy price to noDiscountPrice, which
                // is sent to the gateway as undiscountable_amount and to member payment.
                if (item.getIsBack() != 1 && !ItemHelper.isDiscountItem(item)) {
                    noDiscount = DoubleUtil.add(noDiscount, ItemPriceHelper.calcItemBuyPrice(item));
                }
            }
        }
        noDiscountPrice = DoubleUtil.maybe(noDiscount);
        initHasMemberPrice(items);
        calcTotalFee();
    }

    /**
     * 订单中是否有按会员价计价的商品
     */
    public void initHasMemberPrice(List<Item> items) {
        // Reset first so a list without flagged items clears a flag left from an earlier order;
        // the loop stops at the first match.
        mHasMemberPrice = false;
        if (items == null) {
            return;
        }
        for (Item item : items) {
            if (item.getNoMemberPrice() == 1) {
                mHasMemberPrice = true;
                return;
            }
        }
    }

    /**
     * 会员变化后重算商品价格 (会员价 / 原价)
     */
    public void changeItemBuyPrice() {
        if (mOrder == null || mOrder.getItems() == null) {
            return;
        }
        double total = 0;
        for (Item item : mOrder.getItems()) {
            // A flagged item with a positive member price is charged at that price; every other
            // item goes back to its original price. calcPropPrice2 runs after either choice.
            if (item.getNoMemberPrice() == 1 && item.getMemberPrice() > 0) {
                item.setBuyPrice(item.getMemberPrice());
            } else {
                item.setBuyPrice(item.getOriginalPrice());
            }
            ItemPriceHelper.calcPropPrice2(item);
            // Returned items are still repriced but are left out of the new original total.
            if (item.getIsBack() != 1) {
                total = DoubleUtil.add(total, ItemPriceHelper.calcItemBuyPrice(item));
            }
        }
        // calcTotalFee reads this value, so it has to be written before the recalculation below.
        mOrder.setOriginalTotalPrice(DoubleUtil.maybe(total));
        initHasMemberPrice(mOrder.getItems());
        calcTotalFee();
        view.initOrderToUpdateUI(mOrder, false);
    }

    /*************************** 支付明细 ***************************/

    public OrderPayDetailEty getPayDetailByPayOrderNum(List<OrderPayDetailEty> details, String payOrderNum) {
        // Returns the first row whose pay order number matches, or null when either argument is
        // null or nothing matches.
        if (details == null || payOrderNum == null) {
            return null;
        }
        for (OrderPayDetailEty detail : details) {
            if (payOrderNum.equals(detail.getPay_order_num())) {
                return detail;
            }
        }
        return null;
    }

    /**
     * Changes the given list in place and returns it. Removal goes through the iterator to avoid
     * ConcurrentModificationException. Rows whose refund_pay_order_num points at the number are
     * removed too, so a payment and its partial refunds go together. A null number removes
     * nothing.
     */
    public List<OrderPayDetailEty> removePayDetailByPayOrderNum(List<OrderPayDetailEty> details, String payOrderNum) {
        if (details == null) {
            return new ArrayList<>();
        }
        Iterator<OrderPayDetailEty> iterator = details.iterator();
        while (iterator.hasNext()) {
            OrderPayDetailEty detail = iterator.next();
            if (payOrderNum != null && (payOrderNum.equals(detail.getPay_order_num())
                    || payOrderNum.equals(detail.getRefund_pay_order_num()))) {
                iterator.remove();
            }
        }
        return details;
    }

    /**
     * 删除一条混合支付明细
     */
    public void deleteOrderMixPay(long detailId) {
        if (mOrder == null) {
            return;
        }
        // A vice machine asks the main machine to delete the row; the main machine deletes through
        // OrderActionService. Both paths end in onDeletePayDetail.
        if (BaseApp.getInstance().isVice) {
            Map<String, Object> params = new HashMap<>();
            params.put("classCode", 9000);
            params.put("code", 9102);
            params.put("orderNum", mOrder.getOrderNum());
            params.put("detailId", detailId);
            addSubscription(ServiceFactory.findApiService(ViceMachineService.class).payOperation(params), new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String s) {
                    // An empty reply becomes a null result, which onDeletePayDetail shows as a
                    // failure with an empty toast.
                    OrderActionResult result = TextUtils.isEmpty(s) ? null : JSON.parseObject(s, OrderActionResult.class);
                    onDeletePayDetail(result);
                }

                @Override
                protected void onFailure(String message) {
                    ToastUtil.showShort(message);
                    view.dismissLoading();
                }
            });
        } else {
            OrderActionService.getInstance().deletePayDetailById(mOrder, detailId, new IOrderActionResultListener<OrderActionResult>() {
                @Override
                public void onMainThread(OrderActionResult result) {
                    onDeletePayDetail(result);
                }

                @Override
                public void onOtherThread(OrderActionResult result) {
                }

                @Override
                public boolean isNotNeedOtherThread() {
                    return true;
                }
            });
        }
    }

    private void onDeletePayDetail(OrderActionResult result) {
        // Loading is dismissed on every outcome. mOrder is replaced only when the result carries
        // an order, and otherwise keeps the pre-delete order.
        view.dismissLoading();
        if (result == null || !result.isSuccess()) {
            ToastUtil.showShort(result == null ? "" : result.getDesc());
            return;
        }
        if (result.getOrder() != null) {
            mOrder = result.getOrder();
        }
        view.deletePayBlendPaySuccess();
    }

    /*************************** 结账 ***************************/

    private String payName() {
        return payMode == null ? "" : payMode.getModule_name();
    }

    private int payModel() {
        // Example: with no payMode and mArtificialPay set to 4200, the payment is treated as
        // credit.
        return payMode == null ? mArtificialPay : payMode.getProp_value();
    }

    /**
     * 本次支付的明细
     *
     * @param totalFeePart 本次抵扣订单的金额
     * @param totalPrices  门店实收
     * @param totalPay     顾客支付 (现金为收到的钱，含找零)
     * @param back         找零
     */
    private OrderPayDetailEty createDetail(String tradeNo, int model, double totalFeePart, double totalPrices, double totalPay, double back,
                                           double thirdPromotion, double platformPromotion, String customId, String customName) {
        // With no payMode, the row gets pay code "", system-pay flag "1", pay type 1 and coupon
        // denomination 0.
        String payCode = payMode == null ? "" : payMode.getPay_code();
        String isSystemPay = payMode == null ? "1" : payMode.getIs_system_pay();
        int payType = payMode == null ? 1 : payMode.getPay_type();
        double couponDenomination = payMode == null || payMode.getCoupon_denomination() == null ? 0 : payMode.getCoupon_denomination();
        // Every row shares mPayOrderNum. The debtor and target uuids are filled only for credit.
        // The order date falls back to the current time when the order has none.
        return DishOrderHelper.createPayDetail(mOrder.getOrderNum(), tradeNo, 1, model, payCode, payName(), mPayOrderNum,
                totalFeePart, totalPrices, totalPay, back, 0, thirdPromotion, platformPromotion,
                model == PAY_MODEL_CREDIT && mDebtorUuid != null ? mDebtorUuid : "",
                model == PAY_MODEL_CREDIT && mTargetUuid != null ? mTargetUuid : "",
                mQuantity, couponDenomination, customId, customName, isSystemPay,
                mOrder.getOrderDate() == null ? System.currentTimeMillis() : mOrder.getOrderDate(), new Date(), payType);
    }

    /**
     * 保存一笔支付：收满应收时整单结账，否则部分支付
     */
    private void savePay(OrderPayDetailEty detail, double paidNow, String tradeNo, String userId, String partnerId) {
        // Example: totalFee 82.5, middlePrice 30 and paidNow 52.5 give 82.5 ≥ 82.5, so the order
        // is finished with status 1; paidNow 20 gives 50, so it becomes a part payment.
        boolean finished = DoubleUtil.add(middlePrice, paidNow) >= totalFee;
        int payStatus = finished ? PAY_STATUS_PAID : PAY_STATUS_PART;
        // Example: 30 + 52.5 collected with 3 of third-party promotion gives a real pay of 79.5.
        double realPay = DoubleUtil.maybe(DoubleUtil.sub(DoubleUtil.add(middlePrice, paidNow), thirdPromotionFee));
        boolean credit = detail.getPay_model() == PAY_MODEL_CREDIT;
        if (credit) {
            isUsedCredit = true;
        }
        PayRequestModel request = new PayRequestModel(mOrder, detail,
                credit && mDebtorUuid != null ? mDebtorUuid : "", credit && mTargetUuid != null ? mTargetUuid : "",
                mOrder.getOriginalTotalPrice() == null ? 0 : mOrder.getOriginalTotalPrice(), detail.getPay_model(), realPay,
                backPay, tradeNo, userId, partnerId, 0,
                discountPrice, maLing, promotionPrice, thirdPromotionFee, thirdPlatformPromotionFee, payStatus, new Date(),
                config.getWorkerNum(), config.getMachineId());
        // On a vice machine the whole request is serialized to JSON for the main machine, and the
        // finished flag is set on the request only on this path.
        if (BaseApp.getInstance().isVice) {
            request.setPayFinished(finished);
            Map<String, Object> params = new HashMap<>();
            params.put("classCode", 9000);
            params.put("code", 9101);
            params.put("order", JSON.toJSONString(request));
            addSubscription(ServiceFactory.findApiService(ViceMachineService.class).payOperation(params), new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String data) {
                    OrderActionResult result = TextUtils.isEmpty(data) ? null : JSON.parseObject(data, OrderActionResult.class);
                    onPaySaved(result);
                }

                @Override
                protected void onFailure(String message) {
                    // A network failure means nothing was saved, so the voucher's third-party
                    // amounts are taken back out before the cashier retries.
                    rollbackPendingPromotion();
                    isPaying = false;
                    view.dismissLoading();
                    ToastUtil.showShort(message);
                }
            });
        } else {
            // 有监听时排队执行并回调；立即失败 (如订单已结账) 时直接返回结果
            OrderActionResult immediate = finished
                    ? OrderActionService.getInstance().payAll(request, payListener)
                    : OrderActionService.getInstance().payPart(request, payListener);
            // A non-null immediate result goes to onPaySaved here; otherwise the result arrives
            // later through payListener.
            if (immediate != null) {
                onPaySaved(immediate);
            }
        }
    }

    /**
     * Shared by savePay and refundPart, so every locally saved payment or refund ends in
     * onPaySaved on the main thread.
     */
    private final IOrderActionResultListener<OrderActionResult> payListener = new IOrderActionResultListener<OrderActionResult>() {
        @Override
        public void onMainThread(OrderActionResult result) {
            onPaySaved(result);
        }

        @Override
        public void onOtherThread(OrderActionResult result) {
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return true;
        }
    };

    private void rollbackPendingPromotion() {
        // Only voucherPay records pending amounts; after any other payment both are 0 and this
        // subtracts nothing.
        addThirdPromotionFee(-pendingThirdPromotion);
        addThirdPlatformPromotionFee(-pendingPlatformPromotion);
        pendingThirdPromotion = 0;
        pendingPlatformPromotion = 0;
    }

    private void onPaySaved(OrderActionResult result) {
        // The busy flag and loading are cleared before the result is checked, so every outcome
        // frees the page for the next attempt.
        isPaying = false;
        view.dismissLoading();
        if (result == null || !result.isSuccess() || result.getOrder() == null) {
            rollbackPendingPromotion();
            // A failure carrying this specific action id hands the current order to
            // vicePayHasPayReturn instead of showing a toast.
            if (result != null && result.getActionId() == -20190529 && mOrder != null) {
                // 订单已在别处结账
                view.vicePayHasPayReturn(mOrder);
                return;
            }
            // Falls back to the generic save-failed string when the result or its description is
            // empty.
            ToastUtil.showShort(result == null || TextUtils.isEmpty(result.getDesc())
                    ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_save_fail) : result.getDesc());
            return;
        }
        Order order = result.getOrder();
        // The pending amounts are committed on success, so a later rollback cannot undo this
        // payment's promotions.
        pendingThirdPromotion = 0;
        pendingPlatformPromotion = 0;
        mOrder = order;
        // 页面在 onLoadOrder 里处理结账完成 (关闭收银、清空购物车、打印小票)
        view.onLoadOrder(order);
        // mIsBlend marks that part payments exist, and the page refreshes to collect the remaining
        // amount.
        if (order.getPayStatus() != PAY_STATUS_PAID) {
            // 部分支付：刷新已付明细，继续收剩余金额
            mIsBlend = true;
            view.refreshCashierPage(order);
            view.refreshPayType(order.getPayDetails());
        }
        view.clearEtPrint();
    }

    /**
     * 现金及自定义支付方式 (含挂账)
     */
    public void cashPay() {
        // Without an order or payment mode only the loading is dismissed, and isPaying stays
        // untouched.
        if (mOrder == null || payMode == null) {
            view.dismissLoading();
            return;
        }
        isPaying = true;
        // localTotalPay: the amount of this payment (the page sets it from the receipts field before paying)
        double receipts = DoubleUtil.maybe(localTotalPay);
        // Example: totalFee 82.5 with 30 already paid leaves 52.5 due.
        double due = DoubleUtil.maybe(DoubleUtil.sub(totalFee, middlePrice));
        // 现金可以多收，多收的作为找零；其它支付方式不超过剩余应收
        double paidNow = Math.min(receipts, due);
        // Example: receipts 60 against 52.5 due pays 52.5. Cash gives 7.5 change; any other mode
        // gives 0 change and still records only 52.5.
        double back = payModel() == PAY_MODEL_CASH ? DoubleUtil.maybe(Math.max(0, DoubleUtil.sub(receipts, due))) : 0;
        backPay = back;
        // The row takes paidNow as the order share and store receipt, and the full receipts as
        // what the customer handed over.
        OrderPayDetailEty detail = createDetail("", payModel(), paidNow, paidNow, receipts, back, 0, 0,
                mOrder.getCustomId(), mOrder.getCustomName());
        savePay(detail, paidNow, "", mOrder.getUserId(), "");
    }

    /**
     * 口碑券 / 美团券抵扣
     */
    public void voucherPay(KoubeiVoucherEty koubeiVoucherEty) {
        if (mOrder == null) {
            return;
        }
        isPaying = true;
        double paidNow;
        double thirdPromotion;
        double platformPromotion;
        String tradeNo;
        int model;
        // The koubeiVoucherEty branch pays the voucher's cost price with no third-party promotion.
        // When it is null, the meituan fields filled by the page are used instead.
        if (koubeiVoucherEty != null) {
            paidNow = koubeiVoucherEty.getCostPrice();
            thirdPromotion = 0;
            platformPromotion = 0;
            tradeNo = "";
            model = PAY_MODEL_KOUBEI_VOUCHER;
        } else {
            paidNow = meituanTotalFee;
            thirdPromotion = meituanThirdPromotionFee;
            platformPromotion = meituanPayPlatformPromotionFee;
            tradeNo = "";
            model = PAY_MODEL_MEITUAN_VOUCHER;
        }
        // The promotions are added to the running totals before saving and remembered as pending,
        // so a failed save can subtract them again.
        addThirdPromotionFee(thirdPromotion);
        addThirdPlatformPromotionFee(platformPromotion);
        pendingThirdPromotion = thirdPromotion;
        pendingPlatformPromotion = platformPromotion;
        // Store receipt and customer payment fall back to paidNow for koubei vouchers, and for
        // meituan when those fields are 0 or less.
        double totalPrices = koubeiVoucherEty == null && meituanTotalPrices > 0 ? meituanTotalPrices : paidNow;
        double totalPay = koubeiVoucherEty == null && meituanTotalPay > 0 ? meituanTotalPay : paidNow;
        OrderPayDetailEty detail = createDetail(tradeNo, model, paidNow, totalPrices, totalPay, 0, thirdPromotion, platformPromotion,
                mOrder.getCustomId(), mOrder.getCustomName());
        savePay(detail, paidNow, tradeNo, mOrder.getUserId(), "");
    }

    /**
     * 扫顾客付款码 (微信/支付宝等)，经 POS_PAY 网关支付
     */
    public void postPay(String authCode) {
        if (mOrder == null) {
            view.dismissLoading();
            return;
        }
        isPaying = true;
        // The amount is captured now, so the success handler uses it as the fallback total even if
        // localTotalPay changes during the request.
        final double amount = DoubleUtil.maybe(localTotalPay);
        Map<String, Object> biz = new HashMap<>();
        biz.put("auth_code", authCode);
        biz.put("order_num", mOrder.getOrderNum());
        biz.put("pay_order_num", mPayOrderNum);
        biz.put("subject", shopperDetail == null ? "" : shopperDetail.getShopperName());
        biz.put("machine_id", config.getMachineId());
        biz.put("store_id", shopperDetail == null ? "" : shopperDetail.getShopper_id());
        biz.put("total_amount", amount);
        // The gateway gets the sum of items not excluded by isDiscountItem, as computed by
        // initOrder.
        biz.put("undiscountable_amount", noDiscountPrice);
        biz.put("outer_support_id", mOrder.getOuterSupportId());
        biz.put("scene", "bar_code");
        Map<String, String> params = new HashMap<>();
        // The current time in milliseconds gives each request its own request number; the order
        // and pay order numbers identify the trade.
        params.put("out_request_no", String.valueOf(System.currentTimeMillis()));
        params.put("method", "blibao.trade.pay");
        params.put("biz_content", JSON.toJSONString(biz));
        addSubscription(ServiceFactory.findApiService(PayApiService.class).getPosPay(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                // The view hears that the scan finished before the reply is read, on every
                // outcome.
                view.onScanPayCompleted();
                JSONObject result = TextUtils.isEmpty(s) ? null : JSON.parseObject(s);
                // An empty reply leaves the trade state unknown, so the timeout dialog lets the
                // cashier query it instead of retrying a charge.
                if (result == null) {
                    isPaying = false;
                    view.dismissLoading();
                    view.showPayTimeoutDialog();
                    return;
                }
                String status = result.getString("trade_status");
                JSONObject data = result.getJSONObject("data");
                // Any status other than TRADE_SUCCESS, or a missing data object, is a definite
                // failure shown with the gateway's msg or a generic text.
                if (!"TRADE_SUCCESS".equals(status) || data == null) {
                    isPaying = false;
                    view.dismissLoading();
                    String msg = result.getString("msg");
                    ToastUtil.showShort(TextUtils.isEmpty(msg)
                            ? StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_pay_fail) : msg);
                    return;
                }
                onElectronicPaySuccess(data, amount);
            }

            @Override
            protected void onFailure(String message) {
                view.onScanPayCompleted();
                isPaying = false;
                view.dismissLoading();
                // 网络失败时结果未知，让收银员查询
                view.showPayTimeoutDialog();
            }
        });
    }

    private void onElectronicPaySuccess(JSONObject data, double amount) {
        // Example: a reply with pay_model 0 is recorded as model 301.
        int model = data.getIntValue("pay_model") == 0 ? PAY_MODEL_ELECTRONIC : data.getIntValue("pay_model");
        // payMode is replaced only when a matching electronic mode exists, so the row's name and
        // code come from that mode or else from the previously chosen one.
        PayModeEty mode = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeIsElectronicsPayByPropValue(model);
        if (mode != null) {
            payMode = mode;
        }
        // Each amount falls back when the reply gives 0: total to the requested amount, and
        // receipt and buyer pay to total. With a request of 50 and total_amount 0, all three are
        // 50.
        double total = data.getDoubleValue("total_amount") > 0 ? data.getDoubleValue("total_amount") : amount;
        double shopPromotion = data.getDoubleValue("shop_promotion_amount");
        double platformPromotion = data.getDoubleValue("pay_platform_promotion_amount");
        // Added directly without pending amounts, so they remain if the save that follows fails.
        addThirdPromotionFee(shopPromotion);
        addThirdPlatformPromotionFee(platformPromotion);
        String tradeNo = data.getString("trade_no");
        double receipt = data.getDoubleValue("receipt_amount") > 0 ? data.getDoubleValue("receipt_amount") : total;
        double buyerPay = data.getDoubleValue("buyer_pay_amount") > 0 ? data.getDoubleValue("buyer_pay_amount") : total;
        // The buyer's user id and logon id from the reply become the row's custom id and name.
        OrderPayDetailEty detail = createDetail(tradeNo, model, total, receipt, buyerPay, 0, shopPromotion, platformPromotion,
                data.getString("buyer_user_id"), data.getString("buyer_logon_id"));
        savePay(detail, total, tradeNo, data.getString("buyer_user_id"), data.getString("partner"));
    }

    /**
     * 拍照识别的付款码 (扫码页面返回的码)
     */
    public void postPayBl(String blCode) {
        postPay(blCode);
    }

    /**
     * 自助收银识别到的付款码
     */
    public void aiPay(String blCode) {
        // The paying dialog is shown before the request; postPayBl skips it.
        view.showPayingDialog();
        postPay(blCode);
    }

    /**
     * 查询网关上的支付结果 (支付中关闭等待后)
     */
    public void queryPayStatus(final String orderNum, final String payOrderNum) {
        // Queries the numbers passed in rather than mOrder's, so the caller chooses which trade to
        // check.
        Map<String, Object> biz = new HashMap<>();
        biz.put("order_num", orderNum);
        biz.put("pay_order_num", payOrderNum);
        biz.put("store_id", shopperDetail == null ? "" : shopperDetail.getShopper_id());
        biz.put("machine_id", config.getMachineId());
        Map<String, String> params = new HashMap<>();
        params.put("out_request_no", String.valueOf(System.currentTimeMillis()));
        params.put("method", "blibao.trade.query");
        params.put("biz_content", JSON.toJSONString(biz));
        // The current localTotalPay is captured as the fallback amount should the trade turn out
        // paid.
        final double amount = DoubleUtil.maybe(localTotalPay);
        addSubscription(ServiceFactory.findApiService(PayApiService.class).getPosPay(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                JSONObject result = TextUtils.isEmpty(s) ? null : JSON.parseObject(s);
                // Treated as paid only with TRADE_SUCCESS and a data object; an empty reply counts
                // as not paid.
                boolean paid = result != null && "TRADE_SUCCESS".equals(result.getString("trade_status"))
                        && result.getJSONObject("data") != null;
                // The view hears the outcome before a paid trade is saved.
                view.onLoadSyncPayStatusResult(paid);
                if (paid) {
                    onElectronicPaySuccess(result.getJSONObject("data"), amount);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_query_timeout_and_retruy));
                }
            }

            @Override
            protected void onFailure(String message) {
                view.onLoadSyncPayStatusResult(false);
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 放弃等待中的扫码支付：撤销网关上的交易
     */
    public void cancelElectronicsPay() {
        // isPaying is cleared even when no request goes out. The gateway's reply to the cancel is
        // ignored either way.
        isPaying = false;
        if (mOrder == null || TextUtils.isEmpty(mPayOrderNum)) {
            return;
        }
        Map<String, Object> biz = new HashMap<>();
        biz.put("order_num", mOrder.getOrderNum());
        biz.put("pay_order_num", mPayOrderNum);
        biz.put("store_id", shopperDetail == null ? "" : shopperDetail.getShopper_id());
        biz.put("machine_id", config.getMachineId());
        Map<String, String> params = new HashMap<>();
        params.put("out_request_no", String.valueOf(System.currentTimeMillis()));
        params.put("method", "blibao.trade.cancel");
        params.put("biz_content", JSON.toJSONString(biz));
        addSubscription(ServiceFactory.findApiService(PayApiService.class).getPosPay(params), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
            }

            @Override
            protected void onFailure(String message) {
            }
        });
    }

    /**
     * 刷脸支付：本机没有刷脸设备时如实提示
     */
    public void smilePay() {
        // Ends the attempt at once: clears busy, dismisses loading and shows the
        // face-pay-unavailable text.
        isPaying = false;
        view.dismissLoading();
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_face_pay));
    }

    /**
     * 微信刷脸：需要刷脸设备的原始数据，本机没有时如实提示
     */
    public void getWxPayFaceRawData() {
        smilePay();
    }

    /**
     * 银联 POS (杭州银行) 刷卡
     */
    public void hzBankPay(double receipts) {
        // The bank record is saved locally before the POS is started, so it exists even if the
        // callback never comes.
        if (mOrder == null) {
            return;
        }
        isPaying = true;
        final OrderPayHZUnitedBank bank = new OrderPayHZUnitedBank();
        bank.setOrder_num(mOrder.getOrderNum());
        bank.setPay_order_num(mPayOrderNum);
        bank.setPrice(receipts);
        bank.setTotal_prices(receipts);
        bank.setPay_model(PAY_MODEL_HZ_BANK);
        bank.setPay_name(payName());
        bank.setCreate_time(new Date());
        IManager.ManagerFactory.getService(OrderPayHzUnitedBankBiz.class).saveOrUpdateOrderPayHzUnitedBank(bank);
        HZBankPayUtil.getInstance(view.getContext()).pay(bank, new PayCallBackListener.Pay() {
            @Override
            public void payBack(OrderPayHZUnitedBank result) {
                // A null callback result falls back to the record created above, which hzBank then
                // checks.
                hzBank(result == null ? bank : result);
            }
        });
    }

    /**
     * 银联 POS 的结果：支付成功 (状态 1) 时记一笔支付，否则提示
     */
    public void hzBank(OrderPayHZUnitedBank bank) {
        // Only status 1 records a payment. Any other status with a record shows the timeout dialog
        // for it; a null record only dismisses loading.
        if (bank == null || bank.getPay_status() != 1) {
            isPaying = false;
            view.dismissLoading();
            if (bank != null) {
                view.showPayTimeoutDialog(bank);
            }
            return;
        }
        // The card total is used as order share, receipt and customer payment alike, with no
        // change or promotions.
        double paid = bank.getTotal_prices();
        OrderPayDetailEty detail = createDetail(bank.getTrade_no(), PAY_MODEL_HZ_BANK, paid, paid, paid, 0, 0, 0,
                mOrder.getCustomId(), mOrder.getCustomName());
        savePay(detail, paid, bank.getTrade_no(), mOrder.getUserId(), "");
    }

    /*************************** 会员 ***************************/

    /**
     * 会员余额支付前查询会员：把折扣与是否需要支付密码交给页面确认
     */
    public void queryMemberInfoByPhone(final String code, final String search) {
        addSubscription(IManager.ManagerFactory.getService(IMemberService.class).queryMemberInfoByCode(code), new RxSubscriber<PayMsgBean>() {
            @Override
            protected void onSuccess(PayMsgBean bean) {
                // A null bean is routed into onFailure so it gets the same toast and failure
                // callback as a network error.
                if (bean == null) {
                    onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_query_member_info_fail));
                    return;
                }
                memberInfo = bean;
                // A blank discount means 10, the no-discount rate.
                double discount = StringUtils.isBlank(bean.getDiscount()) ? 10.0 : NumberUtil.parseDouble(bean.getDiscount());
                // A payment password is required only when the member's user record has
                // getUsePayPwd() == 1.
                boolean needPwd = bean.getMemberInfo() != null && bean.getMemberInfo().getUser() != null
                        && bean.getMemberInfo().getUser().getUsePayPwd() == 1;
                view.queryMemberInfoSuccess(code, search, discount, needPwd);
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
                view.queryMemberInfoFailure();
            }
        });
    }

    /**
     * 会员余额支付 (saveConsumeV2)
     */
    public void memberPay(String customCode, String search, String payPwd) {
        if (mOrder == null) {
            view.dismissLoading();
            return;
        }
        isPaying = true;
        // The balance charged is captured here; the reply's own total replaces it when positive.
        final double paidNow = DoubleUtil.maybe(localTotalPay);
        String shopperId = shopperDetail.getShopper_id();
        // The request is signed by concatenating AppConfig constants, the store id and the member
        // code, then hashing the result with MD5.md5crypt.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY
                + AppConfig.CUSTOMSPECIALCODE + customCode);
        Map<String, Object> params = new HashMap<>();
        // An 11-character code that MatcherUtil accepts as a mobile number is sent as mobile; any
        // other code is sent as uid.
        if (customCode.length() == 11 && MatcherUtil.isMobile(customCode)) {
            params.put("mobile", customCode);
        } else {
            params.put("uid", customCode);
        }
        params.put("sign", sign);
        params.put("shopperId", shopperId);
        params.put("shopperName", config.getSecondShopName());
        params.put("shopperPId", config.getShopperId());
        params.put("shopperPName", config.getShopName());
        params.put("orderId", mOrder.getOrderNum());
        params.put("recordFrom", "2");
        params.put("totalPay", paidNow);
        params.put("promotionStatus", canUseMemberDiscount ? "1" : "0");
        params.put("promotionPrice", String.valueOf(promotionPrice));
        params.put("noDiscountPrice", String.valueOf(noDiscountPrice));
        params.put("payment", String.valueOf(PAY_MODEL_MEMBER));
        params.put("d", DateUtils.formatDate(new Date(), "yyyyMMddHHmmssS"));
        params.put("searchType", search);
        params.put("isChainStore", String.valueOf(shopperDetail.getCTR_VIP_CHAIN_STORE()));
        // The password is sent only when entered, and only as its MD5 hash.
        if (!TextUtils.isEmpty(payPwd)) {
            params.put("payPwd", MD5.md5crypt(payPwd));
        }
        params.put("machineId", config.getMachineId());
        params.put("employeeName", config.getWorkerNum());
        params.put("machineName", BaseApp.getInstance().getMachineDetail().getMachineName());
        params.put("payOrderNum", mPayOrderNum);
        addSubscription(ServiceFactory.findApiService(MemberService.class).getHttpMemberPay(params), new RxSubscriber<MemberPayResultEty>() {
            @Override
            protected void onSuccess(MemberPayResultEty result) {
                // A reply without a trade number counts as failed even if it reports success,
                // because the saved row needs that number.
                if (result == null || !result.isSuccess() || TextUtils.isEmpty(result.getTradeNo())) {
                    isPaying = false;
                    view.dismissLoading();
                    String msg = result == null ? "" : result.getMsg();
                    ToastUtil.showShort(TextUtils.isEmpty(msg)
                            ? StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_pay_fail) : msg);
                    return;
                }
                // The row must carry the member-balance mode, so any other current mode is swapped
                // for the one from PayModelUtil.
                payMode = payMode == null || payMode.getProp_value() != PAY_MODEL_MEMBER
                        ? com.ixdenex.tablet.utils.PayModelUtil.getInstanse().initMemberPayModel() : payMode;
                // The member promotion is added to the third-party total without a pending amount.
                addThirdPromotionFee(result.getPromotionPrice());
                // A reply total of 0 or less falls back to the requested amount.
                double paid = result.getTotalPay() > 0 ? result.getTotalPay() : paidNow;
                String userId = TextUtils.isEmpty(result.getUserId()) ? mOrder.getCustomId() : result.getUserId();
                String userName = TextUtils.isEmpty(result.getUserName()) ? mOrder.getCustomName() : result.getUserName();
                OrderPayDetailEty detail = createDetail(result.getTradeNo(), PAY_MODEL_MEMBER, paid, paid, paid, 0,
                        result.getPromotionPrice(), 0, userId, userName);
                // Added before saving, so the sum includes this amount even if the save that
                // follows fails.
                mMemberTotalFee = DoubleUtil.maybe(DoubleUtil.add(mMemberTotalFee, paid));
                savePay(detail, paid, result.getTradeNo(), userId, result.getPartnerId());
            }

            @Override
            protected void onFailure(String message) {
                isPaying = false;
                view.dismissLoading();
                ToastUtil.showShort(message);
            }
        });
    }

    private static RequestBody jsonBody(Map<String, Object> map) {
        // Serializes the map with fastjson as a UTF-8 JSON body for the points endpoints.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(map));
    }

    /**
     * Every points call sends the same invoke_source header value.
     */
    private static Map<String, String> marketingHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("invoke_source", "9999");
        return headers;
    }

    /**
     * 查询会员可抵扣的积分
     */
    public void queryMemberPointsInfo(PayMsgBean bean) {
        // Without a member the view is asked to obtain one first, and no request is made.
        if (bean == null) {
            view.queryMemberInfoForPoints();
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("shopper_id", config.getShopperId());
        body.put("store_id", shopperDetail.getShopper_id());
        body.put("user_id", bean.getUserId());
        // Example: totalFee 82.5 with 30 paid asks what the points can cover of 52.5.
        body.put("order_amount", DoubleUtil.maybe(DoubleUtil.sub(totalFee, middlePrice)));
        addSubscription(ServiceFactory.findApiService(MemberShopperService.class).queryMemberPoints(jsonBody(body), marketingHeaders()),
                new RxSubscriber<HttpResult<MemberPointsMsg>>() {
                    @Override
                    protected void onSuccess(HttpResult<MemberPointsMsg> result) {
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            view.queryMemberPointsInfoSuccess(result.getData());
                        } else {
                            ToastUtil.showShort(result == null ? "" : result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * 会员积分抵现
     */
    public void memberPointsPay(PayMsgBean bean) {
        if (bean == null || mOrder == null) {
            view.dismissLoading();
            view.queryMemberInfoForPoints();
            return;
        }
        isPaying = true;
        // The amount to deduct from points is fixed now and used for both the request and the
        // saved row.
        final double paidNow = DoubleUtil.maybe(localTotalPay);
        Map<String, Object> body = new HashMap<>();
        body.put("shopper_id", config.getShopperId());
        body.put("store_id", shopperDetail.getShopper_id());
        body.put("user_id", bean.getUserId());
        body.put("order_num", mOrder.getOrderNum());
        body.put("pay_order_num", mPayOrderNum);
        body.put("deduct_amount", paidNow);
        final PayMsgBean member = bean;
        addSubscription(ServiceFactory.findApiService(MemberShopperService.class).MemberPointsPay(jsonBody(body), marketingHeaders()),
                new RxSubscriber<HttpResult<com.ixdenex.base.bean.MemberPointsConsumeResult>>() {
                    @Override
                    protected void onSuccess(HttpResult<com.ixdenex.base.bean.MemberPointsConsumeResult> result) {
                        if (result == null || !result.isSuccess()) {
                            isPaying = false;
                            view.dismissLoading();
                            ToastUtil.showShort(result == null ? "" : result.getMsg());
                            return;
                        }
                        // The reply's data is not read; mPayOrderNum serves as the row's trade
                        // number.
                        OrderPayDetailEty detail = createDetail(mPayOrderNum, PAY_MODEL_MEMBER_POINTS, paidNow, paidNow, paidNow, 0, 0, 0,
                                String.valueOf(member.getUserId()), member.getName());
                        savePay(detail, paidNow, mPayOrderNum, String.valueOf(member.getUserId()), "");
                    }

                    @Override
                    protected void onFailure(String message) {
                        isPaying = false;
                        view.dismissLoading();
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * 删除积分支付明细时退回积分
     */
    public void memberPointRefund(String orderNum, int userId, double points) {
        // Only reports failures; nothing local changes on success, so removing the payment row is
        // left to the caller.
        Map<String, Object> body = new HashMap<>();
        body.put("shopper_id", config.getShopperId());
        body.put("store_id", shopperDetail.getShopper_id());
        body.put("user_id", userId);
        body.put("order_num", orderNum);
        body.put("score", points);
        addSubscription(ServiceFactory.findApiService(MemberShopperService.class).scoreRefund(jsonBody(body), marketingHeaders()),
                new RxSubscriber<HttpResult<com.ixdenex.base.bean.MemberPointsRefund>>() {
                    @Override
                    protected void onSuccess(HttpResult<com.ixdenex.base.bean.MemberPointsRefund> result) {
                        if (result == null || !result.isSuccess()) {
                            ToastUtil.showShort(result == null ? "" : result.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * 收银页选中会员：记下会员并按会员价重算
     */
    public void saveMemberInfo(PayMsgBean bean) {
        // memberInfo is stored even when the order or bean is null, before the guard returns.
        memberInfo = bean;
        if (mOrder == null || bean == null) {
            return;
        }
        mOrder.setCustomId(bean.getUid());
        mOrder.setCustomName(bean.getName());
        // The order must have a non-null item list here, since it is iterated without a check.
        for (Item item : mOrder.getItems()) {
            // An item is flagged only when its member price is positive, differs from the original
            // and it has no discount prop. Flags already set are never cleared here.
            boolean inMemberPrice = item.getMemberPrice() > 0 && item.getMemberPrice() != item.getOriginalPrice();
            if (inMemberPrice && !ItemHelper.isContainDiscountProp(item)) {
                item.setNoMemberPrice(1);
            }
        }
        // Repricing recomputes the original total and totalFee, then the view is told about the
        // member.
        changeItemBuyPrice();
        view.refreshUIOnObtainMemberInfo(mOrder, bean);
    }

    /**
     * 从点单页带来的会员：保存到订单上
     */
    public void obtainMemberInfoAndSaveOrder(PayMsgBean bean, List<Item> items) {
        // The items handed over from ordering replace the order's list before repricing.
        if (mOrder != null && items != null) {
            mOrder.setItems(items);
        }
        saveMemberInfo(bean);
    }

    public void resetMember() {
        // Clears the member, restores member-discount use, zeroes the member total and closes
        // iPayMsg when set.
        memberInfo = null;
        canUseMemberDiscount = true;
        mMemberTotalFee = 0;
        if (iPayMsg != null) {
            iPayMsg.close();
        }
    }

    /**
     * 撤销订单上已核销的会员券
     */
    public void revokeMemberVoucher(Order order) {
        if (order == null || DataUtil.isEmpty(order.getMemberVoucherList())) {
            return;
        }
        addSubscription(IManager.ManagerFactory.getService(IMemberService.class).cancelVerifyVoucherList(order.getMemberVoucherList()),
                new RxSubscriber<HttpResult<String>>() {
                    @Override
                    protected void onSuccess(HttpResult<String> result) {
                        // Only a successful cancel marks the vouchers for this order with 0, 0
                        // locally and clears the order's list; a failure only shows a toast.
                        if (result != null && result.isSuccess()) {
                            IManager.ManagerFactory.getService(CampaignVoucherBiz.class).updateVoucherIsHintByOrderNum(order.getOrderNum(), 0, 0);
                            order.setMemberVoucherList(null);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }
                });
    }

    /*************************** 优惠 ***************************/

    /**
     * 向营销服务咨询订单可用的活动
     */
    public void consultStorePromotion() {
        if (mOrder == null) {
            return;
        }
        addSubscription(IManager.ManagerFactory.getService(IMemberService.class).consultOrderPromotion(mOrder, null, null, 0, 0),
                new RxSubscriber<HttpResult<CloudPromotionInfo>>() {
                    @Override
                    protected void onSuccess(HttpResult<CloudPromotionInfo> result) {
                        // Only a reply with data and code "10000" updates the promotion. The view
                        // is told to continue in every case, including network failure.
                        if (result != null && result.getData() != null && TextUtils.equals("10000", result.getCode())) {
                            cloudPromotionInfo = result.getData();
                            // storeOrderPromotionInfo is overwritten only when the order-promotion
                            // list is non-empty, so an earlier value can remain.
                            if (!DataUtil.isEmpty(cloudPromotionInfo.getOrder_promotion())) {
                                storeOrderPromotionInfo = cloudPromotionInfo.getOrder_promotion().get(0);
                            }
                        }
                        view.onLoadConsultPromotion();
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.onLoadConsultPromotion();
                    }
                });
    }

    /**
     * 门店整单活动的优惠金额
     */
    public void caleStorePromotion() {
        // The store order promotion's amount wins over the consulted total; with neither present,
        // the promotion becomes 0.
        double price = 0;
        if (storeOrderPromotionInfo != null) {
            price = storeOrderPromotionInfo.getPromotion_amount();
        } else if (cloudPromotionInfo != null) {
            price = cloudPromotionInfo.getPromotion_price();
        }
        setPromotionPrice(DoubleUtil.maybe(price));
        view.updatePromotionUI();
    }

    /**
     * 会员活动的优惠金额
     */
    public void caleMemberPromotion(CloudPromotionInfo info) {
        cloudPromotionInfo = info;
        // A null info clears the promotion to 0; the value goes through setPromotionPrice, so
        // totalFee is recomputed.
        setPromotionPrice(info == null ? 0 : DoubleUtil.maybe(info.getPromotion_price()));
        view.updatePromotionUI();
    }

    /**
     * 撤销美团券核销后，退回它抵扣的金额
     */
    public void meiTuanRevoke(MeiTuanCoupon coupon) {
        // The coupon's payment row is found by its pay order number and deleted through
        // deleteOrderMixPay; with no matching row nothing happens.
        if (coupon == null || mOrder == null) {
            return;
        }
        OrderPayDetailEty detail = getPayDetailByPayOrderNum(mOrder.getPayDetails(), coupon.getPayOrderNum());
        if (detail != null) {
            deleteOrderMixPay(detail.getPId());
        }
    }

    /*************************** 退款 ***************************/

    /**
     * 退一笔电子支付 (负数应收时退回差额)
     *
     * @param reason 退款密码/原因
     */
    public void refund(final OrderPayDetailEty detail, String reason, String totalPrices, final String backMoney, double refundTotal) {
        if (mOrder == null || detail == null) {
            view.dismissLoading();
            return;
        }
        // backMoney arrives as text and is parsed once for the comparison below; the text itself
        // goes to the refund request.
        final double back = NumberUtil.parseDouble(backMoney);
        addSubscription(new RefundOrderModel().refundOrderNew4Order(mOrder, mOrder.getOrderNum(), config.getWorkerNum(), reason,
                detail.getPay_model(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_price_text), backMoney),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean ok) {
                        view.dismissLoading();
                        if (ok != null && ok) {
                            // Example: a row of 50 with 20 refunded adds a -20 row; refunding 50
                            // or more ends in refundSuccess with no new row.
                            if (back < detail.getTotal_prices()) {
                                refundPart(detail, back);
                            } else {
                                view.refundSuccess();
                            }
                        } else {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_return_price_fail));
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.dismissLoading();
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * 部分退款：记一笔负数明细
     */
    private void refundPart(OrderPayDetailEty detail, double back) {
        // Every amount is negated. refund_pay_order_num ties the row to its payment, so
        // removePayDetailByPayOrderNum drops both together.
        OrderPayDetailEty refundDetail = createDetail(detail.getTrade_no(), detail.getPay_model(), -back, -back, -back, 0, 0, 0,
                detail.getCustom_id(), detail.getCustom_name());
        refundDetail.setRefund_pay_order_num(detail.getPay_order_num());
        // The real pay sent is middlePrice minus the refund, e.g. 80 paid and 20 back gives 60;
        // change is 0 and the status is always part.
        PayRequestModel request = new PayRequestModel(mOrder, refundDetail, "", "",
                mOrder.getOriginalTotalPrice() == null ? 0 : mOrder.getOriginalTotalPrice(), detail.getPay_model(),
                DoubleUtil.maybe(DoubleUtil.sub(middlePrice, back)), 0, detail.getTrade_no(), detail.getCustom_id(), "", 0,
                discountPrice, maLing, promotionPrice, thirdPromotionFee, thirdPlatformPromotionFee, PAY_STATUS_PART, new Date(),
                config.getWorkerNum(), config.getMachineId());
        OrderActionResult immediate = OrderActionService.getInstance().payRefundPart(request, payListener);
        if (immediate != null) {
            onPaySaved(immediate);
        }
    }

    /**
     * 退款后在网关上按支付方式登记 (电子支付退款结果)
     */
    public void refundElePay(HttpResult<RefundResultBean> result, OrderPayDetailEty detail, double backMoney) {
        view.refundEleSuccess(result, detail, backMoney);
    }

    /*************************** 其它 ***************************/

    /**
     * 预结单：保存订单的预结状态并打印预结单
     */
    public void prePay() {
        // Without an order nothing is saved. Only a successful result that carries an order
        // reaches the view.
        if (mOrder == null) {
            return;
        }
        OrderActionService.getInstance().prePay(mOrder, new IOrderActionResultListener<OrderActionResult>() {
            @Override
            public void onMainThread(OrderActionResult result) {
                if (result != null && result.isSuccess() && result.getOrder() != null) {
                    view.prePay(result.getOrder());
                }
            }

            @Override
            public void onOtherThread(OrderActionResult result) {
            }

            @Override
            public boolean isNotNeedOtherThread() {
                return true;
            }
        });
    }

    /**
     * 结账小票
     */
    public void printOrder(Order order) {
        // Only fully paid orders are printed.
        if (order == null || order.getPayStatus() != PAY_STATUS_PAID) {
            return;
        }
        try {
            // The print works on a clone, so swapping in the stored payment rows does not change
            // the caller's order.
            Order copyOrder = (Order) order.clone();
            // Rows read from storage replace the order's own rows only when some exist.
            List<OrderPayDetailEty> payList = IManager.ManagerFactory.getService(OrderPayDetailBiz.class)
                    .queryPayDetailForPay(copyOrder.getOrderNum());
            if (!DataUtil.isEmpty(payList)) {
                copyOrder.setPayDetails(payList);
            }
            EventBus.getDefault().post(new CheckOutCustomerPrintEvent(copyOrder), "print_new_client");
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新读取订单 (副机从主机取)
     */
    public void queryOrderFromMain() {
        if (mOrder == null) {
            return;
        }
        final String orderNum = mOrder.getOrderNum();
        // A vice machine fetches the order from the main machine; the main machine reads it
        // through OrderActionService.
        if (BaseApp.getInstance().isVice) {
            Map<String, Object> params = new HashMap<>();
            params.put("classCode", 20001);
            params.put("code", 2000);
            params.put("orderNum", orderNum);
            addSubscription(ServiceFactory.findApiService(ViceMachineService.class).operateOrder(params), new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String s) {
                    // An empty reply or "-1" is treated as no order.
                    Order order = TextUtils.isEmpty(s) || "-1".equals(s) ? null : JSON.parseObject(s, Order.class);
                    onOrderReloaded(order);
                }

                @Override
                protected void onFailure(String message) {
                    ToastUtil.showShort(message);
                }
            });
        } else {
            onOrderReloaded(OrderActionService.getInstance().findOrderInfoOnly(orderNum));
        }
    }

    private void onOrderReloaded(Order order) {
        // A missing order only shows the reset hint, and mOrder is kept.
        if (order == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_to_reset));
            return;
        }
        // An order already paid elsewhere goes to vicePayHasPayReturn without replacing mOrder.
        if (order.getPayStatus() == PAY_STATUS_PAID) {
            view.vicePayHasPayReturn(order);
            return;
        }
        mOrder = order;
        // initOrder must run after mOrder is replaced, since it reloads discount, maLing and
        // promotions from the new order.
        initOrder();
        view.initOrderToUpdateUI(order, false);
        view.refreshPayType(order.getPayDetails());
    }

    /**
     * 订单在云端的状态 (扫码订单)
     */
    public void getUpdateOrderStatue(Order order) {
        if (order == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderNum", order.getOrderNum());
        params.put("storeId", shopperDetail == null ? "" : shopperDetail.getShopper_id());
        addSubscription(ServiceFactory.findApiService(com.ixdenex.base.net.httpapi.ScanApiService.class).getUpdateOrderStatue(params),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The order is flagged as exceptional on an empty reply, on any reply
                        // containing the text "success":false, and on network failure.
                        view.updateOrderException(TextUtils.isEmpty(s) || s.contains("\"success\":false"));
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.updateOrderException(true);
                    }
                });
    }

    /**
     * 关闭收银页时把订单 (含已选会员价等) 交回点单页
     */
    public void restoreOrderToMain() {
        if (mOrder != null) {
            // Posted on the event bus with this tag; nothing is posted when there is no order.
            EventBus.getDefault().post(mOrder, "event_restore_order_to_main");
        }
    }

    /**
     * 未付款就关闭收银：未结账的订单保存为取消支付
     */
    public void saveCancelPayOrder() {
        // Nothing happens for a missing or already paid order.
        if (mOrder == null || mOrder.getPayStatus() == PAY_STATUS_PAID) {
            return;
        }
        // The gateway trade is cancelled only while a scan payment is in flight with a pay order
        // number.
        if (!TextUtils.isEmpty(mPayOrderNum) && isPaying) {
            cancelElectronicsPay();
        }
    }

    /**
     * Clears one session's payment state and pending requests. mOrder, discount, maLing,
     * promotions, voucher amount and member info are left as they are.
     */
    public void reSet() {
        isPaying = false;
        mIsBlend = false;
        isUsedCredit = false;
        payMode = null;
        mQuantity = 0;
        mMemberTotalFee = 0;
        localTotalPay = 0;
        backPay = 0;
        middlePrice = 0;
        middleTotalPrice = 0;
        refundTotalFee = 0;
        thirdPromotionFee = 0;
        thirdPlatformPromotionFee = 0;
        pendingThirdPromotion = 0;
        pendingPlatformPromotion = 0;
        mTargetUuid = null;
        mDebtorUuid = null;
        subscriptions.clear();
    }
}
