/*
 * Refunds an order by choosing a refund route from its pay model and then telling an IRefundView
 * whether it worked. refundOrderNew and refundOrderNewBackground look up the order's pay mode and
 * pass the order to one route: the cloud refund model, a member-card refund, a member-points
 * refund, a third-party coupon cancel, or a bank refund that checks the password first. Every
 * route that succeeds ends in updateOrder, which sets the local order's status fields and records
 * the refund through OrderActionService. The instance methods read the context and refundView
 * given to the two-argument constructor; the static routes receive refundView as an argument. The
 * shared refundDialog field is opened by the bank flow and closed at its final step, whichever
 * branch that is.
 */
package com.ixdenex.order.inner.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MemberPointsRefund;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.bean.thirdMember.ThirdCouponCancel;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.DesUtil;
import com.ixdenex.base.common.utils.encrypt.MD5Util;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MeituanCouponBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.base.storage.bizdao.OrderPayHzUnitedBankBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.dish.inner.listener.PayCallBackListener;
import com.ixdenex.memberapi.MemberShopperService;
import com.ixdenex.memberapi.ThirdMemberService;
import com.ixdenex.order.inner.model.RefundOrderModel;
import com.ixdenex.order.inner.view.IRefundView;
import com.ixdenex.print.inner.event.impl.RefundReceiptPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.pay.PayDetailHelper;
import com.ixdenex.tablet.utils.HZBankPayUtil;

import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPayHZUnitedBank;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Network work runs on the io scheduler and results come back on the Android main thread, so view
 * callbacks and toasts usually run on the UI thread. The Action0 path in refundOrderNewBackground
 * is the one case that may not.
 */
public class RefundPresenter {
    /**
     * Set only by the two-argument constructor. The holder instance from getInstance uses the
     * no-argument constructor, so both context and refundView stay null for it.
     */
    private Context context;
    private IRefundView refundView;
    /**
     * Loading dialog owned by the bank flow: hznitedBankOrderRefund creates it, and every exit of
     * the password check, bank lookup, bank refund or bank query closes it. A second bank refund
     * started before the first ends replaces the reference.
     */
    Dialog refundDialog;

    /**
     * Returns the one lazily created holder instance. Its context and refundView are null, so only
     * methods that take all their inputs as arguments can be used on it.
     */
    public static RefundPresenter getInstance() {
        return RefundHead.presenter;
    }

    static class RefundHead {
        static RefundPresenter presenter = new RefundPresenter();
    }

    public RefundPresenter() {
    }

    /**
     * Use this constructor for refundOrderNew, the bank flow, localOrderRefund, checkPwd and the
     * public thirdCouponCancelUse, because each of them reads context or refundView from these
     * fields.
     */
    public RefundPresenter(Context context, IRefundView refundView) {
        this.context = context;
        this.refundView = refundView;
    }

