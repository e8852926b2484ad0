/*
 * Brings an order's lock status in line with a requested one and reports the outcome to an
 * optional view. When the lock feature is on, it reads the order's current local state and decides
 * whether a change is needed. If so, it notifies the server for table orders and then updates the
 * local record. The view receives the resulting order, or null on any failure along the chain.
 */
package com.ixdenex.tablet.common.presenter;

import android.text.TextUtils;

import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.common.model.OrderDetailsModel;
import com.ixdenex.tablet.common.model.UpdateOrderLockModel;
import com.ixdenex.tablet.common.view.ISyncLockView;

import calsavel.bean.Order;

import rx.Observable;
import rx.functions.Func1;

public class SyncLockPresenter {

    /**
     * This is null when the no-arg constructor is used; every callback checks it, so results are
     * then simply dropped.
     */
    private ISyncLockView syncLockView;

    public SyncLockPresenter() {
    }

    public SyncLockPresenter(ISyncLockView syncLockView) {
        this.syncLockView = syncLockView;
    }

    public void syncLockOrderState(final Order order, final int lockStatus){
        //如果没有开启锁单推送，则直接返回原订单
        if(BaseApp.getInstance().getShopperDetail().getIS_OPEN_ORDER_LOCK() == 0){
            if(syncLockView != null){
                syncLockView.onLoadLockResult(order);
            }
        } else{
            MVPPresenter.addSubscriptionThreadPoolProxyTop(syncLocalLockState(order, lockStatus),
                    new RxSubscriber<Order>() {
                        @Override
                        protected void onSuccess(Order o) {
                            if(syncLockView != null){
                                syncLockView.onLoadLockResult(o);
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            if(syncLockView != null){
                                // Any error in the query, the parse or the local update ends here,
                                // matching the view contract that null means failure.
                                syncLockView.onLoadLockResult(null);
                            }
                        }
                    }
            );
        }
    }

    private Observable<Order> syncLocalLockState(final Order order, final int lockStatus){
        // The order number is wrapped so the local query runs inside the subscribed chain rather
        // than when the chain is built.
        return Observable.just(order.getOrderNum())
                .flatMap(new Func1<String, Observable<Order>>() {
                    @Override
                    public Observable<Order> call(String s) {
                        return new OrderDetailsModel().queryLocalOrderDetails(s);
                    }
                })
                .flatMap(new Func1<Order, Observable<Order>>() {
                    @Override
                    public Observable<Order> call(Order localOrder) {
                        //非取消锁单时，本地订单已处于锁单状态则直接返回
                        if(lockStatus != 0){
                            if(localOrder.getIsLock() == 1){
                                return Observable.just(localOrder);
                            } else if(localOrder.getIsLock() == 3 &&
                                    lockStatus != 1){
                                return Observable.just(localOrder);
                            } else if(localOrder.getIsLock() == 2 &&
                                    (lockStatus != 1 && lockStatus != 3)){
                                return Observable.just(localOrder);
                            }
                        }

                        //先更新网络订单锁单状态
                        if(!TextUtils.isEmpty(localOrder.getTableUid())){
                            UpdateOrderLockModel.getInstance().updateServerOrderLockStatus(order.getOrderNum(), lockStatus);
                        }

                        //然后更新本地订单锁单状态
                        return UpdateOrderLockModel.getInstance().updateLocalOrderLockStatus(order.getOrderNum(), lockStatus);
                    }
                });
    }

}
