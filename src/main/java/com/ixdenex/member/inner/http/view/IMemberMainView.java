package com.ixdenex.member.inner.http.view;

import com.ixdenex.memberapi.bean.MemberInfoEty;

import java.util.List;

/**
 * @discription mvp view
 */
public interface IMemberMainView {
    /**
     * 显示查找会员，加载dialog
     * @param msg
     */
    void showLoadingDialog(String msg);
    /**
     * 关闭查找会员的dialog
     */
    void closeLoadingDialog();

    /**
     * 根据会员信息，显示不同的消息
     * @param memberInfoEty
     */
    void onLoadMessageUserInfo(MemberInfoEty memberInfoEty,String scoreResult);

    /**
     * 根据昵称查询到了同名会员的消息
     * @param memberInfoEty
     */
    void onLoadMemberInfoList(List<MemberInfoEty> memberInfoEty);
    /**
     * 根据用户id查询到了优惠券列表
     */
    void onLoadVoucherDetails(boolean isSuccess,String data);

    /**
     * On a failed phone lookup this receives the phone that was searched for.
     */
    void showMessageInfo(String content);
    /**
     * 吐司提示
     * @param content
     */
    void tips(String content);
}
