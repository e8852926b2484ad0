package com.ixdenex.dish.inner.widget.dzc;

/**
 * 命令的返回
 */

public abstract class TopDataIOListener {

    /**
     *
     * @param event
     *          操作:数据发送或数据接收
     * @param data
     *          数据内容
     */
    public abstract void OnIOCallBack(int event, byte[] data);
}
