/*
 * Runs the member checkout for a canteen cart. It recomputes cart totals and pushes them to the
 * view and the guest or secondary screens, and looks up members by code. To take payment, pay
 * places an order first, locally through OrderActionService or, on a secondary screen, over HTTP
 * to the main screen. Both paths end in mPlaceOrderActionResultListener, which stores the order in
 * mOrder and starts either the standard or the canteen member payment. Each payment result builds
 * a payment detail and a PayRequestModel that is settled through payAll or sent to the main
 * screen. Those results end in mOrderActionResultListener, which prints the receipt and notifies
 * the view.
 */
package com.ixdenex.dish.cate.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.listener.IOrderActionResultListener.OrderActionResult;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.GuestShowEvent;
import com.ixdenex.base.bean.MemberPayResultEty;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.ShoppingCar;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.base.BasePresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.cate.view.ICateCartView;
import com.ixdenex.dish.inner.utils.DishOrderHelper;
import com.ixdenex.dish.inner.utils.MediaPlayerUtil;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.kotlin.utils.order.OrderPriceHelper;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.pay.PayOrderHelper;
import com.ixdenex.tablet.utils.MyPlayer;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PayModeEty;
import calsavel.bean.ShopperDetail;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

/**
 * State shared across the flow lives in fields: mOrder and mPayOrderNum are written by one step
 * and read by later asynchronous callbacks, so only one checkout should be in flight at a time.
 */
public class CateCartPresenter extends BasePresenter {

    /**
     * Loaded once in the constructor; its pay code, module name, system-pay flag and pay type go
     * into every payment detail, and the canteen flow also uses its prop value as the tender
     * number.
     */
    public PayModeEty payMode;
    public PayMsgBean memberInfo;
    private Context context;
    private ICateCartView cateCartView;
    /**
     * Running sum of member-paid amounts, increased in memberPaySuccess; nothing in this class
     * resets it, so a second successful standard payment adds to the first.
     */
    public double paySumPrice = 0.0;
    public double discountPrice = 0.0;
    public double promotionPrice = 0.0;
    /**
     * Standard flow adds each result's promotion price to this through addThirdPromotionFee, while
     * the canteen flow overwrites it; it is subtracted from paySumPrice to get the actual received
     * amount.
     */
    public double thirdPromotionFee = 0.0;
    /**
     * No method here changes it from zero, so unless it is set from outside, realPayPrice equals
     * totalPayPrice in memberPaySuccess.
     */
    public double thirdPlatformPromotionFee = 0.0;
    /**
     * Used as the pay type of both payment details and as the tender value of the standard pay
     * request; it matches the "payment" value sent in both member pay requests.
     */
    public int defaultPayType = 20;
    /**
     * Holds the rounded cart total from the last computationOrderPriceAndUpdateUi call, or
     * whatever the setter stored.
     */
    private double totalPrice;
    private ConfigXml configXml;
    private ShopperDetail shopperDetail;
    //本次结账流水号
    public String mPayOrderNum;

    /**
     * Config, shopper detail and the member pay mode are read once here and cached; later payment
     * steps dereference payMode without a check, so a member pay mode must be configured before
     * checkout.
     */
    public CateCartPresenter(Context context, ICateCartView cateCartView) {
        this.context = context;
        this.cateCartView = cateCartView;
        configXml = DBAppication.baseApp.getConfigXml();
        shopperDetail = DBAppication.baseApp.getShopperDetail();
        payMode = IManager.ManagerFactory.getService(PayModeBiz.class).findMemberPayMode();
    }

