/*
 * Measures delay to the payment URL by registering a listener with PingService and then starting
 * its task. Each result is stored in a shared list and checked for zero delays, which count as
 * losses. The delay is also logged and posted on EventBus with the tag "event_ping". stopPing
 * stops the task and the logger's ping. The isPing flag lives in SpUtil and is read and written
 * apart from start and stop.
 */
package com.ixdenex.base.common.utils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.ping.IPingListener;
import com.ixdenex.ping.PingService;
import com.ixdenex.ping.grade.INetGrade;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PingUtil {

    /**
     * Shared by every listener. Each result adds every zero still in the list, so one zero kept in
     * the list reaches the threshold of 3 after three callbacks.
     */
    private static int lossCount = 0;
    private static FixSizeLinkedList<Long> delayTimeList = new FixSizeLinkedList<>(10);

    //启动ping
    public static void startPing() {
        startPing(10000, UrlEnum.POS_PAY.getUrl());
    }

    public static void startPing(int sleepTime, String url) {
        List<String> urlList = new ArrayList<>();
        urlList.add(url);
        PingService.getService().addPingTask(urlList, new IPingListener() {
            @Override
            public void onPingResult(String url, INetGrade grade) {
                delayTimeList.add(grade.getNowDelay());
                for (Long l : delayTimeList) {
                    if (l == 0) {lossCount++;}
                }
                if (lossCount >= 3) {
                    lossCount = 0;
                    NorlaRixLogger.getLogger().logService("Ping支付丢包", "");
                }
                long nowDelay = grade.getNowDelay();
                EventBus.getDefault().post(nowDelay+"","event_ping");
                NorlaRixLogger.getLogger().logService("Ping支付耗时：",nowDelay+"毫秒");
            }
        });
        PingService.getService().startTask(sleepTime, 1);
    }

    //结束ping
    public static void stopPing() {
        PingService.getService().stopTask();
        NorlaRixLogger.getLogger().stopPing();
    }

    public static boolean getIsPing() {
        return SpUtil.getBoolean("isPing", false);
    }

    public static void setIsPing(boolean b) {
        SpUtil.putBoolean("isPing", b);
    }
}
