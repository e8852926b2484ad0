/*
 * Declares one no-argument callback that starts a face payment.
 */
package com.ixdenex.dish.inner.listener;

public interface ISelfPayListener {

    /**
     * 刷脸支付
     */
    void smilePay();
}
