package com.ixdenex.kds;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.kds.KDSModelHelper;
import com.ixdenex.kds.view.KdsSettingActivity;
import com.ixdenex.print.inner.event.impl.BackGoodReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.ReminderPrintEvent;
import com.ixdenex.queue.TestShop;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.nanohttpd.MainNanoHttpd;
import com.ixdenex.tablet.nanohttpd.udp.MainDataProvider;
import com.ixdenex.tablet.nanohttpd.udp.ServiceHelper;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;
import com.norlarix.remote.DeviceModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.Backend;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.Item;
import calsavel.bean.Order;
import com.ixdenex.base.bean.KdsItemStateModle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A kitchen display (played by a plain HTTP client and server) registers with the POS's local server, is listed, goes off line; gets an order's dishes and the urging; marks dishes served. */
@RunWith(RobolectricTestRunner.class)
public class KdsSettingActivityTest {
    private Backend backend;
    private String host;
    private HttpServer screen;
    /** The display's heartbeat: it names itself, its shop and where it listens. */
    private static final String DEVICE = "{\"data\":{\"deviceNum\":\"K1\",\"deviceName\":\"hot\",\"deviceType\":3,\"isOpen\":true,"
            + "\"shopperID\":\"" + TestShop.STORE + "\",\"ip\":\"HOST\",\"port\":9998}}";
    private final List<String> received = new CopyOnWriteArrayList<>(); // what the display was sent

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
        ShadowLooper.idleMainLooper(); // the connection: the main screen's callback is registered with the service
        // the server starts on its own thread and, once up, clears its lists of devices on line: wait for that
        BaseApp.getInstance().appAllAliveKdsKitchenClient.put("left from before", new DeviceModel());
        MainNanoHttpd.start(host);
        Shops.until(() -> BaseApp.getInstance().appAllAliveKdsKitchenClient.isEmpty());
        // the device's own end, where the POS checks it and pushes to it: it takes every request
        screen = HttpServer.create(new InetSocketAddress(host, 9998), 8);
        screen.createContext("/", x -> {
            received.add(x.getRequestURI().getPath() + " " + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] ok = "{\"code\":10000,\"msg\":\"\"}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, ok.length);
            x.getResponseBody().write(ok);
            x.close();
        });
        screen.start();
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.stop(0);
        }
        MainNanoHttpd.stop();
        backend.stop();
    }

    @Test
    public void kitchenScreenRegistersAndGoesOffLine() throws Exception {
        String device = DEVICE.replace("HOST", host);
        // the server takes a device on line (and off line) before it answers
        assertTrue(post("/api/checkHeart", device).contains("\u5fc3\u8df3\u6210\u529f")); // "heartbeat succeeded"
        assertTrue(BaseApp.getInstance().appAllAliveKdsKitchenClient.containsKey("K1"));

        Activity settings = Screens.open(new Intent(RuntimeEnvironment.getApplication(), KdsSettingActivity.class));
        RecyclerView devices = settings.findViewById(R.id.kds_devices_rv);
        assertEquals(1, devices.getAdapter().getItemCount());
        assertTrue(Screens.texts(settings).contains("hot"));

        screen.stop(0); // the display is switched off: it says so and stops answering
        screen = null;
        assertTrue(post("/api/kds/offLine", "{}").contains("10000"));
        assertFalse(BaseApp.getInstance().appAllAliveKdsKitchenClient.containsKey("K1"));
    }

    @Test
    public void anOrdersDishesGoToTheKitchenScreenAndAreUrged() throws Exception {
        // the shop's noodles, and the display set up as a kitchen printer that shows every dish
        CurrentPromotion noodles = new CurrentPromotion(); // as the goods sync saves it
        noodles.setId(7L);
        noodles.setMid(Long.valueOf(TestShop.MACHINE));
        noodles.setName("noodles");
        noodles.setIsShelf(0);
        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).saveCurrentPromotion(noodles);
        BoxPrintPrinter display = new BoxPrintPrinter(); // as the KDS print setting saves it
        display.setDeviceNum("K1");
        display.setDeviceIsOpen(1);
        IManager.ManagerFactory.getService(PrinterBiz.class).saveKDSDevice(display);
        BaseApp.initKdsPrint(); // as the local server's start does
        TestShop.waitFor(() -> UDPService.udpService.allBoxPrintPrinterGoodsList.containsKey("K1"));
        assertTrue(post("/api/checkHeart", DEVICE.replace("HOST", host)).contains("10000"));

        Order order = new Order();
        order.set_id(1L);
        order.setOrderNum("O1");
        Item item = new Item();
        item.set_id(11L);
        item.setOid(1L);
        item.setGoodsId(7);
        item.setGoodsName("noodles");
        item.setBuyConut(2);
        order.setItems(new ArrayList<>(Collections.singletonList(item)));
        KDSModelHelper.sendKdsData(new BackGoodReceiptPrintEvent(order)); // the kitchen print of an order not printed yet
        TestShop.waitFor(() -> received.stream().anyMatch(r -> r.startsWith("/api/kds/order/push ") && r.contains("noodles")));
        KDSModelHelper.sendKdsData(new ReminderPrintEvent(order, 2)); // the waiter urges it
        TestShop.waitFor(() -> received.stream().anyMatch(r -> r.startsWith("/api/kds/order/urgingVegetables ") && r.contains("O1")));
    }

    @Test
    public void kitchenScreenServesPartOfADish() throws Exception {
        Item noodles = new Item(); // two noodles of an order, as the order's save stores them
        noodles.set_id(11L);
        noodles.setOid(1L);
        noodles.setOrderNum("O1");
        noodles.setGoodsName("noodles");
        noodles.setBuyConut(2);
        Order order = new Order();
        order.set_id(1L);
        order.setOrderNum("O1");
        IManager.ManagerFactory.getService(OrderBiz.class).saveOrder(order);
        ItemBiz items = IManager.ManagerFactory.getService(ItemBiz.class);
        items.saveItem(noodles);

        // the cook marks one of them served on the display
        assertTrue(post("/api/kds/order/servedList", "{\"data\":{\"goods\":[{\"itemId\":11,\"orderId\":1,"
                + "\"orderNum\":\"O1\",\"name\":\"noodles\",\"count\":1}]}}").contains("10000"));
        KdsItemStateModle state = JSON.parseObject(items.findItemById(11L).getProductionStatus(), KdsItemStateModle.class);
        assertEquals(1, state.servedCount, 0.001);
        assertEquals(1, state.startCount, 0.001); // one still to make
    }

    @Test
    public void kitchenScreenRetiresPartOfADishInTheMaking() throws Exception {
        Item noodles = new Item(); // three noodles in the making, as the order's save stores them
        noodles.set_id(31L);
        noodles.setOid(3L);
        noodles.setOrderNum("O3");
        noodles.setItemGuid("g31");
        noodles.setGoodsName("noodles");
        noodles.setBuyConut(3);
        noodles.setProductionStatus(JSON.toJSONString(new KdsItemStateModle(0, 3, 0)));
        Order order = new Order();
        order.set_id(3L);
        order.setOrderNum("O3");
        IManager.ManagerFactory.getService(OrderBiz.class).saveOrder(order);
        IManager.ManagerFactory.getService(ItemBiz.class).saveItem(noodles);

        // the cook retires one of them on the display
        assertTrue(post("/api/kds/order/kds_retire", "{\"data\":{\"desc\":\"burnt\",\"goods\":[{\"itemId\":31,\"orderId\":3,"
                + "\"orderNum\":\"O3\",\"name\":\"noodles\",\"count\":1}]}}").contains("10000"));
        OrderBiz orders = IManager.ManagerFactory.getService(OrderBiz.class);
        TestShop.waitFor(() -> orders.findOrderByOrderNum("O3").getItems().size() == 2);
        Item retired = orders.findOrderByOrderNum("O3").getItems().stream().filter(i -> i.getIsBack() == 1).findFirst().get();
        assertEquals(1, retired.getBuyConut(), 0.001);
        assertEquals("\u5236\u4f5c\u4e2d", com.ixdenex.kds.impl.KdsItemHelper.getGoodsState(retired)); // "in the making"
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
            c.setRequestProperty("shop_id", com.ixdenex.tablet.service.Shop.SHOP_ID);
            c.setRequestProperty("Connection", "close"); // no idle connection the server may have dropped meanwhile
            try (OutputStream out = c.getOutputStream()) {
                out.write(postData.getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
