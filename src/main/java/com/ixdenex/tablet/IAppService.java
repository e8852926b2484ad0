/*
 * Contract for app-level hooks that give the settings activity class, start login and refresh
 * views.
 */
package com.ixdenex.tablet;

import android.app.Activity;
import android.content.Context;

import calsavel.bean.Item;

public interface IAppService {
    Class<? extends Activity> getSettingActivicy();
    void login(Context context);
    void freshView(boolean isRefreshServiceCharge, int source, Item item, Item betterItem);
}
