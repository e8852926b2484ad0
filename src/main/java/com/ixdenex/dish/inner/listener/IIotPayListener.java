package com.ixdenex.dish.inner.listener;

import com.ixdenex.dish.bean.IotPayResultEty;

/**
 * description ：Iot 回调
 */
public interface IIotPayListener {

    /**
     * 接受到 Iot回调
     */
    void onLoadIotPay(IotPayResultEty iotPayResult);

}
