/*
 * Wraps a type string and a success flag around one nested DataBean. The DataBean holds buyUrl,
 * createTime and estimate strings and an int msgCount. Both classes are Serializable. data stays
 * null until setData is called, so a call such as getData().getMsgCount() must check it first.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class SmsNotEnoughModle implements Serializable {
    private DataBean data;
    private String type;
    /**
     * A boolean field defaults to false, so an instance that was never filled reads as not
     * successful.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {
        private String buyUrl;
        private String createTime;
        private String estimate;
        /**
         * Reads 0 until set, the same as an explicit count of zero.
         */
        private int msgCount;

        public String getBuyUrl() {
            return buyUrl;
        }

        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEstimate() {
            return estimate;
        }

        public void setEstimate(String estimate) {
            this.estimate = estimate;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }
    }
}
