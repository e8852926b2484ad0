/*
 * Stand-in for Tencent Tinker (com.tencent.tinker), a hot-patch library that Maven Central does not
 * serve (it patches an installed APK on a device): the patch state. No patch is ever installed here, so
 * there is none to clean.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {

    private static final Tinker INSTANCE = new Tinker();

    public static Tinker with(Context context) {
        return INSTANCE;
    }

    public void cleanPatch() {
    }
}
