/*
 * Launcher activity: it makes sure a local config exists, hands routing to IAppService.login, and
 * then closes itself.
 */
package com.ixdenex.tablet.ui.launch.start;

import android.app.Activity;
import android.os.Bundle;

import com.ixdenex.base.service.IManager;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.IAppService;

import calsavel.bean.ConfigXml;

/**
 * 启动页：应用的入口（也是 PatchListener.restartApp 和 SetBaseActivity 重新进入的地方）。
 * 新设备先建一份空的本地配置（登录、绑定和同步页面都读取它），再交给 IAppService.login：
 * 没有云端登录记录时进入 LoginActivity，口碑一体机进入 AliPayLoginActivity。
 * 之后的流程（设置机器、同步数据、进入主页）由登录页面完成。
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A config is created only when none exists, so later launches leave the saved one
        // untouched.
        if (BaseApp.getInstance().getConfigXml() == null) {
            // 第一次启动：默认老板登录（只有老板账号能绑定新设备）
            ConfigXml configXml = new ConfigXml();
            configXml.setKey("1");
            BaseApp.getInstance().saveConfig(configXml);
        }
        IManager.ManagerFactory.getService(IAppService.class).login(this);
        // Finishes right after login starts the next screen, so this activity does not stay behind
        // it in the task.
        finish();
    }
}
