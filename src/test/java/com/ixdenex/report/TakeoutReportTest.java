/*
 * Seeds two orders into the store through TakeoutFragmentTest.meituanOrder, each with a fee of 2,
 * and gives the store a binding with a token. The test then accepts one order on the
 * MeiTuanFragment page of the takeout tab and opens report 4. The report's tv_meituan text is
 * split into lines and read by position, so the order count, amount and expected income rely on
 * the fixed line order of that view.
 */
package com.ixdenex.report;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.waimai.inner.TakeoutFragmentTest;
import com.ixdenex.waimai.inner.meituan.MeiTuanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.ixdenex.print.PrintShop.await;
import static com.ixdenex.report.ReportJobsTest.openReport;
import static com.ixdenex.report.ReportJobsTest.text;
import static org.junit.Assert.assertEquals;

/** The takeout report counts the platform orders the shop accepted in the run (not the ones still waiting). */
@RunWith(RobolectricTestRunner.class)
public class TakeoutReportTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(null);
        Shop.loggedIn(backend);
        for (String orderNum : new String[]{"MT1", "MT2"}) {
            JSONObject order = JSONObject.parseObject(TakeoutFragmentTest.meituanOrder(orderNum, 0));
            order.put("poundageFee", "2"); // the platform's fee
            Shops.put(backend, Shop.STORE_ID, "meituanOrders", order.toJSONString());
        }
        // The binding is written straight into the backend state for this store before the takeout
        // page is opened.
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .put("meituanBinding", JSONObject.parseObject("{\"token\":\"mt-token\"}")));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anAcceptedMeituanOrderIsCounted() throws Exception {
        // the Meituan page of the takeout tab: the first new order is picked and accepted
        View page = TakeoutFragmentTest.page(2, MeiTuanFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_order);
        // Both seeded orders must be listed before one is picked; the list dropping to one
        // afterwards is how the test knows the acceptance went through.
        Shops.until(() -> list.getAdapter().getItemCount() == 2);
        TakeoutFragmentTest.pick(list);
        // btn_one is only clicked once the page has enabled it after the pick.
        Shops.until(() -> page.findViewById(R.id.btn_one).isEnabled());
        page.findViewById(R.id.btn_one).performClick();
        Shops.until(() -> list.getAdapter().getItemCount() == 1);

        Fragment report = openReport(4);
        // Returning null while tv_meituan is empty keeps await polling until the report has filled
        // it; the filled text is then split on newlines.
        String[] meituan = await(() -> text(report, R.id.tv_meituan).isEmpty() ? null : text(report, R.id.tv_meituan).split("\n"));
        assertEquals("1", meituan[0]); // orders
        assertEquals(25.0, Double.parseDouble(meituan[1]), 0.001); // order amount
        // Only the accepted order counts: its amount of 25 less its fee of 2 gives 23, and the fee
        // of the order still waiting does not enter.
        assertEquals(23.0, Double.parseDouble(meituan[7]), 0.001); // expected income: less the platform's fee
    }
}
