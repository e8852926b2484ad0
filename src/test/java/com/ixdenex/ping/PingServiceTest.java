/*
 * Checks that the ping helper publishes its delay under the event_ping tag. While the local
 * backend runs, the latest delay is non-zero; once it is stopped, the latest delay becomes "0".
 * Delays are kept in a copy-on-write list because they may arrive on another thread. The ping and
 * the subscription are torn down after each test.
 */
package com.ixdenex.ping;

import com.ixdenex.base.common.utils.PingUtil;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.tablet.service.Shop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;

/** The ping reports whether the pay backend answers: a delay while it runs, 0 (lost) once it is down. */
@RunWith(RobolectricTestRunner.class)
public class PingServiceTest {
    private final List<String> delays = new CopyOnWriteArrayList<>();

    @Subscriber(tag = "event_ping")
    public void onPing(String delay) {
        delays.add(delay);
    }

    @After
    public void stop() {
        PingUtil.stopPing();
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void pingTellsWhetherTheBackendAnswers() throws Exception {
        Backend backend = Backend.start(null);
        EventBus.getDefault().register(this);
        PingUtil.startPing(100, UrlEnum.POS_PAY.getUrl());
        // Checks the latest delay rather than any delay, so a "0" arriving early does not end the
        // wait.
        Shop.await(() -> !delays.isEmpty() && !"0".equals(delays.get(delays.size() - 1)));
        backend.stop();
        Shop.await(() -> "0".equals(delays.get(delays.size() - 1)));
    }
}
