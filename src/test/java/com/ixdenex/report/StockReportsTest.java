/*
 * Sets up a backend with one logged-in store whose bar B1 lists this machine and holds two goods.
 * It syncs the bars into local storage, then records stock movements through StockModel before
 * each test runs. Each test opens a report by its number through openReport and waits on its list,
 * so the sync and all three saves must finish in setUp first. tearDown stops the backend, so every
 * test starts on a fresh one.
 */
package com.ixdenex.report;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.InvoicingBiz;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.ui.system.barstore.BarDataHelper;
import com.ixdenex.tablet.ui.system.barstore.stock.StockModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import calsavel.bean.BarDocumentItem;
import calsavel.bean.CloudLoginMessage;

import static com.ixdenex.print.PrintShop.await;
import static com.ixdenex.report.ReportJobsTest.openReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The bar stock reports over the stock this machine's bar B1 took in and counted today, saved as the bar stock screen
 * saves it: beer 6 in, then counted 4 (2 short); cola 3 in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockReportsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        Shop.loggedIn(backend);
        IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage( // as the log-in keeps the account
                new CloudLoginMessage(Shop.STORE_ID, Shop.BOSS, "Noodle Bar", "pw", Shop.SHOP_ID, null, "1", null, null));
        // The counter names this machine's id under machineIds, which makes B1 this machine's bar;
        // the goods below point to it through barCode 'B1'.
        Shops.put(backend, Shop.STORE_ID, "barCounters", "{id:1, barCode:'B1', barName:'bar one', machineIds:'" + Shop.MACHINE_ID + "'}");
        Shops.put(backend, Shop.STORE_ID, "barGoods", "{barCode:'B1', id:11, goodsId:11, name:'beer'}");
        Shops.put(backend, Shop.STORE_ID, "barGoods", "{barCode:'B1', id:12, goodsId:12, name:'cola'}");
        new BarDataHelper().asynBarDatas(); // as the More tab syncs the shop's bars
        InvoicingBiz bars = IManager.ManagerFactory.getService(InvoicingBiz.class);
        // The sync runs in the background, so setUp polls until exactly one counter is stored
        // locally before saving any stock against B1.
        Shops.until(() -> bars.findAllCounter() != null && bars.findAllCounter().size() == 1);
        // Beer is taken in as 6 and then counted at 4, which the reports show as a difference of
        // -2; cola only has a stock-in of 3 and is never counted.
        save(11L, 6, 1);
        save(11L, 4, 2);
        save(12L, 3, 1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Saves a goods' stock in (1) or count (2) at bar B1 as the bar stock screen's confirm does. */
    private static void save(Long goodsId, double num, int docType) {
        BarDocumentItem item = new BarDocumentItem();
        item.setId(goodsId);
        // saveChangedData gives an observable, and toBlocking().first() waits for its first
        // result, so each save has finished and been asserted successful before the next one
        // starts.
        assertTrue(new StockModel().saveChangedData("B1", item, num, docType).toBlocking().first().isSuccess());
    }

    @Test
    public void inventoryReport() throws Exception {
        Fragment inventory = openReport(14);
        ListView rows = inventory.getView().findViewById(R.id.listView);
        // The list fills in the background, so the test waits for both goods' rows before reading
        // them.
        await(() -> rows.getCount() == 2);
        assertEquals("beer    6    0    -2    4", rows.getItemAtPosition(0)); // in, sold, counted short, now
        // Cola was never counted, so its difference is 0 and what it has now equals the 3 taken
        // in.
        assertEquals("cola    3    0    0    3", rows.getItemAtPosition(1));
    }

    @Test
    public void inboundReport() throws Exception {
        Fragment inbound = openReport(15);
        ListView rows = inbound.getView().findViewById(R.id.lv_inbound);
        await(() -> rows.getCount() == 2);
        // Passing a null convertView makes the adapter inflate a fresh row, so its text views can
        // be read without the list laying itself out.
        View beer = rows.getAdapter().getView(0, null, rows);
        assertEquals("beer", ((TextView) beer.findViewById(R.id.tv_inbound_name)).getText().toString());
        assertEquals("6", ((TextView) beer.findViewById(R.id.tv_inbound_rk_count)).getText().toString());
        // The difference column shows the -2 between the count of 4 and the 6 taken in.
        assertEquals("-2", ((TextView) beer.findViewById(R.id.tv_inbound_ky_count)).getText().toString());
        assertEquals("4", ((TextView) beer.findViewById(R.id.tv_inbound_all)).getText().toString());
    }
}
