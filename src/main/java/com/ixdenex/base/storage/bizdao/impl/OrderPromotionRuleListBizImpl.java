/*
 * Keeps each order's promotion rules in the OrderPromotionRuleList table through the greenDAO DAO
 * from the shared DaoSession. addRule sends an incoming rule down one of three private insert
 * paths chosen by its rule type, and each path can first delete earlier rules of its group so that
 * the unique() lookups find one row. Deletes come in several widths, from one entity to a whole
 * order, and some keep type 1025 or type 1024 rules. Reads return null, or for the list helpers an
 * empty list, on failure. All callers share one lazily created instance.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.common.utils.PromotionUtil;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;

import calsavel.bean.OrderPromotionRuleList;

import greendao.dao.OrderPromotionRuleListDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OrderPromotionRuleListBizImpl implements OrderPromotionRuleListBiz {

    private static OrderPromotionRuleListBizImpl promotionRuleListBiz;

    private OrderPromotionRuleListBizImpl() {
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single instance.
     */
    protected synchronized static OrderPromotionRuleListBizImpl getInstanse() {
        if (promotionRuleListBiz == null) {
            promotionRuleListBiz = new OrderPromotionRuleListBizImpl();
        }
        return promotionRuleListBiz;
    }

    @Override
    public List<OrderPromotionRuleList> getListByOrderNum(String order_num) {
        List<OrderPromotionRuleList> list = new ArrayList<>();
        // A null or empty order number skips the query and yields an empty list; a failed query is
        // printed and also yields an empty list, never null.
        if (!TextUtils.isEmpty(order_num)) {
            try {
                list.addAll(DBAppication.getDaoSession()
                        .getOrderPromotionRuleListDao()
                        .queryBuilder()
                        .where(OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num))
                        .list());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public OrderPromotionRuleList queryItemRuleByOrderNum(String order_num) {
        try {
            QueryBuilder<OrderPromotionRuleList> queryBuilder = DBAppication.getDaoSession()
                    .getOrderPromotionRuleListDao()
                    .queryBuilder();
            // Matches the order's rules of type 1, 2 or 3; unique() returns null for none and
            // throws for several, and that throw is caught and returned as null.
            queryBuilder.where(
                   OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num),
                    queryBuilder.or(OrderPromotionRuleListDao.Properties.RuleType.eq(1),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(2),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(3)));

            return queryBuilder.unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public OrderPromotionRuleList queryOrderRuleByOrderNum(String order_num) {
        try {
            QueryBuilder<OrderPromotionRuleList> queryBuilder = DBAppication.getDaoSession()
                    .getOrderPromotionRuleListDao()
                    .queryBuilder();
            // Uses the same filter as queryCloudOrderRuleByOrderNum: the order's rule of type 21,
            // 23 or 26, or null when there is none or when several make unique() throw.
            queryBuilder.where(
                    OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num),
                    queryBuilder.or(OrderPromotionRuleListDao.Properties.RuleType.eq(21),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(23),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(26)));

            return queryBuilder.unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void addRule(OrderPromotionRuleList promotionRuleList) {
        try {
            // 如果是抹零使用POS的逻辑
            int type = Integer.valueOf(promotionRuleList.getRuleType());

            // Type 1024 replaces earlier rules of exactly type 1024 in the order; every other type
            // goes to the item or order path, as PromotionUtil.isItemPromotion decides.
            if (type != 1024) {
                if (PromotionUtil.isItemPromotion(promotionRuleList.getRuleType())) {// 品项优惠规则处理
                    addOrUpdateCloudItemRule(promotionRuleList);
                } else {// 订单优惠规则处理
                    addOrUpdateCloudOrderRule(promotionRuleList);
                }
            } else {
                addOrUpdatePosOrderRule(promotionRuleList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearAllRules(String order_num) {
        // Loads through getListByOrderNum, so an empty order number deletes nothing.
        List<OrderPromotionRuleList> ruleList = getListByOrderNum(order_num);
        if (!NullUtil.isEmpty(ruleList)) {
            for (OrderPromotionRuleList rule : ruleList) {
                if (null != rule) {
                    // 不删除类型为1025的规则
                    if (!String.valueOf(1025).equals(rule.getRuleType()))
                        clearRule(rule);
                }
            }
        }
    }

    @Override
    public void clearRule(OrderPromotionRuleList model) {
        // Deletes by the entity's key and, unlike most methods here, lets exceptions reach the
        // caller.
        DBAppication.getDaoSession().getOrderPromotionRuleListDao().delete(model);
    }

    @Override
    public OrderPromotionRuleList queryCloudOrderRuleByOrderNum(String order_num) {
        try {
            QueryBuilder<OrderPromotionRuleList> queryBuilder = DBAppication.getDaoSession().getOrderPromotionRuleListDao().queryBuilder();
            queryBuilder.where(
                    OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num)
                    , queryBuilder.or(OrderPromotionRuleListDao.Properties.RuleType.eq(21)
                            , OrderPromotionRuleListDao.Properties.RuleType.eq(23)
                            , OrderPromotionRuleListDao.Properties.RuleType.eq(26)));
            return queryBuilder.unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void clearRuleByType(String orderNum, String ruleType) {
        try {
            // Deletes every rule of the order with exactly this rule type; an order with none is
            // not an error.
            DBAppication.getDaoSession().getOrderPromotionRuleListDao()
                    .queryBuilder()
                    .where(OrderPromotionRuleListDao.Properties.OrderNum.eq(orderNum),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(ruleType))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearRuleByStorePromotion(String orderNum) {
        try {
            QueryBuilder<OrderPromotionRuleList> queryBuilder = DBAppication.getDaoSession().getOrderPromotionRuleListDao()
                    .queryBuilder();
            // Removes the order's 21, 23 and 26 rules in one SQL delete; addOrUpdateCloudOrderRule
            // calls this before it inserts a rule of that group.
            queryBuilder.where(OrderPromotionRuleListDao.Properties.OrderNum.eq(orderNum),
                    queryBuilder.or(OrderPromotionRuleListDao.Properties.RuleType.eq(String.valueOf(21)),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(String.valueOf(23)),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(String.valueOf(26))
                    ))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public OrderPromotionRuleList queryEraseRules(String order_num) {
        try {
            // addRule's 1024 path deletes earlier 1024 rules before inserting, so a rule added
            // that way is the single row this finds; null when absent, duplicated or on failure.
            return DBAppication.getDaoSession()
                    .getOrderPromotionRuleListDao().
                            queryBuilder()
                    .where(OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(1024))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public OrderPromotionRuleList queryDiscountRules(String order_num) {
        try {
            // Reads the order's type 1023 rule; several such rows make unique() throw, and that
            // ends as null.
            return DBAppication.getDaoSession()
                    .getOrderPromotionRuleListDao().
                            queryBuilder()
                    .where(OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(1023))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<OrderPromotionRuleList> queryRuleByOrderNumAndRuleType(String order_num, String ruleType) {
        try {
            // Lists the same rows that clearRuleByType deletes, but returns null rather than an
            // empty list on failure.
            return DBAppication.getDaoSession()
                    .getOrderPromotionRuleListDao().
                            queryBuilder()
                    .where(OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(ruleType))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 增加订单优惠规则(云中心传来的规则)
     */
    private void addOrUpdateCloudOrderRule(OrderPromotionRuleList orderPromotionRuleList) {
        OrderPromotionRuleListDao orderPromotionRuleListDao = DBAppication.getDaoSession().getOrderPromotionRuleListDao();

        // An incoming rule of types 21/23/26 first removes the earlier rules of that group, so the
        // unique() lookups for that group find a single rule.
        if (PromotionUtil.isCloudPromotion(orderPromotionRuleList.getRuleType())) {
            clearRuleByStorePromotion(orderPromotionRuleList.getOrderNum());
        }
        orderPromotionRuleListDao.insert(orderPromotionRuleList);
    }

    /**
     * 增加或更新品项优惠规则
     */
    private void addOrUpdateCloudItemRule(OrderPromotionRuleList orderPromotionRuleList) {
        OrderPromotionRuleListDao orderPromotionRuleListDao = DBAppication.getDaoSession().getOrderPromotionRuleListDao();
        // Finds the existing item rule of type 1, 2 or 3; if there are several, the lookup yields
        // null, none is removed, and the insert adds one more.
        OrderPromotionRuleList rule = queryItemRuleByOrderNum(orderPromotionRuleList.getOrderNum());
        if (rule != null) {
            clearRule(rule);
        }
        orderPromotionRuleListDao.insert(orderPromotionRuleList);
    }

    /**
     * 查询订单中指定类型的优惠规则
     */
    private List<OrderPromotionRuleList> queryPosOrderRuleByOrderNum(String ruleType, String orderNum) {
        // Follows the same empty-order and failure rules as getListByOrderNum, filtered to one
        // rule type.
        List<OrderPromotionRuleList> list = new ArrayList<>();
        if (!TextUtils.isEmpty(orderNum)) {
            try {
                list.addAll(DBAppication.getDaoSession()
                        .getOrderPromotionRuleListDao()
                        .queryBuilder()
                        .where(OrderPromotionRuleListDao.Properties.OrderNum.eq(orderNum),
                                OrderPromotionRuleListDao.Properties.RuleType.eq(ruleType))
                        .list());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 增加或更新POS订单优惠规则
     */
    private void addOrUpdatePosOrderRule(OrderPromotionRuleList orderPromotionRuleList) {
        OrderPromotionRuleListDao orderPromotionRuleListDao = DBAppication.getDaoSession().getOrderPromotionRuleListDao();
        // Deletes every earlier rule of the same order and type before the insert, so this path
        // leaves one rule of that type; for example, adding a second 1024 rule deletes the first.
        List<OrderPromotionRuleList> rules = queryPosOrderRuleByOrderNum(orderPromotionRuleList.getRuleType(), orderPromotionRuleList.getOrderNum());
        if (!NullUtil.isEmpty(rules)) {
            for (OrderPromotionRuleList rule : rules) {
                clearRule(rule);
            }
        }
        orderPromotionRuleListDao.insert(orderPromotionRuleList);
    }

    @Override
    public void deleteOrderPromotionNotErasePromotionByOrderNum(String order_num) {//不删除抹零规则
        try {
            QueryBuilder<OrderPromotionRuleList> queryBuilder = DBAppication.getDaoSession().getOrderPromotionRuleListDao()
                    .queryBuilder();
            // Deletes only the order's 21, 23, 26, 1023 and 1025 rules, so 1024 and the item types
            // 1, 2 and 3 stay; clearAllRules does the opposite for 1025, keeping it while it
            // deletes 1024.
            queryBuilder.where(OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num),
                    queryBuilder.or(OrderPromotionRuleListDao.Properties.RuleType.eq(String.valueOf(21)),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(String.valueOf(23)),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(String.valueOf(26)),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(String.valueOf(1023)),
                            OrderPromotionRuleListDao.Properties.RuleType.eq(String.valueOf(1025))
                    ))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public boolean deleteOrderPromotionRuleByOrderNum(String order_num) {
        try {
            // Deletes every rule of the order with no type kept, 1024 and 1025 included, and
            // returns false only when the delete throws.
            DBAppication.getDaoSession().getOrderPromotionRuleListDao()
                    .queryBuilder()
                    .where(OrderPromotionRuleListDao.Properties.OrderNum.eq(order_num))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
