/*
 * Tests the reports that the backend computes from bills uploaded during the run. setUp starts a
 * fake backend and the print service, registers one credit account, and pays three orders through
 * the order service. All three orders share one pay time. It then drives the upload service until
 * the backend store holds all three bills. Each test opens one row of the report list, polls with
 * await until the screen fills in, and checks sums traced from those three orders. tearDown stops
 * the upload service, then the print service, then the backend, the reverse of the order setUp
 * started them in.
 */
package com.ixdenex.report;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.ixdenex.base.action.model.PayRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;
import com.ixdenex.base.bean.PropStatistics;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.print.PrintJobsTest;
import com.ixdenex.print.PrintShop;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.service.ServerService;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.simple.eventbus.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.NetworkPrinter;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import static com.ixdenex.print.PrintShop.await;
import static com.ixdenex.report.ReportJobsTest.line;
import static com.ixdenex.report.ReportJobsTest.number;
import static com.ixdenex.report.ReportJobsTest.openReport;
import static com.ixdenex.report.ReportJobsTest.place;
import static com.ixdenex.report.ReportJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cloud reports: orders paid in the run go up with the background upload, and each report screen shows what the
 * backend computes from the uploaded bills. Three orders: Rice 2 x 10 (cash), Rice 1 x 10 (no onion) + Tea 1 x 6.5 (card),
 * Tea 2 x 6.5 (on the credit account of Acme). Rice comes in a Bowl, Tea in a Cup.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudReportsTest {
    /**
     * The per-test fake backend: setUp and creditClearingReport write data into it, uploaded polls
     * its stored state, and tearDown stops it last.
     */
    private Backend backend;
    private ServiceController<PrintServer> print;
    private ServiceController<ServerService> server;
    /**
     * The number of the on-account order, kept so creditClearingReport can name it in the clearing
     * batch it posts.
     */
    private String onAccount;
    private final Date paidAt = new Date(); // the pay time the pay screen hands on: one for the three orders, so they share one hourly slot

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        print = PrintShop.open();
        Shop.known(backend);
        // The account's uuid "acme" is the target that the third order names, which lets the
        // credit reports tie its bill to Acme.
        Shops.put(backend, "1002", "creditAccounts", "{\"uuid\":\"acme\",\"company_name\":\"Acme\"}");
        // Cash order, pay model 1: 2 x 10 = 20.
        paid(paidAt, "Cash", 1, null, line("Rice", 11, 2, 10.0, false));
        Item noOnion = line("Rice", 11, 1, 10.0, false);
        ItemProp prop = new ItemProp();
        prop.setPropName("No onion"); // a free property chosen with the goods
        // This is the only property in the run, so the properties report should show exactly one
        // row counting 1.
        noOnion.getItemProps().add(prop);
        // Card order, pay model 2: 1 x 10 + 1 x 6.5 = 16.5.
        paid(paidAt, "Card", 2, null, noOnion, line("Tea", 12, 1, 6.5, false));
        // Credit order on the Acme account: 2 x 6.5 = 13.
        onAccount = paid(paidAt, "Credit", 3, "acme", line("Tea", 12, 2, 6.5, false));
        // The reports are computed from the uploaded bills, so the tests must not open one until
        // all three bills have arrived.
        server = uploaded(backend, 3);
    }

    /**
     * The background upload as the main screen starts it, its timer ticking until the store holds this many bills and the
     * app has none left to send (so no upload of this test is still running when the next one starts).
     */
    public static ServiceController<ServerService> uploaded(Backend backend, int bills) throws InterruptedException {
        // The service is created and started as a running service would be, so it is live to
        // receive the timer events posted below.
        ServiceController<ServerService> server = Robolectric.buildService(ServerService.class).create().startCommand(0, 1);
        // A one-element array, so the lambda can move the next tick time forward; starting at 0
        // posts the first tick on the first poll.
        long[] nextTick = {0};
        Shops.until(() -> {
            if (System.currentTimeMillis() >= nextTick[0]) { // the timer's upload tick, a second apart as the timer's are
                EventBus.getDefault().post(1, "customer_timer_changed");
                nextTick[0] = System.currentTimeMillis() + 1000;
            }
            // The store has no "stores" entry before the first upload arrives, so null is read as
            // no bills yet rather than dereferenced.
            JSONArray held = backend.state().snapshot().getJSONObject("stores") == null ? null
                    : backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("orders");
            // The app's own send queue must also be empty, not just the backend count reached, so
            // that no queued bill can reach the backend during a later test.
            return held != null && held.size() == bills && OrderActionService.getInstance().queryLoadOrder().isEmpty();
        });
        return server;
    }

    @After
    public void tearDown() {
        // Stops the services in the reverse of their start order, so uploads end before the
        // backend goes away.
        server.destroy();
        print.destroy();
        backend.stop();
    }

    /** Takes the order (its goods in category Mains or Drinks, size Bowl or Cup) and pays it in full with the pay mode (on a credit account if given), as the pay screen does; gives its number. */
    static String paid(Date paidAt, String payName, int payModel, String creditAccount, Item... items) {
        // The total sums original price times count, for example 10 x 1 + 6.5 x 1 = 16.5. The same
        // figure fills every amount below, so each order is paid in full.
        double total = 0;
        for (Item item : items) {
            // In these tests goods id 11 is Rice; any other id (here only 12, Tea) falls to
            // category "2", Drinks and Cup.
            item.setCategoryId(item.getGoodsId() == 11 ? "1" : "2");
            item.setCategoryName(item.getGoodsId() == 11 ? "Mains" : "Drinks");
            item.setType(item.getGoodsId() == 11 ? "Bowl" : "Cup"); // the size chosen
            total += item.getOriginalPrice() * item.getBuyConut();
        }
        // The order is read back by its number, so payAll settles the order the service stored.
        Order order = OrderActionService.getInstance().getOrderFromOrderNum(place(null, null, items).getOrderNum());
        OrderPayDetailEty pay = new OrderPayDetailEty();
        pay.setPay_name(payName);
        pay.setPay_model(payModel);
        pay.setTotal_fee(total);
        pay.setTotal_pay(total);
        pay.setTotal_prices(total);
        pay.setPay_status(1);
        pay.setOrder_num(order.getOrderNum());
        PayRequestModel request = new PayRequestModel();
        request.setOrder(order);
        request.setPayDetail(pay);
        request.setTotalPrices(total);
        request.setRealPay(total);
        request.setPaymodel(payModel);
        request.setPayStatus(1);
        request.setDate(paidAt);
        request.setMachineId(com.ixdenex.tablet.BaseApp.getInstance().getConfigXml().getMachineId()); // the till that took the money
        // Null for the cash and card orders, so only the third order goes on the account.
        request.setOnAccountTargetUuid(creditAccount);
        // A failed payment fails setUp here, instead of showing up later as a wrong report sum.
        assertTrue(OrderActionService.getInstance().payAll(request, null).isSuccess());
        return order.getOrderNum();
    }

    @Test
    public void takingsByPayMode() throws Exception {
        // Row 0 of the report list opens the takings report.
        Fragment collect = openReport(0);
        // await retries until the lambda returns non-null. The adapter may be unset, or may lack
        // the Cash row while the backend reply is pending; returning null keeps it waiting.
        Map<String, String> shown = await(() -> {
            ListAdapter rows = ((ListView) collect.getView().findViewById(R.id.listview)).getAdapter();
            Map<String, String> money = new HashMap<>();
            for (int i = 0; rows != null && i < rows.getCount(); i++) {
                money.put(((CollectInfo) rows.getItem(i)).getDescript(), ((CollectInfo) rows.getItem(i)).getTotal_money());
            }
            return money.containsKey("Cash") ? money : null;
        });
        assertEquals(20.0, Double.parseDouble(shown.get("Cash")), 0.001);
        assertEquals(16.5, Double.parseDouble(shown.get("Card")), 0.001);
        assertEquals(13.0, Double.parseDouble(shown.get("Credit")), 0.001);
        // Both summary rows total 20 + 16.5 + 13 = 49.5, since every order was paid in full.
        assertEquals(49.5, Double.parseDouble(shown.get("营业额")), 0.001);
        assertEquals(49.5, Double.parseDouble(shown.get("实收统计")), 0.001);

        // the report's print, on the shop's front printer: the takings, 3 orders, 6 guests
        NetworkPrinter printer = NetworkPrinter.start();
        try {
            // Points the front printer at the fake network printer, so the report's print job
            // lands there.
            new PrintJobsTest().addFrontPrinter(printer.host());
            collect.getActivity().findViewById(R.id.tv_print).performClick();
            String text = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
            // Expected figures: 49.5 in total, 3 orders, 49.5 / 3 = 16.5 per order, 6 guests
            // (place seats 2 per order), and 49.5 / 6 = 8.25 per guest.
            assertTrue(text, text.contains("Cash") && text.contains("string_print_shtj_yuan 49.5") && text.contains("string_print_zds 3")
                    && text.contains("string_print_dj_yuan 16.5") && text.contains("string_print_xfrs 6") && text.contains("string_print_rj_yuan 8.25"));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the printer running into
            // the next test.
            printer.stop();
        }
    }

    @Test
    public void itemsReport() throws Exception {
        Fragment items = openReport(1);
        ListAdapter rows = await(() -> {
            ListAdapter adapter = ((ListView) items.getView().findViewById(R.id.lv_selfaudits)).getAdapter();
            // Exactly two rows are expected, Rice and Tea. They are keyed by name below because
            // their order is not checked.
            return adapter != null && adapter.getCount() == 2 ? adapter : null;
        });
        Map<String, ItemStatisticsDetail> byName = new HashMap<>();
        for (int i = 0; i < rows.getCount(); i++) {
            byName.put(((ItemStatisticsDetail) rows.getItem(i)).getGoods_name(), (ItemStatisticsDetail) rows.getItem(i));
        }
        // Rice: 2 + 1 = 3, at 10 each = 30. Tea: 1 + 2 = 3, at 6.5 each = 19.5.
        assertEquals(3.0, Double.parseDouble(byName.get("Rice").getBuy_count()), 0.001);
        assertEquals(30.0, byName.get("Rice").getSum_price(), 0.001);
        assertEquals(19.5, byName.get("Tea").getSum_price(), 0.001);
        assertEquals("Drinks", byName.get("Tea").getCategory_name());
    }

    @Test
    public void categoriesReport() throws Exception {
        Fragment categories = openReport(2);
        await(() -> !text(categories, R.id.tv_originprice).isEmpty() && number(categories, R.id.tv_originprice) > 0); // blank until the report is filled in
        // 6 goods = 3 Rice + 3 Tea; 49.5 is the sum of all three orders.
        assertEquals(6.0, number(categories, R.id.tv_totalnumber), 0.001);
        assertEquals(49.5, number(categories, R.id.tv_originprice), 0.001);
    }

    @Test
    public void categoriesBySourceTabShowsItsRows() throws Exception {
        // Set before the report opens, so the fragment builds the source tabs that are read below.
        SpUtil.putBoolean(Constants.IS_CATEGORY_STATISTIC_BY_ORGIN, true);
        Fragment categories = openReport(2);
        RecyclerView tabs = categories.getView().findViewById(R.id.kind_layout);
        await(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() > 0);
        // The tab list is measured and laid out by hand so that it creates its item views;
        // getChildAt(0) needs one to tap.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 800, 80);
        tabs.getChildAt(0).findViewById(R.id.tvCoupon).performClick(); // the user taps the first source tab
        ListAdapter rows = ((ListView) categories.getView().findViewById(R.id.listView)).getAdapter();
        assertTrue(rows.getCount() > 0);
        // Picking a source tab fills the rows and leaves the overall total at 49.5.
        assertEquals(49.5, number(categories, R.id.tv_originprice), 0.001);
    }

    @Test
    public void timeReport() throws Exception {
        Fragment time = openReport(3);
        ListAdapter slots = await(() -> {
            ListAdapter adapter = ((ListView) time.getView().findViewById(R.id.listView)).getAdapter();
            return adapter != null && adapter.getCount() > 0 ? adapter : null;
        });
        // one slot (the hour the orders were paid): 6 goods, 49.5, 3 orders, 16.5 an order
        assertEquals(1, slots.getCount());
        // Only the end of the row is matched, so the slot's hour label, which depends on the run's
        // clock, is not checked.
        assertTrue(String.valueOf(slots.getItem(0)), String.valueOf(slots.getItem(0)).endsWith("6.0    49.5    3    16.5"));
        assertEquals("49.5", ReportJobsTest.text(time, R.id.tv_total));
    }

    @Test
    public void creditReport() throws Exception {
        // Row 12 opens the credit report. A blank or all-zero total means the backend data has not
        // arrived, so the wait needs a non-zero digit.
        Fragment credit = openReport(12);
        await(() -> credit.getView().findViewById(R.id.tv_total_pay).isShown() && text(credit, R.id.tv_total_pay).matches(".*[1-9].*"));
        // One on-account order, 2 x 6.5 = 13.
        assertEquals(1.0, number(credit, R.id.tv_total_num), 0.001);
        assertEquals(13.0, number(credit, R.id.tv_total_pay), 0.001);
    }

    @Test
    public void creditReportByCompanyShowsItsTableHeader() throws Exception {
        Fragment credit = openReport(12);
        await(() -> text(credit, R.id.tv_total_pay).matches(".*[1-9].*"));
        credit.getActivity().findViewById(R.id.cb_remember).performClick(); // the user ticks the company table
        ViewGroup table = credit.getView().findViewById(R.id.table_view);
        // The table needs a header plus at least one more child, and the header needs columns,
        // before its width can be checked.
        await(() -> table.getChildCount() > 1 && ((ViewGroup) table.getChildAt(0)).getChildCount() > 0);
        // Polls until layout gives the first header column a width, so the test passes only once
        // the header is actually laid out.
        Shops.until(() -> ((ViewGroup) table.getChildAt(0)).getChildAt(0).getWidth() > 0); // the header's first column
    }

    @Test
    public void specificationsReport() throws Exception {
        // Row 6 opens the specifications report. Its four rows are each size followed by its
        // goods, indented.
        Fragment specs = openReport(6);
        ListAdapter rows = await(() -> {
            ListAdapter adapter = ((ListView) specs.getView().findViewById(R.id.listView)).getAdapter();
            return adapter != null && adapter.getCount() == 4 ? adapter : null;
        });
        // Bowl 3.0 = Rice 2 + 1, and Cup 3.0 = Tea 1 + 2; the total 6.0 adds both sizes.
        assertEquals("Bowl    3.0", rows.getItem(0));
        assertEquals("    Rice    3.0", rows.getItem(1));
        assertEquals("Cup    3.0", rows.getItem(2));
        assertEquals("6.0", ReportJobsTest.text(specs, R.id.tv_total));
    }

    @Test
    public void propertiesReport() throws Exception {
        // Row 5 opens the properties report. Only the card order's Rice carries a property.
        Fragment props = openReport(5);
        ListAdapter rows = await(() -> {
            ListAdapter adapter = ((ListView) props.getView().findViewById(R.id.listView)).getAdapter();
            return adapter != null && adapter.getCount() > 0 ? adapter : null;
        });
        assertEquals(1, rows.getCount());
        assertEquals("No onion", ((PropStatistics.DatasBean) rows.getItem(0)).getProp_name());
        assertEquals(1.0, number(props, R.id.tv_totalnumber), 0.001);
    }

    @Test
    public void creditClearingReport() throws Exception {
        // the back office clears Acme's bill, paid by card (pay model 2)
        Shops.put(backend, "1002", "creditClearings", "{\"batch_num\":\"B1\",\"pay_model\":2,\"square_account_time\":"
                + System.currentTimeMillis() + ",\"order_nums\":[\"" + onAccount + "\"]}");
        // The settle time is the current time, so the clearing falls within the report's default
        // range. Row 13 opens the clearing report.
        Fragment clearing = openReport(13);
        await(() -> clearing.getView().findViewById(R.id.tv_total_pay).isShown()
                && text(clearing, R.id.tv_total_pay).matches(".*[1-9].*"));
        // The cleared batch holds the single on-account order of 13.
        assertEquals(1.0, number(clearing, R.id.tv_total_num), 0.001);
        assertEquals(13.0, number(clearing, R.id.tv_total_pay), 0.001);
    }
}
