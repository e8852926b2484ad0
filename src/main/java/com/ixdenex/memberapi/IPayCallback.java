/*
 * The pay flow notifies this callback when a member lookup by uid succeeds, and again when the
 * current member is cleared.
 */
package com.ixdenex.memberapi;

import com.ixdenex.memberapi.bean.PayMsgBean;

public interface IPayCallback {
    public void getUserInfoByUidSuccess(PayMsgBean result);
    public void clearMember();
}