    public double getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    /**
     * Accumulates instead of replacing, so promotion prices from several standard payments on the
     * same presenter add up.
     */
    public void addThirdPromotionFee(double amount) {
        this.thirdPromotionFee += amount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * 查询会员信息
     *
     * @param code
     */
    public void queryMemberInfo(String code) {
        // The loading indicator shown here is dismissed in this subscriber's onCompleted.
        cateCartView.showLoading(StringXmlUtil.getInstance().getString(R.string.text_querying));
        Observable<PayMsgBean> memberInfo = IManager.ManagerFactory.getService(IMemberService.class)
                .queryMemberInfoByCode(code);
        // The view tells the outcomes apart by the arguments: success sends an empty message with
        // the bean, failure sends the message with a null bean.
        SubscriptionManager.getInstance().addSubscriptionThreadPoolProxyTop(memberInfo, new RxSubscriber<PayMsgBean>() {
            @Override
            protected void onSuccess(PayMsgBean bean) {
                cateCartView.onLoadMemberInfoResult("", bean);
            }

            @Override
            protected void onFailure(String message) {
                cateCartView.onLoadMemberInfoResult(message, null);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                cateCartView.dismissLoading();
            }
        });
    }

    /**
     * Entry point for a member checkout. The order total comes from
     * OrderPriceHelper.calcOrderTotalFee2 over the items, and the customer id and name come from
     * the looked-up member bean, which must not be null. Payment itself starts only after the
     * placement result reaches mPlaceOrderActionResultListener.
     */
    public void pay(List<Item> itemList, final PayMsgBean bean, final int orderFromType) {
        cateCartView.showLoading(StringXmlUtil.getInstance().getString(R.string.paying_tips));
        double totalFee = OrderPriceHelper.calcOrderTotalFee2(itemList);
        // The literal arguments are fixed for every member order; worker number and machine id
        // come from the cached configXml.
        PlaceOrderRequestModel placeOrderData = new PlaceOrderRequestModel(orderFromType, null, itemList,
                "", "", 0, 72, 10, totalFee, false,
                "", false, null, false, configXml.getWorkerNum(), configXml.getMachineId());
        placeOrderData.setSignOrderType(20);// 会员下单
        placeOrderData.setCustomId(bean.getUid());
        placeOrderData.setCustomName(bean.getName());
        placeOrder(placeOrderData, new RxSubscriber<NanoHttpdCreateOrderParams>() {
            @Override
            protected void onSuccess(NanoHttpdCreateOrderParams nanoHttpdCreateOrderParams) {
                String data = nanoHttpdCreateOrderParams.getData();
                // Only the secondary-screen path reaches this subscriber; empty data means no
                // listener runs and no payment is attempted.
                if (!TextUtils.isEmpty(data)) {
                    //主屏下单
                    IOrderActionResultListener.OrderActionResult orderActionResult =
                            JSON.parseObject(data, IOrderActionResultListener.OrderActionResult.class);
                    // The remote result is fed to the same listener the local service would call,
                    // first the view refresh and then the payment step, so both paths continue
                    // identically.
                    mPlaceOrderActionResultListener.onMainThread(orderActionResult);
                    mPlaceOrderActionResultListener.onOtherThread(orderActionResult);
                }
            }

            @Override
            protected void onFailure(String message) {
                String preStr = StringXmlUtil.getInstance().getString(R.string.dish_create_order_fail);
                // On failure only a toast is shown; no order is stored and no payment starts.
                ToastUtil.showShort(preStr + message);
            }
        }, mPlaceOrderActionResultListener);
    }

    /**
     * Handles the placement result: refreshes the view, then stores the placed order in mOrder,
     * which both payment result handlers later read, and starts the member payment.
     */
    private IOrderActionResultListener mPlaceOrderActionResultListener = new IOrderActionResultListener<OrderActionResult>() {

        @Override
        public void onMainThread(OrderActionResult orderActionResult) {
            //主线程刷新页面
            cateCartView.onRefreshView();
        }

        @Override
        public void onOtherThread(OrderActionResult actionResult) {
            if (actionResult == null) {
                return;
            }
            /**
             * 下单结果
             */
            mOrder = actionResult.getOrder();
            if (mOrder == null) {
                ToastUtil.showShort(actionResult.getDesc());
                return;
            }
            // Replaces the order's total pay with the amount typed in the view, so the member is
            // charged the edited figure rather than the computed order total.
            mOrder.setTotalPay(cateCartView.getEditTextTotalFee());
            //是否开启食堂模式
            int OPEN_CANTEEM_MODEL = BaseApp.getInstance().getMachineDetail().getUI_OPEN_CANTEEM_MODEL();
            boolean back = false;
            if (OPEN_CANTEEM_MODEL == 1) {
                back = true;
            }
            //获取输入的会员码
            String customCode = cateCartView.getEditTextAccountCode();
            if (!back) {
                memberPay(mOrder, customCode);
            } else {//食堂模式会员支付
                canteenMemberPay(mOrder, customCode);
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    /**
     * Each target uses only one of the two callbacks: the secondary screen reports through the
     * subscriber, the local service through the listener.
     */
    private void placeOrder(PlaceOrderRequestModel data, Subscriber subscriber, IOrderActionResultListener listener) {
        if (BaseApp.getInstance().isVice) {
            //副屏http请求主屏进行下单
            vicePlaceOrder(data, subscriber);
        } else {
            //调用主屏service执行下单
            mainPlaceOrder(data, listener);
        }
    }

    /**
     * 副屏远程调用主屏下单逻辑
     *
     * @param placeOrderRequestModel
     * @param subscriber
     */
    private void vicePlaceOrder(PlaceOrderRequestModel placeOrderRequestModel, Subscriber subscriber) {
        // The fixed classCode and code values identify the create-order operation to the main
        // screen; the request model travels as a JSON string under "data".
        Map<String, Object> order = new HashMap<>(7);
        order.put("classCode", 20002);
        order.put("code", 20001);
        order.put("data", JSON.toJSONString(placeOrderRequestModel));
        order.put("isOnline", false);
        order.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        order.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        // The main screen's reply reaches the subscriber built in pay, which parses its data back
        // into an OrderActionResult.
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.findApiService(ViceMachineService.class)
                .doCreateOrderMain(order), subscriber);
    }

    /**
     * 调用主屏service执行下单
     *
     * @param placeOrderRequestModel
     */
    private void mainPlaceOrder(PlaceOrderRequestModel placeOrderRequestModel, IOrderActionResultListener listener) {
        // Runs asynchronously; the service invokes the listener's callbacks when placement
        // finishes.
        OrderActionService.getInstance().placeOrderAsync(placeOrderRequestModel, listener);
    }

    /**
     * Written by the placement listener and read by memberPaySuccess and onCanteenMemberPayResult;
     * those handlers dereference it, so they depend on a placement having succeeded first.
     */
    public Order mOrder;

    /**
     * 会员支付
     */
    private void memberPay(final Order originOrder, String customCode) {
        // Standard member payment. It builds a signed parameter map from the order, the member
        // code, and shop and machine details, then posts it to the member pay service. Success
        // goes to memberPaySuccess and failure to memberPayFail.
        Map<String, Object> params = new HashMap<>(20);
        // A new pay serial number is generated per attempt and kept in the field, because
        // memberPaySuccess puts the same value into the payment detail; starting another payment
        // before the result arrives would overwrite it.
        mPayOrderNum = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(shopperDetail.getShopper_id()));
        String encryptedDataEncodeType = "1";
        // searchType becomes "0" for a code that MatcherUtil accepts as mobile, has 14 or 20
        // characters, or starts with "BM", and stays "1" otherwise; for example "BM1234" gives "0"
        // while a 12-character numeric code gives "1".
        boolean isMobile = MatcherUtil.isMobile(customCode);
        if (isMobile || customCode.length() == 14 || customCode.length() == 20
                || customCode.startsWith("BM")) {
            encryptedDataEncodeType = "0";
        }
        String shopperId = shopperDetail.getShopper_id();
        // The signature is the MD5 of the common code, shopper id, public key, special code and
        // member code concatenated in exactly this order; the canteen request uses a different
        // order.
        String originalSign = AppConfig.CUSTOMCOMMONCODE
                + shopperId
                + AppConfig.CUSTOMPUBLICKEY
                + AppConfig.CUSTOMSPECIALCODE
                + customCode;
        String sign = MD5.md5crypt(originalSign);
        // This split goes by length alone, independent of the mobile test above: an 11-character
        // code is sent as "mobile", any other non-empty code as "uid", and an empty code sends
        // neither.
        if (!TextUtils.isEmpty(customCode)) {
            if (customCode.length() == 11) {
                params.put("mobile", customCode);
            } else {
                params.put("uid", customCode);
            }
        }
        // Stays 0.00, so noDiscountPrice is always sent as the string "0.0".
        double totoalPay = 0.00;
        params.put("sign", sign);
        params.put("shopperId", shopperId);
        params.put("shopperName", configXml.getSecondShopName());
        params.put("shopperPId", configXml.getShopperId());
        params.put("shopperPName", configXml.getShopName());

        params.put("orderId", originOrder.getOrderNum());
        params.put("recordFrom", "2");
        // This is the edited amount written onto the order by the placement listener.
        params.put("totalPay", originOrder.getTotalPay());
        params.put("promotionStatus", "0");
        params.put("promotionPrice", "0");
        params.put("noDiscountPrice", totoalPay + "");
        params.put("payment", 20 + "");
        // The timestamp is the current time formatted as yyyyMMddHHmmssS and sent under "d".
        String timestamp = DateUtils.formatDate(new Date(), "yyyyMMddHHmmssS");
        params.put("d", timestamp);
        params.put("searchType", encryptedDataEncodeType);
        if (shopperDetail != null) {
            params.put("isChainStore", shopperDetail.getCTR_VIP_CHAIN_STORE() + "");
        } else {
            params.put("isChainStore", "0");
        }
        // employeeId is added only when a cloud login record with a non-empty employee id exists
        // and the config key equals "2".
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        //会员下单传员工ID
        if (cloudLoginMessage != null && !TextUtils.isEmpty(cloudLoginMessage.getEmployeeId())
                && TextUtils.equals("2", BaseApp.getInstance().getConfigXml().getKey())) {
            params.put("employeeId", cloudLoginMessage.getEmployeeId());
        }
        //机器及员工信息
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();

        // The worker number from config is what gets sent as employeeName.
        String employeeId = BaseApp.getInstance().getConfigXml().getWorkerNum();
        String machineName = BaseApp.getInstance().getMachineDetail().getMachineName();

        params.put("machineId", machineId);
        params.put("employeeName", employeeId);
        params.put("machineName", machineName);
        //支付流水号
        params.put("payOrderNum", mPayOrderNum);
        Observable<MemberPayResultEty> memberPay = ServiceFactory
                .findApiService(MemberService.class)
                .getHttpMemberPay(params);
        // Failure only tells the view through memberPayFail; the placed order is left as it is.
        SubscriptionManager.getInstance().addSubscription(memberPay, new RxSubscriber<MemberPayResultEty>() {
            @Override
            protected void onSuccess(MemberPayResultEty memberPayResultEty) {
                memberPaySuccess(memberPayResultEty);
            }

            @Override
            protected void onFailure(String message) {
                memberPayFail();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (cateCartView != null) {
                    cateCartView.dismissLoading();
                }
            }
        });
    }

    /**
     * 会员支付成功后
     *
     * @param payResult
     */
    public void memberPaySuccess(MemberPayResultEty payResult) {
        // A null result is treated as a network failure: a toast is shown and the view gets
        // onLoadPayFail. The later early returns only show a toast, so the view is not told about
        // them.
        if (payResult == null) {
            String text_paied_fail_please_check_net = StringXmlUtil.getInstance().getString(R.string.dish_paied_fail_please_check_net);
            ToastUtil.showShort(text_paied_fail_please_check_net);
            memberPayFail();
            return;
        }
        String msg = payResult.getMsg();
        // Falls back to a generic pay-failed text when the server sends no message.
        if (TextUtils.isEmpty(msg)) {
            msg = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_pay_fail);
        } else {
            msg = payResult.getMsg();
        }
        if (!payResult.isSuccess()) {
            ToastUtil.showShort(msg);
            return;
        }
        if (TextUtils.isEmpty(payResult.getTradeNo())) {
            String text_paied = StringXmlUtil.getInstance().getString(R.string.dish_paied_fail);
            ToastUtil.showShort(text_paied + msg);
            return;
        }
        //交易流水号
        String orderTradeNo = payResult.getTradeNo();
        // When the server omits the member id or name, the values stored on the placed order are
        // used instead.
        String userId = payResult.getUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = mOrder.getCustomId();
        }
        String customerName = payResult.getUserName();
        if (TextUtils.isEmpty(customerName)) {
            customerName = mOrder.getCustomName();
        }
        //发券操作点的 partnerId
        String partnerId = String.valueOf(payResult.getPartnerId());
        //加入第三方积分
        addThirdPromotionFee(payResult.getPromotionPrice());
        //会员余额支付
        double paid = cateCartView.getEditTextTotalFee();
        // Example: with paySumPrice 0, an edited total of 30.00, a promotion price of 2.00 and
        // platform fee 0, paySumPrice becomes 30.00, totalPayPrice 28.00 and realPayPrice 28.00.
        paySumPrice = DoubleUtil.add(paySumPrice, paid);
        paySumPrice = DoubleUtil.maybe(paySumPrice);
        //实收(需去除第三方积分)
        double totalPayPrice = DoubleUtil.sub(paySumPrice, thirdPromotionFee);
        //需去除平台积分的价格
        double realPayPrice = DoubleUtil.sub(totalPayPrice, thirdPlatformPromotionFee);
        // Plays a voice announcement for the member pay mode with the total reported by the
        // server, not the edited amount.
        MyPlayer.getInstance().playComposeMedio(MyUtil.GETPAYMODEL(20),
                payResult.getTotalPay() + "", context);
        // The payment detail records the edited amount as paid, and realPayPrice as both received
        // amounts. It also carries the accumulated third-party promotion, the member fallbacks,
        // the current pay serial number, and the order date and pay time from mOrder.
        OrderPayDetailEty orderPayDetailEty = DishOrderHelper
                .createPayDetail(mOrder.getOrderNum(), orderTradeNo,
                        1,
                        defaultPayType, payMode.getPay_code(), payMode.getModule_name(), mPayOrderNum, paid, realPayPrice, realPayPrice, 0, 0,
                        thirdPromotionFee, 0,
                        "", "", 0, 0, userId, customerName, payMode.getIs_system_pay(), mOrder.getOrderDate(),
                        new Date(mOrder.getPayTime()), payMode.getPay_type());
        // The request carries totalPayPrice and realPayPrice separately, uses defaultPayType as
        // tender, and passes discountPrice and promotionPrice, which stay zero unless set from
        // outside.
        PayRequestModel payRequestModel = new PayRequestModel(mOrder, orderPayDetailEty, "", "",
                totalPayPrice, defaultPayType, realPayPrice,
                0, orderTradeNo, userId, partnerId, 0,
                discountPrice, 0, promotionPrice, thirdPromotionFee, 0, 1, new Date(),
                configXml.getWorkerNum(), configXml.getMachineId());

        // The secondary screen sends the request to the main screen already marked as finished;
        // the main screen settles locally. Both routes finish in mOrderActionResultListener.
        if (BaseApp.getInstance().isVice) {
            //混合支付请求
            saveOrderAndMixPay(payRequestModel, true);
        } else {
            //本地支付请求
            OrderActionService.getInstance().payAll(payRequestModel, mOrderActionResultListener);
        }
    }

