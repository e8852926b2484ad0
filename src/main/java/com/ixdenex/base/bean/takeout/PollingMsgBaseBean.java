package com.ixdenex.base.bean.takeout;

import java.io.Serializable;
import java.util.List;

public class PollingMsgBaseBean implements Serializable {
    private String success;
    private List<PollingMsgBean> msgList;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<PollingMsgBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<PollingMsgBean> msgList) {
        this.msgList = msgList;
    }
}
