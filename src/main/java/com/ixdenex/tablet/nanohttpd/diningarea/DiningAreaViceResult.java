/*
 * Reports the host's answer to a secondary device's table operation as a success flag and a
 * message; success is false until set.
 */
package com.ixdenex.tablet.nanohttpd.diningarea;

/**
 * 主机对副机桌台操作（删除并单、预打标记等）的应答
 */
public class DiningAreaViceResult {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
