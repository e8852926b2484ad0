/*
 * Checks that the takings report's device filter lists every device bound to the shop and that the
 * received total follows the chosen device. setUp builds a backend where shop 1002 has this tablet
 * (1003) and a second device (1004). It binds the shop so the tablet stores both devices, then
 * adds one bill per device: 7.5 in cash uploaded by the other device, and a local 2 × 10.0 Rice
 * bill handed to the server through CloudReportsTest.uploaded. The test picks entries in the site
 * popup and calls shows after each pick; shows polls received, which reads the total from the
 * report's rows.
 */
package com.ixdenex.report;

import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.print.PrintShop;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.service.ServerService;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.ui.launch.bind.BindShopperInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Date;

import backend.Backend;

import static com.ixdenex.print.PrintShop.await;
import static com.ixdenex.print.PrintShop.settle;
import static com.ixdenex.report.ReportJobsTest.line;
import static com.ixdenex.report.ReportJobsTest.openReport;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The takings report's site filter: the shop's devices (as bound) are listed, and the takings cover the chosen one's bills. */
@RunWith(RobolectricTestRunner.class)
public class CollectDeviceTest {
    private Backend backend;
    private ServiceController<PrintServer> print;
    private ServiceController<ServerService> server;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test. tearDown stops it last, after the print and server
        // services that talk to it.
        backend = Backend.start(null);
        print = PrintShop.open(); // this tablet is machine 1003
        Shop.known(backend); // the shop and this tablet, POS-1
        // The account's shop code is set to the same code that bindShopperInfo is called with
        // below.
        backend.state().update(root -> root.getJSONArray("accounts").getJSONObject(0).put("shop_code", "81002"));
        // The second device is stored before the bind, so the machine list that comes back from
        // binding includes it.
        Shops.put(backend, null, "machines", "{\"id\":\"1004\",\"storeId\":\"1002\",\"name\":\"POS-2\"}");
        // binding with the shop code keeps the shop's devices
        BindShopperInfoModel bind = new BindShopperInfoModel();
        // toBlocking().first() blocks until the bind and the device update have both finished, so
        // the devices are stored before the report asks for them.
        bind.bindShopperInfo("81002", "1301", "1", "1").flatMap(info -> bind.updateShopperDevice(info.getMachineList())).toBlocking().first();
        // the other device's bill, as it uploaded it
        Shops.put(backend, "1002", "orders", "{\"orderNum\":\"X1\",\"machine_id\":\"1004\",\"order\":{\"order_info\":{\"orderNum\":\"X1\","
                + "\"payTime\":" + System.currentTimeMillis() + ",\"totalPrices\":7.5},\"order_pays\":[{\"pay_name\":\"Cash\",\"pay_model\":1,\"total_fee\":7.5}]}}");
        // The local bill is 2 × 10.0 = 20.0 in cash; added to the other device's 7.5, the
        // all-devices total is 27.5.
        CloudReportsTest.paid(new Date(), "Cash", 1, null, line("Rice", 11, 2, 10.0, false));
        server = CloudReportsTest.uploaded(backend, 2);
    }

    @After
    public void tearDown() {
        // Services are destroyed in the reverse order of their start, with the backend stopped
        // last.
        server.destroy();
        print.destroy();
        backend.stop();
    }

    @Test
    public void takingsOfTheChosenDevice() throws Exception {
        Fragment collect = openReport(0);
        // With no device chosen, both bills count: 20.0 + 7.5 = 27.5.
        shows(collect, 27.5);
        collect.getView().findViewById(R.id.rl_search_machineid).performClick();
        ListView sites = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_proptype);
        // The site list fills asynchronously, so its size is awaited before any item is clicked;
        // position 0 is the all-devices entry.
        await(() -> sites.getAdapter().getCount() == 3); // all, POS-1, POS-2
        sites.performItemClick(null, 1, 1); // POS-1: this tablet
        shows(collect, 20.0);
        sites.performItemClick(null, 1, 1); // POS-1 off again: all
        shows(collect, 27.5);
        // Only the uploaded 7.5 bill belongs to device 1004.
        sites.performItemClick(null, 2, 2); // POS-2
        shows(collect, 7.5);
    }

    /** Waits for the received money, then for the queries still on their way (each change of the site label sends one). */
    private static void shows(Fragment collect, double money) throws Exception {
        // Waiting for the exact value is not enough on its own. A query sent for an earlier label
        // can still answer afterwards and overwrite the total, so settle gives those answers time
        // to land and the final assertEquals catches any overwrite.
        await(() -> received(collect) == money);
        settle(1500);
        assertEquals(money, received(collect), 0.001);
    }

    /** The report's received money (-1 until shown). */
    private static double received(Fragment collect) {
        // The adapter is null until the first query returns; the loop is then skipped and -1 comes
        // back, which never equals an expected total.
        ListAdapter rows = ((ListView) collect.getView().findViewById(R.id.listview)).getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            // The row is found by its description text rather than by position, so a change in row
            // order does not break the lookup.
            if ("实收统计".equals(((CollectInfo) rows.getItem(i)).getDescript())) {
                return Double.parseDouble(((CollectInfo) rows.getItem(i)).getTotal_money());
            }
        }
        return -1;
    }
}
