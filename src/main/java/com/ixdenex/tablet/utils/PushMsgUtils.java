/*
 * Confirms handled push messages to the server and keeps the local message center table in step
 * with those confirmations. confirmMsg sends one msgCode through ConfirmMsgService and deletes its
 * stored row once the reply is a success. confirmMsgs looks up the stored rows of an order and
 * confirms each code. isAuto reads a preference that decides whether a message type is handled
 * automatically.
 */
package com.ixdenex.tablet.utils;

import android.text.TextUtils;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ConfirmMsgService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;

import calsavel.bean.MessageCenter;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Func1;

public class PushMsgUtils {
    private static PushMsgUtils utils;

    /**
     * Shared instance, created on the first call and reused afterwards.
     */
    public static PushMsgUtils getInstanse() {
        if (utils == null) {
            utils = new PushMsgUtils();
        }
        return utils;
    }

    public void confirmMsg(final String msgCode) {
        if (TextUtils.isEmpty(msgCode)) {
            return;
        }
        // The map step deletes the local row only for a non-null, successful response, then
        // returns null, so onSuccess receives null. Both callbacks are empty, which leaves that
        // delete as the only effect; a failed request keeps the row.
        MVPPresenter.addSubscriptionThreadPoolProxyHigh(ServiceFactory.findApiService(ConfirmMsgService.class)
                .confirmMsg(msgCode).map(new Func1<HttpResult, HttpResult>() {
            @Override
            public HttpResult call(HttpResult httpResult) {
                if (httpResult != null && httpResult.isSuccess()) {
                    IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteMessageCenterByMsgCode(msgCode);
                }
                return null;
            }
        }), new RxSubscriber<HttpResult>() {

            @Override
            protected void onFailure(String msg) {

            }

            @Override
            protected void onSuccess(HttpResult response) {

            }
        });
    }


    public void confirmMsgs(final String orderNum) {

        if (NullUtil.isEmpty(orderNum)) {
            return;
        }
        // The lookup and confirmations are handed to RxjavaHelper.switchThreadToIo. Rows with
        // empty codes are skipped, and each remaining code starts its own confirmMsg request.
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                List<MessageCenter> messageCenters = IManager.ManagerFactory.getService(MessageCenterBiz.class).findMessageCenterByOrderNum(orderNum);
                if (messageCenters != null) {
                    for (MessageCenter messageCenter : messageCenters) {
                        if (!NullUtil.isEmpty(messageCenter.getMsgCode())) {
                            confirmMsg(messageCenter.getMsgCode());
                        }
                    }
                }
                // This runs right after the confirmation requests are started, without waiting for
                // their replies, and passes the order number as the msgCode argument.
                IManager.ManagerFactory.getService(MessageCenterBiz.class).deleteMessageCenterByMsgCode(orderNum);
            }
        });

    }

    public boolean isAuto(String type) {
        // Every type other than "order" and "alipay-order" returns true. Those two follow the
        // "auto_receive_order" preference, which counts as false when unset. A null type throws
        // from the switch.
        boolean autoPrint = true;
        switch (type) {
            case "order":
                autoPrint = SpUtil.getBoolean("auto_receive_order", false);
                break;
            case "alipay-order":
                autoPrint = SpUtil.getBoolean("auto_receive_order", false);
                break;
            case "meituan_newOrder":
                break;
            case "eleme_newOrder":
                break;
            case "koubei-order":
                break;
            case "alipay-order-waimai":
                break;
            case "APPLYORDERREFUND":
                break;
        }
        return autoPrint;
    }



}
