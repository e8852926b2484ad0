/*
 * A generic reply envelope where code and msg are both strings and data has the caller's type T.
 * Each field is null until it is set.
 */
package com.ixdenex.jurisdiction.api.request;

/**
 * 权限接口的通用返回：msg 为 "操作成功" 时表示成功，data 为具体内容
 */
public class CommonResult<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
}
