/*
 * RxJava helpers that move work between the IO scheduler and the Android main thread, and throttle
 * repeated emissions such as clicks. The transformers are used with compose(), while switchThread
 * runs a single Action on the chosen scheduler.
 */
package com.ixdenex.kotlin.utils

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxJavaUtil {

    @JvmStatic
    fun <T> observableToMain(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun <T> doubleClickTransformer(
        duration: Long = 1000,
        unit: TimeUnit = TimeUnit.MILLISECONDS
    ): ObservableTransformer<T, T> {
        // throttleFirst passes the first item and drops the rest for the window, so with the
        // defaults taps at 0 ms and 600 ms give one item, and a tap at 1100 ms passes.
        return ObservableTransformer { upstream -> upstream.throttleFirst(duration, unit) }
    }

    /**
     * 切换到子线程
     */
    @JvmStatic
    fun switchThreadToIo(action0: Action) {
        switchThread(Schedulers.io(), action0)
    }

    /**
     * 切换到主线程
     */
    @JvmStatic
    fun switchThreadToMain(action0: Action) {
        switchThread(AndroidSchedulers.mainThread(), action0)
    }

    @JvmStatic
    private fun switchThread(scheduler: Scheduler, action0: Action) {
        // An empty Observable completes at once, and observeOn moves that completion onto the
        // scheduler, so doOnComplete runs the action there.
        Observable.empty<Any>()
            .observeOn(scheduler)
            .doOnComplete(action0)
            .subscribe()
    }
}
