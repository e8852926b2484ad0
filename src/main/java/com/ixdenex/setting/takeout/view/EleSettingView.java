/*
 * Defines, in the nested IView, the callbacks an Ele settings view implements: showing a URL,
 * bind/info/retry state, shop details and a loading dialog.
 */
package com.ixdenex.setting.takeout.view;

public interface EleSettingView{

    interface IView{

        void setUrl(String result);

        void showBindOrElemeInfoOrRetry(boolean isBind, boolean isElemeInfo, boolean isRetry);

        void showElemeInfo(String shopName,String shopId);

        void showLoadingDialog(String msg);

        void closeLoadingDialog();

    }
}
