package com.ixdenex.base.interfaces;

/**
 * 代理2个的参数方法
 * @param <T>
 * @param <K>
 */
public interface NotifyTT<T,K> {
    /**
     * Callback taking two values.
     */
    void notify(T t,K k);
}
