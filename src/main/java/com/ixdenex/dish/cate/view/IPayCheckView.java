/*
 * Pay-check screen contract: show or hide a loading message, then receive the check's result.
 */
package com.ixdenex.dish.cate.view;

import com.ixdenex.base.bean.MemberPayResultEty;

public interface IPayCheckView {

    void showLoading(String msg);

    void dismissLoading();

    void onLoadCheckResult(MemberPayResultEty resultEty);
}
