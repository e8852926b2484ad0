/*
 * Stand-in for Tencent Tinker (com.tencent.tinker), a hot-patch library that Maven Central does not
 * serve (it patches an installed APK on a device): taking a patch file. Patching cannot happen here,
 * so the patch is not applied.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class TinkerInstaller {

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
    }
}
