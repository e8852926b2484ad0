package com.ixdenex.tablet.ui.shiftduty;

/**
 * 交接班数据的种类
 */
public enum HandoverMarkUitl {
    /**
     * 未交接班数据：从本地交接班记录的开始时间统计到现在
     */
    HANDOVER_TYPE
}
