/*
 * Base class for prioritized background tasks that pause logger uploads while they run and can
 * themselves be held back. All tasks share one static latch.
 * stopThreadPoolRunnableAndCallBackStartThreadPoolRunnable arms it before running its work, each
 * task's run waits on it, and the error or finish callback releases it. compareTo orders tasks by
 * ThreadLevel so that higher levels sort first.
 */
package com.ixdenex.base.common.utils;

import android.support.annotation.NonNull;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.framework.rx.RxjavaHelper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 所有日志上传的时候一般是在线程中文件，所以将其应用和日志相关统一封装起来
 */
public abstract class ThreadPoolRunnable implements Runnable,Comparable<ThreadPoolRunnable> {
    /**
     * Null until the first stop; it is replaced with a fresh latch only when none exists or the
     * previous one has been released.
     */
    private static CountDownLatch countDownLatch;

    public enum ThreadLevel{
        LOW(1),MIDDLE(2),HEIGHT(3),TOP(4);

        private final int value;

        ThreadLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public ThreadLevel getLevel() {
        return ThreadLevel.MIDDLE;
    }

    @Override
    public final void run() {
        NorlaRixLogger.stopUpload();
        if (countDownLatch != null){
            try {
                // Waits at most 10 minutes; on timeout or interrupt the task runs anyway.
                countDownLatch.await(10,TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        runOnThreadPool();
        NorlaRixLogger.startUpload();
    }

    public abstract void runOnThreadPool();


    /**
     * 暂停ThreadPoolRunnable,并回调Action1
     */
    public static <T> Subscription stopThreadPoolRunnableAndCallBackStartThreadPoolRunnable(final Func0<T> stopAndcallBackStartAction1, final Action1<T> callBack, final Action1<Throwable> onError, final Action0 finish){


        return RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<T>() {
            @Override
            public T call() {
                // Arm the latch before the caller's work so that tasks starting meanwhile block in
                // run.
                stopThreadPoolRunnable();
                return stopAndcallBackStartAction1.call();
            }
        }, new Action1<T>() {
            @Override
            public void call(T t) {
                callBack.call(t);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Release on both error and finish so waiting tasks are not held for the full
                // timeout.
                startThreadPoolRunnable();
                onError.call(throwable);
            }
        }, new Action0() {
            @Override
            public void call() {
                startThreadPoolRunnable();
                finish.call();
            }
        });

    }

    /**
     * 执行的时候暂停ThreadPoolRunnable线程
     */
    private static void stopThreadPoolRunnable(){
        if (countDownLatch == null || countDownLatch.getCount() == 0){
            countDownLatch = new CountDownLatch(1);
        }
        NorlaRixLogger.stopUpload();
    }

    /**
     * 执行完毕后，开始ThreadPoolRunnable的线程
     */
    public static void startThreadPoolRunnable(){
        if (countDownLatch != null){
            countDownLatch.countDown();
        }
        NorlaRixLogger.startUpload();
    }


    /**
     * 当前对象和oth相比较，
     * @return
     * -1表示当前对象在oth之前（即当前对象优先级较高）
     * 0表示优先级相等
     * 1表示当前对象在oth之后（即当前对象优先级较低）
     */
    @Override
    public int compareTo(@NonNull ThreadPoolRunnable oth) {
        // Higher level sorts first: this TOP (4) against MIDDLE (2) returns -1.
        return oth.getLevel().getValue() > getLevel().getValue() ? 1 : (oth.getLevel().getValue() == getLevel().getValue() ? 0 : -1);
    }
}
