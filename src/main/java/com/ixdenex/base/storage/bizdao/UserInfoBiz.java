/*
 * Declares saving, clearing and fetching the first UserInfo record.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.UserInfo;

public interface UserInfoBiz {
    boolean saveUserInfo(UserInfo userInfo);

    UserInfo findFirstUserInfo();

    boolean deleteAllUserInfo();
}
