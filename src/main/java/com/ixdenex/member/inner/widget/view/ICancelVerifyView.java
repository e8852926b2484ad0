/*
 * Callback through which a view receives whether cancelling member vouchers succeeded, with a
 * message.
 */
package com.ixdenex.member.inner.widget.view;

public interface ICancelVerifyView {
    /**
     * 作废会员优惠券结果
     */
    public void cancelVerifyResult(boolean success, String message);
}
