/*
 * Before each test, starts a backend, logs the shop in against it and starts the local server. The
 * test then drives the background service's timer by posting events on the EventBus and reads the
 * backend's stored state to see what arrived. The orders helper picks one list out of that state
 * for the test's store.
 */
package com.ixdenex.tablet.service;

import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.simple.eventbus.EventBus;


import backend.Backend;

import static org.junit.Assert.assertEquals;

/** The background service: paid orders go up with the upload loop, and the heartbeat reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class ServerServiceTest {
    private Backend backend;
    private ServiceController<ServerService> service;

    @Before
    public void start() throws Exception {
        backend = Backend.start(null);
        Shop.loggedIn(backend);
        Shop.localServer();
    }

    @After
    public void stop() {
        // service stays null if a test fails before building it, and in that case destroy is
        // skipped.
        if (service != null) {
            service.destroy();
        }
        Shop.stopLocalServer();
        backend.stop();
    }

    @Test
    public void paidOrderIsUploadedAndTheHeartbeatArrives() throws Exception {
        String orderNum = "202612140000000000000000001";
        Shop.paidOrder(orderNum, 18);

        // The service is built only after the paid order has been saved, then created and given a
        // start command with flags 0 and start id 1.
        service = Robolectric.buildService(ServerService.class).create().startCommand(0, 1);
        // The upload tick is posted again on every poll, so the check does not depend on when the
        // service starts listening.
        Shop.await(() -> {
            EventBus.getDefault().post(1, "customer_timer_changed"); // the timer's upload tick
            return orders("orders").toJSONString().contains(orderNum);
        });

        EventBus.getDefault().post(10, "customer_timer_changed"); // the timer's heartbeat tick
        Shop.await(() -> !orders("heartbeats").isEmpty());
        assertEquals(Shop.MACHINE_ID, orders("heartbeats").getJSONObject(0).getString("machineId"));
    }

    private JSONArray orders(String list) {
        // Each level of the state can be missing before the first upload, so every step is checked
        // for null; for example, with no stores object the result is null.
        JSONArray found = backend.state().snapshot().getJSONObject("stores") == null ? null
                : backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID) == null ? null
                : backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray(list);
        // A missing list becomes an empty array, so callers can use contains or isEmpty without
        // checking for null.
        return found == null ? new JSONArray() : found;
    }
}
