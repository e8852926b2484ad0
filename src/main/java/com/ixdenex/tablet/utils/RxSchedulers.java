/*
 * Supplies a transformer to apply with Single.compose, keeping the io-to-main thread switch in one
 * place.
 */
package com.ixdenex.tablet.utils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 2 线程切换
 */
public class RxSchedulers {

    /**
     * 在 io 线程执行，结果回到主线程
     */
    public static <T> SingleTransformer<T, T> singleIo2Main() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                // subscribeOn puts the upstream work on the io pool. observeOn then delivers
                // onSuccess and onError on the Android main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
