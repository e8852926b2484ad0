/*
 * Subclasses BaseApp so that each application start first resets static state left over from
 * earlier tests and reports mounted storage, then runs the real start-up.
 */
package com.ixdenex.tablet;

import android.os.Environment;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.tablet.ui.main.MainActivity;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as the host device runs it: a tablet whose storage card is mounted, which BaseApp requires at start, and a
 * new one for each test class (surefire starts a JVM for each). Within a class the app's flags and click guards that
 * are static (the guards re-arm on the previous test's looper) start afresh here, as on a new tablet.
 */
public class DeviceApp extends BaseApp {
    @Override
    public void onCreate() {
        // The shadow's state must be set before super.onCreate runs, because setting it afterwards
        // would come too late for the start-up check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseApp.isRegister = false;
        BaseApp.networkChangedReceiver = null;
        MainActivity.isInit = false;
        // Both guards are private static fields, so they are set through reflection. Setting
        // enabled to true lets a test's first click through, and a lastClickTime of 0 makes any
        // current time count as long after the previous click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        // Runs last, so the real start-up sees only the reset values.
        super.onCreate();
    }
}
