/*
 * Receives the changed value of an input as a string.
 */
package com.ixdenex.dish.inner.listener;

public interface ILoadResult {
    /**
     * 接受输入改变的值的信息
     * @param result
     */
    void onLoadResult(String result);
}
