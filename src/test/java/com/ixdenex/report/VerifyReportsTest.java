/*
 * Drives the pay screen's two voucher verify dialogs against a backend seeded for store 1002, then
 * checks the reports built from what was verified. Each test seeds vouchers into the backend,
 * shows the dialog in a bare FragmentActivity through show, and types codes and taps confirm,
 * awaiting each lookup. It collects whatever the dialog hands to its callback. Only after the
 * callback has fired does the test open the report by number, so the report reads finished
 * verifications. The print service is opened in setUp and destroyed in tearDown along with the
 * backend.
 */
package com.ixdenex.report;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.bean.statistics.CouponStatisticsBean;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCoupon;
import com.ixdenex.dish.inner.widget.KoubeiVoucherVerifyDialog;
import com.ixdenex.dish.inner.widget.MeituanGroupVerifyDialog;
import com.ixdenex.print.PrintShop;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.report.koubei.adapter.KoubeiVerifyRecordAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import calsavel.bean.KoubeiVoucherEty;
import calsavel.bean.KoubeiVoucherVerifyEty;
import calsavel.bean.Order;

import static com.ixdenex.print.PrintShop.await;
import static com.ixdenex.report.ReportJobsTest.line;
import static com.ixdenex.report.ReportJobsTest.openReport;
import static com.ixdenex.report.ReportJobsTest.place;
import static com.ixdenex.report.ReportJobsTest.tap;
import static com.ixdenex.report.ReportJobsTest.text;
import static org.junit.Assert.assertEquals;

