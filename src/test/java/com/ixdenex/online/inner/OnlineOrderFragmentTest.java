/*
 * Checks the scan-to-order tab and the service-call screen. The first test places a scan-model
 * order at T1 and saves a call message. It checks that the tab lists the order, shows its number
 * and table, and counts the call, and that the call message screen shows the message text. The
 * second test taps the tab's call button, handles the only call in the list, and checks in storage
 * that the call moved from state 0 to state 1.
 */
package com.ixdenex.online.inner;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CallMessageBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.diningarea.inner.Shop;
import com.ixdenex.online.inner.activity.CallMsgActivity;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calsavel.bean.CallMessage;
import calsavel.bean.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scan-to-order tab: a guest's scan order and service call show there and in the call messages. */
@RunWith(RobolectricTestRunner.class)
public class OnlineOrderFragmentTest {

    @Test
    public void scanOrderAndServiceCallShow() throws Exception {
        Shop.login();
        Shop.table("", "hall", "hall");
        Shop.table("hall", "t1", "T1");
        Order scan = new Order();
        scan.setOuterSupportId(PayOrderUtil.OrderModel.ORDER_MODEL_SCAN);
        // Pay status 3 is the placed-but-unpaid state the order tests also use.
        scan.setPayStatus(3);
        // The returned order carries the order number that the tab is later checked against.
        scan = Shop.place(scan, "t1", "noodles", 18, 2);
        CallMessage call = new CallMessage();
        call.setTable_number("T1");
        call.setMessage("water please");
        call.setCreateTime(System.currentTimeMillis());
        IManager.ManagerFactory.getService(CallMessageBiz.class).saveCallMessage(call);

        // Guards the setup: the order must be on the first page of stored orders before the tab
        // loads.
        assertEquals(1, IManager.ManagerFactory.getService(OrderBiz.class).findOrderByPaging(0).size());
        OnlineOrderFragment tab = Shop.show(new OnlineOrderFragment());
        Shop.until(() -> tab.rvOrders.getAdapter().getItemCount() == 1);
        String orderNum = scan.getOrderNum();
        Shop.until(() -> orderNum.equals(tab.tvOrderNum.getText().toString()));
        assertEquals("T1", tab.tvTableNum.getText().toString());
        // tvNum counts the calls not yet handled, here the one saved above.
        assertEquals("1", tab.tvNum.getText().toString());

        Activity calls = Robolectric.buildActivity(CallMsgActivity.class).setup().get();
        // Passing the screen's texts as the assertion message makes a failure print everything
        // shown.
        assertTrue(Screens.texts(calls).toString(), Screens.texts(calls).toString().contains("water please"));
    }

    @Test
    public void serviceCallHandledFromTheCallButton() throws Exception {
        Shop.login();
        CallMessage call = new CallMessage();
        call.setTable_number("T1");
        call.setMessage("water please");
        call.setCreateTime(System.currentTimeMillis());
        IManager.ManagerFactory.getService(CallMessageBiz.class).saveCallMessage(call);
        OnlineOrderFragment tab = Shop.show(new OnlineOrderFragment());
        assertEquals("1", tab.tvNum.getText().toString()); // one call not yet handled
        tab.getView().findViewById(R.id.rl_call).performClick();
        // Shops.next returns the activity started by the click, which must be the call message
        // screen.
        Activity calls = Shops.next(tab.getActivity());
        assertEquals(CallMsgActivity.class, calls.getClass());
        ListView list = calls.findViewById(R.id.lv_service);
        // Calling getView with no convert view builds the row straight from the adapter, so the
        // list needs no layout pass.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.btn_service).performClick();
        // Handling the call hides its button in that row.
        assertEquals(View.GONE, row.findViewById(R.id.btn_service).getVisibility());
        // findCallMessage takes a state: the handled call is now counted under 1, and none is left
        // under 0.
        assertEquals(1, IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessage(1).size());
        assertEquals(0, IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessage(0).size());
    }
}
