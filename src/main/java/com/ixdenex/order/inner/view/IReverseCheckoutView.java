/*
 * Single callback through which the reverse-checkout password reaches the screen.
 */
package com.ixdenex.order.inner.view;

public interface IReverseCheckoutView {

    /**
     * 加载退款密码
     */
    void onLoadPwd(String password);
}
