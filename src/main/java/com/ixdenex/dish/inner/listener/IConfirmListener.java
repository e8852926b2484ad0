package com.ixdenex.dish.inner.listener;

import java.util.Map;

/**
 * description ：确定点击,参数一条顺的整理
 */
public interface IConfirmListener {

    /**
     * 确定点击,共5参，
     * remark : 备注，字符串
     * price :
     * position :
     * barCode :
     * item 当前项目
     */
    void onConfirmClick(Map<String ,Object> data);
}
