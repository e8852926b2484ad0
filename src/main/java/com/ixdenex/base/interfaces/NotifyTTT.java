package com.ixdenex.base.interfaces;

/**
 *
 * 代理3个参数的方法，其实有点多余，不过有时候可以简化代理的方法
 * @param <T>
 * @param <K>
 * @param <S>
 */
public interface NotifyTTT<T, K, S> {
    /**
     * Callback taking three values.
     */
    void notify(T t, K k, S s);

}
