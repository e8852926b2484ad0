/*
 * Lazily created singleton that saves a network request record. When the save succeeds, it posts
 * the record's order number on the default EventBus under a tag chosen by the request URL. The
 * holder class delays construction until getInstance is first called, and JVM class initialization
 * makes that creation thread safe.
 */
package com.ixdenex.tablet.nanohttpd.uploadH5;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.NetworkRequestRecordingBiz;

import calsavel.bean.NetworkRequestRecording;

import org.simple.eventbus.EventBus;

public class OrderRecordH5 {
    private OrderRecordH5() {
    }

    public static OrderRecordH5 getInstance() {
        return OrderRecordH5Holder.instance;
    }

    private static class OrderRecordH5Holder {
        private static OrderRecordH5 instance = new OrderRecordH5();
    }

    public boolean saveRecordAndSendMsg(NetworkRequestRecording requestRecording) {
        NetworkRequestRecordingBiz networkRequestRecordingBiz = IManager.ManagerFactory.getService(NetworkRequestRecordingBiz.class);
        boolean isBoolean = networkRequestRecordingBiz.saveOrUpdateNetworkRequestRecording(requestRecording);
        if (isBoolean) {
            // Only the settle-accounts and upload-order URLs post events. Any other URL is saved
            // without a notification.
            switch (requestRecording.getUrl()) {
                case "ajax/settleAccounts.htm":
                    EventBus.getDefault().post(requestRecording.getOrderNum(), "record_update_pay_status");
                    break;
                case "ajax/uploadOrderForBagItem.htm":
                    EventBus.getDefault().post(requestRecording.getOrderNum(), "record_upload_order");
                    break;
            }
        }
        // Returns the save result whether or not an event was posted.
        return isBoolean;
    }

}
