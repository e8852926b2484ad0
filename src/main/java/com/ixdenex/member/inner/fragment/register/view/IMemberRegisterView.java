/*
 * Callbacks the register screen's view implements to hear about the loading dialog, countdown
 * ticks and finish, and the success or failure of registration, member lookups by phone, uid or
 * card, and physical-card binding. Each outcome has its own method, so no status code is passed
 * around.
 */
package com.ixdenex.member.inner.fragment.register.view;

import com.ixdenex.memberapi.bean.CardMemberInfo;
import com.ixdenex.memberapi.bean.MemberInfoEty;

/**
 * @discription mvp view
 */
public interface IMemberRegisterView {
    void userRegisterSuccess();
    void userRegisterFail();
    void countDownOnTick(long millisUntilFinished);
    void countDownOnFinish();
    void showLoadingDialog(String msg);
    void closeLoadingDialog();
    void needRegisterMember();
    void queryMemberInfoByPhoneSuccess(MemberInfoEty data);
    void queryMemberInfoByPhoneFail();
    void registerByPhysicalCardSuccess();
    void registerByPhysicalCardFail();
    void bindUserToPhysicalCardSuccess();
    void registerAndBindPhysicalCardSuccess();
    void registerAndBindPhysicalCardFail();
    void queryInfoAfterRegisterAndBindCard();
    void reset();
    void queryMemberInfoByUidSuccess(String payment_password,String email,String title,String uid);
    void queryMemberInfoByCardSuccess(CardMemberInfo data);
}
