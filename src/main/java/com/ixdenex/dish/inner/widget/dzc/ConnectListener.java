/*
 * Abstract callback for connection state: a boolean result when a connection attempt reports, and
 * a separate disconnect notice.
 */
package com.ixdenex.dish.inner.widget.dzc;

/**
 * 通讯状态监听
 *
 */

public abstract class ConnectListener {

    public enum CommanderStatus{
        SUCCESS,FAIL,STATE
    }
    /**
     * 连接状态回调
     * @param status
     */
    public abstract void OnConnectStatusCallBack(boolean status);

    /**
     * 断开连接
     */
    public abstract void OnDisConnectCallBack();
}
