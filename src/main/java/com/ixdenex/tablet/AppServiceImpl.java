/*
 * Supplies the app-level service that HideApplike registers under IAppService: it gives the
 * settings screen class and chooses which login screen to open. The login choice depends on
 * whether a cloud login record is stored and on a flag in the current shopper detail.
 */
package com.ixdenex.tablet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.setting.SettingPageActivity;
import com.ixdenex.tablet.ui.launch.login.AliPayLoginActivity;
import com.ixdenex.tablet.ui.launch.login.LoginActivity;

import calsavel.bean.Item;
import calsavel.bean.ShopperDetail;

public class AppServiceImpl implements IAppService {
    @Override
    public Class<? extends Activity> getSettingActivicy() {
        return SettingPageActivity.class;
    }

    @Override
    public void login(Context context) {
        // With no cloud login record stored, LoginActivity opens and the shopper detail is not
        // consulted.
        if(IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage() == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            ShopperDetail detail = BaseApp.getInstance().getShopperDetail();
            if(detail != null) {
                // Only a non-zero flag selects AliPayLoginActivity, e.g. 0 opens LoginActivity and
                // 1 opens AliPayLoginActivity; a null shopper detail also falls back to
                // LoginActivity.
                if(detail.getCTR_KOUBEI_INTEGRATED_MACHINE() == 0) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, AliPayLoginActivity.class));
                }
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        }
    }

    @Override
    public void freshView(boolean isRefreshServiceCharge, int source, Item item, Item betterItem) {
    }
}
