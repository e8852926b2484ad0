/*
 * Removes the held StoreEty rows that belong to an order, through a lazily created single
 * instance. deleteStoreByOid runs up to three bulk deletes on StoreEtyDao. The first removes rows
 * whose PreOrderId equals the order id. The second removes rows on the order's table whose
 * PreOrderId is 0, and the third removes the row whose _id is the order's store id. Exceptions are
 * not caught and reach the caller.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.ixdenex.base.storage.bizdao.StoreEtyBiz;

import calsavel.bean.Order;
import calsavel.bean.StoreEty;

import greendao.dao.StoreEtyDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class StoreEtyBizImpl implements StoreEtyBiz {

    private static StoreEtyBizImpl bizImpl;

    private StoreEtyBizImpl() {

    }

    protected static synchronized StoreEtyBizImpl getInstance() {
        if (bizImpl == null) bizImpl = new StoreEtyBizImpl();
        return bizImpl;
    }

    @Override
    public void deleteStoreByOid(Order order) {

        StoreEtyDao storeOrderDao = DBAppication.getDaoSession().getStoreEtyDao();
        QueryBuilder<StoreEty> builder = storeOrderDao.queryBuilder();

        if (builder != null) {
            // executeDeleteWithoutDetachingEntities deletes in SQL but leaves any StoreEty objects
            // already loaded in the session's identity scope, so they may still be handed out from
            // there.
            builder.where(StoreEtyDao.Properties.PreOrderId.eq(order.get_id())).buildDelete().executeDeleteWithoutDetachingEntities();

            if (!TextUtils.isEmpty(order.getTableUid())) {
                storeOrderDao.queryBuilder().where(StoreEtyDao.Properties.TableUid.eq(order.getTableUid()), StoreEtyDao.Properties.PreOrderId.eq(0)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            if (order.getStoreId() != 0) {
                storeOrderDao.queryBuilder().where(StoreEtyDao.Properties._id.eq(order.getStoreId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    @Override
    public void detachAll() {

    }

}
