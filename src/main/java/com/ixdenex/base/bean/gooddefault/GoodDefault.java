/*
 * Wraps a default required-goods response: the JSON "data" array fills mItemList and "msg" fills
 * mMsg.
 */
package com.ixdenex.base.bean.gooddefault;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 默认必点原始数据
 */

public class GoodDefault {

    @JSONField(name = "data")
    public List<DefaultRequireGoodInfo> mItemList;
    @JSONField(name = "msg")
    public String mMsg;

}
