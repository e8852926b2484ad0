/*
 * Process-wide holder for RxJava subscriptions, reached through getInstance, which returns the
 * single instance created when the nested holder class is first loaded. The instance methods
 * compose SwitchSchedulers and add the result to one lazily created CompositeSubscription, so
 * unSubscribe cancels work added by every caller at once. The static variants instead subscribe
 * inside a task on ThreadPoolProxy's time-consuming pool at a chosen ThreadLevel and are never
 * added to the composite.
 */
package com.ixdenex.base.net;

import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionManager {
    private CompositeSubscription mCompositeSubscription;

    public void unSubscribe() {
        // clear() keeps the composite reusable, so addSubscription keeps working after unSubscribe
        // without a new instance.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

    public static SubscriptionManager getInstance() {
        return SubscriptionManageHelper.INSTANCE;
    }

    public static class SubscriptionManageHelper {
        /**
         * Created under the JVM's class-initialization rules on first access to the holder, so the
         * instance is built once even when callers race.
         */
        private static final SubscriptionManager INSTANCE = new SubscriptionManager();
    }

    /**
     * All three addSubscription methods go through here, so none of them ever adds to a null
     * composite.
     */
    public CompositeSubscription getCompositeSubscription() {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    /**
     * With Action1 alone, an error goes to a handler here that only prints its stack trace.
     */
    public <T> void addSubscription(Observable<T> observable, Action1<T> action1) {
        // The explicit error handler matters because RxJava 1's subscribe(Action1) alone raises
        // OnErrorNotImplementedException when an error arrives.
        getCompositeSubscription().add(observable.compose(new SwitchSchedulers<T>())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Errors go straight to the subscriber's own onError; nothing is printed here.
     */
    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        getCompositeSubscription().add(observable.compose(new SwitchSchedulers<>())
                .subscribe(subscriber));
    }

    protected <T, R> void addSubscription(Observable<T> observable, Observable.Transformer<T, R>
            transformer, Subscriber<R> subscriber) {
        // Scheduler switching happens before the transformer, which maps T to R for the
        // subscriber.
        getCompositeSubscription().add(observable.compose(new SwitchSchedulers<>())
                .compose(transformer)
                .subscribe(subscriber));
    }

    public static <T> void addSubscriptionThreadPoolProxyTop(final Observable<T> observable,
                                                             final Subscriber<T> subscriber) {
        // Runs the subscribe call as a pool task at ThreadLevel TOP; the other static variants
        // differ only in the level they return, and none of their subscriptions enter the
        // composite.
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public ThreadLevel getLevel() {
                return ThreadLevel.TOP;
            }

            @Override
            public void runOnThreadPool() {
                RxjavaHelper.doNetworkRequestByCurrentThread(observable, subscriber);
            }
        });
    }

    public static <T> void addSubscriptionThreadPoolProxyHigh(final Observable<T> observable,
                                                              final Subscriber<T> subscriber) {
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public ThreadLevel getLevel() {
                return ThreadLevel.HEIGHT;
            }

            @Override
            public void runOnThreadPool() {
                RxjavaHelper.doNetworkRequestByCurrentThread(observable, subscriber);
            }
        });
    }

    public static <T> void addSubscriptionThreadPoolProxyLow(final Observable<T> observable,
                                                             final Subscriber<T> subscriber) {
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public ThreadLevel getLevel() {
                return ThreadLevel.LOW;
            }

            @Override
            public void runOnThreadPool() {
                RxjavaHelper.doNetworkRequestByCurrentThread(observable, subscriber);
            }
        });
    }

    public static <T> void addSubscriptionThreadPoolProxy(final Observable<T> observable,
                                                          final Subscriber<T> subscriber) {
        // No getLevel override, so this task uses ThreadPoolRunnable's default level.
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                RxjavaHelper.doNetworkRequestByCurrentThread(observable, subscriber);
            }
        });
    }

}
