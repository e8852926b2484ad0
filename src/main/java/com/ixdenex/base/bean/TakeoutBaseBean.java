/*
 * Wraps a payload of any type T with an int code, a msg and a success flag. The type of data is
 * fixed only by the caller's choice of T.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;

/**
 * 外卖接口的通用返回
 */
public class TakeoutBaseBean<T> implements Serializable {
    private int code;    // 10000 为成功
    private String msg;
    private boolean success;
    /**
     * code and success are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
