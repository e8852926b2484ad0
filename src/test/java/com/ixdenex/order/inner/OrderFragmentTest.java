package com.ixdenex.order.inner;

import com.ixdenex.diningarea.inner.Shop;
import com.ixdenex.tablet.R;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calsavel.bean.Order;

import static org.junit.Assert.assertEquals;

/** The order tab: today's orders, found, opened, refunded, reversed, urged. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    private Order second;
    private OrderFragment tab;

    @Before
    public void twoOrdersToday() throws Exception {
        Shop.login();
        Shop.table("", "hall", "hall");
        Shop.table("hall", "t1", "T1");
        Shop.table("hall", "t2", "T2");
        Shop.order("t1", "rice", 12, 2);
        second = Shop.order("t2", "tea", 5, 1);
        tab = Shop.show(new OrderFragment());
        Shop.until(() -> tab.lvOrder.getAdapter().getItemCount() == 2);
    }

    /** The list's row as the screen lays it out. */
    private View row(int position) {
        tab.lvOrder.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tab.lvOrder.layout(0, 0, 1280, 800);
        return tab.lvOrder.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void findTodaysOrderByTable() throws Exception {
        tab.etSearch.setText("T2");
        Shop.until(() -> tab.lvOrder.getAdapter().getItemCount() == 1);
        assertEquals(second.getOrderNum(), ((TextView) row(0).findViewById(R.id.tv_order_no)).getText().toString());
    }

    @Test
    public void openOrderDetail() throws Exception {
        tab.etSearch.setText("T2");
        Shop.until(() -> tab.lvOrder.getAdapter().getItemCount() == 1);
        row(0).findViewById(R.id.tv_operation).performClick();
        Shop.until(() -> tab.getFragmentManager().findFragmentByTag("orderDetails") != null);
        View detail = ((DialogFragment) tab.getFragmentManager().findFragmentByTag("orderDetails")).getView();
        assertEquals(second.getOrderNum(), ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
    }
}
