/*
 * Binds IMemberInfoCallback to ThirdMemberInfoBean, leaving subclasses to handle the result of a
 * third-party member lookup.
 */
package com.ixdenex.memberapi;

import com.ixdenex.memberapi.bean.ThirdMemberInfoBean;

public abstract class ThirdMemberInfoCallback implements IMemberInfoCallback<ThirdMemberInfoBean> {
    @Override
    public abstract void onLoadMemberInfo(String message, ThirdMemberInfoBean result);
}
