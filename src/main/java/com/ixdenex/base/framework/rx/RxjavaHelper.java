/*
 * Static helpers that move work between RxJava schedulers. They can run an action on the io pool
 * or the Android main thread, compute a value on io and hand it to a main-thread callback, or
 * subscribe an observable on the caller's current thread. The io-then-main helpers build a
 * one-item Observable, map it on Schedulers.io(), and observe the result on the main thread, and
 * they fall back to Actions.empty() for error and completion handlers that are not supplied.
 */
package com.ixdenex.base.framework.rx;

import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.exception.ExceptionEngine;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.internal.util.ActionSubscriber;
import rx.schedulers.Schedulers;

public class RxjavaHelper {

    /**
     * 转到子线程并执行修改方法
     *
     * @param callback 回调
     */
    public static void switchThreadToIo(Action0 callback) {
        switchThread(Schedulers.io(), callback);
    }

    /**
     * 转到主线程并执行刷新方法
     *
     * @param callback 回调
     */
    public static void switchThreadToMain(Action0 callback) {
        switchThread(AndroidSchedulers.mainThread(), callback);
    }

    /**
     * 转到线程并执行方法
     *
     * @param scheduler 执行线程
     * @param action    方法
     */
    private static void switchThread(Scheduler scheduler, Action0 action) {
        // Observable.empty() emits only completion, and observeOn moves that onCompleted signal to
        // the scheduler, so the action runs there; the Subscription is not returned, so the switch
        // cannot be cancelled.
        Observable.empty().observeOn(scheduler).doOnCompleted(action).subscribe();
    }

    /**
     * 转到非ui线程获取数据，再转到主线程执行操作。
     *
     * @param onNext   耗时操作或者说网络请求，
     * @param callback 拿到数据后，刷新界面的动作
     * @param <T>      生成的数据类型
     */
    public static <T> void switchThreadNextIoCallBackMain(final Func0<T> onNext,
                                                          final Action1<T> callback) {
        // Passing null for both handlers means errors and completion are ignored, and the
        // Subscription returned by the four-argument overload is dropped.
        switchThreadNextIoCallBackMain(onNext, callback, null, null);
    }


    /**
     * 转到非ui线程获取数据，再转到主线程执行操作。
     *
     * @param onNext     耗时操作
     * @param callback   拿到数据后，刷新界面的动作
     * @param onError    报错信息
     * @param onComplete 完成
     * @param <T>        生成的数据类型
     */
    public static <T> Subscription switchThreadNextIoCallBackMain(final Func0<T> onNext,
                                                                  final Action1<T> callback,
                                                                  final Action1<Throwable> onError,
                                                                  Action0 onComplete) {
        // The true value is only a trigger: map ignores it and gets the real data from
        // onNext.call() on an io thread. A null onError or onComplete is replaced with
        // Actions.empty(), so an exception thrown by onNext is swallowed rather than reported.
        return Observable.just(true)
                .observeOn(Schedulers.io())
                .map(new Func1<Boolean, T>() {
                    @Override
                    public T call(Boolean aBoolean) {
                        return onNext.call();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber<T>(
                        new Action1<T>() {
                            @Override
                            public void call(T t) {
                                callback.call(t);
                            }
                        }
                        , onError == null ? Actions.empty()  : onError
                        , onComplete == null ? Actions.empty() : onComplete));
    }

    /**
     * 转到非ui线程获取数据，再转到主线程执行操作。
     *
     * @param m        将要传入的数据
     * @param onNext   耗时操作
     * @param callback 拿到数据后，刷新界面的动作
     * @param <M>      传入的数据的类型
     * @param <T>      生成的数据类型
     */
    public static <M, T>void  switchThreadNextIoCallBackMain(final M m, final Func1<M, T> onNext,
                                                          final Action1<T> callback) {
        // Same io-then-main flow, except that m is the seed item and is passed to onNext; both
        // other handlers are empty, so any error is swallowed.
        Observable.just(m)
                .observeOn(Schedulers.io())
                .map(new Func1<M, T>() {
                    @Override
                    public T call(M ms) {
                        return onNext.call(ms);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber<T>(
                 new Action1<T>() {
                     @Override
                     public void call(T t) {
                         callback.call(t);
                     }
                 }
                 , Actions.empty()
                 , Actions.empty()));
    }

    public static <T> void doNetworkRequestByCurrentThread(Observable<T> observable,
                                                           Action1<? super T> onNext,
                                                           final Action1<String> onError) {
        // Subscribes without changing schedulers, so the work runs on the calling thread unless
        // the observable sets its own. A failure is turned into an ApiException by
        // ExceptionEngine, and only its message reaches onError; a null onError would throw
        // NullPointerException when an error arrives. Completion is ignored.
        observable.subscribe(new ActionSubscriber<T>(onNext,
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ApiException e = ExceptionEngine.handleException(throwable);
                        onError.call(e.getMsg());
                    }
                }, Actions.empty()));
    }

    public static <T> void doNetworkRequestByCurrentThread(Observable<T> observable,
                                                           Subscriber<T> subscriber) {
        // The subscriber gets every callback directly, and nothing is tracked here, so cancelling
        // is left to whoever holds the subscriber.
        observable.subscribe(subscriber);
    }

}
