/*
 * Couples a priority blocking queue with a set of jobs that are waiting or running. add rejects a
 * job whose repeat key equals that of any job in the set, and take returns the highest-priority
 * job. finish or cancelAll removes a job from the set, after which its key can be queued again.
 */
package com.ixdenex.base.common.filedNetRequest;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 任务队列：按优先级取出，记录还没执行完的任务
 */
public class JobQueue<T extends Job<T>> {

    public interface JobFilter<T> {
        boolean apply(T job);
    }

    private final PriorityBlockingQueue<T> queue = new PriorityBlockingQueue<>();
    /**
     * Holds each job from add until finish or cancellation, so a job that is already running still
     * blocks a duplicate.
     */
    private final Set<T> mCurrentJobs = Collections.synchronizedSet(new LinkedHashSet<T>());

    /** 加入队列；已有相同去重键的任务在排队或执行时不再加入 */
    public synchronized boolean add(T job) {
        // This is a linear scan with equals on the keys. With the default key (the job itself),
        // only a job equal to the same job counts as a duplicate.
        for (T t : mCurrentJobs) {
            if (t.getRepeatFilterKey().equals(job.getRepeatFilterKey())) return false;
        }
        mCurrentJobs.add(job);
        queue.add(job);
        return true;
    }

    T take() throws InterruptedException {
        return queue.take();
    }

    synchronized void finish(T job) {
        mCurrentJobs.remove(job);
    }

    /** 取消所有符合条件、还在排队的任务 */
    public synchronized void cancelAll(JobFilter<T> filter) {
        // Only jobs still waiting in the priority queue are checked. A job a worker has already
        // taken stays in the current set until finish.
        Iterator<T> it = queue.iterator();
        while (it.hasNext()) {
            T job = it.next();
            if (filter.apply(job)) {
                queue.remove(job);
                mCurrentJobs.remove(job);
            }
        }
    }

    /** 排队中与执行中的任务 */
    public Set<T> getmCurrentJobs() {
        // Iterating a synchronized set requires holding its lock, so the set is copied under that
        // lock and callers get a snapshot they can iterate freely.
        synchronized (mCurrentJobs) {
            return new LinkedHashSet<>(mCurrentJobs);
        }
    }
}
