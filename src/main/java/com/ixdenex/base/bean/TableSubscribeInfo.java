/*
 * fastjson response wrapper: a code, a message, a success boolean, a TableSubscribeListInfo list
 * read from "data", and the "alipayUserId" value stored as a string in isHavePid.
 */
package com.ixdenex.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TableSubscribeInfo {

    @JSONField(name = "code")
    public String mCode;
    @JSONField(name = "data")
    public List<TableSubscribeListInfo> mListInfos;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "alipayUserId")
    public String isHavePid;
    @JSONField(name = "success")
    public boolean isSuccess;

}
