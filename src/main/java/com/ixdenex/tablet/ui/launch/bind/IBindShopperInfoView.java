/*
 * View operations the bind flow calls: step, code, loading, login, result.
 */
package com.ixdenex.tablet.ui.launch.bind;

public interface IBindShopperInfoView {
    void showStep2();

    String getCode();

    void loadingDialog(boolean loading);

    void gotoLogin();

    void checkResult(boolean result);
}
