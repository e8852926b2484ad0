/*
 * Pays a 2 × 10.0 Rice order, then issues an invoice for it from the order tab's invoice dialog as
 * a manual entry with a company title and phone number. It then opens the e-invoice report (row
 * 18) and checks the listed row and its details dialog. setUp stores an invoice config with item
 * "Catering" at tax rate 0.06, which the details dialog must echo back.
 */
package com.ixdenex.report;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.diningarea.inner.Shop;
import com.ixdenex.order.inner.OrderFragment;
import com.ixdenex.print.PrintShop;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Date;

import backend.Backend;

import static com.ixdenex.print.PrintShop.await;
import static com.ixdenex.report.ReportJobsTest.line;
import static com.ixdenex.report.ReportJobsTest.openReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The e-invoice report: an invoice issued from the order tab for a paid order, listed with its details. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceReportTest {
    private Backend backend;
    private ServiceController<PrintServer> print;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        print = PrintShop.open();
        com.ixdenex.tablet.service.Shop.known(backend);
        // The invoice item name and tax rate that the details dialog is expected to show.
        Shops.put(backend, "1002", "invoiceConfig", "{\"itemName\":\"Catering\",\"itemTaxRate\":0.06}");
    }

    @After
    public void tearDown() {
        print.destroy();
        backend.stop();
    }

    @Test
    public void issuedInvoiceReport() throws Exception {
        String orderNum = CloudReportsTest.paid(new Date(), "Cash", 1, null, line("Rice", 11, 2, 10.0, false));
        OrderFragment tab = Shop.show(new OrderFragment());
        // The detail screen's button handler is called directly, on the order looked up by its
        // number.
        tab.getOrderInvoiceStatus(OrderActionService.getInstance().getOrderFromOrderNum(orderNum)); // the detail's invoice button
        // Shops.dialog gives the view of the dialog with that tag, or null while it is not shown,
        // so await polls until the dialog opens.
        View invoice = await(() -> Shops.dialog(tab.getActivity(), "makeInvoice"));
        invoice.findViewById(R.id.rb_manual).performClick();
        invoice.findViewById(R.id.rb_enterprise).performClick(); // a company's title
        ((EditText) invoice.findViewById(R.id.et_invoice_title)).setText("Acme Ltd");
        ((EditText) invoice.findViewById(R.id.et_cellphone)).setText("13800000001");
        invoice.findViewById(R.id.rb_scan).performClick(); // the guest's code shown again: still a company's title
        invoice.findViewById(R.id.tv_confirm).performClick();
        // Waiting for the dialog to close means the issue has finished before the report queries
        // for invoices.
        await(() -> Shops.dialog(tab.getActivity(), "makeInvoice") == null);

        Fragment report = openReport(18);
        RecyclerView rows = report.getView().findViewById(R.id.rv_record);
        await(() -> rows.getAdapter().getItemCount() == 1);
        // A RecyclerView creates row views only during layout, so it is measured and laid out at a
        // fixed size before the holder at position 0 is asked for.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1280, 800);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(orderNum, ((TextView) row.findViewById(R.id.tv_electronic_order_num)).getText().toString());
        // The invoice amount is the order total, 2 × 10.0.
        assertEquals("20.0", ((TextView) row.findViewById(R.id.tv_electronic_amount)).getText().toString());
        row.findViewById(R.id.tv_operation).performClick();
        View details = await(() -> Shops.dialog(report.getActivity(), "verifyDetailsDialog"));
        assertTrue(((TextView) details.findViewById(R.id.tv_tt)).getText().toString().endsWith("Acme Ltd"));
        assertTrue(((TextView) details.findViewById(R.id.tv_fpmc)).getText().toString().endsWith(" Catering"));
        assertTrue(((TextView) details.findViewById(R.id.tv_sl)).getText().toString().endsWith(" 0.06"));
        // 1.13 is the tax contained in a tax-inclusive 20.00 (20.00 − 20.00 / 1.06 ≈ 1.13), not
        // 20.00 × 0.06 = 1.20.
        assertTrue(((TextView) details.findViewById(R.id.tv_se)).getText().toString().endsWith(" 1.13")); // 20.00 at 6%
    }
}
