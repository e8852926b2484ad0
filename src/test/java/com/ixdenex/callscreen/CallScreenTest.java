/*
 * Each test starts Backend, logs the shop in and switches call screens on in the shop details. It
 * stores a type-8 hardware record with serial CS1 and starts the local server, then waits until
 * the UDP service has read the hardware details. register posts a serial number over raw HTTP,
 * setUp drives the device's settings activity, and a JDK HttpServer on the machine's own address
 * acts as the device when a call number is pushed. @After stops the local server before the
 * backend.
 */
package com.ixdenex.callscreen;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ViceDeviceInfoBiz;
import com.ixdenex.callscreen.view.EditDeliverCallScreenDeviceActivity;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import backend.Backend;
import calsavel.bean.ShopperDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A call screen joins the main tablet's local server, is set up on its screen, and is sent call numbers. It is played
 * from this machine's own non-loopback address: the local server reads any loopback client as 127.0.0.1 (its own).
 */
@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    private static String DEVICE;
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Takes the first IPv4 address that is not loopback. get throws if there is none, so these
        // tests need a non-loopback network interface.
        DEVICE = Collections.list(NetworkInterface.getNetworkInterfaces()).stream().flatMap(i -> Collections.list(i.getInetAddresses()).stream())
                .filter(a -> a instanceof Inet4Address && !a.isLoopbackAddress()).findFirst().get().getHostAddress();
        backend = Backend.start(null);
        Shop.loggedIn(backend);
        ShopperDetail detail = BaseApp.getInstance().getShopperDetail();
        detail.setCTR_IS_OPEN_TAKE_SCREEN(1); // the shop has call screens
        // The changed detail is saved back so the app reads call screens as switched on.
        BaseApp.getInstance().saveShopDetail(detail);
        // Type 8 matches the device type that setUp puts into the model, and CS1 is the serial the
        // tests register. No record exists for CS9, which the refusal test relies on.
        Shops.put(backend, Shop.STORE_ID, "hardware", "{\"type\":8,\"hardware_sn\":\"CS1\",\"machine_id\":\"77\"}");
        Shop.localServer();
        // Waiting here means registration never starts before the server has loaded the hardware
        // record.
        Shops.until(() -> UDPService.udpService.hardwareDetail != null);
    }

    @After
    public void stop() {
        Shop.stopLocalServer();
        backend.stop();
    }

    /** The call screen sends its serial number to the main tablet's port 9999 from its own address. */
    private static String register(String sn) throws Exception {
        try (Socket s = new Socket()) {
            // Binding to DEVICE makes the server see the non-loopback address as the client's
            // address, even though the connection goes to 127.0.0.1.
            s.bind(new InetSocketAddress(DEVICE, 0));
            s.connect(new InetSocketAddress("127.0.0.1", 9999));
            String body = "serialNo=" + sn;
            OutputStream out = s.getOutputStream();
            // Content-Length uses body.length(), which equals the byte count only while the body
            // is ASCII. Connection: close makes the server end the stream, so readAllBytes
            // returns.
            out.write(("POST / HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Type: application/x-www-form-urlencoded\r\nContent-Length: "
                    + body.length() + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
            String reply = new String(s.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Everything after the first blank line is the response body, which the tests parse as
            // JSON to read msg.
            return reply.substring(reply.indexOf("\r\n\r\n") + 4);
        }
    }

    /** The device's settings screen, as the device list opens it: picks a screen mode and saves. */
    private static void setUp(int modeId) {
        KdsDevicesModel model = new KdsDevicesModel();
        model.setDeviceNum("CS1");
        model.setDeviceType(8);
        model.setDevicesStatus(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDeliverCallScreenDeviceActivity.class).putExtra("KDS_INFO", model);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the clicks.
        EditDeliverCallScreenDeviceActivity screen = Robolectric.buildActivity(EditDeliverCallScreenDeviceActivity.class, intent).setup().get();
        // The mode radio button is clicked before save, so the saved settings carry that mode.
        Shops.click(screen, modeId);
        Shops.click(screen, R.id.btn_save);
    }

    @Test
    public void callScreenJoinsAndIsSetUp() throws Exception {
        assertEquals("success", JSON.parseObject(register("CS1")).getString("msg"));
        // The test polls until the app-wide map lists CS1. It then checks that the UDP service
        // recorded the bound non-loopback address for it rather than 127.0.0.1.
        Shops.until(() -> BaseApp.getInstance().appAllAliveCallScreenClient.containsKey("CS1"));
        assertEquals(DEVICE, UDPService.udpService.allAliveCallScreenClient.get("CS1").ip);

        // Choosing rb_screen_model2 is expected to give voiceCallConfig 2, both in the live client
        // entry and in the ViceDeviceInfoBiz record for CS1.
        setUp(R.id.rb_screen_model2);
        Shops.until(() -> UDPService.udpService.allAliveCallScreenClient.get("CS1").voiceCallConfig == 2);
        assertEquals(2, IManager.ManagerFactory.getService(ViceDeviceInfoBiz.class).load("CS1").getVoiceCallConfig());
    }

    @Test
    public void callNumberReachesTheCallScreen() throws Exception {
        StringBuffer received = new StringBuffer();
        // The device is an HttpServer on DEVICE port 9999, the address and port at which the
        // tablet reaches CS1.
        HttpServer device = HttpServer.create(new InetSocketAddress(DEVICE, 9999), 0);
        device.createContext("/", x -> {
            // The path and body are recorded back to back, so one contains check covers both. A
            // StringBuffer is used because the handler runs on the server's own thread while the
            // test thread reads it.
            received.append(x.getRequestURI().getPath()).append(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] ok = "{\"code\":10000}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, ok.length);
            x.getResponseBody().write(ok);
            // Every request gets the same small JSON reply, and the exchange is closed so the
            // sender is not left waiting.
            x.close();
        });
        device.start();
        try {
            register("CS1");
            Shops.until(() -> BaseApp.getInstance().appAllAliveCallScreenClient.containsKey("CS1"));
            setUp(R.id.rb_screen_model2);
            // A post to the local server with takeNumber A012 is the counter's call. The assertion
            // expects the path /api/pos/order/callNum immediately followed by JSON data carrying
            // callNum A012.
            Shop.post("/", Collections.singletonMap("takeNumber", "A012")); // the counter calls a number
            Shops.until(() -> received.indexOf("A012") >= 0);
            assertTrue(received.toString(), received.toString().contains("/api/pos/order/callNum{\"data\":{\"callNum\":\"A012\"}"));
        } finally {
            // The device server is stopped at once in finally, so DEVICE port 9999 is free for the
            // next test even when an assertion fails.
            device.stop(0);
        }
    }

    /** A serial number the shop has no call screen for, with no free one left, is not let in. */
    @Test
    public void unknownCallScreenIsNotBound() throws Exception {
        assertEquals("isBinding", JSON.parseObject(register("CS9")).getString("msg"));
        // idleMainLooper runs the queued main-thread work first, so an entry added late would show
        // up before the containsKey check.
        ShadowLooper.idleMainLooper();
        assertFalse(UDPService.udpService.allAliveCallScreenClient.containsKey("CS9"));
    }
}
