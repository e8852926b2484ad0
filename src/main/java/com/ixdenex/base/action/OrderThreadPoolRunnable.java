package com.ixdenex.base.action;

import android.support.annotation.NonNull;

import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;

/**
 * Runnable ordered by getLevel() so a priority queue can rank queued order work; subclasses
 * override getLevel() to change rank.
 */
public abstract class OrderThreadPoolRunnable implements Runnable, Comparable<OrderThreadPoolRunnable> {
    public IActionResultListener actionResultListener;

    public OrderThreadPoolRunnable(IActionResultListener resultListener) {
        super();
        actionResultListener = resultListener;
    }

    public ThreadPoolRunnable.ThreadLevel getLevel() {
        return ThreadPoolRunnable.ThreadLevel.MIDDLE;
    }

    @Override
    public int compareTo(@NonNull OrderThreadPoolRunnable o) {
        // Higher level value sorts first; equal levels compare as 0, so a priority queue gives no
        // FIFO order among them.
        return o.getLevel().getValue() > this.getLevel().getValue() ? 1 : (o.getLevel().getValue() == this.getLevel().getValue() ? 0 : -1);
    }
}
