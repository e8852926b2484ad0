/*
 * Defines the view, presenter and model roles of a QR-code login screen split along
 * model-view-presenter lines. The model returns rx Observables for binding, QR code, machine and
 * shopper requests. The presenter fetches the QR code and runs online or offline login. The view
 * supplies input fields, QR bitmaps, dialogs and navigation targets for the presenter to call.
 */
package com.ixdenex.tablet.ui.launch.login.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.LoginPageBackgroundBean;
import com.ixdenex.base.bean.QrCodeResult;

import calsavel.bean.MachineDetail;
import calsavel.bean.ShopDevice;
import calsavel.bean.ShopperDetail;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface AliPayLoginContract {

    interface IView {

        Context getThisContext();

        String getUserName();

        String getPassword();

        //弹框选择
        void selectMachine(List<ShopDevice> machineList);

        //自定义服务器上的登录详情跳转
        void start2PerfectShopperDetails();

        void getAliPayUrl(Bitmap bitmap);

        void start2MainActivity();

        //更新二维码
        void updateQrCodeView(Bitmap bitmap);

        //控制点击二维码按钮的显示
        void updateQrCodeView(boolean tarFlag);

        /**
         * The same boolean flag style as the boolean updateQrCodeView overload. That overload
         * shares its name with the Bitmap one, which replaces the image.
         */
        void updateQrCodeViewOffLine(boolean tarFlag);

        void start2DataSyncActivity();

        void showDialog();
        void hideDialog();

        void refulshBackGround(LoginPageBackgroundBean.DataBean dataBean);
    }

    interface IPresenter {

        void getQrCode();

        void AliPayOffLineLogin();

        void AliPayLogin();
    }

    interface IModel {
        Observable<BindShopperInfo> bindShopperInfo(String shopperId,String machineNumber,String bindCode);
        /**
         * Parameters are a free-form map whose keys are chosen by the caller.
         */
        Observable<QrCodeResult> getQrCode(Map<String, Object> parameters);
        /**
         * Argument order is machine number then shopper ID, the reverse of bindShopperInfo, which
         * takes the shopper ID first.
         */
        Observable<MachineDetail> getMachineDetail(String machineNumber,String shopperID);
        Observable<ShopperDetail> getShopperDetail(String account,String pwd);
    }


}
