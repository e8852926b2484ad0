package com.ixdenex.base.interfaces;

/**
 * 代理1个参数的参数方法
 * @param <T>
 */
public interface NotifyT<T> {
    /**
     * Callback taking one value.
     */
    void notify(T t);
}