    /**
     * 食堂模式会员支付
     */
    public void canteenMemberPay(final Order originOrder, String customCode) {
        // Canteen-mode member payment. It sends the member code directly as customId, always with
        // searchType "1", along with the goods detail and several machine and shop flags; only
        // success continues to onCanteenMemberPayResult.
        Map<String, Object> params = new HashMap<>(20);
        String shopperId = shopperDetail.getShopper_id();
        String commonCode = AppConfig.CUSTOMCOMMONCODE;
        String specialCode = AppConfig.CUSTOMSPECIALCODE;
        String publicKey = AppConfig.CUSTOMPUBLICKEY;
        // As in memberPay, the new serial number must survive until the result handler builds the
        // payment detail.
        mPayOrderNum = PrimaryKeyUtil.createPayOrderNum(NumberUtil.parseInt(shopperDetail.getShopper_id()));
        //购物车内商品信息
        String goodDetail = DishOrderHelper.getGoodDetail(originOrder);
        int OPEN_TODAY_PAY_COUNT = BaseApp.getInstance().getMachineDetail().getUI_OPEN_TODAY_PAY_COUNT();
        int OPEN_TODAY_PAY = BaseApp.getInstance().getMachineDetail().getUI_OPEN_TODAY_PAY();
        int OPEN_MESSAGE_EMAIL_PUSH = BaseApp.getInstance().getShopperDetail().getCTR_OPEN_MESSAGE_EMAIL_PUSH();
        // The edited amount written onto the order by the placement listener.
        double totalPay = originOrder.getTotalPay();
        //MD5 签名
        String sign = MD5.md5crypt(commonCode + customCode + publicKey + shopperId + specialCode);
        // This signature concatenates common code, member code, public key, shopper id and special
        // code, an order different from memberPay's, so the two are not interchangeable.
        params.put("sign", sign);
        params.put("customId", customCode);                         //会员编号
        params.put("shopperId", shopperId);                         //门店ID
        params.put("shopperName", configXml.getSecondShopName());   //餐厅名称
        params.put("shopperPId", configXml.getShopperId());         //连锁代码
        params.put("totalPay", totalPay);                           //支付总金额
        params.put("orderNum", originOrder.getOrderNum());          //订单编号
        params.put("payment", "" + 20);                             //支付类型（此处为会员支付）
        params.put("machineId", configXml.getMachineId());          //机器码
        params.put("goodsDetail", goodDetail);                      //商品详情
        params.put("searchType", "1");                              //查询类型
        params.put("payOrderNum", mPayOrderNum);                    //支付单据流水号
        //门店--今日流水 今日支付 每天邮件推送选项
        params.put("uiOpenTodayPayCount", OPEN_TODAY_PAY_COUNT);    //(采集字段)今日流水
        params.put("uiOpenTodayPay", OPEN_TODAY_PAY);               //(采集字段)今日支付
        params.put("ctrOpenMessageEmailPush", OPEN_MESSAGE_EMAIL_PUSH);//(采集字段)每天邮件推送选项
        // Unlike memberPay, the chain-store flag is sent as its raw value rather than as a string.
        if (shopperDetail != null) {
            params.put("isChainStore", shopperDetail.getCTR_VIP_CHAIN_STORE());
        } else {
            params.put("isChainStore", "0");
        }
        Observable<MemberPayResultEty> customPayMess = ServiceFactory
                .findApiService(MemberService.class)
                .getCustomPayMess(params);
        // Failure only shows a toast; memberPayFail is not called here, so the view gets no
        // onLoadPayFail from the canteen path.
        SubscriptionManager.getInstance().addSubscription(customPayMess, new RxSubscriber<MemberPayResultEty>() {
            @Override
            protected void onSuccess(MemberPayResultEty memberPayResultEty) {
                onCanteenMemberPayResult(memberPayResultEty);
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (cateCartView != null) {
                    cateCartView.dismissLoading();
                }
            }
        });
    }

