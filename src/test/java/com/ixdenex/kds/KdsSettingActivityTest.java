package com.ixdenex.kds;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixdenex.kds.view.KdsSettingActivity;
import com.ixdenex.queue.TestShop;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.udp.MainDataProvider;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A kitchen display (played by a plain HTTP client) registers with the POS's local server, is listed, and goes off line. */
@RunWith(RobolectricTestRunner.class)
public class KdsSettingActivityTest {
    private Backend backend;
    private String host;
    private HttpServer screen;

    @Before
    public void setUp() throws Exception {
        backend = TestShop.open();
        // this run's own loopback address (the one the backend host names point to)
        host = InetAddress.getByName("sync.backend.example").getHostAddress();
        Robolectric.setupContentProvider(MainDataProvider.class, MainDataProvider.AUTHORITY); // installed at start on a device
        UDPService service = Robolectric.setupService(UDPService.class);
        service.setMainState(); // this POS is the main machine
        // the host binds the main screen to the service, as Android does
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UDPService.class),
                service.onBind(new Intent(app, UDPService.class)));
        ServiceHelper.getInstance().bindService(app); // as MainActivity does
        MainNanoHttpd.start(host);
        // the device's own end, where the POS checks it and pushes to it: it takes every request
        screen = HttpServer.create(new InetSocketAddress(host, 9998), 8);
        screen.createContext("/", x -> {
            byte[] ok = "{\"code\":10000,\"msg\":\"\"}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, ok.length);
            x.getResponseBody().write(ok);
            x.close();
        });
        screen.start();
    }

    @After
    public void tearDown() {
        MainNanoHttpd.stop();
        backend.stop();
    }

    @Test
    public void kitchenScreenRegistersAndGoesOffLine() throws Exception {
        String device = "{\"data\":{\"deviceNum\":\"K1\",\"deviceName\":\"hot\",\"deviceType\":3,\"isOpen\":true,"
                + "\"shopperID\":\"" + TestShop.STORE + "\",\"ip\":\"" + host + "\",\"port\":9998}}";
        TestShop.waitFor(() -> post("/api/checkHeart", device).contains("10000"));
        TestShop.waitFor(() -> BaseApp.getInstance().appAllAliveKdsKitchenClient.containsKey("K1"));

        Activity settings = Screens.open(new Intent(RuntimeEnvironment.getApplication(), KdsSettingActivity.class));
        RecyclerView devices = settings.findViewById(R.id.kds_devices_rv);
        assertEquals(1, devices.getAdapter().getItemCount());
        assertTrue(Screens.texts(settings).contains("hot"));

        screen.stop(0); // the display is switched off: it says so and stops answering
        post("/api/kds/offLine", "{}");
        TestShop.waitFor(() -> !BaseApp.getInstance().appAllAliveKdsKitchenClient.containsKey("K1"));
    }

    /** The device's request: a JSON body (the server reads it as postData), headers naming the device; "" when the server is not up. */
    private String post(String path, String postData) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + ":" + MainNanoHttpd.PORT + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("machine_type", "3");
            c.setRequestProperty("machine_num", "K1");
            c.setRequestProperty("shop_id", "1000");
            try (OutputStream out = c.getOutputStream()) {
                out.write(postData.getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
