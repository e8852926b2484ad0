/*
 * Generic response wrapper for cloud calls. It holds a status code and message, a finer sub_code
 * and sub_msg, a success flag, a payload of type T under data or datas, an optional url and a
 * waimaiService flag. The caller chooses T; nothing here checks the payload.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;

/**
 * 云端接口的通用返回
 */
public class HttpResult<T> implements Serializable {
    private String code;    // "10000" 为成功
    private String msg;
    /**
     * sub_code and sub_msg give a finer-grained result next to code and msg. Both are null when
     * not sent.
     */
    private String sub_code;
    private String sub_msg;
    /**
     * Stored independently of code; no method here checks that success and code agree.
     */
    private boolean success;
    private T data;
    /**
     * Has the same type T as data, so a response can carry its payload under either key. Whichever
     * key is absent stays null.
     */
    private T datas;
    private String url;
    private boolean waimaiService;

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

    public String getSub_code() {
        return sub_code;
    }

    public void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

    public String getSub_msg() {
        return sub_msg;
    }

    public void setSub_msg(String sub_msg) {
        this.sub_msg = sub_msg;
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

    public T getDatas() {
        return datas;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isWaimaiService() {
        return waimaiService;
    }

    public void setWaimaiService(boolean waimaiService) {
        this.waimaiService = waimaiService;
    }
}
