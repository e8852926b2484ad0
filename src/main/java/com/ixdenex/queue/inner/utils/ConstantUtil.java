package com.ixdenex.queue.inner.utils;

public class ConstantUtil {
    //吃的人数超过 20个 的数据处理
    public static final int EAT_MAX_PEOPLE_NUM = 20;

    /**
     * Operation codes passed to QueueOperateDialog.IClickListener; dialog status values 0 to 3 map
     * to REVOKE, CALL, SEAT and PASS, not to these numbers.
     */
    public static final int TYPE_CALL = 1;//叫号
    public static final int TYPE_SEAT = 2;//入座
    public static final int TYPE_PASS = 3;//过号
    public static final int TYPE_REVOKE = 4;//撤销

    //专家模式撤销
    public static final String EXPERT_REVOKE = "expert_revoke";
}
