/*
 * Reads, marks and stores the items of an order together with their properties. Items are found
 * either by order id through the ItemId column, or by item guid plus order number. After each item
 * query, the code runs one property query per item and attaches the result with setItemProps,
 * matching the property's ItemGuId to the item's detailGuid. The Kds readers then keep only the
 * items whose singlePrint flag is set, and updateGroupPackageItemByItemId is what sets that flag.
 * Most readers return an empty list on null input or failure, while the bulk write, detach and
 * delete methods let exceptions propagate.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;

import greendao.dao.GroupPackageItemDao;
import greendao.dao.GroupPackageItemPropDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton handed out only through getInstanse; the private constructor blocks other instances.
 */
public class GroupPackageItemBizImpl implements GroupPackageItemBiz {
    private GroupPackageItemBizImpl() {
    }

    private static GroupPackageItemBizImpl instance = null;

    /**
     * Created lazily on the first call; synchronized so that concurrent first calls share one
     * instance.
     */
    protected static synchronized GroupPackageItemBizImpl getInstanse() {
        if (instance == null) {
            instance = new GroupPackageItemBizImpl();
        }
        return instance;
    }

    @Override
    public void deleteGroupPackageItemByOrderNum(String orderNum) {
        try {
            GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
            // Deletes the matching rows in one statement without loading them; entities already
            // held in the DAO's identity cache are left there.
            dao.queryBuilder()
                    .where(GroupPackageItemDao.Properties.OrderNum.eq(orderNum))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据订单的订单id 获取 当前订单的 商品项信息集合
     *
     * @param orderId 订单的id信息
     * @return
     */
    @Override
    public List<GroupPackageItem> findGroupPackageItemByItemId(Long orderId) {
        // A null id returns an empty list rather than null, so callers can iterate the result
        // without a check.
        if (orderId == null) {
            return new ArrayList<>();
        }
        try {
            GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
            List<GroupPackageItem> list = dao.queryBuilder().where(GroupPackageItemDao.Properties.ItemId.eq(orderId)).list();

            if (list != null && list.size() > 0) {
                for (GroupPackageItem single : list) {
                    GroupPackageItemPropDao propDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
                    // There is one property query per item, so an order with 4 items costs 5
                    // queries. Properties here match on guid only, with no order-number filter.
                    List<GroupPackageItemProp> propsList = propDao.queryBuilder().where(
                            GroupPackageItemPropDao.Properties.ItemGuId.eq(single.getDetailGuid())).list();
                    single.setItemProps(propsList);
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 根据订单的订单id 获取 当前订单的 商品项信息集合
     *
     * @param orderId 订单的id信息
     * @return
     */
    @Override
    public List<GroupPackageItem> findGroupPackageItemByItemId(long orderId, String detailGuid,
                                                               String orderNum, boolean isOrderNum) {
        /**
         * 1.判断是用orderWid查询，还是用detailGuid查询
         * 2.查询商品信息和属性
         */
        if (!isOrderNum || TextUtils.isEmpty(detailGuid) || TextUtils.isEmpty(orderNum)) {
            // The order-id path runs unless isOrderNum is true and both detailGuid and orderNum
            // are non-empty; for example, isOrderNum true with an empty orderNum still queries by
            // orderId.
            List<GroupPackageItem> list = null;
            try {
                GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
                list = dao.queryBuilder()
                        .where(GroupPackageItemDao.Properties.ItemId.eq(orderId))
                        .list();

                if (list != null && list.size() > 0) {
                    for (GroupPackageItem single : list) {
                        GroupPackageItemPropDao propDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
                        List<GroupPackageItemProp> propsList = propDao.queryBuilder()
                                .where(GroupPackageItemPropDao.Properties.ItemGuId.eq(single.getDetailGuid()))
                                .list();
                        single.setItemProps(propsList);
                    }
                }
                return list;
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        } else {
            // The guid path already attaches props filtered by order number; the loop below
            // queries again with the same guid and order number filter, so props from other
            // orders sharing the same guid are excluded.
            List<GroupPackageItem> list = findGroupPackageItemByItemGuid(detailGuid, orderNum);

            // This loop sits outside any try, so an exception from the property query reaches the
            // caller instead of becoming an empty list.
            if (list != null && list.size() > 0) {
                for (GroupPackageItem single : list) {
                    GroupPackageItemPropDao propDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
                    List<GroupPackageItemProp> propsList = propDao.queryBuilder()
                            .where(GroupPackageItemPropDao.Properties.ItemGuId.eq(single.getDetailGuid()),
                                    GroupPackageItemPropDao.Properties.OrderNum.eq(orderNum))
                            .list();

                    single.setItemProps(propsList);
                }
            }

            return list;
        }
    }

    /**
     * 根据订单号和商品的detailGuid查询商品信息和属性
     * eq( )在模式中添加占位符  "="
     * ne( )   ≠ "<>"
     * like( )   "like"
     * between( ) "between ...AND...."
     * in( )   "in(...)"
     * notIn( )   "not in(...)"
     * gt( )  "  >  "
     * lt( )  "  <  "
     *
     * @param detailGuid 商品项的detailGuid
     * @param orderNum   订单号
     * @return
     */
    @Override
    public List<GroupPackageItem> findGroupPackageItemByItemGuid(String detailGuid, String orderNum) {
        // A null guid returns an empty list without querying; orderNum is passed to the query as
        // given.
        if(detailGuid == null) return new ArrayList<>();
        try {
            GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
            // The two conditions in where are joined with AND, so only the items with this guid
            // inside this order number are read.
            List<GroupPackageItem> list = dao.queryBuilder()
                    .where(GroupPackageItemDao.Properties.ItemGuId.eq(detailGuid),
                            GroupPackageItemDao.Properties.OrderNum.eq(orderNum))
                    .list();

            if (list != null && list.size() > 0) {
                for (GroupPackageItem single : list) {
                    GroupPackageItemPropDao propDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
                    // Properties are filtered by order number too, so those sharing the guid in
                    // another order are not attached.
                    List<GroupPackageItemProp> propsList = propDao.queryBuilder()
                            .where(GroupPackageItemPropDao.Properties.ItemGuId.eq(single.getDetailGuid()),
                                    GroupPackageItemPropDao.Properties.OrderNum.eq(orderNum))
                            .list();

                    single.setItemProps(propsList);
                }
            }

            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * 根据 订单id来上厨显打印数据
     *
     * @param orderId
     * @return
     */
    @Override
    public List<GroupPackageItem> findKdsGroupPackageItemByItemId(Long orderId) {
        if (orderId == null) {
            return new ArrayList<>();
        }
        try {
            List<GroupPackageItem> printerItemList = null;
            GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
            // Properties are attached to every item before filtering, so the items dropped below
            // still cost one query each.
            printerItemList = dao.queryBuilder().where(GroupPackageItemDao.Properties.ItemId.eq(orderId)).list();
            if (printerItemList != null && printerItemList.size() > 0) {
                for (GroupPackageItem printerItem : printerItemList) {
                    GroupPackageItemPropDao itemPropDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
                    List<GroupPackageItemProp> propList = itemPropDao.queryBuilder()
                            .where(GroupPackageItemPropDao.Properties.ItemGuId.eq(printerItem.getDetailGuid())).list();
                    printerItem.setItemProps(propList);
                }
            }
            // Iterator.remove drops the items whose singlePrint flag is false while walking the
            // list, which avoids the ConcurrentModificationException that removing through the
            // list itself would raise. For example, items A(true), B(false) and C(true) leave [A,
            // C].
            Iterator<GroupPackageItem> iter = printerItemList.iterator();
            while (iter.hasNext()) {
                GroupPackageItem groupPackageItem = iter.next();
                if (groupPackageItem.isSinglePrint() == false) {
                    iter.remove();
                }

            }
            return printerItemList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 获取单品的打印数据，为上厨显服务
     * 只有单品有勾选的打印需要打印商品的时候才进行打印这个商品
     *
     * @param orderId
     * @param isOrderNum
     * @param detailGuid
     * @param orderNum
     * @return
     */
    @Override
    public List<GroupPackageItem> findKdsGroupPackageItemByItemId(Long orderId, String detailGuid,
                                                                  String orderNum, boolean isOrderNum) {
        // Same path choice as the non-Kds overload; orderId is checked for null only on the
        // order-id path, so a null id with a valid guid and order number still returns rows.
        if (!isOrderNum || TextUtils.isEmpty(detailGuid) || TextUtils.isEmpty(orderNum)) {
            if (orderId == null) {
                return new ArrayList<>();
            }
            try {
                List<GroupPackageItem> printerItemList = null;
                GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
                printerItemList = dao.queryBuilder().where(GroupPackageItemDao.Properties.ItemId.eq(orderId)).list();
                if (printerItemList != null && printerItemList.size() > 0) {
                    for (GroupPackageItem printerItem : printerItemList) {
                        GroupPackageItemPropDao itemPropDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
                        List<GroupPackageItemProp> propList = itemPropDao.queryBuilder()
                                .where(GroupPackageItemPropDao.Properties.ItemGuId.eq(printerItem.getDetailGuid()))
                                .list();
                        printerItem.setItemProps(propList);
                    }
                }
                Iterator<GroupPackageItem> iter = printerItemList.iterator();
                while (iter.hasNext()) {
                    GroupPackageItem groupPackageItem = iter.next();
                    if (groupPackageItem.isSinglePrint() == false) {
                        iter.remove();
                    }

                }
                return printerItemList;
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        } else {
            try {
                List<GroupPackageItem> printerItemList = null;
                GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
                // Guid path: both the items and their properties are restricted to this order
                // number, and the same singlePrint filter is applied afterwards.
                printerItemList = dao.queryBuilder().where(GroupPackageItemDao.Properties.ItemGuId.eq(detailGuid),
                        GroupPackageItemDao.Properties.OrderNum.eq(orderNum)).list();
                if (printerItemList != null && printerItemList.size() > 0) {
                    for (GroupPackageItem printerItem : printerItemList) {
                        GroupPackageItemPropDao itemPropDao = DBAppication.getDaoSession().getGroupPackageItemPropDao();
                        List<GroupPackageItemProp> propList = itemPropDao.queryBuilder()
                                .where(GroupPackageItemPropDao.Properties.ItemGuId.eq(printerItem.getDetailGuid()),
                                        GroupPackageItemPropDao.Properties.OrderNum.eq(orderNum))
                                .list();
                        printerItem.setItemProps(propList);
                    }
                }
                Iterator<GroupPackageItem> iter = printerItemList.iterator();
                while (iter.hasNext()) {
                    GroupPackageItem groupPackageItem = iter.next();
                    if (groupPackageItem.isSinglePrint() == false) {
                        iter.remove();
                    }

                }
                return printerItemList;
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }


    }

    /**
     * 标记商品项的打印情况，原地修改打印信息
     *
     * @param orderId
     * @param goodId
     * @param serviceNum
     * @return
     */
    @Override
    public boolean updateGroupPackageItemByItemId(Long orderId, long goodId, double serviceNum) {
        try {
            GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
            // Reads all the items of the order and marks every one whose goods id equals goodId.
            // An order holding goods 10, 12 and 10 with goodId 10 gets two rows updated.
            List<GroupPackageItem> packageItemList = dao.queryBuilder().where(GroupPackageItemDao.Properties.ItemId.eq(orderId)).list();
            if (packageItemList != null) {
                for (int i = 0; i < packageItemList.size(); i++) {
                    if (packageItemList.get(i).getGoodsId() == goodId) {
                        // Setting singlePrint is what lets the Kds readers above keep this item.
                        packageItemList.get(i).setSinglePrint(true);
                        packageItemList.get(i).setServiceNum(serviceNum);
                        // Each match is written by its own update call, not in one transaction, so
                        // a failure midway leaves the earlier rows already changed.
                        dao.update(packageItemList.get(i));
                    }
                }
                // true is returned even when no item matched; false follows only an exception or a
                // null list.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 标记商品项的打印情况，原地修改打印信息
     *
     * @param groupPackageItem
     * @return
     */
    @Override
    public boolean updateGroupPackageItem(GroupPackageItem groupPackageItem) {
        try {
            GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
            // update writes the entity by its key; any exception it raises becomes false.
            dao.update(groupPackageItem);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void insertOrReplaceInTx(List<GroupPackageItem> groupPackageItems) {
        // There is no try here, so exceptions reach the caller; insertOrReplaceInTx overwrites
        // rows with matching keys inside one transaction.
        GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
        dao.insertOrReplaceInTx(groupPackageItems);
    }

    @Override
    public void detachAll() {
        GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
        // Empties the identity cache, so later queries build new objects from the database instead
        // of reusing the ones already loaded.
        dao.detachAll();
    }

    @Override
    public void deleteAll() {
        GroupPackageItemDao dao = DBAppication.getDaoSession().getGroupPackageItemDao();
        // Removes every item row; exceptions propagate to the caller.
        dao.deleteAll();
    }

}
