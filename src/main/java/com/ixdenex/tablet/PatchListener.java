/*
 * Handles patch lifecycle callbacks from the Bugly Beta library and offers helpers that check for
 * upgrades and restart the app. Download and apply events are logged. A successful download saves
 * the patch path through SpUtil under patch_path, and a successful apply clears it and posts an
 * event on EventBus. restartApp relaunches StartActivity, kills the process that runs UDPService,
 * and then kills the current process.
 */
package com.ixdenex.tablet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;
import com.ixdenex.tablet.ui.launch.start.StartActivity;

import java.util.List;

import org.simple.eventbus.EventBus;

public class PatchListener implements BetaPatchListener {

    private String tag = PatchListener.class.getName();

    @Override
    public void onPatchReceived(String s) {
        Log.i(tag, "onPatchReceived:" + s);

    }

    @Override
    public void onDownloadReceived(long l, long l1) {
        Log.i(tag, "onDownloadReceived:" + l + "===" + l1);
    }

    @Override
    public void onDownloadSuccess(String s) {
        // An empty or null path leaves any previously saved value in place.
        if(!TextUtils.isEmpty(s)) {
            SpUtil.putString("patch_path", s);
        }
        Log.i(tag, "onDownloadSuccess:" + s);
    }

    @Override
    public void onDownloadFailure(String s) {
        Log.i(tag, "onDownloadFailure:" + s);
    }

    @Override
    public void onApplySuccess(String s) {
        // Once the patch is applied, the saved path is reset and EventBus subscribers to the
        // string event are notified.
        SpUtil.putString("patch_path", "");
        EventBus.getDefault().post("event_refresh_tinker_patch_success");
        Log.i(tag, "onApplySuccess:" + s);
    }

    @Override
    public void onApplyFailure(String s) {
        Log.e(tag, "onApplyFailure:" + s);

    }

    @Override
    public void onPatchRollback() {
        Log.e(tag, "onPatchRollback:");

    }

    public static void restartApp() {
        Intent intent = new Intent(BaseAppication.baseApp, StartActivity.class);
        // The activity is started from the application object, not from an activity, which Android
        // only allows with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseAppication.baseApp.startActivity(intent);

        // The other process is killed first because nothing after killProcess on the current pid
        // runs.
        killInnerProcess(BaseApp.getInstance());
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void checkUpgrade(Activity activity) {
        // Delegates to the library's upgrade check with both flags true; the activity argument is
        // not passed on.
        Beta.checkUpgrade(true, true);
    }

    /**
     * 通过匹配进程名来杀掉其他进程
     */
    public static void killInnerProcess(Context context) {
        // The process name comes from the manifest entry for UDPService; a null name means the
        // lookup failed, and then nothing is killed.
        String name = getServiceProcessName(context, UDPService.class);
        if (name == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }

        List<ActivityManager.RunningAppProcessInfo> appPids = am.getRunningAppProcesses();
        if (appPids == null) {
            return;
        }

        for (ActivityManager.RunningAppProcessInfo pids : appPids) {
            // Every running process whose name exactly matches is killed; if UDPService ran in the
            // main process, the name would match the caller's own process and this loop would kill
            // it.
            if (pids.processName.equals(name)) {
                android.os.Process.killProcess(pids.pid);
            }
        }
    }

    /**
     * Any failure, including a service missing from the manifest (NameNotFoundException), returns
     * null instead of throwing.
     */
    private static String getServiceProcessName(Context context, Class<? extends Service> service) {
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, service);
        ServiceInfo info = null;
        try {
            info = pm.getServiceInfo(componentName, 0);
            return info.processName;
        } catch (Throwable e) {
            return null;
        }
    }

    public static class PatchUpgradeListener implements UpgradeStateListener {

        @Override
        public void onUpgrading(boolean b) {

        }

        @Override
        public void onDownloadCompleted(boolean b) {

        }

        @Override
        public void onUpgradeSuccess(boolean b) {
        }

        @Override
        public void onUpgradeFailed(boolean b) {
        }

        @Override
        public void onUpgradeNoVersion(boolean b) {

        }
    }
}
