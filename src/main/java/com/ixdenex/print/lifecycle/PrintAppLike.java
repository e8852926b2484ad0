/*
 * Lifecycle hook that ties the print service to a shared service registry. onCreate registers a
 * new PrintServiceImpl under the PrintService key, and onStop removes that key.
 */
package com.ixdenex.print.lifecycle;

import com.ixdenex.base.service.IApplicationLike;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.service.print.PrintService;
import com.ixdenex.print.api.PrintServiceImpl;

public class PrintAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        IManager.ManagerFactory.getManage().registerService(PrintService.class, new PrintServiceImpl());
    }

    @Override
    public void onStop() {
        IManager.ManagerFactory.getManage().unRegisterService(PrintService.class);
    }
}
