/*
 * Creates bounded thread pools that reject overflow, plus one lazily created shared default pool.
 */
package com.norlarix.print.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {
    private static final int CORE_POOL_SIZE = 2;
    private static final int MAX_POOL_SIZE = 4;
    /**
     * Keep-alive is in milliseconds; idle threads above the core count stop after 10 seconds.
     */
    private static final long KEEP_ALIVE_MILLISECOND = 10 * 1000;
    private static final int QUEUE_SIZE = 8;

    private static ThreadPoolExecutor mThreadPool;

    public static ThreadPoolExecutor createThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime, int queueSize) {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(queueSize);// 工作队列
        ThreadFactory threadFactory = Executors.defaultThreadFactory();

        // When the queue is full and every thread up to the maximum is busy, execute throws
        // RejectedExecutionException.
        ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();

        return new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime,
                TimeUnit.MILLISECONDS, workQueue, threadFactory, handler);
    }

    public static ThreadPoolExecutor createSingleThreadPool(long keepAliveTime, int queueSize) {
        // One thread runs tasks in submission order, with up to queueSize tasks waiting behind the
        // running one.
        return createThreadPool(1, 1, keepAliveTime, queueSize);
    }

    public static ThreadPoolExecutor getThreadPool() {
        if (mThreadPool == null) {
            synchronized (ThreadPoolHelper.class) {
                if (mThreadPool == null) {
                    // Defaults: 2 threads run, then 8 tasks queue, then the pool grows to 4
                    // threads, so a 13th concurrent task is rejected.
                    mThreadPool = createThreadPool(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_MILLISECOND, QUEUE_SIZE);
                }
            }
        }
        return mThreadPool;
    }
}
