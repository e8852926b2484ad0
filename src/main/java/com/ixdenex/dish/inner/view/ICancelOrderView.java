/*
 * View callback notified when an order cancellation has succeeded.
 */
package com.ixdenex.dish.inner.view;

public interface ICancelOrderView {

    void cancelOrderSuccess();
}
