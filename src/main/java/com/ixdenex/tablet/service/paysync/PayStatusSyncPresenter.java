/*
 * Repairs orders whose payment may have succeeded remotely but is not marked paid locally, and
 * keeps the view's pay-error count current. syncPayStatus refreshes the count, marks orders that
 * have been paying for over five minutes as exceptions, then re-queries the pay detail of each
 * order from the five-minute sync query, refreshing the count and posting refresh_pay_error_list
 * once that pass completes. syncPayStatusByOrderNum does the same re-query for order numbers sent
 * in a pushed command. Registration with EventBus in initData, undone in detachView, lets
 * refreshPayErrorOrderCounts also run when refresh_pay_error_counts is posted.
 */
package com.ixdenex.tablet.service.paysync;

import android.text.TextUtils;

import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.dish.inner.widget.timeout.PayTimeoutPresenter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.service.ServerServiceIView;
import com.ixdenex.tablet.ui.pay.widget.timeout.PayTimeoutModel;

import calsavel.bean.Order;

import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 处理支付成功，但本地没有更新成支付成功的订单
 */
public class PayStatusSyncPresenter extends MVPPresenter<ServerServiceIView, PayTimeoutModel> {

    private volatile boolean isSyncing = false;

    @Override
    protected PayTimeoutModel createModel() {
        return new PayTimeoutModel();
    }

    @Override
    protected void initData() {
        // Registering here is what makes the tagged refreshPayErrorOrderCounts reachable through
        // EventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * 同步5分钟内的订单
     */
    public void syncPayStatus() {
        // Only the main machine runs this sync; other machines return before any query or count
        // refresh.
        if (!BaseApp.getInstance().isMain)
            return;
        refreshPayErrorOrderCounts("");
        // Runs as a separate subscription from the re-query below; nothing here makes one wait for
        // the other.
        findPayTimeoutOrderBefore5MAndUpdateExceptionOrder();
        addSubscription(Observable.just(true).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                // The query and the per-order calls run inside map, on whatever thread the chain
                // is subscribed on; a null list is treated as nothing to do.
                List<Order> orders = ManagerFactory.getService(OrderBiz.class).findNeedSyncPayOrders5Minute();
                if (null != orders) {
                    for (Order order : orders) {
                        // Each order is handed to a new PayTimeoutPresenter; map returns true
                        // whatever happens to these calls, so the subscriber only learns that the
                        // loop finished.
                        new PayTimeoutPresenter(BaseApp.context, null).queryOrderPayDetail(order);
                    }
                }
                return true;
            }
        }), new RxSubscriber<Boolean>() {


            @Override
            protected void onFailure(String message) {

            }

            // The count refresh and list-refresh event happen only on completion, after every
            // order has been handed off; an error goes to onFailure instead and skips both.
            @Override
            public void onCompleted() {
                super.onCompleted();
                refreshPayErrorOrderCounts("");
                EventBus.getDefault().post("", "refresh_pay_error_list");
            }

            @Override
            protected void onSuccess(Boolean aBoolean) {

            }
        });
    }

    /**
     * 同步指定订单支付状态
     */
    public void syncPayStatusByOrderNum(ReceiverBean bean) {
        // Any exception thrown while reading the command or building the subscription is caught
        // and printed, so a malformed push does not reach the caller.
        try {
            if (!BaseApp.getInstance().isMain || null == bean)
                return;

            // The command parameter carries order numbers separated by semicolons, for example
            // "A1;B2" gives two lookups; an empty parameter does nothing.
            String orderNums = bean.getValue().getCMDParameter();
            if (TextUtils.isEmpty(orderNums))
                return;
            String[] orderNumArr = orderNums.split(";");
            // split drops trailing empty strings, so a parameter of only semicolons such as ";;"
            // gives an empty array and returns here.
            if (orderNumArr.length == 0)
                return;
            // A lookup error is swallowed by onError, and in that case neither the count refresh
            // nor the list event is sent.
            addSubscription(model.findOrderByOrderNum(orderNumArr), new Subscriber<List<Order>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<Order> orders) {
                    // Each found order starts its pay detail query, and only after all have been
                    // started does onCompleted refresh the count and ask the error list to reload,
                    // as in syncPayStatus.
                    addSubscription(Observable.from(orders).flatMap(new Func1<Order, Observable<Boolean>>() {
                                                                        @Override
                                                                        public Observable<Boolean> call(Order order) {
                                                                            new PayTimeoutPresenter(BaseApp.context, null).queryOrderPayDetail(order);
                                                                            return Observable.just(true);
                                                                        }
                                                                    }), new RxSubscriber<Boolean>() {


                                                                        @Override
                                                                        protected void onFailure(String message) {

                                                                        }

                                                                        @Override
                                                                        public void onCompleted() {
                                                                            super.onCompleted();
                                                                            refreshPayErrorOrderCounts("");
                                                                            EventBus.getDefault().post("", "refresh_pay_error_list");
                                                                        }

                                                                        @Override
                                                                        protected void onSuccess(Boolean aBoolean) {

                                                                        }
                                                                    }
                    );
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 找到5分钟以前支付中的订单并将其改为异常状态
     */
    private void findPayTimeoutOrderBefore5MAndUpdateExceptionOrder() {
        // Both callbacks are empty, so this call matters only for what the model's observable does
        // when subscribed.
        addSubscription(model.findPayTimeoutOrderBefore5MAndUpdateExceptionOrder(), new RxSubscriber<Boolean>() {
            @Override
            protected void onFailure(String message) {

            }

            @Override
            protected void onSuccess(Boolean aBoolean) {

            }
        });
    }

    /**
     * Also called directly with an empty flag; the flag is not read.
     */
    @org.simple.eventbus.Subscriber(tag = "refresh_pay_error_counts")
    public void refreshPayErrorOrderCounts(String flag) {
        // With the floating-ball setting off, the view is set to zero on every machine, before the
        // main-machine check; only the main machine queries the real count.
        boolean isShowPayErrorFloatingBall = SpUtil.getBoolean(Constants.PAY_ERROR_BALL);
        if (!isShowPayErrorFloatingBall) {
            this.view.refreshPayErrorCounts(0L);
            return;
        }
        if (!BaseApp.getInstance().isMain)
            return;
        addSubscription(model.getPayErrorOrderCounts(), new RxSubscriber<Long>() {

            @Override
            protected void onFailure(String message) {

            }

            @Override
            protected void onSuccess(Long aLong) {
                // A null count leaves the view's previous number unchanged.
                if (null != aLong)
                    view.refreshPayErrorCounts(aLong);
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering after super.detachView stops further refresh_pay_error_counts events from
        // reaching this presenter.
        EventBus.getDefault().unregister(this);
    }
}
