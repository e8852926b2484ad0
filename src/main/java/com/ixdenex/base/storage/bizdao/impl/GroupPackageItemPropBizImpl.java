/*
 * Stores, reads and deletes the properties attached to order items, through the property DAO from
 * DBAppication's session. Readers call detachAll first so that they return objects freshly read
 * from the database. They choose between an item-id query and a guid-plus-order-number query the
 * same way the item reader does. Deletes work either through one bulk delete statement or by
 * loading the matching rows and deleting them in a transaction. Error handling differs by method:
 * some print and return false or null, the batch save rethrows, and the bulk helpers have no try
 * at all.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.ixdenex.base.storage.bizdao.GroupPackageItemPropBiz;

import calsavel.bean.GroupPackageItemProp;

import greendao.dao.GroupPackageItemPropDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class GroupPackageItemPropBizImpl implements GroupPackageItemPropBiz {
    private GroupPackageItemPropBizImpl() {
    }

    private static GroupPackageItemPropBizImpl itemPropBizImpl = null;

    /**
     * Lazily creates the shared instance on the first call.
     */
    protected static GroupPackageItemPropBizImpl getInstanse() {
        if (itemPropBizImpl == null) {
            itemPropBizImpl = new GroupPackageItemPropBizImpl();
        }
        return itemPropBizImpl;
    }


    @Override
    public boolean saveGroupPackageItemProp(List<GroupPackageItemProp> groupPackageItemPropList) {
        try {
            // saveInTx inserts or updates each entity by its key inside one transaction; on
            // failure the exception is rethrown wrapped in a DaoException, so this method never
            // returns false.
            DBAppication.getDaoSession().getGroupPackageItemPropDao().saveInTx(groupPackageItemPropList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new DaoException("Callable failed", e);
        }

    }

    @Override
    public void deleteGroupPackageItemPropByOrderId(long orderId) {
        try {
            GroupPackageItemPropDao dao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
            // Deletes by order id in one statement without loading rows; cached entities stay in
            // the DAO's identity cache.
            dao.queryBuilder().where(GroupPackageItemPropDao.Properties.OrderId.eq(orderId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteGroupPackageItemPropByOrderNum(String orderNum) {
        try {
            GroupPackageItemPropDao dao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
            dao.queryBuilder().where(GroupPackageItemPropDao.Properties.OrderNum.eq(orderNum)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized boolean saveGroupPackageItemProp(GroupPackageItemProp groupPackageItemProp) {
        try {
            GroupPackageItemPropDao itemDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
            // A null autoid marks a new row, which save inserts; otherwise update rewrites the row
            // that has that key.
            if (groupPackageItemProp.getAutoid() == null) {
                itemDao.save(groupPackageItemProp);
            } else {
                itemDao.update(groupPackageItemProp);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据订单项id查询订单项属性
     *
     * @param itemId
     * @return
     */
    @Override
    public synchronized List<GroupPackageItemProp> findAllItemPropByItemId(Long itemId) {
        // A null item id returns null, not an empty list, unlike the item reader's overloads.
        if (itemId == null) {
            return null;
        }
        try {
            GroupPackageItemPropDao propDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
            // detachAll clears the identity cache of the whole DAO, so every later query, not just
            // this one, builds new objects from the database.
            propDao.detachAll();
            List<GroupPackageItemProp> list = propDao.queryBuilder()
                    .where(GroupPackageItemPropDao.Properties.ItemId.eq(itemId)).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<GroupPackageItemProp> findAllItemPropByItemId(Long itemId, String detailGuid,
                                                              String orderNum, boolean isOrderNum) {

        try {
            GroupPackageItemPropDao propDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
            propDao.detachAll();
            // The guid path runs only when isOrderNum is true and both strings are non-empty;
            // otherwise the item id is used, and a null item id gives null.
            if (isOrderNum && !TextUtils.isEmpty(detailGuid) && !TextUtils.isEmpty(orderNum)) {
                List<GroupPackageItemProp> list = propDao.queryBuilder().where(GroupPackageItemPropDao.Properties.ItemGuId.eq(detailGuid),
                        GroupPackageItemPropDao.Properties.OrderNum.eq(orderNum)).list();
                return list;
            } else {
                if(itemId == null) return null;
                List<GroupPackageItemProp> list = propDao.queryBuilder()
                        .where(GroupPackageItemPropDao.Properties.ItemId.eq(itemId)).list();
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void insertOrReplaceInTx(List<GroupPackageItemProp> groupPackageItemProps) {
        // There is no try here, so exceptions from the replace transaction reach the caller.
        DBAppication.getDaoSession().getGroupPackageItemPropDao().insertOrReplaceInTx(groupPackageItemProps);
    }

    @Override
    public void detachAll() {
        DBAppication.getDaoSession().getGroupPackageItemPropDao().detachAll();
    }

    /**
     * 根据订单id删除订单项属性
     *
     * @param order_id
     */
    @Override
    public void deleteAllGroupPackageItemPropByOid(Long order_id) {
        try {
            GroupPackageItemPropDao propDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
            propDao.detachAll();
            // Loads the matching rows and then deletes them with deleteInTx, which also removes
            // them from the identity cache, unlike the single-statement delete by order id above.
            List<GroupPackageItemProp> packageItemProps = propDao.queryBuilder()
                    .where(GroupPackageItemPropDao.Properties.OrderId.eq(order_id)).list();
            propDao.deleteInTx(packageItemProps);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void deleteAll() {
        DBAppication.getDaoSession().getGroupPackageItemPropDao().deleteAll();
    }

    @Override
    public void deleteAllGroupPackageItemPropByOid(Long order_id, String orderNum, boolean isOrderNum) {
        try {
            GroupPackageItemPropDao propDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
            propDao.detachAll();
            // isOrderNum alone picks the order-number query, with no check that orderNum is
            // non-empty, unlike the finders.
            if (isOrderNum) {
                List<GroupPackageItemProp> packageItemProps = propDao.queryBuilder()
                        .where(GroupPackageItemPropDao.Properties.OrderNum.eq(orderNum)).list();
                propDao.deleteInTx(packageItemProps);
            } else {
                List<GroupPackageItemProp> packageItemProps = propDao.queryBuilder()
                        .where(GroupPackageItemPropDao.Properties.OrderId.eq(order_id)).list();
                propDao.deleteInTx(packageItemProps);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
