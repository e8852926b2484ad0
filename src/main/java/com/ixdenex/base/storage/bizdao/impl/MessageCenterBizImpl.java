/*
 * Stores and cleans up message-center entries in a greenDAO table, keyed by message code, order
 * number, message type and store id. Cleanups remove rows by type and age, by store, by creation
 * time, or after repeated attempts on one order and type. A shared singleton flag makes the
 * type-based cleanup skip while a save is in progress. Failures return false or null, or are
 * ignored silently.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;

import calsavel.bean.MessageCenter;

import greendao.dao.MessageCenterDao;

import java.util.List;

public class MessageCenterBizImpl implements MessageCenterBiz {

    private static MessageCenterBizImpl instance;
    /**
     * Set true only while saveMessageCenter runs, and checked by deleteMessageCentersByMsgType to
     * skip its cleanup during a save. It is a plain field shared through the singleton.
     */
    private boolean saveFlag;

    private MessageCenterBizImpl() {
    }

    protected static MessageCenterBizImpl getInstance() {
        if (instance == null) {        // 为了在instance已存在的情况下不出现不必要的同步。
            synchronized (MessageCenterBizImpl.class) {
                if (instance == null) {    // 此处需作第二次检查
                    instance = new MessageCenterBizImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 保存消息
     * @param messageCenter
     * @return
     */
    @Override
    public boolean saveMessageCenter(MessageCenter messageCenter) {
        try {
            // The flag is reset on both the success and the failure path, so a failed save does
            // not block later type cleanups.
            saveFlag = true;
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            // save() inserts when the entity has no key and updates the existing row otherwise.
            dao.save(messageCenter);
            saveFlag = false;
            return true;
        } catch (Exception e) {
            saveFlag = false;
            return false;
        }

    }

    /**
     * 更新
     * @param messageCenter
     * @return
     */
    @Override
    public boolean updateMessageCenter(MessageCenter messageCenter) {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            dao.update(messageCenter);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 删除
     * @param messageCenter
     * @return
     */
    @Override
    public boolean deleteMessageCenter(MessageCenter messageCenter) {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            dao.delete(messageCenter);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 根据消息码删除
     * @param msgCode
     * @return
     */
    @Override
    public boolean deleteMessageCenterByMsgCode(String msgCode) {
        try {
            if (NullUtil.isEmpty(msgCode)) {
                return false;
            }
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            // limit(1) makes unique() return the first match instead of throwing on duplicate
            // codes. The method returns true even when no message matched.
            MessageCenter messageCenter = dao.queryBuilder()
                    .where(MessageCenterDao.Properties.MsgCode.eq(msgCode))
                    .limit(1)
                    .unique();
            if (messageCenter != null) {
                dao.delete(messageCenter);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 根据订单号，删除第一条消息
     * @param orderNum
     */
    @Override
    public void deleteFirstMessageCenterByOrderNum(String orderNum) {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            // Only element 0 of the result is deleted. No ordering is requested, so that element
            // is whichever row the database returns first.
            List<MessageCenter> messageCenterList = dao.queryBuilder()
                    .where(MessageCenterDao.Properties.OrderNum.eq(orderNum))
                    .list();
            if (!NullUtil.isEmpty(messageCenterList)) {
                MessageCenter messageCenter = messageCenterList.get(0);
                if (messageCenter != null) {
                    dao.delete(messageCenter);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 批量根据多笔订单的订单号删除消息数据
     *
     * @param orderNum 订单号
     */
    @Override
    public void deleteMessageByInOrderNum(Object... orderNum) {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            // The varargs array feeds an SQL IN clause, and every matching message is removed in
            // one transaction.
            List<MessageCenter> messageCenterList = dao.queryBuilder()
                    .where(MessageCenterDao.Properties.OrderNum.in(orderNum))
                    .list();
            if (!NullUtil.isEmpty(messageCenterList)) {
                dao.deleteInTx(messageCenterList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定类型、创建超过30秒的消息（保存过程中不删除）
     * @param msgType
     */
    @Override
    public void deleteMessageCentersByMsgType(String msgType) {
        try {
            // Skipped entirely while a save is running, so a save and this cleanup do not overlap.
            if(saveFlag) {
                return;
            }
            // The cutoff lies 30 000 ms (30 s) back. For example, at time 100000 it is 70000: rows
            // created at or before 70000 go, and a message created 20 s ago stays.
            long create_time = System.currentTimeMillis() - 30000L;
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            List<MessageCenter> messageCenterList = dao.queryBuilder()
                    .where(MessageCenterDao.Properties.MsgType.eq(msgType),
                            MessageCenterDao.Properties.Create_time.le(create_time))
                    .list();
            if (!NullUtil.isEmpty(messageCenterList)) {
                dao.deleteInTx(messageCenterList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据storeId，删除其他店的消息.
     *
     * @param storeId
     */
    @Override
    public void deleteMessageCentersByStoreId(String storeId) {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            List<MessageCenter> messageCenterList = dao.queryBuilder()
                    .where(MessageCenterDao.Properties.StoreId.notEq(storeId))
                    .list();

            if (!NullUtil.isEmpty(messageCenterList)) {
                dao.deleteInTx(messageCenterList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据消息码查询
     *
     * @param msgCode
     * @return
     */
    @Override
    public MessageCenter findMessageCenterByMsgCode(String msgCode) {
        MessageCenter messageCenter = null;
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            // Returns null when no message has the code. unique() throws if several share it, and
            // the catch then also returns null.
            messageCenter = dao.queryBuilder().where(MessageCenterDao.Properties.MsgCode.eq(msgCode)).unique();
            return messageCenter;
        } catch (Exception e) {
            return messageCenter;
        }
    }

    @Override
    public List<MessageCenter> findMessageCenterByOrderNum(String orderNum) {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            return dao.queryBuilder().where(MessageCenterDao.Properties.OrderNum.eq(orderNum))
                    .list();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<MessageCenter> findAllMessageCenter() {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            List<MessageCenter> messageCenterList = dao.queryBuilder().list();
            return messageCenterList;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean deleteOutOfDateMsg(Long outOfDateTime) {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            // The cutoff is inclusive. With no matching rows an empty list is passed to
            // deleteInTx, and true is still returned.
            List<MessageCenter> messageCenterList = dao.queryBuilder()
                    .where(MessageCenterDao.Properties.Create_time.le(outOfDateTime))
                    .list();
            dao.deleteInTx(messageCenterList);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void updateRepeatCountOrDelete(String orderNum, String msgType) {
        try {
            MessageCenterDao dao = DBAppication.getDaoSession().getMessageCenterDao();
            List<MessageCenter> messageCenterList = dao.queryBuilder()
                    .where(MessageCenterDao.Properties.OrderNum.eq(orderNum),
                            MessageCenterDao.Properties.MsgType.eq(msgType))
                    .list();
            if (!NullUtil.isEmpty(messageCenterList)) {
                MessageCenter messageCenter = messageCenterList.get(0);
                if (messageCenter != null) {
                    // Counts a repeat on the first matching row. For example, a stored count of 2
                    // becomes 3 and is saved with a new modify time, while a stored count of 3
                    // becomes 4, exceeds 3, and deletes the rows.
                    int repeatCount = messageCenter.getRepeatCount() + 1;
                    if (repeatCount > 3) {
                        // Deletes every row matching the order and type, not only the one whose
                        // count was checked.
                        dao.deleteInTx(messageCenterList);
                    } else {
                        messageCenter.setRepeatCount(repeatCount);
                        messageCenter.setModify_time(System.currentTimeMillis());
                        dao.update(messageCenter);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
