/*
 * Lazily created singleton helper for post-pay dine-in orders: it maps a dining table's stored
 * state to an availability code, records order items whose goods id is 0 into the temporary-goods
 * store, appends goods to an order, and broadcasts a table refresh. The public table check reads
 * the forced-down-table flag from KoubeiTableHelper's print config and delegates to a private
 * overload with rejectWholeDiningTable set to false. Table and goods data come from services
 * resolved through IManager.ManagerFactory and from BaseApp settings.
 */
package com.ixdenex.koubei;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.GoodTemporaryBiz;
import com.ixdenex.diningarea.inner.utils.DiningAreaHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.DiningArea;
import calsavel.bean.GoodTemporary;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class KoubeiPostPayHelper {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static KoubeiPostPayHelper instance;

    private KoubeiPostPayHelper() {
    }

    public static KoubeiPostPayHelper getInstance() {
        // The outer test skips locking once the instance exists; the inner test stops a thread
        // that waited on the lock from creating a second instance.
        if (instance == null) {
            synchronized (KoubeiPostPayHelper.class) {
                if (instance == null) {
                    instance = new KoubeiPostPayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 检测座位是否可用
     *
     * @param diningTableId
     * @return 1   : 桌台空闲，可简单处理生成账单并改变桌台状态
     * -1  : 桌台使用中，需执行拼台等复杂操作
     * 2   : 桌台被预定
     * -2  : 桌台不可用
     */
    public synchronized int prepareForDinnerProcessPostPay(String diningTableId) {
        // Example: with getForcedDownTable() equal to 1, a table in state 1 or 3 returns 1 instead
        // of -1.
        return prepareForDinnerProcessPostPay(diningTableId, false,
                KoubeiTableHelper.getInstance().getPrintConfig().getForcedDownTable() == 1 ? true : false);
    }

    private synchronized int prepareForDinnerProcessPostPay(String diningTableId,
                                                            boolean rejectWholeDiningTable,
                                                            boolean forcedDownTable) {
        // diningTableId must match a stored table, because the result is used without a null
        // check.
        DiningArea area = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(diningTableId);

        int status;

        // State mapping: 0 gives 1, 1 or 3 give -1, 2 gives 2, and any other state gives -2.
        if (area.getState() == 0) {
            //桌台空闲
            status = 1;
        } else if (area.getState() == 1 || area.getState() == 3) {
            // 被订餐锁定
            status = -1;
        } else if (area.getState() == 2) {
            // 被预定
            status = 2;
        } else {
            // 不可用
            status = -2;
        }

        // 执行落单
        if (status == 1 || (forcedDownTable && status == -1)) {
            // Reached when the table was free, or held (-1) while forced down-table is on; for
            // example, state 3 with forcing enabled becomes 1.
            status = 1;
        } else if (status == 2) {
            status = 2;
        } else if (rejectWholeDiningTable) {
            // Only with rejectWholeDiningTable true does a held table (-1) become -2; the public
            // overload passes false, so there -1 and -2 are returned unchanged.
            status = -2;
        }

        return status;
    }

    /**
     * 创建临时菜品（错误菜品）
     */
    public void saveKoubeiGoodsForTemporary(Order order) {
        List<Item> items = order.getItems();
        // getItems must not be null, and each id-0 item produces its own record.
        for (int i = 0; i < items.size(); i++) {
            Item mitem = items.get(i);
            if (mitem.getGoodsId() == 0) {//菜品id返回0  保存到菜品错误表
                GoodTemporary goodTemporary = new GoodTemporary();
                // Shop and store ids come from the shopper detail, while the machine id and staff
                // name come from the config xml.
                goodTemporary.setShopId(BaseApp.getInstance().getShopperDetail().getShop_id());
                goodTemporary.setStoreId(BaseApp.getInstance().getShopperDetail().getShopper_id());
                goodTemporary.setMachineId(BaseApp.getInstance().getConfigXml().getMachineId());
                goodTemporary.setStaffName(BaseApp.getInstance().getConfigXml().getWorkerNum());

                // The whole order is serialised for each item, so an order with three id-0 items
                // stores its JSON three times.
                goodTemporary.setOrderRecord(JSON.toJSONString(order));
                goodTemporary.setItemRecord(JSON.toJSONString(items.get(i)));
                goodTemporary.setCreateTime(new Date());
                goodTemporary.setOrderNum(order.getOrderNum());
                IManager.ManagerFactory.getService(GoodTemporaryBiz.class).saveRecord(goodTemporary);
            }
        }
    }

    /**
     * The order argument is not read; the call only refreshes the tables.
     */
    public void setTableStatusWhenFallTable(Order order) {
        refreshTableArea();
    }

    public void addGoodsWhenFallTableForPostPay(Order order, List<Item> goods) {
        // Mutates the order's own item list in place, so getItems must return a non-null,
        // modifiable list.
        order.getItems().addAll(goods);
    }

    public void refreshTableArea() {
        // The vice-screen refresh runs only when the app is the main device and vice mode is on,
        // while the event-bus post under the tag vice_refresh_table happens in every case.
        if (BaseApp.getInstance().isOpenVice && BaseApp.getInstance().isMain) {
            DiningAreaHelper.refreshViceTableArea();
        }
        EventBus.getDefault().post("Refresh", "vice_refresh_table");
    }
}
