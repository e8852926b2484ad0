/*
 * Drives the app's periodic background work from one RxJava interval that ticks every 3 seconds on
 * the io scheduler. Each tick first calls the listener, then sendEventBus, which compares the
 * current time with one timestamp per job and posts an integer code under the tag
 * "customer_timer_changed" once that job is due. A separate 45-second check posts "call_huawei"
 * during set hours. initTimes, run from the constructor, seeds the timestamps so that the
 * once-a-minute jobs fire at staggered offsets rather than all on the same tick. startTimer can be
 * called again at any time, because it cancels any running interval first.
 */
package com.ixdenex.tablet.service;

import com.ixdenex.selfcheckout.ViceSelfCheckOutActivity;
import com.ixdenex.tablet.BaseApp;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class CustomerTimer {

    /**
     * Kept so that stopTimer can cancel the interval, and null whenever no interval is running.
     */
    private Subscription mSubscription;
    private TimerChangedListener timerChangedListener;

    private static final long TIMER_DIFFERENCE = 1000 * 60; // 每一项事件触发间隔
    /**
     * Each long below is the last firing time, or a seeded start value, for one posted code, and a
     * code fires once the current time has moved far enough past its field.
     */
    private long shiftingRecordTime;
    private long onlineOrderTime;
    private long elemeTakeoutTime;
    private long meituanTakeoutTime;
    private long boxTakeoutTime;
    private long koubeiTime;
    private long updateOrderTime;
    private long koubeiPayNotFinishTime;
    private long heartbeatFinishTine;
    private long scanPaySyncFailTime;
    private long updatePayFailTime;
    private long uploadOrder2H5;
    private long msgPollTime;

    /**
     * Seeds the timestamps relative to construction time t0. updateOrderTime = t0 − 60000 makes
     * code 1 due at once, and shiftingRecordTime = t0 − 52000 makes code 2 due at t0 + 8000, so on
     * the first tick at or after that moment. The other once-a-minute jobs use offsets of 16, 25,
     * 34, 42 and 51 seconds in the same way.
     */
    private void initTimes() {
        long currentTime = System.currentTimeMillis();
        updateOrderTime = currentTime - TIMER_DIFFERENCE;
        shiftingRecordTime = updateOrderTime + 8000;
        onlineOrderTime = updateOrderTime + 16000;
        elemeTakeoutTime = updateOrderTime + 25000;
        meituanTakeoutTime = updateOrderTime + 34000;
        boxTakeoutTime = updateOrderTime + 42000;
        koubeiTime = updateOrderTime + 51000;
        koubeiPayNotFinishTime = updateOrderTime + 5000;
        // These are pushed back by exactly their own intervals, but their checks use a strict ">",
        // so they fire on the first tick that comes any later than t0.
        heartbeatFinishTine = currentTime - 10 * TIMER_DIFFERENCE;
        scanPaySyncFailTime = currentTime - 2 * TIMER_DIFFERENCE;
        updatePayFailTime = currentTime - 2 * TIMER_DIFFERENCE;
        uploadOrder2H5 = updateOrderTime + 8000;
    }

    public CustomerTimer(TimerChangedListener timerChangedListener) {
        this.timerChangedListener = timerChangedListener;
        initTimes();
    }

    /**
     * Cancelling first keeps a second call from stacking a second interval, and the period-0 start
     * gives an immediate first tick.
     */
    public void startTimer() {
        stopTimer();
        mSubscription = Observable.interval(0, 3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed subscription has already ended, so this builds a new interval
                        // to keep the ticks going.
                        startTimer();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // A failing tick is skipped; the next one follows at the normal 3-second pace.
                        try {
                            timerChangedListener.onTimerChanged();
                            sendEventBus();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void stopTimer() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    /**
     * Runs on an io thread on every tick. Each job whose time has come posts its code and moves
     * its timestamp forward, so that it fires at most once per interval, however many 3-second
     * ticks pass in between.
     */
    private void sendEventBus() {
        long time = System.currentTimeMillis();
        if (time - updateOrderTime >= TIMER_DIFFERENCE) {
            updateOrderTime = time;
            EventBus.getDefault().post(1, "customer_timer_changed");
        }
        // callHuaweiApiTime is a static shared with ViceSelfCheckOutActivity, and 0 there means no
        // call yet, so the first qualifying tick posts at once and also resets that activity's
        // retry count.
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout() && isInWorkTime()) {
            // 每45秒调用一次华为识别API
            if (time - ViceSelfCheckOutActivity.callHuaweiApiTime >= 45 * 1000 || ViceSelfCheckOutActivity.callHuaweiApiTime == 0) {
                ViceSelfCheckOutActivity.callHuaweiApiTime = time;
                ViceSelfCheckOutActivity.retryCount = 0; // 重置重试次数
                EventBus.getDefault().post("call", "call_huawei");
            }
        }

        if (time - shiftingRecordTime >= TIMER_DIFFERENCE) {
            // The next due time is pinned to code 1's last firing plus 8 s, not to now. If code 1
            // fired at T, code 2 becomes due again at T + 68000, so it keeps trailing code 1 by 8
            // s instead of drifting with tick timing.
            shiftingRecordTime = updateOrderTime + 8000;
            EventBus.getDefault().post(2, "customer_timer_changed");
            // 仅在未开启副屏或主机上发送
            if (!BaseApp.getInstance().isOpenVice || BaseApp.getInstance().isMain) {
                EventBus.getDefault().post(8, "customer_timer_changed");
            }
        }
        if (time - onlineOrderTime >= TIMER_DIFFERENCE) {
            onlineOrderTime = updateOrderTime + 16000;
            // The timestamp moves on even when the setting is not "0", so a skipped code waits a
            // full minute before it is checked again.
            if (BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT() != null
                    && BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT().equals("0"))
                EventBus.getDefault().post(3, "customer_timer_changed");
        }
        if (time - elemeTakeoutTime >= TIMER_DIFFERENCE) {
            elemeTakeoutTime = updateOrderTime + 25000;
            if (BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT() != null
                    && BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT().equals("0"))
                EventBus.getDefault().post(4, "customer_timer_changed");
        }
        if (time - meituanTakeoutTime >= TIMER_DIFFERENCE) {
            meituanTakeoutTime = updateOrderTime + 34000;
            if (BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT() != null
                    && BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT().equals("0"))
                EventBus.getDefault().post(5, "customer_timer_changed");
        }
        if (time - boxTakeoutTime >= TIMER_DIFFERENCE) {
            boxTakeoutTime = updateOrderTime + 42000;
            EventBus.getDefault().post(6, "customer_timer_changed");
        }
        if (time - koubeiTime >= TIMER_DIFFERENCE) {
            koubeiTime = updateOrderTime + 51000;
            EventBus.getDefault().post(7, "customer_timer_changed");
        }
        // This one resets to the actual firing time, so after its first firing at t0 + 5 s it
        // follows its own 60-second cycle, not code 1's.
        if (time - koubeiPayNotFinishTime >= TIMER_DIFFERENCE) {
            koubeiPayNotFinishTime = time;
            EventBus.getDefault().post(9, "customer_timer_changed");
        }
        // Codes 10, 12 and 14 fire every 10, 2 and 2 minutes, counted from their own last firing.
        if (time - heartbeatFinishTine > 10 * TIMER_DIFFERENCE) {
            heartbeatFinishTine = time;
            EventBus.getDefault().post(10, "customer_timer_changed");
        }
        if (time - updatePayFailTime > 2 * TIMER_DIFFERENCE) {
            updatePayFailTime = time;
            EventBus.getDefault().post(12, "customer_timer_changed");
        }
        if (time - scanPaySyncFailTime > 2 * TIMER_DIFFERENCE) {
            scanPaySyncFailTime = time;
            EventBus.getDefault().post(14, "customer_timer_changed");
        }
        if (time - uploadOrder2H5 >= TIMER_DIFFERENCE) {
            uploadOrder2H5 = updateOrderTime + 8000;
            EventBus.getDefault().post(15, "customer_timer_changed");
        }
        // 消息轮询
        if (time - msgPollTime >= TIMER_DIFFERENCE) {
            // msgPollTime starts at 0 because initTimes does not seed it, so code 16 is due on the
            // first tick. It is posted only when CTR_SWEEP_PAY_PRINT is null or "1", the opposite
            // condition to codes 3 to 5.
            msgPollTime = time;
            if (BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT() == null
                    || "1".equals(BaseApp.getInstance().getShopperDetail().getCTR_SWEEP_PAY_PRINT())) {
                EventBus.getDefault().post(16, "customer_timer_changed");
            }
        }
    }

    public interface TimerChangedListener {
        void onTimerChanged();
    }

    /**
     * 是否处在工作时间内
     *
     * @return 是否处在工作时间内
     */
    private boolean isInWorkTime() {
        // Converts the local time to minutes since midnight and checks inclusive ranges. The six
        // ranges merge into 600–780 (10:00–13:00) and 960–1140 (16:00–19:00), so 12:30 gives 750
        // and true, while 14:00 gives 840 and false.
        boolean isInWorkTime = false;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int total = hour * 60 + min;
        if ((600 <= total && 660 >= total) || (960 <= total && 1020 >= total)
                || (660 <= total && 720 >= total) || (1020 <= total && 1080 >= total)
                || (720 <= total && 780 >= total) || (1080 <= total && 1140 >= total)) {
            isInWorkTime = true;
        }
        return isInWorkTime;
    }
}
