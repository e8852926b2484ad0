/*
 * Puts member 501 with a balance of 88.5 on the backend, then uses the member tab to find them by
 * phone and recharge 100 with 20 given, paid in cash. The test opens the recharge records report
 * (row 20), queries today, and checks the totals, the first row's text and the record behind it.
 * tap idles the main looper after each click, so the work the click posted has run before the next
 * step.
 */
package com.ixdenex.report;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.member.bean.RechargeRecordBean;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.setting.Shop;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.ixdenex.report.ReportJobsTest.number;
import static com.ixdenex.report.ReportJobsTest.openReport;
import static com.ixdenex.report.ReportJobsTest.tap;
import static com.ixdenex.report.ReportJobsTest.text;
import static org.junit.Assert.assertEquals;

/** The members' recharge records report (row 20) over a recharge made at the member tab. */
@RunWith(RobolectricTestRunner.class)
public class MemberRecordReportTest {
    private Backend backend;

    @Before
    public void open() throws Exception {
        backend = Shop.open("1");
    }

    @After
    public void close() {
        backend.stop();
    }

    @Test
    public void aCashRechargeShowsInTheRecordsReport() throws Exception {
        // The starting balance of 88.5 is the base for the expected 208.5 after the recharge.
        Shops.put(backend, Shop.STORE_ID, "members", "{id:501,uid:'BM501',mobile:'13800000001',nick:'Ann',blance:88.5,discount:9}");
        FragmentActivity tab = Shop.host(IManager.ManagerFactory.getService(IOutService.class).getMemberFragment());
        View screen = tab.getWindow().getDecorView();
        ((TextView) screen.findViewById(R.id.et_input_view)).setText("13800000001");
        tap(screen, R.id.tv_query);
        // The lookup has finished once the member's phone field shows text.
        Shop.await(() -> ((TextView) screen.findViewById(R.id.tv_member_phone_num)).getText().length() > 0);
        tap(screen, R.id.tv_recharge);
        ((TextView) screen.findViewById(R.id.et_recharge)).setText("100");
        ((TextView) screen.findViewById(R.id.et_give)).setText("20");
        tap(screen, R.id.layout_cash_pay);
        tap(screen, R.id.btn_admit);
        // Confirms in the dialog that the admit button opens, using that dialog's own admit
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_admit).performClick();
        // The recharge has reached the backend once the store holds a memberRecharges array.
        Shop.await(() -> backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("memberRecharges") != null);

        Fragment report = openReport(20);
        tap(report.getView(), R.id.btn_query); // today so far
        // The count shows "0" until the query result arrives.
        Shop.await(() -> !"0".equals(text(report, R.id.tv_total_number)));
        assertEquals("1", text(report, R.id.tv_total_number));
        // The total covers the money paid plus the amount given: 100 + 20 = 120.
        assertEquals(120, number(report, R.id.tv_total_price), 0.001);
        ListView rows = report.getView().findViewById(R.id.lv_recharge);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("13800000001 Ann 120.0 " + report.getString(com.ixdenex.base.R.string.text_cash_pay),
                ((TextView) row.findViewById(R.id.tv_phone)).getText() + " " + ((TextView) row.findViewById(R.id.tv_nick)).getText()
                        + " " + ((TextView) row.findViewById(R.id.tv_price)).getText() + " " + ((TextView) row.findViewById(R.id.tv_pay_model)).getText());
        RechargeRecordBean record = (RechargeRecordBean) rows.getAdapter().getItem(0); // what the refund and print read
        assertEquals(100, record.getRealMoney(), 0.001);
        // 88.5 + 100 + 20 = 208.5, while the real money counts only the 100 paid.
        assertEquals(208.5, record.getBalance(), 0.001);
    }
}
