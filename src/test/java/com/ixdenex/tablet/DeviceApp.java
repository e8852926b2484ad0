package com.ixdenex.tablet;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/** The app as the host device runs it: a tablet whose storage card is mounted, which BaseApp requires at start. */
public class DeviceApp extends BaseApp {
    @Override
    public void onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        super.onCreate();
    }
}
