package com.ixdenex.order.inner.view;

/**
 * 申请退款视图回调
 */
public interface IRefundView {

    /**
     * 申请退款成功
     */
    void refundSuccess();

    /**
     * 申请退款失败
     */
    void refundFailed();

    /**
     * 加载退款申请结果
     */
    void onLoadRefundResult(boolean isHasApplyOrder);
}
