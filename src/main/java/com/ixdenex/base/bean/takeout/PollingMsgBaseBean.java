/*
 * Wraps a list of PollingMsgBean messages with a success flag. msgList stays null until set, so a
 * missing list reads differently from an empty one.
 */
package com.ixdenex.base.bean.takeout;

import java.io.Serializable;
import java.util.List;

public class PollingMsgBaseBean implements Serializable {
    private List<PollingMsgBean> msgList;
    private boolean success;

    public List<PollingMsgBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<PollingMsgBean> msgList) {
        this.msgList = msgList;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
