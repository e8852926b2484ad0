/*
 * Wraps a single list of Notice objects; the getter returns the stored list itself, so changes
 * made to it show through.
 */
package com.ixdenex.base.bean;

import calsavel.bean.Notice;

import java.io.Serializable;
import java.util.List;

public class NoticeInfo implements Serializable {
    private List<Notice> noticeList;

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }
}
