/*
 * Base presenter that binds a view and a model and tracks RxJava work so it can be cancelled
 * together. attachView stores the view, builds the model through the subclass's createModel, then
 * calls initData; detachView clears tracked subscriptions before dropping both references. The
 * instance addSubscription methods compose SwitchSchedulers and put the result into one lazily
 * created CompositeSubscription. The static thread-pool variants subscribe inside a task on
 * ThreadPoolProxy's time-consuming pool and are never added to that composite, so detachView and
 * unSubscribe cannot cancel them.
 */
package com.ixdenex.base.framework.mvp;

import android.content.Context;
import android.content.Intent;

import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public abstract class MVPPresenter<V,M> implements MVP.Presenter<V> {
    /** M层 View层 */
    protected M model;
    protected V view;

    /**
     * Null until getCompositeSubscription or an addSubscription call creates it; rebuild replaces
     * it outright with a new instance.
     */
    private CompositeSubscription mCompositeSubscription;

    protected MVPPresenter() {
    }

    @Override
    public void attachView(V view) {
        // The view is assigned before createModel and initData run, so both can read it, and
        // initData runs only after the model exists.
        this.view = view;
        model = createModel();
        initData();
    }

    public void startActivity(Context context,Class<?> tempClass){
        context.startActivity(new Intent(context, tempClass));
    }

    /**
     * 初始化model
     */
    protected abstract M createModel();
    protected abstract void initData();

    @Override
    public void detachView() {
        // Clearing first stops subscribers that may still call the view before it becomes null.
        unSubscribe();
        this.view = null;
        this.model = null;
    }

    public CompositeSubscription getCompositeSubscription(){
        if (mCompositeSubscription == null){
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    /**
     *异步线程任务都在这里，可以使用rx线程调度，所以实际上也是开的线程
     * @param observable
     * @param subscriber
     * @param <T>
     */
    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null){
            mCompositeSubscription = new CompositeSubscription();
        }
        // The Subscription returned by subscribe is kept so that unSubscribe or rebuild can cancel
        // it later.
        mCompositeSubscription.add(observable.compose(new SwitchSchedulers<>())
                .subscribe(subscriber));
    }

    /**
     * 异步线程池
     * @param observable
     * @param subscriber
     * @param <T>
     */
    public static <T> void addSubscriptionThreadPoolProxyTop(final Observable<T> observable,
                                                             final Subscriber<T> subscriber) {
        // Subscribes inside a pooled task whose getLevel returns TOP; the subscription is not
        // added to the composite, so detachView cannot cancel it.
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
    public static <T> void addSubscriptionThreadPoolProxy(final Observable<T> observable,
                                                             final Subscriber<T> subscriber) {
        // Unlike the other three variants, this task does not override getLevel, so it runs at
        // whatever level ThreadPoolRunnable gives by default.
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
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

    /**
     *转换Observable或者转换Observable和Subscriber
     * @param observable
     * @param transformer
     * @param subscriber
     * @param <T>
     * @param <R>
     */
    protected <T, R> void addSubscription(Observable<T> observable, Observable.Transformer<T, R>
            transformer, Subscriber<R> subscriber) {
        if (mCompositeSubscription == null){
            mCompositeSubscription = new CompositeSubscription();
        }
        // SwitchSchedulers is applied before the caller's transformer, so the transformer works on
        // the already switched stream and turns each T into the R the subscriber expects.
        mCompositeSubscription.add(observable.compose(new SwitchSchedulers<>())
                .compose(transformer)
                .subscribe(subscriber));
    }

    /**
     * 解除订阅
     */
    protected void unSubscribe(){
        // clear() unsubscribes and removes every entry but leaves the composite usable, whereas
        // after unsubscribe() any later add would be unsubscribed at once.
        if(mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.clear();
        }
    }

    /**
     * Cancels current work, then swaps in a fresh composite so that later subscriptions go to the
     * new one.
     */
    public void rebuild(){
        unSubscribe();
        mCompositeSubscription = new CompositeSubscription();
    }
}
