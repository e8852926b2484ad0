/*
 * Holds one eagerly created instance whose exit call simply forwards to SuperApplication.appExit.
 */
package com.ixdenex.tablet.view;

import com.ixdenex.tablet.base.app.SuperApplication;

/**
 * 应用级操作入口：退出应用（结束所有页面、停止本地服务并结束进程）
 */
public class App {

    private static final App INSTANCE = new App();

    public static App getInstance() {
        return INSTANCE;
    }

    public void exit() {
        SuperApplication.appExit();
    }
}
