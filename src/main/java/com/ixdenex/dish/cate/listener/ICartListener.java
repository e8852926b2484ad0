/*
 * Callback with a single operation for emptying the cart.
 */
package com.ixdenex.dish.cate.listener;

public interface ICartListener{
    void clearCart();
}
