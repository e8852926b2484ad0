package com.ixdenex.tablet.ui.launch.login.widget.setting;

import calsavel.bean.ShopDevice;

import java.util.List;

/**
 * Callbacks from LoginSetPresenter; checkResult, showDialog and hideDialog may be called several
 * times during a single bind.
 */
public interface LoginSetView {
    /**
     * 检验店铺编码
     * @throws InterruptedException
     */
    void goCheckShopCode() throws InterruptedException;

    /**
     * 跳转到登陆页面
     */
    void gotoLogin();

    /** 验证结果
     *  @param bool 是否成功
     *  @param msg 失败信息
     * */
    void checkResult(boolean bool, String msg);
    void showDialog();
    void hideDialog();
    /**
     * Called only with a non-empty list of devices to choose from.
     */
    void resultShopDevices(List<ShopDevice> shopDevices);
}
