/*
 * Single callback reporting whether recharge sale goods records loaded, with an info message.
 */
package com.ixdenex.member.inner.fragment.recharge.view;

public interface IRechargeSaleGoodsRecordView {
    void onLoadRechargeSaleGoodsRecord(boolean success, String info);
}
