/*
 * Receives a measured weight as a double for loading goods.
 */
package com.ixdenex.dish.inner.listener;

public interface IDzcListener {
    /**
     * 计重
     */
    void onLoadGoods(double weight);

}
