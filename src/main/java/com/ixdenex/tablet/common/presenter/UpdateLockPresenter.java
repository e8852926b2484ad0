/*
 * Pushes a lock status straight to the local order record on an IO thread, skipping the state
 * checks and server call done in SyncLockPresenter. It returns nothing to the caller and only
 * writes a log entry when it finishes.
 */
package com.ixdenex.tablet.common.presenter;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.common.model.UpdateOrderLockModel;

import calsavel.bean.Order;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdateLockPresenter {

    public void updateOrderLockState(final String orderNum, final int lockState){
        //如果当前端没有开启锁单推送功能，则什么都不做
        if(BaseApp.getInstance().getShopperDetail().getIS_OPEN_ORDER_LOCK() == 0){
            return;
        }

        // The whole chain runs on the IO scheduler. The value emitted here is ignored in favour of
        // the captured orderNum, which is the same string.
        Observable.just(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<Order>>() {
                    @Override
                    public Observable<Order> call(String s) {
                        return UpdateOrderLockModel.getInstance().updateLocalOrderLockStatus(orderNum, lockState);
                    }
                })
                .subscribe(new Subscriber<Order>() {
                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only after a run without error, so this upload
                        // log records success and a failure leaves no entry.
                        NorlaRixLogger
                                .getLogger()
                                .logServiceUpload(orderNum,
                                        "1",
                                        "扫码锁单修改本地订单状态",
                                        "成功");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Order order) {

                    }
                });
    }
}
