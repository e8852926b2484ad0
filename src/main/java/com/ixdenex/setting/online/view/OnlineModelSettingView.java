/*
 * Declares two no-argument callbacks, setEatPay and setPayEat, for an implementing view to
 * provide.
 */
package com.ixdenex.setting.online.view;

public interface OnlineModelSettingView {

    void setEatPay();

    void setPayEat();

}
