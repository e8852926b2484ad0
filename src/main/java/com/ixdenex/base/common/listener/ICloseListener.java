/*
 * Callback for a close click that receives a value of type T.
 */
package com.ixdenex.base.common.listener;

/**
 * description:关闭监听
 */

public interface ICloseListener<T> {
    void onCloseClick(T t);
}
