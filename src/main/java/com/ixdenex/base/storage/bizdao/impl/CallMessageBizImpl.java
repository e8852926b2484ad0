/*
 * Stores and looks up customer call messages through the greenDAO CallMessageDao, using the
 * session that DBAppication supplies. Callers share one instance of this class, created lazily by
 * a synchronized getter. Each method catches any exception, prints its stack trace and returns
 * false, an empty list or null instead of throwing. Because of this, a caller cannot tell a failed
 * query from one that simply found nothing.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.CallMessageBiz;

import calsavel.bean.CallMessage;

import greendao.dao.CallMessageDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 顾客呼叫服务消息。
 */
public class CallMessageBizImpl implements CallMessageBiz {
    private static CallMessageBizImpl callMessageBizImpl;

    private CallMessageBizImpl() {
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot each create their own
     * instance.
     */
    protected static synchronized CallMessageBizImpl getInstanse() {
        if (callMessageBizImpl == null) {
            callMessageBizImpl = new CallMessageBizImpl();
        }
        return callMessageBizImpl;
    }

    @Override
    public boolean saveCallMessage(CallMessage callMessage) {
        try {
            // insertOrReplace overwrites the stored row when the message's key already exists, so
            // saving the same message twice does not fail.
            DBAppication.getDaoSession().getCallMessageDao().insertOrReplace(callMessage);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param orderSource 消息状态：0 未处理，1 已处理
     */
    @Override
    public List<CallMessage> findCallMessage(int orderSource) {
        try {
            // orderSource is matched against the State column, and results come back newest first
            // by CreateTime.
            return DBAppication.getDaoSession().getCallMessageDao().queryBuilder()
                    .where(CallMessageDao.Properties.State.eq(orderSource))
                    .orderDesc(CallMessageDao.Properties.CreateTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 某状态下桌号中含有 TableNum 的消息。
     */
    @Override
    public List<CallMessage> findCallMessageByTableNum(int orderSource, String TableNum) {
        try {
            // Wrapping TableNum in % turns this into a substring match, so "1" matches tables "1",
            // "12" and "A10".
            return DBAppication.getDaoSession().getCallMessageDao().queryBuilder()
                    .where(CallMessageDao.Properties.State.eq(orderSource),
                            CallMessageDao.Properties.Table_number.like("%" + TableNum + "%"))
                    .orderDesc(CallMessageDao.Properties.CreateTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 创建时间早于 now 的消息。
     */
    @Override
    public List<CallMessage> findCallMessageOutTime(Date now) {
        try {
            // The comparison is strict and in milliseconds, so a message created exactly at now is
            // excluded, and no order is applied. A null now throws inside the try and yields an
            // empty list.
            return DBAppication.getDaoSession().getCallMessageDao().queryBuilder()
                    .where(CallMessageDao.Properties.CreateTime.lt(now.getTime())).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public CallMessage findFirstCallMessageById(long id) {
        try {
            // load looks the row up by primary key and gives null when there is none, so null here
            // means either missing or failed.
            return DBAppication.getDaoSession().getCallMessageDao().load(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean deleteAllCallMessage(List<CallMessage> callMessageList) {
        try {
            // All deletions run in one transaction. A null or empty list is handled by the DAO,
            // and the method still reports true.
            DBAppication.getDaoSession().getCallMessageDao().deleteInTx(callMessageList);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
