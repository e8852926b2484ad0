package com.ixdenex.dish.inner.listener;

/**
 * description ：点击确定会员监听
 */
public interface IConfirmMemberListener {

    /**
     * 点击确定
     */
    void onConfirmClick(String memberCode);

}
