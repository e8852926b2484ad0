/*
 * Callback that receives a member recharge outcome as a message plus the recharge entity.
 */
package com.ixdenex.member.inner.widget.view;

import com.ixdenex.base.bean.MemberRechargeEty;

public interface IRechargeView {
    public void onLoadRechargeResult(String message, MemberRechargeEty result);
}
