/*
 * Registers the KDS manager and view service implementations with the shared service manager when
 * the application component is created. It unregisters both by interface class on stop, so lookups
 * of either interface succeed only between these two calls.
 */
package com.ixdenex.kds.impl;

import com.ixdenex.base.service.IApplicationLike;
import com.ixdenex.base.service.IManager;
import com.ixdenex.kdsapi.IKdsMangerService;
import com.ixdenex.kdsapi.IKdsViewService;

public class KdsAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        IManager.ManagerFactory.getManage().registerService(IKdsMangerService.class, new KdsMangerService());
        IManager.ManagerFactory.getManage().registerService(IKdsViewService.class, new KdsViewService());
    }

    @Override
    public void onStop() {
        IManager.ManagerFactory.getManage().unRegisterService(IKdsMangerService.class);
        IManager.ManagerFactory.getManage().unRegisterService(IKdsViewService.class);
    }
}
