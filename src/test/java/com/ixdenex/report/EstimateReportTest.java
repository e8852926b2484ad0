/*
 * Drives the sold-out screen to mark dish 77 with a sale count of 10 and a warning level of 2,
 * then opens the sold-out report (row 10). The first test orders 3 plates and checks the report
 * row's counts and its default whole-day sale times. The second test adds a network front printer,
 * prints the report and checks the ticket's Dumplings line for the start and end times. Each test
 * opens its own backend and local server and stops them in finally, so a failed assertion still
 * leaves nothing running for the next case.
 */
package com.ixdenex.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.print.PrintJobsTest;
import com.ixdenex.print.PrintShop;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.setting.Shop;
import com.ixdenex.setting.goods.estimate.EstimateActivity;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import backend.Backend;
import backend.NetworkPrinter;

import static com.ixdenex.print.PrintShop.await;
import static com.ixdenex.report.ReportJobsTest.line;
import static com.ixdenex.report.ReportJobsTest.openReport;
import static com.ixdenex.report.ReportJobsTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sold-out (estimate) report: a dish marked on the sold-out screen, then ordered, shows what is left of it. */
@RunWith(RobolectricTestRunner.class)
public class EstimateReportTest {

    @Test
    public void soldOutReportShowsWhatIsLeftAfterAnOrder() throws Exception {
        // One category with one shelved dish, so the goods grid on the sold-out screen has exactly
        // one entry to click.
        Backend backend = Shop.open("1");
        Shops.put(backend, Shop.STORE_ID, "categories", "{id:11,name:'Dim sum',categoryDeep:1}");
        Shops.put(backend, Shop.STORE_ID, "shopGoods", "{id:77,name:'Dumplings',categoryId:11,isShelf:1,sizes:[{id:78,price:9,type:'Plate'}]}");
        // Started before the screen opens and stopped in finally together with the backend.
        com.ixdenex.tablet.service.Shop.localServer(); // the main machine's local server, as the main screen starts it
        try {
            Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EstimateActivity.class));
            GridView goods = screen.findViewById(R.id.gv_goods);
            // The grid loads asynchronously; clicking before it holds the dish would have no item
            // view to pass.
            Shops.until(() -> goods.getAdapter().getCount() == 1);
            // A real item view is built and passed so the click handler gets a view; the click
            // opens the mark dialog, which is taken as the latest dialog.
            goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
            Dialog mark = ShadowDialog.getLatestDialog();
            ((EditText) mark.findViewById(R.id.et_sell_num)).setText("10");
            ((EditText) mark.findViewById(R.id.et_warn_num)).setText("2");
            mark.findViewById(R.id.dialog_goods_estimate_sure).performClick();
            // the save's toast, not the stored mark: the class's other case leaves one for this dish in the shared database
            Shops.until(() -> screen.getString(com.ixdenex.base.R.string.main_save_success_single_text).equals(ShadowToast.getTextOfLatestToast()));
            // The order comes after the mark is saved, so it draws down the marked count: 3 of the
            // 10.
            place(null, null, line("Dumplings", 77, 3, 9.0, false));

            Fragment report = openReport(10);
            ListView rows = report.getView().findViewById(R.id.listView);
            // await keeps polling while the lambda returns null and hands back the first row view
            // named Dumplings. The row is matched by name because other marks can be listed too.
            View row = await(() -> {
                for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                    View shown = rows.getAdapter().getView(i, null, rows);
                    if ("Dumplings".equals(((TextView) shown.findViewById(R.id.tv_estimate_name)).getText().toString())) {
                        return shown;
                    }
                }
                return null;
            });
            // The counts are shown as decimals: 10 entered shows as 10.0, and 2 as 2.0.
            assertEquals("10.0", ((TextView) row.findViewById(R.id.tv_ks_count)).getText().toString());
            assertEquals("2.0", ((TextView) row.findViewById(R.id.tv_yj_count)).getText().toString());
            assertEquals("7.0", ((TextView) row.findViewById(R.id.tv_sy_count)).getText().toString()); // 10 less the 3 ordered
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()); // the mark's default sale times: the whole day
            assertEquals(today + " 00:00:00", ((TextView) row.findViewById(R.id.tv_start_estimate_time)).getText().toString());
            assertEquals(today + " 23:59:00", ((TextView) row.findViewById(R.id.tv_stop_estimate_time)).getText().toString());
        } finally {
            com.ixdenex.tablet.service.Shop.stopLocalServer();
            backend.stop();
        }
    }

    @Test
    public void soldOutTicketPrintsTheSaleEndTime() throws Exception {
        // The print service and a network printer that records what it receives, so the ticket's
        // text can be read back.
        ServiceController<PrintServer> print = PrintShop.open();
        NetworkPrinter printer = NetworkPrinter.start();
        Backend backend = Shop.open("1");
        Shops.put(backend, Shop.STORE_ID, "categories", "{id:11,name:'Dim sum',categoryDeep:1}");
        Shops.put(backend, Shop.STORE_ID, "shopGoods", "{id:77,name:'Dumplings',categoryId:11,isShelf:1,sizes:[{id:78,price:9,type:'Plate'}]}");
        com.ixdenex.tablet.service.Shop.localServer();
        try {
            Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EstimateActivity.class));
            GridView goods = screen.findViewById(R.id.gv_goods);
            Shops.until(() -> goods.getAdapter().getCount() == 1);
            goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
            Dialog mark = ShadowDialog.getLatestDialog();
            ((EditText) mark.findViewById(R.id.et_sell_num)).setText("10");
            ((EditText) mark.findViewById(R.id.et_warn_num)).setText("2");
            mark.findViewById(R.id.dialog_goods_estimate_sure).performClick();
            // Printing waits until the estimate store holds a mark for dish 77, so the report has
            // a row to print.
            Shops.until(() -> IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateById(77) != null);
            // The front printer is registered after the mark and before the report is opened and
            // printed.
            new PrintJobsTest().addFrontPrinter(printer.host());

            Fragment report = openReport(10);
            ListView rows = report.getView().findViewById(R.id.listView);
            // Print is clicked only once rows are shown, so the ticket is built from loaded data.
            await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
            report.getActivity().findViewById(R.id.tv_print).performClick();
            // The first job is decoded as GBK; while no job has arrived the lambda returns null
            // and await keeps polling.
            String text = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
            // the mark's default sale times are the whole day: the goods row shows hour 00 in its start cell, 23 in its end cell
            String today = new SimpleDateFormat("MM-dd").format(new Date());
            // The pattern requires the dish name, then today's date with hour 00, then today's
            // date with hour 23, all on one line and in that order; on failure the whole ticket
            // text is the assertion message.
            assertTrue(text, Pattern.compile("Dumplings[^\n]*" + today + " 00[^\n]*" + today + " 23").matcher(text).find());
        } finally {
            com.ixdenex.tablet.service.Shop.stopLocalServer();
            printer.stop();
            print.destroy();
            backend.stop();
        }
    }
}
