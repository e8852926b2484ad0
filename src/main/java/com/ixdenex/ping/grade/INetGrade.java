package com.ixdenex.ping.grade;

/**
 * 网络分级接口
 */

public interface INetGrade {
    long DELAY = 3000;// 时延时间

    long FLOW = 500; // 卡顿时间

    /**
     * 最小时延
     * @return
     */
    long getMinDelay();

    /**
     * 最大时延
     * @return
     */
    long getMaxDelay();

    /**
     * 当前时延
     * @return
     */
    long getNowDelay();

    /**
     * 当前时延
     * @param delay
     */
    void setNowDelay(long delay);
}
