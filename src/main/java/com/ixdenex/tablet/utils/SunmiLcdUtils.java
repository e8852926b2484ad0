/*
 * Drives the customer-facing LCD and the cash drawer through the IWoyouService proxy held by
 * YhzWoyouServiceUtils. Each method fetches the proxy at call time, so connectWoyouService must
 * have run and its connection callback must have arrived. Until then, every call shows a toast and
 * does nothing. The four LCD state methods send command codes 1 to 4 through sendLCDCommand. The
 * text and picture methods pass a null callback, and a RemoteException from the bound service is
 * only printed.
 */
package com.ixdenex.tablet.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.tablet.R;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米顶屏驱动
 */
public class SunmiLcdUtils {

    private static SunmiLcdUtils mSunmiLcdUtils;


    private SunmiLcdUtils() {

    }

    /**
     * Creates the shared instance on the first call. It holds no state, so every method works on
     * whatever proxy is current.
     */
    public static SunmiLcdUtils getInstance() {
        if (mSunmiLcdUtils == null) {
            mSunmiLcdUtils = new SunmiLcdUtils();
        }
        return mSunmiLcdUtils;
    }
    //------------------------------------顶屏----------------------------------------
    public void lcdInit() {

        IWoyouService mVoyouService = YhzWoyouServiceUtils.getInstance().getWoyouService();

        if (mVoyouService == null) {

            ToastUtil.showShort("Service not ready");
            return;

        }
        try {
            mVoyouService.sendLCDCommand(1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void lcdWake() {

        IWoyouService mVoyouService = YhzWoyouServiceUtils.getInstance().getWoyouService();

        if (mVoyouService == null) {
            ToastUtil.showShort("Service not ready");
            return;
        }

        try {
            mVoyouService.sendLCDCommand(2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void lcdSleep() {

        IWoyouService mVoyouService = YhzWoyouServiceUtils.getInstance().getWoyouService();

        if (mVoyouService == null) {
            ToastUtil.showShort("Service not ready");
            return;
        }

        try {
            mVoyouService.sendLCDCommand(3);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void lcdClear() {

        IWoyouService mVoyouService = YhzWoyouServiceUtils.getInstance().getWoyouService();

        if (mVoyouService == null) {
            ToastUtil.showShort("Service not ready");
            return;
        }

        try {
            mVoyouService.sendLCDCommand(4);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void lcdSendAText(String textCotent) {

        IWoyouService mVoyouService = YhzWoyouServiceUtils.getInstance().getWoyouService();

        if (mVoyouService == null) {
            ToastUtil.showShort("Service not ready");
            return;
        }

        try {
            // With a null callback the service reports nothing back, so a failed display goes
            // unnoticed here.
            mVoyouService.sendLCDString(textCotent, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void lcdsendLCDDoubleString(String str1, String str2) {

        IWoyouService mVoyouService = YhzWoyouServiceUtils.getInstance().getWoyouService();

        if (mVoyouService == null) {
            ToastUtil.showShort("Service not ready");
            return;
        }

        try {
            // Sends both strings in one call, str1 then str2, again with no callback.
            mVoyouService.sendLCDDoubleString(str1, str2, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void lcdSendAPic(Resources resources, int rsid) {

        IWoyouService mVoyouService = YhzWoyouServiceUtils.getInstance().getWoyouService();

        if (mVoyouService == null) {
            ToastUtil.showShort("Service not ready");
            return;
        }

        // The resource is decoded on every call. A resource id that is not a decodable image
        // yields a null bitmap, which is passed on as is.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, rsid);
        try {
            mVoyouService.sendLCDBitmap(bitmap, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //------------------------------------钱箱----------------------------------------
    public void openDrawer() {

        IWoyouService woyouService = YhzWoyouServiceUtils.getInstance().getWoyouService();

        if(woyouService == null){
            // Unlike the LCD methods, the not-ready message here comes from the string resources
            // via StringXmlUtil.
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_service_dk));
            return;
        }

        try {
            woyouService.openDrawer(null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
