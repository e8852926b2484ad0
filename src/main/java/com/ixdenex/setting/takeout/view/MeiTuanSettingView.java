/*
 * Lists the callbacks a MeiTuan settings view implements: start binding, bind/info/retry state,
 * shop details, a loading dialog and a loaded URL.
 */
package com.ixdenex.setting.takeout.view;

public interface MeiTuanSettingView{

    void bindMeiTuan();

    void showBindOrMeiTuanInfoOrRetry(boolean isBind, boolean isMeiTuanInfo, boolean isRetry);

    void showMeiTuanInfo(String shopName,String shopId);

    void showLoadingDialog(String msg);

    void closeLoadingDialog();

    void onLoadMeiTuanUrl(String result);
}
