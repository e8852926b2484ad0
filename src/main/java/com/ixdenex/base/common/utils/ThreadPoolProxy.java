/*
 * Holds two lazily created pools, five threads for normal work and two for long-running work. Each
 * is a fixed-size ThreadPoolExecutor whose waiting tasks sit in a PriorityBlockingQueue, so queued
 * tasks run in the order ThreadPoolRunnable's comparison gives, not in the order they were
 * submitted.
 */
package com.ixdenex.base.common.utils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池：任务按 {@link ThreadPoolRunnable} 的优先级排队执行
 */
public class ThreadPoolProxy {

    private static ThreadPoolProxy normalPool;
    private static ThreadPoolProxy timeConsumingPool;

    private final ThreadPoolExecutor executor;

    private ThreadPoolProxy(int threads) {
        // Core and maximum sizes are equal and the queue is unbounded, so a pool never grows
        // beyond its thread count; extra tasks wait in the queue.
        executor = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
        // Core threads also end after 60 idle seconds, so a pool with no work holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    /** 普通任务的线程池 */
    public static synchronized ThreadPoolProxy getThreadPollProxy() {
        if (normalPool == null) normalPool = new ThreadPoolProxy(5);
        return normalPool;
    }

    /** 耗时任务的线程池 */
    public static synchronized ThreadPoolProxy getTimeConsumingThread() {
        if (timeConsumingPool == null) timeConsumingPool = new ThreadPoolProxy(2);
        return timeConsumingPool;
    }

    public void execute(ThreadPoolRunnable runnable) {
        // A null task is ignored instead of reaching the executor.
        if (runnable != null) executor.execute(runnable);
    }
}
