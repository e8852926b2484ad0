/*
 * Copies two secondary-screen settings from the older "sign_vice_screen" preferences into SpUtil
 * and AppConfig. Each key is copied only while SpUtil lacks it, so later runs leave stored values
 * alone.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    public static void excessiveSp(Context context) {
        if (!SpUtil.isContains("VICE_SCREEN_SHOW")) {
            SharedPreferences preferences = context.getSharedPreferences("sign_vice_screen", Context.MODE_PRIVATE);
            AppConfig.isViceScreenShow = preferences.getBoolean("isViceScreenShow", false);
            SpUtil.putBoolean("VICE_SCREEN_SHOW", AppConfig.isViceScreenShow);
        }

        if (!SpUtil.isContains("VICE_SCREEN_SHOW_CONTENT")) {
            SharedPreferences preferences = context.getSharedPreferences("sign_vice_screen", Context.MODE_PRIVATE);
            // Falls back to 3 when the old file has no value.
            AppConfig.viceScreenSetting = preferences.getInt("ViceScreenSetting", 3);
            SpUtil.putInt("VICE_SCREEN_SHOW_CONTENT", AppConfig.viceScreenSetting);
        }
    }
}
