/*
 * Response holder with an authorization URL, a message and a success flag.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ElemeAuth implements Serializable {
    private String authUrl;
    private String msg;
    /**
     * False until set; nothing in this class ties it to authUrl, which can be null either way.
     */
    private boolean success;

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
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
}
