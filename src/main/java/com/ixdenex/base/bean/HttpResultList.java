/*
 * Generic wrapper for list responses, holding an int code, a message, a success flag and the list
 * payload typed as T.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;

/**
 * 列表接口的通用返回
 */
public class HttpResultList<T> implements Serializable {
    /**
     * An int here but a String in HttpResult, so codes from the two wrappers cannot be compared
     * directly. It reads 0 when absent.
     */
    private int code;
    private String msg;
    private boolean success;
    private T resultList;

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

    public T getResultList() {
        return resultList;
    }

    public void setResultList(T resultList) {
        this.resultList = resultList;
    }
}
