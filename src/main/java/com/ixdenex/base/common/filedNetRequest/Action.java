/*
 * Single-method callback that JobHandler worker threads call once for each job taken from the
 * queue.
 */
package com.ixdenex.base.common.filedNetRequest;

/**
 * 任务的执行动作
 */
public interface Action<T> {
    void call(T job);
}
