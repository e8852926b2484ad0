/*
 * Lifecycle contract: call init with a Context and an IPayCallback before use, and call close when
 * finished.
 */
package com.ixdenex.memberapi;

import android.content.Context;

public interface IPayMsg {
    // 启动方法
    public void init(Context context, IPayCallback callback);
    // 收尾方法
    public void close();
}