    /**
     * Canteen results are announced by voice using the result code. A null result or an empty code
     * plays "40004", any code other than "10000" is played and stops processing, and "10000"
     * continues to settlement and is played after payAll is dispatched.
     */
    private void onCanteenMemberPayResult(MemberPayResultEty data) {
        if (data == null) {
            MediaPlayerUtil.voicePrompt(context, "40004");
            return;
        }

        String errorMessage = "40004";
        if (!TextUtils.isEmpty(data.getCode())) {
            errorMessage = data.getCode();
        }
        if (!"10000".equals(errorMessage)) {
            MediaPlayerUtil.voicePrompt(context, errorMessage);
            return;
        }
        String orderTradeNo = data.getTradeNo();
        String userId = data.getUserId();
        /**
         * 发券操作点的 partnerId
         */
        String partnerId = String.valueOf(data.getPartnerId());

        //本次实付的信息
        double payTotal = data.getTotalPay();
        //会员余额支付
        double paid = data.getTotalPay();
        //第三方积分
        thirdPromotionFee = data.getPromotionPrice();
        // The detail records the edited amount from the view as the member-paid figure, and the
        // server's total for the received amounts.
        double memberPay = cateCartView.getEditTextTotalFee();

        OrderPayDetailEty orderPayDetailEty = DishOrderHelper
                .createPayDetail(mOrder.getOrderNum(), orderTradeNo,
                        1,
                        defaultPayType, payMode.getPay_code(), payMode.getModule_name(), mPayOrderNum, memberPay, paid, data.getTotalPay(),
                        0, 0,
                        thirdPromotionFee, 0, "", "",
                        0, 0, data.getUserId(), data.getUserName(),
                        payMode.getIs_system_pay(), mOrder.getOrderDate(),
                        new Date(mOrder.getPayTime()), payMode.getPay_type());

        // The canteen flow takes the tender number from the pay mode, whereas the standard flow
        // uses defaultPayType.
        int numTender = payMode.getProp_value();

        // Here the server's total is used both as paid and as the actual amount, and the platform
        // promotion fee is passed through instead of being subtracted.
        PayRequestModel payRequestModel = new PayRequestModel(mOrder, orderPayDetailEty, "", "", paid,
                numTender, data.getTotalPay(), 0, orderTradeNo, userId,
                partnerId, 0, discountPrice, 0, promotionPrice, thirdPromotionFee,
                thirdPlatformPromotionFee, 1,
                new Date(), DBAppication.baseApp.getConfigXml().getWorkerNum(),
                DBAppication.baseApp.getConfigXml().getMachineId());

        // Always settles locally, with no secondary-screen branch; since the call is asynchronous,
        // the success voice prompt below plays before the settlement result arrives.
        OrderActionService.getInstance().payAll(payRequestModel, mOrderActionResultListener);
        // 语音提示
        MediaPlayerUtil.voicePrompt(context, errorMessage);

    }

