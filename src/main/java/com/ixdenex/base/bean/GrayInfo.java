/*
 * Carries the result of an update check: a success flag, a message, and a Data object with an
 * update flag, a force-update flag and a url.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class GrayInfo implements Serializable {
    private Data data;
    private String msg;
    private boolean success;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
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

    /**
     * Every field is a String that is null when the key is absent. Comparing with equals called on
     * a constant avoids a NullPointerException.
     */
    public static class Data implements Serializable {
        /**
         * A String rather than a boolean, so its meaning depends on the text the caller compares
         * it with.
         */
        private String forceUpdate;
        private String isUpdate;
        private String url;

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
