/*
 * Saves a call message for a table to the local database through the CallMessageBiz service, as a
 * new record with state 0 and the current time in milliseconds.
 */
package com.ixdenex.tablet.utils;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CallMessageBiz;

import calsavel.bean.CallMessage;

public class NoticeUtils {

    private static NoticeUtils noticeUtils;

    private NoticeUtils() {
    }

    public static NoticeUtils getInstanse() {
        if (noticeUtils == null) {
            noticeUtils = new NoticeUtils();
        }
        return noticeUtils;
    }

    /**
     * Package-private, so only classes in this package can call it; failures from the service or
     * the save are only logged.
     */
    void saveServiceMsgToDb(String table, String msg) {
        try {
            CallMessage entity = new CallMessage();
            entity.setTable_number(table);
            entity.setMessage(msg);
            entity.setState(0);
            entity.setCreateTime(System.currentTimeMillis());
            CallMessageBiz bizImpl = IManager.ManagerFactory.getService(CallMessageBiz.class);
            bizImpl.saveCallMessage(entity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
