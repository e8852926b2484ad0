/*
 * Cart screen contract: loading control, member-info and pay outcome callbacks, recomputed price
 * refresh, and reading the entered account code and total fee.
 */
package com.ixdenex.dish.cate.view;

import com.ixdenex.memberapi.bean.PayMsgBean;

public interface ICateCartView {

    void showLoading(String msg);

    void dismissLoading();

    void onLoadMemberInfoResult(String code, PayMsgBean bean);

    void onLoadPayResult();

    void onLoadPayFail();

    void onRefreshView();

    void refreshPriceAfterComputation(int integral, double totalFee);

    String getEditTextAccountCode();

    double getEditTextTotalFee();
}
