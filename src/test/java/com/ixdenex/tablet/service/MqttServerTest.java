/*
 * Runs a real MQTT broker process on a free loopback port and writes its address into the
 * backend's state. In each test, connect lets the main presenter fetch that configuration and then
 * creates the push and background services. Each test then sends messages through PushRoutes and
 * polls with TestShop.waitFor until each message's effect shows in a screen list, a storage
 * service or the backend's own records. Setup and teardown start and stop the broker process and
 * the backend together, so every test gets both fresh.
 */
package com.ixdenex.tablet.service;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.RefundMessageBiz;
import com.ixdenex.queue.TestShop;
import com.ixdenex.reserve.ReserveFragment;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.ui.main.presenter.MainPresenter;
import com.ixdenex.base.CommonActivity;
import com.ixdenex.tablet.BaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import backend.Backend;
import backend.PushRoutes;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.MachineDetail;
import calsavel.bean.Order;

import static org.junit.Assert.assertEquals;

/** Push: the main screen gets the broker's address from the cloud, the push service connects, and what the cloud pushes reaches the app. */
@RunWith(RobolectricTestRunner.class)
public class MqttServerTest {
    private Backend backend;
    private Process broker;

    @Before
    public void setUp() throws Exception {
        backend = TestShop.open();
        // a real MQTT broker (Debian's mosquitto) on a free port of this run's loopback address
        String host = InetAddress.getByName("sync.backend.example").getHostAddress();
        int port;
        // Binding port 0 asks the system for a free port; the socket is closed straight away so
        // the broker can take that port.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName(host))) {
            port = free.getLocalPort();
        }
        // The broker's config lives in a temp file deleted when the JVM exits; it opens one
        // listener on that port and address and accepts clients without credentials.
        File config = File.createTempFile("mosquitto", ".conf");
        config.deleteOnExit();
        Files.write(config.toPath(), ("listener " + port + " " + host + "\nallow_anonymous true\n").getBytes());
        // The broker's output is merged and discarded, so a full pipe buffer can never block the
        // broker.
        broker = new ProcessBuilder("/usr/sbin/mosquitto", "-c", config.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls until a TCP connection succeeds, so no test talks to the broker before it listens.
        Shops.until(() -> {
            try (Socket up = new Socket(host, port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // This is the configuration the app fetches in connect; its parentTopic value 'shops' is
        // what connect waits for in the app's preferences.
        backend.state().update(root -> root.put("broker", JSONObject.parseObject("{instanceId:'i1',endPoint:'" + host
                + "',port:" + port + ",accessKey:'a',secretKey:'s',groupId:'GID_pos',parentTopic:'shops',qosLevel:1}")));
    }

    @After
    public void tearDown() {
        // destroy ends the broker process, and the backend is stopped after it.
        broker.destroy();
        backend.stop();
    }

    @Test
    public void pushedBookingScanOrderRefundAndStockReachTheApp() throws Exception {
        // Must run first, because the pushes below can reach the app only after the push service
        // is connected.
        connect();

        // an online booking: the reservation screen lists it without being touched
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.NODE_FRAG, ReserveFragment.class).putExtra(CommonActivity.NODE_TITLE, "reserve"));
        // The list is looked up before the push, so the wait can watch its adapter count rise to
        // 1.
        RecyclerView bookings = screen.findViewById(R.id.rc_reserve);
        // The booking is stored in the backend before the push, which carries only the number R7.
        TestShop.give(backend, "reservations", "{id:7,storeId:1001,reserveNum:'R7',contact:'Wang',contactPhone:'13900000000',"
                + "reserveTime:'2099-01-01 19:00:00',status:0,reservePeoplenumber:2,reserveTablenumber:1,tableType:1,reserveSourceType:1}");
        PushRoutes.push(backend, TestShop.STORE, JSONObject.parseObject("{type:'reserveTable',msg:'booking',orderNum:'R7',msgCode:'c1'}"));
        // Each push is handled asynchronously, so every step waits for its effect instead of
        // asserting at once.
        TestShop.waitFor(() -> bookings.getAdapter().getItemCount() == 1);

        // a scan order: kept in the message center
        PushRoutes.push(backend, TestShop.STORE, JSONObject.parseObject("{type:'order',msg:'new order',orderNum:'S1',tableNo:'A1',msgCode:'c2'}"));
        MessageCenterBiz messages = IManager.ManagerFactory.getService(MessageCenterBiz.class);
        // The message center is searched by the push's msgCode, c2.
        TestShop.waitFor(() -> messages.findMessageCenterByMsgCode("c2") != null);
        assertEquals("S1", messages.findMessageCenterByMsgCode("c2").getOrderNum());

        // a refund the guest applied for in the cloud: the application is kept for its order
        Order paid = new Order();
        paid.setOrderNum("P1");
        paid.setPayStatus(1);
        // The local order P1 must exist before the refund push, which names the order only by its
        // number.
        IManager.ManagerFactory.getService(OrderBiz.class).saveOrder(paid);
        // The refund's details arrive as a JSON string nested inside the message field, which is
        // why the quotes are escaped.
        PushRoutes.push(backend, TestShop.STORE, JSONObject.parseObject(
                "{type:'APPLYORDERREFUND',msg:'refund',msgCode:'c4',message:'{\"orderNum\":\"P1\",\"applyStatus\":0}'}"));
        RefundMessageBiz refunds = IManager.ManagerFactory.getService(RefundMessageBiz.class);
        TestShop.waitFor(() -> refunds.findAllRefundMessage().size() == 1);
        assertEquals("P1", refunds.findAllRefundMessage().get(0).getOrderNum());

        // stock sold elsewhere: 3 of the dish's 10 go
        GoodsEstimateBiz estimates = IManager.ManagerFactory.getService(GoodsEstimateBiz.class);
        // One of the two 10s is the surplus, which the push of 3 must bring down to 7.
        GoodsEstimateEty noodles = new GoodsEstimateEty(null, 55L, 56L, 1L, "noodles", "1", 10, 10, 0, 0, Long.MAX_VALUE, 1);
        estimates.saveOrUpdateEstimate(noodles);
        PushRoutes.push(backend, TestShop.STORE, JSONObject.parseObject(
                "{type:'SCM',msg:'stock',pushFlag:1,status:'2',msgCode:'c3',goods:[{goodsId:'55',sizeId:'56',number:'3'}]}"));
        // 10 minus the pushed 3 leaves a surplus of 7 for dish 55.
        TestShop.waitFor(() -> estimates.queryEstimateById(55L).getSurplusNum() == 7);
    }

    @Test
    public void pushedPaymentTakeoutAndKoubeiOrdersReachTheApp() throws Exception {
        connect();
        OrderBiz orders = IManager.ManagerFactory.getService(OrderBiz.class);

        // a guest paid a table's order on the phone: the main register takes the cloud's payment into its order
        BaseApp.getInstance().saveMachineDetail(new MachineDetail()); // as the log-in saves the register's details
        // The local server runs only for the payment step and is stopped in finally before the
        // takeout steps begin.
        Shop.localServer();
        try {
            Order open = new Order();
            open.setOrderNum("P2");
            open.setOrderSeq(1);
            open.setOrderDate(System.currentTimeMillis());
            // The unpaid local order P2 must exist before the push, and the backend's scanOrders
            // record for P2 carries the payment.
            orders.saveOrder(open);
            TestShop.give(backend, "scanOrders", "{orderNum:'P2',orderStatus:'1',payStatus:1,payModel:2,totalPay:20,"
                    + "totalPrices:20,originalPrice:20,payTime:'2026-12-14 12:00:00',tradeNo:'T2'}");
            PushRoutes.push(backend, TestShop.STORE, JSONObject.parseObject("{type:'pay',msg:'paid',orderNum:'P2',msgCode:'c5'}"));
            // This wait ends when P2's payStatus reaches 1, the value set in the backend's record.
            TestShop.waitFor(() -> orders.findOrderByOrderNum("P2").getPayStatus() == 1);
        } finally {
            Shop.stopLocalServer();
        }

        // a new Meituan order, taken automatically: fetched, accepted on the platform and kept
        SpUtil.putBoolean("auto", true);
        long now = System.currentTimeMillis();
        TestShop.give(backend, "meituanOrders", "{orderNum:'MT1',orderOuterId:'out-MT1',orderStatus:0,outerSupportId:21,orderSeq:'1',"
                + "payModel:30101,payTime:" + now + ",createTime:" + now + ",totalPay:'25',totalPrices:'25',originalPrice:'25',"
                + "items:[{id:1,goodsName:'noodles',buyPrice:'25',buyConut:'1',num:'1',originalPrice:'25'}]}");
        PushRoutes.push(backend, TestShop.STORE, JSONObject.parseObject("{type:'meituan_newOrder',msg:'new',orderNum:'MT1',msgCode:'c6'}"));
        // The backend's own order moving from status 0 to 1 shows the app accepted it; the next
        // wait checks that the order was also saved locally.
        TestShop.waitFor(() -> TestShop.held(backend, "meituanOrders").getJSONObject(0).getIntValue("orderStatus") == 1);
        TestShop.waitFor(() -> orders.findOrderByOrderNum("MT1") != null);

        // a Koubei pre-order, taken automatically: fetched, accepted on Koubei and kept
        SpUtil.putBoolean("koubei_is_auto", true);
        TestShop.give(backend, "koubeiOrders", "{orderNum:'KB1',orderSeq:7,orderStatus:0,payStatus:1,source:1,isOut:0,reachTime:'立即就餐',"
                + "outerSupportId:101,peopleNumber:2,tradeNo:'T1',totalPrices:30,originalPrice:30,totalPay:30,actualAmount:'30',"
                + "createTime:'2026-12-14 12:00:00',items:[{goodsName:'noodles',buyPrice:30,buyConut:1,originalPrice:30}]}");
        PushRoutes.push(backend, TestShop.STORE, JSONObject.parseObject("{type:'koubei-order',msg:'new',orderNum:'KB1',msgCode:'c7'}"));
        // As with the first takeout order, the backend's status change and the local copy are
        // awaited one after the other.
        TestShop.waitFor(() -> TestShop.held(backend, "koubeiOrders").getJSONObject(0).getIntValue("orderStatus") == 1);
        TestShop.waitFor(() -> orders.findOrderByOrderNum("KB1") != null);
    }

    @Test
    public void pushedStockReachesTheSoldSizeAndADishWithoutAnEstimate() throws Exception {
        connect();
        BaseApp.getInstance().isOpenEstimateSpecifications = true; // as the main screen leaves it for a shop with size estimates
        GoodsEstimateBiz estimates = IManager.ManagerFactory.getService(GoodsEstimateBiz.class);
        // Dish 65 has two sizes, 66 and 67, each starting with 10.
        estimates.saveOrUpdateEstimate(new GoodsEstimateEty(null, 65L, 66L, 1L, "rice", "1", 10, 10, 0, 0, Long.MAX_VALUE, 1));
        estimates.saveOrUpdateEstimate(new GoodsEstimateEty(null, 65L, 67L, 1L, "rice", "2", 10, 10, 0, 0, Long.MAX_VALUE, 1));
        // 3 of the large rice go, and 5 of a dish that has no estimate yet are in stock
        PushRoutes.push(backend, TestShop.STORE, JSONObject.parseObject("{type:'SCM',msg:'stock',pushFlag:1,status:'2',msgCode:'c8',"
                + "goods:[{goodsId:'65',sizeId:'67',number:'3'},{goodsId:'68',sizeId:'0',number:'5'}]}"));
        // Dish 68 had no estimate before the push, so the test waits for one to be created.
        TestShop.waitFor(() -> estimates.queryEstimateById(68L) != null);
        // Only size 67 loses the 3, going from 10 to 7, while size 66 stays at 10.
        assertEquals(7, estimates.queryEstimateBySizeId(67L).getSurplusNum(), 0);
        assertEquals(10, estimates.queryEstimateBySizeId(66L).getSurplusNum(), 0);
    }

    /** The main screen loads the push config, then starts the push service and the background service. */
    private static void connect() throws InterruptedException {
        // Fetches the push configuration from the backend; the result arrives later, so the next
        // line polls for it in the preferences.
        new MainPresenter().findServiceConfig();
        Shops.until(() -> "shops".equals(SpUtil.getString("parentTopic")));
        // Only onCreate runs for each service; no start command is sent to either one.
        Robolectric.buildService(ServerService.class).create();
        Robolectric.buildService(MqttServer.class).create();
    }
}
