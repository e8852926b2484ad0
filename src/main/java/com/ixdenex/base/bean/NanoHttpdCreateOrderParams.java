/*
 * Adds three result values to NanoHttpdParmsInfo, settable one by one or all at once through a
 * constructor.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class NanoHttpdCreateOrderParams extends NanoHttpdParmsInfo implements Serializable {
    private int resultCode;
    private String data;
    private String msg;

    public NanoHttpdCreateOrderParams() {
    }

    /**
     * Sets all three fields at once. The no-argument constructor leaves resultCode at 0 and data
     * and msg null, and both constructors first run the superclass's no-argument constructor
     * implicitly.
     */
    public NanoHttpdCreateOrderParams(int resultCode, String data, String msg) {
        this.resultCode = resultCode;
        this.data = data;
        this.msg = msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
