package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeInfo implements Serializable {
    private String noticeList;

    public String getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(String noticeList) {
        this.noticeList = noticeList;
    }
}
