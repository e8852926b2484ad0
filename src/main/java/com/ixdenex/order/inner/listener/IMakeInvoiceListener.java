package com.ixdenex.order.inner.listener;

import java.util.Map;

/**
 * 开发票监听器
 *
 * */
public interface IMakeInvoiceListener {

    /**
     * 确认开票
     * @param params 开票参数
     * */
    void confirmInvoice(Map<String, Object> params);


}
