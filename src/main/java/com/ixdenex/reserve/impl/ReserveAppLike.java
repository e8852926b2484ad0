/*
 * Registers the reserve module's service implementations in the shared IManager registry when the
 * module starts, and removes them when it stops, so other modules can look them up by interface
 * class. onCreate and onStop must list the same three keys, or a stale service would stay
 * registered after stop.
 */
package com.ixdenex.reserve.impl;

import com.ixdenex.base.service.IApplicationLike;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBiz;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBizImpl;
import com.ixdenex.base.storage.bizdao.impl.ReserveConfigBiz;
import com.ixdenex.base.storage.bizdao.impl.ReserveConfigBizImpl;
import com.ixdenex.reserveapi.ReserveOutService;

public class ReserveAppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        // A new ReserveOutServiceImpl is built on every onCreate, while the two biz services below
        // come from their getInstanse accessors.
        IManager.ManagerFactory.getManage().registerService(ReserveOutService.class, new ReserveOutServiceImpl());
        IManager.ManagerFactory.getManage().registerService(OrderReserveBiz.class, OrderReserveBizImpl.getInstanse());
        IManager.ManagerFactory.getManage().registerService(ReserveConfigBiz.class, ReserveConfigBizImpl.getInstanse());
    }

    @Override
    public void onStop() {
        IManager.ManagerFactory.getManage().unRegisterService(ReserveOutService.class);
        IManager.ManagerFactory.getManage().unRegisterService(OrderReserveBiz.class);
        IManager.ManagerFactory.getManage().unRegisterService(ReserveConfigBiz.class);
    }
}
