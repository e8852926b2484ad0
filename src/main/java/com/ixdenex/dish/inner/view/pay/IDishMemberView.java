/*
 * View callback that shows member details or clears the current member.
 */
package com.ixdenex.dish.inner.view.pay;

import com.ixdenex.memberapi.bean.PayMsgBean;

public interface IDishMemberView {
    void cancelMember();

    void showMemberInfoView(PayMsgBean memberDto);
}
