/*
 * Declares storage for MemberInfo, read, saved or updated, and deleted by order number.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.MemberInfo;

public interface MemberInfoBiz {

    MemberInfo getMemberInfoByOrderNum(String orderNum);

    /**
     * Covers both saving and updating in one call, and returns a boolean.
     */
    boolean saveOrUpdateMemberInfo(MemberInfo memberInfo);

    boolean deleteMemberInfo(String orderNum);
}
