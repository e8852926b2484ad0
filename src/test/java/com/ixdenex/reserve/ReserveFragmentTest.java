/*
 * Runs the reservation screens against a backend from TestShop.open that holds one online booking,
 * R5 for Wang, with status 0. The tests open ReserveFragment inside CommonActivity, or the add and
 * fix activities, through Screens. They click buttons and poll with TestShop.waitFor, reading the
 * list size through listed and each toast through save. The end state is read back with
 * TestShop.held, so the asserts check what reached the backend, not only what the screen shows.
 */
package com.ixdenex.reserve;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.reserve.inner.addorder.ReservetionFixActivity;
import calsavel.bean.DiningArea;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.RelativeReserveTable;
import java.util.ArrayList;
import java.util.Collections;
import com.ixdenex.base.CommonActivity;
import com.ixdenex.base.common.view.wheelview.WheelView;
import com.ixdenex.queue.TestShop;
import com.ixdenex.reserve.inner.addorder.ReservetionAddActivity;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** Reservations: an online booking is accepted and the guest arrives; one booked at the shop is cancelled; a booking is changed. */
@RunWith(RobolectricTestRunner.class)
public class ReserveFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestShop.open();
        // This booking is the only one listed when the reserve screen opens, which the tests wait
        // for as listed(screen) == 1.
        TestShop.give(backend, "reservations", "{id:5,storeId:1001,reserveNum:'R5',contact:'Wang',contactPhone:'13900000000',"
                + "reserveTime:'2099-01-01 19:00:00',status:0,reservePeoplenumber:2,reserveTablenumber:1,tableType:1,reserveSourceType:1}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void acceptAddSeatAndCancel() throws Exception {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.NODE_FRAG, ReserveFragment.class).putExtra(CommonActivity.NODE_TITLE, "reserve"));
        TestShop.waitFor(() -> listed(screen) == 1);
        screen.findViewById(R.id.btn_left).performClick(); // accept
        // Accepting takes the booking off the current list, which then shows none.
        TestShop.waitFor(() -> listed(screen) == 0);

        // a booking made at the shop, for a time picked on the wheels (next year)
        screen.findViewById(R.id.btn_add_order).performClick();
        // Screens.follow gives the activity that the add button started.
        Activity add = Screens.follow(screen);
        ((EditText) add.findViewById(R.id.et_contact_person)).setText("Li");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) add.findViewById(R.id.et_table_num)).setText("1");
        ((EditText) add.findViewById(R.id.et_person_num)).setText("4");
        add.findViewById(R.id.tv_eat_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelView) time.findViewById(R.id.year)).setCurrentItem(1);
        time.findViewById(R.id.btn_datetime_sure).performClick();
        ShadowLooper.idleMainLooper(); // Butter Knife takes one click per main-loop turn
        add.findViewById(R.id.btn_save).performClick();
        // A successful save finishes the add screen, so waiting on isFinishing confirms the
        // booking was saved.
        TestShop.waitFor(add::isFinishing);

        // the valid list: the accepted guest arrives, the shop's booking is cancelled
        screen.findViewById(R.id.rb_valid).performClick();
        // Both bookings must be listed and the arrive button shown before it is clicked.
        TestShop.waitFor(() -> listed(screen) == 2 && screen.findViewById(R.id.btn_arrive).isShown());
        screen.findViewById(R.id.btn_arrive).performClick();
        // Arriving removes the accepted booking from the valid list and leaves the shop's own,
        // which btn_right then cancels.
        TestShop.waitFor(() -> listed(screen) == 1);
        screen.findViewById(R.id.btn_right).performClick();
        TestShop.waitFor(() -> listed(screen) == 0);

        JSONArray held = TestShop.held(backend, "reservations");
        // The online booking ends with status 4 after arriving; the shop's booking, second in the
        // backend, ends with status 5 after cancelling.
        assertEquals("R5 Wang 4", line(held, 0));
        assertEquals("Li 4 5", held.getJSONObject(1).getString("contact") + " "
                + held.getJSONObject(1).getIntValue("reservePeoplenumber") + " " + held.getJSONObject(1).getIntValue("status"));
    }

    @Test
    public void bookingIsRefusedUntilNamePhoneAndTimeAreGiven() throws Exception {
        Activity add = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ReservetionAddActivity.class));
        // Each save returns the toast it raised; the checks come in order: name first, then the
        // phone's form, then the eating time.
        assertEquals("hint_contact_name", save(add));
        ((EditText) add.findViewById(R.id.et_contact_person)).setText("Li");
        ((EditText) add.findViewById(R.id.et_phone)).setText("123");
        // A three-digit phone is refused for its form, not as missing.
        assertEquals("hint_phone_type", save(add));
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800138000");
        assertEquals("hint_eat_time", save(add));
        // All three refusals leave only the seeded booking in the backend.
        assertEquals(1, TestShop.held(backend, "reservations").size());
    }

    @Test
    public void acceptingABookingTheCloudNoLongerHoldsOpenShowsWhy() throws Exception {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.NODE_FRAG, ReserveFragment.class).putExtra(CommonActivity.NODE_TITLE, "reserve"));
        TestShop.waitFor(() -> listed(screen) == 1);
        // meanwhile the guest cancels online
        backend.state().update(root -> root.getJSONObject("stores").getJSONObject(TestShop.STORE)
                .getJSONArray("reservations").getJSONObject(0).put("status", 5));
        screen.findViewById(R.id.btn_left).performClick();
        // The refusal toast carries the backend's status 5, and the booking stays listed.
        TestShop.waitFor(() -> "reservation is 5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, listed(screen));
    }

    @Test
    public void changingABookingSendsTheChangeToTheCloud() throws Exception {
        DiningArea table = new DiningArea(); // the booking's table, as the table sync saves it
        table.setUid("T1");
        table.setName("A1");
        IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(table);
        // The booking is built from the backend's record and given table T1, which was just saved
        // locally, so the fix screen opens with a table it can find.
        OrderReserveTable booking = JSON.parseObject(TestShop.held(backend, "reservations").getJSONObject(0).toJSONString(), OrderReserveTable.class);
        booking.setTables(new ArrayList<>(Collections.singletonList(new RelativeReserveTable(null, "R5", "T1", booking.getReserveTime(), null, "A1"))));

        Activity fix = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ReservetionFixActivity.class).putExtra("obj", booking));
        assertEquals("Wang", ((EditText) fix.findViewById(R.id.et_contact_person)).getText().toString());
        ((EditText) fix.findViewById(R.id.et_person_num)).setText("6");
        // Lets the fix screen finish its main-thread setup before save is tried.
        ShadowLooper.idleMainLooper();
        TestShop.waitFor(() -> { // the booked table is looked up in the background, then the change is saved
            // Save is clicked again on every poll while the screen is open, since an early click
            // may come before the table lookup finishes; once the screen is finishing, no more
            // clicks are made.
            if (!fix.isFinishing()) {
                fix.findViewById(R.id.btn_save).performClick();
            }
            return TestShop.held(backend, "reservations").getJSONObject(0).getIntValue("reservePeoplenumber") == 6;
        });
    }

    private static String save(Activity add) throws Exception {
        // The toast record is cleared first, so the wait sees only the toast this click raises.
        ShadowToast.reset();
        // Idling the main looper first lets this click through when it follows another in the same
        // turn.
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.btn_save).performClick();
        TestShop.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static int listed(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rc_reserve)).getAdapter().getItemCount();
    }

    private static String line(JSONArray held, int i) {
        // reserveNum, contact and status joined by spaces, the form the first assertion compares.
        return held.getJSONObject(i).getString("reserveNum") + " " + held.getJSONObject(i).getString("contact") + " " + held.getJSONObject(i).getIntValue("status");
    }
}
