/*
 * Registers an AppServiceImpl as IAppService in the shared service manager on create, and removes
 * that registration on stop.
 */
package com.ixdenex.tablet;

import com.ixdenex.base.service.IApplicationLike;
import com.ixdenex.base.service.IManager;

public class HideApplike implements IApplicationLike {
    @Override
    public void onCreate() {
        IManager.ManagerFactory.getManage().registerService(IAppService.class, new AppServiceImpl());
    }

    @Override
    public void onStop() {
        IManager.ManagerFactory.getManage().unRegisterService(IAppService.class);
    }
}
