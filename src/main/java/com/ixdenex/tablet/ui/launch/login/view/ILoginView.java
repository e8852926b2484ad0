/*
 * Callbacks a login screen implements so login logic can report results. These cover machine lists
 * paired with an error message, loading-dialog control, the background image, account switching,
 * and navigation to main, guide, settings or shop-detail screens.
 */
package com.ixdenex.tablet.ui.launch.login.view;

import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.LoginPageBackgroundBean;

import calsavel.bean.ShopDevice;

import java.util.List;

public interface ILoginView {
    void goToMainAct(boolean showDialog);
    void machineListCallBack(List<BindShopperInfo.MachineListBean> machineListBeans, String errorMsg);
    void hideLoadingDialog();

    void start2PerfectShopperDetails();

    void start2GuideActivity();

    void startLoginSetActivity();

    void onLoadBackGroundImg(LoginPageBackgroundBean.DataBean loginPageBackground);

    //弹框选择
    void showConfigMachineDialog(List<ShopDevice> machineList);
    void gotoLogin(boolean login);
    void showChangeAccount();
    void showLoadingDialog();
}