    /**
     * Foreground refund: every route except pay model 8 shows a loading dialog built from
     * this.context. Routes 20, 30 and 8 refund the amount in getTotalPrices, and so do routes 9
     * and 200, while the default route refunds getTotalPay.
     */
    public void refundOrderNew(final Order order, String refundPassword, String reason, String reasonEnum) {
        // Pay models 8 and 200 look up the pay mode by the order's pay code; every other model
        // looks it up by the pay model value itself. For example, model 9 calls
        // findPayModeByPropValue(9).
        Object payMode = 8 == order.getPayModel() || 200 == order.getPayModel() ? IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPayCode(order.getPayCode())
                : IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPropValue(order.getPayModel());

        // If no pay mode is found, the order still goes to the cloud refund with getTotalPay, the
        // same as the default branch.
        if (payMode != null) {
            if (20 == order.getPayModel()) {
                memberOrderRefund(LoadingDialogUtil.createLoadingDialog(context), order, refundPassword, reason, reasonEnum, order.getTotalPrices(), refundView);
            } else if (30 == order.getPayModel()) {
                // Points refunds take their score from the first pay-detail row. If the query
                // returns no rows, no refund request is sent and refundView receives neither
                // refundSuccess nor refundFailed.
                List<OrderPayDetailEty> payDetailEtys = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(order.getOrderNum());
                if (!NullUtil.isEmpty(payDetailEtys)) {
                    memberPointRefund(LoadingDialogUtil.createLoadingDialog(context), order, reason,
                            NumberUtil.parseInt(order.getUserId()), payDetailEtys.get(0).getConsume_points(), "", refundView);
                }
            } else if (8 == order.getPayModel()) {
                // The third-party route gets a null dialog, so no loading dialog appears on this
                // path.
                thiredMemberOrderRefund(null, order, refundPassword, reason, reasonEnum, order.getTotalPrices(), refundView);
            } else if (200 == order.getPayModel()) {
                // The bank route checks the refund password itself and reads this.refundView
                // later, instead of taking a view argument.
                hznitedBankOrderRefund(order, reason, refundPassword, reasonEnum);
            } else if (9 == order.getPayModel()) {
                cloudOrderRefund(LoadingDialogUtil.createLoadingDialog(context), order, refundPassword, reason, reasonEnum, order.getTotalPrices(), refundView);
            } else {
                cloudOrderRefund(LoadingDialogUtil.createLoadingDialog(context), order, refundPassword, reason, reasonEnum, order.getTotalPay(), refundView);
            }
        } else {
            cloudOrderRefund(LoadingDialogUtil.createLoadingDialog(context), order, refundPassword, reason, reasonEnum, order.getTotalPay(), refundView);
        }
    }

    /**
     * Background variant that takes its view as an argument. Its default cloud route refunds
     * getTotalFee, while refundOrderNew's default route refunds getTotalPay, and none of its
     * routes show a dialog.
     */
    public void refundOrderNewBackground(final Order order, String password, String reason, String reasonEnum, final IRefundView refundView) {
        // A null result here means the pay model is not an electronic payment. Such an order is
        // refunded only locally, with no server call, and the password is ignored.
        Object payMode = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeIsElectronicsPayByPropValue(order.getPayModel());

        if (payMode != null) {
            if (20 == order.getPayModel()) {
                memberOrderRefund(null, order, password, reason, reasonEnum, order.getTotalPrices(), refundView);
            } else if (30 == order.getPayModel()) {
                List<OrderPayDetailEty> payDetailEtys = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForPay(order.getOrderNum());
                if (!NullUtil.isEmpty(payDetailEtys)) {
                    memberPointRefund(null, order, reason,
                            NumberUtil.parseInt(order.getUserId()), payDetailEtys.get(0).getConsume_points(), "", refundView);
                }
            } else if (8 == order.getPayModel()) {//第三方会员支付
                thiredMemberOrderRefund(null, order, password, reason, reasonEnum, order.getTotalPrices(), refundView);
            } else {
                cloudOrderRefund(null, order, password, reason, reasonEnum, order.getTotalFee(), refundView);
            }
        } else {
            // The local refund updates the order, posts a refund receipt print event on the
            // "print_new_client" tag and reports success without waiting on any network result.
            RxjavaHelper.switchThreadToIo(new Action0() {
                @Override
                public void call() {
                    updateOrder(order, reason, refundView);
                    RefundReceiptPrintEvent refundReceiptPrintEvent = new RefundReceiptPrintEvent(order);
                    EventBus.getDefault().post(refundReceiptPrintEvent, "print_new_client");

                    refundView.refundSuccess();
                }
            });
        }
    }

