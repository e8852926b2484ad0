/*
 * Callback that reports whether fetching the shop sale promotion succeeded, with a message.
 */
package com.ixdenex.member.inner.widget.view;

public interface IShopSaleView {
    // 获取促销结果回调
    public void onLoadShopSale(boolean success, String message);
}
