/*
 * Requests the server time and broadcasts the raw response on the default EventBus. A type of "1"
 * posts it under the tag "servertimeone", and any other type posts under "servertimetwo", so
 * callers choose which subscribers receive it. A failure posts nothing, so subscribers receive no
 * event.
 */
package com.ixdenex.tablet.action;

import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.SnycTimeService;

import org.simple.eventbus.EventBus;

public class TimeCalibrationAction {

    private EventBus eventBus = EventBus.getDefault();

    private TimeCalibrationAction() {
    }

    public static TimeCalibrationAction getInstance() {
        return TimeCalibrationActionHolder.INSTANCE;
    }

    private static class TimeCalibrationActionHolder {
        private static final TimeCalibrationAction INSTANCE = new TimeCalibrationAction();
    }

    public void doServerTime(final String type) {
        // Unlike the other service lookups in these files, this one passes an extra argument of
        // 10000 to ServiceFactory.
        SnycTimeService service = ServiceFactory.findApiService(SnycTimeService.class,10000);
        SubscriptionManager.getInstance().addSubscription(service.syncTime(), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                if (type.equals("1")) {
                    eventBus.post(s, "servertimeone");
                } else {
                    eventBus.post(s, "servertimetwo");
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }
}
