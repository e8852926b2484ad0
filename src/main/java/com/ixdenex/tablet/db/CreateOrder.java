/*
 * Saves a dining table received from elsewhere into the local table store on a pool thread, then
 * posts a refresh event tagged "vice_refresh_table". Which path runs depends on two BaseApp flags
 * read when the task executes. Without vice mode, every non-null table is saved. In vice mode only
 * the main device saves, and it may skip a table based on the stored and incoming states. With
 * vice mode on and the device not main, nothing happens.
 */
package com.ixdenex.tablet.db;

import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.ICreateOrder;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.DiningArea;

import org.simple.eventbus.EventBus;

public class CreateOrder implements ICreateOrder {
    /**
     * Created lazily by getInstanse with double-checked locking; the constructor is also public,
     * so other instances can exist.
     */
    private static CreateOrder createOrder;
    private EventBus eventBus;

    public static CreateOrder getInstanse() {
        if (createOrder == null) {
            synchronized (CreateOrder.class) {
                if (createOrder == null) {
                    createOrder = new CreateOrder();
                }
            }
        }
        return createOrder;
    }

    public CreateOrder() {
        // Uses the library's default bus, so any subscriber registered there under the matching
        // tag receives the refresh.
        eventBus = EventBus.getDefault();
    }

    @Override
    public void updataDiningArea(final DiningArea diningArea, final Object socketClient) {
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                if (!BaseApp.getInstance().isOpenVice){
                    try {
                        if (diningArea!=null){
                            IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(diningArea);
                            eventBus.post("Refresh", "vice_refresh_table");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (BaseApp.getInstance().isMain){
                    try {
                        if (diningArea!=null) {
                            DiningArea find = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(diningArea.getUid());
                            // A stored table in state 2 is not overwritten by an incoming one in
                            // state 1. In that case neither a save nor a refresh event happens.
                            if (find != null && find.getState() == 2 && diningArea.getState() == 1){

                            }else {
                                // With a socket client, the stored row's id is copied onto the
                                // incoming table so the save updates that row rather than adding a
                                // second one. Without a socket client, the table is saved as
                                // given.
                                if (socketClient != null) {
                                    DiningArea find2 = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(diningArea.getUid());
                                    if (find2 != null) {//表已经存在  修改表信息
                                        diningArea.setId(find2.getId());
                                        IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(diningArea);
                                    } else {//表不存在 新增表信息
                                        IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(diningArea);
                                    }
                                } else {
                                    IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(diningArea);
                                }
                                eventBus.post("Refresh", "vice_refresh_table");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
