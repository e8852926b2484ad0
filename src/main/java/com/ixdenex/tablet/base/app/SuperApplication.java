/*
 * Application base that keeps a process-wide stack of live activities and a per-mode map of
 * pending offline KDS requests. Lifecycle callbacks registered in onCreate push each activity when
 * it is created and pop it when it is destroyed, so the last list element is the newest live
 * activity. Static helpers read or finish activities from that shared list. appExit finishes them
 * all, stops the HTTP servers and ends the process. onTrimMemory and sendKdsOfflineNetRequest pass
 * the offline-request map on to RefreshServer.
 */
package com.ixdenex.tablet.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.ViceNanoHttpd;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 全局application，用于保存全局的数据和方法
 */
public class SuperApplication extends DBAppication {
    /**
     * Static, and wrapped by Collections.synchronizedList so single calls are thread-safe. Entries
     * are kept in creation order, with the newest activity at the end. getTopActivity holds the
     * list's own lock around its size-then-get read.
     */
    private static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>()); //activity数组；
    /**
     * Keyed by mode; each value is the list of requests held for that mode.
     * sendKdsOfflineNetRequest locks the map instance itself before reading it.
     */
    private Map<String, List<String>> kdsOfflineNetRequest = new HashMap<>();

    @Override
    public void onCreate() {
        // Superclass setup runs first, then the lifecycle callbacks are registered, so every
        // activity created after this point is tracked.
        super.onCreate();
        registerActivityListener();
    }

    /**
     * 入新的activity
     *
     * @param activity
     */
    public void pushActivity(Activity activity) {
        mActivitys.add(activity);
    }

    /**
     * 出activity
     *
     * @param activity
     */
    public void popActivity(Activity activity) {
        // Removes the first matching instance. An activity that is not in the list leaves the list
        // unchanged.
        mActivitys.remove(activity);
    }

    /**
     * 获取最上面的activity
     */
    public static Activity currentActivity() {
        // Returns null on an empty stack instead of calling get(-1).
        if (mActivitys == null || mActivitys.isEmpty())
            return null;
        return mActivitys.get(mActivitys.size() - 1);
    }

    /**
     * 结束最上层的activity
     */
    public static void finishCurrentActivity() {
        if (mActivitys == null || mActivitys.isEmpty())
            return;
        // Hands the newest activity to finishActivity, which removes it from the list before
        // finishing it.
        finishActivity(mActivitys.get(mActivitys.size() - 1));
    }

    /**
     * 结束activity
     */
    public static void finishActivity(Activity activity) {
        if (mActivitys == null || mActivitys.isEmpty())
            return;
        // A null activity is ignored. Otherwise the activity is dropped from the list first, so
        // the later onActivityDestroyed callback finds it gone and pops nothing.
        if (activity != null) {
            mActivitys.remove(activity);
            activity.finish();
        }
    }

    /**
     * 获取指定的Activity
     */
    public static Activity findActivity(Class<?> cls) {
        if (mActivitys == null)
            return null;
        for (Activity activity : mActivitys) {
            // Matches the exact runtime class, not subclasses. Iteration starts at the front, so
            // the oldest matching instance is returned.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public static Activity getTopActivity() {
        // Holding the list lock keeps size and get consistent, so another thread cannot remove the
        // last entry between the two calls.
        synchronized (mActivitys) {
            final int size = mActivitys.size() - 1;
            if (size < 0) {
                return null;
            }
            return mActivitys.get(size);
        }
    }

    public String getTopActivityName(){
        synchronized (mActivitys) {
            final int size = mActivitys.size() - 1;
            if (size < 0) {
                return null;
            }
            return mActivitys.get(size).getClass().getName();
        }
    }

    /**
     * 结束所有的activity
     */
    public static void finishAllActivity() {
        if (mActivitys == null) {
            return;
        }
        // Each activity is removed through the iterator before finish() is called, so destroy
        // callbacks that arrive later have nothing to pop.
        for (Iterator<Activity> iterator = mActivitys.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            iterator.remove();
            activity.finish();
        }
        mActivitys.clear();
    }

    /**
     * 退出程序
     */
    public static void appExit() {
        try {
            finishAllActivity();

            // After all activities are finished, both HTTP servers are stopped and the static
            // ViceNanoHttpd reference is cleared before System.exit(0). If any step throws, the
            // exception is printed and the process keeps running.
            MainNanoHttpd.stop();
            if (ViceNanoHttpd.nanoHttpd != null) {
                ViceNanoHttpd.nanoHttpd.stop();
                ViceNanoHttpd.nanoHttpd = null;
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册Activity生命周期监听器
     */
    private void registerActivityListener() {
        // registerActivityLifecycleCallbacks exists from API level 14. On older devices no
        // callbacks are registered, so the stack stays empty unless pushActivity is called
        // directly.
        if (Build.VERSION.SDK_INT >= 14) {
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    pushActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                    if (mActivitys == null && mActivitys.isEmpty()) {
                        return;
                    } else {
                        // The contains check skips activities already removed by finishActivity or
                        // finishAllActivity.
                        if (mActivitys.contains(activity)) {
                            popActivity(activity);
                        }
                    }
                }
            });
        }
    }

    public Map<String, List<String>> getKdsOfflineNetRequest() {
        return kdsOfflineNetRequest;
    }

    public void setKdsOfflineNetRequest(Map<String, List<String>> kdsOfflineNetRequest) {
        this.kdsOfflineNetRequest = kdsOfflineNetRequest;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // On every memory-trim signal, at any level, RefreshServer is asked to save the offline
        // request map.
        RefreshServer.saveKdsOfflineNetRequest();
    }

    public static void sendKdsOfflineNetRequest(int type, String mode) {
        Map<String, List<String>> map = BaseApp.getInstance().getKdsOfflineNetRequest();
        // Locks the same map instance that BaseApp returns, so the size check and the heartbeat
        // call don't interleave with other code holding that lock. A mode with no list, or with an
        // empty list, sends nothing.
        synchronized (map) {
            List<String> list = map.get(mode);
            if (list != null && list.size() > 0) {
                RefreshServer.heartbeatConnection(type, mode);
            }
        }
    }

    public int getActivityCount() {
        return mActivitys.size();
    }
}
