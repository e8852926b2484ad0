/*
 * Reports the outcome of a member-info operation as a result flag, a message and the affected
 * MemberInfo. The no-argument constructor leaves result false and both references null, so the
 * setters can fill them later; the three-argument constructor sets all three at once.
 */
package com.ixdenex.tablet.nanohttpd.pay;

import calsavel.bean.MemberInfo;

/**
 * 主机本地服务对订单会员信息操作（关联、删除）的应答
 */
public class MemberInfoResult {

    private boolean result;
    private String message;
    private MemberInfo memberInfo;

    public MemberInfoResult() {
    }

    public MemberInfoResult(boolean result, String message, MemberInfo memberInfo) {
        this.result = result;
        this.message = message;
        this.memberInfo = memberInfo;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }
}