    /**
     * Shared cloud refund route. It is static, so refundView must be passed in, and on success it
     * calls updateOrder before refundView.refundSuccess, so the local order is already updated
     * when the view hears about it.
     */
    private static void cloudOrderRefund(Dialog loadingDialog, final Order order, String password, String reason, String reasonEnum, double payFee, final IRefundView refundView) {
        String payNum = order.getPayOrderNum();

        // For pay models 5000 and 6000 the refund request is sent with an empty pay number instead
        // of the order's pay order number.
        if (order.getPayModel() == 5000 || order.getPayModel() == 6000) {
            payNum = "";
        }

        if (loadingDialog != null) {
            loadingDialog.show();
        }

        // The amount goes to the model as a string built with String.valueOf, so 12.5 is sent as
        // "12.5".
        RefundOrderModel refundOrderModel = new RefundOrderModel();
        refundOrderModel.refundOrderNew4Order(order, password, reason, reasonEnum, 0, String.valueOf(payFee), payNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        updateOrder(order, reason, refundView);
                        refundView.refundSuccess();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logServiceUpload(
                                "72",
                        "111", "新退款接口", msg);

                        // A blank failure message is still logged, but it gets no toast;
                        // refundFailed is called either way.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showShort( msg);
                        }
                        refundView.refundFailed();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The dialog is closed in onCompleted rather than in the success or
                        // failure handlers. A null dialog, as in the background and third-party
                        // routes, is skipped.
                        if (loadingDialog != null) {
                            LoadingDialogUtil.closeDialog(loadingDialog);
                        }
                    }
                });
    }

    /**
     * Same request as cloudOrderRefund, except the pay order number is always sent unchanged and
     * failures are logged under a member-card label.
     */
    private static void memberOrderRefund(Dialog loadingDialog, final Order order, String password, String reason, String reasonEnum, double payFee, final IRefundView refundView) {
        String payNum = order.getPayOrderNum();
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        RefundOrderModel refundOrderModel = new RefundOrderModel();
        refundOrderModel.refundOrderNew4Order(order, password, reason, reasonEnum, 0, String.valueOf(payFee), payNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        updateOrder(order, reason, refundView);
                        refundView.refundSuccess();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logServiceUpload(
                                "72",
                                "111", "新退款接口--会员卡支付退款", msg);

                        // Unlike cloudOrderRefund, the message is shown without checking whether
                        // it is empty first.
                        ToastUtil.showShort( msg);
                        refundView.refundFailed();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (loadingDialog != null) {
                            LoadingDialogUtil.closeDialog(loadingDialog);
                        }
                    }
                });
    }

    /**
     * First finds a coupon on this order that can still be refunded, then cancels it through
     * thirdCouponCancelUse, using the third-party member join value from the shopper details as
     * the coupon type.
     */
    private void thiredMemberOrderRefund(Dialog loadingDialog, final Order order, String password, final String reason, String reasonEnum, double payFee, final IRefundView refundView) {
        final String orderNum = order.getOrderNum();
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The lookup runs inside an Observable so the database queries run on the io scheduler.
        // The subscriber also observes on io, so onNext and the cancel request start off the main
        // thread.
        Observable.create(new Observable.OnSubscribe<MeiTuanCoupon>() {
            @Override
            public void call(Subscriber<? super MeiTuanCoupon> subscriber) {
                //先查找该笔订单有没有可退款的券码
                List<OrderPayDetailEty> payDetails = IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailByOrderNum(order.getOrderNum());
                List<String> payNums = new ArrayList<>();
                //统计可退款的流水号
                if (payDetails.size() > 0) {
                    // Collects every pay order number, then removes the ones whose detail row has
                    // status -1 or -2 or already has a refund pay order number. Each excluded row
                    // removes one matching entry.
                    for (OrderPayDetailEty detailEty : payDetails) {
                        payNums.add(detailEty.getPay_order_num());
                    }
                    // Example: rows A (status 1) and B (status -2) give [A, B] and then [A], so
                    // coupon A is looked up. If row A appears twice and only one copy is excluded,
                    // one A is still left.
                    for (OrderPayDetailEty detailEty : payDetails) {
                        if (detailEty.getPay_status() == -1 ||
                                detailEty.getPay_status() == -2 ||
                                !TextUtils.isEmpty(detailEty.getRefund_pay_order_num())) {
                            if (payNums.contains(detailEty.getPay_order_num())) {
                                payNums.remove(detailEty.getPay_order_num());
                            }
                        }
                    }
                }
                // Only the first remaining pay order number is used as the coupon code, so a
                // single call cancels at most one coupon.
                if (payNums.size() > 0) {
                    MeiTuanCoupon meiTuanCoupon = IManager.ManagerFactory.getService(MeituanCouponBiz.class).getCouponsRecordByCouponCode(orderNum, payNums.get(0));//找到第一张券码
                    subscriber.onNext(meiTuanCoupon);
                } else {
                    subscriber.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<MeiTuanCoupon>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MeiTuanCoupon meiTuanCoupon) {
                        // When no number is left, or the coupon lookup returns null, the user sees
                        // a coupon error toast and refundView receives no callback.
                        if (meiTuanCoupon != null) {
                            thirdCouponCancelUse(order, reason, meiTuanCoupon.getCouponCode(), meiTuanCoupon.getTotalFee() + "", BaseApp.getInstance().getShopperDetail().getTHIRD_MEMBER_JOIN(),
                                    orderNum, loadingDialog, refundView);
                        } else {
                            ToastUtil.showShort( "券码错误");
                        }
                    }
                });
    }

    /**
     * Bank refund flow: fetch the shop's refund password from the server, check the entered one,
     * find the bank payment record, then run the bank refund. Every stop along the way closes
     * refundDialog.
     */
    public void hznitedBankOrderRefund(final Order order, final String reason, final String password, String reasonEnum) {
        refundDialog = LoadingDialogUtil.create(this.context,
                StringXmlUtil.getInstance().getString(R.string.refund));
        refundDialog.show();
        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // The password is fetched by shopper id on each refund, so a password changed on the
        // server takes effect without restarting.
        ServiceFactory.findApiService(SyncApiService.class).getRefundPassword(shopper_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The response's "data" field holds a DES-encrypted JSON object. An empty
                        // field is treated as a wrong password, not as a network failure.
                        JSONObject jsonObject = JSON.parseObject(response);
                        String responseString = jsonObject.getString("data");
                        if (TextUtils.isEmpty(responseString)) {
                            ToastUtil.showShort(
                                    StringXmlUtil.getInstance().getString(R.string.order_wrong_pwd));
                            LoadingDialogUtil.closeDialog(refundDialog);
                            return;
                        }
                        // After decryption, the object's "password" field is compared with the MD5
                        // digest of the entered password, so the plain password is never compared
                        // directly.
                        JSONObject responseJsonString = JSON.parseObject(DesUtil.decrypt(responseString));

                        String shopRealPassword = responseJsonString.getString("password");//服务端验证的密码
                        String editPwd = MD5Util.digest(password);//输入的密码进行MD5加密
                        if (!TextUtils.equals(editPwd, shopRealPassword)) {
                            ToastUtil.showShort(
                                    StringXmlUtil.getInstance().getString(R.string.order_wrong_pwd));
                            LoadingDialogUtil.closeDialog(refundDialog);
                            return;
                        }

                        // Values are copied from the order before the thread switch. The bank
                        // refund uses getTotalPrices, while the cloud refund after it uses
                        // getTotalPay.
                        final String tadeNo = order.getTradeNo();
                        final String payNumber = order.getPayOrderNum();
                        final double price = order.getTotalPrices();
                        // The bank record lookup by pay order number runs on io, and the Action1
                        // receives the record, or null, back on the main thread.
                        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<OrderPayHZUnitedBank>() {
                            @Override
                            public OrderPayHZUnitedBank call() {
                                OrderPayHZUnitedBank bank = IManager.ManagerFactory.getService(OrderPayHzUnitedBankBiz.class).findOrderPayHZUnitedBankByPayOrderNum(payNumber);
                                if (bank != null) {
                                    return bank;
                                }
                                return null;
                            }
                        }, new Action1<OrderPayHZUnitedBank>() {
                            @Override
                            public void call(OrderPayHZUnitedBank bank) {
                                if (bank != null) {
                                    String payType = HZBankPayUtil.getInstance(context).getPayType(bank.getPay_model());
                                    // The MD5 digest is passed on as the password, so the cloud
                                    // refund that follows receives the digest rather than the
                                    // entered text.
                                    refundCmdHzBank(bank, payType, price, tadeNo, order, reason, editPwd, reasonEnum);
                                } else {
                                    ToastUtil.showShort(
                                            StringXmlUtil.getInstance().getString(R.string.refund_failed_reason));
                                    LoadingDialogUtil.closeDialog(refundDialog);
                                }
                            }
                        });
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // If fetching the password fails, checkPwd receives an empty string, so it
                        // only shows the wrong-password toast and returns; no refund is made on
                        // this path.
                        checkPwd(order, reason, password, "");
                        LoadingDialogUtil.closeDialog(refundDialog);
                    }
                });
    }

    /**
     * Runs the hands callback before the bank refund. If hands reports false, the flow stops,
     * closes refundDialog and sends no callback to the view.
     */
    private void refundCmdHzBank(final OrderPayHZUnitedBank bank, final String payType, final double price, final String tadeNo, final Order order, final String reason, final String pwd, final String reasonEnum) {
        HZBankPayUtil.getInstance(context).hands(new PayCallBackListener.Hand() {
            @Override
            public void hand(boolean result) {
                if (result) {
                    // The refund is sent with the bank record's up_serial and the pay type mapped
                    // from its pay model, along with the order's trade number.
                    HZBankPayUtil.getInstance(context).refund(price, tadeNo, bank.getUp_serial(), payType, new PayCallBackListener.Refund() {
                        @Override
                        public void refundBack(boolean result) {
                            if (result) {
                                // A new loading dialog is created for the cloud step, and
                                // refundDialog is closed right after the cloud request starts, not
                                // when it finishes.
                                cloudOrderRefund(LoadingDialogUtil.createLoadingDialog(context), order, pwd, reason, reasonEnum, order.getTotalPay(), refundView);
                                LoadingDialogUtil.closeDialog(refundDialog);
                            } else {
                                // A failed bank refund is not reported yet. The refund status is
                                // queried first, in case the bank refund actually went through.
                                refundQueryHzBank(bank, order, reason, pwd, reasonEnum);
                            }
                        }
                    });
                } else {
                    LoadingDialogUtil.closeDialog(refundDialog);
                }
            }
        });
    }

    /**
     * Fallback after a failed bank refund: runs hands again, then queries the refund state. A
     * positive answer continues with the same cloud refund as a direct success.
     */
    private void refundQueryHzBank(final OrderPayHZUnitedBank bank, final Order order, final String reason, final String pwd, final String reasonEnum) {
        HZBankPayUtil.getInstance(context).hands(new PayCallBackListener.Hand() {
            @Override
            public void hand(boolean result) {
                if (result) {
                    HZBankPayUtil.getInstance(context).refundQuery(bank, new PayCallBackListener.RefundQuery() {
                        @Override
                        public void queryBack(boolean result) {
                            if (result) {
                                cloudOrderRefund(LoadingDialogUtil.createLoadingDialog(context), order, pwd, reason, reasonEnum, order.getTotalPay(), refundView);
                                LoadingDialogUtil.closeDialog(refundDialog);
                            } else {
                                // Only here does the bank flow report a refund failure to the
                                // user; refundView.refundFailed is not called.
                                ToastUtil.showShort(
                                        StringXmlUtil.getInstance().getString(R.string.refund_fail));
                                LoadingDialogUtil.closeDialog(refundDialog);
                            }
                        }
                    });
                } else {
                    LoadingDialogUtil.closeDialog(refundDialog);
                }
            }
        });
    }

    /**
     * Local-only refund gated by the server refund password. Both the response and a failed
     * request go through checkPwd, and a failed request passes an empty string.
     */
    public void localOrderRefund(final Order order, final String reason, final String refundPassword) {
        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        ServiceFactory.findApiService(SyncApiService.class).getRefundPassword(shopper_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        String responseString = jsonObject.getString("data");

                        checkPwd(order, reason, refundPassword, responseString);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        checkPwd(order, reason, refundPassword, "");
                    }
                });
    }

    /**
     * Order of checks: an empty response, then a digest that does not match. Either one stops with
     * a wrong-password toast, and only a match updates the order, posts the print event and calls
     * refundSuccess on the instance's refundView.
     */
    public void checkPwd(Order order, String reason, String password, String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            ToastUtil.showShort( StringXmlUtil.getInstance().getString(R.string.order_wrong_pwd));
            return;
        }

        // responseString is expected to be the DES-encrypted JSON from the "data" field; the
        // decrypted object must contain a "password" field.
        JSONObject responseJsonString = JSON.parseObject(DesUtil.decrypt(responseString));

        String shopRealPassword = responseJsonString.getString("password");//服务端验证的密码
        String editPwd = MD5Util.digest(password);//输入的密码进行MD5加密
        if (!TextUtils.equals(editPwd, shopRealPassword)) {
            ToastUtil.showShort( StringXmlUtil.getInstance().getString(R.string.order_wrong_pwd));
            return;
        }

        updateOrder(order, reason, refundView);
        RefundReceiptPrintEvent refundReceiptPrintEvent = new RefundReceiptPrintEvent(order);
        EventBus.getDefault().post(refundReceiptPrintEvent, "print_new_client");
        refundView.refundSuccess();
    }

    /**
     * Applies a refund to the local order and records it. Every successful route calls this before
     * notifying the view.
     */
    private static void updateOrder(Order order, final String reason, final IRefundView refundView) {
        // A refund on an order dated today sets pay status 4, upload status "0" and is_check 0. An
        // older order gets 1, "1" and 1, so the two cases stay distinct in later reporting.
        if (DateUtils.isToday(new Date(order.getOrderDate()))) {//当日订单
            order.setPayStatus(4);
            order.setUploadStatus("0");//当日未退过的单
            order.setIs_check(0);
        } else {
            order.setPayStatus(1);
            order.setUploadStatus("1");
            order.setIs_check(1);
        }

        //保存退款订单信息 order_pay_detail
        order.setRefundFee(order.getTotalPrices());
        // The refund fee is set to the full getTotalPrices before this call, so the saved refund
        // detail gets the full total even when the route refunded getTotalPay or getTotalFee.
        OrderPayDetailEty orderPayDetailEty = PayDetailHelper.saveRefundPayDetails(order);
        // The reason is stored in the order note after the pay detail is built and before
        // OrderActionService.refund receives the order.
        order.setNote(reason);
        OrderActionService.getInstance().refund(order, orderPayDetailEty, new IOrderActionResultListener() {
            @Override
            public boolean isNotNeedOtherThread() {
                return true;
            }

            @Override
            public void onOtherThread(Object object) {
            }

            @Override
            public void onMainThread(Object object) {
                // Signals that the local refund was recorded. Callers report refundSuccess
                // themselves, so the view can receive both callbacks.
                refundView.onLoadRefundResult(true);
            }
        });
    }

    /**
     * Refunds member points by posting a JSON body to the member service. Both callers pass an
     * empty note, so the title field is always sent empty.
     */
    private static void memberPointRefund(Dialog loadingDialog, final Order order, String reason, int userId, int scoreRefund, String note, final IRefundView refundView) {
        String orderID = order.getOrderNum();
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        RequestBodyParams.RefundMemberPoints refundMemberPointsPrams = new RequestBodyParams.RefundMemberPoints();
        refundMemberPointsPrams.setOrder_num(orderID);
        refundMemberPointsPrams.setRefund_score(scoreRefund);
        // Shop id and store id come from the shopper details through NumberUtil.parseInt, and the
        // store id is the shopper_id value.
        refundMemberPointsPrams.setShop_id(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShop_id()));
        refundMemberPointsPrams.setStore_id(NumberUtil.parseInt(BaseApp.getInstance().getShopperDetail().getShopper_id()));
        refundMemberPointsPrams.setTitle(note);//备注信息
        refundMemberPointsPrams.setUid(userId);
        // The params object is serialised with fastjson and sent as an application/json UTF-8
        // body.
        String strResult = JSONObject.toJSONString(refundMemberPointsPrams);

        // 创建RequestBody对象
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), strResult
        );

        // Every points refund request carries the invoke_source header with this value.
        Map<String, String> headMap = new HashMap();
        headMap.put("invoke_source", "9999");
        ServiceFactory.findApiService(MemberShopperService.class).scoreRefund(requestBody, headMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<HttpResult<MemberPointsRefund>>() {
                    @Override
                    protected void onSuccess(HttpResult<MemberPointsRefund> httpResult) {

                        // A null result or a result code other than "10000" goes to onFailure, so
                        // it is logged and toasted like a network error and ends in refundFailed.
                        if (null != httpResult) {
                            String resultCode = httpResult.getCode();
                            if (TextUtils.equals(resultCode, "10000")) {//核销成功
                                updateOrder(order, reason, refundView);

                                refundView.refundSuccess();
                            } else {
                                // The server's sub_msg becomes the failure text, so an empty
                                // sub_msg gives no toast or log, only refundFailed.
                                onFailure(httpResult.getSub_msg());
                            }
                        } else {
                            onFailure(StringXmlUtil.getInstance().getString(R.string.order_refund_member_integral_failed));
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                        // Only a message that is not empty is logged and toasted, but the view is
                        // always told the refund failed.
                        if (!TextUtils.isEmpty(msg)) {
                            NorlaRixLogger.getLogger().logServiceUpload(
                                    "72",
                                    "111", "新退款接口--会员积分抵现退款", msg);

                            ToastUtil.showShort(msg);
                        }
                        refundView.refundFailed();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (loadingDialog != null) {
                            LoadingDialogUtil.closeDialog(loadingDialog);
                        }
                    }
                });
    }


    /**
     * Public entry point that uses the view given to the two-argument constructor.
     */
    public void thirdCouponCancelUse(final Order order, final String reason, String couponNo, String totalFee, String thirdCouponName, String orderNum, Dialog loadingDialog) {
        thirdCouponCancelUse(order, reason, couponNo, totalFee, thirdCouponName, orderNum, loadingDialog, this.refundView);
    }

    /**
     * Sends the coupon cancel request. Only an answer that is not null and reports isSuccess
     * updates the order and reports success to the view.
     */
    private void thirdCouponCancelUse(final Order order, final String reason, String couponNo, String totalFee, String thirdCouponName, String orderNum, Dialog loadingDialog, final IRefundView refundView) {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // The request identifies the device by machine id and the store by shopper id, along with
        // the coupon code, type, amount, reason and order number.
        String macid = BaseApp.getInstance().getConfigXml().getMachineId();
        Map<String, Object> map = new HashMap<>();
        map.put("thirdCouponCode", couponNo);
        map.put("thirdType", thirdCouponName);
        map.put("storeId", shopperId);
        map.put("machineId", macid);
        map.put("cancelReason", reason);
        map.put("payAmount", totalFee);
        map.put("orderNum", orderNum);
        RxSubscriber<ThirdCouponCancel> rxSubscriber = new RxSubscriber<ThirdCouponCancel>() {
            @Override
            protected void onSuccess(ThirdCouponCancel thirdCouponCancel) {
                // A null body shows a request-failed toast, but the view receives neither
                // refundSuccess nor refundFailed.
                if (thirdCouponCancel == null) {
                    ToastUtil.showShort(
                            StringXmlUtil.getInstance().getString(R.string.request_failed));
                } else {
                    if (thirdCouponCancel.isSuccess()) {
                        updateOrder(order, reason, refundView);
                        refundView.refundSuccess();
                    } else {
                        ToastUtil.showShort( thirdCouponCancel.getMsg());
                        refundView.refundFailed();
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Appending an empty string turns a null message into the text "null" instead of
                // passing null to the toast.
                ToastUtil.showShort(msg+"");
                refundView.refundFailed();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (loadingDialog != null) {
                    LoadingDialogUtil.closeDialog(loadingDialog);
                }
            }
        };
        // MVPPresenter subscribes the request with this subscriber, so the dialog is closed in
        // onCompleted, the same as in the other routes.
        MVPPresenter.addSubscriptionThreadPoolProxyTop(ServiceFactory
                .findApiService(ThirdMemberService.class).thirdCouponCancelUse(map), rxSubscriber);

    }
}
