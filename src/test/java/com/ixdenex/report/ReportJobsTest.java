package com.ixdenex.report;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.print.PrintShop;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.print.inner.event.impl.BatchStatisticsPrintEvent;
import com.ixdenex.report.batch.BatchActivity;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import calsavel.bean.Item;
import calsavel.bean.Order;

import static com.ixdenex.print.PrintShop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local reports over orders taken in the same run, opened from the report list. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    private ServiceController<PrintServer> service;
    private BatchStatisticsPrintEvent batch;

    @Before
    public void setUp() {
        service = PrintShop.open();
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    /** The report list, as the main screen shows it, with the report at the given row opened. */
    public static Fragment openReport(int row) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(com.ixdenex.yhz.dinner.R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReportCheckFragment()).commitNow();
        ShadowLooper.idleMainLooper();
        ListView list = host.findViewById(R.id.lv_data);
        list.performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    public static String text(Fragment report, int id) {
        return text(report.getView(), id);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void tap(View screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static double number(Fragment report, int id) {
        return Double.parseDouble(text(report, id).replaceAll("[^0-9.]", ""));
    }

    public static Item line(String name, long goodsId, int count, double price, boolean given) {
        Item item = new Item();
        item.setGoodsName(name);
        item.setGoodsId(goodsId);
        item.setBuyConut(count);
        item.setNum(count);
        item.setOriginalPrice(price);
        item.setBuyPrice(price);
        item.setDiscount(given ? 0d : 10d); // 10 = full price, 0 = given
        item.setItemGuid(name + System.nanoTime());
        return item;
    }

    /** Takes (or, with the order, updates) an order through the order service as the order screen does. */
    public static Order place(Order order, Long date, Item... items) {
        // a report's range ends at its last minute's :59, so an order taken in a minute's last second, with the report
        // opened before the minute ends, would fall outside it; the order's time, the app's clock, counts on from the
        // server time in 3-second steps and so can run some seconds ahead of the device's
        while (System.currentTimeMillis() % 60000 >= 52000) {
            LockSupport.parkNanos(100_000_000L);
        }
        PlaceOrderRequestModel request = new PlaceOrderRequestModel();
        request.setPayType(3);
        request.setIntentOrder(order);
        if (order == null && date != null) {
            request.setIntentOrder(new Order());
            request.getIntentOrder().setOrderDate(date);
        }
        request.setItemList(new ArrayList<>(Arrays.asList(items)));
        request.setPeopleNum(2);
        IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(request);
        assertTrue(result.getDesc(), result.isSuccess());
        return result.getOrder();
    }

    @Test
    public void givenItemsReport() throws Exception {
        place(null, null, line("Rice", 11, 2, 10.0, false), line("Soup", 13, 1, 8.0, true));
        place(null, null, line("Soup", 13, 2, 8.0, true));
        Fragment give = openReport(7);
        await(() -> !text(give, R.id.total_counts).isEmpty() && number(give, R.id.total_counts) > 0); // blank until the report is filled in
        assertEquals(3.0, number(give, R.id.total_counts), 0.001);
        assertEquals(16.0, number(give, R.id.total_originalPrice), 0.001);
    }

    @Test
    public void reportsCoverTheChosenDateRange() throws Exception {
        place(null, System.currentTimeMillis() - 3 * 24 * 3600 * 1000L, line("Soup", 13, 4, 8.0, true));
        place(null, null, line("Soup", 13, 1, 8.0, true));
        Fragment give = openReport(7);
        await(() -> !text(give, R.id.total_counts).isEmpty() && number(give, R.id.total_counts) > 0); // blank until the report is filled in
        assertEquals(1.0, number(give, R.id.total_counts), 0.001); // today
        ((ViewGroup) give.getView().findViewById(R.id.select_button)).getChildAt(2).performClick(); // last 7 days
        await(() -> !text(give, R.id.total_counts).isEmpty() && number(give, R.id.total_counts) > 1); // blank until the report is filled in
        assertEquals(5.0, number(give, R.id.total_counts), 0.001);
        ((ViewGroup) give.getView().findViewById(R.id.select_button)).getChildAt(1).performClick(); // yesterday
        await(() -> number(give, R.id.total_counts) < 1);
    }

    @Subscriber(tag = "print_new_client")
    public void onPrint(BatchStatisticsPrintEvent event) {
        batch = event;
    }

    @Test
    public void givenItemsInTheBatchPrint() throws Exception {
        place(null, null, line("Soup", 13, 3, 8.0, true));
        EventBus.getDefault().register(this);
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BatchActivity.class));
        ((GridView) screen.findViewById(R.id.gv_batch)).performItemClick(null, 6, 6); // the given-dishes report
        screen.findViewById(R.id.btn_print).performClick();
        await(() -> batch != null);
        EventBus.getDefault().unregister(this);
        assertEquals(3.0, batch.getData().getDataList().get(0).getTotalNum(), 0.001);
    }

    @Test
    public void returnedDishesReport() throws Exception {
        Order order = place(null, null, line("Rice", 11, 2, 10.0, false), line("Tea", 12, 3, 6.5, false));
        List<Item> items = order.getItems();
        for (Item item : items) {
            if ("Tea".equals(item.getGoodsName())) {
                item.setIsBack(1); // the return-dish dialog marks the dish with its reason
                item.setPropdesc("(退 菜)cold");
            }
        }
        place(order, null, items.toArray(new Item[0]));
        Fragment back = openReport(8);
        await(() -> !text(back, R.id.tv_guestprice).isEmpty() && number(back, R.id.tv_guestprice) > 0); // blank until the report is filled in
        assertEquals(3.0, number(back, R.id.tv_guestprice), 0.001);
        assertEquals(19.5, number(back, R.id.tv_totalprice), 0.001);
    }

    @Test
    public void returnedOrdersReport() throws Exception {
        Order order = place(null, null, line("Rice", 11, 2, 10.0, false), line("Tea", 12, 1, 6.5, false));
        order.setTotalPrices(26.5); // paid in full
        order.setPayStatus(1);
        assertTrue(OrderActionService.getInstance().chargeBack(order, null).isSuccess());
        Fragment back = openReport(9);
        await(() -> !text(back, R.id.tv_guestprice).isEmpty() && number(back, R.id.tv_guestprice) > 0); // blank until the report is filled in
        assertEquals(2.0, number(back, R.id.tv_guestprice), 0.001);
        assertEquals(26.5, number(back, R.id.tv_totalprice), 0.001);
    }

    @Test
    public void temporaryDishesReport() throws Exception {
        place(null, null, line("Rice", 11, 1, 10.0, false), line("Fish of the day", 70778948L, 2, 30.0, false));
        Fragment temporary = openReport(16);
        await(() -> !text(temporary, R.id.tv_totalnumber).isEmpty() && number(temporary, R.id.tv_totalnumber) > 0); // blank until the report is filled in
        assertEquals(2.0, number(temporary, R.id.tv_totalnumber), 0.001);
        assertEquals(60.0, number(temporary, R.id.tv_originprice), 0.001);
    }

    @Test
    public void returnedDishesListKeepsItsRowsWhileSearchedAgain() throws Exception {
        Order order = place(null, null, line("Tea", 12, 3, 6.5, false));
        List<Item> items = order.getItems();
        items.get(0).setIsBack(1);
        items.get(0).setPropdesc("(退 菜)cold");
        place(order, null, items.toArray(new Item[0]));
        Fragment back = openReport(8);
        ListView rows = back.getView().findViewById(R.id.listview);
        await(() -> rows.getAdapter().getCount() > 0);
        ((TextView) back.getView().findViewById(R.id.date_end)).setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59");
        DBAppication.daoSession.getDatabase().beginTransaction(); // the search's read waits until the shown rows are checked
        try {
            back.getView().findViewById(R.id.btn_query).performClick(); // the same day searched again, to its end
            assertEquals(1, rows.getAdapter().getCount()); // the shown row stays until the search's result comes
        } finally {
            DBAppication.daoSession.getDatabase().endTransaction();
        }
        await(() -> number(back, R.id.tv_guestprice) == 3.0);
        assertEquals(19.5, number(back, R.id.tv_totalprice), 0.001);
    }
}