    //结账完成监听器
    private IOrderActionResultListener mOrderActionResultListener = new IOrderActionResultListener<OrderActionResult>() {

        // Success prints the receipt; any other outcome, including null, shows a save-failed
        // toast. Either way the loading indicator is dismissed and the view is told to reload its
        // payment state.
        @Override
        public void onMainThread(OrderActionResult t) {
            Order order = null;
            if (t != null && t.isSuccess()) {
                order = t.getOrder();
                printOrder(order);
            } else {
                //提示保存失败
                String dish_save_fail = StringXmlUtil.getInstance().getString(R.string.dish_save_fail);
                ToastUtil.showShort(dish_save_fail);
            }
            cateCartView.dismissLoading();
            //此处是支付成功 或者是支付失败的回调
            cateCartView.onLoadPayResult();
        }

        @Override
        public void onOtherThread(OrderActionResult t) {
            // After a successful pay-all, a machine that has a secondary screen tells it to
            // refresh its tables.
            if (t != null && t.isSuccess()) {
                if (t.getActionId() == OrderAction.PAY_ALL.getValue()) {
                    // 通知副屏刷新桌台
                    if (BaseApp.getInstance().isHasVice()) {
                        PayOrderHelper.noticeTableRefreshVice();
                    }
                }
            }
            // An estimate map on the result is posted to "event_goods_estimate" whether or not the
            // action succeeded.
            if (t != null && t.getPlaceOrderRequestModel() != null
                    && t.getPlaceOrderRequestModel().getEstimateMap() != null) {
                Map<Long, List<GoodsEstimateEty>> estimateMap = t.getPlaceOrderRequestModel().getEstimateMap();
                EventBus.getDefault().post(estimateMap, "event_goods_estimate");
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    /**
     * 副屏请求主屏进行支付
     *
     * @param order
     * @param isResultSuccess
     */
    private void saveOrderAndMixPay(PayRequestModel order, boolean isResultSuccess) {
        // Marks the request as finished before serialising it; the fixed classCode and code values
        // identify the pay operation to the main screen.
        order.setPayFinished(isResultSuccess);
        Map<String, Object> mixPay = new HashMap<>(0);
        mixPay.put("classCode", 9000);
        mixPay.put("code", 9101);
        mixPay.put("order", JSON.toJSONString(order));
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.findApiService(ViceMachineService.class)
                .payOperation(mixPay), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String data) {
                // Empty data drops the result, and this subscriber's onCompleted does not dismiss
                // loading; only the listener path does.
                if (!TextUtils.isEmpty(data)) {
                    // The action id is read from the raw JSON and set explicitly because the
                    // listener checks it to decide whether to refresh the secondary screen's
                    // tables.
                    IOrderActionResultListener.OrderActionResult actionResult =
                            JSON.parseObject(data, IOrderActionResultListener.OrderActionResult.class);
                    //副屏服务端需要包装  actionId
                    actionResult.setActionId(StringUtils.getActionIdFromJson(data));
                    mOrderActionResultListener.onMainThread(actionResult);
                    mOrderActionResultListener.onOtherThread(actionResult);
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    /**
     * 会员支付失败
     */
    private void memberPayFail() {
        // Only the standard flow calls this, for a request error or a null result.
        cateCartView.onLoadPayFail();
    }

    /**
     * 购物车有商品变化 重新计算价格和刷新界面
     *
     * @param shoppingData
     */
    public void computationOrderPriceAndUpdateUi(List<Item> shoppingData) {
        //实收
        double currPayMoney = 0;
        //购物车商品总数
        double currBuyCount = 0;
        // Recomputes count and total from scratch on every cart change, rewriting each item's buy
        // price as it goes.
        for (Item item : shoppingData) {
            // Items with isBack set to 1 are left out of both the count and the total.
            if (item.getIsBack() == 1) {
                continue;
            }
            // A weighed item counts as one regardless of its weight; for example, two units of one
            // dish plus a 0.35 weighed item give a count of 3.
            if (item.getIsWeight() == 1) {
                currBuyCount = DoubleUtil.roundAdd(currBuyCount, 1);
            } else {
                currBuyCount = DoubleUtil.roundAdd(currBuyCount, item.getBuyConut());
            }
            boolean isTimePriceChanged = false;
            // A description containing the temporary price change marker or the discount reason
            // marker means the price was set by hand.
            if (!StringUtils.isBlank(item.getPropdesc())) {
                isTimePriceChanged = item.getPropdesc().indexOf("临时改价") > -1
                        || item.getPropdesc().indexOf("折扣原因：") > -1;
            }
            //价格变化 重新设置价格
            if (item.getNoMemberPrice() == 1 && !isTimePriceChanged) {
                //设置会员价格
                item.setBuyPrice(item.getMemberPrice());
            } else {
                // Clearing the member price flag makes later recalculations also take this branch.
                // Example: a flagged item whose price was changed by hand loses its member price
                // for good and gets its price from PriceHelper.
                item.setNoMemberPrice(0);
                double itemprice = 0.00;
                itemprice = PriceHelper.getBuyPrice(item);                                  //商品单价
                item.setBuyPrice(itemprice);
            }
            //重新设置属性价格
            ItemPriceHelper.calcPropPrice2(item);
            // Property prices are recalculated before the line total, because calcItemBuyPrice
            // uses the buy price and property prices set just above.
            currPayMoney = DoubleUtil.roundAdd(currPayMoney, ItemPriceHelper.calcItemBuyPrice(item));
        }
        // The rounded total is kept for getTotalPrice and passed to the view, whose count is
        // truncated to an int.
        this.totalPrice = DoubleUtil.maybe(currPayMoney);
        //当前价格
        cateCartView.refreshPriceAfterComputation((int) currBuyCount, totalPrice);
        // Secondary screen settings 1 and 2 receive the whole cart, with the count as the string
        // form of a double such as "3.0".
        if (AppConfig.viceScreenSetting == 1 || AppConfig.viceScreenSetting == 2) {
            ShoppingCar car = new ShoppingCar(shoppingData, String.valueOf(currBuyCount), String.valueOf(totalPrice));
            EventBus.getDefault().post(car, "ViceScreenShow");
        }
        //显示购物车
        EventBus.getDefault().post(new GuestShowEvent(true, new String[]{currPayMoney + ""}, false), "guest_show");
    }

    /**
     * 打印
     *
     * @param order
     */
    private void printOrder(final Order order) {
        // Only orders with pay status 1 are printed. The receipt uses a clone, so attaching pay
        // details does not go through the order passed in.
        if (1 == order.getPayStatus()) {
            //已支付,打印小票
            try {
                Order copyOrder = (Order) order.clone();
                OrderPayDetailBiz orderPayDetailBiz = IManager.ManagerFactory.getService(OrderPayDetailBiz.class);
                // Pay details are read back from storage by order number; an empty result leaves
                // the copy's existing details in place.
                List<OrderPayDetailEty> payList = orderPayDetailBiz
                        .queryPayDetailForPay(copyOrder.getOrderNum());
                if (!DataUtil.isEmpty(payList)) {
                    copyOrder.setPayDetails(payList);
                }
                CheckOutCustomerPrintEvent smallRecord = new CheckOutCustomerPrintEvent(copyOrder);
                EventBus.getDefault().post(smallRecord, "print_new_client");
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }
}
