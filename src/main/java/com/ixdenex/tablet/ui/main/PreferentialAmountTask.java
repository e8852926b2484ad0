/*
 * Runs on a thread pool and initializes preferential amounts for the configured job number.
 */
package com.ixdenex.tablet.ui.main;

import com.ixdenex.base.PreferentialAmountHelper;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.tablet.BaseApp;

class PreferentialAmountTask extends ThreadPoolRunnable{
    final MainActivity mainActivity;

    PreferentialAmountTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void runOnThreadPool() {
        // The job number is read when the task runs, not when it is created.
        PreferentialAmountHelper.initPreferentialAmount(BaseApp.getInstance().getConfigXml().getJobNum());
    }
}
