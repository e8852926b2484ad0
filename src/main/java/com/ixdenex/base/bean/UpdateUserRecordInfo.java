/*
 * fastjson result with a message and a success boolean that is false when the key is absent.
 */
package com.ixdenex.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateUserRecordInfo {

    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "success")
    public boolean isSuccess;
}
