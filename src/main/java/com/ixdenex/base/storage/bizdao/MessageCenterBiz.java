/*
 * Declares storage for MessageCenter rows. Rows are saved, updated, listed and looked up by
 * message code or order number. They are deleted singly, by code, by age, by store id, by message
 * type, by a varargs list of order numbers, first-per-order, or through a repeat-count update
 * keyed by order number and code.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.MessageCenter;

import java.util.List;

public interface MessageCenterBiz {

    boolean saveMessageCenter(MessageCenter messageCenter);

    List<MessageCenter> findAllMessageCenter();

    MessageCenter findMessageCenterByMsgCode(String msgCode);

    boolean updateMessageCenter(MessageCenter messageCenter);

    boolean deleteMessageCenterByMsgCode(String msgCode);

    boolean deleteMessageCenter(MessageCenter messageCenter);

    /**
     * Takes a boxed Long named old as the age boundary.
     */
    boolean deleteOutOfDateMsg(Long old);

    void deleteMessageCentersByStoreId(String storeId);

    void deleteMessageCentersByMsgType(String msgType);

    /**
     * 根据订单号将消息记录删除
     *
     * @param orderNum 订单号
     */
    void deleteMessageByInOrderNum(Object... orderNum);

    /**
     * Returns every row for one order number as a list.
     */
    List<MessageCenter> findMessageCenterByOrderNum(String orderNum);

    /**
     * 根据订单号删除最早一条未读外卖订单
     */
    void deleteFirstMessageCenterByOrderNum(String orderNum);

    /**
     * Keyed by both order number and message code, unlike the single-key deletes above.
     */
    void updateRepeatCountOrDelete(String orderNum, String msgCode);
}
