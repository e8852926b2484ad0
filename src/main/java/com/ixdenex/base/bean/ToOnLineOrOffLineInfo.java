/*
 * fastjson result holding a code string, a message and a success boolean that stays false when the
 * key is absent.
 */
package com.ixdenex.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ToOnLineOrOffLineInfo {

    @JSONField(name = "code")
    public  String mCode;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "success")
    public boolean isSuccess;
}
