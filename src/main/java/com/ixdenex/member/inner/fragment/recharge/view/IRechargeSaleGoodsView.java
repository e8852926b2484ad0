/*
 * Single callback reporting whether voucher details loaded, with an info message.
 */
package com.ixdenex.member.inner.fragment.recharge.view;

public interface IRechargeSaleGoodsView {
    void onLoadVoucherDetails(boolean success, String info);
}
