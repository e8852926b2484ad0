/*
 * Registers the app's shared services in the service manager on create: the ITimeCheckUitl,
 * ICreateOrder and IKitchenFilter singletons plus the storage services that StorageServiceRegister
 * adds. On stop it unregisters the same set.
 */
package com.ixdenex.tablet;

import com.ixdenex.base.service.IApplicationLike;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.service.ITimeCheckUitl;
import com.ixdenex.base.service.print.IKitchenFilter;
import com.ixdenex.base.storage.bizdao.ICreateOrder;
import com.ixdenex.base.storage.bizdao.impl.StorageServiceRegister;
import com.ixdenex.print.inner.util.KitchenFilterUtil;
import com.ixdenex.tablet.base.app.TimeCheckUitl;
import com.ixdenex.tablet.db.CreateOrder;

public class MainAppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        IManager.ManagerFactory.getManage().registerService(ITimeCheckUitl.class, TimeCheckUitl.getInstanse());
        IManager.ManagerFactory.getManage().registerService(ICreateOrder.class, CreateOrder.getInstanse());
        IManager.ManagerFactory.getManage().registerService(IKitchenFilter.class, KitchenFilterUtil.getInstance());
        // onStop mirrors these four steps one for one, so a service added here needs a matching
        // unregistration there, or it stays registered after stop.
        StorageServiceRegister.register(IManager.ManagerFactory.getManage());
    }

    @Override
    public void onStop() {
        IManager.ManagerFactory.getManage().unRegisterService(ITimeCheckUitl.class);
        IManager.ManagerFactory.getManage().unRegisterService(ICreateOrder.class);
        IManager.ManagerFactory.getManage().unRegisterService(IKitchenFilter.class);
        StorageServiceRegister.unRegister(IManager.ManagerFactory.getManage());
    }
}
