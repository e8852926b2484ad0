/*
 * Schedulable report job for the base Job framework that carries a device type, device number and
 * order number. setHeartBeat turns an instance into a heartbeat with the highest priority, and
 * getRepeatFilterKey joins device number and order number into the key the framework uses to
 * filter repeats.
 */
package com.ixdenex.kds.model;

import com.ixdenex.base.common.filedNetRequest.Job;
import com.ixdenex.base.common.filedNetRequest.Priority;

/**
 * 定时上报工作计划
 * 1.工位号
 * 2.订单号
 */

public class KdsJob extends Job<KdsJob> {

    /**
     * Public counter that the job itself never changes.
     */
    public int retryJobCount;

    public KdsJob() {
    }

    public int deviceType;//设备类型
    public String orderNum;//订单号
    public String deviceNum;//工位码


    /**
     * Arguments come in the order type, device number, order number, which differs from the field
     * order.
     */
    public KdsJob(int deviceType,String deviceNum,String orderNum) {
        this.deviceType=deviceType;
        this.orderNum=orderNum;
        this.deviceNum=deviceNum;
    }

    /**
     * 设置心跳包，如果deviceNum,orderNum都是"1111111111"则表示心跳包
     */
    public void setHeartBeat(){
        // Both ids are overwritten, but deviceType keeps whatever it held.
        orderNum = "1111111111";
        deviceNum = "1111111111";
        // Uses the inherited priority setter to mark the heartbeat IMMEDIATE.
        priority(Priority.IMMEDIATE);
    }

    @Override
    public Object getRepeatFilterKey() {
        // Plain concatenation with no separator; device "A1" with order "1001" yields "A11001",
        // and a heartbeat yields twenty 1s.
        return deviceNum+orderNum;
    }
}
