/*
 * Wraps a login token string in a DataBean, next to a message. data is null when the response
 * carries none.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class LoginToken implements Serializable {
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored and returned exactly as received.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
