/*
 * Base class for queued jobs. Each job carries a priority and a creation timestamp that together
 * fix the dequeue order, plus a key that JobQueue uses to drop duplicates.
 */
package com.ixdenex.base.common.filedNetRequest;

/**
 * 排队执行的任务。相同 {@link #getRepeatFilterKey()} 的任务在队列中只保留一个。
 */
public abstract class Job<T extends Job<T>> implements Comparable<Job<?>> {

    private Priority priority = Priority.NORMAL;
    private final long createTime = System.nanoTime();

    @SuppressWarnings("unchecked")
    public T priority(Priority priority) {
        // Null resets the priority to NORMAL. Changing the priority after the job is queued does
        // not move it, because the priority queue orders jobs when they are inserted.
        this.priority = priority == null ? Priority.NORMAL : priority;
        return (T) this;
    }

    public Priority getPriority() {
        return priority;
    }

    /** 去重用的键，默认为任务本身 */
    public Object getRepeatFilterKey() {
        return this;
    }

    @Override
    public int compareTo(Job<?> other) {
        // A higher ordinal sorts first. For example, IMMEDIATE (3) against NORMAL (1) gives 1 - 3
        // = -2, so IMMEDIATE is taken first. Equal priorities fall back to the older nanoTime
        // first.
        int c = other.priority.ordinal() - priority.ordinal();
        return c != 0 ? c : Long.compare(createTime, other.createTime);
    }
}
