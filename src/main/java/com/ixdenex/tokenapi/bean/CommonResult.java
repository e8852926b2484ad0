/*
 * Generic envelope for token service replies: a numeric code, a message and a typed data payload.
 */
package com.ixdenex.tokenapi.bean;

/**
 * 令牌/配置服务的通用返回：code 为 200 时 data 有效。
 */
public class CommonResult<T> {

    private int code;
    private String msg;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True only when code is exactly 200. Whether data is present is not checked here, so callers
     * test getData() for null themselves.
     */
    public boolean isSuccess() {
        return code == 200;
    }
}
