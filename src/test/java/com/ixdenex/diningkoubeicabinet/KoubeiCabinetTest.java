/*
 * Runs the pickup-cabinet flow end to end over real HTTP. The backend fake holds one cabinet with
 * an occupied cell and an idle cell, and the main tablet's local server is started against it. The
 * test then posts the kitchen screen's requests to that server on localhost. Each reply's code,
 * together with the backend's stored cells, shows whether a cell was bound or released. Setup
 * order matters: the shop logs in against the backend, the cells are stored, and only then does
 * the server start.
 */
package com.ixdenex.diningkoubeicabinet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** The pickup cabinet: the kitchen screen puts a ready order in a free cell through the main tablet, then clears it. */
@RunWith(RobolectricTestRunner.class)
public class KoubeiCabinetTest {
    /**
     * A fresh backend for every test, started in start() and stopped in stop().
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start(null);
        Shop.loggedIn(backend);
        // A1 already holds another order, so A2, entry 1 of the stored cell list, is the only free
        // cell.
        Shops.put(backend, Shop.STORE_ID, "cabinetCells", "{\"device_id\":\"cab1\",\"cell_code\":\"A1\",\"cell_name\":\"A-1\",\"row_no\":1,\"column_no\":1,\"biz_status\":\"OCCUPIED\",\"orderNum\":\"old\"}");
        Shops.put(backend, Shop.STORE_ID, "cabinetCells", "{\"device_id\":\"cab1\",\"cell_code\":\"A2\",\"cell_name\":\"A-2\",\"row_no\":1,\"column_no\":2,\"biz_status\":\"IDLE\"}");
        Shop.localServer();
    }

    @After
    public void stop() {
        // Stops in reverse of start(): the tablet's server first, then the backend it talks to.
        Shop.stopLocalServer();
        backend.stop();
    }

    @Test
    public void anOrderIsPutInAFreeCellAndTheCellIsCleared() throws Exception {
        JSONObject cabinet = kds("/api/kds/getKouBeiCupboardDetail", "{}");
        assertEquals(10000, cabinet.getIntValue("code"));
        assertEquals("cab1", cabinet.getJSONObject("data").getString("deviceId"));

        // count 1 asks for one cell. A2 is the only idle one, so it is the cell named in the
        // reply, and entry 1 then carries KB1.
        JSONObject put = kds("/api/kds/bindKouBeiCupboardByCount", "{\"data\":{\"orderNum\":\"KB1\",\"count\":1,\"deviceId\":\"cab1\"}}");
        assertEquals(10000, put.getIntValue("code"));
        assertEquals("A2", put.getJSONObject("data").getJSONArray("kouBeiCupboardModelList").getJSONObject(0).getString("name"));
        assertEquals("KB1", cell(1).getString("orderNum"));

        // A1 is occupied and A2 is now bound to KB1, so no idle cell is left. The second bind must
        // come back with 40002 instead of 10000.
        JSONObject full = kds("/api/kds/bindKouBeiCupboardByCount", "{\"data\":{\"orderNum\":\"KB2\",\"count\":1,\"deviceId\":\"cab1\"}}");
        assertEquals(40002, full.getIntValue("code"));

        // Cancelling by order number alone releases A2, and the backend shows it IDLE again.
        JSONObject cleared = kds("/api/kds/CancelBindKouBeiCupboard", "{\"data\":{\"orderNum\":\"KB1\"}}");
        assertEquals(10000, cleared.getIntValue("code"));
        assertEquals("IDLE", cell(1).getString("biz_status"));
    }

    private JSONObject cell(int i) {
        // Reads the backend's stored state rather than the tablet's, so the check covers what the
        // tablet sent upstream.
        return backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("cabinetCells").getJSONObject(i);
    }

    /** A kitchen screen's call to the main tablet's local server, as its client sends it. */
    private static JSONObject kds(String path, String postData) throws Exception {
        // The local server is expected on port 9999 of the loopback address. The JSON goes as the
        // single form field postData, URL-encoded and then written as UTF-8 bytes. The shop_id,
        // machine_num and machine_type headers identify the calling kitchen screen.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:9999" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("shop_id", Shop.SHOP_ID);
        c.setRequestProperty("machine_num", "kds1");
        c.setRequestProperty("machine_type", "3");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("postData=" + URLEncoder.encode(postData, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request. An HTTP error status makes getInputStream throw,
        // so such a reply fails the test instead of being parsed.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
