/*
 * Lifecycle hook that registers a new KoubeiServiceImpl under the IKoubeiService key in the shared
 * manager on onCreate, and removes that registration on onStop, so the service is available from
 * the manager between those two calls.
 */
package com.ixdenex.koubei.liftcycle;

import com.ixdenex.base.service.IApplicationLike;
import com.ixdenex.base.service.IManager;
import com.ixdenex.koubei.impl.KoubeiServiceImpl;
import com.ixdenex.koubeiapi.IKoubeiService;

public class KoubieAppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        IManager iManager = IManager.ManagerFactory.getManage();
        iManager.registerService(IKoubeiService.class,new KoubeiServiceImpl());

    }

    @Override
    public void onStop() {
        IManager iManager = IManager.ManagerFactory.getManage();
        iManager.unRegisterService(IKoubeiService.class);
    }
}