/**
 * The cloud's voucher reports over the vouchers the cashier verified at the till in the run, with the pay screen's
 * own verify dialogs (the vouchers were bought on Koubei and Meituan: the stand-in's state). Store 1002 of shop 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyReportsTest {
    private Backend backend;
    /**
     * Controller for the PrintServer that PrintShop.open starts, kept so tearDown can destroy it.
     */
    private ServiceController<PrintServer> print;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        print = PrintShop.open();
        com.ixdenex.tablet.service.Shop.known(backend);
    }

    @After
    public void tearDown() {
        print.destroy();
        backend.stop();
    }

    /** Shows the pay screen's verify dialog as the pay screen does; gives its view. */
    private static View show(DialogFragment dialog) {
        // A bare FragmentActivity is built and set up so the dialog has a fragment manager to
        // attach to, and it gets the app's theme before the dialog is inflated under it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(com.ixdenex.yhz.dinner.R.style.AppTheme);
        dialog.show(host.getSupportFragmentManager(), "verify");
        // show only commits the fragment transaction, so the main looper is idled to run it;
        // otherwise getView would still be null.
        ShadowLooper.idleMainLooper();
        return dialog.getView();
    }

    @Test
    public void koubeiVerificationRecords() throws Exception {
        // A voucher with three uses, priced 100 originally, 70 to the buyer and 76 as costPrice;
        // verifying two uses gives the report's 200, 140 and 152.
        Shops.put(backend, "1002", "koubeiVouchers", "{ticketCode:'201800001111',itemName:'Hotpot',effectDate:'2026-12-01',"
                + "availableQuantity:3,timeCards:'true',originalPrice:100,currentPrice:70,costPrice:76}");
        Shops.put(backend, "1002", "koubeiVerifications", "{orderNo:'KB1',ticketCode:'201800000000',subject:'Old',status:'1',amount:9,"
                + "cancelTime:" + (System.currentTimeMillis() - 86400000L) + "}"); // verified yesterday
        // A one-element array lets the anonymous callback hand the verified voucher back, since
        // locals captured by it must be effectively final.
        KoubeiVoucherEty[] verified = new KoubeiVoucherEty[1];
        KoubeiVoucherVerifyDialog dialog = KoubeiVoucherVerifyDialog.newInstance();
        dialog.setIKoubeiVoucherVerify(new KoubeiVoucherVerifyDialog.IKoubeiVoucherVerify() {
            @Override
            public void onConfirmVerify(KoubeiVoucherEty voucher) {
                verified[0] = voucher;
            }

            @Override
            public void onClickClose() {
            }
        });
        View screen = show(dialog);
        ((TextView) screen.findViewById(R.id.et_verify_code)).setText("201800001111");
        tap(screen, R.id.btn_confirm); // looks the voucher up
        await(() -> "Hotpot".equals(text(screen, R.id.tv_voucher_name)));
        ((TextView) screen.findViewById(R.id.et_voucher_num)).setText("2"); // two of its three uses
        tap(screen, R.id.btn_confirm);
        // The second confirm verifies the two uses, and the callback then fills verified[0].
        await(() -> verified[0] != null);

        Fragment report = openReport(17);
        // The adapter's list is copied once it is non-empty, so the asserts read a fixed snapshot.
        List<KoubeiVoucherVerifyEty> records = await(() -> {
            RecyclerView list = report.getView().findViewById(R.id.rv_record);
            List<KoubeiVoucherVerifyEty> shown = ((KoubeiVerifyRecordAdapter) list.getAdapter()).getDataLists();
            return shown.isEmpty() ? null : new ArrayList<>(shown);
        });
        assertEquals(1, records.size()); // today's only
        assertEquals("Hotpot", records.get(0).getSubject());
        assertEquals("201800001111", records.get(0).getTicketCode());
        // Two uses at 100 and 70 each give 200 and 140.
        assertEquals(200, records.get(0).getOriginalPrice(), 0.001);
        assertEquals(140, records.get(0).getBuyerPayAmount(), 0.001);
        assertEquals(152, records.get(0).getAmount(), 0.001); // what the shop gets: 12 more than the buyer paid
        // 152 - 140 = 12, which is (76 - 70) for each of the two uses and is kept as the record's
        // koubeiAmount.
        assertEquals(12, records.get(0).getKoubeiAmount(), 0.001);
    }

    @Test
    public void couponStatistics() throws Exception {
        Shops.put(backend, "1002", "meituanCoupons", "{couponCode:'100000000001',dealTitle:'Lunch',dealValue:50,count:2,dealType:1}");
        Shops.put(backend, "1002", "meituanCoupons", "{couponCode:'100000000002',dealTitle:'Tea',dealValue:20,count:1,dealType:1}");
        BaseApp.getInstance().getShopperDetail().setIS_OPEN_MIX_PAY(1); // the shop's setting: a bill may be paid by several coupons
        Order order = place(null, null, line("Rice", 11, 12, 10.0, false));
        order.setTotalPrices(120); // the bill's total, which the dish screen places the order with
        List<MeiTuanHeXiaoCoupon> done = new ArrayList<>();
        // The dialog gets the order, the amount 120 and FROM_PAY, the pay screen's path; its
        // callback collects every verified coupon.
        MeituanGroupVerifyDialog dialog = MeituanGroupVerifyDialog.newInstance(order, null, 120, MeituanGroupVerifyDialog.FROM_PAY);
        dialog.setVerifyCallback(new MeituanGroupVerifyDialog.MeituanVerifyCallback() {
            @Override
            public void meituanVerify(boolean close, List<MeiTuanHeXiaoCoupon> coupons, String payOrderNum) {
                done.addAll(coupons);
            }

            @Override
            public void meituanVerifyCancel(calsavel.bean.MeiTuanCoupon coupon) {
            }
        });
        View screen = show(dialog);
        ((TextView) screen.findViewById(R.id.tv_result)).setText("100000000001");
        tap(screen, R.id.btn_confirm);
        await(() -> "Lunch".equals(text(screen, R.id.tv_meituan_choose_name)));
        tap(screen, R.id.tv_meituan_choose_plus); // both Lunch coupons: 100 of the 120
        tap(screen, R.id.btn_choose_confirm);
        // Once the choice is confirmed, the ticket panel shows; continue goes back to code entry
        // for the second coupon.
        await(() -> screen.findViewById(R.id.ll_meituan_show_ticket).getVisibility() == View.VISIBLE);
        tap(screen, R.id.btn_show_continue);
        ((TextView) screen.findViewById(R.id.tv_result)).setText("100000000002");
        tap(screen, R.id.btn_confirm);
        await(() -> "Tea".equals(text(screen, R.id.tv_meituan_choose_name)));
        Thread.sleep(1000); // the confirm button lets one tap through a second
        tap(screen, R.id.btn_choose_confirm); // the Tea coupon pays the rest
        // Two Lunch coupons and one Tea coupon make three verified: 2 x 50 + 20 = 120, the order's
        // total.
        await(() -> done.size() == 3);

        Fragment report = openReport(19);
        ListAdapter rows = await(() -> {
            ListAdapter adapter = ((ListView) report.getView().findViewById(R.id.listView)).getAdapter();
            // Returning null keeps await polling until both deal rows are in the adapter.
            return adapter != null && adapter.getCount() == 2 ? adapter : null;
        });
        CouponStatisticsBean lunch = (CouponStatisticsBean) rows.getItem(0);
        CouponStatisticsBean tea = (CouponStatisticsBean) rows.getItem(1);
        // Lunch has 2 of the 3 coupons, which is 66.67%, and 100 of the 120 paid, which is 83.33%.
        assertEquals("Lunch 2 50 66.67% 83.33%", lunch.getDeal_title() + " " + lunch.getCount() + " " + lunch.getBuyPrice()
                + " " + lunch.getNumZb() + " " + lunch.getMoneyZb());
        // Tea has 1 of the 3 coupons, which is 33.33%, and 20 of the 120 paid, which is 16.67%.
        assertEquals("Tea 1 20 33.33% 16.67%", tea.getDeal_title() + " " + tea.getCount() + " " + tea.getBuyPrice()
                + " " + tea.getNumZb() + " " + tea.getMoneyZb());
    }
}
