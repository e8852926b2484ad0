/*
 * Runs jobs on a fixed pool of threads. enqueue puts jobs into a JobQueue, and the first call to
 * action starts one loop per thread; each loop blocks on the queue, hands every job to the current
 * action and then marks it finished. Jobs enqueued before action is set simply wait until the
 * workers start. Later calls to action only swap the callback. Handlers are built through Builder,
 * which defaults to one thread.
 */
package com.ixdenex.base.common.filedNetRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务处理器：固定数量的线程从队列取任务，交给 {@link #action(Action)} 设置的动作执行
 */
public class JobHandler<T extends Job<T>> {

    private final JobQueue<T> mJobQueue = new JobQueue<>();
    private final ExecutorService executor;
    private final int threads;
    /**
     * volatile, so worker threads see a replaced action without taking a lock.
     */
    private volatile Action<T> action;
    /**
     * Read and written only inside the synchronized action method, so the workers are started
     * exactly once.
     */
    private boolean started;

    private JobHandler(int threads) {
        // Sizes below 1 are raised to 1; for example, threadPoolSize(0) gives a single worker.
        this.threads = Math.max(1, threads);
        this.executor = Executors.newFixedThreadPool(this.threads);
    }

    public JobHandler<T> enqueue(T job) {
        if (job != null) mJobQueue.add(job);
        return this;
    }

    /** 设置任务的执行动作，并开始处理队列 */
    public synchronized JobHandler<T> action(Action<T> action) {
        this.action = action;
        if (!started) {
            started = true;
            for (int i = 0; i < threads; i++) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        loop();
                    }
                });
            }
        }
        return this;
    }

    private void loop() {
        // A worker exits when its thread is interrupted, either while blocked in take or between
        // jobs.
        while (!Thread.currentThread().isInterrupted()) {
            T job;
            try {
                job = mJobQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            // Exceptions from the action are swallowed so that one failing job does not end the
            // worker. finish always runs, so a job with the same key can be enqueued again.
            try {
                Action<T> a = action;
                if (a != null) a.call(job);
            } catch (Exception ignored) {
            } finally {
                mJobQueue.finish(job);
            }
        }
    }

    public void cancelAll(JobQueue.JobFilter<T> filter) {
        mJobQueue.cancelAll(filter);
    }

    public JobQueue<T> getmJobQueue() {
        return mJobQueue;
    }

    public static class Builder<T extends Job<T>> {
        private int threadPoolSize = 1;

        public Builder<T> threadPoolSize(int size) {
            this.threadPoolSize = size;
            return this;
        }

        public JobHandler<T> build() {
            return new JobHandler<>(threadPoolSize);
        }
    }
}
