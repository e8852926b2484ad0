/*
 * Turns a received refund result message into local state. It looks up the order and decides which
 * order action code applies. It then either stores the message or posts an anti-settlement event,
 * and finally reports the action through the order action service. All of this runs inside one
 * RxJava map step, and the subscriber ignores both outcomes, so subscribing only serves to start
 * the Observable. When the action succeeds as a refund application on an order with pay status 11,
 * the main-thread callback posts the order and, if a refund password is stored, starts a
 * background refund.
 */
package com.ixdenex.message.util;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchIoSchedulers;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.RefundMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.order.inner.presenter.RefundPresenter;
import com.ixdenex.order.inner.view.IRefundView;
import com.ixdenex.tablet.utils.PushMsgUtils;

import calsavel.bean.Order;
import calsavel.bean.PayModeEty;
import calsavel.bean.RefundMessageEty;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless holder for one static entry point; callers pass the parsed message together with the
 * push receiver data used to confirm it.
 */
public class RefundMessageHelper {

    /**
     * 保存退款消息并立即处理
     */
    public static void saveRefundMessage(final RefundMessageEty data, final ReceiverBean receiverBean) {
        // A null message is dropped silently, before any lookup, deletion or event.
        if (data == null) {
            return;
        }
        Observable.just(data.getOrderNum())
                .map(new Func1<String, Order>() {
                    @Override
                    public Order call(String orderNum) {
                        // Runs before the order lookup, so the first message-center entry for this
                        // order number is removed even when the method later returns early or the
                        // lookup throws.
                        IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteFirstMessageCenterByOrderNum(data.getOrderNum());
                        // Apply status 1 selects the refund success code and any other value
                        // selects the fail code; the pay-status-12 check below may replace it.
                        int orderActionCode = data.getApplyStatus() == 1 ? OrderAction.ORDER_REFUND_APPLICATION_SUCCESS.getValue() : OrderAction.ORDER_REFUND_APPLICATION_FAIL.getValue();
                        Order order = null;
                        try {
                            order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(orderNum);
                            // With pay status 4 the push message is confirmed and the step returns
                            // at once, so nothing is saved, no event is posted and no order action
                            // is reported.
                            if (order != null && 4 == order.getPayStatus()) {
                                PushMsgUtils.getInstanse().confirmMsg(receiverBean.getMsgCode());
                                return order;
                            }
                            //请求反结算
                            if (order != null && 12 == order.getPayStatus()) {
                                // Swaps in the anti-settlement code but keeps the success or fail
                                // choice, so apply status 1 with pay status 12 gives the
                                // anti-settlement success code.
                                orderActionCode = data.getApplyStatus() == 1 ? OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION_SUCCESS.getValue() : OrderAction.ORDER_ANTI_SETTIEMENT_APPLICATION_FAIL.getValue();
                            }
                            // Pay type comes from the pay mode found for the order's pay model,
                            // and falls back to 1 when there is no order, no pay code on the
                            // order, no matching mode, or no pay code on that mode.
                            if (order != null && order.getPayCode() != null) {
                                data.setPayModel(order.getPayModel());
                                PayModeEty iPayMode = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeIsElectronicsPayByPropValue(order.getPayModel());
                                if (iPayMode != null && iPayMode.getPay_code() != null) {
                                    data.setPayType(iPayMode.getPay_type());
                                } else {
                                    data.setPayType(1);
                                }
                            } else {
                                data.setPayType(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        data.setCreateTime(System.currentTimeMillis());
                        // A null order and pay status 12 share one branch, in which
                        // anti-settlement subscribers receive the order, or an empty string when
                        // it is null, and the message is not stored; any other status stores the
                        // message and asks for the refund message to be shown.
                        if (order == null || 12 == order.getPayStatus()) {
                            EventBus.getDefault().post(order==null?"":order, "event_anti_settiement_order");
                        } else {
                            IManager.ManagerFactory.getService(RefundMessageBiz.class).saveRefundMessage(data);
                            EventBus.getDefault().post("refund", "EVENT_SHOW_REFUND_MESSAGE");
                        }
                        // Copied into a final local because the anonymous listener cannot capture
                        // orderActionCode, which may be reassigned above.
                        final int finalOrderActionCode = orderActionCode;
                        OrderActionService.getInstance().refundApplication(data.getOrderNum(), orderActionCode, new IOrderActionResultListener<IOrderActionResultListener.OrderActionResult>() {

                            @Override
                            public boolean isNotNeedOtherThread() {
                                return true;
                            }

                            @Override
                            public void onOtherThread(IOrderActionResultListener.OrderActionResult orderActionResult) {

                            }

                            @Override
                            public void onMainThread(IOrderActionResultListener.OrderActionResult result) {
                                // Only a successful result with the plain refund success code goes
                                // further; anti-settlement codes and failed results do nothing
                                // here.
                                if (result.isSuccess() && finalOrderActionCode == OrderAction.ORDER_REFUND_APPLICATION_SUCCESS.getValue()) {
                                    Order order = result.getOrder();
                                    if (order.getPayStatus() == 11) {
                                        EventBus.getDefault().post(order, "event_refund_order");
                                        // Without a stored refund password the user only sees the
                                        // refund-failed toast, after the order event above has
                                        // already been posted.
                                        if (DBAppication.baseApp.getRefundPassword() == null) {
                                            ToastUtil.showShort(BaseAppication.baseApp.getResources().getString(com.ixdenex.base.R.string.order_refund_faild));
                                        } else {
                                            RefundPresenter.getInstance().refundOrderNewBackground(order, BaseAppication.baseApp.refundPassword, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.reduction_reason4), "OTHER_REASON", new IRefundView() {
                                                @Override
                                                public void onLoadRefundResult(boolean b) {
                                                    // Runs whatever the boolean says: the order is
                                                    // marked with pay status 4 and posted again under
                                                    // the same event tag.
                                                    order.setPayStatus(4);
                                                    EventBus.getDefault().post(order, "event_refund_order");
                                                }

                                                @Override
                                                public void refundFailed() {

                                                }

                                                @Override
                                                public void refundSuccess() {

                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
                        // Reached on every path except the pay-status-4 return, so onSuccess
                        // receives null for those paths.
                        return null;
                    }
                })
                .compose(new SwitchIoSchedulers<Order>())
                .subscribe(new RxSubscriber<Order>() {
                    @Override
                    protected void onSuccess(Order order) {

                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });

    }
}
