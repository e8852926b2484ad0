/*
 * Binds four member-module services into the shared IManager when the module is created, keyed by
 * their API interfaces, and removes the same four keys when the module stops.
 */
package com.ixdenex.member.impl;

import com.ixdenex.base.service.IApplicationLike;
import com.ixdenex.base.service.IManager;
import com.ixdenex.memberapi.IMemberSaleMsg;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.IPayMsg;

public class MemberAppLike implements IApplicationLike {

    @Override
    public void onCreate() {
        // Each call supplies a new implementation instance for its interface, and any interface
        // added here needs a matching unRegisterService call in onStop.
        IManager.ManagerFactory.getManage().registerService(IOutService.class, new OutServiceImpl());
        IManager.ManagerFactory.getManage().registerService(IMemberService.class, new MemberServiceImpl());
        IManager.ManagerFactory.getManage().registerService(IPayMsg.class, new MsgHelper());
        IManager.ManagerFactory.getManage().registerService(IMemberSaleMsg.class, new MemberSaleHelper());
    }

    @Override
    public void onStop() {
        IManager.ManagerFactory.getManage().unRegisterService(IOutService.class);
        IManager.ManagerFactory.getManage().unRegisterService(IMemberService.class);
        IManager.ManagerFactory.getManage().unRegisterService(IPayMsg.class);
        IManager.ManagerFactory.getManage().unRegisterService(IMemberSaleMsg.class);
    }
}
