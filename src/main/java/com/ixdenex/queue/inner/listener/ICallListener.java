package com.ixdenex.queue.inner.listener;

import com.ixdenex.queue.bean.LineUpInfo;

/**
 * 叫号接口回调
 */
public interface ICallListener {

    /**
     * 普通排队叫号
     * @param lineUpInfo
     */
    void queueSimpleCall(LineUpInfo lineUpInfo);

    /**
     * 专家排队叫号
     * @param lineUpInfo
     */
    void queueExpertCall(LineUpInfo lineUpInfo);
}
